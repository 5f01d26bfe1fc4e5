/*
 * Drives the second step of account verification. It reads the account from the fragment
 * arguments, shows where the code was sent, lets the user ask for a fresh code through a slider
 * captcha dialog, and on submit sends the entered code to the backend call that matches the
 * delegate's usage: register, reset password, bind account, third-party login, terminal
 * bind/rename/delete, or code-only verification. Results arrive in two ways: as LCBusinessHandler
 * callbacks, or as blocking provider calls run on a shared thread pool. Success ends in one of
 * three ways: a login, an event post, or an activity result followed by finish. accountInfo is the
 * shared state that every path reads and mutates.
 */
package com.mm.android.usermodule.register;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res2.LayoutResourceIds;

import app.user.verification.UserVerificationStep2Delegate;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dialog.LCAlertDialog;
import com.mm.android.mobilecommon.entity.CheckAccountOwnerInfo;
import com.mm.android.mobilecommon.entity.user.ThirdLoginUserInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.eventbus.event.GoLoginSuccessEvent;
import com.mm.android.mobilecommon.eventbus.event.LoginSuccessEvent;
import com.mm.android.mobilecommon.eventbus.event.UserVerificationEvent;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.slider_verify.SliderVerifyDialog;
import com.mm.android.mobilecommon.slider_verify.SliderVerifyViewModel;
import com.mm.android.mobilecommon.slider_verify.ToastInfo;
import com.mm.android.mobilecommon.utils.APPInfoUtils;
import com.mm.android.mobilecommon.utils.AreaCodeManager;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.PreferencesHelper;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.SharePreferenceEngine;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.android.mobilecommon.utils.ThreadUtil;
import com.mm.android.mobilecommon.widget.SimpleTextChangedListener;
import com.mm.android.usermodule.base.presenter.FragmentPresenter;
import com.mm.android.usermodule.widget.ValidEditTextView;

import java.util.ArrayList;

import session.AppManager2;

import text.typeface.AuthErrorHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 用户验证第二步：填入验证码，后续1）成功登录；2）修改密码；2）绑定账号
 */
public class UserVerificationStep2Fragment extends FragmentPresenter<UserVerificationStep2Delegate> implements View.OnClickListener, ValidEditTextView.OnRequestValidCodeListener {

    /**
     * Filled only by initData from the "USER_VERIFICATION_PARAMETER" argument and stays null when
     * that argument is absent. Every submit path writes the entered code into it before calling
     * the backend. The resend path overwrites its area code and country, and completeVerification
     * sends it back in events or in the result intent.
     */
    public UniAccountUniversalInfo accountInfo;

    /**
     * Set only when the "from_activity" argument key exists. completeVerification compares it
     * case-insensitively with "UserLoginActivity" to choose between closing and auto-login after
     * registration.
     */
    public String fromActivity;

    /**
     * Starts empty and is overwritten with the current user's id as a string, just before
     * setTerminalVerified, on each terminal or binding success.
     */
    private String userId = "";

    /**
     * Attaches no arguments. getPresenterClass and initData dereference getArguments(), so the
     * caller must set a Bundle before the fragment is created.
     */
    public static Fragment newInstance() {
        return new UserVerificationStep2Fragment();
    }

    @Override
    protected void initViews() {
        // Sends taps on submit, back, back-to-login and resend to onClick. The line below makes
        // the code field call onRequestValidCode when it requests a new code.
        mViewDelegate.setOnClickListeners(this, ViewIds.submit_button, ViewIds.title_back, ViewIds.back_to_login, ViewIds.valid_code_again);
        mViewDelegate.setValidCodeClickListener(this); //设置点击事件

        mViewDelegate.addCodeTextWatcher(new SimpleTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // The trim means a code of only spaces keeps submit disabled; any visible
                // character enables it.
                mViewDelegate.setSubmitEnabled(s.toString().trim().length() != 0);
            }
        });
    }

    @Override
    protected Class<? extends UserVerificationStep2Delegate> getPresenterClass() {
        // The type defaults to 0 when absent and only chooses which delegate class builds the
        // view. Capturing fromActivity here is a side effect that completeVerification later
        // relies on.
        int type = getArguments().getInt("USER_VERIFICATION_TYPE", 0);

        if (getArguments().containsKey("from_activity")) {
            fromActivity = getArguments().getString("from_activity");
        }

        return UserVerificationStep2Delegate.getFragmentClass(type);
    }

    @Override
    protected void initData() {
        // The early return below leaves the tip text untouched and accountInfo null.
        accountInfo = (UniAccountUniversalInfo) getArguments().getSerializable("USER_VERIFICATION_PARAMETER");
        if (accountInfo == null) {
            return;
        }

        String tip = accountInfo.getAccount();
        String type = "";
        // For a phone account, the tip embeds "+<area> <account>"; for example, area code 1 and
        // account 5550100 give "+1 5550100". Email accounts embed the bare address, and any other
        // type shows the raw account string.
        if (accountInfo.getAccountType() == UniAccountUniversalInfo.AccountType.Phone) {
            type = "+" + accountInfo.getAreaCode() + " " + accountInfo.getAccount();
            tip = getResources().getString(StringResourceIds.user_verify_valid_code_valid_code_sent_to_email_address, type);
        } else if (accountInfo.getAccountType() == UniAccountUniversalInfo.AccountType.Email) {
            tip = String.format(getResources().getString(StringResourceIds.user_verify_valid_code_valid_code_sent_to_email_address), accountInfo.getAccount());
        }
        mViewDelegate.setValidCodeTip(tip);
    }

    @Override
    public void onClick(View view) {
        LogHelper.d("UserModule", "UserVerificationStep2Fragment.onClick, begin..." , null);

        // Dispatches on the tapped view's id; an id matching none of the branches is ignored.
        int viewId = view.getId();
        if (viewId == ViewIds.submit_button) {
            LogHelper.d("UserModule", "UserVerificationStep2Fragment.onClick, click->submit_button" , null);
            onSubmit();
        } else if (viewId == ViewIds.title_back) {
            LogHelper.d("UserModule", "UserVerificationStep2Fragment.onClick, click->title_back" , null);

            goBack();
        } else if (viewId == ViewIds.back_to_login) {
            LogHelper.d("UserModule", "UserVerificationStep2Fragment.onClick, click->back_to_login" , null);

            exitToLogin();
        } else if (viewId == ViewIds.title_direct_btn) {
            LogHelper.d("UserModule", "UserVerificationStep2Fragment.onClick, click->title_direct_btn" , null);

            exitToLogin();
        } else if (viewId == ViewIds.valid_code_again) {
            // A resend clears the typed code, then refreshes area code and country from
            // AreaCodeManager so the new code request uses the current selection before the slider
            // dialog opens.
            mViewDelegate.clearCode();
            accountInfo.setAreaCode(AreaCodeManager.INSTANCE.getAreaCode());
            accountInfo.setCountry(AreaCodeManager.INSTANCE.getCountry());
            showSliderVerifyDialog(accountInfo);
        }
    }

    /**
     * With two or more back-stack entries, only this step is popped; with one or none, the whole
     * activity is closed instead. For example, a count of 2 pops to 1, and a count of 1 finishes.
     */
    private void goBack() {
        final FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Only finishes the hosting activity; whatever screen lies beneath it is shown next.
     */
    private void exitToLogin() {
        getActivity().finish();
    }


    /**
     * Copies the code into accountInfo, then branches on the delegate's usage. usageId matters
     * only for TerminalBindConfigure. There, a null or unknown value falls back to bind-password,
     * and comparing via the constant's equals avoids a null dereference. A usage matching no
     * branch does nothing.
     */
    public void onSubmit() {
        accountInfo.setValideCode(mViewDelegate.getCode());
        String usageId = "";
        if (getArguments() != null) {
            usageId = getArguments().getString("USER_VERIFICATION_FUNCTION");
        }
        if (mViewDelegate.getUsage() == UniAccountUniversalInfo.Usage.Register) { //根据类型调用相应接口
            submitRegister();
        } else if (mViewDelegate.getUsage() == UniAccountUniversalInfo.Usage.ResetPassword) {
            submitResetPassword();
        } else if (mViewDelegate.getUsage() == UniAccountUniversalInfo.Usage.LoginAccount) {
            if (accountInfo.isThirdAccount()) {
                submitThirdLogin();
            } else {
                submitBindPassword();
            }
        } else if (mViewDelegate.getUsage() == UniAccountUniversalInfo.Usage.TerminalBindConfigure) {
            if ("USER_VERIFICATION_TERMINAL_DELETE".equals(usageId)) {
                submitTerminalDelete();
            } else if ("USER_VERIFICATION_TERMINAL_RENAME".equals(usageId)) {
                submitTerminalRename();
            } else if ("USER_VERIFICATION_TERMINAL_BINDING".equals(usageId)) {
                submitTerminalBinding();
            } else {
                submitBindPassword();
            }
        } else if (mViewDelegate.getUsage() == UniAccountUniversalInfo.Usage.GetDevicePassword) {
            submitVerifyCode();
        }
    }

    /**
     * Shows progress, then registers with the optional countries argument (empty string by
     * default). what == 1 means success: it toasts and calls completeVerification. Any other value
     * casts msg.obj to BusinessException for showVerifyError.
     */
    private void submitRegister() {
        accountInfo.setValideCode(mViewDelegate.getCode());

        showProgressDialog(LayoutResourceIds.common_progressdialog_layout);
        String countries = getArguments().getString("USER_VERIFICATION_PARAMETER_COUNTRYS", "");

        AppManager2.getUserProvider().register(accountInfo, countries, new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                // Skips all UI work once the fragment has left its activity; in that case the
                // progress dialog is not dismissed here.
                if (!isAdded() || getActivity() == null) {
                    return;
                }

                dismissProgressDialog();
                if (msg.what == 1) { //注册成功
                    toast(StringResourceIds.user_register_register_success, 20000);
                    completeVerification();
                } else {
                    BusinessException e = (BusinessException) msg.obj;
                    showVerifyError(e);
                }
            }
        });
    }

    /**
     * Follows the same handler contract as submitRegister: what == 1 is success, otherwise msg.obj
     * holds a BusinessException.
     */
    private void submitResetPassword() {
        accountInfo.setValideCode(mViewDelegate.getCode());
        showProgressDialog(LayoutResourceIds.common_progressdialog_layout);
        AppManager2.getUserProvider().resetPassword(accountInfo, new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                dismissProgressDialog();
                if (msg.what == 1) {
                    toast(StringResourceIds.user_account_safe_modify_password_success, 20000);
                    completeVerification();
                } else {
                    BusinessException exception = (BusinessException) msg.obj;
                    showVerifyError(exception);
                }
            }
        });
    }

    /**
     * 使用当前账号登录
     */
    private void loginByAccount() {
        // Flags the login as non-third-party before logging in. It uses the original password and
        // derives the phone flag from the account text via StringHelper.isPhone.
        SPUtils.put("isThirdLogin", false);
        loginWithLocation(accountInfo.getAccount(), accountInfo.getOriginalPassword(), true, StringHelper.isPhone(accountInfo.getAccount()));
    }

    private void loginWithLocation(final String account, final String password, boolean autoLogin, final boolean isPhone) {
        // Coordinates stay 0 unless a last-known GPS fix is read. Any exception while reading is
        // swallowed so the login still goes ahead.
        double gpsLat = 0;
        double gpsLon = 0;
        try {
            LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (location != null) {
                        double[] location1 = new double[2];
                        // The int cast keeps only whole degrees, so a longitude of 120.7 is stored
                        // and sent as 120.0.
                        location1[0] = (int) location.getLongitude();
                        location1[1] = (int) location.getLatitude();
                        gpsLon = location1[0];
                        gpsLat = location1[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copied into finals so the anonymous handler below can capture them.
        final double gpsLongitude = gpsLon;
        final double gpsLatitude = gpsLat;

        setLoading(true);
        // The handler runs on the caller's looper. A null exception or code 2031 hands off to
        // checkAccountForLogin without hiding the loading dialog. The area code is passed only for
        // phone accounts and is empty otherwise, so loading continues through the owner check.
        AppManager2.getUserProvider().login(account, password, gpsLatitude, gpsLongitude, autoLogin, isPhone, new LCBusinessHandler(getActivity(), Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                //activity已经finish
                if (getActivity().isFinishing()) {
                    return;
                }

                if (msg.what == 1) {
                    UniUserInfo userInfo = (UniUserInfo) msg.obj;
                    onLoginSucceeded(userInfo);
                } else {
                    BusinessException exception = (BusinessException) msg.obj;
                    //异常为空或错误码为2031时，先检查账号
                    if (exception == null || exception.errorCode == 2031) {
                        checkAccountForLogin(account, isPhone ? AreaCodeManager.INSTANCE.getAreaCode() : "", password, autoLogin);
                        return;
                    }

                    // Any other failure ends the loading state before showLoginError picks the
                    // message.
                    setLoading(false);
                    showLoginError(exception);
                }
            }
        });
    }

    /**
     * The owner check's handler runs on the main looper. A successful check whose owner info
     * reports its register flag set stops with a long toast. Any other successful check retries
     * through loginAccount. A failed check ends loading and reports that the user does not exist.
     */
    private void checkAccountForLogin(final String account, final String areaCode, final String password, boolean aotoLogin) {
        AppManager2.getUserProvider().checkAccountOwner(account, areaCode, new LCBusinessHandler(Looper.getMainLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                if (getActivity().isFinishing()) {
                    return;
                }
                if (msg.what == 1) {
                    CheckAccountOwnerInfo accountOwnerInfo = (CheckAccountOwnerInfo) msg.obj;
                    if (accountOwnerInfo.isImouRegister()) {
                        setLoading(false);
                        Toast.makeText(getActivity(), StringResourceIds.web_cos_errorcode_DC10010107, Toast.LENGTH_LONG).show();
                        return;
                    }

                    // 已注册账号，进行登录
                    loginAccount(account, password, aotoLogin);
                } else {
                    setLoading(false);
                    Toast.makeText(getActivity(), StringResourceIds.common_msg_user_not_exist, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * A resend requested by the code field opens the slider directly. Unlike the valid_code_again
     * tap, it neither clears the typed code nor refreshes area code and country.
     */
    @Override
    public void onRequestValidCode() {
        showSliderVerifyDialog(accountInfo);
    }

    /**
     * 滑动验证
     */
    private void showSliderVerifyDialog(UniAccountUniversalInfo user) {
        // The ViewModel is scoped to the activity so the dialog and this fragment share one
        // instance. Observers are tied to the view lifecycle, so they stop receiving updates once
        // the view is destroyed.
        if (getActivity() == null) {
            return;
        }
        FragmentActivity context = getActivity();
        SliderVerifyViewModel sliderVerifyViewModel = new ViewModelProvider(context).get(SliderVerifyViewModel.class);

        sliderVerifyViewModel.removeObservers(getViewLifecycleOwner());

        sliderVerifyViewModel.getLoading().observe(getViewLifecycleOwner(), isLoading -> onSliderLoading(isLoading));

        // 请求结果，不论成功失败；主要是为了倒计时
        sliderVerifyViewModel.getVerifyResult().observe(getViewLifecycleOwner(), result -> onSliderVerifyResult(result));

        sliderVerifyViewModel.getToastData().observe(getViewLifecycleOwner(), this::showSliderToast);

        // The account must be set before the dialog is shown so the dialog's code request can read
        // it.
        sliderVerifyViewModel.setAccountInfo(user);

        new SliderVerifyDialog().show(context.getSupportFragmentManager(), SliderVerifyDialog.class.getSimpleName());
    }

    /**
     * Same show/dismiss pairing as setLoading, driven by the slider's loading LiveData.
     */
    private void onSliderLoading(Boolean loading) {
        if (loading) {
            showProgressDialog(LayoutResourceIds.common_progressdialog_layout);
        } else {
            dismissProgressDialog();
        }
    }

    /**
     * Only a successful code request starts the resend countdown; failures are reported through
     * the toast LiveData instead.
     */
    private void onSliderVerifyResult(SliderVerifyViewModel.VerifyResult result) {
        // 请求验证码成功，开始倒计时；其他不做处理
        if (result.getSuccess()) {
            mViewDelegate.startCountdown();
        }
    }

    private void showSliderToast(ToastInfo toastInfo) {
        // A message supplied with the ToastInfo takes priority. Only without one does the numeric
        // code choose the text. For code 2026, the key passed to AuthErrorHandler depends on
        // whether the delegate's account type is Phone.
        if (SliderVerifyViewModel.hasDMSSErrorMessage(toastInfo)) {
            toast(toastInfo.getErrorMessage());
            return;
        }
        int errorCode = toastInfo.getErrorCode();
        if (errorCode == 20016) { //无效验证码
            toast(getString(StringResourceIds.slider_captcha_verify_fail));
        } else if (errorCode == 2029) {
            toast(getString(StringResourceIds.mobile_flutter_code_busy));
        } else if (errorCode == 2026) {
            //被禁止，此处赋值处理
            AuthErrorHandler.handleForbidden(getActivity(), mViewDelegate.getAccountType() == UniAccountUniversalInfo.AccountType.Phone ? "GetValidCodeToPhone" : "GetValidCodeToEmail");
        } else {
            // Codes not handled above go through UniBusinessErrorTip, with 0 passed as the toast's
            // second argument.
            toast(UniBusinessErrorTip.getErrorTip(errorCode, getActivity()), 0);
        }
    }

    /**
     * 恢复登录接口
     */
    private void loginAccount(String email, String code, boolean password) {
        // Bind state is set to 100 before this retry and to 101 on failure. The login sends zero
        // coordinates and a false phone flag. The third parameter, named password, is the
        // auto-login flag forwarded from checkAccountForLogin.
        AppManager2.getAppProvider().setBindState(100);
        double gpsLongitude = 0;
        double gpsLatitude = 0;

        AppManager2.getUserProvider().login(email, code, gpsLongitude, gpsLatitude, password, false, new LCBusinessHandler(getActivity()) {
            @Override
            public void handleBusiness(Message msg) {
                if (getActivity().isFinishing()) {
                    return;
                }

                if (msg.what == 1) {
                    UniUserInfo userInfo = (UniUserInfo) msg.obj;
                    onLoginSucceeded(userInfo);
                } else {
                    AppManager2.getAppProvider().setBindState(101);
                    setLoading(false);
                    BusinessException exception = (BusinessException) msg.obj;
                    showLoginError(exception);
                }
            }
        });
    }

    /**
     * A single switch between the shared progress dialog and its dismissal, used across the login
     * flow.
     */
    private void setLoading(boolean b) {
        if (b) {
            showProgressDialog(LayoutResourceIds.common_progressdialog_layout);
        } else {
            dismissProgressDialog();
        }

    }

    private void showAccountExistsDialog() {
        int title = 0;
        // Phone accounts get the phone-exists title; every other account type gets the email one.
        if (mViewDelegate.getAccountType() == UniAccountUniversalInfo.AccountType.Phone) {
            title = StringResourceIds.user_register_register_failed_for_exist_phone;
        } else {
            title = StringResourceIds.user_register_register_failed_for_exist_email;
        }

        // Cancel only closes the dialog, while confirming closes the whole activity to return to
        // login.
        new LCAlertDialog.Builder(getActivity())
                .setTitle(title)
                .setCancelButton(StringResourceIds.common_cancel, null)
                .setConfirmButton(StringResourceIds.setting_login, new LCAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(LCAlertDialog lcAlertDialog, int which, boolean isCheck) {
                        getActivity().finish();
                    }
                }).create().show(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * 终端绑定
     */
    private void submitTerminalBinding() {
        // Progress is shown on the calling thread; the blocking bind runs on the pool.
        showProgressDialog(LayoutResourceIds.common_progressdialog_layout);
        DMSSThreadPool.getInstance().execute(this::doTerminalBinding);

    }

    private void doTerminalBinding() {
        try {
            // Treated as false when the arguments are null or the key is missing.
            boolean isChange = getArguments() != null && getArguments()
                    .getBoolean("USER_VERIFICATION_TERMINAL_BINDING_STATUS");
            // A blocking call that takes the typed code, the current access token and this app's
            // terminal id. When it returns true and an activity is still attached, the terminal is
            // marked verified for the user and the activity finishes with RESULT_OK. When it
            // returns false, only the dialog is dismissed.
            boolean isSuccess = AppManager2.getAccountProvider().bindTerminal(isChange,
                    mViewDelegate.getCode(), AppManager2.getUserProvider().getAccessToken(), APPInfoUtils.getTerminalID());
            dismissProgressDialog();
            if (isSuccess && getActivity() != null) {
                userId = String.valueOf(AppManager2.getUserProvider().getUserInfo().getUserId());
                AppManager2.getAppProvider().setTerminalVerified(userId, true);
                Intent data = new Intent();
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        } catch (BusinessException e) {
            dismissProgressDialog();
            showVerifyError(e);
        }
    }

    /**
     * 重命名终端
     */
    private void submitTerminalRename() {
        // Unlike binding, no progress dialog is shown before the rename starts.
        DMSSThreadPool.getInstance().execute(this::doRenameTerminal);

    }

    private void doRenameTerminal() {
        try {
            // The terminal id is read from the "USER_VERIFICATION_DELETE_TERMINAL_ID" key, shared
            // with the delete flow. A false result does nothing, and a BusinessException is shown
            // as a toast.
            String deviceName = getArguments().getString("USER_VERIFICATION_RENAME_TERMINAL_NAME");
            String deviceId = getArguments().getString("USER_VERIFICATION_DELETE_TERMINAL_ID");
            boolean result = AppManager2.getAccountProvider().renameTerminal(deviceId, deviceName, mViewDelegate.getCode());
            if (result) {
                userId = String.valueOf(AppManager2.getUserProvider().getUserInfo().getUserId());
                AppManager2.getAppProvider().setTerminalVerified(userId, true);
                Intent data = new Intent();
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        } catch (BusinessException e) {
            toast(UniBusinessErrorTip.getErrorTip(e, mContext), 20000);
        }
    }

    /**
     * 删除终端
     */
    private void submitTerminalDelete() {
        DMSSThreadPool.getInstance().execute(this::doDeleteTerminal);

    }

    private void doDeleteTerminal() {
        try {
            // The ids to delete come from a string list argument. The result handling matches
            // rename: on true, the terminal is marked verified and the activity finishes with
            // RESULT_OK.
            ArrayList<String> deleterList = getArguments().getStringArrayList("USER_VERIFICATION_DELETE_TERMINAL_LIST");
            boolean result = AppManager2.getAccountProvider().deleteTerminals(deleterList, mViewDelegate.getCode());
            if (result) {
                userId = String.valueOf(AppManager2.getUserProvider().getUserInfo().getUserId());
                AppManager2.getAppProvider().setTerminalVerified(userId, true);
                Intent data = new Intent();
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        } catch (BusinessException e) {
            toast(UniBusinessErrorTip.getErrorTip(e, mContext), 20000);
        }
    }

    /**
     * 第三方登录
     */
    private void submitThirdLogin() {
        showProgressDialog(LayoutResourceIds.common_progressdialog_layout);
        Bundle bundle = getArguments();

        // The country is read from saved preferences for the current account on the calling
        // thread. Both it and the arguments Bundle are captured for the worker.
        String country = SharePreferenceEngine.getCountry(AppManager2.getAppProvider().getCurrentAccount());
        DMSSThreadPool.getInstance().execute(() -> doThirdLogin(bundle, country));

    }

    private void doThirdLogin(Bundle bundle, String country) {
        // A null Bundle yields empty strings; a present Bundle missing a key yields null for that
        // value.
        String authCode = bundle != null ? bundle.getString("authCode") : "";
        String type = bundle != null ? bundle.getString("thirdType") : "";
        String identityToken = bundle != null ? bundle.getString("identityToken") : "";
        try {
            // Uses the code that onSubmit stored in accountInfo. A non-null result is returned to
            // the caller under "userLoginInfo" with RESULT_OK. A null result leaves the screen
            // open with no message.
            ThirdLoginUserInfo result = AppManager2.getAccountProvider().thirdLogin(authCode, type, country, identityToken, 30000, accountInfo.getValideCode());
            //登录成功
            if (result != null) {
                Intent data = new Intent();
                data.putExtra("userLoginInfo", result);
                LogUtil.d("getActivity == NULL?" + getActivity());
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        } catch (BusinessException e) {
            toast(UniBusinessErrorTip.getErrorTip(e, mContext), 20000);
        }
    }


    //获取设备密码
    private void submitVerifyCode() {
        // Runs the blocking verification on the pool; no progress dialog is shown.
        DMSSThreadPool.getInstance().execute(this::doSubmitVerifyCode);
    }

    private void doSubmitVerifyCode() {
        try {
            accountInfo.setValideCode(mViewDelegate.getCode());
            // Returns normally only when the code is accepted; a rejection arrives as the
            // BusinessException handled below.
            AppManager2.getAccountProvider().verifyValidCode(accountInfo, 10000);
            Intent data = new Intent();
            // After the background call the fragment may already be detached, so the result is set
            // only when an activity is still attached.
            if (getActivity() == null) {
                return;
            }
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        } catch (BusinessException e) {
            if (getActivity() == null) {
                return;
            }
            toast(UniBusinessErrorTip.getErrorTip(e, getActivity()));
        }
    }

    //绑定密码，完善账户信息
    private void submitBindPassword() {
        showProgressDialog(LayoutResourceIds.common_progressdialog_layout);
        // Sends account, password, zero coordinates, the typed code and a phone flag.
        // requireContext() throws if the fragment is detached at submit time.
        AppManager2.getUserProvider().bindAccount(accountInfo.getAccount(),
                accountInfo.getPassword(), 0, 0, mViewDelegate.getCode(),
                accountInfo.getAccountType() == UniAccountUniversalInfo.AccountType.Phone,
                new LCBusinessHandler(requireContext(), Looper.myLooper()) {
                    @Override
                    public void handleBusiness(Message msg) {
                        if (!isAdded() || getActivity() == null) {
                            return;
                        }
                        dismissProgressDialog();
                        if (msg.what == 1) { //设置成功
                            // On success, the user is marked terminal-verified, then the returned
                            // UniUserInfo goes back to the caller under "userLoginInfo".
                            userId = String.valueOf(AppManager2.getUserProvider().getUserInfo().getUserId());
                            AppManager2.getAppProvider().setTerminalVerified(userId, true);

                            toast(StringResourceIds.mobile_flutter_bind_portal_success, 20000);
                            Intent data = new Intent();
                            UniUserInfo uniUserInfo = (UniUserInfo) msg.obj;
                            data.putExtra("userLoginInfo", uniUserInfo);
                            getActivity().setResult(Activity.RESULT_OK, data);
                            getActivity().finish();
                        } else {
                            BusinessException exception = (BusinessException) msg.obj;
                            // Codes 23020 to 23022 use the one-argument toast; every other code
                            // passes 0 as the second argument, matching showVerifyError.
                            if (exception.errorCode == 23020
                                    || exception.errorCode == 23021
                                    || exception.errorCode == 23022) {
                                toast(UniBusinessErrorTip.getErrorTip(exception, getActivity()));
                            } else {
                                toast(UniBusinessErrorTip.getErrorTip(exception, getActivity()), 0);
                            }
                        }
                    }
                });
    }

    private void onLoginSucceeded(UniUserInfo userInfo) {
        // When the login mode is not 1, only the current time is saved as the login-free time and
        // the loading dialog is left showing.
        final int loginMode = AppManager2.getAppProvider().getLoginMode();
        //登录模式为1时完成登录流程，否则只记录免登录时间
        if (loginMode == 1) {
            setLoading(false);
            // A nickname change is requested only when this verification came from registration.
            boolean needChangeUserName = mViewDelegate.getUsage() == UniAccountUniversalInfo.Usage.Register;
            onLoginComplete(userInfo, needChangeUserName);
        } else {

            //记录免登录时间
            AppManager2.getLoginProvider().setLoginFreeTime(System.currentTimeMillis());
        }
    }

    private void onLoginComplete(UniUserInfo userInfo, boolean needChangeNickName) {
        boolean isFirstLogin = false;
        // A missing or false "first_login" preference means this is the first login. The flag is
        // then stored as true, so later logins see false.
        if (!PreferencesHelper.getInstance(getActivity()).getBoolean("first_login")) {
            isFirstLogin = true;
            PreferencesHelper.getInstance(getActivity()).set("first_login", isFirstLogin);
        }

        // The token is persisted before the login bundle is handed off.
        PreferencesHelper.getInstance(getActivity()).set("user_dcloud_token", userInfo.getToken());

        final Bundle bundle = new Bundle();
        bundle.putBoolean("isFirstLogin", isFirstLogin);
        bundle.putString("serviceAddressInfo", userInfo.getEntryUrl());
        bundle.putInt("from", 0);
        bundle.putLong("userId", userInfo.getUserId());
        bundle.putBoolean("needChangeNickName", needChangeNickName); // 是否需要修改昵称

        // The app provider receives the bundle first; then LoginSuccessEvent (with null payload)
        // and GoLoginSuccessEvent (with the same bundle) are posted in that order.
        AppManager2.getAppProvider().onLoginSuccess(getActivity(), bundle);

        EventBus.getDefault().post(new LoginSuccessEvent(null));
        EventBus.getDefault().post(new GoLoginSuccessEvent(bundle));
    }

    private void showLoginError(BusinessException e) {
        // Code 22001 is dropped silently, 2026 goes to the forbidden handler under the "Login"
        // key, and anything else shows a generic tip.
        int errorCode = e.errorCode;
        if (errorCode == 22001) {
            // 不做提示
            return;
        } else if (errorCode == 2026) { //账号被禁止，此处赋值处理
            AuthErrorHandler.handleForbidden(getActivity(), "Login");
        } else {
            toast(UniBusinessErrorTip.getErrorTip(e, getActivity()));
        }
    }

    private void showVerifyError(BusinessException e) {
        int errorCode = e.errorCode;
        // 23002 always shows the account-exists dialog, but 23003 does so only during
        // registration. For example, 23003 during a password reset falls through to the generic
        // tip with 0.
        if (errorCode == 23020
                || errorCode == 23021
                || errorCode == 23022) {
            toast(UniBusinessErrorTip.getErrorTip(e, getActivity()));
        } else if (errorCode == 23002
                || (errorCode == 23003 && mViewDelegate.getUsage() == UniAccountUniversalInfo.Usage.Register)) {
            showAccountExistsDialog();
        } else if (e.errorCode == 20016) {
            toast(getString(StringResourceIds.slider_captcha_verify_fail));
        } else {
            toast(UniBusinessErrorTip.getErrorTip(e, getActivity()), 0);
        }
    }

    private void completeVerification() {
        // Any error tip is hidden before the flow continues, whichever usage follows.
        mViewDelegate.hideErrorTip();
        if (mViewDelegate.getUsage() == UniAccountUniversalInfo.Usage.Register) {
            /**
             * 注册流程：来自账号登录界面时延迟通知注册结果并关闭当前页面，否则直接用注册账号登录
             */
            if ("UserLoginActivity".equalsIgnoreCase(fromActivity)) {
                // When registration came from the login screen, the event is posted 500 ms later
                // while the activity finishes immediately. The Runnable reads the accountInfo
                // field when it runs.
                ThreadUtil.INST.postDelay(new Runnable() {
                    @Override
                    public void run() {
                        new UserVerificationEvent(UserVerificationEvent.getREGISTRE_CODE(), accountInfo).notifyEvent();
                    }
                }, 500);
                getActivity().finish();
            } else {
                // Otherwise the newly registered account is logged in at once using its original
                // password.
                loginByAccount();
            }
        } else if (mViewDelegate.getUsage() == UniAccountUniversalInfo.Usage.ResetPassword) {
            // The reset-password result is delivered by event rather than by an activity result.
            new UserVerificationEvent(UserVerificationEvent.getFORGET_PWD_CODE(), accountInfo).notifyEvent();
            getActivity().finish();
        } else {
            //其他用途：带回验证参数并关闭当前页面
            Intent data = new Intent();
            // For any other usage, accountInfo is returned with a fixed
            // "FROM_RESET_PASSWORD_SUCCESS" marker string under RESULT_OK.
            Bundle bundle = new Bundle();
            bundle.putSerializable("USER_VERIFICATION_PARAMETER", accountInfo);
            bundle.putString("FROM_RESET_PASSWORD_SUCCESS", "FROM_RESET_PASSWORD_SUCCESS");
            data.putExtras(bundle);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }

    }
}
