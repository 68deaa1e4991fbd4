package com.ixretix.adis.services.cardiology.ecgviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.ixretix.adis.R;
import com.ixretix.adis.services.Await;
import com.ixretix.ecg.viewer.EcgViewerView;
import com.ixretix.stubs.rest.CardiologyHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land")
public class EkgViewerActivityTest {

    @Test
    public void drawsTheRecordingAndItsPeaks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the pair ListDialogEKG leaves in the call folder: the ECG file and the EcgNet answer
        String ecg = new String(Files.readAllBytes(new File("stubs/servers/data/cardiology/files/ekg_20261216_101530.json").toPath()), StandardCharsets.UTF_8);
        File ecgFile = new File(app.getFilesDir(), "ekg.json");
        File peaksFile = new File(app.getFilesDir(), "ekg_peaks.json");
        Files.write(ecgFile.toPath(), ecg.getBytes(StandardCharsets.UTF_8));
        Files.write(peaksFile.toPath(), CardiologyHandler.detectJson(ecg).getBytes(StandardCharsets.UTF_8));

        Intent intent = new Intent(app, EkgViewerActivity.class);
        intent.putExtra("titleText", "Кардиограмма");
        intent.putExtra("filesList", new String[]{ecgFile.getPath(), peaksFile.getPath()});
        intent.putExtra("tabsCount", 1);
        try (ActivityController<EkgViewerActivity> c = Robolectric.buildActivity(EkgViewerActivity.class, intent).setup()) {
            EkgViewerActivity activity = c.get();
            assertEquals("Кардиограмма", ((TextView) activity.findViewById(R.id.ecg_viewer_title)).getText().toString());
            Await.until("the recording loaded", () -> activity.recordings != null);
            assertTrue(hasColor(draw(activity), 0xFF20383E));   // the trace
            ((EcgViewerView) activity.findViewById(R.id.ecg_viewer_view)).setZoom(2f);   // the "+" button
            Await.until("the peaks drawn", () -> hasColor(draw(activity), 0xFFE02636));
        }
    }

    private static Bitmap draw(EkgViewerActivity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        return b;
    }

    private static boolean hasColor(Bitmap b, int color) {
        for (int y = 0; y < b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++)
                if (b.getPixel(x, y) == color) return true;
        return false;
    }
}
