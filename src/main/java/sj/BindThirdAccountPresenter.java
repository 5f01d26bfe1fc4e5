/*
 * Maps a cloud channel's latest alarm message (or an alarm message) to the type key its text is looked up by
 * (StringUtility.getAlarmStringByType): the message's own alarm type name.
 */
package sj;

import android.content.Context;

import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;

public class BindThirdAccountPresenter {

    public static String getMessageType(Context context, UniChannelLatestMessageInfo messageInfo) {
        return messageInfo.getAlarmMessageType();
    }

    public static String getMessageType(Context context, UniAlarmMessageInfo messageInfo) {
        return messageInfo.getAlarmMessageType();
    }
}
