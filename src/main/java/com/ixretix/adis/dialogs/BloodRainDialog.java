/*
 * Lets the user mark whether bleeding is absent and, if present, which of two kinds, then returns
 * the result as JSON. The constructor parses the incoming JSON into PatientData, looks up the
 * views in init, then fills them in setData. On OK, getData writes the check states back into
 * patientData and getJSONparams serializes it for the listener. The listener must be set before OK
 * is pressed.
 */
package com.ixretix.adis.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.ixretix.adis.Integration.Informator2.InformatorData.PatientData.PatientData;
import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.views.CheckView;
import com.ixretix.adis.views.CheckerChanger;

import java.util.ArrayList;

public class BloodRainDialog extends Dialog implements android.view.View.OnClickListener{
    Button close_btn,blood_rain_dialog_ok_btn;
    TextView blood_rain_dialog_title;
    CheckView blood_rain_dialog_no,blood_rain_dialog_vneshnee,blood_rain_dialog_vnutrennee;
    /**
     * Holds the three check views in a fixed order, which setData and getData both iterate.
     */
    CheckView[] method;
    String data;
    PatientData patientData;
    ObjectMapper objectMapper;
    public BloodRainDialog(Context context,String data) {
        super(context);
        this.data=data;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.blood_rain_dialog);
        setCanceledOnTouchOutside(false);
        // The same mapper reads the input here and writes the result in getJSONparams, so both use
        // these settings; dates are written as text rather than numeric timestamps.
        objectMapper = new ObjectMapper().findAndRegisterModules();
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        // Blank input gives an empty PatientData. A parse failure is only logged and leaves
        // patientData null, so setData and the OK button then do nothing with it.
        if (!data.isBlank()){
            try {
                patientData = objectMapper.readValue(data, PatientData.class);
                LogClass.LogToView(new Object() {}, "patientData: "+patientData.VOZR);

            }catch (Exception e){LogClass.LogToView(new Object() {}, "Exception: "+e);}
        }else {
            patientData=new PatientData();
        }

        // init must run before setData, because setData reads the check views that init looks up.
        init();
        setData();
    }

    @Override
    public void show() {
        super.show();
    }


    void init(){
        int height=MyApplication.getHeight();

        close_btn=(Button)findViewById(R.id.blood_rain_dialog_close_btn);
        blood_rain_dialog_ok_btn=(Button)findViewById(R.id.blood_rain_dialog_ok_btn);

        close_btn.setOnClickListener(this);
        blood_rain_dialog_ok_btn.setOnClickListener(this);
        // Sizes scale with screen height, and the multiplication comes before the integer
        // division: a height of 1200 gives 1200*30/600 = 60 px, and 590 gives 29 px.
        close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*30/600);
        close_btn.setTypeface(MyApplication.font);
        blood_rain_dialog_ok_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*30/600);
        blood_rain_dialog_ok_btn.setTypeface(MyApplication.font);

        blood_rain_dialog_title=(TextView)findViewById(R.id.blood_rain_dialog_title);
        blood_rain_dialog_title.setTypeface(MyApplication.font);
        blood_rain_dialog_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*20/600);

        blood_rain_dialog_no=(CheckView) findViewById(R.id.blood_rain_dialog_no);
        blood_rain_dialog_vneshnee=(CheckView) findViewById(R.id.blood_rain_dialog_vneshnee);
        blood_rain_dialog_vnutrennee=(CheckView) findViewById(R.id.blood_rain_dialog_vnutrennee);

        method=new CheckView[]{blood_rain_dialog_no,blood_rain_dialog_vneshnee,blood_rain_dialog_vnutrennee};
        CheckerChanger2 checkerChanger2=new CheckerChanger2(method);
        checkerChanger2.init();
    }
    void setData(){
        if (patientData!=null){
            // The no option is checked exactly when bleeding is absent. When bleeding is present,
            // each view whose tag matches bleeding.type, ignoring case, is checked.
            blood_rain_dialog_no.setCheck(!patientData.bleeding.presence);
            if (patientData.bleeding.presence){
                for (CheckView checkView:method){
                    if (checkView.getTag().equalsIgnoreCase(patientData.bleeding.type)){checkView.setCheck(true);}
                }
            }
        }
    }
    void getData(){

            // Presence is the inverse of the no option. When present, type becomes the tag of the
            // last checked view in method order; if none is checked, the earlier type stays. When
            // absent, type is cleared.
            patientData.bleeding.presence =!blood_rain_dialog_no.getCheck();
            if (!blood_rain_dialog_no.getCheck()){

            for (CheckView checkView:method){
                if (checkView.getCheck()){
                    patientData.bleeding.type=checkView.getTag();
                }
            }
        }else patientData.bleeding.type=null;
    }
    class CheckerChanger2 extends CheckerChanger{

        public CheckerChanger2(CheckView[] checkViews) {
            super(checkViews);
        }
        @Override
        public void onCheck1(String tag,boolean ischeck) {
            super.onCheck1(tag, ischeck);
        }

        @Override
        public void initEnd(String tag, boolean RezM) {
            super.initEnd(tag, RezM);
        }
    }
    private BloodRainDialogListener listener;
    public interface BloodRainDialogListener{void onReturn(String result);}
    public void setBloodRainDialogListener(BloodRainDialogListener listener){this.listener=listener;}
    /**
     * On failure the error is logged and an empty string is returned.
     */
    String getJSONparams(){

        String patientDataJSON="";
        try {
            patientDataJSON=objectMapper.writeValueAsString(patientData);
        }catch (Exception e){LogClass.LogToView(new Object() {}, "Exception: 1"+e);}
        return patientDataJSON;
    }
    @Override
    public void onClick(View view) {

        // Buttons are told apart by comparing tags, so a click on a view without a tag does
        // nothing.
        if (view.getTag()!=null){
            if (view.getTag().equals(close_btn.getTag())){
                LogClass.LogToView(new Object() {}, "close_btn");
                dismiss();
            }
            if (view.getTag().equals(blood_rain_dialog_ok_btn.getTag())){
                LogClass.LogToView(new Object() {}, "blood_rain_dialog_ok_btn");
                // OK copies the check states into patientData and passes its JSON to the listener
                // before closing. If parsing failed, it only closes.
                if (patientData!=null){
                    getData();
                    listener.onReturn(getJSONparams());
                }
                dismiss();
            }

        }
    }
    @Override
    public void onBackPressed() {
        LogClass.LogToView(new Object() {}, "нажатА кнопка назад");
        dismiss();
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
        // Each side is 70% of the stored screen size, cast down to an int; a width of 1080 gives
        // 756 px.
        layoutParams.width = (int) (LoadActiviti.screen_width*0.7);
        layoutParams.height = (int) (LoadActiviti.screen_height*0.7);

        window.setAttributes(layoutParams);
    }
}
