package com.ixretix.adis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

/**
 * Test helper for the screens in the 1280x800 window: a control the code looks up must have a size and lie
 * whole inside the window, its text uncut; one in a scroll view is first scrolled to, as a user would.
 */
public final class WindowFit {
    /** For screens tested outside this package: the picture as RegFormStartTest saves it. */
    public static void saveScreen(View root, String name) throws Exception {
        RegFormStartTest.saveScreen(root, name);
    }

    public static void assertInWindow(View root, int... ids) {
        assertTrue("window " + root.getWidth() + "x" + root.getHeight(), root.getWidth() <= 1280 && root.getHeight() <= 800);
        for (int id : ids) {
            View v = root.findViewById(id);
            String name = root.getResources().getResourceEntryName(id);
            assertNotNull(name, v);
            assertTrue(name + " has no size", v.getWidth() > 0 && v.getHeight() > 0);
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            Rect shown = new Rect();
            assertTrue(name + " is outside the window", v.getGlobalVisibleRect(shown));
            assertEquals(name + " is cut at " + shown, v.getWidth() * v.getHeight(), shown.width() * shown.height());
            if (v instanceof TextView && ((TextView) v).getLayout() != null) {
                TextView t = (TextView) v;
                Layout text = t.getLayout();
                assertTrue(name + " text is cut: " + t.getText() + " " + text.getHeight() + " in " + t.getHeight(), text.getLineEnd(text.getLineCount() - 1) >= t.getText().length()
                        && text.getEllipsisCount(text.getLineCount() - 1) == 0
                        && text.getHeight() <= t.getHeight() - t.getCompoundPaddingTop() - t.getCompoundPaddingBottom());
            }
        }
    }
}
