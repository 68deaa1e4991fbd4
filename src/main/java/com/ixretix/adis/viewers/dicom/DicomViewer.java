/*
 * Shows the web_browser_activity layout with orientation fixed to sensor-driven landscape, then,
 * once attached to a window, changes window flags so it can appear over the lock screen and wake
 * the display. BROADCAST_ACTION is only a public action string.
 */
package com.ixretix.adis.viewers.dicom;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

public class DicomViewer extends Activity {

    public static final String BROADCAST_ACTION = "com.ixretix.adis_mobile.DicomViewer.broadcast";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_browser_activity);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        Typeface font = MyApplication.font;
    }
    @Override
    public void onAttachedToWindow() {
        Window window = getWindow();
        // The mask names three flags but the value only two, so this call sets show-when-locked
        // and turn-screen-on and clears FLAG_DISMISS_KEYGUARD.
        window.setFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON

                ,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

}
