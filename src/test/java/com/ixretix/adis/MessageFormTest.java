package com.ixretix.adis;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class MessageFormTest {

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsServerMessageAndTheNextOne() throws Exception {
        // as the service's start_MessageForm(errs, date.substring(6, 11)) opens it
        Intent it = new Intent(RuntimeEnvironment.getApplication(), MessageForm.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .putExtra("message", "Статус принят").putExtra("time", "12:30");
        ActivityController<MessageForm> c = Robolectric.buildActivity(MessageForm.class, it).setup();
        assertEquals("Статус принят", c.get().edit_message_text.getText());
        assertEquals("СООБЩЕНИЕ 12:30", c.get().edit_message_text.getTitle());
        ScreenCheck.save(c.get().getWindow().getDecorView(), "message_form");
        ScreenCheck.inWindow(c.get().getWindow().getDecorView(), new int[]{R.id.edit_message_text});
        ScreenCheck.readable(c.get().getWindow().getDecorView(), R.id.edit_message_text);

        c.newIntent(new Intent(it).putExtra("message", "ОТМЕНА ВЫЗОВА: 15").putExtra("time", "12:31"));
        assertEquals("ОТМЕНА ВЫЗОВА: 15", c.get().edit_message_text.getText());
    }
}
