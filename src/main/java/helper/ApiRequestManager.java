/*
 * The screen metrics the web pages are scaled by: adaptScreen reads the activity's display
 * density, which density then holds.
 */
package helper;

import android.app.Activity;

public class ApiRequestManager {

    public static float density = 1f;

    private ApiRequestManager() {
    }

    public static void adaptScreen(Activity activity) {
        density = activity.getResources().getDisplayMetrics().density;
    }
}
