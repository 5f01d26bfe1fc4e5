/*
 * Keeps the app's view of the cloud current. The server list is fetched again through the app
 * provider, which queries the account service and stores the answer. A device counts as in sync
 * when the signed-in user's device table on this phone holds it: the device list screens write
 * that table from the cloud. init must run before any other method.
 */
package app.provider2;

import android.content.Context;

import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.telberen.client.api.dclouduser.info.UpdatePhoneConfig;

import app.device.ApiRequestManager;
import app.provider.CloudService;
import session.AppManager2;

public class CloudServiceImpl implements CloudService {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void refreshCloud() {
        AppManager2.getAppProvider().resetState();
    }

    @Override
    public boolean syncDevice(DeviceEntity device, int timeout) {
        if (device == null) {
            return false;
        }
        DeviceDao dao = DeviceDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3));
        return dao.getDeviceBySN(device.getSN()) != null;
    }

    @Override
    public DeviceEntity deviceEntityByIp(String ip) {
        return DeviceDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).getDeviceBySN(ip);
    }

    /**
     * The cloud's help document of the type (Base64 text), with the keyword resource marked, in the
     * language: the cloud API's SetKeywordHighLight request (getShareUrl).
     */
    @Override
    public String requestEncodedData(String sessionId, String type, String resource, String language, int timeout) throws BusinessException {
        return AppManager2.getCloudApi().getShareUrl(language, type, resource, null, timeout);
    }

    /**
     * Sends the phone's settings to the account cloud; a request that gets no answer throws 9.
     */
    @Override
    public void updatePhone(String configJson, int timeout) throws BusinessException {
        UpdatePhoneConfig request = new UpdatePhoneConfig();
        request.data.configContent = configJson;
        UpdatePhoneConfig.Response response = ApiRequestManager.getInstance().request(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
    }
}
