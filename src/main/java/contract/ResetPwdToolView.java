/*
 * View contract of the password reset tool: the device code the cloud gives for a scanned reset
 * code, or why none came (the device is bound to no platform, the code could not be read, the
 * request failed).
 */
package contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ResetPwdToolView extends IBaseView {

    void onDeviceCodeReceived(String code);

    void onPlatformUnbound();

    void onQrDecodeFailed();

    void onScanConnectFailed();
}
