/*
 * Shows a full-screen, landscape loading screen with a text label in the shared font. It records
 * the display size into static fields here and in MyApplication, and finishes itself 1.5 seconds
 * after each resume. Window flags are applied before super.onCreate and setContentView, and the
 * root view is padded at the bottom by the navigation bar height.
 */
package com.ixretix.adis;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class LoadActiviti extends Activity {


    TextView load_txt;
    public static Typeface font;
    Animation animaa, animaa2;
    public static int screen_width, screen_height;
    boolean anim_car = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Below API 30 the legacy visibility flags give sticky immersive full screen. From API 30
        // the window stops fitting system windows, and the insets controller below hides the
        // status bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        else {
            getWindow().setDecorFitsSystemWindows(false);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.load_activiti);

        WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (null != windowInsetsControllerCompat) {
            windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.statusBars());
            windowInsetsControllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }

        View loadactivity_root = findViewById(R.id.loadactivity_root);
        if (loadactivity_root != null) {
            // Because the decor does not fit system windows, content would extend under the
            // navigation bar; only the bottom is padded, by that bar's height.
            ViewCompat.setOnApplyWindowInsetsListener(loadactivity_root, (v, insets) -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                v.setPadding(0, 0, 0, bars.bottom);
                return insets;
            });
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        font = MyApplication.font;
        animaa = AnimationUtils.loadAnimation(this, R.anim.car_vronvron);
        animaa2 = AnimationUtils.loadAnimation(this, R.anim.car_vronvron2);

        load_txt = findViewById(R.id.load_txt);
        load_txt.setTypeface(font);
        anim_car = true;


    }

    void finita() {
        // The no-argument Handler uses the calling thread's looper, here the main thread, so
        // finish runs there 1500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshed on every start, so the stored pixel size follows the current display.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screen_width = size.x;
        screen_height = size.y;

        MyApplication.screen_height = size.y;
        MyApplication.screen_width = size.x;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume schedules its own delayed finish.
        finita();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }


}
