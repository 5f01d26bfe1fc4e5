/*
 * Presenter that saves a device password by either setting or modifying it, choosing the path from
 * the info string given to saveShareInfo. Setting first calls verifyEncrypt on the PasswordModel.
 * Depending on the login type, its reply either finishes the flow or supplies an access token that
 * is chained into modifyPassword. A successful save posts a CommonPlayEvent carrying the password,
 * serial and channel id on the default EventBus, then calls showError on the view. Each request
 * replaces the stored handler for its path.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.mm.android.devicemodule.devicemanager_base.helper.DevManagerConstantHelper;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.PasswordModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.PasswordModelApi;
import com.mm.android.mobilecommon.base.handler.VideoEncryHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dmss.event.CommonPlayEvent;
import com.mm.android.mobilecommon.entity.VerifyEncryptInfo;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogUtil;

import com.ralrevel.add_device.StringResourceIds;
import app.contract.ProgressView2;
import app.contract.ShareInfoPresenter;
import session.AppManager2;

import org.greenrobot.eventbus.EventBus;

public class PasswordPresenter<T extends ProgressView2, F extends PasswordModelApi> extends BasePresenter<T> implements ShareInfoPresenter {

    /**
     * Always a PasswordModel, set by initModel from the constructor; the cast to F is unchecked.
     */
    private F model;
    /**
     * Each holds the handler of the latest request on its path and is overwritten by the next
     * call.
     */
    VideoEncryHandler modifyHandler;
    VideoEncryHandler settingHandler;

    public PasswordPresenter(T view) {
        super(view);
        initModel();
    }

    @Override
    public void dispatchBundleData(Bundle data) {
        super.dispatchBundleData(data);

    }

    @Override
    public void dispatchIntentData(Intent data) {
        super.dispatchIntentData(data);
    }

    /**
     * 保存修改密码、找回密码信息
     */
    @Override
    public void saveShareInfo(int channelId, String devSn, String pwd, String secret, String info, String accessToken) {
        // info is compared with PasswordType enum names, so any other value, null included, does
        // nothing. Modify and forget share one path, and that path is skipped silently when
        // accessToken is empty.
        if (DevManagerConstantHelper.PasswordType.SettingPassword.name().equals(info)) {
            setPassword(channelId, devSn, pwd, secret);
        } else if (DevManagerConstantHelper.PasswordType.ModifyPassword.name().equals(info)
                || DevManagerConstantHelper.PasswordType.ForgetPassword.name().equals(info)) {
            if (!TextUtils.isEmpty(accessToken)) {
                modifyPassword(channelId, devSn, pwd, secret, accessToken);
            }
        }
    }

    private void modifyPassword(final int channelId, final String devSN, final String pwd, String secret, String accessToken) {
        LogUtil.d("dbg", "handleModifyPassword:" + devSN);
        // The wait dialog is shown in onStart and hidden in onCompleted, so handleBusinessFinally
        // does not touch it.
        this.modifyHandler = new VideoEncryHandler(mView) {
            @Override
            public void onStart() {
                mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            }

            @Override
            protected void onCompleted() {
                mView.get().hideProgressDialog();
            }

            @Override
            public void handleBusinessFinally(Message msg) {
                // A null message or any what other than 1 counts as failure and shows the
                // save-failed toast.
                if (msg == null || msg.what != 1) {
                    mView.get().showToastInfo(StringResourceIds.emap_save_failed);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("Pwd", pwd);
                bundle.putString("devSN", devSN);
                // channelId goes into the bundle as its decimal text under deviceId, so 3 becomes
                // "3".
                bundle.putString("deviceId", String.valueOf(channelId));
                EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.CLOUD_PWD_MODIFY_ACTION, bundle));
                mView.get().showError();
            }
        };
        model.modifyPassword(devSN, secret, accessToken, modifyHandler);
    }

    private void setPassword(final int channelId, final String devSN, final String pwd, final String secret) {
        this.settingHandler = new VideoEncryHandler(mView) {
            @Override
            public void onStart() {
                mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            }

            // Left empty so the dialog stays up while success chains into modifyPassword, whose
            // handler hides it; every branch below that ends the flow hides the dialog itself.
            @Override
            protected void onCompleted() {
            }

            @Override
            public void handleBusinessFinally(Message msg) {
                if (msg == null || msg.what != 1) {
                    mView.get().hideProgressDialog();
                    if (msg != null) {
                        // Here the tip is resolved from the code in arg1, not from a
                        // BusinessException in obj.
                        mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(msg.arg1, mView.get().getContextInfo()));
                    }
                    return;
                }
                final VerifyEncryptInfo verifyEncryptInfo = (VerifyEncryptInfo) msg.obj;
                LogUtil.d("dbg", "handleSettingPassword verifyEncryptInfo:" + verifyEncryptInfo);
                // login type 101 verifies with the given secret and needs no access token step
                if (AppManager2.getInstance().getLoginType() == 101) {
                    mView.get().hideProgressDialog();
                    Bundle extra = new Bundle();
                    extra.putString("Pwd", pwd);
                    extra.putString("devSN", devSN);
                    extra.putString("deviceId", String.valueOf(channelId));
                    EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.CLOUD_PWD_MODIFY_ACTION, extra));
                    mView.get().showError();
                } else {
                    // For other login types a null reply ends the flow with only the dialog
                    // hidden.
                    if (verifyEncryptInfo == null) {
                        mView.get().hideProgressDialog();
                        return;
                    }
                    String token = verifyEncryptInfo.getAccessToken();
                    if (!TextUtils.isEmpty(token)) {
                        // Chains into the modify flow with the token from the verify reply and
                        // leaves the dialog for that flow's handler.
                        modifyPassword(channelId, devSN, pwd, secret, token);
                    } else {
                        mView.get().hideProgressDialog();
                        mView.get().showToastInfo(StringResourceIds.emap_save_failed);
                    }
                }
            }
        };

        // Other login types send an empty string in place of the secret; the secret is still
        // passed on to modifyPassword once a token arrives.
        if (AppManager2.getInstance().getLoginType() == 101) {
            model.verifyEncrypt(devSN, secret, this.settingHandler);
        } else {
            model.verifyEncrypt(devSN, String.valueOf(""), this.settingHandler);
        }
    }

    private void initModel() {
        model = (F) new PasswordModel();
    }
}
