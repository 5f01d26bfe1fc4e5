/*
 * Presenter contract for a device's alarm page: paging the alarm list, opening live or recorded
 * video for an alarm, and talk control.
 */
package app.message.view;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface AlarmDetailPresenter extends IBasePresenter {


    void loadMoreAlarms();

    void requestAlarmList();

    void refreshAlarmList();

    void handleAlarmClick(UniAlarmMessageInfo uniAlarmMessageInfo);

    void onAlarmListLoaded(boolean isRefresh, List<UniAlarmMessageInfo> uniAlarmMessageInfoList);

    /**
     * Live video takes a DeviceEntity and a channel code string, while openPlayback takes a Device
     * and an int channel id.
     */
    void openLiveVideo(DeviceEntity device, String channelCode, UniAlarmMessageInfo alarmMessageInfo);

    void openPlayback(Device device, int channelId, UniAlarmMessageInfo uniAlarmMessageInfo);

    void setTalkEnabled(boolean isPressDown);

    void onAlarmMessagesLoaded(List<UniAlarmMessageInfo> alarmMessageInfoList);

    void stopTalk();
}
