/*
 * The app's confirm dialog: an optional title, a message and up to two buttons (negative left,
 * positive right), built with CommonAlertDialog.Builder. A button's listener gets the dialog and
 * which (0 negative, 1 positive) and decides itself whether the dialog closes; a button set
 * without a listener just closes it.
 */
package com.mm.android.mobilecommon.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The dialog's content is built in code, not from a layout resource. The constructor is protected,
 * so outside subclasses instances come from Builder, and the package-visible static helpers can be
 * called by other classes in this package.
 */
public class CommonAlertDialog extends Dialog {

    public static final int BUTTON_NEGATIVE = 0;
    public static final int BUTTON_POSITIVE = 1;

    /**
     * The listener receives the dialog so it can dismiss it; Builder.onButton calls the listener
     * in place of dismiss, never both.
     */
    public interface OnClickListener {
        void onClick(CommonAlertDialog dialog, int which);
    }

    /**
     * The same callback under the name some screens use.
     */
    public interface OnDialogButtonClickListener extends OnClickListener {
    }

    protected CommonAlertDialog(Context context) {
        super(context);
        // This runs in the constructor, before applyWindow calls setContentView, because Android
        // throws if a window feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Converts dp to pixels by screen density and truncates the result; at density 2.75, 12 dp
     * gives 33 px and 20 dp gives 55 px.
     */
    static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Lays out title, message and the button row (negative left, positive right) as the content
     * of the given dialog; a button whose text is null is left out.
     */
    static View buildContent(Context context, CharSequence title, CharSequence message,
                             CharSequence negativeText, int negativeColor, View.OnClickListener negativeClick,
                             CharSequence positiveText, int positiveColor, View.OnClickListener positiveClick) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // Rounded corners on the content; they show only because applyWindow makes the window
        // background transparent.
        background.setCornerRadius(dp(context, 12));
        root.setBackground(background);
        int padding = dp(context, 20);
        // TextUtils.isEmpty is true for null and for zero-length text, so such a title adds no
        // view at all; Builder passes null here when showTitle is false.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setTextColor(Color.BLACK);
            titleView.setGravity(Gravity.CENTER);
            // The bottom padding is 0 because the message's top padding already gives the gap
            // between the title and the message.
            titleView.setPadding(padding, padding, padding, 0);
            root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(0xFF333333);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(padding, padding, padding, padding);
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The divider line and the button row exist only when at least one button text is
        // non-null; a message-only dialog closes only by back or outside touch, when those are
        // allowed.
        if (negativeText != null || positiveText != null) {
            View line = new View(context);
            line.setBackgroundColor(0xFFE5E5E5);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (negativeText != null) {
                // Width 0 with weight 1 makes the buttons share the row equally: a single button
                // fills the whole width, and two buttons split it on either side of the 1 px
                // divider.
                buttons.addView(button(context, negativeText, negativeColor, negativeClick), new LinearLayout.LayoutParams(0, dp(context, 48), 1));
            }
            if (negativeText != null && positiveText != null) {
                View divider = new View(context);
                divider.setBackgroundColor(0xFFE5E5E5);
                buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (positiveText != null) {
                buttons.addView(button(context, positiveText, positiveColor, positiveClick), new LinearLayout.LayoutParams(0, dp(context, 48), 1));
            }
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    private static TextView button(Context context, CharSequence text, int color, View.OnClickListener click) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setOnClickListener(click);
        return button;
    }

    /**
     * setContentView comes before the window is adjusted. The transparent background removes the
     * default frame, and the width is 80% of the screen width, so a 1080 px wide screen gives 864
     * px while the height wraps the content.
     */
    static void applyWindow(Dialog dialog, View content) {
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = (int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Walks down the ContextWrapper chain until it finds an Activity and reports whether that
     * Activity is neither finishing nor destroyed. A chain with no Activity in it counts as alive
     * and returns true.
     */
    static boolean isHostAlive(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return !activity.isFinishing() && !activity.isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return true;
    }

    public static class Builder {

        /**
         * Used to resolve string ids, as the dialog's context, and by isHostAlive when show(true)
         * is called.
         */
        private final Context context;
        private CharSequence title;
        /**
         * When false, the title is dropped in create even if one was set.
         */
        private boolean showTitle = true;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;
        private int positiveColor = 0xFF1C6CF2;
        private int negativeColor = 0xFF666666;
        private boolean cancelable = true;
        /**
         * Outside-touch cancel is off by default and takes effect only while cancelable is also
         * true; see create.
         */
        private boolean canceledOnTouchOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessageTitle(int titleId) {
            return setMessageTitle(context.getString(titleId));
        }

        public Builder setMessageTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Does the same as setMessageTitle(int).
         */
        public Builder setTile(int titleId) {
            return setMessageTitle(titleId);
        }

        public Builder showTitle(boolean show) {
            this.showTitle = show;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(context.getString(messageId));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(int textId) {
            // Sets text with no listener, so a click on this button just dismisses the dialog
            // through onButton.
            return setPositiveButton(context.getString(textId), null);
        }

        public Builder setPositiveButton(int textId, OnClickListener listener) {
            return setPositiveButton(context.getString(textId), listener);
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId) {
            return setNegativeButton(context.getString(textId), null);
        }

        public Builder setNegativeButton(int textId, OnClickListener listener) {
            return setNegativeButton(context.getString(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveBtnTextColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder setNegativeBtnTextColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public CommonAlertDialog create() {
            final CommonAlertDialog dialog = new CommonAlertDialog(context);
            // Title, message, texts and colors are read now, but the lambdas read negativeListener
            // and positiveListener from this Builder when the button is clicked, so setting a
            // listener on the Builder after create changes what the dialog calls.
            View content = buildContent(context, showTitle ? title : null, message,
                    negativeText, negativeColor, v -> onButton(dialog, negativeListener, BUTTON_NEGATIVE),
                    positiveText, positiveColor, v -> onButton(dialog, positiveListener, BUTTON_POSITIVE));
            applyWindow(dialog, content);
            dialog.setCancelable(cancelable);
            // Dialog.setCanceledOnTouchOutside(true) also switches cancelable back on, so the &&
            // keeps setCancelable(false) from being undone; for example, cancelable false with
            // outside true passes false here.
            dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside);
            return dialog;
        }

        private static void onButton(CommonAlertDialog dialog, OnClickListener listener, int which) {
            if (listener != null) {
                listener.onClick(dialog, which);
            } else {
                dialog.dismiss();
            }
        }

        public CommonAlertDialog show() {
            CommonAlertDialog dialog = create();
            // Each call runs create, so calling show twice on one Builder builds and shows two
            // separate dialogs.
            dialog.show();
            return dialog;
        }

        /**
         * With checkHost true the dialog is shown only while the screen it was built on is still
         * alive (replies that arrive after the screen closed show nothing).
         */
        public CommonAlertDialog show(boolean checkHost) {
            CommonAlertDialog dialog = create();
            // create runs in every case, and the dialog is returned unshown when the host is gone,
            // so callers always get a non-null dialog.
            if (!checkHost || isHostAlive(context)) {
                dialog.show();
            }
            return dialog;
        }
    }
}
