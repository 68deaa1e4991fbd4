/*
 * Shows one or more ECG recordings, each with its peak and bounds markup, in a full-screen
 * landscape viewer. onCreate sets up the window and reads the title and a list of file paths from
 * the starting Intent, then passes the list to loadRecordingsAsync. That method parses the files
 * on a single background thread and hands the combined recordings back on the UI thread. There
 * they are stored in the recordings field and given to the viewer. The menu button reuses that
 * stored array, so it does nothing until a load succeeds. A broadcast receiver is registered in
 * onStart and unregistered in onStop, and the executor is shut down in onDestroy.
 */
package com.ixretix.adis.services.cardiology.ecgviewer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.ixretix.adis.ToastMessage;
import com.ixretix.ecg.viewer.EcgJsonParser;
import com.ixretix.ecg.viewer.EcgPeaksAndBounds;
import com.ixretix.ecg.viewer.EcgPeaksAndBoundsParser;
import com.ixretix.ecg.viewer.EcgRecording;
import com.ixretix.ecg.viewer.EcgViewerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EkgViewerActivity extends AppCompatActivity {
    /**
     * Action string the receiver registered in onStart filters on; on API 33 and later only
     * broadcasts from this app are delivered.
     */
    public static final String BROADCAST_ACTION = "com.ixretix.adis_mobile.EkgViewerActivity.broadcast";
    Button btn;
    TextView title;
    /**
     * Stays null until a load succeeds and is written only on the UI thread, the same thread the
     * menu click runs on, so it needs no locking.
     */
    EcgRecording[] recordings;
    ImageButton ecg_viewer_menu;
    EcgViewerView viewer;
    /**
     * Defaults to 1 when the Intent has no "tabsCount" extra.
     */
    int tabsCount = 1;
    String titleText = "";
    String ecgFile = "";

    BroadcastReceiver br;
    String[] filesList;

    /**
     * One worker thread, so loads run one at a time and never on the main thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Below API 30 the legacy immersive flags are reapplied each time the window regains
        // focus; on API 30 and later the insets controller set up in onCreate hides the bars
        // instead.
        if (hasFocus && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            // Lets the layout draw behind the system bars; the insets listener below then adds
            // back room only for the navigation bar.
            getWindow().setDecorFitsSystemWindows(false);
        }

        setContentView(R.layout.ekg_viewer_activity);

        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            // Only the status bar is hidden; the navigation bar stays visible and its height is
            // padded under the root view.
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars());

            windowInsetsController.setSystemBarsBehavior(
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            );
        }

        View rootView = findViewById(R.id.ekg_viewwer_root);
        if (rootView != null) {
            // Pads the bottom of the root by the navigation bar height so the viewer is not drawn
            // under it, for example 48 px of bar gives 48 px of bottom padding. The insets are
            // returned unconsumed so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                Insets navBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                v.setPadding(0, 0, 0, navBarInsets.bottom);
                return insets;
            });
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        Typeface typeface = MyApplication.font;

        title = findViewById(R.id.ecg_viewer_title);
        title.setTypeface(typeface);
        btn = findViewById(R.id.ecg_viewer_back);
        btn.setTypeface(typeface);

        ecg_viewer_menu = findViewById(R.id.ecg_viewer_menu);
        ecg_viewer_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is copied into an ArrayList because the one from Arrays.asList is
                // fixed-size, and subList().clear() on it would throw. Up to the first two
                // recordings are dropped: 5 recordings give 3 shown.
                if (recordings == null) {
                    return;
                }
                List<EcgRecording> list = new ArrayList<>(Arrays.asList(recordings));
                list.subList(0, Math.min(2, list.size())).clear();
                viewer.setRecordings(list);
            }
        });

        viewer = findViewById(R.id.ecg_viewer_view);
        ecgFile = getIntent().getStringExtra("ecgFile");
        titleText = getIntent().getStringExtra("titleText");

            // Expected as ECG/markup path pairs, for example {ecg1, marks1, ecg2, marks2}.
            filesList = getIntent().getStringArrayExtra("filesList");
            tabsCount = getIntent().getIntExtra("tabsCount", 1);

        title.setText(titleText);

        // With a null or empty list nothing is loaded, recordings stays null, and the menu button
        // does nothing.
        if (filesList != null && filesList.length > 0) {
            loadRecordingsAsync(filesList);
        } else {
            LogClass.LogToView(new Object() {
                      },
                    "Список файлов во входящем Intent пуст или равен null");
        }

        LogClass.LogToView(new Object() {
                  },
                "ecgFile = " + ecgFile);
    }

    // Files come in pairs: ECG recording, then its peaks and bounds markup
    private void loadRecordingsAsync(String[] filesList) {
        // Parsing runs on the executor thread; only the UI-thread posts below touch views or
        // fields.
        executor.execute(() -> {
            List<EcgRecording> resultList = new ArrayList<>();
            try {
                for (int i = 0; i < filesList.length; i += 2) {
                    // An odd trailing path has no markup partner and is skipped, so 5 paths give 2
                    // recordings.
                    if (i + 1 >= filesList.length) {
                        break;
                    }

                    String ecgPath = filesList[i];
                    String bpPath = filesList[i + 1];

                    EcgRecording baseRecording;
                    File ecgFile = new File(ecgPath);
                    // Try-with-resources closes the stream even when parsing throws; the file is
                    // read as UTF-8.
                    try (Reader reader = new InputStreamReader(new FileInputStream(ecgFile), StandardCharsets.UTF_8)) {
                        baseRecording = EcgJsonParser.parse(reader);
                    }

                    EcgPeaksAndBounds pab;
                    File bpFile = new File(bpPath);
                    try (Reader reader = new InputStreamReader(new FileInputStream(bpFile), StandardCharsets.UTF_8)) {
                        pab = EcgPeaksAndBoundsParser.parse(reader);
                    }

                    // Each recording is combined with its own parsed markup before being
                    // collected, so list order follows pair order.
                    resultList.add(baseRecording.withPeaksAndBounds(pab));
                }

                runOnUiThread(() -> {
                    // The load can finish after the user has left the screen, so results are
                    // applied only while the activity is still alive.
                    if (!isDestroyed() && !isFinishing()) {
                        viewer.setRecordings(recordings = resultList.toArray(new EcgRecording[0]));
                        // Annotations are switched on only after a successful load.
                        viewer.setShowAnnotations(true);
                    }
                });

            } catch (Exception e) {
                runOnUiThread(() -> {
                    if (!isDestroyed() && !isFinishing()) {
                        new ToastMessage(this, "Не удалось загрузить ЭКГ или разметку: " + e.getMessage()).show();
                    }
                });
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        // setFlags(flags, mask) clears mask bits that are absent from flags, so
        // FLAG_DISMISS_KEYGUARD, present only in the mask, is cleared while the other three are
        // set.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        );
    }

    public void closeWebBrowser(View v) {
        // Closes this screen and returns to the previous one in the task.
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new receiver is created on each start and matched by unregisterReceiver in onStop,
        // keeping exactly one registration per start/stop cycle.
        br = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        IntentFilter intFilt = new IntentFilter(BROADCAST_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(br, intFilt, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(br, intFilt);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogClass.LogToView(new Object() {
                  },
                "он резюме ");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogClass.LogToView(new Object() {
                  },
                "onStop===========================>>>");
        // Must pair with the registration in onStart; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(br);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets a load already running finish but accepts no new tasks; the isDestroyed
        // check in the posted callbacks keeps late results from reaching the views.
        executor.shutdown();
        LogClass.LogToDB("0", "20014", "", "Закрыта форма портала врача", "0");
    }
}
