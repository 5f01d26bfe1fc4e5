/*
 * The screen size of the device in pixels, as the micro apps are told it.
 */
package ec;

import android.content.Context;

public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
