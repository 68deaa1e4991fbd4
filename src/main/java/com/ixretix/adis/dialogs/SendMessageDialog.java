/*
 * Message entry dialog with a text field, a recipient field and two type checkboxes grouped
 * through CheckerChanger. On close it passes the text, a message type and the recipient to its
 * listener. The constructor inflates and styles the views, preselects a checkbox from input_type,
 * and wires the buttons and the keyboard Enter/Done action to dismiss. Every exit path (buttons,
 * Enter, back press) ends in the dismiss override. That override reads the fields and derives the
 * type from the checkboxes, unless a close button has already set it to -1.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.views.CheckView;
import com.ixretix.adis.views.CheckerChanger;
import com.ixretix.adis.views.EditView;

public class SendMessageDialog extends Dialog implements View.OnClickListener {
public interface SendMessageDialogListener {
    public void onReturn(String result,int type,String komu);
}
    // тип сообщения 0 -красное,1зеленое,-1 при закрытии окна
    int type=0;
    EditView edText;
    Button close_btn;
    Button ok_btn;
    CheckView arm1;
    CheckView arm2;
    EditView komu;

    String result;

    private SendMessageDialogListener listener;
    /**
     * Picks the initial checkbox: 0 checks arm1, and 1 checks arm2 and also turns the text field
     * into a password field. Other values leave both checkboxes as the layout defines them.
     */
    int input_type;

    public void setSendMessageDialogListener(SendMessageDialogListener  listener) {
        this.listener = listener;
    }


    public SendMessageDialog(Context context,
                             int type,
                             int input_type,
                             String komuText){
        super(context);
        this.input_type=input_type;


        Typeface font = MyApplication.font;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.send_message_dialog);
        setCanceledOnTouchOutside(false);

        edText=findViewById(R.id.send_message_dialog_edit_text);
        edText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        close_btn= findViewById(R.id.send_message_dialog_close_btn);
        close_btn.setTypeface(font);
        ok_btn= findViewById(R.id.send_message_dialog_ok_btn);
        ok_btn.setTypeface(font);

        close_btn.setOnClickListener(this);
        ok_btn.setOnClickListener(this);

        int height= MyApplication.getHeight();
        // Integer arithmetic: height 1000 gives 35000/600 = 58 px, with the fraction dropped
        // before the conversion to float.
        ok_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*35/600);
        close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*35/600);

        // The assignments inside the array initializer fill arm1, arm2 and the array in one step,
        // and CheckerChanger then receives both views.
        CheckView[] checkViews={arm1=findViewById(R.id.send_message_dialog_arm1),
                arm2=findViewById(R.id.send_message_dialog_arm2)};
        new CheckerChanger(checkViews).init();

        if(input_type==0){//красный
            arm1.setCheck(true);
            arm2.setCheck(false);
        }

        if(input_type==1){//зеленый
            arm1.setCheck(false);
            arm2.setCheck(true);
        }

        komu=findViewById(R.id.send_message_dialog_komu);
        komu.setText(komuText);


        edText.setFocusable(true);
        ok_btn.requestFocus();       // уводим фокус с текстового поля
        if (input_type==1)edText.setPasswd();         // если поле с паролем - добавляем кнопку показать пароль



        // Asks for the soft keyboard to be visible when the dialog window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        edText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogClass.LogToView(new Object() {}, "нажат ентер или доне на софткейборад");
                // Acts once per key press: a hardware Enter only on ACTION_DOWN, or the IME Done
                // action with either a null event or an ACTION_DOWN event. Returning false still
                // lets the default editor handling run.
                if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                        && ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE))) {
                    // скрыть клаву
                    dismiss();
                    LogClass.LogToView(new Object() {}, "нажат ентер или доне на софткейборад");
                }
                return false;
            }
        });

    }

    @Override
    public void show() {
        super.show();
        // Focus is requested only after super.show() has attached the window.
        edText.reqBigEditFocus();

    }

    @Override
    public void onBackPressed() {
        LogClass.LogToView(new Object() {}, "нажатА кнопка назад");
        dismiss();
    }

    /**
     * Has the same effect as the close button in onClick: -1 tells dismiss to skip the checkbox
     * lookup.
     */
    public void SendMessageFormCloseBtn(View v){
        type=-1;
        dismiss();

    }


    @Override
    public void dismiss() {
        super.dismiss();
        result=edText.getText();
        // -1 marks a close-button exit and is passed on unchanged. Otherwise arm1 wins over arm2,
        // and when neither is checked type keeps its last value, which is 0 at first.
        if(type!=-1) {
            //тип сообщений 0 красн 1 зел
            if (arm1.getCheck()) {
                type = 0;
            } else if (arm2.getCheck()) {
                type = 1;
            }
        }
        String komuRet=komu.getText();
        // A null text is reported as an empty string, so the listener is never given null for the
        // message.
        if(result!=null){
            listener.onReturn(result,type,komuRet);
        }else {
            listener.onReturn("",type,komuRet);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if(window==null)return;
        WindowManager.LayoutParams attributes = window.getAttributes();

        // Full stored screen width; height is left to the layout.
        attributes.width = MyApplication.screen_width;


        window.setAttributes(attributes);

    }

    @Override
    public void onClick(View v) {
        // Only the close button changes type; OK closes with the type read from the checkboxes.
        if(v.getId()==R.id.send_message_dialog_close_btn){
            type=-1;
        }
        hideSoftKeyboard(v);
        dismiss();
    }

    public void hideSoftKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    /**
     * Radio-group helper: when one view reports a check, every other checked view is cleared. Tags
     * are compared with ==, that is by object identity, so each view needs a distinct tag object.
     */
    class CheckerChanger1 {
        CheckView[] checkViews;
        CheckerChanger1(CheckView[] checkViews){
            this.checkViews=checkViews;
        }

        void setCheckItem(int tag){
                // Indexes outside 0..length-1 are ignored. Here tag is an array index, not a view
                // tag.
                if(tag>=0 && tag<=checkViews.length-1){
                    checkViews[tag].setCheck(true);
                }
        }

        void init(){
            CheckView.CheckViewListener cl= new CheckView.CheckViewListener() {
                @Override
                public void onCheck(Object tag, boolean value) {
                    LogClass.LogToView(new Object() {}, "Сработал onCheck !");
                    for(final CheckView ch: checkViews){
                        LogClass.LogToView(new Object() {}, "tag="+tag+"| ch.getTag()="+ch.getTag()+"| ch.getCheck()="+ch.getCheck());
                        // Only views whose tag differs from the one that fired are cleared, so the
                        // reporting view keeps its state.
                        if(!(tag==ch.getTag())){
                            if(ch.getCheck()){
                                ch.setCheck(false);
                            }
                        }
                    }
                }

                @Override
                public void onCheckID(Object tag, boolean value1, String value2) {

                }
            };
            for(CheckView ch: checkViews){
                ch.setCheckViewListener(cl);
            }
        }
    }


}
