/*
 * The second set of reply converters of the device cloud: like ResponseMapper, each reads the
 * reply part it is given, written as JSON, back as the entity its caller returns.
 */
package app.device;

import com.mm.android.mobilecommon.entity.DeviceSensitivityInfo;
import com.mm.android.mobilecommon.entity.GreyReleaseBean;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.entity.device.DeviceLogInfo;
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

import com.google.gson.JsonParser;
import com.telberen.client.api.dclouduser.device.GetDeviceEventReportConfig;
import com.mm.android.mobilecommon.entity.GetVideoMessageInfoWrap;
import com.mm.android.mobilecommon.entity.RelateDeviceInfo;
import com.mm.android.mobilecommon.entity.alarmbox.AlarmBoxAreaStatus;
import com.mm.android.mobilecommon.entity.alarmbox.ArcSIAProtocolBean;
import com.mm.android.mobilecommon.entity.alarmbox.LinkWarnBean;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcSIMNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessCardRecordMessage;
import com.mm.android.mobilecommon.entity.share.CompanyInfo;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse;
import com.mm.android.mobilecommon.entity.velderix.LinkageVeldeRixParamBean;
import com.mm.android.mobilecommon.entity.velderix.VeldeRixDurationBean;
import com.mm.android.mobilecommon.entity.velderix.VeldeRixModeInfo;
import com.mm.android.mobilecommon.entity.velderix.VeldeRixPresetModeBean;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceAndChannelEntityList;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.telberen.client.api.dclouduser.info.GetDeviceInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Static adapters that mostly delegate to ResponseMapper.toObject or toList. Three of them,
 * toDeviceEventReportConfig, toAreaRoomList and toDeviceAndChannelList, instead copy typed SDK
 * response fields into app entities by hand.
 */
public class ResponseConverter {

    /**
     * Private so no instance is ever created; all members are static.
     */
    private ResponseConverter() {
    }

    public static UniUserInfo toUniUserInfo(Object response) {
        return ResponseMapper.toObject(response, UniUserInfo.class);
    }

    public static ArrayList<PresetInfo> toPresetInfoList(Object presets) {
        // Copied into a new ArrayList because callers need the concrete ArrayList type, whatever
        // list toList returns.
        return new ArrayList<>(ResponseMapper.toList(presets, PresetInfo.class));
    }

    public static LightTimeSectionInfo toLightTimeSectionInfo(Object response) {
        return ResponseMapper.toObject(response, LightTimeSectionInfo.class);
    }

    public static UploadImageInfo toUploadImageInfo(Object data) {
        return ResponseMapper.toObject(data, UploadImageInfo.class);
    }

    /** Smart-detection records the query for params found. */
    public static List<RecordInfo> toRecordInfoList(Object recordList, RecReqParams params) {
        // Delegates exactly as RecordConverter.toRecordInfoList does, with params passed through
        // unchanged.
        return ResponseMapper.toRecordInfoList(recordList, params);
    }

    /** The help search's hits per help type; items is the reply's JSON text of them. */
    public static List<HelperSearchResultWrap> toHelperSearchResultList(Object items) {
        // items is cast to String, so any non-String argument throws ClassCastException. A null
        // passes through json as null and is handed to ResponseMapper.
        return ResponseMapper.toList(json((String) items), HelperSearchResultWrap.class);
    }

    /** The add information of a device; body is the reply's raw text, read when data is empty. */
    public static DeviceAddInfo toDeviceAddInfo(Object data, String body) {
        // The raw body is parsed only when data is null and body is not. When both are null,
        // control falls through and ResponseMapper receives null data.
        if (data == null && body != null) {
            return ResponseMapper.toObject(com.google.gson.JsonParser.parseString(body), DeviceAddInfo.class);
        }
        // Whenever data is non-null it is mapped directly, and body is ignored even if present.
        return ResponseMapper.toObject(data, DeviceAddInfo.class);
    }

    /**
     * Single-argument form that never consults a raw body, for callers that only have the parsed
     * data.
     */
    public static DeviceAddInfo toDeviceAddInfo(Object data) {
        return ResponseMapper.toObject(data, DeviceAddInfo.class);
    }

    public static List<GreyReleaseBean> toGreyReleaseList(Object result) {
        return ResponseMapper.toList(result, GreyReleaseBean.class);
    }

    public static TimeSectionWithoutChannelIdInfo toTimeSectionWithoutChannelIdInfo(Object response) {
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
        // Copied into a new LinkedList so the return type is the concrete LinkedList callers
        // expect.
        return new LinkedList<>(ResponseMapper.toList(response, BlueCardInfo.class));
    }

    /** The cruise tours of a reply, given as their JSON text. */
    public static List<CruiseInfo> toCruiseInfoList(String tours) {
        // A null tours string returns an empty mutable list and skips parsing.
        if (tours == null) {
            return new ArrayList<>();
        }
        // The fully qualified JsonParser is the same Gson class that is imported. Malformed text
        // throws JsonSyntaxException here.
        return ResponseMapper.toList(com.google.gson.JsonParser.parseString(tours), CruiseInfo.class);
    }

    public static AppUpgradeInfo convertAppUpgradeInfo(Object response) {
        return ResponseMapper.toObject(response, AppUpgradeInfo.class);
    }

    /** The app logs of a device, given as their JSON text. */
    public static List<DeviceAppLogInfo> convertAppLogs(String logs) {
        // Null logs gives an empty list, so callers can iterate without a null check.
        if (logs == null) {
            return new ArrayList<>();
        }
        // Parsed first so ResponseMapper receives a JsonElement rather than a string. Invalid JSON
        // throws JsonSyntaxException.
        return ResponseMapper.toList(com.google.gson.JsonParser.parseString(logs), DeviceAppLogInfo.class);
    }

    /** A JSON text of a reply field, parsed so it maps like a reply object; null stays null. */
    private static Object json(String text) {
        // Unlike the converters that return an empty list on null, this passes null through, so
        // toAreaStatusList, the VeldeRix converters and toHelperSearchResultList hand a null to
        // ResponseMapper whenever the text is null.
        return text == null ? null : JsonParser.parseString(text);
    }

    public static LinkWarnBean toLinkWarnBean(Object response) {
        return ResponseMapper.toObject(response, LinkWarnBean.class);
    }

    public static List<AlarmBoxAreaStatus> toAreaStatusList(String areas) {
        // A null areas string reaches toList as null, so the result for missing text is whatever
        // ResponseMapper returns for null.
        return ResponseMapper.toList(json(areas), AlarmBoxAreaStatus.class);
    }

    public static List<LinkageVeldeRixParamBean> toVeldeRixParams(String result) {
        return ResponseMapper.toList(json(result), LinkageVeldeRixParamBean.class);
    }

    public static List<VeldeRixDurationBean> toVeldeRixDurations(String result) {
        return ResponseMapper.toList(json(result), VeldeRixDurationBean.class);
    }

    public static VeldeRixPresetModeBean toVeldeRixPresetMode(String result) {
        return ResponseMapper.toObject(json(result), VeldeRixPresetModeBean.class);
    }

    public static VeldeRixModeInfo toVeldeRixModeInfo(String result) {
        return ResponseMapper.toObject(json(result), VeldeRixModeInfo.class);
    }

    public static List<VTHDefenceStatusInfo> toVthDefenceStatusList(Object response) {
        return ResponseMapper.toList(response, VTHDefenceStatusInfo.class);
    }

    public static List<DoorAccessCardRecordMessage> toDoorAccessCardRecords(Object response) {
        return ResponseMapper.toList(response, DoorAccessCardRecordMessage.class);
    }

    public static QueryThirdAccountInfoResponse toQueryThirdAccountInfoResponse(Object response) {
        return ResponseMapper.toObject(response, QueryThirdAccountInfoResponse.class);
    }

    public static ArcCardBean toArcCardBean(Object data) {
        return ResponseMapper.toObject(data, ArcCardBean.class);
    }

    public static List<ArcCardBean> toArcCardList(Object data) {
        return ResponseMapper.toList(data, ArcCardBean.class);
    }

    /** The event report switches of each channel of the reply, in the reply's order. */
    public static DeviceEventReportConfig toDeviceEventReportConfig(GetDeviceEventReportConfig.Response response) {
        // Builds a fresh list of app channel entities; the SDK response objects are only read,
        // never reused in the result.
        List<DeviceEventReportConfig.ChannelsElement> channels = new ArrayList<>();
        // Requires response, response.data and data.channels to be non-null; otherwise the loop
        // throws NullPointerException. Channels keep the reply's order.
        for (GetDeviceEventReportConfig.ResponseData.ChannelsElement c : response.data.channels) {
            DeviceEventReportConfig.ChannelsElement channel = new DeviceEventReportConfig.ChannelsElement();
            channel.setChannelId(c.channelId);
            List<DeviceEventReportConfig.ChannelsElement.EventStatusElement> statuses = new ArrayList<>();
            // Each channel's eventStatus must be non-null. Each element's events and enable values
            // are copied one to one, so a channel with two status entries yields two
            // EventStatusElement objects.
            for (GetDeviceEventReportConfig.ResponseData.ChannelsElement.EventStatusElement e : c.eventStatus) {
                DeviceEventReportConfig.ChannelsElement.EventStatusElement status = new DeviceEventReportConfig.ChannelsElement.EventStatusElement();
                status.setEvents(e.events);
                status.setEnable(e.enable);
                statuses.add(status);
            }
            // The status list is attached only after it is fully built, and the channel is then
            // appended.
            channel.setEventStatus(statuses);
            channels.add(channel);
        }
        // The config wraps only the channel list; no other reply field is carried over.
        DeviceEventReportConfig config = new DeviceEventReportConfig();
        config.setChannels(channels);
        return config;
    }

    public static List<RelateDeviceInfo> toRelateDeviceInfoList(Object data) {
        return ResponseMapper.toList(data, RelateDeviceInfo.class);
    }

    public static ArcSetModeBean toArcSetModeBean(Object data) {
        return ResponseMapper.toObject(data, ArcSetModeBean.class);
    }

    public static ArcSIMNetWorkBean toArcSimNetWorkBean(Object data) {
        return ResponseMapper.toObject(data, ArcSIMNetWorkBean.class);
    }

    public static ArrayList<AreaRoomBean> toAreaRoomList(com.telberen.client.api.dclouddms.alarmgatewayview.GetAllAreaRoomInfo.ResponseData data) {
        ArrayList<AreaRoomBean> areas = new ArrayList<>();
        // data.rooms must be non-null. Each room becomes one AreaRoomBean keyed by roomId, and the
        // result keeps the reply's room order.
        for (com.telberen.client.api.dclouddms.alarmgatewayview.GetAllAreaRoomInfo.ResponseData.RoomsElement room : data.rooms) {
            // roomId goes through the constructor while name, enable, mode and zone are set
            // afterwards; no other room field is copied.
            AreaRoomBean area = new AreaRoomBean(room.roomId);
            area.setName(room.roomName);
            area.setEnable(room.enable);
            area.setMode(room.mode);
            area.setZone(room.zone);
            areas.add(area);
        }
        return areas;
    }

    public static GetVideoMessageInfoWrap toVideoMessageInfoWrap(Object data) {
        return ResponseMapper.toObject(data, GetVideoMessageInfoWrap.class);
    }

    public static CompanyInfo toCompanyInfo(Object data) {
        return ResponseMapper.toObject(data, CompanyInfo.class);
    }

    public static List<ArcSIAProtocolBean> toSiaProtocolList(Object response) {
        return ResponseMapper.toList(response, ArcSIAProtocolBean.class);
    }

    public static List<DeviceLogInfo> toDeviceLogInfoList(String items) {
        // Null items gives an empty list; any other text must be valid JSON, or
        // JsonSyntaxException is thrown.
        return items == null ? new ArrayList<>() : ResponseMapper.toList(JsonParser.parseString(items), DeviceLogInfo.class);
    }

    public static ArrayList<DDNSConfig> toDdnsConfigList(Object response) {
        // Copied into a new ArrayList to match the concrete return type.
        return new ArrayList<>(ResponseMapper.toList(response, DDNSConfig.class));
    }

    public static DeviceSensitivityInfo toDeviceSensitivityInfo(Object response) {
        return ResponseMapper.toObject(response, DeviceSensitivityInfo.class);
    }

    /**
     * The devices GetDeviceInfo lists (serial number, name, model, catalog, abilities, platform, the
     * cloud's type code where it is a number) and their channels (number, name, abilities).
     */
    public static DeviceAndChannelEntityList toDeviceAndChannelList(GetDeviceInfo.ResponseData data) {
        // Devices and channels are collected into two flat lists of one container; each channel
        // points back to its device only through the device serial number.
        DeviceAndChannelEntityList list = new DeviceAndChannelEntityList();
        // data.result must be non-null, and each result element yields exactly one DeviceEntity.
        for (GetDeviceInfo.ResponseData.ResultElement result : data.result) {
            DeviceEntity device = new DeviceEntity();
            device.setSN(result.deviceId);
            device.setDeviceName(result.name);
            device.setDeviceModel(result.deviceModel);
            // catalog wins whenever it is non-null, even when empty; deviceCatalog is used only
            // when catalog is null.
            device.setCatalog(result.catalog != null ? result.catalog : result.deviceCatalog);
            device.setAbility(result.ability);
            device.setDevPlatform(result.platform);
            // matches requires the whole string to be digits: "12" sets type 12, while "IPC", ""
            // or "-1" are skipped and leave the entity's default. A digit string beyond int range,
            // such as "99999999999", passes the check, but Integer.parseInt then throws
            // NumberFormatException.
            if (result.deviceType != null && result.deviceType.matches("\\d+")) {
                device.setDeviceType(Integer.parseInt(result.deviceType));
            }
            // The channel count comes from the size of the reply's channel list, so
            // result.channels must be non-null.
            device.setChannelCount(result.channels.size());
            // The device is added before its channels, so the device list keeps reply order
            // independently of the channel list.
            list.getDeviceEntities().add(device);
            for (GetDeviceInfo.ResponseData.ResultElement.ChannelsElement element : result.channels) {
                ChannelEntity channel = new ChannelEntity();
                // The serial number is what ties this channel to its DeviceEntity in the flat
                // list.
                channel.setDeviceSN(result.deviceId);
                // Unlike deviceType, channelId is not checked first, so a non-decimal id throws
                // NumberFormatException and the whole conversion fails.
                channel.setNum(Integer.parseInt(element.channelId));
                channel.setName(element.channelName);
                channel.setAbility(element.ability);
                list.getChannelEntities().add(channel);
            }
        }
        // Returns one list holding every device and every channel across all results; an empty
        // result list gives an empty container.
        return list;
    }
}
