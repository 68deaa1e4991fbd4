/*
 * Fragment for a message tab that inflates the button_tab2_st layout and, while creating its view,
 * records the current screen width and height in pixels in public fields for other code to read.
 */
package com.ixretix.adis.messageTabs;

import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

public class MessageTab2 extends Fragment {
    Typeface font;
    public int screen_width;
    public int screen_height;
    View inflatedView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflatedView = inflater.inflate(R.layout.button_tab2_st, container, false);
        font = MyApplication.font;

        // The fragment is attached to its activity while onCreateView runs, so the window
        // manager's default display is reachable here; getSize fills the Point in place.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screen_width = size.x;
        screen_height = size.y;

        return inflater.inflate(R.layout.button_tab2_st, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

}
