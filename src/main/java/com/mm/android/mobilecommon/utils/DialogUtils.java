/*
 * One progress dialog for pop-up windows that have no base screen to show one: a spinner with
 * the message over the activity, until hideProgressDialogFragment closes it.
 */
package com.mm.android.mobilecommon.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class DialogUtils {

    private static WeakReference<Dialog> progressDialog = new WeakReference<>(null);

    private DialogUtils() {
    }

    public static void showProgressDialog(Activity activity, String message, boolean cancelable) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        hideProgressDialogFragment();
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = UIUtils.dp2px(activity, 16f);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(message);
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.show();
        progressDialog = new WeakReference<>(dialog);
    }

    public static void hideProgressDialogFragment() {
        Dialog dialog = progressDialog.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        progressDialog = new WeakReference<>(null);
    }
}
