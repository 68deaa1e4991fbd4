/*
 * Shows the first tab of action buttons. onCreateView inflates button_tab1, finds six buttons,
 * gives them the shared MyApplication.font and records the display size in pixels. It shows
 * btn_hosp only when a Configuration built with 1 reports SERVICE_HOSP_ACTIVE. onStart then calls
 * resize, which scales the text of all six buttons to the screen height, so resize relies on the
 * fields set in onCreateView and must not run before it.
 */
package com.ixretix.adis.buttonTads;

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
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

public class ButtonTab1 extends Fragment {

    Button btn_goto;
    Button btn_free;
    Button btn_hosp;
    Button btn_welcome;
    Button btn_tohome;
    Button btn_inhosp;
    /**
     * Kept so the buttons can be looked up after inflation; it is also the view returned to the
     * fragment manager.
     */
    View inflatedView = null;
    Configuration c;

    Typeface font;
    public int screen_width;
    public int screen_height;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflatedView = inflater.inflate(R.layout.button_tab1, container, false);

        // The typeface is read from a static field each time the view is created, so a change
        // there reaches the buttons on the next view creation.
        font = MyApplication.font;

        //получаем параметры экрана
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize fills in pixel dimensions, which matches the COMPLEX_UNIT_PX unit that resize
        // passes to setTextSize.
        display.getSize(size);
        screen_width = size.x;
        screen_height = size.y;

        // состояние 1

        btn_goto = inflatedView.findViewById(R.id.btn_goto);
        btn_free = inflatedView.findViewById(R.id.btn_free);
        btn_hosp = inflatedView.findViewById(R.id.btn_hosp);
        btn_welcome = inflatedView.findViewById(R.id.btn_welcome);
        btn_tohome = inflatedView.findViewById(R.id.btn_tohome);
        btn_inhosp = inflatedView.findViewById(R.id.btn_inhosp);

        btn_goto.setTypeface(font);
        btn_free.setTypeface(font);
        btn_hosp.setTypeface(font);
        btn_welcome.setTypeface(font);
        btn_tohome.setTypeface(font);
        btn_inhosp.setTypeface(font);

        // The service flags are read once per view creation, so btn_hosp's visibility follows the
        // configuration as it stood at that moment.
        c = new Configuration(1);

        if (c.SERVICE_HOSP_ACTIVE){
            btn_hosp.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space in the layout, so the other buttons stay where
            // they are when the service is off.
            btn_hosp.setVisibility(View.INVISIBLE);
        }
        return inflatedView;
    }

//---------------------------------------------------------------------------------------------------------------------

    @Override
    public void onStart() {
        super.onStart();
        // resize runs on every start and reuses the height stored in onCreateView, so a start
        // without a new view keeps the earlier size.
        resize();
    }

    public void resize(){

        int screen_width_buf = screen_height;
        int offset = 30;

        // Text size is one twentieth of the screen height in pixels, multiplied first and then
        // integer-divided. For example, a height of 1280 gives 30*1280/600 = 64 px, and a height
        // of 1010 gives 30300/600 = 50 px with the fraction dropped.
        int btn_text = (offset*screen_width_buf/600);

        btn_goto.setTextSize(TypedValue.COMPLEX_UNIT_PX,btn_text);
        btn_free.setTextSize(TypedValue.COMPLEX_UNIT_PX,btn_text);
        btn_hosp.setTextSize(TypedValue.COMPLEX_UNIT_PX,btn_text);
        btn_welcome.setTextSize(TypedValue.COMPLEX_UNIT_PX,btn_text);
        btn_tohome.setTextSize(TypedValue.COMPLEX_UNIT_PX,btn_text);
        btn_inhosp.setTextSize(TypedValue.COMPLEX_UNIT_PX,btn_text);

        btn_goto.setTypeface(font);
        btn_free.setTypeface(font);
        btn_hosp.setTypeface(font);
        btn_welcome.setTypeface(font);
        btn_tohome.setTypeface(font);
        btn_inhosp.setTypeface(font);
    }

}
