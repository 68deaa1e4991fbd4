package com.ixretix.adis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.ixretix.adis.views.EditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class SendMessageFormTest {

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void typedMessageGoesToDispatcher() throws Exception {
        BoundService bound = new BoundService();
        // extras as the team screen passes them to its chat
        Intent it = new Intent(RuntimeEnvironment.getApplication(), SendMessageForm.class)
                .putExtra("SMPB", "ССМП").putExtra("NUMB", "101").putExtra("username", "777");
        Robolectric.buildActivity(SendMessageForm.class, it).setup();
        BoundService.idle();

        Dialog input = ShadowDialog.getLatestDialog();      // opened by onStart
        ScreenCheck.save(input.getWindow().getDecorView(), "send_message_dialog");
        ScreenCheck.inWindow(input.getWindow().getDecorView(), new int[]{R.id.send_message_dialog_edit_text,
                R.id.send_message_dialog_komu, R.id.send_message_dialog_ok_btn});
        ScreenCheck.readable(input.getWindow().getDecorView(), R.id.send_message_dialog_edit_text, R.id.send_message_dialog_komu);
        ((EditView) input.findViewById(R.id.send_message_dialog_edit_text)).setText("ГДЕ ВЫЗОВ?");
        input.findViewById(R.id.send_message_dialog_ok_btn).performClick();

        assertEquals("10401", bound.lastType());
        String body = bound.lastBody();
        assertTrue(body.contains("<NUMB>101</NUMB>"));
        assertTrue(body.contains("<ADTR></ADTR>") || body.contains("<ADTR />"));
        assertTrue(body.contains("<COMM>ГДЕ ВЫЗОВ?</COMM>"));
    }
}
