/*
 * Keeps the app's view of the cloud current: the server list at start and a device's record
 * before its status screen shows it.
 */
package app.provider;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;

public interface CloudService extends IBaseProvider {

    /**
     * Fetches the cloud's server list again in the background.
     */
    void refreshCloud();

    /**
     * True when the device's record is up to date on this phone.
     */
    boolean syncDevice(DeviceEntity device, int timeout) throws BusinessException;

    /**
     * The signed-in user's stored cloud device whose address (its serial number) is ip, null when unknown.
     */
    DeviceEntity deviceEntityByIp(String ip);

    /**
     * The help document of the type and resource in the language, Base64-encoded, for the session.
     */
    String requestEncodedData(String sessionId, String type, String resource, String language, int timeout) throws BusinessException;

    /**
     * Sends the phone's settings (an UpdatePhoneConfig as JSON) to the signed-in account.
     */
    void updatePhone(String configJson, int timeout) throws BusinessException;
}
