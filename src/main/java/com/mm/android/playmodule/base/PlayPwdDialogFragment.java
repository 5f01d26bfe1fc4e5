/*
 * Asks for the device password of the window in "integer_param" when a play fails on it;
 * "isFloatWindow" picks the float window's action. Confirm posts DEV_PWD_CONFIM_ACTION with the
 * window index and the typed "Pwd", and the play page plays the window again with it.
 */
package com.mm.android.playmodule.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.base.BaseDialogFragment;

import app.action.ControlActionEvent;
import app.ids.ViewIds;
import app.res5.LayoutIds;

public class PlayPwdDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private EditText pwdEdit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.play_pwd_dialog_layout, container, false);
        pwdEdit = view.findViewById(ViewIds.pwd_edit);
        view.findViewById(ViewIds.pwd_confirm_btn).setOnClickListener(this);
        view.findViewById(ViewIds.pwd_cancel_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.pwd_confirm_btn) {
            String pwd = pwdEdit.getText().toString();
            if (TextUtils.isEmpty(pwd)) {
                return;
            }
            Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
            Bundle bundle = new Bundle();
            bundle.putInt("integer_param", arguments.getInt("integer_param"));
            bundle.putString("Pwd", pwd);
            new ControlActionEvent(arguments.getBoolean("isFloatWindow") ? ControlActionEvent.DEV_PWD_CONFIM_ACTION_FLOATWINDOW
                    : ControlActionEvent.DEV_PWD_CONFIM_ACTION, bundle).notifyEvent();
        }
        dismissAllowingStateLoss();
    }
}
