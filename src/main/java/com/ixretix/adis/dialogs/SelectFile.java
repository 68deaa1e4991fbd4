/*
 * Modal chooser with three buttons that reports a numeric code to a listener when it closes. init
 * builds and styles the buttons, onStart sizes the window, and each click stores a code in result
 * and then calls dismiss. The dismiss override forwards that code to the listener, so a listener
 * must be set before the dialog can close.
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

import androidx.annotation.NonNull;

import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

public class SelectFile extends Dialog implements View.OnClickListener {
    public interface SelectFileDialogListener {
        public void onReturn(int result);
    }

    Button close_btn;
    Button selectFile;
    Button takePhoto;

    SelectFileDialogListener listener;


    public void setSelectFileDialogListener(SelectFileDialogListener listener) {
        this.listener = listener;
    }


    /**
     * Code handed to the listener. It stays -1 when the dialog closes without a button click, for
     * example when a back press cancels it, because cancel also goes through dismiss.
     */
    int result=-1;
    /**
     * Selects the code set: 1 makes the two action buttons report 11 and 12 instead of 1 and 2;
     * any other value keeps 1 and 2.
     */
    int Type=0;//0 - обычная кнопка выбрать_файл. 1-аудит

    public SelectFile(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Type is only read in onClick, so assigning it after init still takes effect for every click.
     */
    public SelectFile(@NonNull Context context,int type) {
        super(context);
        init();
        Type=type;
    }

    void init(){
        Typeface font=MyApplication.font;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.select_file_dialog);
        setCanceledOnTouchOutside(false);
        close_btn=findViewById(R.id.close_btn);
        selectFile=findViewById(R.id.selectFile);
        takePhoto=findViewById(R.id.takePhoto);

        close_btn.setTypeface(font);
        selectFile.setTypeface(font);
        takePhoto.setTypeface(font);

        int height= MyApplication.getHeight();

        // Text size in pixels scales with screen height: height 1200 gives 1200*35/600 = 70 px,
        // and the float divisor keeps any fraction.
        close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*35/600.0F);
        selectFile.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*35/600.0F);
        takePhoto.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*35/600.0F);

        close_btn.setOnClickListener(this);
        selectFile.setOnClickListener(this);
        takePhoto.setOnClickListener(this);


    }




    /**
     * Closes the window first and then reports result; every close path in this class ends here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        listener.onReturn(result);
    }



    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = getWindow();
        if(window==null)return;
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Window width is 70% of the stored screen width, so 1000 px gives 700. Height is left to
        // the layout.
        attributes.width = (int)((double)(LoadActiviti.screen_width)*0.7);
        window.setAttributes(attributes);
    }

    @Override
    public void onClick(View v) {
        // Hides the soft keyboard using the clicked view's window token before the dialog goes
        // away.
        hideSoftKeyboard(v);
        switch (v.getId()){
            case R.id.close_btn:
                result=0;
                dismiss();
                break;
            case R.id.selectFile:
                // The same button yields two codes: 11 when Type is 1, otherwise 1.
                if(Type==1){
                    result=11;
                }else {
                    result=1;
                }
                dismiss();
                break;
            case R.id.takePhoto:
                if(Type==1){
                    result=12;
                }else {
                    result=2;
                }dismiss();
                break;
            // Clicks from any other view registered on this listener close with code 0, the same
            // as the close button.
            default:
                result=0;
                dismiss();
        }
    }

    public void hideSoftKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
