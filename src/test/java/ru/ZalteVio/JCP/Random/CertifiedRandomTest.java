package ru.ZalteVio.JCP.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CertifiedRandomTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void seededGeneratorPassesItsStatisticsAndStoresSeed() throws Exception {
        System.setProperty("ru.ZalteVio.JCP.Random.dir", folder.getRoot().getPath());
        CertifiedRandom random = new CertifiedRandom(new CPRandom(null)) {
            @Override
            protected RandomInterface getSourceRandom() {
                return this;
            }
        };
        assertTrue(random.isReady());
        // bit 8: seeded from an outside source
        assertEquals(8, random.getRandomState() & 8);

        byte[] first = new byte[3000];
        random.makeRandom(first, 0, first.length);
        int[] words = new int[256];
        random.makeRandom(words, 0, words.length);
        assertTrue(CertifiedRandom.testStatRawBuf(words));
        assertTrue(CertifiedRandom.getPRSGStatistics(random));
        assertFalse(CertifiedRandom.testStatRawBuf(new int[256]));

        // reseeding by a caller's seed changes the output and writes the seed file
        byte[] second = new byte[3000];
        random.setRandomSeed(new byte[]{1, 2, 3});
        random.makeRandom(second, 0, second.length);
        assertFalse(Arrays.equals(first, second));
        assertTrue(new java.io.File(folder.getRoot(), "random.seed").length() > 44);
    }
}
