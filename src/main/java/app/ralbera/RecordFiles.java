/*
 * Builds and parses the file paths used for local recordings and creates their directories.
 * createRecordPaths derives an .mp4 path and a matching .jpg path under the record path, then
 * makes their parent folders with makeDirs. getRecordFileName and getFileNameFromPath later cut
 * such a path back to the part after its fourth underscore. listRecordFiles returns that part for
 * each file found.
 */
package app.ralbera;

import android.os.Environment;

import com.mm.android.mobilecommon.utils.FileUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import session.AppManager;

public class RecordFiles {

    public static final String storageRoot = Environment.getExternalStorageDirectory().getPath();
    public static final String downloadTmpDir = storageRoot + "/LeChangeDownloadTmp/";

    /**
     * Strips ".mp4", splits on "_" and rejoins everything from the fifth part on. For example,
     * "T_dev_1_0_1X.mp4" gives "1X", and a name with fewer than five parts gives "".
     */
    public static String getFileNameFromPath(String path) {
        String name = "";

        name = path.replace(".mp4", "");

        String[] parts = name.split("_");
        StringBuffer sb = new StringBuffer();
        for (int i = 4; i < parts.length; i++)
            sb.append(parts[i] + "_");

        return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
    }

    public static String getRecordFileName(String path){
        // Assumes the path starts with the record path, because that prefix is removed by its
        // length, not by matching.
        return getFileNameFromPath(path.substring(AppManager.getFileProvider().getRecordPath().length()));
    }

    public static ArrayList<String> listRecordFiles(String dirPath, String ext) {
        ArrayList<String> filenames = new ArrayList<>();
        FileUtils.getFilePath(dirPath, filenames, ext);
        return toRecordFileNames(filenames);
    }

    public static ArrayList<String> toRecordFileNames(ArrayList<String> paths) {
        ArrayList<String> fileNames = new ArrayList<>();
        for (String name : paths) {
            fileNames.add(getRecordFileName(name));
        }
        return fileNames;
    }

    /**
     * Recursively creates each directory segment that is followed by "/" and leaves the last
     * segment as a file name, so "a/b/c.mp4" creates a and then a/b. One leading "/" is dropped
     * first. Returns false when there is no "/" or a mkdir fails.
     */
    public static boolean makeDirs(File parentDir, String dirs) {
        int index = dirs.indexOf("/");

        if (index == -1)
            return false;

        if (index == 0) {
            dirs = dirs.substring(index + 1, dirs.length());
            index = dirs.indexOf("/");
        }

        String dname = dirs.substring(0, index);

        File dir = parentDir == null ? new File(dname) : new File(parentDir.getPath() + "/" + dname);

        if (!dir.exists()) {
            if (!dir.mkdir())
                return false;
        }

        // Recurses only when another folder follows, so the file name or a trailing "/" ends the
        // walk.
        if (index < dirs.length() - 1 && dirs.indexOf("/", index + 1) != -1)
            return makeDirs(dir, dirs.substring(index + 1, dirs.length()));

        return true;
    }

    public static String[] createRecordPaths(String deviceId, String channelId, long time) {
        String[] results = new String[2];
        String prefix = "";
        Date start = new Date(time);
        Date start2 = new Date(time);

        DateFormat fullFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        DateFormat formatTL = new SimpleDateFormat("MMddHHmmss");
        // The tail is getYear() minus 114, padded to two digits, followed by month through second
        // from formatTL.
        prefix = String.format("%02d", start.getYear() - 114) + formatTL.format(start2);

        // The layout is: record path, full timestamp, device id, channel id, a literal 0, then the
        // channel id joined to the tail. getFileNameFromPath gets back that last part only when
        // the device and channel ids contain no "_".
        prefix = AppManager.getFileProvider().getRecordPath() + fullFormat.format(start) + "_" + deviceId + "_" + channelId + "_0_" + channelId + prefix;

        results[0] = prefix + ".mp4";
        results[1] = prefix + ".jpg";

        // Both paths share the same parent folders, so the second call only finds them already
        // existing.
        RecordFiles.makeDirs(null, results[0]);
        RecordFiles.makeDirs(null, results[1]);

        return results;
    }
}
