/*
 * The marks an alarm message carries in its query flag while it sits in the alarm message cache:
 * the first (newest) and the last (oldest) message of a run fetched in one piece have a mark, so
 * the pages know where the cache has a gap to fetch. A run of one message carries both (3).
 */
package messagemark;

import android.text.TextUtils;

import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageType;

public class AlarmMarkHelper {

    public static final int LAST_MARK = 1;
    public static final int FIRST_MARK = 2;

    private AlarmMarkHelper() {
    }

    public static void markFirst(UniAlarmMessageInfo info) {
        info.setQueryFlag(info.getQueryFlag() | FIRST_MARK);
    }

    public static void markLast(UniAlarmMessageInfo info) {
        info.setQueryFlag(info.getQueryFlag() | LAST_MARK);
    }

    public static void clearFirstMark(UniAlarmMessageInfo info) {
        info.setQueryFlag(info.getQueryFlag() & ~FIRST_MARK);
    }

    public static void clearLastMark(UniAlarmMessageInfo info) {
        info.setQueryFlag(info.getQueryFlag() & ~LAST_MARK);
    }

    /** An alarm message of this type can be opened from the lists (it has a type). */
    public static boolean isSupportedType(String alarmType) {
        return !TextUtils.isEmpty(alarmType);
    }

    /**
     * The alarm types whose message opens the text detail (DetailActivity): the low-power ones and
     * the air-quality ones.
     */
    public static boolean isDetailType(String alarmType) {
        return UniAlarmMessageType.alkElec.name().equalsIgnoreCase(alarmType)
                || UniAlarmMessageType.litElec.name().equalsIgnoreCase(alarmType)
                || UniAlarmMessageType.electricity.name().equalsIgnoreCase(alarmType)
                || UniAlarmMessageType.vocAbnormal.name().equalsIgnoreCase(alarmType)
                || "pm2.5Abnormal".equalsIgnoreCase(alarmType);
    }

    /** A row of this type is marked in the list as one that opens a detail. */
    public static boolean isMarkedType(String alarmType) {
        return isDetailType(alarmType);
    }
}
