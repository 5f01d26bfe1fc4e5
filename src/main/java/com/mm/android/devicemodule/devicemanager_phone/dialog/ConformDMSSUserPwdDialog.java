/*
 * Center dialog that asks for a password: the user types into a masked field, confirm is enabled
 * only while the field has text, and confirming closes the dialog and hands the trimmed text to
 * the registered PasswordConfirmListener. onCreateView inflates the layout, looks up the views in
 * initView and wires them in bindEvent, so bindEvent depends on initView having run first. Cancel
 * only closes the dialog and notifies no one.
 */
package com.mm.android.devicemodule.devicemanager_phone.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;

import com.mm.android.mobilecommon.base.dialog.BaseCenterDialog;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.android.mobilecommon.widget.SimpleTextChangedListener;
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundTextView;

import app.ids.ViewIds;
import app.ids.LayoutIds;

public class ConformDMSSUserPwdDialog extends BaseCenterDialog<ConformDMSSUserPwdDialog> {
    private Context context;
    private ClearPasswordEditText pwdEdit;
    private RoundTextView cancelBtn;
    private RoundTextView confirmBtn;
    private PasswordConfirmListener listener;

    public ConformDMSSUserPwdDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(context).inflate(LayoutIds.dialog_reset_device_pwd,null,false);
        initView(view);
        initData();
        bindEvent();
        return view;
    }


    private void initView(View view) {
        pwdEdit = view.findViewById(ViewIds.pwd_edit);
        // Combining the text class with the password variation makes the field mask what is typed.
        pwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
        cancelBtn = view.findViewById(ViewIds.pwd_cancel_btn);
        confirmBtn = view.findViewById(ViewIds.pwd_confirm_btn);
    }

    private void initData() {

    }

    private void bindEvent() {
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        pwdEdit.addTextChangedListener(new SimpleTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The enabled state follows the current length on every change. Typing "a" enables
                // confirm and deleting it disables it again; spaces alone also count as text.
                if (charSequence.length() > 0) {
                    confirmBtn.setEnabled(true);
                } else {
                    confirmBtn.setEnabled(false);
                }
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss is requested before the listener runs, so the callback cannot rely on
                // the dialog still being shown.
                if (isShowing()) {
                    dismiss();
                }
                if (null != listener) {
                    // Leading and trailing spaces are removed, so "  abc " is delivered as "abc"
                    // and a field holding only spaces delivers an empty string.
                    listener.onConfirm(pwdEdit.getText().toString().trim());
                }
            }
        });
    }

    public void setListener(PasswordConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the caller and set through setListener; with no listener set, confirm just
     * closes the dialog.
     */
    public interface PasswordConfirmListener{
        void onConfirm(String pwd);
    }
}
