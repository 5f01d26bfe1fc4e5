/*
 * Checks a device's user name and password through the cloud, before the device is played:
 * either encrypted with the cloud's public key or as the device's RTSP authentication. True when
 * the device accepts them.
 */
package app.provider;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.exception.BusinessException;

public interface DeviceLoginProvider extends IBaseProvider {

    boolean checkLoginByPublicKey(String deviceSnOrIp, String userName, String password, int timeout) throws BusinessException;

    boolean checkLoginByRtspAuth(String deviceSnOrIp, String userName, String password, int timeout) throws BusinessException;
}
