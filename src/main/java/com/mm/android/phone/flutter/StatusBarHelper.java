/*
 * Sets the colour of the status bar icons of a page: darkMode true gives dark icons (for a light
 * page), false light icons. Android 6 and later only; earlier versions keep their light icons.
 */
package com.mm.android.phone.flutter;

import android.app.Activity;
import android.os.Build;
import android.view.View;

final class StatusBarHelper {

    private StatusBarHelper() {
    }

    static void applyStatusBarMode(Activity activity, boolean darkMode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (darkMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
