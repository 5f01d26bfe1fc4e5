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

import java.util.ArrayList;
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
}
