package com.ixretix.adis.SEMD.CallList;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.SEMD.GetReviewers;
import com.ixretix.adis.SEMD.Reviewers.EmployeeARM;
import com.ixretix.adis.Tools.FileUtils;
import com.ixretix.adis.databinding.SemdcallList2Binding;
import com.ixretix.adis.databinding.SemdcalllistMenuDialogLayoutBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Call list of the crew: tab 0 the calls ADIS served (ADISCallListFragment), tab 1 the SEMD cases of the
 * municipal server (SEMDCallListFragment). Both get token, staffId, authorWorkplaceString and filter from the
 * opener's extras. The menu chooses the two reviewers (kept in FOLDER_CALLS/reviewers_auth.json, read by the SEMD
 * tab and the case card) and updates the SEMD list.
 */
public class SEMDCallList2 extends AppCompatActivity {

    SemdcallList2Binding binding;
    ADISCallListFragment adisFragment;
    SEMDCallListFragment semdFragment;
    File reviewersAuthFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = SemdcallList2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        reviewersAuthFile = new File(MyApplication.FOLDER_CALLS + "/reviewers_auth.json");

        Bundle args = new Bundle();
        args.putString("token", getIntent().getStringExtra("token"));
        args.putString("staffId", getIntent().getStringExtra("staffId"));
        args.putString("authorWorkplaceString", getIntent().getStringExtra("authorWorkplace"));
        args.putBoolean("filter", getIntent().getBooleanExtra("filter", false));
        adisFragment = new ADISCallListFragment();
        adisFragment.setArguments(args);
        semdFragment = new SEMDCallListFragment();
        semdFragment.setArguments(new Bundle(args));

        binding.semdCallListTitle.setTypeface(MyApplication.font);
        binding.semdCallListTitle.setText("СПИСОК ВЫЗОВОВ");
        binding.semdCallListProgress.setVisibility(View.GONE);
        binding.sclProgress.setVisibility(View.GONE);
        binding.closeSemdCallList.setTypeface(MyApplication.font);
        binding.closeSemdCallList.setOnClickListener(v -> finish());
        binding.sclBtnSave.setOnClickListener(v -> showMenu());

        binding.scl2Viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? adisFragment : semdFragment;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Fragment f = (Fragment) super.instantiateItem(container, position);
                if (position == 0) adisFragment = (ADISCallListFragment) f;
                else semdFragment = (SEMDCallListFragment) f;
                return f;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "ВЫЗОВЫ АДИС" : "СЛУЧАИ СЭМД";
            }
        });
        binding.scl2SlidingTabs.setupWithViewPager(binding.scl2Viewpager);
    }

    void showMenu() {
        Dialog menu = new Dialog(this);
        menu.requestWindowFeature(Window.FEATURE_NO_TITLE);
        SemdcalllistMenuDialogLayoutBinding mb = SemdcalllistMenuDialogLayoutBinding.inflate(getLayoutInflater());
        menu.setContentView(mb.getRoot());
        mb.sclmdMenuClose.setOnClickListener(v -> menu.dismiss());
        mb.sclmdReviewers.setOnClickListener(v -> {
            menu.dismiss();
            chooseReviewers();
        });
        mb.sclmdUpdate.setOnClickListener(v -> {
            menu.dismiss();
            binding.scl2Viewpager.setCurrentItem(1);
            if (semdFragment.isAdded()) semdFragment.loadCallCardList();
        });
        menu.show();
    }

    /** The stored reviewers go into the dialog; what it returns is stored again for the SEMD tab and the case card. */
    void chooseReviewers() {
        List<EmployeeARM> reviewers = new ArrayList<>();
        String json = FileUtils.readFileData(reviewersAuthFile);
        if (!json.isEmpty())
            reviewers = new GsonBuilder().create().fromJson(json, new TypeToken<ArrayList<EmployeeARM>>() {
            }.getType());
        if (reviewers.size() < 2) {
            reviewers = new ArrayList<>();
            reviewers.add(new EmployeeARM());
            reviewers.add(new EmployeeARM());
        }
        GetReviewers getReviewers = new GetReviewers(this, reviewers);
        getReviewers.setGetReviewersListener((code, result) -> {
            LogClass.LogToView(new Object() { }, "проверяющие: код " + code);
            if (result == null) return;
            FileUtils.WriteFile(new GsonBuilder().create().toJson(result).getBytes(), reviewersAuthFile.getAbsolutePath());
            if (semdFragment.isAdded()) semdFragment.loadReviewersAuth();
        });
        getReviewers.show();
    }
}
