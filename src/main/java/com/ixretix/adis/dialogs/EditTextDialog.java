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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.views.EditView;

/**
 * Showing a dialog box as android popup window class
 */
public class EditTextDialog  extends Dialog   implements android.view.View.OnClickListener {
    private EditTextDialogListener listener;

    EditView  edText ;
    Button ok_btn;
    Button close_btn;
    String result;
    int input_type = 0;

    @Override
    public void show(){
        super.show();

        edText.reqEditFocus();
    }

    /**
     * Callback interface for the EditTextDialog class.
     */
    public interface EditTextDialogListener {
        void onReturn(String result);
    }

    /**
     * Set the listener public so the main Activity can access it.
     * @param listener The listener notified when the dialog closes.
     */
    public void setEditTextDialogListener(EditTextDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Called when the user selects one of the Dialog buttons.
     * @param v The view that was clicked, used to get the clicked button res.
     */
    @Override
    public void onClick(View v) {
        // Both buttons close the dialog and return the current text, so Close does not discard the
        // edit. The keyboard is hidden through the clicked view's window token.
        hideSoftKeyboard(v);
        dismiss();
    }
    /**
     * Initialize the data members.
     * @param context The Activity Context.  Used by the superclass Dialog.
     */
    public EditTextDialog(Context context, int icon_res_id, String text, int input_type, String title) {
        super(context);
        this.input_type = input_type;

        Typeface font = MyApplication.font;

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.edit_text_dialog_layout);
        this.setCanceledOnTouchOutside(false);

        edText = (EditView)findViewById(R.id.edit_text_dialog_edit_text);
        edText.setTitle(title);
        edText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        close_btn = (Button)findViewById(R.id.edit_text_dialog_close_btn);
       close_btn.setTypeface(font);
        ok_btn = (Button)findViewById(R.id.edit_text_dialog_ok_btn);
        ok_btn.setTypeface(font);
        close_btn.setOnClickListener(this);
        ok_btn.setOnClickListener(this);

        edText.setText(text);
        edText.setFocusable(true);
        ok_btn.requestFocus();

        // input_type 1 switches the field to password input. Other values leave it as plain text.
        if(input_type==1){
        edText.setPasswd();
        }


        int h = MyApplication.getHeight();
        // For h = 1200 the button text is 1200*45/600 = 90 px.
        ok_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (h*45/600));
        close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (h*45/600));

        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);


        edText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogClass.LogToView(new Object() {
                }, "нажат ентер или доне на софткейборад");
                if ((event != null
                        && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)
                ) {
                    // Done or Enter returns the text the same way the buttons do.
                    dismiss();
                    LogClass.LogToView(new Object() {
                    }, "нажат ентер или доне на софткейборад");
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        LogClass.LogToView(new Object() {
        }, "нажатА кнопка назад");
        dismiss();
    }

    /**
     * Called when the dialog box is about to close.
     */
    @Override
    public void dismiss() {
        super.dismiss();;
        // Every close path ends here, so the listener always receives the field's current text.
        // The listener must be set before the dialog closes.
        String userText = edText.getText();
        result = userText;

        if(result!=null) listener.onReturn(result);
        else listener.onReturn("");
    }

    /**
     * Set the dialog window background resource.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // A transparent window background keeps the default dialog frame from showing behind the
        // layout.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Hides the soft keyboard for the window the given view is attached to.
     */
    public void hideSoftKeyboard(View mView) {
        InputMethodManager immHide = (InputMethodManager) mView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        immHide.hideSoftInputFromWindow(mView.getWindowToken(), 0);
    }

}
