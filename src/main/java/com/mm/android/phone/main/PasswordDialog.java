/*
 * Builds a small dialog with new-password and confirm-password fields, each paired with an eye
 * icon that toggles whether its text is shown. The icon's selected state records the field's
 * current mode. Cancel closes the dialog through dismiss, which wipes both fields and masks them
 * again, so a reopened dialog starts empty and hidden.
 */
package com.mm.android.phone.main;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res5.LayoutIds;
import app.ids.ViewIds;

public class PasswordDialog extends Dialog {
    private LinearLayout confirmPwdLayout;
    private TextView cancelButton;
    private EditText confirmPasswordEdit;
    private EditText newPasswordEdit;
    private ImageView confirmPasswordEye;
    private ImageView newPasswordEye;
    private TextView okButton;
    private TextView titleView;

    public PasswordDialog(Context context) {
        super(context);
        // Both window settings come before setContentView. The title feature must be requested
        // before content is added, and the transparent background lets the layout's own shape
        // show.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(LayoutIds.password_dialog_layout);
        initViews();
    }

    private void initViews() {
        titleView = findViewById(ViewIds.title);
        confirmPwdLayout = findViewById(ViewIds.confirmPwdLayout);
        newPasswordEdit = findViewById(ViewIds.password_new_text);
        confirmPasswordEdit = findViewById(ViewIds.password_confirm_text);
        newPasswordEye = findViewById(ViewIds.newPasswordEye);
        confirmPasswordEye = findViewById(ViewIds.confirmPasswordEye);
        okButton = findViewById(ViewIds.okBtn);
        cancelButton = findViewById(ViewIds.cancelBtn);
        newPasswordEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cursor position is saved because swapping the transformation method resets
                // the selection. It is restored after the swap so typing continues where it left
                // off.
                int index = newPasswordEdit.getSelectionStart();
                // Selected means the text is currently shown, so a click while selected masks it
                // again and clears the flag.
                if (newPasswordEye.isSelected()) {
                    newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newPasswordEye.setSelected(false);
                } else {
                    newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    newPasswordEye.setSelected(true);
                }
                Selection.setSelection(newPasswordEdit.getText(), index);
            }
        });
        // Same toggle as above, for the confirm field and its own icon.
        confirmPasswordEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = confirmPasswordEdit.getSelectionStart();
                if (confirmPasswordEye.isSelected()) {
                    confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    confirmPasswordEye.setSelected(false);
                } else {
                    confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    confirmPasswordEye.setSelected(true);
                }
                Selection.setSelection(confirmPasswordEdit.getText(), index);
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No confirm callback is attached, so this does nothing
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Both fields are cleared and masked again after the window closes, so if the same dialog
        // is shown again it opens empty and never shows the old entries in plain text.
        super.dismiss();
        newPasswordEdit.setText("");
        confirmPasswordEdit.setText("");
        if (newPasswordEye.isSelected()) {
            newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            newPasswordEye.setSelected(false);
        }
        if (confirmPasswordEye.isSelected()) {
            confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            confirmPasswordEye.setSelected(false);
        }
    }

    public interface PasswordCallback {
    }
}
