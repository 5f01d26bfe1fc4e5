/*
 * Presenter contract for a device detail screen. The getters expose the channel, alarm-count,
 * stream and quality values of one DeviceEntity, and loadDetail, refreshDetail and the setters
 * request loads and changes. The interface holds no state; the implementation owns the device
 * data.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface DeviceDetailPresenter3 extends IBasePresenter {
    int getAlarmInputNum();

    int getAlarmOutputNum();

    /**
     * Maps a channel name to an int position, while getChannelName maps an int back to a name.
     */
    int getChannelIndex(String channelName);

    int getChannelNum();

    String getChannelName(int channelIndex);

    ArrayList<String> getChannelNames();

    String getDeviceName(String channelName);

    DeviceEntity getDeviceEntity();

    int getPtzType();

    int getStreamType();

    ArrayList<String> getSerialNames();

    int getVideoQuality();

    void loadDetail();

    void refreshDetail();

    void setDeviceName(String deviceName);

    void setPtzType(int ptzType);

    /**
     * Passes the alarm-out latch, stream type and record strategy together in one call.
     */
    void setRecordMode(int alarmOutLatch, int streamType, int recordStrategy);

    void setStreamType(int streamType);

    void uninit();
}
