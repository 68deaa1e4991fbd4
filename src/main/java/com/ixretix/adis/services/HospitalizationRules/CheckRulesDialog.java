/*
 * Dialog that lists hospitalization rules and lets the user pick a hospital. The constructor runs
 * init, which builds the title-less layout, styles the title and close button, and then attaches a
 * CheckRulesAdapter to the list. A tap on a row passes from the adapter's listener to this
 * dialog's CheckRulesDialogListener.onEnd with the rule's organization code and name, and then the
 * dialog closes. onStart sets the window width to the stored screen width.
 */
package com.ixretix.adis.services.HospitalizationRules;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.services.HospitalizationRules.model.Rule;

import java.util.List;

public class CheckRulesDialog extends Dialog {
    String rgsp;
    String hosp;
    List<Rule> rules;
    TextView check_rules_dialog_nodata;
    TextView check_rules_dialog_title;
    ProgressBar check_rules_dialog_Progress;
    Button check_rules_dialog_close_btn;
    CheckRulesDialogListener listener;
    RecyclerView check_rules_dialog_recycle;
    CheckRulesAdapter recycleAdapter;

    public CheckRulesDialog(@NonNull Context context,  List<Rule> rules, CheckRulesDialogListener listener) {
        super(context);
        this.rules = rules;
        this.listener = listener;
        init();
    }

    void init(){
        Typeface font = MyApplication.font;
        int height = MyApplication.getHeight();
        // The no-title feature must be requested before setContentView, so these two calls cannot
        // swap places.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.check_rules_dialog_layout);
        // Taps outside the dialog do not close it; the close button or a row choice does.
        setCanceledOnTouchOutside(false);

        check_rules_dialog_Progress = findViewById(R.id.check_rules_dialog_Progress);

        check_rules_dialog_nodata = findViewById(R.id.check_rules_dialog_nodata);
        check_rules_dialog_nodata.setTypeface(MyApplication.font);

        check_rules_dialog_close_btn = findViewById(R.id.check_rules_dialog_close_btn);
        check_rules_dialog_close_btn.setTypeface(font);
        check_rules_dialog_close_btn.setOnClickListener(v -> dismiss());

        check_rules_dialog_recycle = findViewById(R.id.check_rules_dialog_recycle);

        check_rules_dialog_title = findViewById(R.id.check_rules_dialog_title);
        check_rules_dialog_title.setTypeface(MyApplication.font);
        // The title size scales with MyApplication.getHeight() in pixels using integer arithmetic,
        // e.g. a height of 1200 gives 1200*27/600 = 54 px.
        check_rules_dialog_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, height*27/600);
        check_rules_dialog_title.setText("ВЫБЕРИТЕ СТАЦИОНАР");
        setRecycleAdapter();


    }

    void setRecycleAdapter() {
        LogClass.LogToView(new Object() {}, "setRecycleAdapter начало");
        check_rules_dialog_recycle.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // picking a hospital passes it to the dialog listener and closes the dialog
        CheckRulesAdapter.CheckRulesAdapterListener listener = rule -> {
            LogClass.LogToView("стационар: "+rule.getMedicalOrganizationName());
            this.listener.onEnd(rule.getMedicalOrganizationRgsp(), rule.getMedicalOrganizationName());
            dismiss();
        };

        // The adapter gets the same list the constructor received, so the rows show those rules in
        // their list order.
        recycleAdapter = new CheckRulesAdapter(rules, listener);
        check_rules_dialog_recycle.setAdapter(recycleAdapter);
        LogClass.LogToView(new Object() {}, "setRecycleAdapter конец");
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // getWindow() can return null, and then the width change is skipped; otherwise the
        // layout's own width is replaced with LoadActiviti.screen_width each time the dialog
        // starts.
        Window window = getWindow();
        if(window == null){
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = LoadActiviti.screen_width;
        window.setAttributes(params);
    }

    public interface CheckRulesDialogListener{
        void onEnd(String rgsp, String hosp);
    }
}
