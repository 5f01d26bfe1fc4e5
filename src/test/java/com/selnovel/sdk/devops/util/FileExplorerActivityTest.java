/*
 * Robolectric tests of the file explorer and the log detail page, run against real files under the
 * app's files dir. writeLog puts a two-line file in files/logs. rows forces a layout so the
 * RecyclerView creates its row views, and row picks the row whose tag equals a given File. The
 * tests open the explorer at its default root or at a folder passed as KEY_TARGET_DIR. They then
 * drive taps, long-press menu items and dialogs, and check the files on disk, the row labels and
 * the activity's currentDir field.
 */
package com.selnovel.sdk.devops.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.BaseApp;
import com.selnovel.sdk.devops.log.display.detail.LogDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import app.ids.ViewIds;

// Tools: the file explorer walks from the app's internal root to its log folder, a tapped log
// opens in the log detail page, which shows the file's lines; a long press renames a file.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class FileExplorerActivityTest {

    /**
     * Creates files/logs if needed and writes the two lines, replacing any earlier file of that
     * name.
     */
    private static File writeLog(String name) throws Exception {
        File logs = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs");
        logs.mkdirs();
        File log = new File(logs, name);
        try (FileWriter writer = new FileWriter(log)) {
            writer.write("first line\nsecond line\n");
        }
        return log;
    }

    /**
     * The main looper is idled first so posted adapter updates are applied. An exact 1080 by 5000
     * measure and layout then makes the RecyclerView create child views. Only laid-out children
     * are returned, so items below 5000 px would be missing.
     */
    private static List<View> rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Rows are matched by tag. The tests rely on the adapter tagging each row with its File. If no
     * row matches, an AssertionError names the file.
     */
    private static View row(RecyclerView list, File file) {
        for (View row : rows(list)) {
            if (file.equals(row.getTag())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + file);
    }

    @Test
    public void tappedLogOpensInTheDetailPageWithItsLines() throws Exception {
        File log = writeLog("app.txt");
        // With no extras the explorer opens at its default root. The walk clicks the parent of the
        // files dir, then files, then logs, then the log.
        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);

        File files = log.getParentFile().getParentFile();
        row(list, files.getParentFile()).performClick();
        row(list, files).performClick();
        row(list, log.getParentFile()).performClick();
        TextView name = row(list, log).findViewById(ViewIds.tvFileName);
        // The label is the file name followed by an opening parenthesis, so only that prefix is
        // checked.
        assertTrue(name.getText().toString(), name.getText().toString().startsWith("app.txt("));
        row(list, log).performClick();

        // Tapping a file starts an activity and does not open it in place. The recorded intent
        // shows the target is LogDetailActivity.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(LogDetailActivity.class.getName(), opened.getComponent().getClassName());

        LogDetailActivity detail = Robolectric.buildActivity(LogDetailActivity.class, opened).setup().get();
        RecyclerView lines = null;
        // The detail page fills its list asynchronously, so it polls up to 100 times at 20 ms
        // until the list has an adapter.
        for (int i = 0; i < 100 && (lines == null || lines.getAdapter() == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            lines = detail.findViewById(ViewIds.recyclerView);
        }
        assertNotNull(lines.getAdapter());
        List<String> shown = new ArrayList<>();
        for (View row : rows(lines)) {
            shown.add(((TextView) row.findViewById(ViewIds.text)).getText().toString());
        }
        // Exactly the file's two lines are shown, in order, one row each.
        assertEquals("[first line, second line]", shown.toString());
    }

    @Test
    public void longPressRenamesTheFile() throws Exception {
        File log = writeLog("old.txt");
        File renamed = new File(log.getParentFile(), "new.txt");
        // Removes any new.txt left over, so the exists() check proves the rename made it.
        renamed.delete();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileExplorerActivity.class)
                .putExtra("KEY_TARGET_DIR", log.getParentFile());
        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);

        row(list, log).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(menu).clickOnItem(1); // 重命名
        AlertDialog rename = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The rename dialog's custom view is the EditText that holds the new name.
        EditText input = (EditText) shadowOf(rename).getView();
        input.setText("new.txt");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The idle lets the list refresh, so the row found afterwards carries the new name.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(renamed.exists());
        TextView name = row(list, renamed).findViewById(ViewIds.tvFileName);
        assertTrue(name.getText().toString(), name.getText().toString().startsWith("new.txt("));
    }

    @Test
    public void tappingAFileWhileThePickerBarShowsDoesNotCrash() throws Exception {
        File log = writeLog("app.txt");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileExplorerActivity.class)
                .putExtra("KEY_TARGET_DIR", log.getParentFile());
        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);

        row(list, log).performLongClick();
        // Menu item 2 starts choosing a target folder for a copy.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2); // 复制到其他目录
        // A tap on a file in this mode is handled as moving into it. The test requires only that
        // nothing throws, that currentDir becomes the file and that no rows show.
        row(list, log).performClick();

        assertEquals(log, activity.currentDir);
        assertEquals(0, rows(list).size());
    }

    @Test
    public void aFolderCopiesIntoASiblingWhoseNameStartsWithItsName() throws Exception {
        File log = writeLog("app.txt");
        File logs = log.getParentFile();
        File files = logs.getParentFile();
        File logsOld = new File(files, "logs_old");
        logsOld.mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileExplorerActivity.class)
                .putExtra("KEY_TARGET_DIR", files);
        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);

        row(list, logs).performLongClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2); // 复制到其他目录
        // logs_old starts with the name of the folder being copied. Picking it, pressing the
        // confirm-folder button and then the dialog's positive button copies logs inside it.
        row(list, logsOld).performClick();
        activity.findViewById(ViewIds.btnConfirmSelectDir).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(new File(logsOld, "logs/app.txt").isFile());
        TextView name = row(list, new File(logsOld, "logs")).findViewById(ViewIds.tvFileName);
        // The copied folder's label is its name followed by (1).
        assertEquals("logs(1)", name.getText().toString());
    }

    @Test
    public void backWhileTheKeywordHidesEveryEntryGoesUpOneLevel() throws Exception {
        File log = writeLog("app.txt");
        File logs = log.getParentFile();
        File files = logs.getParentFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileExplorerActivity.class)
                .putExtra("KEY_TARGET_DIR", files);
        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);

        row(list, logs).performClick();
        ((EditText) activity.findViewById(ViewIds.etKeyword)).setText("zzz");
        assertEquals(0, rows(list).size());
        // Back must go up from logs to files and must not finish the activity, even with no rows
        // shown.
        activity.onBackPressed();

        assertFalse(activity.isFinishing());
        assertEquals(files, activity.currentDir);
    }
}
