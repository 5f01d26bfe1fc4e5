/*
 * Keeps a per-user preferences file that records whether the phone id has been sent. init must run
 * first. It renames an older preferences file to the current user id, carries its last token over,
 * and then opens the file. Until init has run, the setter does nothing and the getter reports
 * false.
 */
package app.ralbera;

import android.content.Context;
import android.content.SharedPreferences;

import com.mm.android.mobilecommon.utils.FileUtils;

import java.io.File;

import session.AppManager;

public class PhoneIdPrefs {
    /**
     * Replaced by the user id in renamePrefs before any file is opened under this name.
     */
    private static String prefsName = "Ralbera";

    private static SharedPreferences prefs;


    /**
     * Moves the preferences stored under the given old name to the current user's file and opens it.
     *
     * @param idFormat
     *            name of the previous preferences file
     * @param context
     */
    public static void init(String idFormat, Context context) {
        // The rename must happen before getSharedPreferences so the file is opened under the new
        // name. The token copy needs ServiceAddressPrefs.init to have run first; otherwise it
        // reads "" and stores nothing.
        renamePrefs(String.valueOf(AppManager.getUserProvider().getUserId()), idFormat, context);
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    private static void renamePrefs(String newName, String oldName, Context context) {
        prefsName = newName;
        // Both paths are built under shared_prefs in the parent of the cache directory, one XML
        // file per name.
        String oldPrefsPath = context.getCacheDir().getParentFile().getPath() + File.separator + "shared_prefs"
                + File.separator + oldName + ".xml";
        String newPrefsPath = context.getCacheDir().getParentFile().getPath() + File.separator + "shared_prefs"
                + File.separator + newName + ".xml";
        FileUtils.renameFile(new File(oldPrefsPath), new File(newPrefsPath));
        ServiceAddressPrefs.saveLastToken(newName, ServiceAddressPrefs.getLastToken(oldName));
    }


    public static void setPhoneIdSent(boolean isSend) {
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("isPhoneIDSend", isSend);
        // apply writes asynchronously, so the call returns before the flag reaches disk.
        edit.apply();
    }

    public static boolean isPhoneIdSent() {
        if (prefs == null) {
            return false;
        }
        return prefs.getBoolean("isPhoneIDSend", false);
    }
}
