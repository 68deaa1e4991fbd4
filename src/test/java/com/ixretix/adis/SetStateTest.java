package com.ixretix.adis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class SetStateTest {

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void statusButtonQueuesStateAndRequestButtonOpensStateResult() throws Exception {
        BoundService bound = new BoundService();
        // team_form.StartSetState: startActivity(new Intent(this, SetState.class))
        ActivityController<SetState> c = Robolectric.buildActivity(SetState.class).setup();
        BoundService.idle();
        SetState form = c.get();
        ScreenCheck.save(form.getWindow().getDecorView(), "set_state");
        // each status reads whole, not broken mid-word (Госпитализация is hidden while the hospital service is off)
        ScreenCheck.inWindow(form.getWindow().getDecorView(), new int[]{R.id.close_btn_setState, R.id.btn_free, R.id.btn_goto,
                R.id.btn_inhosp, R.id.btn_tohome, R.id.btn_welcome});

        form.findViewById(R.id.btn_goto).performClick();
        assertEquals("10201", bound.lastType());
        assertTrue(bound.lastBody().contains("<SOST>11</SOST>"));
        assertTrue(form.isFinishing());

        SetState form2 = Robolectric.buildActivity(SetState.class).setup().get();
        BoundService.idle();
        form2.findViewById(R.id.btn_need_benz).performClick();
        Intent next = shadowOf(form2).getNextStartedActivity();
        assertEquals(StateResult.class.getName(), next.getComponent().getClassName());
        assertEquals(45, next.getIntExtra("state", 0));
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void stateResultSendsStateWithComment() throws Exception {
        BoundService bound = new BoundService();
        // ButtonTab2.state_onclic2: new Intent(getContext(), StateResult.class).putExtra("state", 47)
        Intent it = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StateResult.class).putExtra("state", 47);
        StateResult form = Robolectric.buildActivity(StateResult.class, it).setup().get();
        ScreenCheck.save(form.getWindow().getDecorView(), "state_result");
        ScreenCheck.inWindow(form.getWindow().getDecorView(), new int[]{R.id.button9, R.id.state_result_text}, "ОТПРАВИТЬ");
        ScreenCheck.readable(form.getWindow().getDecorView(), R.id.state_result_text);
        BoundService.idle();
        form.state_result_text.setText("пробито колесо");
        form.findViewById(R.id.button9).performClick();
        assertEquals("10201", bound.lastType());
        assertTrue(bound.lastBody().contains("<SOST>47</SOST>"));
        assertTrue(bound.lastBody().contains("<COMM>пробито колесо</COMM>"));
        assertTrue(form.isFinishing());
    }
}
