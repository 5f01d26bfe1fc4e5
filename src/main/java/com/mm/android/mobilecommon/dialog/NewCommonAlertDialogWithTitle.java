/*
 * The newer titled confirm dialog: the title (setTile) above the message, buttons as in
 * CommonAlertDialog (which: 0 negative, 1 positive; no listener closes the dialog).
 */
package com.mm.android.mobilecommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

public class NewCommonAlertDialogWithTitle extends Dialog {

    public interface OnClickListener {
        void onClick(NewCommonAlertDialogWithTitle dialog, int which);
    }

    protected NewCommonAlertDialogWithTitle(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;
        private final int positiveColor = 0xFF1C6CF2;
        private final int negativeColor = 0xFF666666;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTile(int titleId) {
            return setTile(context.getString(titleId));
        }

        public Builder setTile(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(context.getString(messageId));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(int textId, OnClickListener listener) {
            return setPositiveButton(context.getString(textId), listener);
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, OnClickListener listener) {
            return setNegativeButton(context.getString(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public NewCommonAlertDialogWithTitle create() {
            final NewCommonAlertDialogWithTitle dialog = new NewCommonAlertDialogWithTitle(context);
            View content = CommonAlertDialog.buildContent(context, title, message,
                    negativeText, negativeColor, v -> onButton(dialog, negativeListener, CommonAlertDialog.BUTTON_NEGATIVE),
                    positiveText, positiveColor, v -> onButton(dialog, positiveListener, CommonAlertDialog.BUTTON_POSITIVE));
            CommonAlertDialog.applyWindow(dialog, content);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        private static void onButton(NewCommonAlertDialogWithTitle dialog, OnClickListener listener, int which) {
            if (listener != null) {
                listener.onClick(dialog, which);
            } else {
                dialog.dismiss();
            }
        }

        public NewCommonAlertDialogWithTitle show() {
            NewCommonAlertDialogWithTitle dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
