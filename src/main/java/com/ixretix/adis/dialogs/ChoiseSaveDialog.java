/*
 * Shows a modal, untitled choice dialog in which each button maps to a fixed numeric string code,
 * delivered through EditTextDialogListener when the dialog closes. The constructor inflates the
 * layout and gives every button the shared font and a text size scaled to screen height. It hides
 * or shows options based on its type and part_type arguments, the print-service flag and a stored
 * default printer. A tap stores the code in result and calls dismiss, which reports it; closing
 * without a choice reports an empty string. setEditTextDialogListener must be called before the
 * dialog closes, because dismiss calls the listener directly.
 */
package com.ixretix.adis.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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

import static android.util.TypedValue.COMPLEX_UNIT_PX;

public class ChoiseSaveDialog extends Dialog implements View.OnClickListener {
    public interface EditTextDialogListener {
        void onReturn(String value);
    }
    /**
     * Code of the last tapped button; it stays null until a button is tapped, and dismiss turns
     * null into an empty string.
     */
    String result;
    Button close_btn,choise_btn1,choise_btn2,choise_btn3,choise_btn4,choise_btn5,choise_save_dialog_part,choise_save_dialog_trage;
    private EditTextDialogListener listener;
    @Override
    public void show() {
        super.show();
    }
    public void setEditTextDialogListener(EditTextDialogListener listener) {
        this.listener = listener;
    }
/**
 * A type of 100 reveals the trage button, and a part_type of 11 reveals btn2 and the part button;
 * any other values hide them.
 */
public ChoiseSaveDialog(Context context, int type,int part_type) {
    super(context);
    Typeface font = MyApplication.font;
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.choise_save_dialog_layout);
    this.setCanceledOnTouchOutside(false);
    int sH = MyApplication.getHeight();
    Configuration conf = MyApplication.getConf();

    choise_save_dialog_part = (Button)findViewById(R.id.choise_save_dialog_part);
    choise_save_dialog_part.setTypeface(font);
    choise_save_dialog_part.setOnClickListener(this);
    // Text size is in pixels and uses integer math: on a 1200-pixel-tall screen, 1200 * 27 / 600
    // gives 54.
    choise_save_dialog_part.setTextSize(COMPLEX_UNIT_PX, sH * 27 / 600);


    choise_btn1 = (Button)findViewById(R.id.choise_save_dialog_btn1);
    choise_btn1.setTypeface(font);
    choise_btn1.setOnClickListener(this);
    choise_btn1.setTextSize(COMPLEX_UNIT_PX, sH * 27 / 600);

    choise_btn2 = (Button)findViewById(R.id.choise_save_dialog_btn2);
    choise_btn2.setTypeface(font);
    choise_btn2.setOnClickListener(this);
    choise_btn2.setTextSize(COMPLEX_UNIT_PX, sH * 27 / 600);

    choise_btn3 = (Button)findViewById(R.id.choise_save_dialog_btn3);
    choise_btn3.setTypeface(font);
    choise_btn3.setOnClickListener(this);
    choise_btn3.setTextSize(COMPLEX_UNIT_PX, sH * 27 / 600);

    // card printing is offered only when a default printer is set and the print service is on
    SharedPreferences SP9 = getContext().getSharedPreferences("cardPrinters", Context.MODE_PRIVATE);
    String defP = SP9.getString("defprinter", "");
    // length() > 1 means the stored name needs at least two characters, so the default empty value
    // hides the button.
    if (defP.length()>1 && conf.SERVICE_PRINT110_ACTIVE) {
        choise_btn3.setVisibility(View.VISIBLE);
    } else {
        choise_btn3.setVisibility(View.GONE);
    }


    choise_save_dialog_trage = (Button)findViewById(R.id.choise_save_dialog_trage);
    choise_save_dialog_trage.setTypeface(font);
    choise_save_dialog_trage.setOnClickListener(this);
    choise_save_dialog_trage.setTextSize(COMPLEX_UNIT_PX, sH * 27 / 600);
    if (type == 100){
        choise_save_dialog_trage.setVisibility(View.VISIBLE);
    } else {
        choise_save_dialog_trage.setVisibility(View.GONE);
    }
    choise_btn4 = (Button)findViewById(R.id.choise_save_dialog_btn4);
    choise_btn4.setTypeface(font);
    choise_btn4.setOnClickListener(this);
    choise_btn4.setTextSize(COMPLEX_UNIT_PX, sH * 27 / 600);
    // This only hides the button when the flag is off; otherwise the layout's own visibility
    // stays.
    if (!conf.SERVICE_PRINT110_ACTIVE){
        choise_btn4.setVisibility(View.GONE);
    }
    close_btn = (Button)findViewById(R.id.edit_text_dialog_close_btn);
    close_btn.setTypeface(font);
    close_btn.setOnClickListener(this);
    // The close button is drawn larger, at 45/600 of screen height, so 1200 gives 90 px.
    close_btn.setTextSize(COMPLEX_UNIT_PX, sH * 45 / 600);

    choise_btn5 = (Button)findViewById(R.id.choise_save_dialog_btn5);
    choise_btn5.setTypeface(font);
    choise_btn5.setOnClickListener(this);
    choise_btn5.setTextSize(COMPLEX_UNIT_PX, sH * 27 / 600);
    if (part_type == 11){
        choise_btn2.setVisibility(View.VISIBLE);
        choise_save_dialog_part.setVisibility(View.VISIBLE);
    } else {
        choise_btn2.setVisibility(View.GONE);
        choise_save_dialog_part.setVisibility(View.GONE);
    }
}
    @Override
    public void onBackPressed() {
        LogClass.LogToView(new Object() {
        }, "нажатА кнопка назад");
        // Going through dismiss means the back key still notifies the listener, with an empty
        // string if nothing was chosen.
        dismiss();
    }
    @Override
    public void dismiss() {
        super.dismiss();
        if (result!=null){
            listener.onReturn(result);
        } else {
            listener.onReturn("");
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 70% of the stored screen width, truncated to int, so 1080 gives 756 px.
        int localscreen_width = (int) (LoadActiviti.screen_width * 0.7);
        params.width = localscreen_width;
        window.setAttributes(params);
    }
    @Override
    public void onClick(View v) {
        // The keyboard is hidden before dismissing so it does not stay on screen after the dialog
        // closes.
        hideSoftKeyboard(v);
        // each button reports its own result code to the listener
        switch (v.getId()) {
            case R.id.edit_text_dialog_close_btn :
                // Codes: close 9999, part 10, btn1 0, btn2 1, btn3 2, trage 100, btn4 3, btn5 4.
                // The receiver tells choices apart only by these strings.
                result = "9999";
                dismiss();
                break;
            case R.id.choise_save_dialog_part :
                result = "10";
                dismiss();
                break;
            case R.id.choise_save_dialog_btn1:
                result = "0";
                dismiss();
                break;
                
            case R.id.choise_save_dialog_btn2:
                result = "1";
                dismiss();
                break;
            case R.id.choise_save_dialog_btn3:
                result = "2";
                dismiss();
                break;
            case R.id.choise_save_dialog_trage:
                result = "100";
                dismiss();
                break;
            case R.id.choise_save_dialog_btn4:
                result = "3";
                dismiss();
                break;    
            case R.id.choise_save_dialog_btn5:
                result = "4";
                dismiss();
                break;   
        }
    }
    public void hideSoftKeyboard(View v) {
        // Uses the tapped view's window token, so it works for whichever button was pressed.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
