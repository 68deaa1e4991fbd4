package com.ixretix.adis.dialogs;

import static org.junit.Assert.assertEquals;

import com.ixretix.adis.services.HospitalizationRules.HospitalizationRulesDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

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
}
