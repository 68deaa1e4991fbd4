package com.ixretix.adis.services.cardiology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.ScreenCheck;
import com.ixretix.adis.services.Await;
import com.ixretix.adis.services.cardiology.ecgviewer.EkgViewerActivity;
import com.ixretix.stubs.rest.CardiologyHandler;
import com.ixretix.stubs.rest.RestStubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class ListDialogHisrtoryEKGTest {

    @After
    public void resetConf() {
        MyApplication.dc = null;
        LoadActiviti.screen_width = 0;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void comparesTheEcgsOfOneCallOfThePatientAndCleansUp() throws Exception {
        try (RestStubServer server = new RestStubServer()) {
            CardiologyHandler cardio = CardiologyHandler.registerOn(server, ListDialogEKGTest.DATA);
            MyApplication.dc = ListDialogEKGTest.cardiologyConf(server);
            Application app = RuntimeEnvironment.getApplication();
            LoadActiviti.screen_width = 1280; // as LoadActiviti.onStart leaves it
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            File ekgFolder = new File(app.getCacheDir(), "ekg");

            ListDialogHisrtoryEKG dialog = new ListDialogHisrtoryEKG(host, "История ЭКГ пациента", "Иванов", "Иван", "Иванович", "1958-03-14", ekgFolder.getPath());
            dialog.setListDialogHistoryEKGListener((item, type) -> { });
            dialog.show();

            RecyclerView calls = dialog.findViewById(R.id.list_dialog_history_recycle);
            Await.until("the patient's calls listed", () -> calls.getAdapter() != null && calls.getAdapter().getItemCount() == 1 && calls.getChildCount() == 1);
            ScreenCheck.save(dialog.getWindow().getDecorView(), "list_history_ekg_dialog");
            ScreenCheck.inWindow(dialog.getWindow().getDecorView(), new int[]{R.id.list_dialog_history_ekg_title,
                    R.id.list_dialog_history_ekg_compare_btn, R.id.list_dialog_history_ekg_close_btn, R.id.list_dialog_history_recycle},
                    "История ЭКГ пациента", null, "Закрыть");
            assertNotNull(((ImageButton) dialog.findViewById(R.id.list_dialog_history_ekg_compare_btn)).getDrawable());
            calls.getChildAt(0).findViewById(R.id.ekg_history_list_item_comapre_btn).performClick();

            Await.until("the viewer opened", () -> shadowOf(host).peekNextStartedActivity() != null);
            Intent viewer = shadowOf(host).getNextStartedActivity();
            assertEquals(EkgViewerActivity.class.getName(), viewer.getComponent().getClassName());
            assertEquals(2, viewer.getIntExtra("tabsCount", 0));
            String[] files = viewer.getStringArrayExtra("filesList");
            assertEquals(4, files.length);
            for (String f : files) assertTrue(f, new File(f).length() > 0);
            assertEquals(2, cardio.ecgNetRequests.size());

            // closing the dialog removes what it downloaded
            dialog.findViewById(R.id.list_dialog_history_ekg_close_btn).performClick();
            for (String f : files) assertFalse(f, new File(f).exists());
        }
    }
}
