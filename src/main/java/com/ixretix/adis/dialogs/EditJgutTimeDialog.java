/*
 * Edits whether an arterial tourniquet is present and when it was applied, on a PatientData record
 * that arrives and leaves as JSON. The constructor parses the JSON, derives the current "HH:mm"
 * text through setData, and shows a checkbox that hides or shows the time field. OK, close and the
 * keyboard Done or Enter action all run ok_metod. It parses the typed time with checValue,
 * rebuilds it with formatResult, writes presence and applicationTime back into the record,
 * serializes the record and dismisses. dismiss hands the result string to the listener, so
 * setEditJgutTimeDialogListener must be called before the dialog can close.
 */
package com.ixretix.adis.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.ixretix.adis.Integration.Informator2.InformatorData.PatientData.PatientData;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.views.CheckView;
import com.ixretix.adis.views.EditView;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Showing a dialog box as android popup window class
 */
public class EditJgutTimeDialog  extends Dialog   implements android.view.View.OnClickListener {
    private EditJgutTimeDialogListener listener;

    EditView  edText ;
    TextView edit_jgut_time_dialog_title;
    Button ok_btn;
    Button close_btn;
    CheckView edit_jgut_time_dialog_yes;
    TextView edit_jgut_time_dialog_error;
    String data;
    /**
     * Starts as the "HH:mm" text from setData and becomes the serialized record only after
     * ok_metod succeeds; dismiss passes it on, or "" when it is null.
     */
    String result;
    PatientData patientData;

    /**
     * Two-character masks for digit then non-digit, non-digit then digit, and two digits;
     * checValue uses the first two to read half-typed hour or minute parts.
     */
    String pattern_1a = "(\\d\\D)";
    String pattern_a1 = "(\\D\\d)";
    String pattern_11 = "\\d\\d";
    /**
     * Time shown when the dialog opened, as "HH:mm" or empty; ch_int_c and min_int_c hold its hour
     * and minute so formatResult can tell whether the user changed it.
     */
    String curren_text ;
    /**
     * Hour and minute parsed by checValue, -1 until a non-empty entry is parsed; they keep their
     * values between calls.
     */
    int ch_int = -1;
    int min_int = -1;
    int ch_int_c = -1;
    int min_int_c = -1;
    String timeBefore ="";
    String typeBefore ="";

    ObjectMapper objectMapper;
    /**
     * Accepts 00:00 to 23:59 with a two-digit hour and minute, so "09:05" passes but "9:05" and
     * "24:00" do not.
     */
    private static final Pattern TIME_PATTERN = Pattern.compile("^([0-1][0-9]|2[0-3]):[0-5][0-9]$");

    /**
     * Callback interface for the EditJgutTimeDialog class.
     */
    public interface EditJgutTimeDialogListener {
        void onReturn(String result);
    }

    /**
     * Initialize the data members.
     * @param context The Activity Context.  Used by the superclass Dialog.
     * @param idata Patient data as JSON; blank means new data.
     */
    public EditJgutTimeDialog(Context context, String idata)  {
        super(context);
        data = idata;
        Typeface font = MyApplication.font;

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.edit_jgut_time_dialog_layout);
        this.setCanceledOnTouchOutside(false);

        // findAndRegisterModules picks up Jackson modules on the classpath, such as java.time
        // support for OffsetDateTime; with timestamps disabled, dates are written as ISO-8601 text
        // instead of numbers.
        objectMapper = new ObjectMapper().findAndRegisterModules();
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);


        // Blank input and JSON that fails to parse both yield an empty PatientData, so the dialog
        // always has a record to edit.
        if(!data.isBlank()){
            try {
                patientData = objectMapper.readValue(data, PatientData.class);
                LogClass.LogToView(new Object() {
                }, "patientData: " + patientData.VOZR);
            } catch (Exception ex) {
                LogClass.LogToView(new Object() {
                }, "Exception: " + ex);
                patientData = new PatientData();
            }
        }else patientData = new PatientData();

        // Must run before edText.setText below, which shows curren_text.
        setData();

        edit_jgut_time_dialog_title = (TextView)findViewById(R.id.edit_jgut_time_dialog_title);
        edText = (EditView)findViewById(R.id.edit_jgut_time_dialog_edit_text);
       edText.setImeOptions(EditorInfo.IME_ACTION_DONE);
       edText.setMaxLength(5);
       edText.setTimeDateInput();

        edit_jgut_time_dialog_error = (TextView)findViewById(R.id.edit_jgut_time_dialog_error);
        edit_jgut_time_dialog_error.setTypeface(font);
        edit_jgut_time_dialog_error.setVisibility(View.INVISIBLE);

        close_btn = (Button)findViewById(R.id.edit_jgut_time_dialog_close_btn);
        close_btn.setTypeface(font);
        ok_btn = (Button)findViewById(R.id.edit_jgut_time_dialog_ok_btn);

        int h = MyApplication.getHeight();
        // Text sizes scale with screen height: at h = 1200 the buttons get 60 px and the title 40
        // px.
        ok_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (h*30/600));
        close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (h*30/600));
        ok_btn.setTypeface(font);
        close_btn.setOnClickListener(this);
        ok_btn.setOnClickListener(this);

        edit_jgut_time_dialog_title.setTypeface(MyApplication.font);
        edit_jgut_time_dialog_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (h*20/600));

        edit_jgut_time_dialog_yes = (CheckView)findViewById(R.id.edit_jgut_time_dialog_yes);
        edit_jgut_time_dialog_yes.setCheck(patientData.bleeding.arterialTourniquet.presence);
        edit_jgut_time_dialog_yes.setCheckViewListener(new CheckView.CheckViewListener() {
                                                           @Override
                                                           public void onCheck(Object sender, boolean b) {
                                                               // Unchecking only hides the time field without
                                                               // clearing it; ok_metod then drops the time instead.
                                                               if(b) edText.setVisibility(View.VISIBLE);
                                                               else edText.setVisibility(View.GONE);
                                                           }
                                                           @Override
                                                           public void onCheckID(Object o, boolean b, String s) {
                                                           }
                                                       }

        );


        edText.setText(curren_text);
        edText.setFocusable(true);
        // Focus goes to the OK button here; show moves it to the text field once the window is
        // showing.
        ok_btn.requestFocus();

        if(edit_jgut_time_dialog_yes.getCheck()){
            edText.setVisibility(View.VISIBLE);
        }else {
            edText.setVisibility(View.GONE);
        }


        // Asks for the soft keyboard to open together with the dialog.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        edText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogClass.LogToView(new Object() {
                }, "нажат ентер или доне на софткейборад");
                // Either a hardware Enter key event or the IME Done action submits the entry.
                if ((event != null
                        && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        || (actionId == EditorInfo.IME_ACTION_DONE)
                ) {
                    ok_metod();
                    LogClass.LogToView(new Object() {
                    }, "нажат ентер или доне на софткейборад");
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public void show(){
        super.show();

        edText.reqEditFocus();
    }

    /**
     * Set the listener public so the main Activity can access it.
     * @param listener The listener notified when the dialog closes.
     */
    public void setEditJgutTimeDialogListener(EditJgutTimeDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Called when the user selects one of the Dialog buttons.
     * @param v The view that was clicked, used to get the clicked button res.
     */
    @Override
    public void onClick(View v) {
        // Both buttons route here, so close also validates and saves rather than discarding the
        // entry.
        ok_metod();
    }


    public void setBefore(String time,String type){
        timeBefore =time;
        typeBefore = type;
    }

   void ok_metod(){
       // An invalid time shows the error and leaves the dialog open; an empty field passes and
       // clears the time below.
       if(checValue(edText.getText())){
           String userText = formatResult();
           patientData.bleeding.arterialTourniquet.presence = edit_jgut_time_dialog_yes.getCheck();

           if(edit_jgut_time_dialog_yes.getCheck()) {
               if (userText.isBlank()) {
                   patientData.bleeding.arterialTourniquet.applicationTime = null;
               } else {
                   // With no stored time the date comes from today; with a stored one only the
                   // hour and minute change, and its date and offset are kept.
                   if (patientData.bleeding.arterialTourniquet.applicationTime == null) {
                       OffsetDateTime now = OffsetDateTime.now();
                       // Seconds and nanoseconds stay those of now. For example, at 01:30 an entry
                       // of 23:10 gives today at 23:10, which is after now, so it becomes
                       // yesterday at 23:10.
                       OffsetDateTime od = now.withHour(Integer.parseInt(userText.split(":")[0])).withMinute(Integer.parseInt(userText.split(":")[1]));
                       // a time later than now belongs to the previous day
                       if (od.isAfter(now))
                           od = od.minusDays(1);
                       patientData.bleeding.arterialTourniquet.applicationTime = od;
                   } else {
                       OffsetDateTime od = patientData.bleeding.arterialTourniquet.applicationTime;
                       od = od.withHour(Integer.parseInt(userText.split(":")[0])).withMinute(Integer.parseInt(userText.split(":")[1]));
                       patientData.bleeding.arterialTourniquet.applicationTime = od;
                   }
               }
           }else{
               patientData.bleeding.arterialTourniquet.applicationTime = null;
           }

           String applicationTime1 = String.valueOf(patientData.bleeding.arterialTourniquet.applicationTime);
           LogClass.LogToView2(new Object() {}, "applicationTime111=" + applicationTime1);
           // If serialization fails, getJSONparams returns "", and the listener then receives
           // that.
           result = getJSONparams();
           dismiss();
       }

    }
    String formatResult(){

        // Returns "" when nothing was parsed. Otherwise it keeps the original text if the hour and
        // minute match it, or builds zero-padded "HH:mm", so 7 and 5 give "07:05".
        if(ch_int>=0&&min_int>=0){
          if(ch_int==ch_int_c&&min_int==min_int_c){
              return curren_text;
          }else {
              return StringUtils.leftPad(String.valueOf(ch_int),2,"0")+":"+StringUtils.leftPad(String.valueOf(min_int),2,"0");
          }
        }
        return "";
    }

    void setData(){

        if(patientData.bleeding.arterialTourniquet.applicationTime==null){
            curren_text = "";
        }else {
            curren_text = patientData.bleeding.arterialTourniquet.applicationTime.format(DateTimeFormatter.ofPattern("HH:mm"));
        }
        result = curren_text;
        // Only a full "HH:mm" string fills ch_int_c and min_int_c; with no stored time they stay
        // -1.
        if(curren_text.length()==5) {
            ch_int_c = Integer.parseInt(curren_text.substring(0, 2));
            min_int_c = Integer.parseInt(curren_text.substring(3));
        }

    }

    /**
     * Called when the dialog box is about to close.
     */
    @Override
    public void dismiss() {
        super.dismiss();;
        if(result!=null) listener.onReturn(result);
        else listener.onReturn("");
    }



    /**
     * Serializes the whole record with the configured mapper; exceptions are logged and yield "".
     */
    String getJSONparams(){
        String result = "";
        try {
            result = objectMapper.writeValueAsString(patientData);
            LogClass.LogToView2(new Object() {
            }, "EditJgutTimeDialog result = " + result);
        } catch (Exception ex) {
            LogClass.LogToView(new Object() {
            }, "Exception: " + ex);
        }

        return result;
    }

    boolean checValue(String userText) {
        // Reduces the entry to four characters, two for hours and two for minutes, before parsing.
        String userTextrs = userText.replaceAll("\\D","");
        boolean result = true;
        if(userText.length()!=0) {
            LogClass.LogToView(new Object() {}, "имеется1 вот такое время: " + userText);
            // Short entries are right-padded with zeros, so "9" becomes "9000" and "123" becomes
            // "1230". A five-character entry with four or more digits instead drops its middle
            // character, so "12:34" gives "1234" and "1:230" gives "1:30".
            if (userTextrs.length() < 4) userTextrs = StringUtils.rightPad(userTextrs, 4, "0");
            else if (userText.length()==5) userTextrs= userText.substring(0, 2) + userText.substring(3, 5);
            LogClass.LogToView(new Object() {}, "имеется2 вот такое время: " + userTextrs);
            String ch = userTextrs.substring(0,2);
            String min = userTextrs.substring(2);
            // A half-typed part keeps its digit: hour "1:" reads as 1, minute "3:" reads as 30 and
            // minute ":5" reads as 5.
            if (ch.matches(pattern_1a)) ch_int = Integer.parseInt(ch.substring(0,1));
            else if (ch.matches(pattern_a1)) ch_int = Integer.parseInt(ch.substring(1));
            else ch_int = Integer.parseInt(ch);

            if (min.matches(pattern_1a)) min_int = Integer.parseInt(min.substring(0,1)+"0");
            else if (min.matches(pattern_a1)) min_int = Integer.parseInt("0"+min.substring(1));
            else min_int = Integer.parseInt(min);

            LogClass.LogToView(new Object() {}, "указанное время : " +
                    ch_int + " часов и " + min_int + " минут");

            // Values past 23 hours or 59 minutes are rejected; for example "9" is padded to 90
            // hours and fails here.
            if (ch_int > 23 || min_int > 59) {
                edit_jgut_time_dialog_error.setText("данные не корректны!");
                edit_jgut_time_dialog_error.setVisibility(View.VISIBLE);
                result = false;
                LogClass.LogToView(new Object() {}, "данные не корректны");
            }
        }

        return result;
    }


    /**
     * Static check of a string against TIME_PATTERN; it does not touch the dialog's state.
     */
    public static boolean validateTime(String str) {
        return TIME_PATTERN.matcher(str).matches();
    }
}
