package com.ixretix.adis.Tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XMLReaderTest {

    /** An empty reply cannot be parsed: the list, element and attribute readers give their empty values instead of throwing. */
    @Test
    public void anUnreadableReplyReadsAsEmpty() {
        XMLReader reader = new XMLReader("");

        assertTrue(reader.getArrayValueByTag("HOSP").isEmpty());
        assertFalse(reader.getBoolAtribut("SERVICES", "HOSPITALIZATION", "ACTIVE"));
        assertEquals("", reader.getStringAtribut("SERVICES", "HOSPITALIZATION", "MSG"));
    }
}
