package app.resources4;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The id tables and the linked resources agree: a string read through its table id is the string.
@RunWith(RobolectricTestRunner.class)
public class StringIdsTest {
    @Test
    public void tableIdReadsTheLinkedString() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("CCTV", context.getString(StringIds.app_name));
    }
}
