/*
 * Runs the second step of an account verification screen: the user types a code sent to a phone or
 * email, and submitting it starts one server operation chosen by a function number. onAttach
 * decodes the packed verification type in the arguments into an account type and a function, and
 * picks which serialized account object to work on. initData then sets the title, tip and submit
 * text and starts the resend countdown. Resending a code goes through a slider check dialog whose
 * view model reports loading, result and errors back here. Each server call shows a progress
 * dialog; its handler either finishes the activity with result -1 or shows the error inline or as
 * a toast.
 */
package com.mm.android.usermodule.bind;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.layoutids.AnimResources;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res2.LayoutResourceIds;

import session.AppManager;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dialog.LCAlertDialog;
import com.mm.android.mobilecommon.entity.user.AccountCancellationInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.slider_verify.SliderVerifyDialog;
import com.mm.android.mobilecommon.slider_verify.SliderVerifyViewModel;
import com.mm.android.mobilecommon.slider_verify.ToastInfo;
import com.mm.android.mobilecommon.utils.AccountFunctionSpec;
import com.mm.android.mobilecommon.utils.AreaCodeManager;
import com.mm.android.mobilecommon.utils.DisplayUtil;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.SimpleTextChangedListener;
import com.mm.android.usermodule.base.presenter.FragmentPresenter;
import com.mm.android.usermodule.widget.ValidEditTextView;

import org.greenrobot.eventbus.EventBus;

import text.typeface.AuthErrorHandler;

/**
 * Presenter that drives a view object of the class returned by getViewClass, reached through the
 * inherited view field, and receives its button, title and resend callbacks.
 */
public class UserChangeStep2Fragment extends FragmentPresenter<ChangeUserStep2Fragment> implements View.OnClickListener, ValidEditTextView.OnValidCodeClickListener, CommonTitle.OnTitleClickListener {

    /**
     * Derived in onAttach from accountTypeCode: 0 gives Phone, any other value gives Email.
     */
    private UniAccountUniversalInfo.AccountType accountType;
    /**
     * Request object shared by every operation; submit and onValidCodeClick write the code, area
     * code and country into it before it is sent.
     */
    private UniAccountUniversalInfo accountInfo;
    /**
     * Raw type code kept so goToNextStep can build a new spec for the next step.
     */
    private int accountTypeCode;
    /**
     * Selects the title, the submit text and which operation submit runs.
     */
    private int accountFunction;
    /**
     * True when the account mode is 1; only goToNextStep reads it.
     */
    private boolean useLegacyFlow;
    /**
     * View lifecycle owner the slider view model observers are currently bound to.
     */
    private LifecycleOwner sliderObserverOwner;

    @SuppressLint("StringFormatInvalid")
    private void initPhoneView() {
        // The title depends on accountFunction, so onAttach must have run before this.
        view.setTitleText(getPhoneTitleRes());
        // The masked account, not the full one, is put into the tip text.
        String areaCode = StringHelper.getSecretPhone(accountInfo.getAccount());
        String validCodeTip = getResources().getString(StringResourceIds.user_verify_valid_code_valid_code_sent_to_email_address, areaCode);
        LogHelper.d("UserModule", "UserChangeStep2Fragment.initPhoneView, tip:" + validCodeTip, null);
        view.setValidCodeTip(validCodeTip);
        // initData hides the tip first, so only function 6 shows it, and only for phone accounts.
        if (accountFunction == 6) {
            view.setTipVisible(true);
        }
    }

    /**
     * Email counterpart of initPhoneView; it formats the masked email into the tip and never turns
     * the tip on.
     */
    private void initEmailView() {
        view.setTitleText(getEmailTitleRes());
        String validCodeTip = String.format(getResources().getString(StringResourceIds.user_verify_valid_code_valid_code_sent_to_email_address),
                StringHelper.getSecretEmail(accountInfo.getAccount()));
        view.setValidCodeTip(validCodeTip);
    }

    /**
     * Runs for function 2 and sends accountInfo with the typed code to bindAccount.
     */
    private void bindEmail() {
        showProgressDialog(LayoutResourceIds.common_progressdialog_layout);
        AppManager.getUserManager().bindAccount(accountInfo, new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                // If the fragment has been detached by the time the reply arrives, all UI work is
                // skipped, since getActivity would be null.
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                dismissProgressDialog();
                // what == 1 is the success reply; any other value carries a BusinessException in
                // obj.
                if (msg.what == 1) {
                    toast(StringResourceIds.mobile_flutter_bind_portal_success, 20000);
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    BusinessException exception = (BusinessException) msg.obj;
                    // Codes 23020, 23021 and 23022 are shown inline next to the code field; every
                    // other code becomes a toast.
                    if (exception.errorCode != 23020 && exception.errorCode != 23021 && exception.errorCode != 23022) {
                        toast(UniBusinessErrorTip.getErrorTip(exception, getActivity()), 0);
                    } else {
                        view.showError(UniBusinessErrorTip.getErrorTip(exception, getActivity()));
                    }
                }
            }
        });
    }

    /**
     * Maps the function to the title for phone accounts; 2, 3 and any unlisted value share the
     * bind title, and 7 has no phone case so it falls to the default.
     */
    private int getPhoneTitleRes() {
        switch (accountFunction) {
            case 2:
            case 3:
                return StringResourceIds.user_account_info_bind_phone_number;
            case 5: // 更换手机号
                return StringResourceIds.user_account_info_change_account;
            case 4: // 解绑手机号
            case 6:
            case 9:
                return StringResourceIds.web_cos_verifyTitle_msg;
            case 8: // 注销账号
                return StringResourceIds.user_account_cancellation;
            default:
                return StringResourceIds.user_account_info_bind_phone_number;
        }
    }


    /**
     * Same mapping as getPhoneTitleRes, plus a title of its own for function 7.
     */
    private int getEmailTitleRes() {
        switch (accountFunction) {
            case 2:
            case 3:
                return StringResourceIds.user_account_info_bind_email_address;
            case 5: // 更换邮箱
                return StringResourceIds.user_account_info_change_account;
            case 4: // 解绑邮箱
            case 6:
            case 9:
                return StringResourceIds.web_cos_verifyTitle_msg;
            case 8: // 注销账号
                return StringResourceIds.user_account_cancellation;
            case 7: // 申请导出账号信息
                return StringResourceIds.user_account_apply_export;
            default:
                return StringResourceIds.user_account_info_bind_email_address;
        }
    }

    /**
     * Runs for function 7; on success it also posts a BaseEvent named accountInfoExport before
     * finishing, so subscribers hear of the export.
     */
    private void exportAccountInfo() {
        showProgressDialog(LayoutResourceIds.common_progressdialog_layout);
        AppManager.getUserManager().exportAccountInfo(accountInfo, new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                dismissProgressDialog();
                if (msg.what == 1) {
                    toast(StringResourceIds.mobile_common_bec_operate_success, 20000);
                    getActivity().setResult(Activity.RESULT_OK);
                    EventBus.getDefault().post(new BaseEvent("accountInfoExport"));
                    getActivity().finish();
                } else {
                    BusinessException exception = (BusinessException) msg.obj;
                    // Same routing as the other handlers: the three listed codes go inline, the
                    // rest are toasted.
                    if (exception.errorCode == 23020 || exception.errorCode == 23021 || exception.errorCode == 23022) {
                        view.showError(UniBusinessErrorTip.getErrorTip(exception, getActivity()));
                    } else {
                        toast(UniBusinessErrorTip.getErrorTip(exception, getActivity()), 0);
                    }
                }
            }
        });
    }

    /**
     * Runs for function 4 and sends accountInfo to unbindAccount.
     */
    private void unbindAccount() {
        showProgressDialog(LayoutResourceIds.common_progressdialog_layout);
        AppManager.getUserManager().unbindAccount(accountInfo, new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                dismissProgressDialog();
                if (msg.what == 1) {
                    toast(StringResourceIds.mobile_flutter_unbind_portal_success, 20000);
                    // The user manager is told of the unbind before the activity reports success
                    // and closes.
                    AppManager.getUserManager().onAccountUnbound();
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    BusinessException exception = (BusinessException) msg.obj;
                    if (exception.errorCode == 23020 || exception.errorCode == 23021 || exception.errorCode == 23022) {
                        view.showError(UniBusinessErrorTip.getErrorTip(exception, getActivity()));
                    } else {
                        toast(UniBusinessErrorTip.getErrorTip(exception, getActivity()), 0);
                    }
                }
            }
        });
    }

    /**
     * Runs for function 6; it only checks the code and does not finish the activity.
     */
    private void verifyValidCode() {
        showProgressDialog(LayoutResourceIds.common_progressdialog_layout);
        AppManager.getUserManager().verifyValidCode(accountInfo,
                new LCBusinessHandler() {
                    @Override
                    public void handleBusiness(Message msg) {
                        if (!isAdded() || getActivity() == null) {
                            return;
                        }
                        dismissProgressDialog();
                        if (msg.what == 1) {
                            // On success the string returned in obj replaces the typed code on
                            // accountInfo, and goToNextStep passes that object on to the next
                            // fragment.
                            accountInfo.setValideCode((String) msg.obj);
                            goToNextStep();
                        } else {
                            BusinessException exception = (BusinessException) msg.obj;
                            if (exception.errorCode == 23020 || exception.errorCode == 23021 || exception.errorCode == 23022) {
                                view.showError(UniBusinessErrorTip.getErrorTip(exception, getActivity()));
                            } else {
                                toast(UniBusinessErrorTip.getErrorTip(exception, getActivity()), 0);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Runs for function 5, where accountInfo holds the new account; the earlier verification
     * object is read again from the arguments and sent with it.
     */
    private void changeAccount() {
        UniAccountUniversalInfo verificationParameter = (UniAccountUniversalInfo) getArguments().getSerializable("USER_VERIFICATION_PARAMETER");
        showProgressDialog(LayoutResourceIds.common_progressdialog_layout);
        AppManager.getUserManager().changeAccount(verificationParameter, accountInfo, new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                dismissProgressDialog();
                if (msg.what == 1) {
                    toast(StringResourceIds.user_account_info_change_account_success, 20000);
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    BusinessException exception = (BusinessException) msg.obj;
                    // 23021 is split from the other inline codes because it also opens the timeout
                    // dialog, which closes the activity on confirm.
                    if (exception.errorCode == 23020 || exception.errorCode == 23022) {
                        view.showError(UniBusinessErrorTip.getErrorTip(exception, getActivity()));
                    } else if (exception.errorCode == 23021) {
                        view.showError(UniBusinessErrorTip.getErrorTip(exception, getActivity()));
                        handleTimeout(UserChangeStep2Fragment.this);
                    } else {
                        toast(UniBusinessErrorTip.getErrorTip(exception, getActivity()), 0);
                    }
                }
            }
        });
    }

    /**
     * Static entry point that takes the fragment explicitly and forwards to its private timeout
     * dialog.
     */
    static void handleTimeout(UserChangeStep2Fragment f) {
        f.showTimeoutDialog();
    }

    /**
     * Static entry point that forwards to the private dialog shown when the cancellation check
     * fails.
     */
    static void handleCancelCheckFailed(UserChangeStep2Fragment f) {
        f.showCancelCheckFailedDialog();
    }

    private void skipStep() {

    }

    /**
     * Runs for function 8. The request is built from the logged-in user's info rather than from
     * accountInfo; only the code is copied over.
     */
    private void cancelAccount() {
        // The keyboard is closed first so it does not stay over the progress dialog or the result.
        DisplayUtil.closeInputMethod(getActivity());
        showProgressDialog(LayoutResourceIds.common_progressdialog_layout);

        // submit stored the typed code here just before calling this method.
        String validCode = accountInfo.getValideCode();

        UniUserInfo userInfo = AppManager.getUserManager().getUserInfo();
        UniAccountUniversalInfo account;
        // A non-empty phone wins, and then its area code is added; otherwise the email is used
        // with no area code.
        if (!TextUtils.isEmpty(userInfo.getPhone())) {
            account = UniAccountUniversalInfo.createChangePhoneInfo(userInfo.getPhone(), UniAccountUniversalInfo.Usage.TerminalBindConfigure);
            account.setAreaCode(userInfo.getAreaCode());
        } else {
            account = UniAccountUniversalInfo.createChangeEmailInfo(userInfo.getEmail(), UniAccountUniversalInfo.Usage.TerminalBindConfigure);
        }


        account.setValideCode(validCode);

        AppManager.getUserManager().cancelAccount(account, new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                dismissProgressDialog();
                if (msg.what == 1) {
                    AccountCancellationInfo info = (AccountCancellationInfo) msg.obj;

                    // The activity finishes only when the reply shows both flags false; in any
                    // other case the progress dialog is dismissed and the screen stays open.
                    if (!info.isOpenPlatformUser() && !info.isHasBindDev()) {
                        toast(getActivity().getResources().getString(StringResourceIds.mobile_common_bec_operate_success), 20000);
                        // The event posted is a plain string, not a BaseEvent like the other posts
                        // here.
                        EventBus.getDefault().post("DeleteAccountLogout");
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                } else {
                    BusinessException exception = (BusinessException) msg.obj;
                    // 23042 is inline here as well; any code outside this list opens the
                    // check-failed dialog instead of a toast.
                    if (exception.errorCode == 23020
                            || exception.errorCode == 23022
                            || exception.errorCode == 23021
                            || exception.errorCode == 23042) {
                        view.showError(UniBusinessErrorTip.getErrorTip(exception, getActivity()));
                    } else {
                        handleCancelCheckFailed(UserChangeStep2Fragment.this);
                    }
                }
            }
        });
    }

    /**
     * Runs for function 9 and logs in with the stored account and password plus the code read
     * straight from the view; the phone flag comes from accountInfo's own type.
     */
    private void loginAfterBind() {
        showProgressDialog(LayoutResourceIds.common_progressdialog_layout);
        // This handler is built with the context and the looper of the calling thread, unlike the
        // no-argument handlers used elsewhere.
        AppManager.getUserManager().loginWithValidCode(accountInfo.getAccount(), accountInfo.getPassword(), 0.0d, 0.0d, view.getCode(), accountInfo.getAccountType() == UniAccountUniversalInfo.AccountType.Phone, new LCBusinessHandler(requireContext(), Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                dismissProgressDialog();
                if (msg.what == 1) {
                    toast(StringResourceIds.mobile_flutter_bind_portal_success, 20000);
                    Intent intent = new Intent();
                    // The logged-in user from the reply goes back to the caller in the result
                    // intent under userLoginInfo.
                    intent.putExtra("userLoginInfo", (UniUserInfo) msg.obj);
                    getActivity().setResult(Activity.RESULT_OK, intent);

                    getActivity().finish();
                    return;
                }
                BusinessException exception = (BusinessException) msg.obj;
                if (exception.errorCode == 23020 || exception.errorCode == 23021 || exception.errorCode == 23022) {
                    view.showError(UniBusinessErrorTip.getErrorTip(exception, getActivity()));
                    return;
                }
                toast(UniBusinessErrorTip.getErrorTip(exception, getActivity()), 0);
            }
        });
    }

    /**
     * Opens the slider check that must pass before a new code is sent.
     */
    private void showSliderVerify(UniAccountUniversalInfo requestParams) {
        if (getActivity() == null) {
            return;
        }
        // The view model is scoped to the activity, so the dialog shown through the activity's
        // fragment manager can reach the same instance.
        ViewModelProvider sliderVerifyViewModelProvider = new ViewModelProvider(getActivity());
        SliderVerifyViewModel sliderVerifyViewModel =
                sliderVerifyViewModelProvider.get(SliderVerifyViewModel.class);
        if (sliderObserverOwner != getViewLifecycleOwner()) {
            sliderObserverOwner = getViewLifecycleOwner();
            sliderVerifyViewModel.getLoading().observe(getViewLifecycleOwner(), this::updateProgress);
            // Observers are bound to the view lifecycle, so they stop once this fragment's view is
            // destroyed.
            sliderVerifyViewModel.getVerifyResult().observe(getViewLifecycleOwner(), this::onVerifyResult);
            sliderVerifyViewModel.getToastData().observe(getViewLifecycleOwner(), this::onSliderToast);
        }
        // The account is handed over before the dialog is shown, so the dialog starts with it
        // already set.
        sliderVerifyViewModel.setAccountInfo(requestParams);
        new SliderVerifyDialog().show(getActivity().getSupportFragmentManager(), SliderVerifyDialog.class.getSimpleName());
    }

    /**
     * Mirrors the view model's loading flag onto the shared progress dialog.
     */
    private void updateProgress(Boolean loading) {
        if (loading) {
            showProgressDialog(LayoutResourceIds.common_progressdialog_layout);
        } else {
            dismissProgressDialog();
        }
    }

    /**
     * Only a successful check restarts the countdown; a failure changes nothing here, and its
     * message arrives through onSliderToast.
     */
    private void onVerifyResult(SliderVerifyViewModel.VerifyResult verifyResult) {
        if (verifyResult.getSuccess()) {
            view.startCountdown();
        }
    }

    /**
     * Info that carries its own message is toasted verbatim; otherwise the code is turned into a
     * tip.
     */
    private void onSliderToast(ToastInfo info) {
        if (SliderVerifyViewModel.hasDMSSErrorMessage(info)) {
            toast(info.getErrorMessage());
        } else {
            int errorCode = info.getErrorCode();
            // For 2026 the tip goes through AuthErrorHandler with a key chosen by account type,
            // for example GetValidCodeToEmail for an email account.
            if (errorCode == 2026) {
                AuthErrorHandler.showErrorTip(getActivity(), accountType == UniAccountUniversalInfo.AccountType.Phone ?
                        "GetValidCodeToPhone" : "GetValidCodeToEmail");
            } else {
                toast(UniBusinessErrorTip.getErrorTip(errorCode, getActivity()), 0);
            }
        }
    }

    /**
     * The dialog has only a confirm button, and confirming finishes the activity.
     */
    private void showTimeoutDialog() {
        new LCAlertDialog.Builder(getActivity())
                .setTitle(StringResourceIds.common_alert_hint)
                .setMessage(StringResourceIds.user_verify_valid_code_operation_time_out)
                .setConfirmButton(StringResourceIds.mobile_common_confirm, new LCAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(LCAlertDialog dialog, int which, boolean buttonResponseFix) {
                        getActivity().finish();
                    }
                })
                .create()
                .show(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * Confirming posts accountCancelFailAndRestart before finishing, so subscribers can react
     * after the activity closes.
     */
    private void showCancelCheckFailedDialog() {
        new LCAlertDialog.Builder(getActivity())
                .setTitle(getResources().getString(StringResourceIds.user_account_cancellation_check_failed))
                .setConfirmButton(StringResourceIds.mobile_common_confirm, new LCAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(LCAlertDialog dialog, int which, boolean buttonResponseFix) {
                        EventBus.getDefault().post(new BaseEvent("accountCancelFailAndRestart"));
                        getActivity().finish();
                    }
                })
                .create()
                .show(getActivity().getSupportFragmentManager(), null);
    }

    private void submit() {
        // The typed code is copied first so every operation below sends it.
        accountInfo.setValideCode(view.getCode());
        // Dispatches on the function; a value that is not listed does nothing on submit.
        if (accountFunction == 2) {
            bindEmail();
        } else if (accountFunction == 3) {
            skipStep();
        } else if (accountFunction == 4) {
            unbindAccount();
        } else if (accountFunction == 6) {
            verifyValidCode();
        } else if (accountFunction == 5) {
            changeAccount();
        } else if (accountFunction == 8) {
            cancelAccount();
        } else if (accountFunction == 7) {
            exportAccountInfo();
        } else if (accountFunction == 9) {
            loginAfterBind();
        }
    }

    /**
     * Arguments are not set here; the caller must call setArguments with the keys onAttach reads.
     */
    public static Fragment newInstance() {
        return new UserChangeStep2Fragment();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Both ids go to onClick, which sends the resend button the same way as the view's own
        // resend callback.
        view.bindClickListener(this, ViewIds.submit_button, ViewIds.valid_code_again);
        view.setTitleClickListener(this);
        view.setValidCodeClickListener(this);
        view.addValidCodeWatcher(new SimpleTextChangedListener() {

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only when the trimmed input is non-empty, so typing "  " keeps
                // it disabled.
                view.setSubmitEnabled(s.toString().trim().length() > 0);
            }
        });
    }

    @Override
    protected Class<? extends ChangeUserStep2Fragment> getViewClass() {
        return ChangeUserStep2Fragment.class;
    }

    @Override
    protected void initData() {
        // Runs after onAttach, so accountType and accountFunction are already set.
        super.initData();
        // Hidden here so that only initPhoneView can show it again.
        view.setTipVisible(false);
        if (accountType == UniAccountUniversalInfo.AccountType.Phone) {
            initPhoneView();
        } else {
            initEmailView();
        }
        // Function 6 and function 8 get their own submit labels; every other function gets the
        // confirm label.
        if (accountFunction == 6) {
            view.setSubmitText(StringResourceIds.nextToCouse);
        } else if (accountFunction == 8) {
            view.setSubmitText(StringResourceIds.user_account_cancellation_confirm);
        } else {
            view.setSubmitText(StringResourceIds.mobile_common_confirm);
        }

        // The countdown starts on first display, the same call that a passed slider check makes
        // later.
        view.startCountdown();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        useLegacyFlow = AppManager.getAccountManager().getAccountMode() == 1;
        int verificationType = getArguments().getInt("USER_VERIFICATION_TYPE", 0);
        // AccountFunctionSpec splits the packed type into a type code here and a function below.
        accountTypeCode = AccountFunctionSpec.getAccountType(verificationType);
        if (accountTypeCode == 0) {
            accountType = UniAccountUniversalInfo.AccountType.Phone;
        } else {
            accountType = UniAccountUniversalInfo.AccountType.Email;
        }
        accountFunction = AccountFunctionSpec.getAccountFunction(verificationType);
        // Function 5 works on the new account stored under its own key; every other function uses
        // USER_VERIFICATION_PARAMETER.
        if (accountFunction == 5) {
            accountInfo = (UniAccountUniversalInfo) getArguments().getSerializable("USER_VERIFICATION_PARAMETER_NEW");
        } else {
            accountInfo = (UniAccountUniversalInfo) getArguments().getSerializable("USER_VERIFICATION_PARAMETER");
        }
    }

    /**
     * Static accessor for the shared request object.
     */
    static UniAccountUniversalInfo getAccountInfo(UserChangeStep2Fragment f) {
        return f.accountInfo;
    }

    /**
     * Dispatches by view id to submit or to a resend.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.submit_button) {
            submit();
        } else if (id == ViewIds.valid_code_again) {
            onValidCodeClick();
        }
    }

    @Override
    public void onCommonTitleClick(int tag) {
        // Only tag 0 is handled. The fragment is popped when there is more than one back stack
        // entry, so the user goes back a step; otherwise the activity finishes.
        if (tag == 0) {
            DisplayUtil.closeInputMethod(getActivity());
            if (getFragmentManager().getBackStackEntryCount() > 1) {
                getFragmentManager().popBackStack();
            } else {
                getActivity().finish();
            }
        }
    }

    /**
     * Area code and country are refreshed from AreaCodeManager before the check, so the request
     * uses the current selection.
     */
    @Override
    public void onValidCodeClick() {
        accountInfo.setAreaCode(AreaCodeManager.INSTANCE.getAreaCode());
        accountInfo.setCountry(AreaCodeManager.INSTANCE.getCountry());
        showSliderVerify(accountInfo);
    }

    /**
     * Called after a successful verifyValidCode; it opens step 1 for function 5.
     */
    public void goToNextStep() {
        DisplayUtil.closeInputMethod(getActivity());
        Bundle bundle = new Bundle();
        // Keeps the current type code and sets the function to 5.
        int type = AccountFunctionSpec.makeAccountFunctionSpec(accountTypeCode, 5);
        // For email accounts, unless the legacy flow is on, the type inside the spec is switched
        // before it is passed on.
        if (accountType == UniAccountUniversalInfo.AccountType.Email && !useLegacyFlow) {
            type = AccountFunctionSpec.switchAccountType(type);
        }
        bundle.putInt("USER_VERIFICATION_TYPE", type);
        // Passes accountInfo, now holding the code returned by the server, to the next step.
        bundle.putSerializable("USER_VERIFICATION_PARAMETER", accountInfo);
        Fragment fragment = UserChangeStep1Fragment.newInstance();
        fragment.setArguments(bundle);
        // The new fragment is added on top and this one is hidden, not replaced, and the change
        // goes on the back stack so a back press returns here. commitAllowingStateLoss lets the
        // commit run even after the state has been saved, in which case the change can be lost on
        // restore.
        getFragmentManager().beginTransaction()
                .setCustomAnimations(AnimResources.user_module_slide_in_right, AnimResources.user_module_slide_out_left, AnimResources.user_module_slide_left_back_in, AnimResources.user_module_slide_right_back_out)
                .hide(this)
                .add(ViewIds.comment, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}
