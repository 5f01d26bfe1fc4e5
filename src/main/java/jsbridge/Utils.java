/*
 * Small helpers of the H5 bridge: text made safe to sit inside a single-quoted script string,
 * and request codes for the permission prompts a page asks for.
 */
package jsbridge;

import android.app.Activity;

public class Utils {

    private static int nextRequestCode = 0x100;

    /**
     * Escapes backslashes, quotes and line breaks, so {"a":"it's"} can be placed between '...'.
     */
    public static String encodeForScript(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    /**
     * A fresh request code for each prompt, within the 16 bits a fragment request code may use.
     */
    public static synchronized int getRequestCode(Activity activity) {
        nextRequestCode = nextRequestCode >= 0xFFFF ? 0x100 : nextRequestCode + 1;
        return nextRequestCode;
    }
}
