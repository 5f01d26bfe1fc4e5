/*
 * Turns the record list of a device record search into the app's RecordInfo entities.
 */
package app.device;

import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;

import com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean;
import com.mm.android.mobilecommon.entity.device.VTOLock;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessStatus;

import java.util.ArrayList;
import java.util.List;

public class RecordConverter {

    private RecordConverter() {
    }

    public static List<RecordInfo> toRecordInfoList(Object recordList, RecReqParams params) {
        return ResponseMapper.toRecordInfoList(recordList, params);
    }

    public static ArrayList<ArcTimeDefenceBean> toTimeDefenceBeans(Object data) {
        return new ArrayList<>(ResponseMapper.toList(data, ArcTimeDefenceBean.class));
    }

    public static List<VTOLock> toVtoLocks(Object response) {
        return ResponseMapper.toList(response, VTOLock.class);
    }

    public static DoorAccessStatus toDoorAccessStatus(Object response) {
        return ResponseMapper.toObject(response, DoorAccessStatus.class);
    }
}
