/*
 * Runs the sign-in screen. It collects an email or phone account and a password, filters the
 * characters typed, and sends the credentials through the account provider; third-party sign-in
 * runs through the presenter and per-provider managers instead. A successful login ends in
 * onUserLoginInfo or onThirdLoginInfo. These either build a result bundle for the main screen at
 * once when isPlatformLogin is set, or run a version check that ends in finishWithResult, an
 * optional-update dialog or a forced-upgrade screen. Some error codes divert to a bind-terminal
 * dialog with slider verification, or to an account-owner check that retries on another platform.
 * Results from child screens return through onActivityResult keyed by request code, and area-code
 * changes arrive through a LiveData observer registered in onCreate.
 */
package com.mm.android.usermodule.login;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.mm.android.mobilecommon.base.BaseFragmentActivity;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.AreaCodeBean;
import com.mm.android.mobilecommon.entity.CheckAccountOwnerInfo;
import com.mm.android.mobilecommon.entity.user.AppVersionInfo;
import com.mm.android.mobilecommon.entity.user.ShowEngineerRankBean;
import com.mm.android.mobilecommon.entity.user.ThirdLoginUserInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniLoginInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.eventbus.event.AuthErrorEvent;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.GoLoginSuccessEvent;
import com.mm.android.mobilecommon.eventbus.event.LoginSuccessEvent;
import com.mm.android.mobilecommon.eventbus.event.UserVerificationEvent;
import com.mm.android.mobilecommon.eventbus.event.account.FacebookAuthResultEvent;
import com.mm.android.mobilecommon.eventbus.event.account.LoginEvent;
import com.mm.android.mobilecommon.eventbus.event.account.WeiXinAuthResultEvent;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.slider_verify.SliderVerifyDialog;
import com.mm.android.mobilecommon.slider_verify.SliderVerifyViewModel;
import com.mm.android.mobilecommon.slider_verify.ToastInfo;
import com.mm.android.mobilecommon.utils.AccountFunctionSpec;
import com.mm.android.mobilecommon.utils.AreaCodeManager;
import com.mm.android.mobilecommon.utils.AreaCodeUtilsKt;
import com.mm.android.mobilecommon.utils.CountryHelper;
import com.mm.android.mobilecommon.utils.DHHelper;
import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.InterfaceCacheManager;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.ParameterUtils;
import com.mm.android.mobilecommon.utils.PreferencesHelper;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.StatusBarUtils;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.utils.WordInputFilter;
import com.mm.android.mobilecommon.widget.AccountTypeChangeView;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.android.mobilecommon.widget.CornerRectImageView;
import com.mm.android.usermodule.bind.UserChangeActivity;
import com.mm.android.usermodule.register.UserVerificationActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import com.mm.android.qrscan.ColorRes;
import app.ui.res.StyleRes;
import app.layoutids.AnimResources;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res2.LayoutResourceIds;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import text.typeface.AuthErrorHandler;
import router.RouteNavigator;
import session.AppManager2;

public class UserLoginActivityNew extends BaseFragmentActivity implements ClearPasswordEditText.IFocusChangeListener, ThirdLoginCallback {
    /**
     * Tag used for every LogUtil line written by this activity.
     */
    private static final String TAG = "UserLoginActivityNew";
    /**
     * Set to true after a registration round trip (request code 1 or a UserVerificationEvent
     * carrying the register code) and back to false after a password reset; finishLogin and
     * finishThirdLogin copy it into the bundle handed to the main screen.
     */
    private boolean needChangeNickName = false;
    private View titleBack;
    private TextView accountHintText;
    private ClearPasswordEditText usernameEdit;
    private ClearPasswordEditText passwordEdit;
    private TextView forgetPasswordText;
    private LinearLayout loginButton;
    private TextView errorTip;
    private TextView mustRegisterTip;
    private View lastCosArea;
    private CornerRectImageView lastCosLogo;
    private View skipButton;
    /**
     * Computed once in onCreate from getLoginPlatform() == 1. When true, a successful login goes
     * straight to the main screen through finishLogin or finishThirdLogin and skips the version
     * check.
     */
    private boolean isPlatformLogin;
    /**
     * Taken from the "LoginStyle" extra. Two specific values hide the back button in
     * applyLoginStyle, and onKeyDown then swallows every key press.
     */
    private String loginStyle;
    private View thirdLoginLayout;
    private ImageView googleIcon;
    private ImageView facebookIcon;
    private ImageView lineIcon;
    private AccountTypeChangeView accountTypeChangeView;
    private ImageView usernameIcon;
    private TextView countryTip;
    private View countryTipDivider;

    private TextView loginButtonText;
    /**
     * Package-private fields holding the last provider sign-in result, written only by
     * saveThirdLoginInfo. onVerifyResult reads them to open the third-party change screen, and the
     * request-code-34 branch passes thirdType on.
     */
    String thirdUid;
    String thirdType;
    String thirdToken;

    /**
     * The "from" intent extra, or -1 when it is absent. It is forwarded unchanged in every bundle
     * passed to goToMain.
     */
    private int fromSource;
    /**
     * Built in onCreate with this activity as its callback, so third-party results come back
     * through onThirdLoginError, onThirdLoginSuccess and onThirdAccountFound.
     */
    private UserLoginPresenter presenter;
    /**
     * Kept as a field so the same observer instance is the one registered with AreaCodeManager for
     * this activity's lifecycle.
     */
    private Observer<AreaCodeBean> areaCodeObserver;
    private String areaShortName;
    /**
     * Held so the dialog's own button listeners, created before the dialog exists, can dismiss it.
     */
    private AlertDialog updateDialog;

    /**
     * Only the exact string "email" selects email mode; any other value, null included, falls
     * through to phone mode.
     */
    private void applyAccountType(String type) {
        if ("email".equals(type)) {
            showEmailMode();
        } else {
            showPhoneMode();
        }
    }

    /**
     * One listener shared by every clickable view in the screen, dispatching on the clicked view's
     * id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == ViewIds.login_login) {
                //登录
                SPUtils.put("isThirdLogin", false);
                // Typed credentials go through loginWithInput; the flag written just before marks
                // the session as a non-third-party login for later readers of SPUtils.
                loginWithInput();
                hideSoftKeyBoard();
                DHPerformanceEngine.uploadEventReport(UserLoginActivityNew.this, DHPerformanceEngine.EventID.login_login.toString());
            } else if (id == ViewIds.login_forget) {
                showChangePasswordActivity();
                DHPerformanceEngine.uploadEventReport(UserLoginActivityNew.this, DHPerformanceEngine.EventID.login_forget_password.toString());
            } else if (id == ViewIds.title_back) {
                onBackPressed();
            } else if (id == ViewIds.title_direct_btn) {
                // The register button does not open registration directly; it first opens area
                // selection in "select_area_country" mode.
                AreaCodeUtilsKt.launchAreaCodeActivity(UserLoginActivityNew.this, "", "select_area_country", false);
                DHPerformanceEngine.uploadEventReport(UserLoginActivityNew.this, DHPerformanceEngine.EventID.login_register.toString());
            } else if (id == ViewIds.rtv_wish_login_skip) {
                onBackPressed();
            } else if (id == ViewIds.facebook_iv) {
                loginWithThirdParty("facebook");
            } else if (id == ViewIds.google_iv) {
                loginWithThirdParty("google");
            } else if (id == ViewIds.line_iv) {
                loginWithThirdParty("line");
            } else if (id == ViewIds.country_tip) {
                // Opens area selection in "select_area_code" mode; the chosen code comes back
                // through the AreaCodeManager observer, not through onActivityResult.
                AreaCodeUtilsKt.launchAreaCodeActivity(UserLoginActivityNew.this, "", "select_area_code", false);
            }
        }
    };

    /**
     * The presenter reports back through this activity's ThirdLoginCallback methods, so no result
     * is handled here.
     */
    private void loginWithThirdParty(String type) {
        presenter.thirdLogin(type, this);
    }

    /**
     * Only afterChanged does any work: an edit in either field re-evaluates whether the login
     * button is enabled.
     */
    private ClearPasswordEditText.ITextChangeListener textChangeListener = new ClearPasswordEditText.ITextChangeListener() {
        @Override
        public void beforeChanged(EditText editText, CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(EditText editText, CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterChanged(EditText editText, Editable s) {
            int id = editText.getId();
            if (id == ViewIds.login_username) {
                refreshLoginButton();
            } else if (id == ViewIds.login_password) {
                refreshLoginButton();
            }
        }
    };

    /**
     * Both fields are trimmed before sending. isEmailOrPhone is always true on this path, and
     * isPhone follows the account-type toggle.
     */
    private void loginWithInput() {
        SPUtils.put("isThirdLogin", false);
        String account = usernameEdit.getText().toString().trim();
        String pwd = passwordEdit.getText().toString().trim();
        doLogin(account, pwd, true, accountTypeChangeView.isSelectPhone());
    }

    /**
     * Submits from the keyboard only while the login button is enabled and only for GO or DONE.
     * Returning true consumes the action; if the input method is not active the method returns
     * false so default handling still runs.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (loginButton.isEnabled()) {
                if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        loginWithInput();
                        return true;
                    }
                }
            }
            return false;
        }
    };

    private void showChangePasswordActivity() {
        // Phone or email mode picks the first argument of the function spec. The typed account, or
        // an empty string, is passed on so the reset screen can prefill it. Request code 2 is
        // handled in onActivityResult by clearing the password rather than logging in.
        UserVerificationActivity.startWithAccount(this, AccountFunctionSpec.makeAccountFunctionSpec(accountTypeChangeView.isSelectPhone() ? 0 : 1073741824, 1), TextUtils.isEmpty(usernameEdit.getText().toString()) ? "" : usernameEdit.getText().toString(), 2);
        overridePendingTransition(AnimResources.activity_right, AnimResources.activity_left);
    }

    /**
     * Restores the last account used. Null or empty names are skipped, and so are names containing
     * "weixin/" or "token/", which include the "token/" form that loginWithThirdAccount sends, so
     * a provider session is never put back into the field.
     */
    private void initCachedUserName() {
        String username = AppManager2.getAccountProvider().getLastUserName();
        LogUtil.d(TAG, "in UserLoginActivity.initUserName, username:" + username);
        if (!StringUtils.notNullNorEmpty(username) || username.contains("weixin/") || username.contains("token/")) {
            return;
        }

        // A phone number is handed to the toggle view as cached input for phone mode; anything
        // else goes straight into the text field in email mode.
        if (StringHelper.isPhone(username)) {
            accountTypeChangeView.setCacheInput(username, "phone");
            accountTypeChangeView.selectType("phone");
        } else {
            usernameEdit.setText(username);
            accountTypeChangeView.selectType("email");
        }
    }

    /**
     * Checks the raw, untrimmed text: both fields must be non-empty for the button to be enabled.
     */
    private boolean isInputValid() {
        String username = usernameEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        return !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password);
    }

    /**
     * Keeps the enabled state and the dimming in step: full opacity when both fields have text,
     * 0.5 otherwise.
     */
    private void refreshLoginButton() {
        loginButton.setEnabled(isInputValid());
        if (isInputValid()) {
            loginButtonText.setAlpha(1.0f);
            loginButton.setAlpha(1.0f);
        } else {
            loginButtonText.setAlpha(0.5f);
            loginButton.setAlpha(0.5f);
        }
    }

    private void openRegisterPage() {
        // Request code 1 makes onActivityResult fill in the returned credentials and log in
        // automatically.
        UserVerificationActivity.start(this, AccountFunctionSpec.makeAccountFunctionSpec(1073741824, 0), 1);
        overridePendingTransition(AnimResources.activity_right, AnimResources.activity_left);
    }

    /**
     * Shows or hides the shared progress dialog and locks the login button while a request runs.
     * setLoading(false) re-enables the button whatever the input is, which is why failure paths
     * call refreshLoginButton right after it.
     */
    private void setLoading(boolean loading) {
        if (loading) {
            showProgressDialog(LayoutResourceIds.common_progressdialog_layout);
        } else {
            dismissProgressDialog();
        }
        loginButton.setEnabled(!loading);
    }

    /**
     * Runs after a primary login returns no error object or code 2031. When the owner info reports
     * a registration through its isImouRegister flag, login stops with an error toast; otherwise
     * loginPlatformAccount retries on the other platform. Any failure of the check is treated as
     * an unknown user, as the inline note says.
     */
    private void checkAccountOwner(String username, String areaCode, String password, boolean isEmailOrPhone) {
        // The handler is bound to the main looper, so the UI updates inside run on the main
        // thread.
        AppManager2.getAccountProvider().checkAccountOwner(username, areaCode, new LCBusinessHandler(Looper.getMainLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                // Replies that arrive after the activity has started finishing are dropped, so no
                // dialog or view is touched on a closing screen.
                if (isFinishing()) {
                    return;
                }
                if (msg.what == 1) {
                    CheckAccountOwnerInfo checkAccountOwnerInfo = (CheckAccountOwnerInfo) msg.obj;
                    if (checkAccountOwnerInfo.isImouRegister()) {
                        setLoading(false);
                        refreshLoginButton();
                        showToast(StringResourceIds.web_cos_errorcode_DC10010107);
                    } else {
                        loginPlatformAccount(username, areaCode, checkAccountOwnerInfo, password, isEmailOrPhone);
                    }
                } else {
                    //检测用户调用失败视为未注册
                    setLoading(false);
                    refreshLoginButton();
                    showToast(StringResourceIds.common_msg_user_not_exist);
                }
            }

        });
    }

    /**
     * Loading is cleared before the branch, so every outcome leaves the button usable. If fetching
     * the version fails, the login finishes as if no update were needed.
     */
    private void checkAppUpdate() {
        LogUtil.d(TAG, "login:    LoginFragment checkUpdate start:" + System.currentTimeMillis());
        AppManager2.getAppProvider().requestVersionInfo(new LCBusinessHandler(this) {
            @Override
            public void handleBusiness(Message msg) {
                if (isFinishing()) {
                    return;
                }
                setLoading(false);
                refreshLoginButton();
                if (msg.what == 1) {
                    AppVersionInfo info = (AppVersionInfo) msg.obj;
                    handleVersionCheck(info);
                } else {
                    // GetVersionInfo failed
                    finishWithResult();
                }
            }
        });
    }

    /**
     * Tells the app provider that login is complete, then routes to the main screen only for
     * message-login or re-entry launches. It always posts LoginEvent, sets result code 10087 and
     * closes this screen.
     */
    private void finishWithResult() {
        AppManager2.getAppProvider().onLoginComplete();

        Bundle bundle = getIntent().getExtras();
        if (ParameterUtils.checkIsMessageLogin(bundle)) {
            //消息登录进首页
            RouteNavigator.getInstance().build("/app/activity/MainActivity").with(bundle).navigation();
        } else if (ParameterUtils.checkIsReEntry(bundle)) {
            //重新进入应用，用户在开始界面地点登录进首页
            RouteNavigator.getInstance().build("/app/activity/MainActivity")
                    .navigation();
        }
        EventBus.getDefault().post(new LoginEvent(""));
        setResult(10087);
        finish();
    }

    /**
     * checkVersion returns 0 for no update, 1 for an optional update and 2 for a forced one. Any
     * other value does nothing, which leaves the login screen open with loading already cleared.
     */
    private void handleVersionCheck(AppVersionInfo versionInfo) {
        int checkUpdateResult = AppManager2.getAppProvider().checkVersion(versionInfo);
        if (checkUpdateResult == 0) {
            //不需要更新
            finishWithResult();
        } else if (checkUpdateResult == 1) {
            //需要更新
            showUpgradeDialog(versionInfo);
        } else if (checkUpdateResult == 2) {
            showForcedUpgrade(versionInfo);
        }
    }

    /**
     * The dialog is shown before its window content is replaced, and it is made uncancelable, so
     * its own button is the only way out. That button sets result code 10089 and closes the login
     * screen without calling finishWithResult.
     */
    private void showForcedUpgrade(AppVersionInfo versionInfo) {
        Dialog dialog = new AlertDialog.Builder(this, StyleRes.NoTitleAppBaseTheme).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setContentView(LayoutResourceIds.user_module_dialog_foreced_upgrade);
        View view = dialog.getWindow().findViewById(ViewIds.update_forced);
        // If the layout has no update button, the dialog gets no listener and cannot be closed
        // from inside it.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toast(StringResourceIds.upgrade_start);
                    setResult(10089);
                    UserLoginActivityNew.this.finish();
                }
            });
        }
    }

    /**
     * The message is the update-content label followed by the server's update notes. Both buttons
     * dismiss the dialog and call finishWithResult, so either choice leads to the same result.
     */
    private void showUpgradeDialog(AppVersionInfo info) {
        StringBuffer sb = new StringBuffer();
        sb.append(getString(StringResourceIds.app_version_update_update_content))
                .append(info.getUpdateInfo());

        AlertDialog.Builder builder = new AlertDialog.Builder(
                this, StyleRes.NoTitleAppBaseTheme)
                .setTitle(getString(StringResourceIds.app_version_update_software_update))
                .setMessage(sb.toString())
                .setPositiveButton(getString(StringResourceIds.app_version_update_update), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        updateDialog.dismiss();
                        finishWithResult();
                    }
                })
                .setNegativeButton(getString(StringResourceIds.app_version_update_not_update), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        updateDialog.dismiss();
                        finishWithResult();
                    }
                });
        // Assigned before show() so the button listeners above find a non-null dialog when they
        // run.
        updateDialog = builder.create();
        updateDialog.setCancelable(false);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.show();
    }

    /**
     * Switches to platform 100 and reinitialises the network layer before logging in again with
     * isPhone false. On success the owner info is cached by account and area code. On failure it
     * switches back to platform 101 before showing the error, so the next attempt starts on the
     * default platform.
     */
    private void loginPlatformAccount(final String username, final String areaCode, final CheckAccountOwnerInfo checkAccountOwnerInfo, final String password, final boolean isEmailOrPhone) {
        LogUtil.d(TAG, "login Northwind Platform is enter");
        AppManager2.getAppProvider().setCurrentPlatform(100);
        AppManager2.getNetProvider().initPlatform(AppManager2.getAppProvider().getPlatformHost(), AppManager2.getAppProvider().getPlatformPort(), "phone", "", "", "", UIUtils.getAppVersionName(getApplicationContext()), 1);
        // This path always sends zero coordinates; no location lookup is made.
        double[] longitudeAndLatitude = {0, 0};
        double latitude = longitudeAndLatitude[0];
        double longitude = longitudeAndLatitude[1];
        AppManager2.getAccountProvider().login(username, password, latitude, longitude, isEmailOrPhone, false, new LCBusinessHandler(this) {
            @Override
            public void handleBusiness(Message msg) {
                if (isFinishing()) {
                    return;
                }
                if (msg.what == 1) {
                    UniUserInfo uniUserInfo = (UniUserInfo) msg.obj;
                    onUserLoginInfo(uniUserInfo);
                    InterfaceCacheManager.INSTANCE.setCheckAccountOwner(username, areaCode, checkAccountOwnerInfo);
                } else {
                    AppManager2.getAppProvider().setCurrentPlatform(101);
                    AppManager2.getNetProvider().initPlatform(AppManager2.getAppProvider().getPlatformHost(), AppManager2.getAppProvider().getPlatformPort(), "phone", "", "", "", UIUtils.getAppVersionName(getApplicationContext()), 1);
                    setLoading(false);
                    refreshLoginButton();
                    BusinessException e = (BusinessException) msg.obj;
                    handleLoginError(e);
                }
            }
        });
    }

    /**
     * Resolves coordinates, shows loading and sends the login. On failure, code 20044 opens the
     * bind-terminal dialog with request code 33. Any other non-null error except 2031 is shown. A
     * null error or code 2031 goes to checkAccountOwner, which sends the area code only for phone
     * logins; loading stays on until that check replies.
     */
    private void doLogin(String username, String password, boolean isEmailOrPhone, boolean isPhone) {
        double[] longitudeAndLatitude = {0, 0};
        // The whole lookup is guarded, so any exception from the location service leaves the pair
        // at zero and the login still goes ahead.
        try {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                longitudeAndLatitude = new double[]{0, 0};
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location == null) {
                    longitudeAndLatitude = new double[]{0, 0};
                } else {
                    // The int casts keep only the whole part of each coordinate: 31.98 becomes
                    // 31.0 and -8.6 becomes -8.0.
                    int Longitude = (int) location.getLongitude();
                    int Latitude = (int) location.getLatitude();
                    longitudeAndLatitude = new double[]{Latitude, Longitude};

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final double latitude = longitudeAndLatitude[0];
        final double longitude = longitudeAndLatitude[1];
        setLoading(true);
        // Looper.myLooper() is the calling thread's looper; from the click and editor paths that
        // is the main thread.
        AppManager2.getAccountProvider().login(username, password, latitude, longitude, isEmailOrPhone, isPhone, new LCBusinessHandler(this, Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                if (isFinishing()) {
                    return;
                }
                if (msg.what == 1) {
                    final UniUserInfo uniUserInfo = (UniUserInfo) msg.obj;
                    onUserLoginInfo(uniUserInfo);
                    // The sign-in type is reported as "phone" or "email" from the isPhone
                    // argument, not from the account text.
                    DHHelper.uploadSignInType(isPhone ? "phone" : "email");
                } else {
                    BusinessException e = (BusinessException) msg.obj;
                    if (e != null && e.errorCode == 20044) {
                        showBindTerminalDialog(username, password, 33, false);
                    } else if (e != null && e.errorCode != 2031) {
                        setLoading(false);
                        refreshLoginButton();
                        handleLoginError(e);
                    } else {
                        // no error object or code 2031: check the account owner before logging in
                        checkAccountOwner(username, isPhone ? AreaCodeManager.INSTANCE.getAreaCode() : "", password, isEmailOrPhone);
                    }
                }
            }
        });
    }

    /**
     * Cancelling does nothing more; loading was already cleared when the dialog was shown.
     */
    private static void onBindCancelClicked(CommonAlertDialog dialog, int which) {
    }

    /**
     * Adapter for the dialog's positive-button lambda; the dialog and button index are ignored.
     */
    private void startAccountVerification(String account, String pwd, int requestCode, boolean isThirdAccount, CommonAlertDialog dialog, int which) {
        verifyAccount(account, pwd, requestCode, isThirdAccount);
    }

    /**
     * Clears loading first, then shows an uncancelable prompt. Choosing verify starts slider
     * verification with the given request code: 33 for a password login and 34 for a third-party
     * login, which has an empty password. onActivityResult resumes each case.
     */
    private void showBindTerminalDialog(String account, String pwd, int requestCode, boolean isThirdAccount) {
        setLoading(false);
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
        builder.setMessageTitle(StringResourceIds.common_alert_hint)
                .showTitle(true);
        builder.setMessage(StringResourceIds.user_account_bind_terminal_tip)
                .setCancelable(false)
                .setPositiveButton(StringResourceIds.user_account_bind_terminal_verify,
                        (dialog, which) -> this.startAccountVerification(account, pwd, requestCode, isThirdAccount, dialog, which))
                .setNegativeButton(StringResourceIds.common_cancel, (dialog, which) -> onBindCancelClicked(dialog, which))
                .show();
    }

    /**
     * Phone accounts get area code, country and the phone-selected flag; email accounts get only
     * the area code. The first argument of the function spec differs by type, while the second is
     * 11 in both cases.
     */
    private void verifyAccount(String username, String password, int requestCode, boolean isThirdAccount) {
        if (StringHelper.isPhone(username)) {
            UniAccountUniversalInfo universalInfo = UniAccountUniversalInfo.createChangePhoneInfo(username,
                    UniAccountUniversalInfo.Usage.LoginAccount);
            universalInfo.setAreaCode(AreaCodeManager.INSTANCE.getAreaCode());
            universalInfo.setPassword(password);
            universalInfo.setSelectPhone(true);
            universalInfo.setCountry(AreaCodeManager.INSTANCE.getCountry());
            universalInfo.setThirdAccount(isThirdAccount);
            int spec = AccountFunctionSpec.makeAccountFunctionSpec(0, 11);
            showSliderVerify(universalInfo, spec, requestCode);
        } else {
            UniAccountUniversalInfo universalInfo = UniAccountUniversalInfo.createChangeEmailInfo(username,
                    UniAccountUniversalInfo.Usage.LoginAccount);
            universalInfo.setAreaCode(AreaCodeManager.INSTANCE.getAreaCode());
            universalInfo.setPassword(password);
            universalInfo.setThirdAccount(isThirdAccount);
            int spec = AccountFunctionSpec.makeAccountFunctionSpec(1073741824,
                    11);
            showSliderVerify(universalInfo, spec, requestCode);
        }
    }

    /**
     * The ViewModel is scoped to this activity. Observers are attached before setAccountInfo and
     * before the dialog is shown, so loading, result and toast updates from the verification all
     * reach this screen.
     */
    private void showSliderVerify(UniAccountUniversalInfo info, int spec, int requestCode) {
        SliderVerifyViewModel viewModel = new ViewModelProvider(this).get(SliderVerifyViewModel.class);
        viewModel.removeObservers(this);
        viewModel.getLoading().observe(this, loading -> updateLoading(loading));
        viewModel.getVerifyResult().observe(this, result -> onVerifyResult(info, spec, requestCode, result));
        viewModel.getToastData().observe(this, tip -> showVerifyError(tip));
        viewModel.setAccountInfo(info);
        new SliderVerifyDialog().show(getSupportFragmentManager(), SliderVerifyDialog.class.getSimpleName());
    }

    /**
     * Only a successful result navigates on. Third-party accounts reuse the uid, type and token
     * saved by saveThirdLoginInfo; a failure does nothing here because its message arrives through
     * the toast LiveData.
     */
    private void onVerifyResult(UniAccountUniversalInfo info, int spec, int requestCode, SliderVerifyViewModel.VerifyResult result) {
        if (result.getSuccess()) {
            if (info.isThirdAccount()) {
                UserChangeActivity.startWithThirdInfo(this, spec, info, requestCode, thirdUid, thirdType, thirdToken);
            } else {
                UserChangeActivity.start(this, spec, info, requestCode);
            }
        }
    }

    /**
     * Shows the message from the error when the ViewModel reports one, and otherwise maps the
     * error code to a localized tip.
     */
    private void showVerifyError(ToastInfo tip) {
        if (SliderVerifyViewModel.hasDMSSErrorMessage(tip)) {
            toast(tip.getErrorMessage());
        } else {
            toast(UniBusinessErrorTip.getErrorTip(tip.getErrorCode(), this));
        }
    }

    /**
     * Only hides the provider buttons on platform 101; nothing in this class makes them visible
     * again.
     */
    private void refreshThirdLoginVisibility() {
        if (AppManager2.getAppProvider().getCurrentPlatform() == 101) {
            thirdLoginLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the shared thread pool because the refresh may call the network.
     */
    private void loadAreaCodes() {
        DMSSThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                InterfaceCacheManager cacheManager = InterfaceCacheManager.INSTANCE;
                List<AreaCodeBean> localCountries = cacheManager.getLocalCountries();
                List<String> localSupportCountries = cacheManager.getLocalSupportCountries();
                AreaCodeManager areaCodeManager = AreaCodeManager.INSTANCE;
                // The cache is used only if it is non-empty and was saved within the last 24
                // hours; for example, a list saved 30 hours ago is fetched again, stored, and the
                // request flag is set.
                if (localCountries == null || localCountries.isEmpty() || !TimeUtils.isBetween24Hour(cacheManager.getLocalCountriesSaveTime())) {
                    Pair<List<AreaCodeBean>, List<String>> infoPair = AppManager2.getCountryService().getAreaCodeList();
                    areaCodeManager.refreshAreaCodeList(infoPair.first);
                    CountryHelper.refreshSupportPhoneCountryList(infoPair.second);
                    cacheManager.setLocalCountries(infoPair);
                    areaCodeManager.setRequestCountryListFlag(true);
                } else {
                    areaCodeManager.refreshAreaCodeList(localCountries);
                    CountryHelper.refreshSupportPhoneCountryList(localSupportCountries);
                }
            }
        });
    }

    /**
     * Must run before initView and bindListeners, which use these fields. Paste is disabled on the
     * password field, and the button starts dimmed to 0.5 to match the empty fields.
     */
    private void bindViews() {
        accountHintText = findViewById(ViewIds.account_hint_tv);
        usernameEdit = findViewById(ViewIds.login_username);
        passwordEdit = findViewById(ViewIds.login_password);
        passwordEdit.setPasteEnable(false);
        forgetPasswordText = findViewById(ViewIds.login_forget);
        loginButton = findViewById(ViewIds.login_login);
        loginButton.setAlpha(0.5f);
        loginButtonText = findViewById(ViewIds.login_login_text);

        errorTip = findViewById(ViewIds.login_error_tip);
        mustRegisterTip = findViewById(ViewIds.must_register_d);
        lastCosArea = findViewById(ViewIds.last_cos_area);
        lastCosLogo = findViewById(ViewIds.last_cos_logo);
        skipButton = findViewById(ViewIds.rtv_wish_login_skip);
        thirdLoginLayout = findViewById(ViewIds.ll_third_login);
        googleIcon = findViewById(ViewIds.google_iv);
        facebookIcon = findViewById(ViewIds.facebook_iv);
        lineIcon = findViewById(ViewIds.line_iv);
        accountTypeChangeView = findViewById(ViewIds.account_type_change_view);
        usernameIcon = findViewById(ViewIds.account_username_icon);
        countryTip = findViewById(ViewIds.country_tip);
        countryTipDivider = findViewById(ViewIds.v_country_tip_divider);
    }

    /**
     * Obscured-touch filtering makes both fields ignore touches delivered while another window
     * covers them. The password field gets a show-password toggle and the default typeface.
     */
    private void bindListeners() {
        usernameEdit.setFilterTouchesWhenObscured(true);
        passwordEdit.setFilterTouchesWhenObscured(true);
        usernameEdit.setCopyAble(true);
        passwordEdit.setCopyAble(true);
        passwordEdit.setNeedEye(true);
        passwordEdit.setTypeface(Typeface.DEFAULT);

        //不支持中文，空格
        usernameEdit.setFilters(new InputFilter[]{new WordInputFilter("[^a-zA-Z0-9\\-\\_\\@\\.]"), new InputFilter.LengthFilter(50)});
        passwordEdit.setOnEditorActionListener(editorActionListener);
        //不支持中文，空格
        passwordEdit.setFilters(new InputFilter[]{new WordInputFilter("[^a-zA-Z0-9\\!\\#\\$\\%\\(\\)\\*\\+\\,\\-\\.\\/\\<\\=\\>\\?\\@\\[\\\\\\]\\^\\_\\`\\{\\|\\}\\~]*"), new InputFilter.LengthFilter(32)});
        loginButton.setOnClickListener(clickListener);
        forgetPasswordText.setOnClickListener(clickListener);
        usernameEdit.setTextChangeListener(textChangeListener);
        passwordEdit.setTextChangeListener(textChangeListener);
        usernameEdit.setOnFocusChangeEXListener(this);
        passwordEdit.setOnFocusChangeEXListener(this);
        skipButton.setOnClickListener(clickListener);
        facebookIcon.setOnClickListener(clickListener);
        googleIcon.setOnClickListener(clickListener);
        lineIcon.setOnClickListener(clickListener);
        countryTip.setOnClickListener(clickListener);
        // Each toggle between email and phone swaps the icon, the country-code tip and the hint
        // text.
        accountTypeChangeView.setAccountTypeChangeListener(type -> applyAccountType(type));
    }

    private void initTitle() {
        titleBack = findViewById(ViewIds.title_back);
        titleBack.setOnClickListener(clickListener);
        // In debug mode only, a long press on the back arrow opens DevelopActivity.
        if (AppManager2.getBusinessProvider().isDebugMode())
            titleBack.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    goToActivity(DevelopActivity.class);
                    return true;
                }
            });
        // The title's right button is relabelled as register and made visible; its clicks go to
        // area selection first, as handled in clickListener.
        findViewById(ViewIds.title_direct_btn).setOnClickListener(clickListener);
        ((TextView) findViewById(ViewIds.title_direct_btn)).setText(StringResourceIds.user_login_register);
        findViewById(ViewIds.title_direct_btn).setVisibility(View.VISIBLE);
    }

    /**
     * Email mode shows the account icon and hides the country-code tip and its divider.
     */
    private void showEmailMode() {
        usernameIcon.setVisibility(View.VISIBLE);
        countryTip.setVisibility(View.GONE);
        countryTipDivider.setVisibility(View.GONE);
        accountHintText.setText(StringResourceIds.user_account_info_email_address);
    }

    /**
     * Phone mode hides the account icon and shows the country-code tip, whose text comes from
     * onAreaCodeChanged.
     */
    private void showPhoneMode() {
        usernameIcon.setVisibility(View.GONE);
        countryTip.setVisibility(View.VISIBLE);
        countryTipDivider.setVisibility(View.VISIBLE);
        accountHintText.setText(StringResourceIds.phone_number);
    }

    /**
     * Always starts in email mode. initData may switch to phone afterwards from the cached
     * account, so this method must run first.
     */
    private void initView() {
        initTitle();
        bindListeners();
        String model = Build.MANUFACTURER;

        // The compact layout is applied only when the config flag is set and the device maker
        // matches a specific name: the header shrinks to 100dp and the area block gets a 50dp top
        // margin.
        if (AppManager2.getConfigProvider().isCompactLoginLayout() && "HUAWEI".equalsIgnoreCase(model)) {
            RelativeLayout loginBgLayout = findViewById(ViewIds.login_bg);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) loginBgLayout.getLayoutParams();
            params.height = UIUtils.dip2px(this, 100);
            loginBgLayout.setLayoutParams(params);

            RelativeLayout showAreaLayout = findViewById(ViewIds.show_area);
            RelativeLayout.LayoutParams showAreaParams = (RelativeLayout.LayoutParams) showAreaLayout.getLayoutParams();
            showAreaParams.topMargin = UIUtils.dip2px(this, 50);
            showAreaLayout.setLayoutParams(showAreaParams);
        }

        accountTypeChangeView.attachEditText(usernameEdit);
        AreaCodeUtilsKt.initAreaCodeBean();
        accountTypeChangeView.selectType("email");

        showEmailMode();
        // The account filter and a plain text input type are applied again after attaching the
        // toggle view, so the field keeps the same rules after attachment.
        usernameEdit.setFilters(new InputFilter[]{new WordInputFilter("[^a-zA-Z0-9\\-\\_\\@\\.]"), new InputFilter.LengthFilter(50)});
        usernameEdit.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * The cached account is restored before the test extras, so test credentials overwrite it. An
     * optional logout message is shown as a toast once the screen is set up.
     */
    private void initData() {
        initCachedUserName();
        initTestScript();
        loginStyle = getIntent().getStringExtra("LoginStyle");
        applyLoginStyle(loginStyle);
        initMustRegister();
        initLastCosLogo();
        String tip = getIntent().getStringExtra("logoutMsg");
        if (tip != null && !"".equals(tip)) {
            toast(tip);
        }
    }

    /**
     * The two special style values both hide the back arrow, and only the second shows the skip
     * button. Any other value, null included, shows back and hides skip.
     */
    private void applyLoginStyle(String style) {
        if ("202111031QD".equalsIgnoreCase(style)) {
            titleBack.setVisibility(View.GONE);
            skipButton.setVisibility(View.GONE);
        } else if ("202111032TG".equalsIgnoreCase(style)) {
            titleBack.setVisibility(View.GONE);
            skipButton.setVisibility(View.VISIBLE);
        } else {
            titleBack.setVisibility(View.VISIBLE);
            skipButton.setVisibility(View.GONE);
        }
    }

    /**
     * The register-first notice is shown only when the launch intent asks for it; the flag
     * defaults to false.
     */
    private void initMustRegister() {
        boolean isRegisterDC = getIntent().getBooleanExtra("must_register_dcloud", false);
        if (isRegisterDC) {
            mustRegisterTip.setVisibility(View.VISIBLE);
        } else {
            mustRegisterTip.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the first rank entry with a non-empty picture path and shows it. If there is no entry
     * or no picture, the whole area is hidden.
     */
    private void initLastCosLogo() {
        List<ShowEngineerRankBean> engineerRanks = AppManager2.getBusinessProvider().getEngineerRankInfo().second;
        String picPath = "";
        if (engineerRanks != null && engineerRanks.size() > 0) {
            for (int i = 0; i < engineerRanks.size(); i++) {
                if (!TextUtils.isEmpty(engineerRanks.get(i).getPicPath())) {
                    picPath = engineerRanks.get(i).getPicPath();
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(picPath)) {
            LogHelper.d("blue", "picPath = " + picPath, null);
            lastCosArea.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(picPath, lastCosLogo);
        } else {
            lastCosArea.setVisibility(View.GONE);
        }
    }

    /**
     * When any of the three test extras is present, the fields are filled from them and a login
     * starts at once during onCreate.
     */
    private void initTestScript() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().get("test_account") != null || getIntent().getExtras().get("test_password") != null
                    || getIntent().getExtras().get("test_host") != null) {
                String username = (String) getIntent().getExtras().get("test_account");
                String password = (String) getIntent().getExtras().get("test_password");
                String host = (String) getIntent().getExtras().get("test_host");
                LogUtil.d(TAG, "in UserLoginActivity.initScript, username:" + username);
                passwordEdit.setText(password);
                usernameEdit.setText(username);
                loginWithInput();
            }
        }
    }

    /**
     * Writes the dialing code into the country tip and re-checks whether the provider buttons
     * should stay visible.
     */
    private void onAreaCodeChanged(AreaCodeBean bean) {
        countryTip.setText(AreaCodeUtilsKt.appendAreaCode(bean.getInternationalDialingCode()));
        areaShortName = bean.getShortName();
        refreshThirdLoginVisibility();
    }

    /**
     * Stores the user's country as the selected area and broadcasts it, which also reaches this
     * activity's own observer. Then it either finishes straight to the main screen or records the
     * login time and runs the version check.
     */
    private void onUserLoginInfo(UniUserInfo info) {
        AreaCodeManager areaCodeManager = AreaCodeManager.INSTANCE;
        AreaCodeUtilsKt.setSelectAreaCode(areaCodeManager.getAreaCodeByShortName(info.getCountry()));
        areaCodeManager.broadAreaCodeByShortName(info.getCountry());
        if (isPlatformLogin) {
            setLoading(false);
            refreshLoginButton();
            finishLogin(info);
        } else {
            AppManager2.getRecordProvider().setLoginTime(System.currentTimeMillis());
            checkAppUpdate();
        }
    }

    /**
     * Clears both the progress dialog and the loading state, then shows the error like a password
     * login failure.
     */
    @Override
    public void onThirdLoginError(BusinessException e) {
        dismissProgressDialog();
        setLoading(false);
        refreshLoginButton();
        handleLoginError(e);
    }

    /**
     * Uses the phone number when there is one and the email otherwise, then requires terminal
     * binding with an empty password and request code 34.
     */
    @Override
    public void onThirdLoginSuccess(@NonNull ThirdLoginUserInfo thirdLoginUserInfo, @NonNull String thirdType) {
        String phone = thirdLoginUserInfo.getLoginInfo().getPhone();
        String account = TextUtils.isEmpty(phone) ? thirdLoginUserInfo.getLoginInfo().getEmail() : phone;
        showBindTerminalDialog(account, "", 34, true);
    }

    /**
     * Marks the session as a third-party login before continuing, then records the provider type;
     * thirdType may be null here.
     */
    @Override
    public void onThirdAccountFound(@NonNull ThirdLoginUserInfo thirdLoginUserInfo, String thirdType) {

        SPUtils.put("isThirdLogin", true);
        dismissProgressDialog();
        onThirdLoginInfo(thirdLoginUserInfo);
        SPUtils.put("thirdType", thirdType);

    }

    /**
     * Mirrors onUserLoginInfo for provider logins: it goes directly to the main screen on platform
     * login and otherwise through the version check.
     */
    private void onThirdLoginInfo(ThirdLoginUserInfo info) {
        if (isPlatformLogin) {
            setLoading(false);
            refreshLoginButton();
            finishThirdLogin(info);
        } else {
            AppManager2.getRecordProvider().setLoginTime(System.currentTimeMillis());
            checkAppUpdate();
        }
    }

    /**
     * The "first_login" preference becomes true on the first successful login, so isFirstLogin is
     * true exactly once per install and false afterwards. The token is stored, and the main screen
     * and both success events receive the same bundle; this screen is not closed here.
     */
    private void finishLogin(UniUserInfo uniUserInfo) {
        boolean isFirstLogin = false;
        if (!PreferencesHelper.getInstance(this).getBoolean("first_login")) {
            isFirstLogin = true;
            PreferencesHelper.getInstance(this).set("first_login", true);
        }
        PreferencesHelper.getInstance(this).set("user_dcloud_token", uniUserInfo.getToken());
        Bundle result = new Bundle();
        result.putBoolean("isFirstLogin", isFirstLogin);
        result.putString("serviceAddressInfo", uniUserInfo.getEntryUrl());
        result.putBoolean("validationFlag", uniUserInfo.getValidationFlag());
        result.putBoolean("verified", uniUserInfo.getVerified());
        result.putLong("userId", uniUserInfo.getUserId());
        result.putInt("from", fromSource);
        result.putBoolean("needChangeNickName", needChangeNickName);
        AppManager2.getAppProvider().goToMain(this, result);
        EventBus.getDefault().post(new LoginSuccessEvent(null));
        EventBus.getDefault().post(new GoLoginSuccessEvent(result));
    }

    /**
     * Same bundle as finishLogin, built from the provider's login info. Nullable validation and
     * verified flags are turned into false when null.
     */
    private void finishThirdLogin(ThirdLoginUserInfo info) {
        boolean isFirstLogin = false;
        if (!PreferencesHelper.getInstance(this).getBoolean("first_login")) {
            isFirstLogin = true;
            PreferencesHelper.getInstance(this).set("first_login", true);
        }
        PreferencesHelper.getInstance(this).set("user_dcloud_token", info.getToken());
        Bundle result = new Bundle();
        result.putBoolean("isFirstLogin", isFirstLogin);
        result.putString("serviceAddressInfo", info.getLoginInfo().getEntryUrl());
        result.putInt("from", fromSource);
        result.putBoolean("needChangeNickName", needChangeNickName);
        result.putBoolean("validationFlag", Boolean.TRUE.equals(info.getValidationFlag()));
        result.putBoolean("verified", Boolean.TRUE.equals(info.getVerified()));
        result.putLong("userId", info.getLoginInfo().getUserId());
        AppManager2.getAppProvider().goToMain(this, result);
        EventBus.getDefault().post(new LoginSuccessEvent(null));
        EventBus.getDefault().post(new GoLoginSuccessEvent(result));
    }

    /**
     * Mirrors the slider ViewModel's loading state into the progress dialog, leaving the login
     * button untouched, unlike setLoading.
     */
    private void updateLoading(Boolean aBoolean) {
        if (aBoolean) {
            showProgressDialog(LayoutResourceIds.common_progressdialog_layout);
        } else {
            dismissProgressDialog();
        }
    }

    /**
     * Hides the inline tip first. Code 22001 carries the failed-attempt count in its description,
     * code 2026 goes to the shared auth handler, and every other code becomes a mapped toast.
     */
    private void handleLoginError(BusinessException exception) {
        errorTip.setVisibility(View.INVISIBLE);
        int errorCode = exception.errorCode;
        if (errorCode == 22001) {
            String errorAttemptedTimes = exception.errorDescription;
            showAccountLockedError(errorAttemptedTimes);
        } else if (errorCode == 2026) {
            AuthErrorHandler.handle(this, "Login");
        } else {
            toast(UniBusinessErrorTip.getErrorTip(exception, this));
        }
    }

    /**
     * The event's contents are not read; any auth error resets the button and shows one fixed
     * message.
     */
    private void acceptError(AuthErrorEvent authErrorEvent) {
        setLoading(false);
        refreshLoginButton();
        toast(StringResourceIds.mobile_common_bec_account_save_icon_fail);
    }

    /**
     * Fills both fields from the verified account and logs in at once. The register code makes the
     * main screen ask for a nickname change.
     */
    private void acceptUserVerificationEvent(UserVerificationEvent event) {
        errorTip.setVisibility(View.INVISIBLE);
        UniAccountUniversalInfo account = event.getUserInfo();

        if (StringHelper.isPhone(account.getAccount())) {
            accountTypeChangeView.selectType("phone");
            showPhoneMode();
        } else {
            accountTypeChangeView.selectType("email");
            showEmailMode();
        }

        usernameEdit.setText(account.getAccount());
        passwordEdit.setText(account.getOriginalPassword());
        if (UserVerificationEvent.getREGISTRE_CODE().equals(event.getCode())) {
            needChangeNickName = true;
        }
        loginWithInput();
        hideSoftKeyBoard();

    }

    /**
     * Delivered on the main thread; an empty auth code is ignored, so no loading is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptWeiXinAuthCode(WeiXinAuthResultEvent event) {
        String weiXinAuthInfo = event.getCode();
        if (TextUtils.isEmpty(weiXinAuthInfo)) {
            return;
        }
        errorTip.setVisibility(View.INVISIBLE);
        loginWithThirdAccount(UniAccountUniversalInfo.ThirdAccountType.Weixin, weiXinAuthInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptFacebookAuthCode(FacebookAuthResultEvent event) {

        // The unbind action is compared by reference with the literal, and a match returns without
        // logging in.
        if (event.getAction() == "facebook_unbind") {
            return;
        }

        String facebookAuthInfo = event.getCode();
        if (TextUtils.isEmpty(facebookAuthInfo)) {
            return;
        }
        errorTip.setVisibility(View.INVISIBLE);
        loginWithThirdAccount(UniAccountUniversalInfo.ThirdAccountType.Facebook, facebookAuthInfo);
    }

    /**
     * Trades the provider code for login info, then runs doLogin with "token/" plus the user name
     * and the token as password, with both type flags false. Loading stays on across both
     * requests.
     */
    private void loginWithThirdAccount(UniAccountUniversalInfo.ThirdAccountType type, String token) {
        setLoading(true);
        AppManager2.getAccountProvider().authThirdAccount(type, token, new LCBusinessHandler(this) {
            @Override
            public void handleBusiness(Message msg) {
                if (isFinishing()) {
                    return;
                }
                if (msg.what == 1) {
                    UniLoginInfo uniLoginInfo = (UniLoginInfo) msg.obj;
                    doLogin("token/" + uniLoginInfo.getUsername(), uniLoginInfo.getToken(), false, false);
                } else {
                    setLoading(false);
                    refreshLoginButton();
                    BusinessException e = (BusinessException) msg.obj;
                    toast(UniBusinessErrorTip.getErrorTip(e, UserLoginActivityNew.this));
                }
            }
        });
    }

    /**
     * An unparsable description counts as zero. Below 5 attempts the generic account error is
     * shown, and from 5 up the locked message: "3" gives the generic error and "5" the locked one.
     * The password is cleared in both cases.
     */
    private void showAccountLockedError(String errorAttemptedTimes) {
        int attemptedTimes = 0;
        try {
            attemptedTimes = Integer.valueOf(errorAttemptedTimes);
        } catch (Exception e) {
            // a description that is not a number counts as 0 attempts
        }
        String errorTip;
        if (attemptedTimes < 5) {
            errorTip = getString(StringResourceIds.mobile_common_bec_common_account_error);
            passwordEdit.setText("");
        } else {
            errorTip = getString(StringResourceIds.user_pwd_login_account_locked);
            passwordEdit.setText("");
        }
        toast(errorTip);
    }

    @Override
    protected IntentFilter createBroadCast() {
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("com.mm.android.lcxw.login.IsIpVisable");
        return iFilter;
    }

    /**
     * The base class runs first, then two event types are routed to this screen's handlers and all
     * others are ignored here.
     */
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof AuthErrorEvent) {
            acceptError((AuthErrorEvent) event);
        } else if (event instanceof UserVerificationEvent) {
            acceptUserVerificationEvent((UserVerificationEvent) event);
        }
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if ("com.mm.android.lcxw.login.IsIpVisable".equals(intent.getAction())) {
            // The flag defaults to false when the extra is missing, and is saved in preferences
            // rather than applied to the view.
            boolean isAdIpVisible = intent.getBooleanExtra("IsIpVisable", false);
            PreferencesHelper.getInstance(this).set("IsIpVisable", isAdIpVisible);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1: registration, 2: forgotten password
        if ((requestCode == 1 || requestCode == 2) && resultCode == RESULT_OK) {
            errorTip.setVisibility(View.INVISIBLE);
            // Without returned data the fields keep what they had; the branches below still run.
            if (data != null) {
                UniAccountUniversalInfo userInfo = (UniAccountUniversalInfo) data.getExtras().getSerializable("USER_VERIFICATION_PARAMETER");
                usernameEdit.setText(userInfo.getAccount());
                passwordEdit.setText(userInfo.getOriginalPassword());
            }
            // After a reset the new password is cleared and focused so the user types it again;
            // after registration the returned credentials are used to log in at once.
            if (requestCode == 2) {
                needChangeNickName = false;
                passwordEdit.setText("");
                passwordEdit.requestFocus();
            } else {
                needChangeNickName = true;
                loginWithInput();
                hideSoftKeyBoard();
            }
        } else if (requestCode == 4000) {
            if (data == null) return;
            GoogleLoginManager instanceLazy = GoogleLoginManager.Companion.getInstanceLazy();
            // On success the provider result is saved for later verification and the presenter
            // checks whether an account is linked; on failure a generic sign-in-failed toast is
            // shown.
            instanceLazy.handleSignInResult(data,
                    (uid, type, token) -> {
                        showProgressDialog(0);
                        saveThirdLoginInfo(uid, type, token);
                        presenter.checkThirdAccount(uid, type, token, "");
                        return null;
                    },
                    errorCode -> {
                        toast(StringResourceIds.my_module_oauth_login_fail);
                        return null;
                    });

        } else if (requestCode == 4002) {
            if (data == null) return;
            LineLoginManager instanceLazy = LineLoginManager.Companion.getInstanceLazy();
            instanceLazy.handleSignInResult(data, (uid, type, token) -> {
                showProgressDialog(0);
                saveThirdLoginInfo(uid, type, token);
                presenter.checkThirdAccount(uid, type, token, "");
                return null;
            }, errorCode -> {
                toast(StringResourceIds.my_module_oauth_login_fail);
                return null;
            });

        } else if (requestCode == FacebookLoginManager.Companion.getRequestCode()) {
            if (data == null) return;
            FacebookLoginManager instance = FacebookLoginManager.Companion.getInstance();
            instance.handleActivityResult(requestCode, resultCode, data, (uid, type, token) -> {
                showProgressDialog(0);
                saveThirdLoginInfo(uid, type, token);
                presenter.checkThirdAccount(uid, type, token, "");
                return null;
            }, errorCode -> {
                toast(StringResourceIds.my_module_oauth_login_fail);
                return null;
            });
        } else if (requestCode == 33) {
            // A cancelled verification leaves the screen as it is; only a successful one continues
            // the password login with the returned user info.
            if (resultCode != RESULT_OK) return;
            UniUserInfo uniUserInfo = (UniUserInfo) data.getSerializableExtra("userLoginInfo");
            onUserLoginInfo(uniUserInfo);
        } else if (requestCode == 34 && resultCode == RESULT_OK) {
            // The returned provider login is saved through the presenter and then finished as a
            // found account, using the thirdType saved earlier.
            ThirdLoginUserInfo thirdLoginUserInfo = (ThirdLoginUserInfo) data.getSerializableExtra("userLoginInfo");
            presenter.saveLoginInfo(thirdLoginUserInfo);
            presenter.saveUserInfo(thirdLoginUserInfo);
            onThirdAccountFound(thirdLoginUserInfo, thirdType);
        }
    }

    /**
     * Set before presenter.checkThirdAccount so that a later bind-and-verify flow can still reach
     * these values.
     */
    private void saveThirdLoginInfo(String uid, String type, String token) {
        thirdUid = uid;
        thirdType = type;
        thirdToken = token;
    }

    @Override
    public void onBackPressed() {
        // A screen opened after a logout sends back to the main screen with the source code
        // instead of closing; this screen is not finished here.
        if (getIntent().getBooleanExtra("logout", false)) {
            Bundle result = new Bundle();
            result.putInt("from", fromSource);
            AppManager2.getAppProvider().goToMain(this, result);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Order matters: the layout must be set before bindViews, fromSource and isPlatformLogin must
     * be set before later use, and views exist before initData may start a test login. The
     * observer is registered before the area list loads in the background.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResourceIds.dmss_user_module_login_activity_new);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(ColorRes.color_common_419cfc));
        fromSource = getIntent().getIntExtra("from", -1);
        isPlatformLogin = AppManager2.getAppProvider().getLoginPlatform() == 1;
        bindViews();
        initView();
        initData();
        if (getIntent().getBooleanExtra("is_go_register", false)) {
            openRegisterPage();
        }
        presenter = new UserLoginPresenter(this);
        FacebookLoginManager.Companion.getInstance().startFacebookLogin();
        refreshThirdLoginVisibility();
        areaCodeObserver = new Observer<AreaCodeBean>() {
            @Override
            public void onChanged(AreaCodeBean bean) {
                // An empty dialing code is never shown: the default bean is broadcast instead, and
                // this observer then receives that bean.
                if (TextUtils.isEmpty(bean.getInternationalDialingCode())) {
                    AreaCodeManager.INSTANCE.broadAreaCode(AreaCodeUtilsKt.getDefaultAreaCodeBean());
                } else {
                    onAreaCodeChanged(bean);
                }
            }
        };
        AreaCodeManager.INSTANCE.observeAreaCode(this, areaCodeObserver);
        loadAreaCodes();
        LogUtil.d(TAG, "UserLoginActivity, create over...");
    }

    @Override
    public void onClearPasswordEditTextFocusChange(View v, boolean hasFocus) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the two special login styles every key press is consumed, so the default handling,
        // including the back key, never runs.
        if ("202111031QD".equalsIgnoreCase(loginStyle) || "202111032TG".equalsIgnoreCase(loginStyle)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume is enter isDCloudSelectCountry:" + AppManager2.getConfigProvider().isDCloudSelectCountry() + "--" +
                "getCurrentPlatform:" + AppManager2.getAppProvider().getCurrentPlatform());
        // Returning to this screen while platform 100 is active and the country-select config is
        // set switches back to 101 and reinitialises the network layer, undoing the switch made by
        // loginPlatformAccount.
        if (AppManager2.getConfigProvider().isDCloudSelectCountry() && AppManager2.getAppProvider().getCurrentPlatform() == 100) {
            AppManager2.getAppProvider().setCurrentPlatform(101);
            AppManager2.getNetProvider().initPlatform(AppManager2.getAppProvider().getPlatformHost(), AppManager2.getAppProvider().getPlatformPort(), "phone",
                    "", "", "", UIUtils.getAppVersionName(this), 1);
        }
    }

}
