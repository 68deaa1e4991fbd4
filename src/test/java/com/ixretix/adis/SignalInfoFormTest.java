package com.ixretix.adis;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class SignalInfoFormTest {

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsBedFundAnswerAsList() throws Exception {
        // as the team screen's getMoBeb opens it: FHIR = answer data, TITLE = "<МО>. КОЕЧНЫЙ ФОНД"
        String fhir = "[{\"CODE\":\"ХИРУРГИЯ\",\"VALUE\":[{\"DISPLAY\":[\"Свободно : 4\"]}]},"
                + "{\"CODE\":\"ТЕРАПИЯ\",\"VALUE\":[{\"DISPLAY\":[\"Свободно : 2\"]}]}]";
        Intent it = new Intent(RuntimeEnvironment.getApplication(), SignalInfoForm.class)
                .putExtra("FHIR", fhir).putExtra("TITLE", "ГКБ №1. КОЕЧНЫЙ ФОНД");
        SignalInfoForm form = Robolectric.buildActivity(SignalInfoForm.class, it).setup().get();
        assertEquals("ГКБ №1. КОЕЧНЫЙ ФОНД", ((TextView) form.findViewById(R.id.signalInfoForm_title)).getText().toString());
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.listSignalInfoForm)).getAdapter().getItemCount());
        ScreenCheck.save(form.getWindow().getDecorView(), "signal_info_form");
        ScreenCheck.readable(form.getWindow().getDecorView(), R.id.signal_info_list_sub_item2); // the free beds
    }
}
