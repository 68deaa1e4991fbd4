package ru.ZalteVio.JCSP.tools.common.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.ZalteVio.JCSP.api.bio.CspBaseBioGuiCustomizer;
import ru.ZalteVio.JCSP.api.bio.event.CspBioChangeProgressEvent;
import ru.ZalteVio.JCSP.tools.common.window.elements.BioRndCellView;
import ru.ZalteVio.JCSP.tools.common.window.elements.BioRndView;
import ru.alrotia.JCSP.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GesturePaintCspBioGuiCustomizerTest {
    @Test
    public void showsVersionAndProgressPercent() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<OnBackPressedCallback> callbacks = new ArrayList<>();
        GesturePaintCspBioGuiCustomizer customizer = new GesturePaintCspBioGuiCustomizer();
        customizer.attach(new CspBaseBioGuiCustomizer.BioDialogController() {
            @Override
            public Context getContext() {
                return activity;
            }

            @Override
            public void registerBackPressedCallback(OnBackPressedCallback callback) {
                callbacks.add(callback);
            }

            @Override
            public Dialog onSuperCreateDialog(Bundle savedInstanceState) {
                return new Dialog(activity);
            }

            @Override
            public void onSuperSaveInstanceState(Bundle outState) {
            }

            @Override
            public void cancel() {
            }
        }, new CspBaseBioGuiCustomizer.CspBioParameters(30, 120));

        View view = customizer.onCreateView(LayoutInflater.from(activity), null, null);
        assertEquals("Версия криптопровайдера 5.0.13000", ((TextView) view.findViewById(R.id.tvCSPVersion)).getText().toString());
        TextView header = view.findViewById(R.id.tvHeader);
        assertEquals("Накоплено случайных данных: 25%", header.getText().toString());
        customizer.onProgressChanged(new CspBioChangeProgressEvent(90));
        assertEquals("Накоплено случайных данных: 75%", header.getText().toString());
        assertEquals(1, callbacks.size());
        assertEquals(R.id.bioFrameLayout, customizer.getBioRandomViewId());
    }

    @Test
    public void cellViewTakesTouchesUntilTheGeneratorIsDone() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BioRndCellView view = new BioRndCellView(activity, null);
        int[] touches = {0};
        int[] progress = {-1};
        int[] ended = {-1};
        view.setControllers(new BioRndView.BioController() {
            @Override
            public int onTouch(int x, int y, long time, int[] progressAndMax) {
                touches[0]++;
                progressAndMax[0] = touches[0];
                progressAndMax[1] = 2;
                return touches[0] >= 2 ? 1 : 0;
            }

            @Override
            public void endDialog(int code, Object result) {
                ended[0] = code;
            }
        }, new BioRndView.ProgressController() {
            @Override
            public int getMax() {
                return 2;
            }

            @Override
            public void installMax(int max) {
            }

            @Override
            public void installProgress(int value) {
                progress[0] = value;
            }
        });
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 600);
        view.draw(new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)));

        // the margin outside the net is refused
        assertFalse(touch(view, 1, 1));
        assertEquals(0, touches[0]);
        assertTrue(touch(view, 300, 300));
        assertEquals(1, progress[0]);
        assertTrue(touch(view, 200, 400));
        assertEquals(0, ended[0]);
        // finished: further touches are refused
        assertFalse(touch(view, 400, 200));
        assertEquals(2, touches[0]);
    }

    private static boolean touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        boolean taken = view.onTouchEvent(event);
        event.recycle();
        return taken;
    }
}
