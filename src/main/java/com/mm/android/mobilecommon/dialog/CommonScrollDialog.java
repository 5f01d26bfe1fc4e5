/*
 * A dialog with a title, a scrollable message (setMgs) and two buttons: the cancel text closes
 * it, the confirm button (getRtvConfirm, which callers may hide) reports onForceArm and closes it.
 */
package com.mm.android.mobilecommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The whole view is built in the constructor, so the dialog can be shown right after construction;
 * the message and confirm views are kept in fields so the later setters can reach them.
 */
public class CommonScrollDialog extends Dialog {

    public interface OnForceArmListener {
        void onForceArm();
    }

    private final TextView messageView;
    private final TextView confirmView;
    /**
     * Read only when confirm is clicked, so it can be set at any time before that; while it is
     * null, confirm just dismisses.
     */
    private OnForceArmListener forceArmListener;

    public CommonScrollDialog(Context context, String title, String cancelText, String confirmText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = CommonAlertDialog.dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(CommonAlertDialog.dp(context, 12));
        root.setBackground(background);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, padding, padding, 0);
        root.addView(titleView);
        ScrollView scrollView = new ScrollView(context);
        messageView = new TextView(context);
        messageView.setPadding(padding, padding, padding, padding);
        scrollView.addView(messageView);
        // The scroll area has a fixed height of 240dp whatever the message length; longer text
        // scrolls inside it, and shorter text leaves empty space below.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonAlertDialog.dp(context, 240)));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelView = new TextView(context);
        cancelView.setText(cancelText);
        cancelView.setGravity(Gravity.CENTER);
        // Cancel has no listener and only dismisses.
        cancelView.setOnClickListener(v -> dismiss());
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, CommonAlertDialog.dp(context, 48), 1));
        confirmView = new TextView(context);
        confirmView.setText(confirmText);
        confirmView.setTextColor(0xFF1C6CF2);
        confirmView.setGravity(Gravity.CENTER);
        // onForceArm runs before dismiss, and dismiss runs whether or not a listener is set.
        confirmView.setOnClickListener(v -> {
            if (forceArmListener != null) {
                forceArmListener.onForceArm();
            }
            dismiss();
        });
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, CommonAlertDialog.dp(context, 48), 1));
        root.addView(buttons);
        CommonAlertDialog.applyWindow(this, root);
    }

    /** One message a line. */
    public void setMgs(java.util.List<String> messages) {
        // Joins the entries with newlines, for example ["a", "b"] becomes "a\nb", and replaces any
        // earlier text; an empty list gives an empty message.
        messageView.setText(android.text.TextUtils.join("\n", messages));
    }

    /**
     * Hands out the live confirm view so callers can change its text or visibility; its click
     * handler stays attached.
     */
    public TextView getRtvConfirm() {
        return confirmView;
    }

    public void setOnForceArmListener(OnForceArmListener listener) {
        this.forceArmListener = listener;
    }
}
