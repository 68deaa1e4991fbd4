/*
 * Collects a SNILS value in a dialog and reports it through EditSNILSDialogListener when the
 * dialog closes. OK, close and the keyboard Done or Enter action all run ok_metod. An empty field
 * closes with no value, and any other entry must pass checValue, which relies on StringTools for
 * both format and checksum. Only a passing entry is stored in result; a failing one shows an error
 * and keeps the dialog open. dismiss sends result to the listener, or "" when it is null, so the
 * listener must be set before the dialog can close.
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

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.StringTools;
import com.ixretix.adis.views.EditView;

import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * Showing a dialog box as android popup window class
 */
public class EditSNILSDialog  extends Dialog   implements android.view.View.OnClickListener {
    private EditSNILSDialogListener listener;

    EditView  edText ;
    Button ok_btn;
    Button close_btn;
    TextView edit_date_dialog_error;

    /**
     * Stays null until checValue accepts an entry, so cancelling or submitting an empty field
     * reports "".
     */
    String result;
    int input_type = 0;
    int curentY = 0;

    SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
    static DateTimeFormatter
            formatter1 = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    String pattern_date = "^(29.02.(2000|2400|2800|(19|2[0-9](0[48]|[2468][048]|[13579][26]))))$|^((0[1-9]|1[0-9]|2[0-8]).02.((19|2[0-9])[0-9]{2}))$|^((0[1-9]|[12][0-9]|3[01]).(0[13578]|10|12).((19|2[0-9])[0-9]{2}))$|^((0[1-9]|[12][0-9]|30).(0[469]|11).((19|2[0-9])[0-9]{2}))$";

    String age = "";

    /**
     * Callback interface for the EditSNILSDialog class.
     */
    public interface EditSNILSDialogListener {
        void onReturn(String result);
    }

    /**
     * Initialize the data members.
     * @param context The Activity Context.  Used by the superclass Dialog.
     */
    public EditSNILSDialog(Context context, String text, int input_type, String title) {
        super(context);
        this.input_type = input_type;

        Typeface font = MyApplication.font;

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.edit_date_dialog_layout);
        this.setCanceledOnTouchOutside(false);

        edText = (EditView)findViewById(R.id.edit_date_dialog_edit_text);
        edText.setTitle(title);
        edText.setImeOptions(EditorInfo.IME_ACTION_DONE);
       edText.setMaxLength(14);
       edText.setTimeDateInput();

        edit_date_dialog_error = (TextView)findViewById(R.id.edit_date_dialog_error);
        edit_date_dialog_error.setTypeface(font);
        edit_date_dialog_error.setVisibility(View.INVISIBLE);

        close_btn = (Button)findViewById(R.id.edit_date_dialog_close_btn);
        close_btn.setTypeface(font);
        ok_btn = (Button)findViewById(R.id.edit_date_dialog_ok_btn);
        ok_btn.setTypeface(font);
        close_btn.setOnClickListener(this);
        ok_btn.setOnClickListener(this);

        edText.setText(text);
        edText.setFocusable(true);
        ok_btn.requestFocus();


        Date date = new Date();
        // Current four-digit year, taken from formatter.
        curentY = Integer.parseInt(formatter.format(date));

        int h = MyApplication.getHeight();
        // Button text scales with screen height: at h = 1200 it is 90 px.
        ok_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (h*45/600));
        close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (h*45/600));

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
                // continues.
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
    public void setEditSNILSDialogListener(EditSNILSDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Called when the user selects one of the Dialog buttons.
     * @param v The view that was clicked, used to get the clicked button res.
     */
    @Override
    public void onClick(View v) {
        // Both buttons submit, so close also validates a non-empty entry instead of discarding it.
        ok_metod();
    }


   void ok_metod(){
       // An empty field skips validation and clears result, so the listener receives "".
       if(edText.getText().isEmpty()) {
           result = null;
           dismiss();
           return;
       }
       if(checValue(edText.getText())){
           dismiss();
       }
    }

    /**
     * Called when the dialog box is about to close.
     */
    @Override
    public void dismiss() {
        super.dismiss();;
        // The listener must be set here; it is called after the window has been dismissed.
        if(result!=null) listener.onReturn(result);
        else listener.onReturn("");
    }

    boolean checValue(String userText) {
        boolean result = true;



        LogClass.LogToView(new Object() {}, "пользователь ввёл: " + userText);
        // checkSNILS yields the value to store, or the sentinel "error". checkcumSNILS is given
        // the raw entry, and both checks must pass.
        String userTextrs = StringTools.checkSNILS(userText);
        if(!userTextrs.equals("error") && StringTools.checkcumSNILS(userText)){
            result = true;
        }else{
            edit_date_dialog_error.setText("СНИЛС не корректен!");
            edit_date_dialog_error.setVisibility(View.VISIBLE);
            result = false;
        }

        // The local boolean shadows the field, so this.result is the String that dismiss sends; it
        // is set only on success.
        if(result) this.result = userTextrs;

        LogClass.LogToView(new Object() {}, "результат: " + userTextrs + ", валидность: " + result);

        return result;

    }

}
