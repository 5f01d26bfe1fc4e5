/*
 * Shows a short tip over the current screen, such as the notice that the login has expired. The
 * tip is a toast of the given duration (0 short, 1 long); every style ("normal" and the others)
 * and the dismiss flag show the same plain tip.
 */
package common;

import android.app.Activity;

import com.galtedex.core.utils.ToastUtils;

public class TipHelper {

    public static void show(Activity activity, String message, int duration, String style, boolean dismissOnTouch) {
        ToastUtils.showToastWithDuration(activity, message, duration);
    }
}
