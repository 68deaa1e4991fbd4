/*
 * Shows a modal dialog for editing the venous access section of a patient record that arrives as a
 * JSON string, and returns the edited record as JSON. The constructor parses the string with
 * Jackson, or starts a new PatientData when the string is blank. init() then binds the views and
 * makes the "no" option exclusive with the three access-method options, and setData() copies the
 * record into those checkboxes. On OK, getData() writes the checkbox state back into the same
 * PatientData object, getJSONparams() serializes it, and the listener receives that string before
 * the dialog closes. init() must run before setData(), because setData() reads the method array
 * that init() fills.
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

public class VenoznyDostupDialog extends Dialog implements View.OnClickListener {

    TextView venozny_dostup_dialog_title;
    /**
     * The "no" option plus three access-method options; the tags of the method views are the ids
     * stored in venousAccess.method.
     */
    CheckView venozny_dostup_dialog_no, venozny_dostup_dialog_perif_vena, venozny_dostup_dialog_centr_vena, venozny_dostup_dialog_vnutrikost;
    Button close_btn;
    Button venozny_dostup_dialog_ok_btn;
    /**
     * The JSON string the dialog was opened with.
     */
    String data;
    /**
     * Receives the serialized record when OK is pressed.
     */
    private VenoznyDostupDialog.ProtezIVLDialogListener listener;
    public interface ProtezIVLDialogListener {
        void onReturn(String data);
    }
    PatientData patientData;
    ObjectMapper mapper;
    public VenoznyDostupDialog(Context context, String data) {
        super(context);
        this.data = data;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.venozny_dostup_dialog);
        setCanceledOnTouchOutside(false);


        // Registers any Jackson modules found on the classpath, so types such as java.time values
        // can be read and written.
        mapper = new ObjectMapper().findAndRegisterModules();
        // Dates are written as ISO strings rather than numeric timestamps, so the returned JSON
        // keeps a readable date format.
        mapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        // An empty or whitespace-only string gives a new record with default values.
        if(data.isBlank()){
            patientData = new PatientData();
        }else{
            try {
                // If parsing throws, patientData stays null; setData() and the OK handler check
                // for null and then skip their work.
                patientData = mapper.readValue(data, PatientData.class);
                LogClass.LogToView(new Object(){}, "patientData: "+patientData.venousAccess);
            }catch (Exception ex){
                LogClass.LogToView(new Object(){}, "Exception: "+ex);
            }
        }

        // init() has to come first, since setData() uses the views and the method array it sets
        // up.
        init();
        setData();


    }

    @Override
    public void show() {
        super.show();

    }

    void init(){
        // Text sizes are fractions of this value in pixels, truncated by integer division; for
        // example 1200 gives 1200*30/600 = 60 px for the buttons and 1200*20/600 = 40 px for the
        // title.
        int screenWidth = MyApplication.getHeight();

        close_btn = findViewById(R.id.venozny_dostup_dialog_close_btn);
        venozny_dostup_dialog_ok_btn = findViewById(R.id.venozny_dostup_dialog_ok_btn);
        close_btn.setOnClickListener(this);
        venozny_dostup_dialog_ok_btn.setOnClickListener(this);
        close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth * 30) / 600);
        venozny_dostup_dialog_ok_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth * 30) / 600);
        close_btn.setTypeface(MyApplication.font);
        venozny_dostup_dialog_ok_btn.setTypeface(MyApplication.font);

        venozny_dostup_dialog_title = findViewById(R.id.venozny_dostup_dialog_title);
        venozny_dostup_dialog_title.setTypeface(MyApplication.font);
        venozny_dostup_dialog_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth * 20) / 600);


        venozny_dostup_dialog_no = findViewById(R.id.venozny_dostup_dialog_no);
        venozny_dostup_dialog_perif_vena = findViewById(R.id.venozny_dostup_dialog_perif_vena);
        venozny_dostup_dialog_centr_vena = findViewById(R.id.venozny_dostup_dialog_centr_vena);
        venozny_dostup_dialog_vnutrikost = findViewById(R.id.venozny_dostup_dialog_vnutrikost);

        // Only the three access methods, without "no"; setData() and getData() map ids to views
        // through this array.
        method = new CheckView[]{
                venozny_dostup_dialog_perif_vena,
                venozny_dostup_dialog_centr_vena,
                venozny_dostup_dialog_vnutrikost,
        };

        //"нет" и способы доступа взаимоисключающие
        CheckView.CheckViewListener checkViewListener = new CheckView.CheckViewListener() {
            @Override
            public void onCheck(Object tag, boolean state) {
                // Checking "no" clears all three methods, and checking any method clears "no";
                // unchecking a view changes nothing else, so every box can end up unchecked.
                if(venozny_dostup_dialog_no.getTag().equals(tag)&&state){
                    venozny_dostup_dialog_perif_vena.setCheck(false);
                    venozny_dostup_dialog_centr_vena.setCheck(false);
                    venozny_dostup_dialog_vnutrikost.setCheck(false);
                }

                if(state&& (
                        venozny_dostup_dialog_perif_vena.getTag().equals(tag)||
                        venozny_dostup_dialog_centr_vena.getTag().equals(tag)||
                        venozny_dostup_dialog_vnutrikost.getTag().equals(tag)
                )){
                    venozny_dostup_dialog_no.setCheck(false);
                }
            }

            // Only onCheck is used for the exclusivity rule.
            @Override
            public void onCheckID(Object tag, boolean state, String id) {}
        };
        venozny_dostup_dialog_no.setCheckViewListener(checkViewListener);
        venozny_dostup_dialog_perif_vena.setCheckViewListener(checkViewListener);
        venozny_dostup_dialog_centr_vena.setCheckViewListener(checkViewListener);
        venozny_dostup_dialog_vnutrikost.setCheckViewListener(checkViewListener);
    }
    CheckView[] method;
    void setData(){
        if(patientData!=null){
            // "no" is checked exactly when the record says there is no access.
            venozny_dostup_dialog_no.setCheck(!patientData.venousAccess.presence);
            if(patientData.venousAccess.presence){//если доступ есть
                // Each stored id is compared with every method tag; an id that matches no view is
                // ignored, and methods are restored only when presence is true.
                for(String id: patientData.venousAccess.method){//ищем данные
                    for (CheckView checkView : method) {
                        if (checkView.getTag().equals(id)) {
                            checkView.setCheck(true);
                        }
                    }
                }
            }
        }
    }

    void getData(){
        // presence is the inverse of the "no" box.
        patientData.venousAccess.presence=!venozny_dostup_dialog_no.getCheck();//если "нет" не выбрано
        if(!venozny_dostup_dialog_no.getCheck()){//записываем данные о методике
            if(patientData.venousAccess.method==null){
                patientData.venousAccess.method=new ArrayList<>();
            }
            // The list is rebuilt from scratch, so it holds only the methods checked now; for
            // example, with the peripheral and central boxes checked it holds those two tags in
            // array order. When "no" is checked, only the presence flag is written.
            patientData.venousAccess.method.clear();
            for (CheckView checkView : method) {
                if (checkView.getCheck()) {
                    patientData.venousAccess.method.add(checkView.getTag());
                }
            }
        }
    }

    public void setProtezIVLDialogListener(VenoznyDostupDialog.ProtezIVLDialogListener protezIVLDialogListener) {//слушатель закрытия диалогов
        this.listener = protezIVLDialogListener;
    }

    /**
     * Applies the same rule that "no" excludes the methods, keyed by a string id, after the base
     * CheckerChanger has handled the event.
     */
    class CheckerChanger2 extends CheckerChanger{

        public CheckerChanger2(CheckView[] checkViews) {
            super(checkViews);
        }

        @Override
        public void onCheck1(String id, boolean state) {
            super.onCheck1(id, state);

            if(venozny_dostup_dialog_no.getTag().equals(id)&&state){
                venozny_dostup_dialog_perif_vena.setCheck(false);
                venozny_dostup_dialog_centr_vena.setCheck(false);
                venozny_dostup_dialog_vnutrikost.setCheck(false);
            }

            if(state&& (
                    venozny_dostup_dialog_perif_vena.getTag().equals(id)||
                    venozny_dostup_dialog_centr_vena.getTag().equals(id)||
                    venozny_dostup_dialog_vnutrikost.getTag().equals(id)
            )){
                venozny_dostup_dialog_no.setCheck(false);
            }
        }

        @Override
        public void initEnd(String id, boolean state) {
            super.initEnd(id, state);
        }
    }

    /**
     * Returns an empty string if serialization throws.
     */
    String getJSONparams(){
        String str = "";
        try{
            str = mapper.writeValueAsString(patientData);
        }catch (Exception ex){
            LogClass.LogToView(new Object(){}, "Exception: 1"+ex);
        }
        return str;
    }

    @Override
    public void onClick(View view) {

        // The buttons are told apart by their tags, not their view ids; a view without a tag is
        // ignored.
        if(view.getTag()!=null){
            if(view.getTag().equals(close_btn.getTag())){//закрываем диалог
                LogClass.LogToView(new Object(){}, "close_btn");
                dismiss();
            }
            if(view.getTag().equals(venozny_dostup_dialog_ok_btn.getTag())){//сохраняем данные и закрываем диалог
                LogClass.LogToView(new Object(){}, "venozny_dostup_dialog_ok_btn");
                // If the record could not be parsed, OK closes the dialog without reporting
                // anything.
                if(patientData!=null){
                    getData();
                    listener.onReturn(getJSONparams());
                }
                dismiss();
            }

        }
    }

    @Override
    public void onBackPressed(){
        LogClass.LogToView(new Object(){}, "нажатА кнопка назад");
        dismiss();
    }

    @Override
    protected void onStart(){
        super.onStart();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);//сделали полностью прозрачным задний фон, для применения кастомного файла
        Window window = getWindow();
        if (window == null) {
            return;
        }else{

        WindowManager.LayoutParams params = window.getAttributes();
        // The size is 70% of the screen in each direction; for example a 1920x1080 screen gives a
        // 1344x756 window.
        params.width = (int) (LoadActiviti.screen_width * 0.7);
        params.height = (int) (LoadActiviti.screen_height * 0.7);
        window.setAttributes(params);}
    }
}
