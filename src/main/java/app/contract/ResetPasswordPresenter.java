/*
 * Presenter contract for device password reset: verifyResetCode takes a code, key and payload,
 * while resetPassword and submitResetPassword take the reset bean and the new password, the latter
 * also a code.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.NetSDKResetDevicePwdBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ResetPasswordPresenter extends IBasePresenter {
    void resetPassword(NetSDKResetDevicePwdBean netSDKResetDevicePwdBean, String newPwd);

    void submitResetPassword(NetSDKResetDevicePwdBean netSDKResetDevicePwdBean, String code, String newPwd);

    void verifyResetCode(String code, String key, String payload);
}
