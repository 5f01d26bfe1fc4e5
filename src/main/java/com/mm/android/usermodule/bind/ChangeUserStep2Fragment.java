/*
 * Drives the second step of the user change flow, where a verification code is entered and
 * submitted. initViews wires up two inputs. The first is a ValidEditTextView whose countdown
 * events disable and then re-enable the resend button. The second is a VerificationCodeInputView
 * whose events switch the submit button on once the code is complete and off on further input.
 * getCode reads from the VerificationCodeInputView, and the setters must only be called after
 * initViews, since each one uses a field assigned there.
 */
package com.mm.android.usermodule.bind;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.usermodule.widget.ValidEditTextView;
import com.mm.android.usermodule.widget.VerificationCodeInputView;

import base.BaseFragment3;
import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.res2.LayoutResourceIds;

public class ChangeUserStep2Fragment extends BaseFragment3 {
    private CommonTitle titleBar;
    private TextView validCodeTip;
    private ValidEditTextView validCodeInput;
    private TextView submitButton;
    private TextView tipText;
    private TextView errorTip;
    private VerificationCodeInputView codeInputView;
    private TextView resendCodeButton;

    /**
     * Returns the code as held by codeInputView, not the text of validCodeInput.
     */
    public String getCode() {
        return codeInputView.getCode();
    }

    public void setTipVisible(boolean isVisible) {
        tipText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Makes the error line visible and sets its message; nothing in this class hides it again.
     */
    public void showError(String errorMsg) {
        errorTip.setVisibility(View.VISIBLE);
        errorTip.setText(errorMsg);
    }

    public void setValidCodeClickListener(ValidEditTextView.ValidCodeClickListener listener) {
        validCodeInput.setValidCodeOnclickListener(listener);
    }

    public void setValidCodeTip(String description) {
        validCodeTip.setText(description);
    }

    /**
     * Starts validCodeInput's countdown. The resend button's state follows the onStart and
     * onFinish callbacks registered in initViews.
     */
    public void startCountdown() {
        validCodeInput.startCountdown();
    }

    public void setSubmitEnabled(boolean isEnabled) {
        submitButton.setEnabled(isEnabled);
        submitButton.setAlpha(isEnabled ? 1.0f : 0.5f);
    }

    public void setSubmitText(@StringRes int txtId) {
        // Passes the resource id straight to setText, so unlike step 1 no host activity lookup is
        // involved.
        submitButton.setText(txtId);
    }

    public void addValidCodeWatcher(TextWatcher textWatcher) {
        validCodeInput.addCodeTextWatcher(textWatcher);
    }

    public void setTitleText(@StringRes int descriptionId) {
        titleBar.setTitleCenter(descriptionId);
    }

    public void setTitleClickListener(CommonTitle.OnTitleClickListener onTitleClickListener) {
        titleBar.setOnTitleClickListener(onTitleClickListener);
    }

    @Override
    public void initViews() {
        super.initViews();
        titleBar = (CommonTitle) findView(ViewIds.common_title);
        validCodeTip = (TextView) findView(ViewIds.valide_code_tip);
        resendCodeButton = (TextView) findView(ViewIds.valid_code_again);
        validCodeInput = (ValidEditTextView) findView(ViewIds.et_valid_code);
        validCodeInput.setNeedBracket(false);
        resendCodeButton.setTextColor(getHostActivity().getResources().getColor(ColorRes.color_common_default_main_bg));
        // Flips both enabled and clickable, so while the countdown runs the resend button is
        // disabled and does not take taps.
        validCodeInput.setValidCodeEventListener(new ValidEditTextView.ValidCodeEventListener() {
            @Override
            public void onStart() {
                resendCodeButton.setEnabled(false);
                resendCodeButton.setClickable(false);
            }

            @Override
            public void onFinish() {
                resendCodeButton.setEnabled(true);
                resendCodeButton.setClickable(true);
            }
        });

        submitButton = (TextView) findView(ViewIds.submit_button);
        tipText = (TextView) findView(ViewIds.tip);
        errorTip = (TextView) findView(ViewIds.error_tip);
        codeInputView = (VerificationCodeInputView) findView(ViewIds.vciv_code_input);
        // Registered after submitButton is looked up, because both callbacks call
        // setSubmitEnabled. onCodeComplete enables submit and onInput disables it again, so submit
        // is on only after a complete code is reported.
        codeInputView.setOnInputListener(new VerificationCodeInputView.VerificationCodeInputListener() {
            @Override
            public void onCodeComplete(String code) {
                LogHelper.d("UserModule", "code = " + code, null);
                setSubmitEnabled(true);
            }

            @Override
            public void onInput() {
                LogHelper.d("UserModule", "code change...", null);
                setSubmitEnabled(false);
            }
        });

        titleBar.initView(DrawableRes2.user_module_title_back, 0, 0);
    }

    @Override
    public int getLayoutId() {
        return LayoutResourceIds.user_module_user_change_step_2_fragment;
    }
}
