/*
 * Asks for a password (edit mode) or only confirms (setIsEditMode(false)), with a message and an
 * optional error line under it. The positive button hands the typed password to onEditClick in
 * edit mode, then reports onClick(dialog, 1) and closes; the negative button only closes.
 */
package com.mm.android.mobilecommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog subclass with no window title bar; only the nested Builder can make one, and Builder.show
 * builds and shows it in a single step, since there is no separate create method.
 */
public class CommonEnterPasswordDialog extends Dialog {

    public interface OnClickListener {
        void onClick(CommonEnterPasswordDialog dialog, int which);

        void onEditClick(String password);
    }

    private CommonEnterPasswordDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {

        private final Context context;
        private CharSequence message;
        /**
         * Only used when it has text: null or an empty string adds no error row at all.
         */
        private CharSequence errorMessage;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private OnClickListener positiveListener;
        /**
         * Defaults to true, so the password field is shown unless setIsEditMode(false) is called
         * before show.
         */
        private boolean editMode = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(int messageId) {
            this.message = context.getString(messageId);
            return this;
        }

        public Builder setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public Builder setIsEditMode(boolean editMode) {
            this.editMode = editMode;
            return this;
        }

        public Builder setPositiveButton(int textId, OnClickListener listener) {
            this.positiveText = context.getString(textId);
            this.positiveListener = listener;
            return this;
        }

        /**
         * The negative button takes no listener; its click only dismisses the dialog.
         */
        public Builder setNegativeButton(int textId) {
            this.negativeText = context.getString(textId);
            return this;
        }

        /**
         * Builds a completely new view tree on every call, attaches it with
         * CommonAlertDialog.applyWindow, and shows the dialog before returning it.
         */
        public CommonEnterPasswordDialog show() {
            final CommonEnterPasswordDialog dialog = new CommonEnterPasswordDialog(context);
            int padding = CommonAlertDialog.dp(context, 20);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(CommonAlertDialog.dp(context, 12));
            root.setBackground(background);
            // The bottom padding is half of the other sides, so with padding at 20dp the bottom
            // gets 10dp, leaving less space below the button row.
            root.setPadding(padding, padding, padding, padding / 2);
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setGravity(Gravity.CENTER);
            root.addView(messageView);
            // When present, the error row goes between the message and the input field, because
            // views are added in this order.
            if (!TextUtils.isEmpty(errorMessage)) {
                TextView errorView = new TextView(context);
                errorView.setText(errorMessage);
                errorView.setTextColor(Color.RED);
                root.addView(errorView);
            }
            final EditText input = new EditText(context);
            // TYPE_TEXT_VARIATION_PASSWORD only masks the typed characters when it is combined
            // with TYPE_CLASS_TEXT.
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // In confirm-only mode the field is still added but marked GONE, so it takes up no
            // space and its text is never read.
            input.setVisibility(editMode ? View.VISIBLE : View.GONE);
            root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // Each button is added only if its text was set. Zero width with weight 1 gives the
            // two buttons equal halves of the row, or the whole row when only one of them exists.
            if (negativeText != null) {
                TextView negative = new TextView(context);
                negative.setText(negativeText);
                negative.setGravity(Gravity.CENTER);
                negative.setOnClickListener(v -> dialog.dismiss());
                buttons.addView(negative, new LinearLayout.LayoutParams(0, CommonAlertDialog.dp(context, 48), 1));
            }
            if (positiveText != null) {
                TextView positive = new TextView(context);
                positive.setText(positiveText);
                positive.setTextColor(0xFF1C6CF2);
                positive.setGravity(Gravity.CENTER);
                // The order is fixed: onEditClick gets the typed text first, then onClick(dialog,
                // 1) runs, then the dialog is dismissed whether or not a listener is set. Example:
                // typing abc in edit mode calls onEditClick("abc") and then onClick(dialog, 1).
                positive.setOnClickListener(v -> {
                    if (positiveListener != null) {
                        if (editMode) {
                            positiveListener.onEditClick(input.getText().toString());
                        }
                        positiveListener.onClick(dialog, 1);
                    }
                    dialog.dismiss();
                });
                buttons.addView(positive, new LinearLayout.LayoutParams(0, CommonAlertDialog.dp(context, 48), 1));
            }
            root.addView(buttons);
            CommonAlertDialog.applyWindow(dialog, root);
            dialog.show();
            return dialog;
        }
    }
}
