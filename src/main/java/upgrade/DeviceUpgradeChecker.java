/*
 * Asks the cloud about device firmware upgrades on a worker thread and answers on the main thread:
 * the version a device (or an NVR channel) runs and the one it can upgrade to, the progress of a
 * running upgrade, and starting an upgrade. Result codes are 20000 on success, else the
 * BusinessException's error code.
 */
package upgrade;

import android.os.Handler;
import android.os.Looper;

import com.mm.android.mobilecommon.cloud.bean.DeviceVersion;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.things.UpgradeInfo;
import com.mm.android.mobilecommon.entity.things.UpgradeStatusInfo;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.api.DeviceCloudApi;
import session.AppManager2;

/**
 * Singleton reached through getInstance. Every public method ends in run, so all requests from all
 * callers queue on the one worker thread and are answered in the order they were made.
 */
public class DeviceUpgradeChecker {

    /**
     * result is 20000, a BusinessException code, or 1 when the cloud raised no error but gave no
     * upgrade info; status and progress are null when no upgrade status came back.
     */
    public interface StatusCallback {
        void onResult(int result, String status, String progress, DeviceVersion deviceVersion);
    }

    /**
     * version, status and percent are null when the status query failed or returned nothing; a
     * clean call that returns nothing gives result 1.
     */
    public interface ProgressCallback {
        void onResult(int result, String version, String status, String percent);
    }

    /**
     * result is 1 when the cloud raised no error but did not confirm the upgrade with true.
     */
    public interface UpgradeCallback {
        void onResult(int result);
    }

    private static final int SUCCESS = 20000;
    private static final int TIMEOUT = 15000;
    private static final DeviceUpgradeChecker INSTANCE = new DeviceUpgradeChecker();

    /**
     * One thread for every request: queryStatus makes two cloud calls in a row, so a slow device
     * delays every request queued behind it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DeviceUpgradeChecker getInstance() {
        return INSTANCE;
    }

    private interface CloudCall<R> {
        R call(DeviceCloudApi api) throws BusinessException;
    }

    private interface Answer<R> {
        void answer(int result, R value);
    }

    /**
     * Runs call on the worker thread and always posts answer to the main thread, so callbacks may
     * touch views. Only a BusinessException is turned into a result code; value then stays null.
     */
    private <R> void run(final CloudCall<R> call, final Answer<R> answer) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                R value = null;
                int result = SUCCESS;
                try {
                    value = call.call(AppManager2.getDeviceApi());
                } catch (BusinessException e) {
                    result = e.errorCode;
                }
                // The posted Runnable can only capture final locals, so the result and value are
                // copied here.
                final int code = result;
                final R answerValue = value;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        answer.answer(code, answerValue);
                    }
                });
            }
        });
    }

    /**
     * Needs info: with status but no info the answer is null. The status and percent stay null
     * when status is missing.
     */
    private static DeviceVersion toDeviceVersion(String sn, UpgradeInfo info, UpgradeStatusInfo status) {
        if (info == null) {
            return null;
        }
        DeviceVersion version = new DeviceVersion();
        version.setDeviceSN(sn);
        version.setSWVersion(info.getCurrentVersion());
        version.setCanBeUpgrade(info.getCanBeUpgrade());
        version.setUpgradeVersion(info.getUpgradeVersion());
        version.setUpgradeDescription(info.getUpgradeDescription());
        version.setUpgradeUrl(info.getUpgradeUrl());
        version.setStatues(status == null ? null : status.getStatus());
        version.setPercent(status == null ? null : status.getPercent());
        return version;
    }

    /**
     * Both cloud calls share one try in run, so if getUpgradeInfo throws, getUpgradeStatus is
     * never asked and both values reach the answer as null. A null channelId is sent as "", which
     * asks about the whole device.
     */
    private void queryStatus(final String sn, final String channelId, final StatusCallback callback) {
        run(new CloudCall<Object[]>() {
            @Override
            public Object[] call(DeviceCloudApi api) throws BusinessException {
                UpgradeInfo info = api.getUpgradeInfo(sn, TIMEOUT);
                UpgradeStatusInfo status = api.getUpgradeStatus(sn, channelId == null ? "" : channelId);
                return new Object[]{info, status};
            }
        }, new Answer<Object[]>() {
            @Override
            public void answer(int result, Object[] value) {
                UpgradeInfo info = value == null ? null : (UpgradeInfo) value[0];
                UpgradeStatusInfo status = value == null ? null : (UpgradeStatusInfo) value[1];
                DeviceVersion version = toDeviceVersion(sn, info, status);
                // Example: both calls succeed but getUpgradeInfo returns null, so version is null
                // and the code becomes 1 instead of 20000; an error code passes through unchanged.
                int code = result == SUCCESS && version == null ? 1 : result;
                callback.onResult(code, status == null ? null : status.getStatus(),
                    status == null ? null : status.getPercent(), version);
            }
        });
    }

    public void queryDeviceStatus(DeviceEntity deviceEntity, StatusCallback callback) {
        queryStatus(deviceEntity.getSN(), null, callback);
    }

    /**
     * Makes the same request as queryDeviceStatus.
     */
    public void checkUpgrade(DeviceEntity deviceEntity, StatusCallback callback) {
        queryStatus(deviceEntity.getSN(), null, callback);
    }

    public void queryChannelDeviceStatus(DeviceEntity deviceEntity, int channelNum, StatusCallback callback) {
        queryStatus(deviceEntity.getSN(), String.valueOf(channelNum), callback);
    }

    public void checkDeviceUpgrade(final DeviceEntity deviceEntity, final UpgradeApi.UpgradeListener listener) {
        queryStatus(deviceEntity.getSN(), null, new StatusCallback() {
            @Override
            public void onResult(int result, String status, String progress, DeviceVersion deviceVersion) {
                // Both SN arguments carry the device's SN, and the status and progress strings are
                // dropped: the listener gets only the code and the version.
                listener.onUpgradeStateResult(result, deviceEntity.getSN(), deviceEntity.getSN(), deviceVersion);
            }
        });
    }

    public void checkChannelUpgrade(final DeviceEntity deviceEntity, int cid, final UpgradeApi.UpgradeListener listener) {
        // The channel is sent as its decimal number, e.g. cid 3 becomes "3".
        queryStatus(deviceEntity.getSN(), String.valueOf(cid), new StatusCallback() {
            @Override
            public void onResult(int result, String status, String progress, DeviceVersion deviceVersion) {
                listener.onUpgradeStateResult(result, deviceEntity.getSN(), deviceEntity.getSN(), deviceVersion);
            }
        });
    }

    private void queryProgress(final String sn, final String channelSN, final ProgressCallback callback) {
        run(new CloudCall<UpgradeStatusInfo>() {
            @Override
            public UpgradeStatusInfo call(DeviceCloudApi api) throws BusinessException {
                return api.getUpgradeStatus(sn, channelSN);
            }
        }, new Answer<UpgradeStatusInfo>() {
            @Override
            public void answer(int result, UpgradeStatusInfo value) {
                // A clean call that returns no status gives 1, so callers can tell it from 20000.
                int code = result == SUCCESS && value == null ? 1 : result;
                callback.onResult(code, value == null ? null : value.getVersion(),
                    value == null ? null : value.getStatus(), value == null ? null : value.getPercent());
            }
        });
    }

    public void queryUpgradeProgress(ProgressCallback callback, String sn) {
        // An empty channel SN asks about the device itself.
        queryProgress(sn, "", callback);
    }

    public void queryChannelUpgradeProgress(ProgressCallback callback, String sn, String channelSN) {
        queryProgress(sn, channelSN, callback);
    }

    private void startUpgrade(final String sn, final String upgradeUrl, final String channelSN, final UpgradeCallback callback) {
        run(new CloudCall<Boolean>() {
            @Override
            public Boolean call(DeviceCloudApi api) throws BusinessException {
                return api.setCloudUpgrade(sn, channelSN, upgradeUrl, 0, TIMEOUT);
            }
        }, new Answer<Boolean>() {
            @Override
            public void answer(int result, Boolean value) {
                // Success only when setCloudUpgrade returned Boolean.TRUE: false or null gives 1.
                // Boolean.TRUE.equals also avoids unboxing a null.
                callback.onResult(result == SUCCESS && !Boolean.TRUE.equals(value) ? 1 : result);
            }
        });
    }

    public void startDeviceUpgrade(UpgradeCallback callback, String sn, String upgradeUrl) {
        startUpgrade(sn, upgradeUrl, "", callback);
    }

    public void startChannelUpgrade(UpgradeCallback callback, String sn, String upgradeUrl, String channelSN) {
        startUpgrade(sn, upgradeUrl, channelSN, callback);
    }
}
