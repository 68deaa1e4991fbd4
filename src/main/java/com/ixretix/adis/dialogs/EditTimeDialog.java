/*
 * Shows a dialog where the user types a time as HH:MM, accepting loose forms, and passes the
 * result to an EditTimeDialogListener when the dialog closes. The constructor lays out the view
 * and records the starting text. A button tap or Enter/Done goes through ok_metod. ok_metod calls
 * checValue, which parses the text into ch_int and min_int or shows an error and keeps the dialog
 * open. formatResult then builds the string, and dismiss hands it to the listener, so
 * setEditTimeDialogListener must be called before the dialog can close.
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
import com.ixretix.adis.views.EditView;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class EditTimeDialog extends Dialog implements
        android.view.View.OnClickListener{ //реализуем метод нажатия
    Button  ok_btn; //кнопка Ок
    Button close_btn;   //кнопка закрыть
    EditView edText;    // поле ввода
    int input_type;


    /**
     * Hidden until checValue rejects an hour above 23 or a minute above 59.
     */
    TextView edit_time_dialog_error;
    public interface EditTimeDialogListener { //интерфейс для возвращения данных
         void onReturn(String result);
    }
    private EditTimeDialogListener listener; //этот интерфейс

    /**
     * Matched against two-character halves of the input: pattern_1a is a digit followed by a
     * non-digit, pattern_a1 a non-digit followed by a digit.
     */
    String pattern_1a = "(\\d\\D)";
    String pattern_a1 = "(\\D\\d)";
    String pattern_11 = "\\d\\d";

    //цифры для предыдущего времени
    int ch_int = -1;
    /**
     * Hours and minutes from the last checValue call; -1 means the field was left empty.
     */
    int min_int = -1;
    /**
     * Hours and minutes of the starting text, so formatResult can tell whether the user changed
     * the value.
     */
    int ch_int_c = -1;
    int min_int_c = -1;
    String timeBefore = "";
    String typeBefore = "";


    /**
     * What dismiss sends to the listener; it starts as the original text, so closing without a
     * successful check returns the value unchanged.
     */
    String result;
    String curren_text;//просто хранить текущее значение
    public EditTimeDialog(Context context, String curren_text, int input_type, String title) {

        super(context); // вызываем родительский конструктор
        this.input_type = input_type;//запоминаем тип ввода
        this.curren_text = curren_text;//запоминаем текущее значение
        result = curren_text;//запоминаем текущее значение в результат
        // Only five-character text such as "07:05" is split here; any other length leaves both at
        // -1, so formatResult never counts it as unchanged.
        if(curren_text.length() == 5){
            ch_int_c = Integer.parseInt(curren_text.substring(0,2));
            min_int_c = Integer.parseInt(curren_text.substring(3));
        }
        Typeface font = MyApplication.font;
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //убираем заголовок
        setContentView(R.layout.edit_time_dialog_layout); //инициализируем шаблон диалога
        this.setCanceledOnTouchOutside(false);
        edText = (EditView)findViewById(R.id.edit_time_dialog_edit_text);   // поле ввода
        edText.setTitle(title);
        edText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edText.setMaxLength(5);
        edText.setTimeDateInput();
        edit_time_dialog_error = (TextView)findViewById(R.id.edit_time_dialog_error);   // поле информационного сообщения

            edit_time_dialog_error.setTypeface(font);
            edit_time_dialog_error.setVisibility(View.INVISIBLE);


        close_btn = (Button)findViewById(R.id.edit_time_dialog_close_btn);  //конопка закрытия
        close_btn.setTypeface(font);
        ok_btn = (Button)findViewById(R.id.edit_time_dialog_ok_btn);        //кнопка Подтверждения ввода
        int screen_height = MyApplication.getHeight();
        // Text size scales with screen height in integer arithmetic, e.g. 1200 px high gives
        // 1200*45/600 = 90 px.
        ok_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (screen_height * 45 / 600));
        close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (screen_height * 45 / 600));
        ok_btn.setTypeface(font);
        close_btn.setOnClickListener(this);
        ok_btn.setOnClickListener(this);
        edText.setText(curren_text);//добавляем изначально записанное значение
        edText.setFocusable(true);
        // OK holds focus during construction; show() later moves focus into the edit field once
        // the window exists.
        ok_btn.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        edText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogClass.LogToView(new Object(){}, "нажат ентер или доне на софткейборад");
                // A hardware Enter key event or the soft keyboard's Done action both submit;
                // returning false lets the view continue its default handling.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    ok_metod();
                    LogClass.LogToView(new Object(){}, "нажат ентер или доне на софткейборад");
                }
                return false;
            }
        });
    }

    @Override
        public void show (){
            super.show();
            edText.reqEditFocus();
        }

    public void setEditTimeDialogListener(EditTimeDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Both the OK and close buttons route here, so either one validates and returns the typed
        // time.
        ok_metod();
    }

    public void setBefore(String time, String type){
        timeBefore = time;
        typeBefore = type;
    }
    void ok_metod(){
        String value = edText.getText();
        // On a failed check the error label is already visible and the dialog stays open for
        // correction.
        if(checValue(value)){
            result = formatResult();
            dismiss();

        }
    }

    /**
     * Empty input gives "". Input equal to the starting time returns the original text, e.g. start
     * "07:05" and typed "7:05" returns "07:05". Otherwise both parts are zero-padded, e.g. 9 and 5
     * become "09:05".
     */
    String formatResult(){
        if(ch_int < 0 || min_int < 0)return "";
        if(ch_int == ch_int_c && min_int == min_int_c) return curren_text;
        else{
            String h = StringUtils.leftPad(String.valueOf(ch_int), 2, "0");
            String m = StringUtils.leftPad(String.valueOf(min_int), 2, "0");
            return h + ":" + m;

        }
    }

    /**
     * Dialog.cancel also ends here, so every way of closing notifies the listener.
     */
    @Override
    public void dismiss() {//событие на закрытие диалога //заносим все данные в переменные главной активити
        super.dismiss();
        if(result != null) {
            listener.onReturn(result);
        }
        else listener.onReturn("");
    }

    /**
     * Normalises the text to four characters, two for hours and two for minutes. "12:3" has digits
     * "123", padded to "1230", giving 12:30. "1:30" is four characters starting with "1:", so it
     * is kept as is and gives 1 and 30. "12:45" drops the colon and gives "1245". Note "9" pads to
     * "9000", which gives hour 90 and is rejected.
     */
    boolean checValue(String value2){ // возвращает true если время нормальное
        String value = value2;
        value = value.replaceAll("\\D","");
        int len = value2.length();
        // Empty input is accepted without parsing; ch_int and min_int are cleared so no earlier
        // value is returned.
        if(len == 0){
            ch_int = -1;
            min_int = -1;
            return true;
        }
        LogClass.LogToView(new Object(){}, "имеется1 вот такое время: " + value2);
        if(value2.length() == 4 && value2.substring(0, 2).matches(pattern_1a)) {
            value = value2;
        }
        else if(value.length() < 4) {
            value = StringUtils.rightPad(value, 4, "0");
        }
        else if(value2.length() == 5){
            value = value2.substring(0,2) + value2.substring(3,5);
        }
        LogClass.LogToView(new Object(){}, "имеется2 вот такое время: " + value);
        String s1 = value.substring(0, 2);

        String s2 = value.substring(2);
        if(s1.matches(pattern_1a)){
            ch_int = Integer.parseInt(s1.substring(0, 1));
        }
        else if (s1.matches(pattern_a1)){
            ch_int = Integer.parseInt(s1.substring(1));
        }
        else {
            ch_int = Integer.parseInt(s1);
        }
        // A minute half with a trailing non-digit counts as tens, e.g. "3:" gives 30; a leading
        // non-digit counts as units, e.g. ":3" gives 03.
        if(s2.matches(pattern_1a)){
            min_int = Integer.parseInt(s2.substring(0,1) + "0");
        }
        else if (s2.matches(pattern_a1)){
            min_int = Integer.parseInt("0" + s2.substring(1));
        }
        else {
            min_int = Integer.parseInt(s2);
        }

        LogClass.LogToView(new Object(){}, "указанное время : " + ch_int + " часов и "+ min_int + " минут");

        if(ch_int > 23 || min_int > 59) {
            edit_time_dialog_error.setText("данные не корректны!");
            edit_time_dialog_error.setVisibility(View.VISIBLE);
            LogClass.LogToView(new Object(){}, "данные не корректны");
            return false;
        }
        return true;
    }
    /**
     * Strict form: two-digit hour 00 to 23, colon, two-digit minute 00 to 59; "7:05" does not
     * match, "07:05" does.
     */
    private static final Pattern TIME_PATTERN = Pattern.compile("^([0-1][0-9]|2[0-3]):[0-5][0-9]$");

    public static boolean validateTime(String time) {
        return TIME_PATTERN.matcher(time).matches() ? true : false;
    }


}
