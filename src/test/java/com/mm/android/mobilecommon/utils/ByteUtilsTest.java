package com.mm.android.mobilecommon.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Data amounts as the SIM traffic rows show them: megabytes with at most two decimals, trailing
// zeros and a bare point dropped.
public class ByteUtilsTest {

    @Test
    public void bytesShowAsMegabytes() {
        assertEquals("1.5M", ByteUtils.byteToMB(1572864L));
        assertEquals("2M", ByteUtils.byteToMB(2L * 1024 * 1024));
        assertEquals("0.01M", ByteUtils.byteToMB(10486L));
        assertEquals("0M", ByteUtils.byteToMB(0L));
    }
}
