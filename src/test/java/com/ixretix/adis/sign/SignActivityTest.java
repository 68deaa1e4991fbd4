package com.ixretix.adis.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.ScreenCheck;
import com.ixretix.adis.services.Await;
import com.ixretix.adis.views.EditView;
import com.ixretix.stubs.token.SoftHsmToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

import ru.ralvitor.rtpcscbridge.RtPcscBridge;
import ru.ralvitor.rttransport.RtTransport;
import ru.ralvitor.rttransport.TokenInterface;

@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

    /** The JCA providers are JVM-wide, and this test runs in a sandbox (native graphics) of its own: it registers
     *  and removes its own, so no other sandbox's provider classes meet it or outlive it. */
    @Before
    @After
    public void ownProviders() {
        java.security.Security.removeProvider("JCSP");
        java.security.Security.removeProvider("RevCheck");
    }

    /** J7 under the CSP licence: token in the reader → its certificate listed → PIN → the provider refuses to sign
     *  (no valid licence), and the activity ends on its own failure path: code -1, no value, no signature file.
     *  The certificate list lies inside the window. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tokenSigningIsRefusedWithoutCspLicence() throws Exception {
        SoftHsmToken token = SoftHsmToken.create("ADIS", "1234", "Иванов И.И.", "Иванов", "Иван Иванович");
        File doc = new File(MyApplication.FOLDER_CALLS, "semd_1_2.xml");
        Files.write(doc.toPath(), "<ClinicalDocument>вызов</ClinicalDocument>".getBytes("UTF-8"));

        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SignActivity.class)
                .putExtra("file_name", doc.getAbsolutePath()).putExtra("type", "semd");
        ActivityController<SignActivity> controller = Robolectric.buildActivity(SignActivity.class, intent).setup();
        SignActivity activity = controller.get();
        RtTransport.PcscReader reader = RtPcscBridge.getTransport().insertToken("Aktiv Rutoken ECP 00 00", TokenInterface.USB);
        try {
            RecyclerView list = activity.findViewById(R.id.signesList);
            Await.until("the token's certificate in the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            ScreenCheck.save(activity.getWindow().getDecorView(), "sign_layout");
            ScreenCheck.inWindow(activity.getWindow().getDecorView(), new int[]{R.id.infoTV, R.id.signActivityExit, R.id.signesList},
                    "ВЫБЕРИТЕ СЕРТИФИКАТ", "Выход");
            View row = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.my_text_view);
            assertTrue(((android.widget.TextView) row).getText().toString().contains("ФИО: Иванов Иван Иванович"));
            row.performClick();

            Dialog pin = ShadowDialog.getLatestDialog();
            ((EditView) pin.findViewById(R.id.edit_text_dialog_edit_text)).setText(token.pin);
            pin.findViewById(R.id.edit_text_dialog_ok_btn).performClick();

            Await.until("the signing result", activity::isFinishing);
            Intent result = org.robolectric.Shadows.shadowOf(activity).getResultIntent();
            assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
            assertEquals(-1, result.getIntExtra("code", 0));
            assertEquals("", result.getStringExtra("value"));
            assertFalse(new File(doc.getAbsolutePath() + MyApplication.SIGNATURE_SUFFIX).exists());
            assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("Ошибка при подписании2")
                    && l.msg.contains("CSP licence is not valid: signing is refused")));
        } finally {
            RtPcscBridge.getTransport().removeToken(reader);
            controller.pause().stop().destroy();
        }
    }
}
