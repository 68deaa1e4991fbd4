/*
 * Full-screen activity for the SLR screen. onCreate hides the system bars, pads the root view by
 * the navigation-bar inset, and puts the CallInfo from the intent into an activity-scoped
 * SharedCallViewModel on first creation only. init then wires the header views and a two-tab
 * ViewPager2 backed by SLRPageAdapter. Both tab fragments get the same ViewModel through
 * requireActivity(), so the activity and its fragments share one LiveData holding the call.
 */
package com.ixretix.adis.services.SLR;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.ResizeTvEv;

public class SLRActivity extends AppCompatActivity {


    ViewPager2 slr_viewpager;
    TabLayout slr_sliding_tabs;

    Button close_slr;
    ImageButton slr_btn_save;
    ProgressBar slr_progress;

    TextView slr_title, slr_numv_title, slr_numv, slr_dprm_title, slr_dprm;

    private SharedCallViewModel viewModel;
    CallInfo callInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call has to come before setContentView, because window features cannot be requested
        // after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Below API 30 the legacy system UI flags do the hiding. From API 30 on, the decor stops
        // fitting system windows, so content draws behind the bars, and the insets listener below
        // puts back only the bottom gap.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        } else {
            getWindow().setDecorFitsSystemWindows(false);
        }

        setContentView(R.layout.slr_activity_layout);

        // The status bar is hidden on every API level. With transient behavior, a swipe shows the
        // bars only briefly instead of restoring them for good.
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars());
            windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }

        View rootView = findViewById(R.id.slr_root); // ID корневого layout
        if (rootView != null) {
            // Padding is set to the navigation-bar height at the bottom only, so the bar does not
            // cover content. This replaces any left, top or right padding from the layout with 0.
            // Returning the insets unconsumed lets child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                v.setPadding(0, 0, 0, navigationBarInsets.bottom); // Отступ только снизу
                return insets;
            });
        }

        // The ViewModel is scoped to the activity, so it survives configuration changes and is the
        // same instance the fragments get from requireActivity().
        viewModel = new ViewModelProvider(this).get(SharedCallViewModel.class);

        // The intent is read only on first creation, because after recreation the ViewModel
        // already holds the data. If the extra is missing, the ViewModel stays empty and the
        // callInfo field stays null.
        if (savedInstanceState == null) {
            callInfo = (CallInfo) getIntent().getSerializableExtra("callInfo");
            if(callInfo != null) {
                viewModel.init(callInfo); // Инициализируем ВМ только один раз
            }
        }

        // After recreation the callInfo field starts out null. This observer fills it from the
        // retained LiveData once the activity is started, and it skips null values.
        viewModel.getCallInfo().observe(this, callInfo1 -> {
            if (callInfo1 != null) {
                this.callInfo = callInfo1; // Локальный доступ по необходимости
            }
        });

        init();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When focus comes back, the flags are set again on older API levels. This set also
        // includes HIDE_NAVIGATION, which onCreate does not apply, so the navigation bar is hidden
        // only once the window has focus.
        if (hasFocus) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                );
            }
        }
    }

    /**
     * init relies on setContentView having run, because every findViewById here resolves views in
     * slr_activity_layout.
     */
    void init(){

        Typeface typeface = MyApplication.font;

        close_slr = findViewById(R.id.close_slr);
        close_slr.setTypeface(typeface);
        close_slr.setOnClickListener(v -> finish());

        slr_btn_save = findViewById(R.id.slr_btn_save);

        slr_progress = findViewById(R.id.slr_progress);
        // The progress bar starts hidden. Nothing in this activity shows it again.
        slr_progress.setVisibility(View.GONE);

        slr_title = findViewById(R.id.slr_title);
        slr_title.setTypeface(typeface);

        slr_sliding_tabs = findViewById(R.id.slr_sliding_tabs);
        slr_viewpager = findViewById(R.id.slr_viewpager);

        // Настройка адаптера
        slr_viewpager.setAdapter(new SLRPageAdapter(this));
        // With a limit of 1 and only two pages, the neighbouring page is kept ready. Both tab
        // fragments can therefore exist at the same time.
        slr_viewpager.setOffscreenPageLimit(1);

        // Связывание TabLayout с ViewPager2
        new TabLayoutMediator(slr_sliding_tabs, slr_viewpager,
                (tab, position) -> {
                    // Titles are given only for positions 0 and 1, which matches the adapter's two
                    // pages. Any extra position would get a tab with no text.
                    switch (position) {
                        case 0:
                            tab.setText("ОСНОВНОЕ");

                            break;
                        case 1:
                            tab.setText("ХРОНОМЕТРАЖ");

                            break;
                    }
                }).attach();

        slr_numv_title = findViewById(R.id.slr_numv_title);
        slr_numv = findViewById(R.id.slr_numv);
        // Each title/value pair gets its own ResizeTvEv, set up with the application-wide
        // MyApplication.height1.
        ResizeTvEv slr_numv_lines = new ResizeTvEv(slr_numv_title, slr_numv);
        slr_numv_lines.setHeight1(MyApplication.height1);

        slr_dprm_title = findViewById(R.id.slr_dprm_title);
        slr_dprm = findViewById(R.id.slr_dprm);
        ResizeTvEv slr_dprm_lines = new ResizeTvEv(slr_dprm_title, slr_dprm);
        slr_dprm_lines.setHeight1(MyApplication.height1);

    }

}
