/*
 * Full-screen activity that shows the GSM location area code, cell ID, local IPv4 address and
 * signal strength in dBm. onCreate sets up immersive mode and the layout, then registers a
 * PhoneStateListener for cell-location and signal-strength changes. Its callbacks write straight
 * into the layout's text views, and onDestroy unregisters it. The IP address is refreshed only
 * when the cell location changes.
 */
package com.ixretix.adis;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class gsm_state extends Activity {
    TelephonyManager telephonyManager;
    PhoneStateListener mPhoneStatelistener;

    // Переменная локально в классе
    int SignalStrength = 0;

    /**
     * Below Android 11 the same system UI flags are applied again each time the window gains
     * focus, restoring the hidden-bar state.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Вход в полноэкранный режим
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature runs first because it must come before setContentView. Android 11
        // and later skip the old flags and let content extend under the system bars, and the
        // status bar is hidden below through the compat controller.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
        } else {
            getWindow().setDecorFitsSystemWindows(false);
        }

        setContentView(R.layout.gsm_state);
        WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsControllerCompat != null) {
            windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.statusBars());
            // A swipe shows the bars only for a moment instead of bringing them back.
            windowInsetsControllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
        View rootView = findViewById(R.id.gsm_state_root);
        if (rootView != null) {
            // Pads the bottom of the root view by the navigation bar height so content stays
            // uncovered, and passes the insets on unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                v.setPadding(0, 0, 0, systemBarsInsets.bottom);
                return insets;
            });
        }

        // телефонный класс
        telephonyManager = ((TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE));
        // обработчик изменения точки приема телефона
        mPhoneStatelistener = new PhoneStateListener() {
            @Override
            public void onCellLocationChanged(CellLocation location) {

                // Only GSM locations carry LAC and CID; other location types are ignored, and the
                // views keep their last values.
                if (!(location instanceof GsmCellLocation)) {
                    return;
                }
                GsmCellLocation gsmCellLoc = (GsmCellLocation) location;
                TextView gsm_state_location = findViewById(R.id.gsm_state_location);
                gsm_state_location.setText(String.valueOf(gsmCellLoc.getLac()));

                TextView gsm_state_celid = findViewById(R.id.gsm_state_celid);
                gsm_state_celid.setText(String.valueOf(gsmCellLoc.getCid()));

                TextView gsm_state_ip = findViewById(R.id.gsm_state_ip);
                gsm_state_ip.setText(getLocalIpAddress());

            }

            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                // 99 is the reported value for an unknown GSM strength, so the view keeps its last
                // reading.
                if (signalStrength.getGsmSignalStrength() == 99) {
                    super.onSignalStrengthsChanged(signalStrength);
                    return;
                }
                SignalStrength = signalStrength.getGsmSignalStrength();
                // Converts ASU 0..31 to dBm: 0 gives -113, 15 gives -83, 31 gives -51. Here
                // SignalStrength means the outer int field, while in the parameter declaration the
                // same name is the type.
                SignalStrength = 2 * SignalStrength - 113; // -> dBm
                TextView gsm_state_dbm = findViewById(R.id.gsm_state_dbm);
                gsm_state_dbm.setText(String.valueOf(SignalStrength) + " dbm");
                super.onSignalStrengthsChanged(signalStrength);
            }
        };
        // отслеживаем
        telephonyManager.listen(mPhoneStatelistener,
                PhoneStateListener.LISTEN_CELL_LOCATION |
                        PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

    }


    @Override
    protected void onDestroy() {
        // Unregistering with LISTEN_NONE keeps callbacks from reaching this activity's views after
        // it is gone.
        telephonyManager.listen(mPhoneStatelistener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_gsm_state, menu);
        return true;
    }

    /**
     * Ignores its View argument and finishes the activity.
     */
    public void close_gsm_state(View v){
        finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    // сюда прибегает IP
    public String getLocalIpAddress() {
        // Returned as is when no address qualifies or enumeration throws, since the exception is
        // swallowed.
        String addr = "";


        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress iA : addrs) {
                    if (!iA.isLoopbackAddress()) {
                        String sAddr = iA.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':')<0;
                        if (isIPv4) {
                            return sAddr;
                        }
                    }
                }
            }
        } catch (Exception ex) {
        } // for now eat exceptions

        return addr;
    }
}
