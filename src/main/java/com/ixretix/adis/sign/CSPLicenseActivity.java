/*
 * Full-screen screen that shows the crypto provider's license status, install date and masked
 * serial number, and lets the user enter a new license key. onCreate sets up the window, binds the
 * views, registers the JCSP and RevCheck security providers through initProviders, then reads the
 * provider's license object and runs checkAndSave. Whenever a license is checked, either at start
 * or after a key is typed into EditBigTextDialog, zalteVioCheckLicense rewrites the three value
 * fields from the license object. The license field is set in onCreate and is used by both later
 * paths.
 */
package com.ixretix.adis.sign;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.dialogs.EditBigTextDialog;

import java.security.Security;

import ru.ZalteVio.AdES.AdESConfig;
import ru.ZalteVio.JCSP.CSPConfig;
import ru.ZalteVio.JCSP.CSPProviderInterface;
import ru.ZalteVio.JCSP.JCSP;
import ru.ZalteVio.reprov.RevCheck;
import ru.ZalteVio.ssl.util.cpSSLConfig;
import ru.alrotia.ACSP.tools.license.LicenseInterface;

public class CSPLicenseActivity extends AppCompatActivity
{

    Button close;
    TextView title;
    TextView CSPLicense_title_licstatus,CSPLicense_licstatus;
    TextView CSPLicense_title_dateinstall,CSPLicense_dateinstall;
    TextView CSPLicense_title_key,CSPLicense_key;

    Typeface font;

    CSPProviderInterface providerInfo;
    LicenseInterface license;

    /**
     * Holds the result of initProviders; the provider info and license are still read even when it
     * is false.
     */
    boolean initP = false;
    /**
     * Guard against opening a second key entry dialog: 1 while a dialog is pending, 0 otherwise;
     * it is reset only when onReturn fires.
     */
    int open_setLicense = 0;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Flags are reapplied whenever focus returns, for example after the key dialog closes.
        // Unlike the value set in onCreate, this one also covers the navigation bar.
        if (hasFocus) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // Старые версии (до API 30): полноэкранный режим
                // IMMERSIVE_STICKY | LAYOUT_FULLSCREEN | LAYOUT_STABLE | FULLSCREEN | HIDE_NAVIGATION
                getWindow().getDecorView().setSystemUiVisibility(5382);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Полноэкранный режим
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Старые версии (до API 30): флаги системного UI
            // IMMERSIVE_STICKY | LAYOUT_FULLSCREEN | LAYOUT_STABLE | FULLSCREEN
            getWindow().getDecorView().setSystemUiVisibility(5380);
        } else {
            // Новые версии (от API 30): контент рисуется под системными панелями
            getWindow().setDecorFitsSystemWindows(false);
        }

        setContentView(R.layout.csplicenseactivity);

        // Hides the status bar on every API level through the compat controller, so the API 30+
        // branch above does not need system UI flags.
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars());

            windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }

        // Отступ снизу под панель навигации
        View rootView = findViewById(R.id.CSPLicenseActivity_root);
        if (rootView != null) {
            // Because content is drawn under the system bars, the bottom padding is set to the
            // navigation bar height so the close button stays reachable; the insets are returned
            // unconsumed so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                v.setPadding(0, 0, 0, navigationBarInsets.bottom);
                return insets;
            });
        }

        //Расчёт высоты лейаута
        MyApplication.getHeight();

        font = MyApplication.font;

        //Назначаем кнопку закрытия
        close = (Button)findViewById(R.id.CSPLicenseActivityExit);
        close.setTypeface(font);
        close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finishedThis();
            }
        });
        //Назначаем тайтл
        title = (TextView)findViewById(R.id.CSPLicenseActivityTitle);
        title.setTypeface(font);

        //Находим остальные элементы формы
        CSPLicense_title_licstatus = (TextView)findViewById(R.id.CSPLicense_title_licstatus);
        CSPLicense_licstatus = (TextView)findViewById(R.id.CSPLicense_licstatus);
        CSPLicense_title_dateinstall = (TextView)findViewById(R.id.CSPLicense_title_dateinstall);
        CSPLicense_dateinstall = (TextView)findViewById(R.id.CSPLicense_dateinstall);
        CSPLicense_title_key = (TextView)findViewById(R.id.CSPLicense_title_key);
        CSPLicense_key = (TextView)findViewById(R.id.CSPLicense_key);
        // Tapping the masked key field, not a separate button, opens key entry.
        CSPLicense_key.setOnClickListener(v -> onClickSetLicense());


        //Расчёт высоты одного элемента
        int height1 = (int) this.getResources().getDimension(R.dimen.edcf_el_height);

        //Растягиваем всё это дело :)
        new ResizeTvEv(CSPLicense_title_licstatus,CSPLicense_licstatus).setHeight1(height1);
        // height1 here is read from the edcf_el_height dimension, not from MyApplication.height1
        // as in the patient list adapter.
        new ResizeTvEv(CSPLicense_title_dateinstall,CSPLicense_dateinstall).setHeight1(height1);
        new ResizeTvEv(CSPLicense_title_key,CSPLicense_key).setHeight1(height1);

        //Подгружаем провайдера и лицензию
        initP = initProviders();
        providerInfo = CSPConfig.getCSPProviderInfo();
        license = providerInfo.getLicense();

        // The no-argument checkAndSave gives the status for the license already installed, which
        // fills the fields when the screen first opens.
        int licensStatus = license.checkAndSave();
        zalteVioCheckLicense(licensStatus);
    }

    public void onClickSetLicense()
    {
        LogClass.LogToView(new Object(){}, "Нажат ввод лицензи криптопро");
        if(open_setLicense==0)
        {
            open_setLicense=1;
            // The key title's current text is passed to the dialog, and the same text is logged
            // with the entered value when the dialog returns.
            EditBigTextDialog ebtd = new EditBigTextDialog(this, 50, "", 0, CSPLicense_title_key.getText().toString());

            //Подписываемся на события
            EditBigTextDialog.EditBigTextDialogListener listener = new EditBigTextDialog.EditBigTextDialogListener()
            {
                @Override
                public void onReturn(String text)
                {
                    LogClass.LogToView(new Object(){}, "Результат ввода "+CSPLicense_title_key.getText().toString()+": "+text);
                    // The entered text is checked and saved through the same license object, and
                    // the returned status redraws the fields just as at startup.
                    int licensStatus = license.checkAndSave(text, false);
                    zalteVioCheckLicense(licensStatus);
                    open_setLicense=0;
                }
            };

            // Listener is attached before show so that the first return is not missed.
            if(!ebtd.isShowing())
            {
                ebtd.setEditBigTextDialogListener(listener);
                ebtd.show();
            }
        }
    }

    void finishedThis()
    {
        CSPLicenseActivity.this.finish();
    }


    /**
     * Fills the fields from the license object. Status 1 gives an empty status text, license type
     * 2 shows a permanent license, and otherwise the remaining days are shown with the Russian
     * plural form of "day", or an expired message when the count is 0 or less.
     */
    void zalteVioCheckLicense(int licensStatus)
    {
        String licstatus = "";
        license.getSerialNumber();
        license.getMaskedSerialNumber();
        // The key field shows only the masked serial number, while the full serial number goes
        // only to the log at the end.
        CSPLicense_key.setText(license.getMaskedSerialNumber());
        license.getLicenseInstallDateAsString();
        CSPLicense_dateinstall.setText(license.getLicenseInstallDateAsString());

        int licenseType = license.getLicenseType();
        int lastDays = license.getExpiredThroughDays();

        if(licensStatus==1)
        {
            licstatus = "";
        }
        else
        {
            // 2 - постоянная лицензия
            if(licenseType==2)
            {
                licstatus = "постоянная лицензия";
            }
            else
            {
                //Склоняем слово «день» по числу оставшихся дней
                if(lastDays>0)
                {
                    String days = "дней";
                    String osth = "осталось";
                    int ost = lastDays % 10;
                    int ost100 = lastDays % 100;
                    if(ost==1) days = "день";
                    if(ost>1&ost<5) days = "дня";
                    if(ost100>10&&ost100<15) days = "дней";
                    licstatus = String.format(osth+" %s "+days,lastDays);
                }
                else
                {
                    licstatus = "лицензия просрочена";
                }
            }
        }
        CSPLicense_licstatus.setText(licstatus);
        LogClass.LogToView(new Object(){}, "Лицензия криптопро "+license.getSerialNumber());
    }

    //Инициализируем криптопровайдеры
    private boolean initProviders()
    {
        // A non-zero status stops setup before any provider is registered, and the caller receives
        // false.
        int status = CSPConfig.init(this);
        if (status != 0)
        {
            LogClass.LogToView(new Object(){}, "Error occurred during CSP initiation: " + status);
            return false;
        }

        // Providers are added only if absent, so reopening this screen does not register JCSP or
        // RevCheck twice in the process-wide Security list.
        if (null == Security.getProvider("JCSP"))
        {
            Security.addProvider(new JCSP());
        }
        cpSSLConfig.setDefaultSSLProvider("JCSP");

        if (null == Security.getProvider("RevCheck"))
        {
            Security.addProvider(new RevCheck());
        }

        // Enables fetching revocation lists from certificate CRL distribution points for both JVM
        // property families, for use in revocation checks.
        System.setProperty("com.sun.security.enableCRLDP", "true");
        System.setProperty("com.ibm.security.enableCRLDP", "true");
        AdESConfig.setDefaultProvider("JCSP");



        return true;
    }

@Override
    public void onDestroy()
    {
        super.onDestroy();
        // A closing record is written to the database log whenever the activity is destroyed,
        // whether through the close button or by the system.
        LogClass.LogToDB("0", "20021", "", "Закрыта форма лицензии криптопро", "0");
    }
}
