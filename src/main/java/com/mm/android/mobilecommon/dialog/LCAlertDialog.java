/*
 * A DialogFragment alert: title, message, an optional check box and up to three buttons
 * (negative, middle, positive). Subclasses may supply their own layout through inflateView; it
 * must hold the same view ids (dialog_title, dialog_msg, checkbox, negativeBtn, tv_middle_btn,
 * positiveBtn), any of which may be missing. A button click reports the dialog, which button
 * (0 negative, 1 positive, 2 middle) and the check box state, then closes the dialog.
 */
package com.mm.android.mobilecommon.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.ids.ViewIds;

/**
 * The setters only store values in fields; onCreateView copies them into the view, so calling a
 * setter after the view exists does not change what is shown.
 */
public class LCAlertDialog extends DialogFragment {

    /**
     * Values passed as which to OnClickListener.onClick, so each button's click can be told apart.
     */
    public static final int BUTTON_NEGATIVE = 0;
    public static final int BUTTON_POSITIVE = 1;
    public static final int BUTTON_MIDDLE = 2;

    public interface OnClickListener {
        void onClick(LCAlertDialog dialog, int which, boolean isChecked);
    }

    public interface DialogShowListener {
        void onShow(LCAlertDialog dialog);
    }

    private CharSequence title;
    /**
     * -1 means no colour was chosen, and the layout's own title colour is kept. Because
     * Color.WHITE is also -1 as an int, passing white behaves the same as passing nothing.
     */
    private int titleColor = -1;
    private CharSequence message;
    private MovementMethod messageMovementMethod;
    private CharSequence negativeText;
    private CharSequence middleText;
    private CharSequence positiveText;
    private OnClickListener negativeListener;
    private OnClickListener middleListener;
    private OnClickListener positiveListener;
    private CharSequence checkBoxText;
    private boolean checkBoxEnable;
    private DialogInterface.OnDismissListener dismissListener;
    private DialogShowListener showListener;
    /**
     * Assigned in onCreateView and read on every button click; if the layout has no check box it
     * stays null and clicks report isChecked as false.
     */
    private CheckBox checkBox;

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setTitleColor(int color) {
        this.titleColor = color;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setMessageMovementMethod(MovementMethod movementMethod) {
        this.messageMovementMethod = movementMethod;
    }

    public void setNegativeButton(CharSequence text, OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
    }

    public void setMiddleButton(CharSequence text, OnClickListener listener) {
        this.middleText = text;
        this.middleListener = listener;
    }

    public void setPositiveButton(CharSequence text, OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
    }

    public void setCheckBoxText(CharSequence text) {
        this.checkBoxText = text;
    }

    public void setCheckBoxEnable(boolean enable) {
        this.checkBoxEnable = enable;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setDialogShowListener(DialogShowListener listener) {
        this.showListener = listener;
    }

    /**
     * The dialog's view; the default is a plain card with the standard ids.
     */
    protected View inflateView(LayoutInflater inflater) {
        // Builds the default layout in code, so it contains every standard id; all three buttons
        // are created here and bindButton hides the ones that have no text.
        Context context = inflater.getContext();
        int padding = CommonAlertDialog.dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding / 2);
        root.addView(text(context, ViewIds.dialog_title, 17, Gravity.CENTER));
        root.addView(text(context, ViewIds.dialog_msg, 15, Gravity.CENTER));
        CheckBox box = new CheckBox(context);
        box.setId(ViewIds.checkbox);
        root.addView(box);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.addView(text(context, ViewIds.negativeBtn, 16, Gravity.CENTER), new LinearLayout.LayoutParams(0, CommonAlertDialog.dp(context, 48), 1));
        buttons.addView(text(context, ViewIds.tv_middle_btn, 16, Gravity.CENTER), new LinearLayout.LayoutParams(0, CommonAlertDialog.dp(context, 48), 1));
        buttons.addView(text(context, ViewIds.positiveBtn, 16, Gravity.CENTER), new LinearLayout.LayoutParams(0, CommonAlertDialog.dp(context, 48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /**
     * Makes a TextView with the given id, text size in sp and gravity, with 8dp of padding above
     * and below.
     */
    private static TextView text(Context context, int id, int sizeSp, int gravity) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(gravity);
        view.setPadding(0, CommonAlertDialog.dp(context, 8), 0, CommonAlertDialog.dp(context, 8));
        return view;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each call creates a new view and binds the current field values into it again.
        View view = inflateView(inflater);
        TextView titleView = view.findViewById(ViewIds.dialog_title);
        if (titleView != null) {
            // A null or empty title hides the title row; the text is set either way.
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            titleView.setText(title);
            if (titleColor != -1) {
                titleView.setTextColor(titleColor);
            }
        }
        TextView messageView = view.findViewById(ViewIds.dialog_msg);
        if (messageView != null) {
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            messageView.setText(message);
            // Applied only when set, for example a LinkMovementMethod so that links in the message
            // can be tapped.
            if (messageMovementMethod != null) {
                messageView.setMovementMethod(messageMovementMethod);
            }
        }
        checkBox = view.findViewById(ViewIds.checkbox);
        if (checkBox != null) {
            // The check box is hidden unless setCheckBoxEnable(true) was called; its text is set
            // either way.
            checkBox.setVisibility(checkBoxEnable ? View.VISIBLE : View.GONE);
            checkBox.setText(checkBoxText);
        }
        bindButton(view.findViewById(ViewIds.negativeBtn), negativeText, negativeListener, BUTTON_NEGATIVE);
        bindButton(view.findViewById(ViewIds.tv_middle_btn), middleText, middleListener, BUTTON_MIDDLE);
        bindButton(view.findViewById(ViewIds.positiveBtn), positiveText, positiveListener, BUTTON_POSITIVE);
        return view;
    }

    /**
     * A layout without this id skips the button, and empty text hides it. Example: when only
     * setPositiveButton was called, the negative and middle buttons are hidden and only the
     * positive one shows.
     */
    private void bindButton(View button, CharSequence text, final OnClickListener listener, final int which) {
        if (button == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        // Text is only set on TextView buttons; other kinds of view still get the click handler.
        if (button instanceof TextView) {
            ((TextView) button).setText(text);
        }
        // The listener receives this fragment, which button was pressed and the current check box
        // state; the dialog is then dismissed with state loss allowed, whether or not a listener
        // is set.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(LCAlertDialog.this, which, checkBox != null && checkBox.isChecked());
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts, so onShow can fire again, for example when
        // the screen comes back to the foreground.
        if (showListener != null) {
            showListener.onShow(this);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The caller's listener runs after the fragment's own dismiss handling.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Adds the dialog with state loss allowed, so it also opens from a late reply.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // The tag is passed to the transaction, so FragmentManager.findFragmentByTag can find the
        // dialog afterwards.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    /**
     * Covers only title, message, cancel and confirm; the middle button, the check box and the
     * title colour have to be set on the dialog itself.
     */
    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence cancelText;
        private CharSequence confirmText;
        private OnClickListener cancelListener;
        private OnClickListener confirmListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleId) {
            return setTitle(context.getString(titleId));
        }

        public Builder setTitle(CharSequence title) {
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

        /**
         * Cancel becomes the negative button (which 0) in create.
         */
        public Builder setCancelButton(int textId, OnClickListener listener) {
            this.cancelText = context.getString(textId);
            this.cancelListener = listener;
            return this;
        }

        /**
         * Confirm becomes the positive button (which 1) in create.
         */
        public Builder setConfirmButton(int textId, OnClickListener listener) {
            this.confirmText = context.getString(textId);
            this.confirmListener = listener;
            return this;
        }

        /**
         * Returns a new dialog without showing it. A button whose text is empty is never set, so
         * bindButton hides it: with no confirm text, only cancel appears.
         */
        public LCAlertDialog create() {
            LCAlertDialog dialog = new LCAlertDialog();
            dialog.setTitle(title);
            dialog.setMessage(message);
            if (!TextUtils.isEmpty(cancelText)) {
                dialog.setNegativeButton(cancelText, cancelListener);
            }
            if (!TextUtils.isEmpty(confirmText)) {
                dialog.setPositiveButton(confirmText, confirmListener);
            }
            return dialog;
        }
    }
}
