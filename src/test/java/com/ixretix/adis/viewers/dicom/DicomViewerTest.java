package com.ixretix.adis.viewers.dicom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.pm.ActivityInfo;
import android.view.WindowManager;
import android.webkit.WebView;

import com.ixretix.adis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DicomViewerTest {

    @Test
    public void opensLandscapeOverTheLockScreenWithTheBrowserLayout() {
        try (ActivityController<DicomViewer> c = Robolectric.buildActivity(DicomViewer.class).setup()) {
            DicomViewer viewer = c.get();
            assertNotNull((WebView) viewer.findViewById(R.id.webview_browser));
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, viewer.getRequestedOrientation());
            viewer.onAttachedToWindow();
            int flags = viewer.getWindow().getAttributes().flags;
            assertEquals(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
                    flags & (WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD));
        }
    }
}
