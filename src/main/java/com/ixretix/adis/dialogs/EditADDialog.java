/*
 * Collects a pair of values of up to three characters each, shown under a caller-given title, and
 * returns them joined as "first/second" through EditADDialogListener. Focus moves forward as the
 * user types: three characters in the first field jump to the second, and three in the second
 * submit at once, as do Done or Enter on the second field. ok_metod builds the result and
 * dismisses, and dismiss hands the result, or an empty string, to the listener, which must be set
 * first. A separate button returns a fixed text instead of numbers and is shown for every title
 * but one.
 */
package com.ixretix.adis.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.views.EditView;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

public class EditADDialog extends Dialog implements View.OnClickListener {
    public interface EditADDialogListener {
        void onReturn(String value);
    }
    /**
     * Stays null until ok_metod or the fixed-text button sets it; dismiss turns null into an empty
     * string.
     */
    String result;
    EditView edText1,edText2;
    String pattern_1a = "(\\d\\D)";
    String pattern_a1 = "(\\D\\d)";
    String pattern_11 = "\\d\\d";
    String ad1 = "";
    String ad2 = "";
    TextView title1;
    Button close_btn,ok_btn,na_btn;
    private EditADDialogListener listener;
    @Override
    public void show() {
        super.show();
        // Moves focus into the first field only once the dialog is showing, overriding the focus
        // given to OK in the constructor.
        edText1.reqEditFocus();
    }
    public void setEditADDialogListener(EditADDialogListener listener) {
        this.listener = listener;
    }

    public EditADDialog(Context context, String value_text1,String value_text2, String title) {
        super(context);
        Typeface font = MyApplication.font;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.edit_ad_dialog_layout);
        this.setCanceledOnTouchOutside(false);
        title1 = (TextView) findViewById(R.id.edit_ad_dialog_edit_title);
        title1.setTypeface(font);
        title1.setTextSize(20);
        title1.setText(title);
        edText1 = (EditView) findViewById(R.id.edit_ad_dialog_edit_1);
        edText2 = (EditView) findViewById(R.id.edit_ad_dialog_edit_2);
        edText1.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        edText2.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Each field takes at most three characters, which is also the count the text watchers use
        // to advance.
        edText1.setMaxLength(3);
        edText2.setMaxLength(3);
        edText1.setADDateInput();
        edText2.setADDateInput();
        close_btn = (Button)findViewById(R.id.edit_ad_dialog_close_btn);
        ok_btn = (Button)findViewById(R.id.edit_ad_dialog_ok_btn);
        na_btn = (Button)findViewById(R.id.edit_ad_dialog_na_btn);
        close_btn.setTypeface(font);
        ok_btn.setTypeface(font);
        na_btn.setTypeface(font);
        close_btn.setOnClickListener(this);
        ok_btn.setOnClickListener(this);
        na_btn.setOnClickListener(this);
        // The comparison ignores case; for that one title the button keeps the layout's own
        // visibility.
        if(!title.equalsIgnoreCase("РАБОЧЕЕ АРТЕРИАЛЬНОЕ ДАВЛЕНИЕ")){
            na_btn.setVisibility(View.VISIBLE);
        }
        edText1.setText(value_text1);
        edText2.setText(value_text2);
        edText1.setFocusable(true);
        ok_btn.requestFocus();
        int sH = MyApplication.getHeight();
        // Pixel size from screen height with integer math: 720 * 30 / 600 gives 36.
        na_btn.setTextSize(COMPLEX_UNIT_PX,sH * 30 / 600);
        ok_btn.setTextSize(COMPLEX_UNIT_PX,sH * 30 / 600);
        close_btn.setTextSize(COMPLEX_UNIT_PX,sH * 30 / 600);
        getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        edText1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogClass.LogToView(new Object() {
                }, "нажат ентер или доне на софткейборад ->>>> " + actionId);
                // Enter or Done in the first field only moves focus on; returning false leaves the
                // default editor handling in place.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    edText2.reqEditFocus();
                }
                return false;
            }
        });
        edText2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogClass.LogToView(new Object() {
                }, "нажат ентер или доне на софткейборад ->>>> "+actionId);
                // The ACTION_DOWN check means a hardware Enter submits once per press rather than
                // again on key-up; Done submits without it.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    ok_metod();
                }
                return false;
            }
        });

        edText1.addTextChangedListener(new TextWatcher() {
                 @Override
                 public void afterTextChanged(Editable s) {
                     // Reaching exactly three characters, for example after typing "120", jumps to
                     // the second field.
                     if(edText1.getText().toString().length()==3){
                         edText2.reqEditFocus();
                     }
                 }
                 @Override
                 public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                 }
                 @Override
                 public void onTextChanged(CharSequence s, int start, int before, int count) {
                 }
             });
        edText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Three characters here submit immediately, so typing "080" closes the dialog
                // without a tap.
                if(edText2.getText().toString().length()==3){
                    ok_metod();
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Only the fixed-text button is matched by id; OK and close both fall through to the focus
        // check, so a tap either advances from the first field or submits.
        if (na_btn.getId()==v.getId()){
            result = "НЕ ОПРЕДЕЛЯЕТСЯ";
           dismiss();
        } else
        if (edText1.isFocus()){
            edText2.reqEditFocus();
        } else {
            ok_metod();
        }
    }
    void ok_metod()
    {
        // Spaces are stripped before checking, so "12 0" and "8 0" give "120/80"; if either field
        // is empty after stripping, the result is an empty string.
        String ed1_str = edText1.getText().replace(" ", "");
        String ed2_str = edText2.getText().replace(" ", "");
        if (!ed1_str.equals("") && !ed2_str.equals("")){
            result = ed1_str + "/" + ed2_str;
        } else {
            result = "";
        }
        dismiss();
    }
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // 70% of the stored screen width, truncated, so 1080 gives 756 px.
        int localscreen_width = (int) (LoadActiviti.screen_width * 0.7);
        params.width = localscreen_width;
        window.setAttributes(params);
    }
    @Override
    public void dismiss() {
        super.dismiss();
        // A null result, when the dialog closes without ok_metod or the fixed-text button, is
        // reported as an empty string.
        if (result!=null){
            listener.onReturn(result);
        } else {
            listener.onReturn("");
        }
    }


}
