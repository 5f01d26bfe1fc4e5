/*
 * The second set of reply converters of the device cloud: like ResponseMapper, each reads the
 * reply part it is given, written as JSON, back as the entity its caller returns.
 */
package app.device;

import com.mm.android.mobilecommon.entity.GreyReleaseBean;
import com.mm.android.mobilecommon.entity.HelperSearchResultWrap;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.entity.UploadImageInfo;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.preset.PresetInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartUpgrade;
import com.mm.android.mobilecommon.entity.device.AscDoorChannel;
import com.mm.android.mobilecommon.entity.device.BlueCardInfo;
import com.mm.android.mobilecommon.entity.device.DeviceAppLogInfo;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPasswordBean;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPwdList;
import com.mm.android.mobilecommon.entity.doorbell.DoorBellRefInfo;
import com.mm.android.mobilecommon.entity.main.AppUpgradeInfo;
import com.mm.android.mobilecommon.entity.preset.CruiseInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ResponseConverter {

    private ResponseConverter() {
    }

    public static UniUserInfo toUniUserInfo(Object response) {
        return ResponseMapper.toObject(response, UniUserInfo.class);
    }

    public static ArrayList<PresetInfo> toPresetInfoList(Object presets) {
        return new ArrayList<>(ResponseMapper.toList(presets, PresetInfo.class));
    }

    public static LightTimeSectionInfo toLightTimeSectionInfo(Object response) {
        return ResponseMapper.toObject(response, LightTimeSectionInfo.class);
    }

    public static UploadImageInfo toUploadImageInfo(Object data) {
        return ResponseMapper.toObject(data, UploadImageInfo.class);
    }

    /** Smart-detection records the query for params found. */
    public static List<RecordInfo> b1(Object recordList, RecReqParams params) {
        return ResponseMapper.toRecordInfoList(recordList, params);
    }

    public static List<HelperSearchResultWrap> H0(Object items) {
        return ResponseMapper.toList(items, HelperSearchResultWrap.class);
    }

    /** The add information of a device; body is the reply's raw text, read when data is empty. */
    public static DeviceAddInfo M0(Object data, String body) {
        if (data == null && body != null) {
            return ResponseMapper.toObject(com.google.gson.JsonParser.parseString(body), DeviceAddInfo.class);
        }
        return ResponseMapper.toObject(data, DeviceAddInfo.class);
    }

    public static DeviceAddInfo D0(Object data) {
        return ResponseMapper.toObject(data, DeviceAddInfo.class);
    }

    public static List<GreyReleaseBean> G0(Object result) {
        return ResponseMapper.toList(result, GreyReleaseBean.class);
    }

    public static TimeSectionWithoutChannelIdInfo D(Object response) {
        return ResponseMapper.toObject(response, TimeSectionWithoutChannelIdInfo.class);
    }

    public static DoorAccessTempPasswordBean toDoorAccessTempPassword(Object response) {
        return ResponseMapper.toObject(response, DoorAccessTempPasswordBean.class);
    }

    public static ArcPartUpgrade toArcPartUpgrade(Object data) {
        return ResponseMapper.toObject(data, ArcPartUpgrade.class);
    }

    public static DoorAccessTempPwdList toDoorAccessTempPwdList(Object data) {
        return ResponseMapper.toObject(data, DoorAccessTempPwdList.class);
    }

    public static List<DoorBellRefInfo> toDoorBellRefInfoList(Object response) {
        return ResponseMapper.toList(response, DoorBellRefInfo.class);
    }

    public static List<AscDoorChannel> convertDoorChannels(Object response) {
        return ResponseMapper.toList(response, AscDoorChannel.class);
    }

    public static LinkedList<BlueCardInfo> convertBlueCards(Object response) {
        return new LinkedList<>(ResponseMapper.toList(response, BlueCardInfo.class));
    }

    /** The cruise tours of a reply, given as their JSON text. */
    public static List<CruiseInfo> toCruiseInfoList(String tours) {
        if (tours == null) {
            return new ArrayList<>();
        }
        return ResponseMapper.toList(com.google.gson.JsonParser.parseString(tours), CruiseInfo.class);
    }

    public static AppUpgradeInfo convertAppUpgradeInfo(Object response) {
        return ResponseMapper.toObject(response, AppUpgradeInfo.class);
    }

    /** The app logs of a device, given as their JSON text. */
    public static List<DeviceAppLogInfo> convertAppLogs(String logs) {
        if (logs == null) {
            return new ArrayList<>();
        }
        return ResponseMapper.toList(com.google.gson.JsonParser.parseString(logs), DeviceAppLogInfo.class);
    }
}
