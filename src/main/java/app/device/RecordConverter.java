/*
 * Turns the record list of a device record search into the app's RecordInfo entities.
 */
package app.device;

import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;

import java.util.List;

public class RecordConverter {

    private RecordConverter() {
    }

    public static List<RecordInfo> toRecordInfoList(Object recordList, RecReqParams params) {
        return ResponseMapper.toRecordInfoList(recordList, params);
    }
}
