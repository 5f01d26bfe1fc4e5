/*
 * Implements DeviceLoginProvider: the check logs in to the device (by its address) through the
 * device SDK with the user name and password given, and logs out again. A refused login answers
 * false; a device the SDK cannot reach throws a BusinessException with the SDK's error.
 */
package app.provider2;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_DEVICEINFO_Ex;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.login.LoginModule;

import app.provider.DeviceLoginProvider;

public class DeviceLoginProviderImpl implements DeviceLoginProvider {

    /** The device SDK's error of a wrong user name or password. */
    private static final int LOGIN_ERROR_PASSWORD = -2147483548;

    @Override
    public boolean checkLoginByPublicKey(String deviceSnOrIp, String userName, String password, int timeout) throws BusinessException {
        return checkLogin(deviceSnOrIp, userName, password, timeout);
    }

    @Override
    public boolean checkLoginByRtspAuth(String deviceSnOrIp, String userName, String password, int timeout) throws BusinessException {
        return checkLogin(deviceSnOrIp, userName, password, timeout);
    }

    private static boolean checkLogin(String address, String userName, String password, int timeout) throws BusinessException {
        long loginHandle = INetSDK.LoginEx2(address, LoginModule.DEFAULT_DEV_PORT, userName, password, 0, null,
                new NET_DEVICEINFO_Ex(), timeout);
        if (loginHandle != 0) {
            INetSDK.Logout(loginHandle);
            return true;
        }
        int error = INetSDK.GetLastError();
        if (error == LOGIN_ERROR_PASSWORD) {
            return false;
        }
        throw new BusinessException(error);
    }
}
