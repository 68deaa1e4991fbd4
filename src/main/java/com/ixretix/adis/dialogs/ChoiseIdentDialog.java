/*
 * Presents a menu of identification sources; each option's visibility comes from Configuration
 * flags or from MyApplication.getDC() settings. Tapping an option stores its code string and
 * dismisses the dialog. The overridden dismiss then hands the code, or an empty string, to the
 * listener. The window is given a transparent background and 70% of the screen width when started.
 */
package com.ixretix.adis.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.ixretix.adis.Configuration;
import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

public class ChoiseIdentDialog extends Dialog implements View.OnClickListener {

    Button choise_btn1,choise_btn2,choise_btn3,choise_btn4,choise_btn5,close_btn,choise_ident_ferzl,choise_ident_dialog_ekg_history,choise_ident_dialog_semds;
    String result;
    private EditTextDialogListener listener;
    public interface EditTextDialogListener{void onReturn(String result);}
    public void setEditTextDialogListener(EditTextDialogListener listener){this.listener=listener;}

    int input_type;
    public ChoiseIdentDialog(Context context,int input_type){
        super(context);
        this.input_type=input_type;
        Typeface font=MyApplication.font;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.choise_ident_dialog_layout);
        setCanceledOnTouchOutside(false);
        Configuration configuration=new Configuration(1);
        // Every button's text is 27/600 of the screen height; 600 px gives 27 px.
        int height=MyApplication.getHeight();
        choise_btn1=(Button)findViewById(R.id.choise_ident_dialog_btn1);
        choise_btn1.setTypeface(font);choise_btn1.setOnClickListener(this);choise_btn1.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*27/600);
        // Shown only when the matching Configuration service flag is on; the next two buttons
        // follow their own flags the same way.
        if(!configuration.SERVICE_IDENT_ACTIVE) choise_btn1.setVisibility(View.GONE); else choise_btn1.setVisibility(View.VISIBLE);
        choise_ident_dialog_semds=(Button)findViewById(R.id.choise_ident_dialog_semds);
        choise_ident_dialog_semds.setTypeface(font);choise_ident_dialog_semds.setOnClickListener(this);choise_ident_dialog_semds.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*27/600);
        // The semds option depends on getsemds_isactiv in the services settings instead of
        // Configuration.
        if (MyApplication.getDC().services.getsemds_isactiv) choise_ident_dialog_semds.setVisibility(View.VISIBLE); else choise_ident_dialog_semds.setVisibility(View.GONE);
        choise_btn2=(Button)findViewById(R.id.choise_ident_dialog_btn2);
        choise_btn2.setTypeface(font);choise_btn2.setOnClickListener(this);choise_btn2.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*27/600);
        if(!configuration.SERVICE_EMK_SLUCH_ACTIVE) choise_btn2.setVisibility(View.GONE); else choise_btn2.setVisibility(View.VISIBLE);
        choise_btn3=(Button)findViewById(R.id.choise_ident_dialog_btn3);
        choise_btn3.setTypeface(font);choise_btn3.setOnClickListener(this);choise_btn3.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*27/600);
        if(!configuration.SERVICE_EMK_PORTAL_ACTIVE) choise_btn3.setVisibility(View.GONE); else choise_btn3.setVisibility(View.VISIBLE);
        choise_btn4=(Button)findViewById(R.id.choise_ident_dialog_btn4);
        // btn4 is first made visible and then set again from its flag, so the flag alone decides.
        choise_btn4.setTypeface(font);choise_btn4.setOnClickListener(this);choise_btn4.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*27/600);choise_btn4.setVisibility(View.VISIBLE);
        if(!configuration.SERVICE_EMK_SIGNAL_ACTIVE) choise_btn4.setVisibility(View.GONE); else choise_btn4.setVisibility(View.VISIBLE);
        close_btn=(Button)findViewById(R.id.edit_text_dialog_close_btn);
        close_btn.setTypeface(font);close_btn.setOnClickListener(this);close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*27/600);
        choise_btn5=(Button)findViewById(R.id.choise_ident_dialog_btn5);
        // btn5 is always hidden, so its code cannot be chosen from the screen.
        choise_btn5.setTypeface(font);choise_btn5.setOnClickListener(this);choise_btn5.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*27/600);choise_btn5.setVisibility(View.GONE);
        choise_ident_ferzl=(Button) findViewById(R.id.choise_ident_ferzl);
        choise_ident_ferzl.setTypeface(font);choise_ident_ferzl.setOnClickListener(this);choise_ident_ferzl.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*27/600);choise_ident_ferzl.setVisibility(View.GONE);
        // ferzl is first hidden, then shown only when ident_ferzl_address is not blank.
        if(MyApplication.getDC().ident_ferzl_address.isBlank()) choise_ident_ferzl.setVisibility(View.GONE); else choise_ident_ferzl.setVisibility(View.VISIBLE);
        choise_ident_dialog_ekg_history=(Button) findViewById(R.id.choise_ident_dialog_ekg_history);
        choise_ident_dialog_ekg_history.setTypeface(font);choise_ident_dialog_ekg_history.setOnClickListener(this);choise_ident_dialog_ekg_history.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*27/600);
        // The ekg history option follows historyIsActiv in the cardiology settings.
        if (MyApplication.getDC().services.cardiology.historyIsActiv) choise_ident_dialog_ekg_history.setVisibility(View.VISIBLE); else choise_ident_dialog_ekg_history.setVisibility(View.GONE);
    }
    @Override
    public void show() {
        super.show();
    }
    @Override
    public void onBackPressed() {
        LogClass.LogToView(new Object() {}, "нажатА кнопка назад");
        dismiss();
    }
    @Override
    public void dismiss() {
        super.dismiss();
        // The listener is called on every dismissal, after the window closes. It receives the
        // tapped code, or an empty string if none was tapped, such as after the back key.
        if (result!=null) listener.onReturn(result); else listener.onReturn("");
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//---------- вытаплнение фона активити

        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Only the width is forced, to 70% of the stored screen width (1000 px gives 700 px);
        // height is left to the layout.
        layoutParams.width = (int) (LoadActiviti.screen_width*0.7);

        window.setAttributes(layoutParams);
    }
    @Override
    public void onClick(View view) {
        hideSoftKeyboard(view);
        // Codes: close "9999", btn1 to btn5 "0" to "4", semds "5", ferzl "6", ekg history "7".
        // Clicks on any other view are ignored.
        switch (view.getId()){
            case R.id.edit_text_dialog_close_btn:result="9999";dismiss();break;
            case R.id.choise_ident_dialog_btn1:result="0";dismiss();break;
            case R.id.choise_ident_dialog_btn2:result="1";dismiss();break;
            case R.id.choise_ident_dialog_btn3:result="2";dismiss();break;
            case R.id.choise_ident_dialog_btn4:result="3";dismiss();break;
            case R.id.choise_ident_dialog_btn5:result="4";dismiss();break;
            case R.id.choise_ident_dialog_semds:result="5";dismiss();break;
            case R.id.choise_ident_ferzl:result="6";dismiss();break;
            case R.id.choise_ident_dialog_ekg_history:result="7";dismiss();break;
            default:break;
        }
    }
    /**
     * Hides the soft keyboard using the window token of the clicked view.
     */
    public void hideSoftKeyboard(View aView){
        InputMethodManager imm = (InputMethodManager)aView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(aView.getWindowToken(), 0);
    }
}
