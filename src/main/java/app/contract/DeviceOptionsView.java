/*
 * View contract over IBaseView that receives a LightTimeSectionInfo with a voltage string, a
 * channel name, and option states through nine setters. It returns a DeviceEntity, a Device, a
 * ChannelEntity and an int channel index.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceOptionsView extends IBaseView {

    void showLightTime(LightTimeSectionInfo section, String voltage);

    /**
     * Unlike the row setters below, the last argument here is an int rather than a fourth boolean.
     */
    void setOptionsWithLevel(boolean optionRecord, boolean liveViewIndicator, boolean operatorReport, int rtspTransport);

    void showHumanDetectState(boolean optionRecord, boolean liveViewIndicator, boolean operatorReport, boolean keyframeReport);

    /**
     * The first parameter is named controlDvr here, while the other row setters name it
     * optionRecord. All of them take four booleans in the same positions.
     */
    void showSmartTrackState(boolean controlDvr, boolean liveViewIndicator, boolean operatorReport, boolean keyframeReport);

    void showAiHumanState(boolean optionRecord, boolean liveViewIndicator, boolean operatorReport, boolean keyframeReport);

    void showBallTrackState(boolean optionRecord, boolean liveViewIndicator, boolean operatorReport, boolean keyframeReport);

    void showAiCarState(boolean optionRecord, boolean liveViewIndicator, boolean operatorReport, boolean keyframeReport);

    void showAnimalState(boolean optionRecord, boolean liveViewIndicator, boolean operatorReport, boolean keyframeReport);

    void showElectronMultiplierState(boolean optionRecord, boolean liveViewIndicator, boolean operatorReport, boolean keyframeReport);

    void showCheckBoxState(boolean optionRecord, boolean liveViewIndicator, boolean operatorReport, boolean keyframeReport);

    void showChannelName(String name);

    DeviceEntity getDeviceEntity();

    Device getDevice();

    int getChannelIndex();

    ChannelEntity getChannelEntity();
}
