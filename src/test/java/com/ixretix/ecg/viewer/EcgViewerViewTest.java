package com.ixretix.ecg.viewer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.ixretix.stubs.rest.CardiologyHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w1280dp-h800dp-land", sdk = 35)
public class EcgViewerViewTest {

    @Test
    public void drawsTheTwelveLeadsAndTheirPeaks() throws Exception {
        File file = new File("stubs/servers/data/cardiology/files/ekg_20261216_101530.json");
        String ecg = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        String peaks = CardiologyHandler.detectJson(ecg);
        EcgRecording rec = EcgJsonParser.parse(new StringReader(ecg), new StringReader(peaks));

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EcgViewerView viewer = new EcgViewerView(activity);
        activity.setContentView(viewer, new ViewGroup.LayoutParams(-1, -1));
        viewer.setRecordings(new EcgRecording[]{rec});
        viewer.setShowAnnotations(true);
        viewer.setZoom(2f);
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        assertTrue(hasColor(b, 0xFF20383E));
        assertTrue(hasColor(b, 0xFFE02636));
    }

    private static boolean hasColor(Bitmap b, int color) {
        for (int y = 0; y < b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++)
                if (b.getPixel(x, y) == color) return true;
        return false;
    }
}
