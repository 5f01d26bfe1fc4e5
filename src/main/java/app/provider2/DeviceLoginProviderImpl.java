/*
 * Implements DeviceLoginProvider. The check needs the cloud, which is not reachable from this build,
 * so it fails with a BusinessException and the caller reports the error.
 */
package app.provider2;

import com.mm.android.mobilecommon.exception.BusinessException;

import app.provider.DeviceLoginProvider;

public class DeviceLoginProviderImpl implements DeviceLoginProvider {

    private static final String NOT_REACHABLE = "cloud device service not reachable";

    @Override
    public boolean checkLoginByPublicKey(String deviceSnOrIp, String userName, String password, int timeout) throws BusinessException {
        throw new BusinessException(1, NOT_REACHABLE);
    }

    @Override
    public boolean checkLoginByRtspAuth(String deviceSnOrIp, String userName, String password, int timeout) throws BusinessException {
        throw new BusinessException(1, NOT_REACHABLE);
    }
}
