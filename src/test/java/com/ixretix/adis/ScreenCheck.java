package com.ixretix.adis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

/**
 * Saves a picture of a screen as RegFormStartTest.saveScreen does and checks that the controls
 * its code looks up lie whole inside the 1280x800 window, with a size and, for a text view, the text uncut;
 * one in a scroll view is first scrolled to, as a user would.
 */
public final class ScreenCheck {
    private ScreenCheck() {
    }

    /** Lays the window out as the host does, saves target/screens/name.png and returns its root. */
    public static View save(View decor, String name) throws Exception {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        RegFormStartTest.saveScreen(decor, name);
        return decor;
    }

    /** Each view scrolled to, shown, whole inside the window and of a size, its text uncut, no word broken across lines; texts[i] (when given) is its text. */
    public static void inWindow(View root, int[] ids, String... texts) {
        assertTrue("окно " + root.getWidth() + "x" + root.getHeight(), root.getWidth() <= 1280 && root.getHeight() <= 800);
        for (int i = 0; i < ids.length; i++) {
            View v = root.findViewById(ids[i]);
            String name = root.getResources().getResourceEntryName(ids[i]);
            assertNotNull(name, v);
            assertTrue(name + " размер " + v.getWidth() + "x" + v.getHeight(), v.getWidth() > 0 && v.getHeight() > 0);
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            assertTrue(name + " не показан", v.isShown());
            assertTrue(name + " за окном: " + at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0
                    && at[0] + v.getWidth() <= 1280 && at[1] + v.getHeight() <= 800);
            Rect shown = new Rect();
            assertTrue(name + " за окном", v.getGlobalVisibleRect(shown));
            assertEquals(name + " обрезан: " + shown, v.getWidth() * v.getHeight(), shown.width() * shown.height());
            if (v instanceof TextView && ((TextView) v).getLayout() != null) {
                TextView t = (TextView) v;
                Layout text = t.getLayout();
                assertTrue(name + " текст обрезан: " + t.getText() + " " + text.getHeight() + " в " + t.getHeight(), text.getLineEnd(text.getLineCount() - 1) >= t.getText().length()
                        && text.getEllipsisCount(text.getLineCount() - 1) == 0
                        && text.getHeight() <= t.getHeight() - t.getCompoundPaddingTop() - t.getCompoundPaddingBottom());
                for (int l = 0; l + 1 < text.getLineCount(); l++) {
                    int end = text.getLineEnd(l);
                    assertTrue(name + " слово разорвано: " + text.getText(), !Character.isLetterOrDigit(text.getText().charAt(end - 1))
                            || !Character.isLetterOrDigit(text.getText().charAt(end)));
                }
            }
            if (i < texts.length && texts[i] != null) assertEquals(name, texts[i], ((TextView) v).getText().toString());
        }
    }

    /** The text of each view (an EditView's value field) is at least 16 px: EditView scales its text to its height. */
    public static void readable(View root, int... ids) {
        for (int id : ids) {
            View v = root.findViewById(id);
            TextView text = v instanceof TextView ? (TextView) v : (TextView) v.findViewById(com.ixretix.adis.R.id.value_view);
            assertTrue(v.getResources().getResourceEntryName(id) + " текст " + text.getTextSize() + " px", text.getTextSize() >= 16);
        }
    }
}
