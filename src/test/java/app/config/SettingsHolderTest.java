package app.config;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The settings holder keeps the record settings it hands out, so a change made to them is there
// on the next read.
public class SettingsHolderTest {

    @Test
    public void enabledRecordSettingsStayEnabled() {
        SettingsHolder holder = new SettingsHolder();
        holder.getRecordSettings().setEnabled(true);
        assertTrue(holder.getRecordSettings().isEnabled());
    }
}
