/*
 * Changes a device's password in one or two steps and reports the result to an ErrorView.
 * dispatchBundleData or dispatchIntentData must run first, because they set the serial that salts
 * and encrypts both passwords and the id that is echoed in the result event. saveCredentials sends
 * the old and new password to the model through modifyHandler. For app type 101 that device change
 * is the whole job. For other app types a valid VerifyEncryptInfo leads on to submitPwd, which
 * sends the new password and an access token through cloudHandler. Both success paths post the
 * same CommonPlayEvent and then call onPwdModified.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.ModifyPwdModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ModifyPwdModelImpl;
import com.mm.android.mobilecommon.base.handler.VideoEncryHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dmss.event.CommonPlayEvent;
import com.mm.android.mobilecommon.entity.VerifyEncryptInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.open.opensdk.LCOpenSDK_Crypter;

import java.io.UnsupportedEncodingException;

import app.contract.CredentialsPresenter;
import app.contract.ErrorView;
import session.AppManager2;
import com.ralrevel.add_device.StringResourceIds;

import org.greenrobot.eventbus.EventBus;

public class ModifyDevicePwdPresenter<T extends ErrorView, F extends ModifyPwdModel> extends BasePresenter<T> implements CredentialsPresenter {
    /**
     * Always a ModifyPwdModelImpl, whatever F is. The cast to F is unchecked, so a mismatched F
     * fails only where the field is used as that type.
     */
    protected F model;
    /**
     * Used by saveCredentials and submitPwd, so it must be set before either runs. An unset serial
     * reaches both the RTSP helper and the crypter as null.
     */
    String devSn;
    int deviceId;
    Context context;
    /**
     * Replaced by a new anonymous handler on every saveCredentials call. cloudHandler is replaced
     * in the same way on every submitPwd call.
     */
    private VideoEncryHandler modifyHandler;
    private VideoEncryHandler cloudHandler;

    public ModifyDevicePwdPresenter(T view) {
        super(view);
        // Only used to resolve the password-error string inside modifyHandler.
        context = AppManager2.getInstance().getAppContext();
        initModel();
    }

    private void initModel() {
        model = (F) new ModifyPwdModelImpl();
    }

    @Override
    public void dispatchBundleData(Bundle b) {
        super.dispatchBundleData(b);
        if (b != null) {
            // Missing keys leave devSn null and deviceId 0, which are the Bundle defaults.
            devSn = b.getString("devSN");
            deviceId = b.getInt("deviceId");
        }
    }

    @Override
    public void dispatchIntentData(Intent data) {
        super.dispatchIntentData(data);
        if (data != null) {
            // Reads the same keys as the Bundle route, so whichever dispatch method runs last
            // decides the values.
            devSn = data.getExtras().getString("devSN");
            deviceId = data.getExtras().getInt("deviceId");
        }
    }

    @Override
    public void saveCredentials(String pwd, final String newPwd) {
        // Default form of both passwords. The app-type branch below overwrites them when it
        // applies.
        String rtspPwd = StringUtils.getRTSPAuthPassword(pwd, devSn);
        String rtspNewPwd = StringUtils.getRTSPAuthPassword(newPwd, devSn);
        // For this app type both passwords are sent encrypted with the device serial
        if (AppManager2.getInstance().getAppType() == 101) {
            rtspPwd = encryptWithSerial(pwd, rtspPwd);
            rtspNewPwd = encryptWithSerial(newPwd, rtspNewPwd);
        }
        this.modifyHandler = new VideoEncryHandler(this.mView) {
            @Override
            protected void handleBusinessFinally(Message message) {
                // If the view is no longer active the message is dropped, and neither the dialog
                // nor any tip is touched.
                if (!((ErrorView) ModifyDevicePwdPresenter.this.mView.get()).isViewActive()) {
                    return;
                }
                if (message.what == 1) {
                    // For app type 101 the device change completes the flow. The event bundle
                    // carries newPwd as the plain text the caller passed, not the encrypted form.
                    if (AppManager2.getInstance().getAppType() == 101) {
                        ((ErrorView) ModifyDevicePwdPresenter.this.mView.get()).hideProgressDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("Pwd", newPwd);
                        bundle.putString("devSN", ModifyDevicePwdPresenter.this.devSn);
                        bundle.putString("deviceId", String.valueOf(ModifyDevicePwdPresenter.this.deviceId));
                        EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.CLOUD_PWD_MODIFY_ACTION, bundle));
                        ((ErrorView) ModifyDevicePwdPresenter.this.mView.get()).onPwdModified();
                        return;
                    }
                    // Other app types expect a VerifyEncryptInfo here. When it is valid, the wait
                    // dialog stays open for cloudHandler, which closes it in onCompleted.
                    VerifyEncryptInfo verifyEncryptInfo = (VerifyEncryptInfo) message.obj;
                    if (verifyEncryptInfo.isValid()) {
                        ModifyDevicePwdPresenter.this.submitPwd(ModifyDevicePwdPresenter.this.devSn, newPwd, verifyEncryptInfo.getAccessToken());
                        return;
                    }
                    ((ErrorView) ModifyDevicePwdPresenter.this.mView.get()).hideProgressDialog();
                    ((ErrorView) ModifyDevicePwdPresenter.this.mView.get()).showErrorTip(ModifyDevicePwdPresenter.this.context.getString(StringResourceIds.common_msg_pwd_modify_pwd_error));
                    return;
                }
                ((ErrorView) ModifyDevicePwdPresenter.this.mView.get()).hideProgressDialog();
                if (message.obj instanceof BusinessException) {
                    BusinessException businessException = (BusinessException) message.obj;
                    // Only code OP1009 gets the fixed password-error text. Other
                    // BusinessExceptions are turned into a tip by UniBusinessErrorTip. A failure
                    // object that is not a BusinessException only closes the dialog.
                    if (businessException == null || !"OP1009".equals(businessException.errorCodeString)) {
                        ((ErrorView) ModifyDevicePwdPresenter.this.mView.get()).showErrorTip(UniBusinessErrorTip.getErrorTip(businessException, ((ErrorView) ModifyDevicePwdPresenter.this.mView.get()).getContextInfo(), new int[0]));
                        return;
                    }
                    ((ErrorView) ModifyDevicePwdPresenter.this.mView.get()).showErrorTip(ModifyDevicePwdPresenter.this.context.getString(StringResourceIds.common_msg_pwd_modify_pwd_error));
                }
            }

            @Override
            public void onStart() {
                ((ErrorView) ModifyDevicePwdPresenter.this.mView.get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
            }

            @Override
            protected void onCompleted() {
            }
        };
        // Passes the serial and both transformed passwords. The result arrives on modifyHandler.
        this.model.modifyDevicePwd(this.devSn, rtspPwd, rtspNewPwd, this.modifyHandler);
    }

    /**
     * Encrypts plain with the device serial for app type 101. The buffer length is the byte length
     * of plain rounded down to a multiple of 16, plus 16, times 4/3, plus 5: for a 10-byte
     * password 0 + 16 = 16, 16 * 4 / 3 = 21, 21 + 5 = 26 bytes; for 20 bytes 32, then 42, then 47.
     * Only the first length[0] bytes the crypter reports are decoded. If decoding fails, fallback
     * is returned unchanged.
     */
    private String encryptWithSerial(String plain, String fallback) {
        byte[] plainBytes = plain.getBytes();
        byte[] rs = new byte[((plainBytes.length / 16 * 16) + 16) * 4 / 3 + 5];
        int[] length = {0};
        LCOpenSDK_Crypter.encryptDeviceInfo(plainBytes, plainBytes.length, devSn, AppManager2.getInstance().getCryptKey(), rs, length);
        try {
            return new String(rs, 0, length[0], "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return fallback;
        }
    }

    /**
     * The second step, reached only after the device change reports a valid VerifyEncryptInfo. It
     * sends only the new password, together with that token.
     */
    private void submitPwd(String SN, final String newPwd, final String token) {
        String rtspPwd = StringUtils.getRTSPAuthPassword(newPwd, devSn);
        if (AppManager2.getInstance().getAppType() == 101) {
            rtspPwd = encryptWithSerial(newPwd, rtspPwd);
        }
        this.cloudHandler = new VideoEncryHandler(this.mView) {
            @Override
            public void handleBusinessFinally(Message message) {
                // A null message, or any what other than 1, ends in the save-failed toast.
                if (message != null && message.what == 1) {
                    // Builds the same event bundle as the app-type-101 path, so listeners see
                    // identical keys on both routes.
                    Bundle bundle = new Bundle();
                    bundle.putString("Pwd", newPwd);
                    bundle.putString("devSN", ModifyDevicePwdPresenter.this.devSn);
                    bundle.putString("deviceId", String.valueOf(ModifyDevicePwdPresenter.this.deviceId));
                    EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.CLOUD_PWD_MODIFY_ACTION, bundle));
                    ((ErrorView) ModifyDevicePwdPresenter.this.mView.get()).onPwdModified();
                    return;
                }
                ((ErrorView) ModifyDevicePwdPresenter.this.mView.get()).showToastInfo(StringResourceIds.emap_save_failed);
            }

            @Override
            public void onStart() {
                ((ErrorView) ModifyDevicePwdPresenter.this.mView.get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
            }

            @Override
            protected void onCompleted() {
                ((ErrorView) ModifyDevicePwdPresenter.this.mView.get()).hideProgressDialog();
            }
        };
        // SN is devSn as passed by saveCredentials, so this matches the serial used for encryption
        // above.
        this.model.modifyCloudPwd(SN, rtspPwd, token, this.cloudHandler);
    }
}
