/*
 * Turns the record list of a device record search into the app's RecordInfo entities.
 */
package app.device;

import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;

import com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean;
import com.mm.android.mobilecommon.entity.device.VTOLock;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessStatus;

import com.google.gson.JsonParser;
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.GreyReleaseBean;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo;
import com.mm.android.mobilecommon.entity.arc.ArcGetAccessoryStatus;
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Static adapters that pass a reply part to ResponseMapper and return the entity or list their
 * callers expect; the class holds no state.
 */
public class RecordConverter {

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private RecordConverter() {
    }

    public static List<RecordInfo> toRecordInfoList(Object recordList, RecReqParams params) {
        // Delegates wholly to ResponseMapper.toRecordInfoList and passes params through unchanged,
        // so the search parameters can shape the resulting RecordInfo entries.
        return ResponseMapper.toRecordInfoList(recordList, params);
    }

    public static ArrayList<ArcTimeDefenceBean> toTimeDefenceBeans(Object data) {
        // The mapped list is copied into a new ArrayList so callers get the concrete ArrayList
        // type the signature promises, whatever kind of list toList returns.
        return new ArrayList<>(ResponseMapper.toList(data, ArcTimeDefenceBean.class));
    }

    public static List<VTOLock> toVtoLocks(Object response) {
        return ResponseMapper.toList(response, VTOLock.class);
    }

    public static DoorAccessStatus toDoorAccessStatus(Object response) {
        return ResponseMapper.toObject(response, DoorAccessStatus.class);
    }

    public static FillLightLightConfigModel toFillLightConfig(Object data) {
        return ResponseMapper.toObject(data, FillLightLightConfigModel.class);
    }

    public static SceneBeanInfo toSceneBeanInfo(Object response) {
        return ResponseMapper.toObject(response, SceneBeanInfo.class);
    }

    public static ArcGetAccessoryStatus toAccessoryStatus(Object data) {
        return ResponseMapper.toObject(data, ArcGetAccessoryStatus.class);
    }

    public static List<GreyReleaseBean> toGreyReleaseBeans(String result) {
        // A null result gives a fresh empty list without parsing. Otherwise the text is parsed
        // with Gson's JsonParser first, and malformed JSON throws a JsonSyntaxException before
        // ResponseMapper is reached.
        return result == null ? new ArrayList<>() : ResponseMapper.toList(JsonParser.parseString(result), GreyReleaseBean.class);
    }

    public static List<ArcDeviceInfo> toArcDeviceInfos(String results) {
        // Same null-then-parse pattern as toGreyReleaseBeans: null text gives an empty list, and
        // other text must be valid JSON.
        return results == null ? new ArrayList<>() : ResponseMapper.toList(JsonParser.parseString(results), ArcDeviceInfo.class);
    }
}
