/*
 * Implements HandlerProvider as a thin adapter: most methods forward to AppManager2's device
 * module or to static helpers. Three methods do longer work and answer later. postMessage verifies
 * a device password on a background thread, stores it and posts to a Handler. registerCallback
 * runs an upgrade check and passes the version fields to a ResultCallback2 as a string map.
 * scheduleTask queries the device list through a DefaultCloudDeviceListModel that is created on
 * first use and then kept.
 */
package device.bridge;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import app.provider.HandlerProvider;

import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DefaultCloudDeviceListModel;
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceIconUtils;
import com.mm.android.mobilecommon.cloud.bean.DeviceVersion;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.VerifyEncryptInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.open.opensdk.LCOpenSDK_Crypter;

import callback.ResultCallback2;
import app.api.legacy.DeviceConfigApi;
import session.AppManager2;
import upgrade.DeviceUpgradeChecker;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class DeviceModuleBridge implements HandlerProvider {
    Context context;
    /**
     * Created lazily by scheduleTask and reused for every later query.
     */
    DefaultCloudDeviceListModel devicePresenter;

    @Override
    public void init(Context context) {
        this.context = context;

    }

    @Override
    public int getItemHeight(int viewType) {
        return DeviceIconUtils.getItemHeight(viewType);
    }

    @Override
    public Class getMainClass() {
        return AppManager2.getDeviceModule().getMainClass();
    }

    /**
     * The Bundle is not passed on; the module builds the fragment without it, as do the other
     * fragment factories below.
     */
    @Override
    public Fragment newMessageFragment(Bundle bundle) {
        return AppManager2.getDeviceModule().newMessageFragment();
    }

    @Override
    public Fragment newDetailFragment(Bundle bundle) {
        return AppManager2.getDeviceModule().newDetailFragment();
    }

    @Override
    public Class getDetailClass() {
        return AppManager2.getDeviceModule().getDetailClass();
    }

    @Override
    public Fragment newSettingsFragment(Bundle bundle) {
        return AppManager2.getDeviceModule().newSettingsFragment();
    }

    @Override
    public Fragment newAboutFragment(Bundle bundle) {
        return AppManager2.getDeviceModule().newAboutFragment();
    }

    /**
     * id is the device ID and dec the encoded password. The work runs in doTask on a thread from
     * RxThread, so this method returns at once. The result reaches the caller only as message 1 on
     * handler, if one was given.
     */
    @Override
    public void postMessage(String id, String dec, Handler handler) {

        //just for verify psw
        BaseRxOnSubscribe setRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // If verification throws, nothing below runs, so the stored password and encrypt
                // mode change only after this call returns.
                VerifyEncryptInfo videoEncryInfo = AppManager2.getDeviceApi().verifyEncryptInfo(id, dec, 15000);
                LogUtil.d("verify", "verifyEncryptionPasswordAsync info:" + videoEncryInfo + "--" + handler);
                // Worked out up front but used only on the fallback path further down.
                final String realPassword = StringUtils.decodeRTSPAuthString(dec, id);
                // For app type 101 the password is decrypted with the provider's key into a
                // 1024-byte buffer. outlength[0] gives how many bytes were written.
                if (AppManager2.getAppProvider().getAppType() == 101) {
                    byte[] outbuffer = new byte[1024];
                    int[] outlength = {0};
                    LCOpenSDK_Crypter.decryptDeviceInfo(dec, id, AppManager2.getAppProvider().getDecryptKey(), outbuffer, outlength);
                    try {
                        String mRealAuth = new String(outbuffer, 0, outlength[0], "utf-8");
                        LogUtil.d("verify", "verifyEncryptionPasswordAsync info:" + videoEncryInfo + "--" + handler);
                        DeviceDao deviceDao = DeviceDao.getInstance(AppManager2.getAppProvider().getContext(), AppManager2.getAccountProvider().getUsername(3));
                        deviceDao.updateVideoEncryPwd(id, mRealAuth);
                        deviceDao.updateEncryptMode(id, 1);
                        if (handler != null) {
                            handler.obtainMessage(1, videoEncryInfo).sendToTarget();
                        }
                        // Returning here keeps the fallback below from overwriting the decrypted
                        // password; only an encoding failure falls through to it.
                        return;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                LogUtil.d("verify", "verifyEncryptionPasswordAsync info:" + videoEncryInfo + "--" + handler);
                // Both paths store the password for the same device under the same account and set
                // encrypt mode 1, differing only in how the password was decoded.
                DeviceDao deviceDao = DeviceDao.getInstance(AppManager2.getAppProvider().getContext(), AppManager2.getAccountProvider().getUsername(3));
                deviceDao.updateVideoEncryPwd(id, realPassword);
                deviceDao.updateEncryptMode(id, 1);
                if (handler != null) {
                    handler.obtainMessage(1, videoEncryInfo).sendToTarget();
                }

            }
        };
        // Hands the task to RxThread.
        new RxThread().createThread(setRxOnSubscribe);

    }

    @Override
    public void clearMessages() {
        DeviceConfigApi.api.clearMessages();
    }

    @Override
    public void uninit() {

    }

    /**
     * Only "deviceId" is read from the incoming map. Its value is set as the serial of a new
     * DeviceEntity, and the upgrade checker's answer fills the shared map m.
     */
    @Override
    public void registerCallback(Map<Object, Object> call, final ResultCallback2 res) {
        final DeviceEntity entityD = new DeviceEntity();
        entityD.setSN((String) call.get("deviceId"));
        final Map<String, String> m = new HashMap<>();
        DeviceUpgradeChecker.getInstance().checkUpgrade(entityD, (errorCode, deviceStatus, status, mVersion) -> {
            putDeviceVersion(m, res, errorCode, deviceStatus, status, mVersion);
        });

    }

    /**
     * When mVersion is null the error code goes under "errorCode". Otherwise deviceStatus goes
     * under "status" and status under "progress", and any null getter value is stored as null.
     * Each answer writes into the same map before it is passed to res.
     */
    private static void putDeviceVersion(Map<String, String> m, ResultCallback2 res, int errorCode, String deviceStatus, String status, DeviceVersion mVersion) {
        if (mVersion != null) {
            m.put("canBeUpgrade", String.valueOf(mVersion.isCanBeUpgrade()));
            m.put("mDeviceSN", mVersion.getDeviceSN());
            m.put("mStatues", mVersion.getStatues());
            m.put("mSWVersion", mVersion.getSWVersion());
            m.put("mUpgradeVersion", mVersion.getUpgradeVersion());
            m.put("mUpgradeDescription", mVersion.getUpgradeDescription());
            m.put("mUpgradeUrl", mVersion.getUpgradeUrl());
            m.put("status", deviceStatus);
            m.put("progress", status);
            LogUtil.i("flutter", "map = " + m);
            res.onResult(m);
        } else {
            m.put("errorCode", String.valueOf(errorCode));
            res.onResult(m);
        }
    }


    @Override
    public void scheduleTask(int check, Handler handler) {

        if (devicePresenter == null) {
            devicePresenter = new DefaultCloudDeviceListModel();
        }
        // Codes 0 and 1 send the same query to the same handler; any other code sends nothing.
        if (check == 0) {
            devicePresenter.queryDeviceList(DeviceConstantHelper.DeviceType.common_with_door_and_access, DeviceConstantHelper.FavoriteType.preview, false, false, "", handler);
        } else if (check == 1) {
            devicePresenter.queryDeviceList(DeviceConstantHelper.DeviceType.common_with_door_and_access, DeviceConstantHelper.FavoriteType.preview, false, false, "", handler);
        }

    }

}
