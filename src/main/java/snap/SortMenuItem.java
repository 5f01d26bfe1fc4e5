/*
 * A pushed snapshot upload status (gwMsg_SnapUpload) reaches the alarm messages the message pages
 * keep (AlarmMessageCache): the message with the same event id takes the new status.
 */
package snap;

import com.mm.android.mobilecommon.common.AppNotificationBean;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;

import alarm.AlarmMessageCache;

public class SortMenuItem {

    public static void onSnapUpload(AppNotificationBean bean) {
        if (bean.getEventId() == null) {
            return;
        }
        for (UniAlarmMessageInfo info : AlarmMessageCache.getInstance().getMessages(true)) {
            if (bean.getEventId().equalsIgnoreCase(info.getEventId())) {
                info.setSnapUploadStatus(bean.getSnapUploadStatus());
            }
        }
    }
}
