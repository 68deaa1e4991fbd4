/*
 * Shows a modal dialog for editing one patient's airway device and ventilation entries, kept in
 * PatientData.iFA. The constructor parses the incoming JSON with Jackson, writing dates as text
 * rather than timestamps. init() then binds the views, and setData() copies presence, ALV and the
 * tool codes into the check boxes. A CheckerChanger2 watches the five device boxes and locks or
 * unlocks the ventilation box as they change. On OK, getData() writes the boxes back,
 * getJSONparams() serializes patientData and the listener receives the string; close and back only
 * dismiss.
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

public class ProtezIVLDialog extends Dialog  implements android.view.View.OnClickListener {
    public ProtezIVLDialog(Context context, String data) {
        super(context);

        this.data = data;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.protez_ivl_dialog);
        setCanceledOnTouchOutside(false);

        objectMapper = new ObjectMapper().findAndRegisterModules();
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);


        // data must be non-null, since isBlank() is called on it. A blank string starts from an
        // empty PatientData; if parsing fails, patientData stays null, setData() leaves the boxes
        // as laid out, and getData() later creates a fresh object.
        if(!(data.isBlank())){
            try {

                patientData = objectMapper.readValue(data, PatientData.class);
                LogClass.LogToView(new Object() {}, "patientData: " + patientData.VOZR);
            } catch (Exception e) {
                LogClass.LogToView(new Object() {}, "Exception: " + e);
            }
        }else{
            patientData = new PatientData();
        }

        // init() must run before setData(), which reads the views and the protez_vdp_value array
        // that init() fills.
        init();
        setData();
    }

    CheckView protez_ivl_dialog_ivlyes;

    CheckView protez_ivl_dialog_no ,protez_ivl_dialog_vozduhovod  ,protez_ivl_dialog_larmaska ,
            protez_ivl_dialog_ett ,protez_ivl_dialog_traheostoma ;
    /**
     * The five device boxes in fixed order, 'no' first; each box's tag is the tool code that
     * setData() matches and getData() stores.
     */
    CheckView[] protez_vdp_value;
    Button close_btn,protez_ivl_dialog_ok_btn;
    TextView protez_ivl_dialog_title, protez_ivl_dialog_title_ivl;
    PatientData patientData;
    ObjectMapper objectMapper;
    String data;

    @Override
    public void show() {
        super.show();
    }



    void init() {
        int height = MyApplication.getHeight();

        close_btn = (Button) findViewById(R.id.protez_ivl_dialog_close_btn);
        protez_ivl_dialog_ok_btn = (Button) findViewById(R.id.protez_ivl_dialog_ok_btn);

        close_btn.setOnClickListener(this);
        protez_ivl_dialog_ok_btn.setOnClickListener(this);

        // Text sizes scale with screen height in integer pixels: buttons use height*30/600, so a
        // 1200 px height gives 60 px; the titles below use 20/600, giving 40 px.
        close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, height*30/600);
        protez_ivl_dialog_ok_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, height*30/600);

        close_btn.setTypeface(MyApplication.font);
        protez_ivl_dialog_ok_btn.setTypeface(MyApplication.font);

        protez_ivl_dialog_title = findViewById(R.id.protez_ivl_dialog_title);
        protez_ivl_dialog_title_ivl = findViewById(R.id.protez_ivl_dialog_title_ivl);

        protez_ivl_dialog_title.setTypeface(MyApplication.font);
        protez_ivl_dialog_title_ivl.setTypeface(MyApplication.font);

        protez_ivl_dialog_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, height*20/600);
        protez_ivl_dialog_title_ivl.setTextSize(TypedValue.COMPLEX_UNIT_PX, height*20/600);

        protez_ivl_dialog_no = (CheckView) findViewById(R.id.protez_ivl_dialog_no);
        protez_ivl_dialog_vozduhovod = (CheckView)findViewById(R.id.protez_ivl_dialog_vozduhovod);
        protez_ivl_dialog_larmaska = (CheckView)findViewById(R.id.protez_ivl_dialog_larmaska);
        protez_ivl_dialog_ett = (CheckView)findViewById(R.id.protez_ivl_dialog_ett);
        protez_ivl_dialog_traheostoma = (CheckView)findViewById(R.id.protez_ivl_dialog_traheostoma);

        protez_vdp_value = new CheckView[]{protez_ivl_dialog_no, protez_ivl_dialog_vozduhovod, protez_ivl_dialog_larmaska,
                protez_ivl_dialog_ett, protez_ivl_dialog_traheostoma};

        // Hands the device boxes to CheckerChanger2, whose onCheck1 override keeps the ventilation
        // box lock in step with them.
        new CheckerChanger2(protez_vdp_value).init();

        protez_ivl_dialog_ivlyes = (CheckView)findViewById(R.id.protez_ivl_dialog_ivlyes);
        // The ventilation box starts locked until a device choice unlocks it.
        protez_ivl_dialog_ivlyes.setLock(true);


    }

    void setData(){
        if(patientData!=null){

            protez_ivl_dialog_no.setCheck(!patientData.iFA.presence);
            if(patientData.iFA.presence){
                protez_ivl_dialog_ivlyes.setCheck(patientData.iFA.ALV);
                // Each pass sets every box to whether its tag equals the current code, so after
                // the loop only the box matching the last code in tool stays checked; an empty
                // tool list leaves the boxes untouched.
                for (String codeVDP:patientData.iFA.tool){
                    for (CheckView vdp : protez_vdp_value) {
                        vdp.setCheck(vdp.getTag().equals(codeVDP));
                    }
                }
            }else {
                // With no device, every box except 'no' is cleared and the ventilation box is
                // unchecked.
                for (CheckView vdp : protez_vdp_value) {
                    if(!vdp.getTag().equals(protez_ivl_dialog_no.getTag())){
                        vdp.setCheck(false);
                    }
                    protez_ivl_dialog_ivlyes.setCheck(false);
                }
            }


        }

    }

    /**
     * Couples the device boxes to the ventilation box: checking 'no' or
     * protez_ivl_dialog_vozduhovod locks and clears it; any other change, including unchecking
     * those two, unlocks it.
     */
    class CheckerChanger2 extends CheckerChanger {
        public CheckerChanger2(CheckView[] vdp) {
            super(vdp);
        }

        @Override
        public void onCheck1(String tag , boolean check1) {
            super.onCheck1(tag, check1);
            if ((protez_ivl_dialog_no.getTag().equals(tag) || protez_ivl_dialog_vozduhovod.getTag().equals(tag)) && check1) {
                protez_ivl_dialog_ivlyes.setLock(true);
                protez_ivl_dialog_ivlyes.setCheck(false);
            } else {
                protez_ivl_dialog_ivlyes.setLock(false);
            }
        }

        @Override
        public void initEnd(String tag, boolean check) {
            super.initEnd(tag, check);
        }
    }

    void getData(){

        if(patientData == null){
            patientData = new PatientData();
        }

        // presence is the inverse of the 'no' box; when 'no' is checked only presence changes, and
        // the stored tool list and ALV keep their earlier values.
        patientData.iFA.presence = !protez_ivl_dialog_no.getCheck();

        if(!protez_ivl_dialog_no.getCheck()){

            if(patientData.iFA.tool == null){
                patientData.iFA.tool = new ArrayList<>();
            }

            // The list is rebuilt from scratch so earlier codes do not linger; the 'no' tag is
            // skipped because it is not a tool code.
            patientData.iFA.tool.clear();

            for (CheckView vdp : protez_vdp_value) {
                if(vdp.getCheck() && !vdp.getTag().equals(protez_ivl_dialog_no.getTag())){
                    patientData.iFA.tool.add(vdp.getTag());
                }
            }
            patientData.iFA.ALV = protez_ivl_dialog_ivlyes.getCheck();
        }

    }

    public void setProtezIVLDialogListener(ProtezIVLDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Returns an empty string when serialization fails, so the listener then receives "".
     */
    String getJSONparams() {
        String params = "";
        try {
            params = objectMapper.writeValueAsString(patientData);
        } catch (Exception e) {
            LogClass.LogToView(new Object() {}, "Exception: 1" + e);
        }
        return params;
    }

    private ProtezIVLDialogListener listener;

    /**
     * Buttons are told apart by comparing view tags, and a view with a null tag is ignored. OK
     * needs a listener set through setProtezIVLDialogListener, since onReturn is called without a
     * null check.
     */
    @Override
    public void onClick(View view) {
        if (view.getTag() != null) {
            if (view.getTag().equals(close_btn.getTag())) {
                LogClass.LogToView(new Object(){} , "close_btn");
                dismiss();
            }

            if (view.getTag().equals(protez_ivl_dialog_ok_btn.getTag())){
                LogClass.LogToView(new Object(){} , "protez_ivl_dialog_ok_btn");
                getData();
                listener.onReturn(getJSONparams());
                dismiss();
            }
        }
    }

    /**
     * Back dismisses like close, without getData() or the listener.
     */
    @Override
    public void onBackPressed() {
        LogClass.LogToView(new Object(){},"нажатА кнопка назад");
        dismiss();
    }

    /**
     * Sizes the window to 70% of LoadActiviti's screen dimensions, e.g. 1000 px wide gives 700 px,
     * over a transparent background.
     */
    @Override
    protected void onStart() {
        super.onStart();

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Window window = getWindow();

        if (window == null) {
            return;
        }

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (LoadActiviti.screen_width * 0.7);
        layoutParams.height = (int) (LoadActiviti.screen_height * 0.7);
        window.setAttributes(layoutParams);
    }

    public interface ProtezIVLDialogListener {
        void onReturn(String data);
    }


}
