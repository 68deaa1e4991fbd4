package ru.ZalteVio.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimePatternParserTest {
    private static final String DATE_TIME = "%Y-%M-%DT%h:%m:%s%z";

    private static TimeValueBuilder parse(String pattern, String text) {
        TimeValueBuilder builder = new TimeValueBuilder();
        new TimePatternParser(builder, pattern, text).parse();
        return builder;
    }

    @Test
    public void parsesFieldsFractionAndZone() {
        TimeValueBuilder b = parse(DATE_TIME, "2024-02-29T13:45:30.25-05:30");
        assertEquals(2024, b.year);
        assertEquals(2, b.month);
        assertEquals(29, b.day);
        assertEquals(13, b.hour);
        assertEquals(45, b.minute);
        assertEquals(30, b.second);
        assertEquals(new BigDecimal(".25"), b.fractionalSecond);
        assertEquals(Integer.valueOf(-330), b.timezone);

        assertEquals(Integer.valueOf(0), parse(DATE_TIME, "2023-12-31T23:59:59Z").timezone);
        assertNull(parse(DATE_TIME, "2023-12-31T23:59:59").timezone);

        for (String bad : new String[]{"2023-02-29T10:00:00", "2024-02-29T10:00:00Zx", "24-01-01T10:00:00"}) {
            try {
                parse(DATE_TIME, bad);
                fail(bad);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
