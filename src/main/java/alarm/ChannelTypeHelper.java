/*
 * What the alarm message pages send with their queries and deletes: the default message source,
 * and the child type (channel, access point or alarm box child) a page's device type names.
 */
package alarm;

import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;

public class ChannelTypeHelper {

    /** The message source (query type) of the alarm message queries and deletes. */
    public static final int DEFAULT_SOURCE = 0;

    private ChannelTypeHelper() {
    }

    /**
     * The child type the device type text names ("Channel", "Ap", "BoxChild", any case); a
     * channel when the text is empty or names none of them.
     */
    public static UniChannelLatestMessageInfo.ChildType getChildType(String deviceType) {
        if (deviceType != null) {
            for (UniChannelLatestMessageInfo.ChildType type : UniChannelLatestMessageInfo.ChildType.values()) {
                if (type.name().equalsIgnoreCase(deviceType)) {
                    return type;
                }
            }
        }
        return UniChannelLatestMessageInfo.ChildType.Channel;
    }
}
