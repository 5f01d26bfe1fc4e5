/*
 * Shows and hides the play pages' control views: fading one view in or out, or switching a group
 * of them at once (hide, show, and reset, which brings a group back fully shown after fades).
 */
package playui;

import android.view.View;

import java.util.List;

public final class ControlViewUtils {

    private ControlViewUtils() {
    }

    public static void fadeIn(View view, long duration) {
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(1f).setDuration(duration).setListener(null).start();
    }

    /**
     * The view is gone once the fade ends.
     */
    public static void fadeOut(final View view, long duration) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            }
        }).start();
    }

    public static void hideViews(List<View> views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public static void showViews(List<View> views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void resetViews(List<View> views) {
        for (View view : views) {
            if (view != null) {
                view.animate().cancel();
                view.setAlpha(1f);
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
