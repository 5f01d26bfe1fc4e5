/*
 * View contract for password reset: loading, done and error states, plus the reset bean with a
 * code string.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.NetSDKResetDevicePwdBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ResetPasswordView extends IBaseView {
    void showResetDone();

    void showResetError(String message);

    void showResetInfo(NetSDKResetDevicePwdBean result, String code);

    void showResetLoading();
}
