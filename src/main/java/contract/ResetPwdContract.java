/*
 * Presenter contract of the password reset tool: takes the text scanned from a device's reset QR
 * code.
 */
package contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ResetPwdContract extends IBasePresenter {

    void handleResetPwdQrResult(String result);
}
