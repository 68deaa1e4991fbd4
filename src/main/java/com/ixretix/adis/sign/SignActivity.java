/*
 * Lets the user pick a certificate held on a hardware token and sign a file with it, then returns
 * the outcome to the caller through the activity result. The PC/SC transport reports readers; when
 * one is added, run1 waits for the first token and then has checkSerts scan the JCSP key stores on
 * a background executor, and updateSertList shows what was found on the main thread. Tapping a row
 * opens a password dialog. For type pdf, the file is first sent with certificate details to a REST
 * service and overwritten with the reply; then signFile reads the bytes, and signProcessEx signs
 * them on a second executor and writes the signature next to the file. The fields fcode and fvalue
 * carry the result, and finishedThis packs them with type and the chosen certificate into the
 * result intent before finishing.
 */
package com.ixretix.adis.sign;

import android.Manifest;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.Configuration;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.SEMD.RESTs.Signature;
import com.ixretix.adis.ToastMessage;
import com.ixretix.adis.Tools.DataTools;
import com.ixretix.adis.Tools.KeyBoard;
import com.ixretix.adis.Tools.REST;
import com.ixretix.adis.Tools.StringTools;
import com.ixretix.adis.dialogs.EditTextDialog;
import com.ixretix.adis.reg_form;
import com.ixretix.adis.sign.ralvitor.pkcs11.Pkcs11Launcher;
import com.ixretix.adis.sign.ralvitor.pkcs11.RtPkcs11Module;
import com.ixretix.adis.sign.ralvitor.tokenmanager.RtPkcs11TokenData;
import com.ixretix.adis.sign.ralvitor.tokenmanager.TokenManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;

import ru.ZalteVio.AdES.AdESConfig;
import ru.ZalteVio.JCP.KeyStore.InvalidPasswordException;
import ru.ZalteVio.JCSP.CSPConfig;
import ru.ZalteVio.JCSP.JCSP;
import ru.ZalteVio.reprov.RevCheck;
import ru.ZalteVio.ssl.util.cpSSLConfig;
import ru.alrotia.ACSP.tools.license.LicenseInterface;
import ru.ralvitor.rtpcscbridge.RtPcscBridge;
import ru.ralvitor.rttransport.InitParameters;
import ru.ralvitor.rttransport.RtTransport;
import ru.ralvitor.rttransport.TokenInterface;

public class SignActivity extends AppCompatActivity implements Serializable, LifecycleObserver {

    /**
     * Status line: it prompts to connect a token, then to pick a certificate; its post() also
     * carries background results back to the main thread.
     */
    private TextView mInfoTextView;
    /**
     * Visible while a key store scan or a signing is running, hidden again by updateSertList or at
     * the end of signProcessEx.
     */
    private ProgressBar mTWBAProgressBar;
    private TextView mInfoTextView2;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Both are read from the launching intent in onCreate; filename is the path of the file to
     * sign, and type decides whether the pdf step runs before signing.
     */
    String type = "", filename="";
    private MyAdapter mAdapter;
    /**
     * Certificate chosen in the list; read by the password callback, signProcessEx and
     * finishedThis, and null until a row is tapped.
     */
    CertData certData;
    Configuration.DopConf dc;
    private RecyclerView signesList;
    /**
     * Row strings for the adapter, rebuilt by updateSertList in the same order as shownCertList so
     * row positions index that list.
     */
    String[] sert_string_array;
    /**
     * Maps Bluetooth adapter state changes to the status line: on shows the no-token prompt, off
     * asks to turn Bluetooth on.
     */
    private final BroadcastReceiver mBluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "android.bluetooth.adapter.action.STATE_CHANGED")) {
                int bluetoothState = intent.getIntExtra(
                        "android.bluetooth.adapter.extra.STATE", BluetoothAdapter.ERROR);
                // Intermediate states, such as turning on or turning off, fall through the switch
                // and leave the text as it was.
                switch (bluetoothState) {
                    case BluetoothAdapter.STATE_ON ->
                        mInfoTextView.setText(R.string.no_token);
                    case BluetoothAdapter.STATE_OFF ->
                        mInfoTextView.setText(R.string.turn_bt_on);
                }
            }
        }

    };

    /**
     * Created in onCreate, added to rtTransport in onStart and removed in onStop, so reader events
     * arrive only while the activity is started.
     */
    RtTransport.PcscReaderObserver pcscReaderObserver;

    RtTransport rtTransport;

    TokenManager tokenManager;

    /**
     * Result of initProviders; checkSerts returns right after clearing its lists when this is
     * false.
     */
    boolean initP = false;

    /**
     * Returns the value of the first CN attribute in the name, or an empty string when the name
     * has none.
     */
    private static String commonNameFromX500Name(X500Name name) {
        RDN[] nameRDNs = name.getRDNs(BCStyle.CN);
        if (nameRDNs == null || nameRDNs.length == 0) {
            return "";
        }
        return IETFUtils.valueToString(nameRDNs[0].getFirst().getValue());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Below API 30 the legacy flags are reapplied whenever the window regains focus, for
        // example after the password dialog closes; unlike the set in onCreate, this one also
        // hides the navigation bar.
        if (hasFocus && Build.VERSION.SDK_INT < 30) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // API 30 and later use setDecorFitsSystemWindows instead of the legacy flags; both paths
        // lay content out behind the system bars, which is why the root view pads itself below.
        if (Build.VERSION.SDK_INT < 30) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        } else {
            getWindow().setDecorFitsSystemWindows(false);
        }
        setContentView(R.layout.sign_layout);
        // Status bars are hidden and reappear only briefly on a swipe.
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());

        if (windowInsetsController != null) {
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars());
            windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
        View root = findViewById(R.id.signActivity_root);

        if (root != null) {
            ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
                // Получение размера навигационной панели
                Insets navBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

                v.setPadding(0, 0, 0, navBarInsets.bottom); // Добавляем отступ снизу
                return insets;
            });
        }
        // Providers must be registered before any token scan, because checkSerts depends on initP
        // and on the JCSP provider.
        initP = initProviders();
        // The transport is fetched here but only initialized in onStart.
        rtTransport = RtPcscBridge.getTransport();
        dc = MyApplication.getDC();
        // setupUI must run before the list setup below, because it creates layoutManager and the
        // row click listener.
        setupUI();
        checkPermission();
        // The launcher is bound to the activity lifecycle and feeds TokenManager, whose
        // getFirstTokenAsync is what run1 waits on.
        Pkcs11Launcher launcher = new Pkcs11Launcher(new RtPkcs11Module());
        tokenManager = new TokenManager();
        launcher.addListener(tokenManager);
        getLifecycle().addObserver(launcher);
        // Adding a reader starts the token wait in run1; removing one is only logged, so the list
        // on screen stays as it was.
        pcscReaderObserver = new RtTransport.PcscReaderObserver() {
            @Override
            public void onReaderAdded(@NonNull final RtTransport.PcscReader reader) {
                LogClass.LogToView(new Object() {
                }, "onReaderAdded");
                run1();
            }

            @Override
            public void onReaderRemoved(@NonNull final RtTransport.PcscReader reader) {
                LogClass.LogToView(new Object() {
                }, "onReaderRemoved");
            }
        };
        signesList = findViewById(R.id.signesList);
        // Starts empty; the populated list is installed by updateSertList once a scan finishes.
        sert_string_array = new String[0];
        mAdapter = new MyAdapter(sert_string_array);
        signesList.setLayoutManager(layoutManager);
        signesList.setAdapter(mAdapter);
        // Separate pools keep certificate scans and signing apart; both are shut down in
        // onDestroy.
        executor = Executors.newCachedThreadPool();
        executor_sign = Executors.newCachedThreadPool();
        // The intent must carry both type and file_name: type is compared with pdf without a null
        // check, and file is built directly from filename.
        type = this.getIntent().getStringExtra("type");
        filename = this.getIntent().getStringExtra("file_name");
        this.file = new File(filename);
    }

    /**
     * Runs on executor. The scan fills the shared certDataList under the activity lock, and a copy
     * is taken before the lock is released, so the main thread receives a list that a later scan
     * cannot change. shownCertList is replaced only on the main thread, where the row click
     * handler also reads it.
     */
    private Runnable checkSertsEx = new Runnable() {

        @Override
        public void run() {
            final List<CertData> found;
            synchronized (SignActivity.this) {
                checkSerts();
                found = new ArrayList<>(certDataList);
            }
            mInfoTextView.post(new Runnable() {
                @Override
                public void run() {
                    shownCertList = found;
                    updateSertList();
                }
            });
        }
    };

    /**
     * Waits for the first token reported by TokenManager, then, through the main executor, shows
     * the progress bar on the main thread and queues a key store scan. Each added reader calls
     * this again, so several scans can be queued; the lock in checkSertsEx keeps them from running
     * over each other.
     */
    void run1(){
        TokenManager tokenManager = this.tokenManager;

        tokenManager.convertDeferredToCompletableFuture(tokenManager.getFirstTokenAsync()).thenAcceptAsync((final RtPkcs11TokenData data) -> {
            System.out.println("First token: " + data);
            mTWBAProgressBar.setVisibility(View.VISIBLE);
            executor.execute(checkSertsEx);
        }, ContextCompat.getMainExecutor(getApplicationContext()));
    }

    ExecutorService executor;
    ExecutorService executor_sign;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogClass.LogToView(new Object() {
        }, "onDestroy");
        // shutdown lets a running scan or signing finish but rejects new tasks; nothing here waits
        // for them to end.
        executor_sign.shutdown();
        executor.shutdown();
    }

    Button close;
    Typeface font;

    /**
     * Sets the activity result and finishes. After a successful signing, fcode is 0 and fvalue
     * holds the signature path; after a wrong password or a certificate path error, fcode is 1 and
     * fvalue holds a message; otherwise the previous values stay, -1 at start. The catch keeps
     * finish reachable when building the result fails, for example when the close button is
     * pressed before any certificate was chosen.
     */
    void finishedThis() {
        try {
            Intent iii = new Intent(this, reg_form.class);
            iii.putExtra("code", fcode);
            iii.putExtra("value", fvalue);
            iii.putExtra("type", type);
            iii.putExtra("cert", certData.getCertificateBytes());
            LogClass.LogToView2(new Object() { }, ":::::setResult");
            setResult(RESULT_OK, iii);
        } catch (Exception e) {
            LogClass.LogToView(new Object() { }, "Exception: " + e);
        }
        finish();
    }

    /**
     * Binds the status views and the close button, creates layoutManager, and builds the row click
     * listener that drives password entry and signing.
     */
    private void setupUI() {
        mInfoTextView = findViewById(R.id.infoTV);
        mTWBAProgressBar = findViewById(R.id.twbaPB);
        font = MyApplication.font;
        mInfoTextView.setTypeface(font);
        mTWBAProgressBar.setClickable(false);
        mInfoTextView.setText("подключите токен".toUpperCase());
        close = findViewById(R.id.signActivityExit);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishedThis();
            }
        });
        // Hidden until run1 starts a scan.
        mTWBAProgressBar.setVisibility(View.INVISIBLE);
        layoutManager = new LinearLayoutManager(this);

        onItemClickListener = v -> {
            // The holder is stored as the row's tag in MyViewHolder. Its position indexes
            // shownCertList directly, which works because updateSertList builds the row strings in
            // the same order as that list.
            int itemPosition = ((MyAdapter.MyViewHolder) v.getTag()).getAdapterPosition();
            certData = shownCertList.get(itemPosition);
            LogClass.LogToView(new Object() { }, "Выбрали сертификат: фио - " + certData.getFio()+
                    "\n Дата окончания - " + certData.getDtOutString());

            try {
                // count_open stops a second dialog from opening while one is pending; it is reset
                // only inside onReturn, after the signing step has been started.
                if (count_open == 0){
                    count_open = 1;
                    EditTextDialog dialog = new EditTextDialog(SignActivity.this, 50, "", 1, "ВВЕДИТЕ ПАРОЛЬ");
                    EditTextDialog.EditTextDialogListener o = new EditTextDialog.EditTextDialogListener() {

                        @Override
                        public void onReturn(String result) {

                            KeyBoard.closeKeyboard(SignActivity.this);

                            LogClass.LogToView(new Object() { }, "Результат ввода : ***");

                            // The trimmed password is stored in passwd, which signProcessEx reads
                            // later on the signing thread.
                            passwd = DataTools.clearFirstLastSpace(result);
                            // For pdf, signing waits for the REST reply: the file is replaced by
                            // the returned bytes first, so the signature covers the returned
                            // version rather than the original.
                            if (type.equalsIgnoreCase("pdf")){
                                Signature signature = new Signature(dc.semdConf.sign_address + "/",false);
                                signature.setFileDownloadListener(new REST.FileDownloadListener() {
                                    @Override
                                    public void onEvent(String event, String value) {
                                        LogClass.LogToView2(new Object() { }, "event = "+ event + " | value = " + value);
                                        // Only the error event is acted on; the toast and hiding
                                        // the progress bar go through runOnUiThread so they run on
                                        // the main thread whichever thread delivers the event.
                                        if (event.equals("error")){
                                            LogClass.LogToView(new Object() { }, "ошибка при формировании pdf2: " + value);
                                            runOnUiThread(() -> {
                                                new ToastMessage(getApplicationContext(), "ОШИБКА: " + value).show();
                                                mTWBAProgressBar.setVisibility(View.GONE);
                                            });
                                        }
                                    }

                                    @Override
                                    public void onResponse(String result, String error, byte[] file) {
                                        // An empty error string means success; the returned bytes
                                        // overwrite the file at its absolute path, and signFile
                                        // then reads that new content back.
                                        if (error.isEmpty()) {
                                            try {
                                                WriteFile(file, SignActivity.this.file.getAbsolutePath());
                                                signFile();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (error.equals("error")) {
                                            ;
                                        }
                                    }
                                });
                                // Certificate details sent with the file under these keys; sha1 is
                                // the hex thumbprint computed by getThumbprint.
                                Map<String, String> map = new HashMap<>();
                                map.put("sha1", certData.getSha1());
                                map.put("owner", certData.getFio());
                                map.put("notBefore", certData.getDtInString());
                                map.put("notAfter", certData.getDtOutString());
                                signature.insertImageToPdfApperiance(map, SignActivity.this.file, "documentData");
                            } else
                                signFile();
                            count_open = 0;
                        }
                    };

                    if (!dialog.isShowing()){
                        dialog.setEditTextDialogListener(o);
                        dialog.show();
                    }
                }

            } catch (Exception e) {
                LogClass.LogToView(new Object() { }, "onClick error: " + e);
            }
        };
    }
    /**
     * Assigned in setupUI and handed to every new adapter; it must be set before updateSertList
     * runs, or the rows get no click handler.
     */
    View.OnClickListener onItemClickListener;
    /**
     * File being signed; signFile reads its bytes, and the signature is written to its path with
     * MyApplication.SIGNATURE_SUFFIX appended.
     */
    File file;

    /**
     * The path is returned only when the data was written and the stream closed; otherwise the result is
     * "".
     */
    String WriteFile(byte[] data, String filename) {
        // ff is set only after the write succeeds, so a failed open or write leaves it empty; a
        // failed close clears it again in the finally block.
        String ff = "";
        File file = new File(filename);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(data);
            ff = file.getAbsolutePath();
        } catch (Exception e) {
            LogClass.LogToView(new Object() { }, "Exception  file " + e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    ff = "";
                    LogClass.LogToView(new Object() { }, "Error while closing stream: " + e);
                }
            }
        }
        return ff;
    }

    /**
     * Content to sign, filled by signFile on the calling thread and read by signProcessEx on
     * executor_sign.
     */
    byte[] dytesdata;

    /**
     * Reads the whole file into dytesdata with one read call sized by file.length(), then shows
     * the progress bar and hands signing to executor_sign. A read failure finishes the activity at
     * once with whatever fcode is current.
     */
    void signFile() {
        dytesdata = new byte[(int) file.length()];
        try (BufferedInputStream buff = new BufferedInputStream(new FileInputStream(file))) {
            buff.read(dytesdata, 0, dytesdata.length);
        } catch (Exception ee) {
            ee.printStackTrace();
            LogClass.LogToView(new Object() { }, "Ошибка при чтении файла: " + ee);
            finishedThis();
            return;
        }
        try {
            runOnUiThread(() -> mTWBAProgressBar.setVisibility(View.VISIBLE));
            // execute returns at once; exceptions thrown while signing are caught inside
            // signProcessEx itself.
            executor_sign.execute(signProcessEx);

        } catch (Exception e) {
            if (e instanceof InvalidPasswordException) {
                LogClass.LogToView(new Object() { }, "неверный пароль  | " + e.getMessage());
                fcode = 1;
                fvalue = "НЕВЕРНЫЙ ПАРОЛЬ";
            } else {
                if (((e.toString()).contains("Error occurred during building the certification path for the target"))) {
                    LogClass.LogToView(new Object() { }, "Ошибка при построении цепочки сертификатов!");
                    fcode = 1;
                    fvalue = "Ошибка при построении цепочки сертификатов!";
                }
                LogClass.LogToView(new Object() { }, "Ошибка при подписании:  " + e);
            }
        }
        if (signeddata!=null)
            LogClass.LogToView(new Object() { }, "Длина подписи:  "+signeddata.length);
    }

    /**
     * Signature bytes from the last run of signProcessEx, null before any signing.
     */
    byte[] signeddata = null;
    String passwd = "";

    /**
     * Signs dytesdata with the chosen certificate and passwd through signcades, then writes the
     * result to the file path plus MyApplication.SIGNATURE_SUFFIX. An empty path from WriteFile is
     * turned into an IOException, so a write failure takes the same error path as a signing
     * failure. For example, signing /x/doc.pdf writes to /x/doc.pdf followed by the suffix, and
     * fvalue becomes the absolute path of that file.
     */
    private Runnable signProcessEx = new Runnable() {

        @Override
        public void run() {
            try {
                signeddata = certData.signcades(dytesdata, passwd.toCharArray());
                String fname = WriteFile(signeddata, file.getPath()+MyApplication.SIGNATURE_SUFFIX);
                if (fname.isEmpty())
                    throw new IOException("signature file not written");
                LogClass.LogToView(new Object() { }, "|  Записали signeddata в файл  |");
                fcode = 0;
                fvalue = fname;
            } catch (Exception e) {
                // Only a wrong password and a certificate path failure, recognised by its message
                // text, set fcode to 1; any other error is only logged and leaves fcode and fvalue
                // unchanged.
                if (e instanceof InvalidPasswordException) {
                    LogClass.LogToView(new Object() { }, "неверный пароль  | " + e.getMessage());
                    fcode = 1;
                    fvalue = "НЕВЕРНЫЙ ПАРОЛЬ";
                } else {
                    if (((e.toString()).contains("Error occurred during building the certification path for the target"))) {
                        LogClass.LogToView(new Object() { }, "Ошибка при построении цепочки сертификатов!");
                        fcode = 1;
                        fvalue = "Ошибка при построении цепочки сертификатов!";
                    }
                    LogClass.LogToView(new Object() { }, "Ошибка при подписании2:  " + e);
                }
                e.printStackTrace();
            }
            // Reached after success and after any caught exception, so the result is set and the
            // activity finishes either way; hiding the progress bar is posted to the main thread.
            finishedThis();
            mInfoTextView.post(new Runnable() {
                @Override
                public void run() {
                    mTWBAProgressBar.setVisibility(View.INVISIBLE);
                }
            });
        }
    };

    /**
     * Result code and value returned by finishedThis; -1 means no signing outcome has been
     * recorded.
     */
    int fcode = -1;
    String fvalue = "";
    /**
     * Non-zero while the password dialog is pending.
     */
    int count_open = 0;

    /**
     * Initializes the CSP and registers JCSP and RevCheck as security providers, each only if not
     * already present, so creating the activity again in the same process does not add them twice.
     * Returns false only when CSPConfig.init reports a nonzero code, and in that case no provider
     * is registered.
     */
    private boolean initProviders() {
        int iRes = CSPConfig.init(this);
        if(iRes != 0)
        {
            LogClass.LogToView(new Object() { }, "Error occurred during CSP initiation: " + iRes);
            return false;
        }

        if(Security.getProvider("JCSP") == null)
            Security.addProvider(new JCSP());

        cpSSLConfig.setDefaultSSLProvider( "JCSP" );

        if(Security.getProvider("RevCheck") == null)
            Security.addProvider(new RevCheck());

        // These standard properties let certificate path validation fetch revocation lists from
        // the CRL distribution points named in the certificates.
        System.setProperty("com.sun.security.enableCRLDP", "true");
        System.setProperty("com.ibm.security.enableCRLDP", "true");
        AdESConfig.setDefaultProvider("JCSP");

        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Token access is enabled over Bluetooth, USB and NFC.
        final var initParamsBuilder = new InitParameters.Builder();
        initParamsBuilder.setEnabledTokenInterfaces(
                TokenInterface.BLUETOOTH,
                TokenInterface.USB,
                TokenInterface.NFC);

        // The observer is registered before initialize, so it is already in place when the
        // transport starts reporting readers.
        rtTransport.addPcscReaderObserver(pcscReaderObserver);
        rtTransport.initialize(this, initParamsBuilder.build());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Undoes onStart in reverse order.
        rtTransport.removePcscReaderObserver(pcscReaderObserver);
        rtTransport.finalize(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume enables both the transport's own dispatch and the NfcV dispatch set up in
        // startNFC; onPause disables dispatch only through the transport.
        rtTransport.enableNfcForegroundDispatch(this);
        startNFC();
    }

    @Override
    protected void onPause() {
        super.onPause();
        rtTransport.disableNfcForegroundDispatch(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Tag intents delivered through the single-top pending intent arrive here and are passed
        // to the transport, which reports whether it handled them.
        var handled = rtTransport.handleNfcIntent(intent);
        super.onNewIntent(intent);
        LogClass.LogToView(new Object() { }, "handle: " + handled);
    }

    /**
     * The pending intent targets this same activity with FLAG_ACTIVITY_SINGLE_TOP, so a discovered
     * tag is delivered to onNewIntent instead of starting a new instance. FLAG_MUTABLE is used
     * from API 31 on so the system can add the tag extras. On a device without NFC the adapter is
     * null, and the resulting exception is only logged.
     */
    void startNFC() {
        try {
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
            Intent nfcIntent = new Intent(this, getClass());
            nfcIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, nfcIntent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
            // Dispatch is limited to TAG_DISCOVERED intents for tags that expose the NfcV
            // technology.
            IntentFilter[] intentFiltersArray = new IntentFilter[]{new IntentFilter("android.nfc.action.TAG_DISCOVERED")};
            String[][] techList2 = new String[][]{{NfcV.class.getName()}};
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFiltersArray, techList2);
        } catch (Exception e) {
            LogClass.LogToView(new Object() { }, "error: " + e);
        }
    }

    /**
     * certDataList and aliasesList are rebuilt by checkSerts under the activity lock;
     * shownCertList is the copy the list view and the click handler use on the main thread.
     */
    List<CertData> certDataList = new ArrayList<>();
    List<CertData> shownCertList = new ArrayList<>();
    List<String> aliasesList = new ArrayList<>();
    String certificateData = "";

    SimpleDateFormat sdf = new SimpleDateFormat ("dd_MM_yy_HH_mm_ss");

    /**
     * Clears the previous results and returns early when provider setup failed. Otherwise it logs
     * the license state, collects the JCSP KeyStore service names matching the first substring
     * tested below, loads each of those stores and turns each new alias into a CertData. It is
     * called from checkSertsEx while the activity lock is held.
     */
    void checkSerts() {
        LogClass.LogToView(new Object() { }, "checkSerts is run");
        certDataList.clear();
        aliasesList.clear();
        if(!initP)
        {
            LogClass.LogToView(new Object() { }, "Couldn't initialize CSP.");
            return;
        }
        LicenseInterface license = CSPConfig.getCSPProviderInfo().getLicense();
        String serialNumber = license.getSerialNumber();
        int licenseType = license.getLicenseType();
        int lic = license.checkAndSave();
        String date = license.getLicenseInstallDateAsString();
        String st = "";
        // The status is valid when checkAndSave returns 0, expired when the license type is -1,
        // and an error otherwise; it is only logged and does not stop the scan.
        if(lic == 0) st = "действительна";
        else
        if(licenseType == -1) st = "просрочена";
        else st = "ошибка";
        LogClass.LogToView(new Object() { }, "Лицензия криптопро "+ st);


        List<String> jcspKeyStores = new LinkedList<>();
        List<String> aladdinKeyStores = new LinkedList<>();

        JCSP jcspProvider = new JCSP();
        Set<Provider.Service> keyStores1 = jcspProvider.getServices();
        for (Provider.Service service : keyStores1) {
            if (service.getType().equalsIgnoreCase("KeyStore")) {
                if (service.getAlgorithm().contains("Aktiv")) {
                    jcspKeyStores.add(service.getAlgorithm());
                }
                if (service.getAlgorithm().contains("Aladdin"))
                    aladdinKeyStores.add(service.getAlgorithm());
            }
        }

        // Only the stores collected in jcspKeyStores are opened; a failure in one store is logged,
        // and the loop moves on to the next.
        for (int x = 0; x < jcspKeyStores.size(); x++) {
            try {
                final String CONTAINER_STORE_TYPE = jcspKeyStores.get(x);
                KeyStore keyStore = KeyStore.getInstance(CONTAINER_STORE_TYPE, "JCSP");
                // The store is loaded with no input stream and no password; the password is asked
                // for only when signing.
                keyStore.load( null, null );
                String pp = keyStore.getType();
                if (keyStore.size()>0){
                    LogClass.LogToView(new Object() { }, "размер хранилища keyStore.size() = " + keyStore.size());
                    Enumeration<String> aliases = keyStore.aliases();
                    String alias = null;
                    while ( aliases.hasMoreElements() )
                    {
                        alias = aliases.nextElement();
                        // An alias already seen in an earlier store is skipped, so a certificate
                        // reached through two store types is listed once.
                        if(aliasesList.contains(alias))
                            continue;
                        else
                            aliasesList.add(alias);
                        try{
                            X509Certificate cert = (X509Certificate) keyStore.getCertificate(alias);
                            Date dtin = cert.getNotBefore();
                            Date dtout = cert.getNotAfter();
                            X500Name subject = new JcaX509CertificateHolder(cert).getSubject();
                            String fio = "",snils = "",dol = "",org = "";
                            String sha1 = getThumbprint(cert);
                            // Each subject field is read in its own try: a missing attribute makes
                            // index 0 throw, the field stays empty, and the scan continues with
                            // the next field.
                            try {dol  = IETFUtils.valueToString(subject.getRDNs(BCStyle.T)[0].getFirst().getValue());
                            } catch (Exception e){e.printStackTrace();}
                            try{
                                fio = IETFUtils.valueToString(subject.getRDNs(BCStyle.SURNAME)[0].getFirst().getValue())
                                        + " "+IETFUtils.valueToString(subject.getRDNs(BCStyle.GIVENNAME)[0].getFirst().getValue());
                            }catch (Exception e){e.printStackTrace();}
                            // When surname or given name is missing, fio falls back to the value
                            // of the attribute with this OID.
                            if (fio.isEmpty()) {
                                try {fio = IETFUtils.valueToString(subject.getRDNs(new ASN1ObjectIdentifier("2.5.4.3").intern())[0].getFirst().getValue());
                                } catch (Exception e) {e.printStackTrace();}
                            }
                            try {org  = IETFUtils.valueToString(subject.getRDNs(BCStyle.O)[0].getFirst().getValue());
                            } catch (Exception e){e.printStackTrace();}
                            try {snils  = IETFUtils.valueToString(subject.getRDNs(new ASN1ObjectIdentifier("1.2.643.100.3").intern())[0].getFirst().getValue());
                            } catch (Exception e){e.printStackTrace();}
                            CertData certData = new CertData(keyStore, alias);
                            certData.setKeyStoreType(jcspKeyStores.get(x));
                            certData.setCertificate(cert);
                            certData.setDtIn(dtin);
                            certData.setDtout(dtout);
                            certData.setFio(fio); certData.setDol(dol); certData.setOrg(org);
                            certData.setSnils(snils); certData.setSha1(sha1);
                            // contains relies on CertData.equals, so whether a second entry counts
                            // as a duplicate depends on that class's rule.
                            if(!certDataList.contains(certData))
                                certDataList.add(certData);
                            else
                                LogClass.LogToView(new Object() { }, "уже есть");
                            LogClass.LogToView(new Object() { }, "alias = " + alias);
                        } catch (Exception e){
                            LogClass.LogToView(new Object() { }, "рассыпались при разборе сертификата из хранилища " + " alias=" + alias+" || error: "+e);
                            // Removing the alias after a parse failure lets a later store try the
                            // same alias again.
                            aliasesList.remove(alias);
                        }
                    }
                }

            }catch (Exception e){
                LogClass.LogToView(new Object() { }, "ecpiniterror: " + e);
            }
        }
    }

    /**
     * Adds a file, or a whole folder through addFolderToZip, to the archive. A file's entry name
     * is path with every X123/ removed, then a slash, then the file name; its bytes are copied in
     * 1024-byte chunks.
     */
    private static void addFileToZip(String path, String srcFile, ZipOutputStream zip) throws Exception
    {
        File folder = new File(srcFile);
        if (folder.isDirectory()) {
            addFolderToZip(path, srcFile, zip);
        } else {
            byte[] buf = new byte[1024];
            int len;
            FileInputStream in = new FileInputStream(srcFile);
            zip.putNextEntry(new ZipEntry(path.replace("X123/", "") + "/" + folder.getName()));
            while ((len = in.read(buf)) > 0) {
                zip.write(buf, 0, len);
            }
        }
    }

    /**
     * Walks one folder level and passes each child to addFileToZip, with the folder name appended
     * to path. For example, addFolderToZip("", "/a/dir", zip) on a tree holding f.txt and s/g
     * yields the entries dir/f.txt and dir/s/g; starting from path X123 instead first forms
     * X123/dir, and the replace reduces it to the same names.
     */
    private static void addFolderToZip(String path, String srcFolder, ZipOutputStream zip) throws Exception
    {
        File folder = new File(srcFolder);

        for (String fileName : folder.list()) {
            if (path.equals("")) {
                addFileToZip(folder.getName(), srcFolder + "/" + fileName, zip);
            } else {
                addFileToZip(path + "/" + folder.getName(), srcFolder + "/" + fileName, zip);
            }
        }
    }

    /**
     * SHA-1 over the DER encoding of the certificate, hex-encoded by StringTools.ToHEX with any
     * spaces removed; the result is stored as sha1 and sent with the pdf request.
     */
    private static String getThumbprint(X509Certificate cert) throws NoSuchAlgorithmException, CertificateEncodingException {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        md.update(cert.getEncoded());
        String fStrokaR = StringTools.ToHEX(md.digest(),true).replace(" ","");
        return fStrokaR;
    }

    /**
     * A new adapter is built each time instead of notifying the old one, so the rows always match
     * the current shownCertList.
     */
    void updateSertList() {
        // Each row has three lines: name, alias and end of validity, taken from shownCertList at
        // the same index.
        sert_string_array = new String[shownCertList.size()];
        for (int i = 0; i < sert_string_array.length; i++) {
            sert_string_array[i] = "ФИО: "+shownCertList.get(i).getFio()+
                    "\nСЕРТИФИКАТ: "+shownCertList.get(i).getAlias()+
                    "\nДЕЙСТВИТЕЛЕН ДО: "+shownCertList.get(i).getDtOutString();
        }
        mInfoTextView.setText("выберите сертификат".toUpperCase());
        mInfoTextView.setEnabled(true);
        LogClass.LogToView(new Object() { }, "certificateData="+certificateData);
        mAdapter = new MyAdapter(sert_string_array);
        // The listener is set before setAdapter because MyViewHolder reads it when a holder is
        // created; a holder made earlier keeps the listener that was current then.
        mAdapter.setOnItemClickListener(onItemClickListener);
        signesList.setAdapter(mAdapter);
        mTWBAProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows one string per row; each holder stores itself as its text view's tag, so the click
     * handler can recover the row position.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        private String[] mDataset;
        private View.OnClickListener mOnItemClickListener;

        // Provide a suitable constructor (depends on the kind of dataset)
        public MyAdapter(String[] myDataset) {
            mDataset = myDataset;
        }

        // Create new views (invoked by the layout manager)
        @NonNull
        @Override
        public MyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
            // create a new view
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View v = inflater.inflate(R.layout.my_text_view000, parent, false);
            return new MyViewHolder(v);
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // - get element from your dataset at this position
            // - replace the contents of the view with that element
            holder.textView.setText(mDataset[position]);

        }

        // Listener for clicks on the items created afterwards
        public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            return mDataset.length;
        }

        // Provide a reference to the views for each data item
        // Complex data items may need more than one view per item, and
        // you provide access to all the views for a data item in a view holder
        public class MyViewHolder extends RecyclerView.ViewHolder {
            // each data item is just a string in this case
            public TextView textView;

            public MyViewHolder(View v) {
                super(v);
                textView = v.findViewById(R.id.my_text_view);
                textView.setTypeface(font);
                textView.setTextSize(20f);
                textView.setTag(this);
                // Captures the adapter's listener as it is at holder creation; changing it later
                // does not affect holders that already exist.
                textView.setOnClickListener(mOnItemClickListener);
            }
        }
    }

    /**
     * Collects whichever of the four permissions are not yet granted and asks for them in one
     * request with code 222; nothing is requested when all are granted.
     */
    void checkPermission() {
        int permissionCheck;
        List<String> permList = new ArrayList<>();
        permissionCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            permList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        permissionCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            permList.add(Manifest.permission.READ_PHONE_STATE);
        }
        permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            permList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            permList.add(Manifest.permission.RECORD_AUDIO);
        }
        if (permList.size() > 0) {
            ActivityCompat.requestPermissions(this, permList.toArray(new String[permList.size()]),
                    222);
        }
    }

}
