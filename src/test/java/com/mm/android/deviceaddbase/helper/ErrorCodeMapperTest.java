/*
 * Checks ErrorCodeMapper.getErrorMessage against the string table: one code maps to its password
 * text, a second code gives the same text as 101, an unmapped code gets the connection-failure
 * text, and a null context gives an empty string.
 */
package com.mm.android.deviceaddbase.helper;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The mapper reads its texts through the string table's ids, so a moved id fails these.
@RunWith(RobolectricTestRunner.class)
public class ErrorCodeMapperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void mapsAWrongPasswordToItsText() {
        assertEquals("Video password error", ErrorCodeMapper.getErrorMessage(-2147483548, context));
    }

    @Test
    public void sharedCodesAndUnknownCodesFallThrough() {
        assertEquals(ErrorCodeMapper.getErrorMessage(101, context), ErrorCodeMapper.getErrorMessage(-2147483547, context));
        assertEquals("Connection failed", ErrorCodeMapper.getErrorMessage(12345, context));
        // With no context there is no string table to read, so the result is empty, even for a
        // code that maps to text.
        assertEquals("", ErrorCodeMapper.getErrorMessage(101, null));
    }
}
