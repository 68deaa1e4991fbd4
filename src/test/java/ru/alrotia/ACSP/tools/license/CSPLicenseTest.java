package ru.alrotia.ACSP.tools.license;

import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CSPLicenseTest {
    @Test
    public void checkRefusesWithoutTheLicenceLibrary() {
        try {
            CSPLicense.load("/nonexistent", true);
            fail("licence library loaded");
        } catch (UnsatisfiedLinkError expected) {
        }
        try {
            CSPLicense.check(false, "\\\\.\\Aktiv Rutoken\\cont", new long[1], new int[1], new int[1]);
            fail("licence checked without the library");
        } catch (UnsatisfiedLinkError expected) {
        }
    }
}
