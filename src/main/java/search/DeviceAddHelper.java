/*
 * Adds a device to the signed-in cloud account for the device detail step. setAddInfo (or
 * setSiteAddInfo, which also names the site the device joins) keeps what the user typed;
 * checkDevice asks the cloud for the device's add info by serial number, checkDeviceWithInfo
 * reuses one already fetched. Off the calling thread the helper then checks the device's bind
 * state, binds it, stores the new cloud device for the account and reports on the handler:
 * 801 (obj the DeviceEntity) to open its preview, or 803 (obj the DeviceEntity) to set its time
 * zone first (cameras and recorders; door, alarm and VTH catalogs go straight to their preview);
 * 800 to add it locally instead when the cloud does not know it but allows a local add; 700
 * unregistered, 701 bound by this account, 702 (obj the text) bound by another, 705 no answer,
 * 708 bind failed, 703 (obj the text) the cloud's own error text, and the cloud's codes 709 (arg1
 * the error code, arg2 -1), 901, 902, 903, 13045 and 13046 as they come.
 */
package search;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.base.ThreadPool;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceBindResult;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.ralrevel.add_device.StringResourceIds;

import session.AppManager2;

public class DeviceAddHelper {

    private static final int TIMEOUT = 20000;

    private final Handler handler;
    private final Context context;
    /**
     * The cloud's add info of the device being added; an empty one until checkDevice has fetched
     * it, so getAddInfo().getCatalog() can be read at any time.
     */
    private DeviceAddInfo addInfo = new DeviceAddInfo();
    private String sn;
    private String userName;
    private String password;
    private String deviceName;
    private String siteId;
    private String siteName;
    private int channelCount;
    private int serialId;

    public DeviceAddHelper(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    public void setAddInfo(String sn, String userName, String password, String deviceName, int channelCount, int serialId) {
        setSiteAddInfo("", "", sn, userName, password, deviceName, channelCount, serialId);
    }

    public void setSiteAddInfo(String siteName, String siteId, String sn, String userName, String password, String deviceName, int channelCount, int serialId) {
        this.siteName = siteName;
        this.siteId = siteId;
        this.sn = sn;
        this.userName = userName;
        this.password = password;
        this.deviceName = deviceName;
        this.channelCount = channelCount;
        this.serialId = serialId;
    }

    public DeviceAddInfo getAddInfo() {
        return addInfo;
    }

    public void checkDevice(final String sn) {
        checkDeviceWithInfo(sn, null);
    }

    public void checkDeviceWithInfo(final String sn, final DeviceAddInfo deviceAddInfo) {
        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    DeviceAddInfo info = deviceAddInfo != null ? deviceAddInfo
                            : AppManager2.getDeviceService().getDeviceAddInfoBySn(sn, TIMEOUT);
                    if (info == null) {
                        handler.obtainMessage(705).sendToTarget();
                        return;
                    }
                    addInfo = info;
                    addToCloud(sn, info);
                } catch (BusinessException e) {
                    report(e);
                }
            }
        });
    }

    private void addToCloud(String sn, DeviceAddInfo info) throws BusinessException {
        if (!info.isDeviceInServer() || info.isDeviceNotExist()) {
            handler.obtainMessage(info.isSupportLocalAdd() ? 800 : 700).sendToTarget();
            return;
        }
        if ("bindByMe".equals(info.getBindStatus())) {
            handler.obtainMessage(701).sendToTarget();
            return;
        }
        if ("bindByOther".equals(info.getBindStatus())) {
            handler.obtainMessage(702, context.getString(StringResourceIds.common_tool_device_bound_by_other)).sendToTarget();
            return;
        }
        LogHelper.d("blue", "bind device " + sn + " site " + siteId + " " + siteName, null);
        // CloudApiImpl.bindDevice hands its 1st, 2nd, 7th, 10th and 11th values on as the device
        // id, password, user name, safe code and device name.
        DeviceBindResult result = AppManager2.getDeviceCloudApi().bindDevice(sn, password, sn, "", "", "",
                userName, password, info.getDeviceModel(), DeviceAddModel.getDeviceInfo().getSc(), deviceName, serialId);
        if ("bindByOther".equals(result.getBindStatus())) {
            handler.obtainMessage(702, context.getString(StringResourceIds.common_tool_device_bound_by_other)).sendToTarget();
            return;
        }
        DeviceEntity device = new DeviceEntity();
        device.setSN(sn);
        device.setDeviceName(deviceName);
        device.setUserName(userName);
        device.setCatalog(info.getCatalog());
        device.setDeviceModel(info.getDeviceModel());
        device.setChannelCount(channelCount);
        device.setIsOnline("1");
        DeviceDao.getInstance(context, AppManager2.getAccountService().getUsername(3)).add(device);

        String catalog = info.getCatalog() == null ? "" : info.getCatalog();
        boolean previewAtOnce = catalog.contains("Doorbell") || catalog.contains("VTO") || catalog.equalsIgnoreCase("DB")
                || catalog.contains("ARC") || catalog.contains("VTH");
        handler.obtainMessage(previewAtOnce ? 801 : 803, device).sendToTarget();
    }

    private void report(BusinessException e) {
        switch (e.errorCode) {
            case 709:
                handler.obtainMessage(709, e.errorCode, -1).sendToTarget();
                break;
            case 901:
            case 902:
            case 903:
            case 13045:
            case 13046:
                handler.obtainMessage(e.errorCode).sendToTarget();
                break;
            default:
                if (!TextUtils.isEmpty(e.errorDescription)) {
                    handler.obtainMessage(703, e.errorDescription).sendToTarget();
                } else {
                    handler.obtainMessage(708).sendToTarget();
                }
                break;
        }
    }
}
