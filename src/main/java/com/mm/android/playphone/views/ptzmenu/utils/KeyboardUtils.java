/*
 * Shows or hides the soft keyboard through InputMethodManager. showKeyboard makes the view
 * focusable and focuses it, asks for the input method with a SoftInputReceiver attached, and then
 * forces a toggle. If the reported result says the keyboard ended hidden, the receiver calls
 * hideKeyboard, which toggles it once more. Both methods return quietly on null input or when the
 * input method service is unavailable.
 */
package com.mm.android.playphone.views.ptzmenu.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    /**
     * Receives the asynchronous result of one showSoftInput request and holds the context only
     * until that first result arrives.
     */
    private static class SoftInputReceiver extends ResultReceiver {
        private Context context;

        public SoftInputReceiver(Context context) {
            // new Handler() binds to the calling thread's Looper, so showKeyboard must run on a
            // thread that has one, such as the main thread. The result is delivered on that same
            // thread.
            super(new Handler());
            this.context = context;
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);

            // The keyboard is hidden after the show request: toggle it once more
            if (resultCode == InputMethodManager.RESULT_HIDDEN ||
                    resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN) {
                KeyboardUtils.hideKeyboard(context);
            }
            // Dropping the context lets it be collected. A later result would pass null to
            // hideKeyboard, which then returns at once.
            context = null;
        }
    }

    private final static SparseArray<ViewTreeObserver.OnGlobalLayoutListener> globalLayoutListeners = new SparseArray<>();

    private static int listenerCount = 0;

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }

        Context context = view.getContext();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }

        // requestFocus fails on a view that is not focusable, so both focus flags are set first.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        inputMethodManager.showSoftInput(view, 0, new SoftInputReceiver(view.getContext()));
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }

    public static void hideKeyboard(Context activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        // This flips the current keyboard state rather than only hiding it.
        inputMethodManager.toggleSoftInput(0, 0);
    }
}
