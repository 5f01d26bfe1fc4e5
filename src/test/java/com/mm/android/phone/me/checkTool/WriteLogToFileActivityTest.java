/*
 * Seeds the log folder with one file, taps the write-log button and checks the export. The button
 * must end disabled, the path label must start with the export root, and the file copied under the
 * shown path must hold the seeded text.
 */
package com.mm.android.phone.me.checkTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.BaseApp;
import com.mm.android.mobilecommon.utils.LogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import app.ids.ViewIds;

// Tools: tapping "write log" copies the log folder into a new export folder, shows where it
// went and disables the button.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class WriteLogToFileActivityTest {

    @Test
    public void tapExportsTheLogsAndShowsTheExportPath() throws Exception {
        File logs = new File(LogUtil.SAVE_LOGS_FILE_PATH);
        // mkdirs returns false when the folder already exists, so isDirectory covers a folder left
        // by an earlier run.
        assertTrue(logs.mkdirs() || logs.isDirectory());
        try (FileWriter writer = new FileWriter(new File(logs, "app.log"))) {
            writer.write("line 1");
        }

        WriteLogToFileActivity activity = Robolectric.buildActivity(WriteLogToFileActivity.class).setup().get();
        TextView button = activity.findViewById(ViewIds.write_log);
        TextView pathView = activity.findViewById(ViewIds.log_path);
        button.performClick();
        // The button turning disabled marks the end of the export; polling stops there or after
        // about 5 seconds.
        for (int i = 0; i < 100 && button.isEnabled(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(button.isEnabled());
        String shown = pathView.getText().toString();
        // Only the prefix of the shown path is fixed, because the export goes into a further
        // folder under the root; the message argument prints the actual text if the check fails.
        assertTrue(shown, shown.startsWith("log export path: " + LogUtil.EXPORT_LOGS_FILE_PATH));
        // Stripping the label prefix leaves the export folder, which must contain app.log with the
        // seeded content.
        File exported = new File(shown.substring("log export path: ".length()), "app.log");
        assertEquals("line 1", new String(Files.readAllBytes(exported.toPath())));
    }
}
