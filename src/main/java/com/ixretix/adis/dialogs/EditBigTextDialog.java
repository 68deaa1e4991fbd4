/*
 * Edits one free-text value in a full-width dialog and returns it through
 * EditBigTextDialogListener. The constructor sets the title and initial text, caps the length,
 * optionally masks the input, sizes the title and field together, and raises the soft keyboard.
 * Every dismissal, whether from OK, Done or Enter, or the back key, reads the field's current text
 * and passes it to the listener. A clear button empties the field without closing the dialog.
 */
package com.ixretix.adis.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.ResizeTvEv;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

public class EditBigTextDialog extends Dialog implements View.OnClickListener {
    public interface EditBigTextDialogListener {
        void onReturn(String value);
    }
    InputMethodManager imm;
    String result;
    EditText edit_big_text_dialog_edit_text;
    TextView edit_big_text_dialog_edit_text_title;
    Button close_btn,ok_btn;
    ImageButton clear_button;
    /**
     * Copy of the constructor's mode argument; a value of 1 selects masked, password-style entry.
     */
    int input_type;
    private EditBigTextDialogListener listener;
    @Override
    public void show() {
        super.show();
        edit_big_text_dialog_edit_text.requestFocus();
    }
    public void setEditBigTextDialogListener(EditBigTextDialogListener listener) {
        this.listener = listener;
    }
    public EditBigTextDialog(Context context, int maxLength, String text,int input_type1,String title) {
        super(context);
        input_type = input_type1;
        Typeface font = MyApplication.font;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.edit_big_text_dialog_layout);
        this.setCanceledOnTouchOutside(false);
        imm = (InputMethodManager)(context.getSystemService(Context.INPUT_METHOD_SERVICE));
        edit_big_text_dialog_edit_text_title = (TextView) findViewById(R.id.edit_big_text_dialog_edit_text_title);
        edit_big_text_dialog_edit_text = (EditText) findViewById(R.id.edit_big_text_dialog_edit_text);
        edit_big_text_dialog_edit_text_title.setText(title);

        int i170 = (int) getContext().getResources().getDimension(R.dimen.edcf_el_height1);
        ResizeTvEv resizeTvEv = new ResizeTvEv(edit_big_text_dialog_edit_text_title, edit_big_text_dialog_edit_text);
        // Passes the edcf_el_height1 dimension, truncated to whole pixels, to ResizeTvEv along
        // with both the title and the field.
        resizeTvEv.setHeight0404(i170);

        close_btn = (Button)findViewById(R.id.edit_big_text_dialog_close_btn);
        close_btn.setTypeface(font);
        ok_btn = (Button)findViewById(R.id.edit_big_text_dialog_ok_btn);
        clear_button = (ImageButton)findViewById(R.id.clear_button);
        ok_btn.setTypeface(font);
        close_btn.setOnClickListener(this);
        ok_btn.setOnClickListener(this);
        clear_button.setOnClickListener(this);
        edit_big_text_dialog_edit_text.setText(text);
        edit_big_text_dialog_edit_text.setFocusable(true);
        ok_btn.requestFocus();
        // setFilters replaces any earlier filters; because it runs after setText, it limits edits
        // made from then on.
        edit_big_text_dialog_edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Mode 1 masks the input, and the cursor then goes to the end of the existing text.
        if (input_type1==1){
            edit_big_text_dialog_edit_text.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            edit_big_text_dialog_edit_text.setSelection(edit_big_text_dialog_edit_text.getText().length());
        }
        int sH = MyApplication.getHeight();
        // Float division keeps fractions: 720 * 35 / 600 gives 42.0 px for OK, and 720 * 25 / 600
        // gives 30.0 px for close.
        ok_btn.setTextSize(COMPLEX_UNIT_PX,sH * 35 / 600.0F);
        close_btn.setTextSize(COMPLEX_UNIT_PX,sH * 25 / 600.0F);
        getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        edit_big_text_dialog_edit_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogClass.LogToView(new Object() {
                }, "нажат ентер или доне на софткейборад");
                // Done or Enter closes the dialog, and the text is returned through dismiss.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    dismiss();
                    LogClass.LogToView(new Object() {
                    }, "нажат ентер или доне на софткейборад");
                }
                return false;
            }
        });
        // Asks for the keyboard right away, alongside the visible soft-input mode set above.
        imm.showSoftInput(edit_big_text_dialog_edit_text, InputMethodManager.SHOW_IMPLICIT);
        // The no-extract flag keeps editing inside the dialog instead of a full-screen input view.
        edit_big_text_dialog_edit_text.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
        edit_big_text_dialog_edit_text.setRawInputType(InputType.TYPE_CLASS_TEXT);
        // Places the cursor after the initial text so that typing appends to it.
        edit_big_text_dialog_edit_text.setSelection(edit_big_text_dialog_edit_text.getText().length());
    }
    @Override
    public void onBackPressed() {
        LogClass.LogToView(new Object() {
        }, "нажатА кнопка назад");
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The text is read after the window closes; the view still holds its content, so the value
        // is current.
        result = edit_big_text_dialog_edit_text.getText().toString();
        if (result!=null){
            listener.onReturn(result);
        } else {
            listener.onReturn("");
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Uses the full stored screen width, unlike the 70% used by the other two dialogs.
        params.width = LoadActiviti.screen_width;
        window.setAttributes(params);
    }
    @Override
    public void onClick(View v) {
        // Buttons are matched by their layout tags: OK closes and reports the text, and clear
        // empties the field while keeping the dialog open.
        if (v.getTag().equals(ok_btn.getTag())) {
            dismiss();
            hideSoftKeyboard(v);
        }
        if (v.getTag().equals(clear_button.getTag())) {
            edit_big_text_dialog_edit_text.setText("");
        }
    }
    public void hideSoftKeyboard(View v) {
        // Uses the input method manager obtained in the constructor.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
