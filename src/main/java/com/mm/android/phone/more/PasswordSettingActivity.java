/*
 * Runs the password-protection settings screen: an on/off switch, a modify-password row, a
 * reset-by-scanned-code row and an authorization-mode row. initData loads the stored password, its
 * length and the AES flag from the presenter, and pwdLength then acts as the on/off flag that
 * drives the switch and the modify rows. Each action hands off to another activity through
 * startActivityForResult, and onActivityResult routes the reply by request code. The same method
 * codes 101, 102 and 103 can also arrive through the event bus. initData reaches views through
 * refreshAuthState, so it depends on initView having bound them first.
 */
package com.mm.android.phone.more;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ralbera.AppResourceHelper;

import com.mm.android.base.mvp.presenter.PasswordSettingPresenter;
import com.mm.android.base.views.PwdDialogActivity;
import com.mm.android.base.views.TableItem;
import com.mm.android.devicemodule.devicemanager_base.views.CaptureActivity;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.LogHelper;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import contract.PasswordSettingContract;
import contract.PasswordSettingView;

import reset.RecordConverter;

import response.ResponseConverter;

import events.PwdProtectionEvent;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.layoutids.AnimResources;

import app.res5.LayoutIds;

/**
 * 密码设置
 */
@Deprecated
public class PasswordSettingActivity<T extends PasswordSettingContract> extends BaseMvpActivity<T> implements
        PasswordSettingView, View.OnClickListener {

    /**
     * Created in initPresenter; every read and write of stored password settings goes through it.
     */
    protected PasswordSettingContract mPresenter;
    private ImageView mAuthModeArror;
    private TextView mAuthModeTv;
    private TextView mAuthModeTipTv;
    private View mModifyPwdView;
    private View mModifyPwdViewLine;
    private LinearLayout mAuthModeLayout;
    /**
     * 0 shows the safe-mode label and hides the tip; any other value shows the compatible-mode
     * label with the tip visible.
     */
    private int mAuthMode;
    /**
     * Null means no password has been set yet, which makes onProtectToggle go to
     * PasswordConfirmActivity instead of verification.
     */
    private String pwdValue;
    /**
     * Treated as an on/off flag: 0 means protection is off and any nonzero value means on;
     * updateProtectState is the single place it is reassigned and persisted.
     */
    private int pwdLength = 0;//默认不开启
    /**
     * Passed along to PwdDialogActivity with the stored password so the verification can use it.
     */
    private boolean isAes = false;
    private ImageView mBtnPwdSwitch;
    private TableItem mPwdEnableItem;
    private View mPwdEnableLine;
    private TableItem mPwdModifyItem;
    private View mPwdModifyLine;

    @Override
    protected void initLayout() {
        this.setContentView(LayoutIds.pwd_setting_step1);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PasswordSettingPresenter<>(this);
    }

    @Override
    protected void initData() {
        // Re-run after a successful password confirmation, so pwdValue stops being null and later
        // toggles go through verification.
        pwdValue = mPresenter.getPassword();
        pwdLength = mPresenter.getPasswordLength();
        isAes = mPresenter.isPasswordEnabled();
        refreshAuthState();
    }

    @Override
    protected void initView() {
        ImageView titleBack = (ImageView) findViewById(ViewIds.title_left_image);
        titleBack.setBackgroundResource(DrawableRes2.title_back_btn_s);
        titleBack.setOnClickListener(this);
        TextView centertxt = (TextView) findViewById(ViewIds.title_center);
        centertxt.setText(StringResourceIds.push_type_pwd_safe);
        mPwdEnableItem = ((TableItem) findViewById(ViewIds.pwd_enable_layout));
        mPwdEnableLine = findViewById(ViewIds.pwd_enable_layout_line);
        mPwdModifyItem = ((TableItem) findViewById(ViewIds.pwd_modify_layout));
        mPwdModifyLine = findViewById(ViewIds.pwd_modify_layout_line);
        mPwdEnableItem.setTitleText(StringResourceIds.local_cfg_pwd_protect);
        mPwdModifyItem.setTitleText(StringResourceIds.user_account_safe_modify_password);
        mPwdEnableItem.setContentBackgroundRes(DrawableRes2.table_first_item);
        mPwdModifyItem.setContentBackgroundRes(DrawableRes2.table_last_item);
        mPwdEnableItem.setIconVisibility(View.GONE);
        mPwdModifyItem.setIconVisibility(View.GONE);
        mPwdEnableItem.setArrowBackgroundRes(DrawableRes2.common_body_switch);
        // Resizes the row's arrow into a 46x29 dp switch with a 12 dp right margin, converting dp
        // to pixels with dip2px; the edited params are set back so the new size applies.
        RelativeLayout.LayoutParams arrorArg = (RelativeLayout.LayoutParams) mPwdEnableItem.getArrow().getLayoutParams();
        arrorArg.width = AppResourceHelper.dip2px(getApplicationContext(), 46.0F);
        arrorArg.height = AppResourceHelper.dip2px(getApplicationContext(), 29.0F);
        arrorArg.setMargins(0, 0, AppResourceHelper.dip2px(getApplicationContext(), 12.0F), 0);
        mPwdEnableItem.getArrow().setLayoutParams(arrorArg);
        // Only the arrow gets the click listener, not the whole enable row, so only a tap on the
        // switch toggles protection.
        mAuthModeArror = mPwdEnableItem.getArrow();
        mAuthModeArror.setOnClickListener(this);
        mPwdModifyItem.setOnClickListener(this);
        findViewById(ViewIds.pwd_reset_layout).setOnClickListener(this);
        mAuthModeTv = (TextView) findViewById(ViewIds.authoriztion_mode_value);//加密模式
        mAuthModeLayout = ((LinearLayout) findViewById(ViewIds.authoriztion_mode_layout));
        mAuthModeLayout.setOnClickListener(this);
        mAuthModeTipTv = ((TextView) findViewById(ViewIds.authoriztion_mode_tip));
        mBtnPwdSwitch = (ImageView) findViewById(ViewIds.protect_passwd_switch);
        mBtnPwdSwitch.setOnClickListener(this);
        mModifyPwdView = findViewById(ViewIds.modify_passwd_view);
        mModifyPwdViewLine = findViewById(ViewIds.modify_passwd_view_line);
        mModifyPwdView.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 140) {// back from PasswordConfirmActivity
            if (resultCode == RESULT_OK) {
                // A confirmed new password turns protection on with length 1, persists it, then
                // reloads everything from the presenter.
                pwdLength = 1;
                updateProtectState(pwdLength);
                savePwdMode(pwdLength);
                initData();
            } else {
                // On cancel the switch is reset to the unchanged pwdLength, so it does not show a
                // state that was never applied.
                updateProtectState(pwdLength);
            }
        } else if (requestCode == 142) {// back from PwdDialogActivity
            if (resultCode == RESULT_OK) {
                // The method extra (0 when absent, which changes nothing) selects the outcome: 101
                // turns protection on, 102 turns it off, and 103 continues to setting a new
                // password.
                int method = data.getIntExtra("method", 0);
                switch (method) {
                    case 101:
                        updateProtectState(1);
                        break;
                    case 102:
                        updateProtectState(0);
                        break;
                    case 103:
                        startPwdConfirm();
                        break;
                    default:
                        break;
                }
            }
        } else if (requestCode == 124) {// back from CaptureActivity
            if (data != null) {
                LogHelper.i("settingopt", "PasswordSettingActivity.onActivityResult, return from CaptureActivity...", null);
                // The progress dialog is non-cancelable and is hidden in the callback whether the
                // request succeeds or fails.
                showProgressDialog(StringResourceIds.common_msg_wait, false);
                RecordConverter.requestReset(new ResponseConverter.ToolResultListener() {
                    @Override
                    public void onToolResult(int result, String content) {
                        hideProgressDialog();
                        // A result of 1 counts as success; any other value shows the failure text
                        // with the returned content appended in parentheses.
                        if (result == 1) {
                            showToastInfo(StringResourceIds.more_reset_request_success, 20000);
                        } else {
                            showToastInfo(getString(StringResourceIds.more_reset_request_failed) + "(" + content + ")", 0);
                        }
                    }
                }, data.getStringExtra("result"), "DMSS");
            }
        } else if (requestCode == 213) {// 加密模式
            if (data != null) {
                // A missing extra falls back to 0, which the code treats as safe mode.
                mAuthMode = data.getIntExtra("authModeValue", 0);
                String value = getString(mAuthMode == 0 ? StringResourceIds.gx_auth_safe_mode : StringResourceIds.gx_auth_compatible_mode);
                mAuthModeTv.setText(value);
                if (mAuthMode == 0) {
                    mAuthModeTipTv.setVisibility(View.GONE);
                } else {
                    mAuthModeTipTv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Reapplies the switch from the current pwdLength, which also persists it, then reads the
     * authorization mode and updates its label and tip.
     */
    protected void refreshAuthState() {
        updateProtectState(pwdLength);
        mAuthMode = mPresenter.getPasswordMode();
        String value = getString(mAuthMode == 0 ? StringResourceIds.gx_auth_safe_mode : StringResourceIds.gx_auth_compatible_mode);
        mAuthModeTv.setText(value);
        if (mAuthMode == 0) {
            mAuthModeTipTv.setVisibility(View.GONE);
        } else {
            mAuthModeTipTv.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // Toggling and modifying each have two clickable views that lead to the same action.
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            closePage();
        } else if (id == ViewIds.device_arrow) {//打开或关闭密码保护
            onProtectToggle();
        } else if (id == ViewIds.pwd_modify_layout) {// 修改密码
            startPwdVerify(103);
        } else if (id == ViewIds.pwd_reset_layout) {// 重置密码
            hasPermissionCameraToscanBarCode();
        } else if (id == ViewIds.authoriztion_mode_layout) {
            Intent intent = new Intent(PasswordSettingActivity.this, ChangeAuthModeActivity.class);
            intent.putExtra("type", "authrizationMode");
            intent.putExtra("auth_mode", mAuthMode);
            // The current mode is sent along so the chooser can start from it; the chosen value
            // comes back under request code 213.
            startActivityForResult(intent, 213);
        } else if (id == ViewIds.protect_passwd_switch) {//开启或关闭密码保护
            onProtectToggle();
        } else if (id == ViewIds.modify_passwd_view) {// 修改密码
            startPwdVerify(103);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens PwdDialogActivity with the stored password, type 1, the requested action code and the
     * AES flag; its answer comes back under request code 142.
     */
    private void startPwdVerify(int action) {
        Intent intent = new Intent();
        intent.putExtra("password", pwdValue);
        intent.putExtra("type", 1);
        intent.putExtra("method", action);
        intent.putExtra("isAes", isAes);
        intent.setClass(PasswordSettingActivity.this, PwdDialogActivity.class);
        startActivityForResult(intent, 142);
    }

    private void savePwdMode(int pwdMode) {
        mPresenter.setPasswordMode(pwdMode);
    }

    private void startPwdConfirm() {
        Intent intent = new Intent();
        intent.setClass(PasswordSettingActivity.this, PasswordConfirmActivity.class);
        // The slide animation is set right after starting the activity so that it applies to this
        // transition.
        startActivityForResult(intent, 140);
        overridePendingTransition(AnimResources.activity_right, AnimResources.activity_left);
    }

    private void onProtectToggle() {
        if (pwdValue == null) {//没有设置过密码
            startPwdConfirm();
        } else {// 点击关闭或打开没有密码，需要输入密码验证
            // The action encodes the target state: with protection off (0) it asks for 101, which
            // turns it on after verification; with it on it asks for 102, which turns it off.
            int action = pwdLength == 0 ? 101 : 102;
            startPwdVerify(action);
        }
    }

    /**
     * Every call persists the new value through savePwdMode, including calls that only restore the
     * switch after a cancel.
     */
    private void updateProtectState(int pwdMode) {
        pwdLength = pwdMode;
        mBtnPwdSwitch.setSelected(pwdMode != 0);
        if (pwdLength == 0) {
            mPwdEnableItem.setContentBackgroundRes(ColorRes.color_common_all_page_bg);
            mPwdModifyItem.setVisibility(View.GONE);
            mModifyPwdView.setVisibility(View.GONE);
            mModifyPwdViewLine.setVisibility(View.GONE);
        } else {
            mPwdEnableItem.setContentBackgroundRes(ColorRes.color_common_all_page_bg);
            mPwdModifyItem.setVisibility(View.VISIBLE);
            mModifyPwdView.setVisibility(View.VISIBLE);
            mModifyPwdViewLine.setVisibility(View.VISIBLE);
        }
        savePwdMode(pwdLength);
    }

    private void closePage() {
        // The back key and the title back button both end here, so both exits use the same
        // slide-out animation.
        finish();
        overridePendingTransition(AnimResources.activity_right_back, AnimResources.activity_left_back);
    }

    private void hasPermissionCameraToscanBarCode() {
        // When HiPermission.checkPermission reports no camera permission, an explanatory dialog comes first and
        // the permission is requested only after the user goes on; otherwise the scanner opens at
        // once.
        if (!HiPermission.checkPermission(this, Manifest.permission.CAMERA)) {

            String appName = "";
            try {
                PackageManager packageManager = this.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
                // If the package lookup throws, appName keeps its initial value and the stack
                // trace is printed.
                appName = applicationInfo.metaData.getString("app_name");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // The app name is inserted into the camera-permission explanation text.
            String permissionContent = String.format(this.getString(StringResourceIds.permission_camera_tips), appName);
            new CommonAlertDialog.Builder(this)
                    .setMessage(permissionContent)
                    .setPositiveButton(StringResourceIds.nextToCouse, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {
                            HiPermission
                                    .create(PasswordSettingActivity.this)
                                    .checkSinglePermission(Manifest.permission.CAMERA,
                                            new PermissionCallback() {

                                                @Override
                                                public void onGuarantee(String permission, int position) {
                                                    Intent intent = new Intent(PasswordSettingActivity.this, CaptureActivity.class);
                                                    intent.putExtra("type", "resetPwd");
                                                    // Same launch as the already-granted branch, so the
                                                    // scanned result reaches onActivityResult under
                                                    // request code 124 in both cases.
                                                    startActivityForResult(intent, 124);
                                                }

                                                @Override
                                                public void onFinish() {

                                                }

                                                @Override
                                                public void onClose() {

                                                }

                                                @Override
                                                public void onDeny(String permission, int position) {
                                                    // A denial only shows a toast; the scanner is not
                                                    // opened.
                                                    Toast.makeText(PasswordSettingActivity.this, StringResourceIds.permission_refused_tips, Toast.LENGTH_LONG).show();
                                                }
                                            });
                        }
                    }).show();
        } else {
            Intent intent = new Intent(this, CaptureActivity.class);
            intent.putExtra("type", "resetPwd");
            startActivityForResult(intent, 124);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Only IntentEvents with this code are handled; the method codes are read from the carried
        // intent and treated the same as a PwdDialogActivity result.
        if (event instanceof PwdProtectionEvent && "pwd_protection_right".equals(event.getCode())) {
            Intent intent = ((PwdProtectionEvent) event).getIntent();
            int method = intent.getIntExtra("method", 0);
            switch (method) {
                case 101:
                    updateProtectState(1);
                    break;
                case 102:
                    updateProtectState(0);
                    break;
                case 103:
                    startPwdConfirm();
                    break;
                default:
                    break;
            }
        }
    }
}
