/*
 * Markers of the trace lines the event reporter writes through LogUtil, and whether a cloud channel
 * is one lens of a multi-lens camera.
 */
package tracelog;

import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;

public class CloudFlagHelper {
    public static final String logTag = "trace_log";
    public static final String streamPrefix = "[stream]";
    public static final String channelPrefix = "[channel]";
    public static final String logSuffix = "[end]";

    /** A channel whose multi flag names the main or the second lens. */
    public static boolean isMultiChannel(ChannelEntity channelEntity) {
        return channelEntity != null && (channelEntity.isSubCamera() == ChannelEntity.MULTI_FLAG_MAIN_CAMERA
                || channelEntity.isSubCamera() == ChannelEntity.MULTI_FLAG_SUB_CAMERA);
    }
}
