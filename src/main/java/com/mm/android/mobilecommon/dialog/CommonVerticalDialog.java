/*
 * A confirm dialog whose buttons stand one above the other (positive on top, negative below),
 * for long button texts. which is 1 for positive, 0 for negative; every button closes the dialog
 * after its listener has run.
 */
package com.mm.android.mobilecommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog subclass with no window title bar; the nested Builder lays out its content and shows it
 * in one step.
 */
public class CommonVerticalDialog extends Dialog {

    public interface OnClickListener {
        void onClick(CommonVerticalDialog dialog, int which);
    }

    private CommonVerticalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {

        private final Context context;
        /**
         * Defaults to false, so a title set with setMessageTitle stays hidden until
         * showTitle(true) is also called.
         */
        private boolean showTitle;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder showTitle(boolean show) {
            this.showTitle = show;
            return this;
        }

        public Builder setMessageTitle(int titleId) {
            this.title = context.getString(titleId);
            return this;
        }

        public Builder setMessage(int messageId) {
            this.message = context.getString(messageId);
            return this;
        }

        public Builder setPositiveButton(int textId, OnClickListener listener) {
            this.positiveText = context.getString(textId);
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, OnClickListener listener) {
            this.negativeText = context.getString(textId);
            this.negativeListener = listener;
            return this;
        }

        /**
         * Builds a new view tree on every call, attaches it with CommonAlertDialog.applyWindow,
         * and shows the dialog.
         */
        public CommonVerticalDialog show() {
            final CommonVerticalDialog dialog = new CommonVerticalDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(CommonAlertDialog.dp(context, 12));
            root.setBackground(background);
            int padding = CommonAlertDialog.dp(context, 20);
            root.setPadding(padding, padding, padding, padding / 2);
            // Both conditions are needed: showTitle(true) without a title, or a title without
            // showTitle(true), adds no title row.
            if (showTitle && !TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                titleView.setTextColor(Color.BLACK);
                titleView.setGravity(Gravity.CENTER);
                root.addView(titleView);
            }
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setGravity(Gravity.CENTER);
            // Half the root padding goes above and below the message, so with padding at 20dp it
            // gets 10dp on each side.
            messageView.setPadding(0, padding / 2, 0, padding / 2);
            root.addView(messageView);
            // The order of these calls fixes the layout order in the vertical root, so the
            // positive button is placed above the negative one.
            addButton(dialog, root, positiveText, 0xFF1C6CF2, positiveListener, 1);
            addButton(dialog, root, negativeText, 0xFF666666, negativeListener, 0);
            CommonAlertDialog.applyWindow(dialog, root);
            dialog.show();
            return dialog;
        }

        /**
         * Adds nothing when text is null, meaning that button was never set. Otherwise it adds a
         * full-width row 48dp high, and the click passes the which value captured for this button.
         */
        private void addButton(final CommonVerticalDialog dialog, LinearLayout root, CharSequence text, int color,
                               final OnClickListener listener, final int which) {
            if (text == null) {
                return;
            }
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextColor(color);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setGravity(Gravity.CENTER);
            // The listener runs before dismiss, so it cannot keep the dialog open.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
                dialog.dismiss();
            });
            root.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonAlertDialog.dp(context, 48)));
        }
    }
}
