/*
 * Shows the second tab of four state buttons and turns a click on one of them into a logged state
 * request. onCreateView inflates button_tab2, looks up the buttons and records the display size.
 * onStart then calls resize, which sizes their text from the screen height and applies the shared
 * font, so onCreateView must run first. state_onclic2 picks a branch by the clicked view's id,
 * writes a log entry through LogClass.LogToDB, then opens StateResult with a fixed integer under
 * the "state" extra.
 */
package com.ixretix.adis.buttonTads;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.ixretix.adis.Configuration;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.StateResult;

public class ButtonTab2 extends Fragment {

    Button btn_rem_to_line;
    Button btn_need_benz;
    Button btn_need_base;
    Button btn_want_eat;
    View inflatedView = null;
    Configuration c;

    Typeface font;
    public int screen_width;
    public int screen_height;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflatedView = inflater.inflate(R.layout.button_tab2, container, false);

        c = new Configuration(1);

        font = MyApplication.font; //получаем шрифт из настройки

        //получаем параметры экрана
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The width is stored, but resize reads only the height.
        screen_width=size.x;
        screen_height=size.y;

// вторая закладка

        btn_rem_to_line = inflatedView.findViewById(R.id.btn_rem_to_line);
        btn_need_benz = inflatedView.findViewById(R.id.btn_need_benz);
        btn_need_base = inflatedView.findViewById(R.id.btn_need_base);
        btn_want_eat = inflatedView.findViewById(R.id.btn_want_eat);

        // Unlike the first tab, no typeface is set here; the buttons get the font only when resize
        // runs in onStart.
        return inflatedView;
    }
//---------------------------------------------------------------------------------------------------------------------

    @Override
    public void onStart() {
        super.onStart();
        resize();
    }

    /**
     * Same sizing rule as ButtonTab1. A height of 720 gives 30*720/600 = 36 px, and integer
     * division drops any fraction, so 730 also gives 21900/600 = 36 px.
     */
    public void resize(){

        int screen_width_buf = screen_height;
        int offset = 30;

        int btn_text = (offset*screen_width_buf/600);

        btn_rem_to_line.setTextSize(TypedValue.COMPLEX_UNIT_PX,btn_text);
        btn_need_benz.setTextSize(TypedValue.COMPLEX_UNIT_PX,btn_text);
        btn_need_base.setTextSize(TypedValue.COMPLEX_UNIT_PX,btn_text);
        btn_want_eat.setTextSize(TypedValue.COMPLEX_UNIT_PX,btn_text);

        btn_rem_to_line.setTypeface(font);
        btn_need_benz.setTypeface(font);
        btn_need_base.setTypeface(font);
        btn_want_eat.setTypeface(font);
    }

    /**
     * Takes the clicked view. An id that matches none of the four cases falls through the switch,
     * so nothing is logged and no activity starts.
     */
    public void state_onclic2(View v) {
        Intent intent;
    switch (v.getId()) {
        case R.id.btn_need_base:
            // Each branch logs with the same event code "20004" and the button's caption, so the
            // log records which button was pressed before StateResult opens.
            LogClass.LogToDB("0","20004","","Нажата кнопка \"ВЕРНУТЬСЯ НА ПОДСТАНЦИЮ\"","0");
            // The only extra is the int "state". Each button passes its own code: 44 here, then
            // 45, 47 and 20 in the branches below.
            intent = new Intent(getContext(), StateResult.class).
                    putExtra("state", 44);
            // startActivity goes through the fragment's host, so the fragment has to be attached
            // when the click arrives.
            startActivity(intent);
            break;
        case R.id.btn_need_benz:
            LogClass.LogToDB("0","20004","","Нажата кнопка \"НУЖНА ЗАПРАВКА\"","0");
            intent = new Intent(getContext(), StateResult.class).
                    putExtra("state", 45);
            startActivity(intent);
            break;
        case R.id.btn_rem_to_line:
            LogClass.LogToDB("0","20004","","Нажата кнопка \"РЕМОНТ НА ЛИНИИ\"","0");
            intent = new Intent(getContext(), StateResult.class).
                    putExtra("state", 47);
            startActivity(intent);
            break;
        case R.id.btn_want_eat:
            LogClass.LogToDB("0","20004","","Нажата кнопка \"ЗАПРОС ОБЕДА\"","0");
            intent = new Intent(getContext(), StateResult.class).
                    putExtra("state", 20);
            startActivity(intent);
            break;
        }
    }

    public void need_base(View v) {}

    public void need_benz(View v) {}

    public void rem_to_line(View v) {}

    public void want_eat(View v) {}

}
