/*
 * Chooses the authorization mode of the password settings: safe mode (0) or compatible mode (1).
 * The current mode arrives as the "auth_mode" extra; a tap on a mode stores it through
 * AuthModePresenter and finishes with RESULT_OK and the chosen mode as "authModeValue" (request
 * 213 of PasswordSettingActivity).
 */
package com.mm.android.phone.more;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mm.android.base.mvp.presenter.AuthModePresenter;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import app.resources2.StringResourceIds;
import contract.AuthModeContract;
import contract.AuthModeView;

public class ChangeAuthModeActivity<T extends AuthModeContract> extends BaseMvpActivity<T> implements AuthModeView {

    private RadioButton safeModeButton;
    private RadioButton compatibleModeButton;

    @Override
    protected void initLayout() {
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        RadioGroup content = new RadioGroup(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        safeModeButton = new RadioButton(this);
        safeModeButton.setText(StringResourceIds.gx_auth_safe_mode);
        compatibleModeButton = new RadioButton(this);
        compatibleModeButton.setText(StringResourceIds.gx_auth_compatible_mode);
        content.addView(safeModeButton);
        content.addView(compatibleModeButton);
        setContentView(content);
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new AuthModePresenter<>(this);
        mPresenter.dispatchIntentData(getIntent());
    }

    @Override
    protected void initView() {
        safeModeButton.setOnClickListener(v -> choose(0));
        compatibleModeButton.setOnClickListener(v -> choose(1));
    }

    @Override
    protected void initData() {
        if (mPresenter.getAuthMode() == 0) {
            safeModeButton.setChecked(true);
        } else {
            compatibleModeButton.setChecked(true);
        }
    }

    private void choose(int mode) {
        mPresenter.setAuthMode(mode);
        Intent data = new Intent();
        data.putExtra("authModeValue", mode);
        setResult(RESULT_OK, data);
        finish();
    }
}
