package com.ixretix.adis.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.R;
import com.ixretix.adis.ScreenCheck;
import com.ixretix.adis.views.EditView;

import com.ixretix.adis.services.HospitalizationRules.HospitalizationRulesDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditDateDialogTest {

    /** The age of the birth date in ADIS form, then as the rules search sends it. */
    static String[] age(LocalDate birth) {
        String adis = EditDateDialog.vozr2(birth.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))).getADIS_DATA();
        return new String[]{adis, HospitalizationRulesDialog.formatAge(adis)};
    }

    @Test
    public void ageUnitFollowsTheAgeInDaysWeeksMonthsAndYears() {
        LocalDate today = LocalDate.now();
        assertEquals("д10", age(today.minusDays(10))[0]);
        assertEquals("10д", age(today.minusDays(10))[1]);
        assertEquals("н02", age(today.minusDays(20))[0]);
        assertEquals("2н", age(today.minusDays(20))[1]);
        assertEquals("м05", age(today.minusMonths(5))[0]);
        assertEquals("5м", age(today.minusMonths(5))[1]);
        assertEquals("45", age(today.minusYears(45))[0]);
        assertEquals("45", age(today.minusYears(45))[1]);
    }

    /** The input dialogs as the card's fields open them: value text readable, every control in the window. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void inputDialogsShowTheirValueReadably() throws Exception {
        Robolectric.buildActivity(LoadActiviti.class).setup();
        Activity card = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Dialog[] dialogs = {new EditDateDialog(card, "12.05.1970", 0, "ДАТА РОЖДЕНИЯ"),
                new EditTextDialog(card, 0, "96", InputType.TYPE_CLASS_NUMBER, "ЧСС"), new EditADDialog(card, "120", "80", "АД")};
        int[][] ids = {{R.id.edit_date_dialog_edit_text, R.id.edit_date_dialog_ok_btn, R.id.edit_date_dialog_close_btn},
                {R.id.edit_text_dialog_edit_text, R.id.edit_text_dialog_ok_btn, R.id.edit_text_dialog_close_btn},
                {R.id.edit_ad_dialog_edit_1, R.id.edit_ad_dialog_edit_2, R.id.edit_ad_dialog_ok_btn, R.id.edit_ad_dialog_close_btn}};
        for (int i = 0; i < dialogs.length; i++) {
            dialogs[i].show();
            ShadowLooper.idleMainLooper();
            View root = dialogs[i].getWindow().getDecorView();
            ScreenCheck.save(root, "input_dialog_" + i);
            ScreenCheck.inWindow(root, ids[i]);
            TextView value = root.findViewById(ids[i][0]).findViewById(R.id.value_view);
            assertTrue(value.getTextSize() >= 20);
        }
    }

    /** A birth date typed with a two-digit year comes back as typed, in the right century; a day the month lacks is refused. */
    @Test
    public void shortYearBirthDateKeepsItsDay() {
        Activity card = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> returned = new ArrayList<>();
        EditDateDialog dialog = new EditDateDialog(card, "", 1, "ДАТА РОЖДЕНИЯ");
        dialog.setEditDateDialogListener((date, age) -> returned.add(date));
        dialog.show();
        EditView field = dialog.findViewById(R.id.edit_date_dialog_edit_text);

        field.setText("31.02.15");
        dialog.findViewById(R.id.edit_date_dialog_ok_btn).performClick();
        assertTrue(returned.isEmpty());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.edit_date_dialog_error).getVisibility());

        field.setText("29.02.00");
        dialog.findViewById(R.id.edit_date_dialog_ok_btn).performClick();
        assertEquals(List.of("29.02.2000"), returned);
        assertFalse(dialog.isShowing());
    }
}
