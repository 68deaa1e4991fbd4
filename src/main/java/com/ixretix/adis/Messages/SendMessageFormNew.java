package com.ixretix.adis.Messages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.databinding.SendMessageFormNewBinding;

/**
 * Chat screen of the team: tab 0 holds the messages of the ADIS dispatch (smfnAdisMessageFragment),
 * tab 1 the service messages of cardiology and the informator (smfnServiceMessageFragment).
 * Extras SMPB, NUMB and username (the crew member's number) go to both tabs as SMPB, NUMB, user_id.
 */
public class SendMessageFormNew extends AppCompatActivity {

    public static final String BROADCAST_ACTION = "com.ixretix.adis_mobile.send_message_form_new.broadcast";
    /** The fragments of the tabs, in tab order (made by the fragment factory, as on re-creation). */
    static final String[] TAB_FRAGMENTS = {
            "com.ixretix.adis.Messages.smfnAdisMessageFragment",
            "com.ixretix.adis.Messages.smfnServiceMessageFragment"};

    SendMessageFormNewBinding binding;
    String SMPB;
    String NUMB;
    String user_id;
    BroadcastReceiver br;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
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

        binding = SendMessageFormNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars());
            windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.smfnRoot, (v, insets) -> {
            Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            v.setPadding(0, 0, 0, navigationBarInsets.bottom); // Отступ только снизу
            return insets;
        });

        LogClass.LogToDB("0", "20008", "", "Открыта форма приёма/передачи сообщений", "0");

        SMPB = getIntent().getStringExtra("SMPB");
        NUMB = getIntent().getStringExtra("NUMB");
        user_id = getIntent().getStringExtra("username");

        binding.smfnBtnClose.setTypeface(MyApplication.font);
        binding.smfnBtnClose.setOnClickListener(v -> finish());

        binding.smfnViewpager.setAdapter(new MessagePageAdapter(this));
        binding.smfnViewpager.setOffscreenPageLimit(1);
        new TabLayoutMediator(binding.smfnSlidingTabs, binding.smfnViewpager,
                (tab, position) -> {
                    switch (position) {
                        case 0:
                            tab.setText("СООБЩЕНИЯ АДИС");
                            break;
                        case 1:
                            tab.setText("СЕРВИСНЫЕ СООБЩЕНИЯ");
                            break;
                    }
                }).attach();

        // Сервисное сообщение (кардиология, информатор) пришло, пока форма открыта: показываем его вкладку
        br = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int updMess = intent.getIntExtra("updMess", 100);
                LogClass.LogToView(new Object() {
                }, "updMess = " + updMess + " sender = " + intent.getStringExtra("sender"));
                if (updMess == 2) {
                    binding.smfnViewpager.setCurrentItem(1);
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(br, new IntentFilter(BROADCAST_ACTION));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(br);
        super.onDestroy();
    }

    Bundle tabArguments() {
        Bundle args = new Bundle();
        args.putString("SMPB", SMPB);
        args.putString("NUMB", NUMB);
        args.putString("user_id", user_id);
        return args;
    }

    class MessagePageAdapter extends FragmentStateAdapter {

        MessagePageAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), TAB_FRAGMENTS[position]);
            fragment.setArguments(tabArguments());
            return fragment;
        }

        @Override
        public int getItemCount() {
            return TAB_FRAGMENTS.length;
        }
    }
}
