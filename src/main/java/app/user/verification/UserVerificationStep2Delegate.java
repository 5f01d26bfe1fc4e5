/*
 * Abstract second screen of the same flows, where the user enters a verification code. initWidget
 * binds the views, links the resend button to the countdown events so it stays disabled while the
 * timer runs, enables submit only once the code input reports a complete code, and then calls the
 * subclass hook setupCodeViews. startCountdown, getCode and clearCode let subclasses run the timer
 * and read or reset the entered code. getFragmentClass picks the concrete subclass from the packed
 * saveDate value, including the bind and unbind functions.
 */
package app.user.verification;

import android.os.Build;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.utils.AccountFunctionSpec;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.usermodule.widget.ValidEditTextView;
import com.mm.android.usermodule.widget.VerificationCodeInputView;

import java.util.Locale;

import session.AppManager2;
import com.mm.android.qrscan.ColorRes;
import app.ids.ViewIds;
import app.res2.LayoutResourceIds;
import om.BaseFragment3;

public abstract class UserVerificationStep2Delegate extends BaseFragment3 {
    private TextView verificationTipText;
    private TextView validCodeTip;
    private TextView titleText;
    private TextView resendButton;
    private ValidEditTextView validCodeInput;
    private VerificationCodeInputView codeInput;
    private TextView errorTip;
    private TextView submitButton;
    private TextView skipButton;

    public abstract UniAccountUniversalInfo.AccountType getAccountType();

    public abstract UniAccountUniversalInfo.Usage getUsage();

    public abstract void setupCodeViews();

    public void clearCode() {
        this.codeInput.clearInput();
    }

    public String getCode() {
        return this.codeInput.getCode();
    }

    /**
     * INVISIBLE keeps the tip's space in the layout, so hiding it does not shift the views below.
     */
    public void hideErrorTip() {
        this.errorTip.setVisibility(View.INVISIBLE);
    }

    public void setValidCodeClickListener(ValidEditTextView.ValidCodeClickListener validCodeClickListener) {
        validCodeInput.setValidCodeOnclickListener(validCodeClickListener);
    }

    public void setValidCodeTip(String validCodeTipStr) {
        validCodeTip.setText(validCodeTipStr);
    }

    /**
     * Disabled means half opacity, as on the first step. The code input listener in initWidget
     * toggles this state as the user types.
     */
    public void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);

        if (enabled) {
            submitButton.setAlpha(1.0f);
        } else {
            submitButton.setAlpha(0.5f);
        }
    }

    /**
     * Add a text watcher for the verification code
     */
    public void addCodeTextWatcher(TextWatcher textWatcher) {
        validCodeInput.addValidCodeTextWatcher(textWatcher);
    }

    public void setTitle(int resId) {
        titleText.setText(resId);
    }

    public void startCountdown() {
        // The event listener registered in initWidget reacts to the timer through its onStart and
        // onFinish callbacks.
        validCodeInput.startTimer();
    }

    @Override
    public void initWidget() {
        super.initWidget();

        titleText = findView(ViewIds.title_name);
        verificationTipText = findView(ViewIds.verification_tip_tv);
        verificationTipText.setVisibility(View.VISIBLE);
        validCodeTip = findView(ViewIds.valide_code_tip);
        validCodeTip.setVisibility(View.VISIBLE);
        skipButton = findView(ViewIds.rtv_wish_login_skip);
        skipButton.setVisibility(View.GONE);
        resendButton = findView(ViewIds.valid_code_again);
        validCodeInput = findView(ViewIds.et_valid_code);
        // While the timer runs, the resend button is disabled and greyed, and the timer view is
        // shown. When the timer finishes, the button returns to the main color and the timer view
        // is hidden again.
        validCodeInput.setValidCodeEventListener(new ValidEditTextView.ValidCodeEventListener() {
            @Override
            public void onFinish() {
                resendButton.setEnabled(true);
                resendButton.setClickable(true);
                resendButton.setTextColor(getHostActivity().getResources().getColor(ColorRes.color_common_default_main_bg));
                validCodeInput.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                resendButton.setEnabled(false);
                resendButton.setClickable(false);
                resendButton.setTextColor(getHostActivity().getResources().getColor(ColorRes.color_common_level2_text));
                validCodeInput.setVisibility(View.VISIBLE);
            }
        });

        // The language code decides which side the resend button sits on. "ar" and "iw" (Java's
        // code for Hebrew) take the first branch.
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        RelativeLayout.LayoutParams resendButtonLp = (RelativeLayout.LayoutParams) resendButton.getLayoutParams();
        RelativeLayout.LayoutParams inputCodeLp = (RelativeLayout.LayoutParams) validCodeInput.getLayoutParams();
        // Right-to-left languages place the resend button after the input
        if (language.equals("ar") || language.equals("iw")) {
            // Each branch adds only one START_OF rule, never both. RelativeLayout rejects two
            // views that are each positioned relative to the other.
            resendButtonLp.addRule(RelativeLayout.START_OF, validCodeInput.getId());
            resendButton.setLayoutParams(resendButtonLp);
        } else {
            inputCodeLp.addRule(RelativeLayout.START_OF, resendButton.getId());
            validCodeInput.setLayoutParams(inputCodeLp);
        }

        submitButton = findView(ViewIds.submit_button);
        errorTip = findView(ViewIds.error_tip);
        this.codeInput = findView(ViewIds.vciv_code_input);
        // Any change to the code disables submit, and only a complete code enables it again, so a
        // partly entered code can never be submitted.
        this.codeInput.setOnInputListener(new VerificationCodeInputView.VerificationCodeInputListener() {

            @Override
            public void onComplete(String code) {
                LogHelper.d("UserModule", "code = " + code, null);
                setSubmitEnabled(true);
            }

            @Override
            public void onInput() {
                LogHelper.d("UserModule", "code change...", null);
                setSubmitEnabled(false);
            }
        });

        // The subclass hook runs last, after every view and listener exists.
        setupCodeViews();

        String newVersion = Build.MANUFACTURER;
        // Enlarge the title area on Huawei devices when the provider asks for it
        if (AppManager2.getAppProvider().isTitleHeightAdjustEnabled() && ("huawei".equals(newVersion) ||
                "HUAWEI".equals(newVersion))) {
            // This screen's title view is title_login and is resized through plain ViewGroup
            // params. Otherwise it gets the same 100dp height and 50dp show-area margin as the
            // first step.
            ViewGroup title =(ViewGroup)findView(ViewIds.title_login);
            ViewGroup.LayoutParams titleParams =  title.getLayoutParams();
            titleParams.height = UIUtils.dip2px(getHostActivity(), 100f);
            title.setLayoutParams(titleParams);

            RelativeLayout show_area = (RelativeLayout)findView(ViewIds.show_area);
            RelativeLayout.LayoutParams showAreaParams = (RelativeLayout.LayoutParams) show_area.getLayoutParams();
            showAreaParams.topMargin = UIUtils.dip2px(getHostActivity(),50f);
            show_area.setLayoutParams(showAreaParams);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutResourceIds.dmss_user_module_user_verification_step_2_fragment;
    }

    /**
     * Same dispatch as the first step, with two more functions. For example, type 0 with function
     * 9 gives PhoneStep2BindDelegate, and function 11 gives PhoneStep2UnbindDelegate.
     */
    public static Class<? extends UserVerificationStep2Delegate> getFragmentClass(int saveDate) {
        Class<? extends UserVerificationStep2Delegate> cls;
        int accountType = AccountFunctionSpec.getAccountType(saveDate);
        int accountFunction = AccountFunctionSpec.getAccountFunction(saveDate);

        if (accountType == 0) {
            // Phone
            if (accountFunction == 0) {
                cls = PhoneStep2Delegate.class;
            } else if (accountFunction == 1) {
                cls = PhoneStep2ResetDelegate.class;
            } else if (accountFunction == 9) {
                cls = PhoneStep2BindDelegate.class;
            } else if (accountFunction == 11) {
                cls = PhoneStep2UnbindDelegate.class;
            } else {
                cls = PhoneStep2Delegate.class;
            }
        } else if (accountType == 1073741824) {
            // Email
            if (accountFunction == 0) {
                cls = EmailStep2Delegate.class;
            } else if (accountFunction == 1) {
                cls = EmailStep2ResetDelegate.class;
            } else if (accountFunction == 9) {
                cls = EmailStep2BindDelegate.class;
            } else if (accountFunction == 11) {
                cls = EmailStep2UnbindDelegate.class;
            } else {
                // Unmatched email functions, like unknown account types, fall back to the phone
                // second step.
                cls = PhoneStep2Delegate.class;
            }
        } else {
            cls = PhoneStep2Delegate.class;
        }
        return cls;
    }

}
