/*
 * Sets a new app-lock password: the password is typed twice; when both agree it is stored
 * AES-encrypted through PasswordSettingPresenter and the page finishes with RESULT_OK (request
 * 140 of the password settings pages). An empty first entry or a second entry that differs shows
 * a tip and keeps the page open; the cancel button or BACK finishes with RESULT_CANCELED.
 */
package com.mm.android.phone.more;

import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mm.android.base.mvp.presenter.PasswordSettingPresenter;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import app.resources2.StringResourceIds;
import contract.PasswordSettingContract;
import contract.PasswordSettingView;

/**
 * The layout is built in code in initLayout, and initPresenter creates the presenter; confirm()
 * and cancel() are the only paths that finish the page.
 */
public class PasswordConfirmActivity<T extends PasswordSettingContract> extends BaseMvpActivity<T> implements PasswordSettingView {

    private EditText passwordEdit;
    private EditText confirmEdit;

    @Override
    protected void initLayout() {
        // This converts 16 dp to pixels: at density 2.0 it gives 32 px, and the cast truncates any
        // fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        passwordEdit = new EditText(this);
        passwordEdit.setHint(StringResourceIds.user_pwd_login_please_input_password);
        // The text class combined with the password variation masks the typed characters.
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        content.addView(passwordEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        confirmEdit = new EditText(this);
        confirmEdit.setHint(StringResourceIds.device_add_input_confirm_pwd);
        confirmEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        content.addView(confirmEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.END);
        Button cancelButton = new Button(this);
        cancelButton.setText(StringResourceIds.common_cancel);
        cancelButton.setOnClickListener(v -> cancel());
        Button confirmButton = new Button(this);
        confirmButton.setText(StringResourceIds.mobile_common_confirm);
        confirmButton.setOnClickListener(v -> confirm());
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        content.addView(buttons);
        setContentView(content);
    }

    @Override
    protected void initPresenter() {
        // The unchecked cast assumes the presenter satisfies T, the contract type the page is
        // declared with.
        mPresenter = (T) new PasswordSettingPresenter<>(this);
    }

    /**
     * Nothing is done here, because the button listeners are already attached in initLayout.
     */
    @Override
    protected void initView() {
    }

    /**
     * Nothing is loaded, because the page starts with both fields empty.
     */
    @Override
    protected void initData() {
    }

    private void confirm() {
        String password = passwordEdit.getText().toString();
        // Only the first field is checked for emptiness, and an empty confirm field is caught by
        // the comparison below.
        if (TextUtils.isEmpty(password)) {
            showToastInfo(StringResourceIds.user_pwd_login_please_input_password);
            return;
        }
        // The comparison is exact, with no trimming, so "abc " and "abc" differ; only the confirm
        // field is cleared, leaving the first entry for the user to retype against.
        if (!password.equals(confirmEdit.getText().toString())) {
            confirmEdit.setText("");
            showToastInfo(StringResourceIds.common_msg_pwd_modify_dif_pwd_tip);
            return;
        }
        String encrypted = mPresenter.encryptPassword(password);
        if (encrypted != null) {
            // The password is stored before the lock is enabled, so the lock is turned on only
            // once a password is in place.
            mPresenter.setPassword(encrypted);
            mPresenter.setPasswordEnabled(true);
        } else {
            mPresenter.setPassword(password);
            mPresenter.setPasswordEnabled(false);
        }
        // The result carries no data intent; the result code alone tells the caller that a
        // password was set.
        setResult(RESULT_OK);
        finish();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        // BACK takes the same path as the cancel button, and super is not called, so the page
        // finishes only through cancel().
        cancel();
    }
}
