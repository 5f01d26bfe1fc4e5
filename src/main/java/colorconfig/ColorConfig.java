/*
 * The video color config of one play window's channel (brightness, contrast, hue and saturation of
 * each color period) as the device holds it: load reads it from the device, the caller edits the
 * copy from getColor, save writes it back and cancel drops it. The reads and writes run in the
 * background through the network SDK; their outcomes go to EventCenter.
 */
package colorconfig;

import com.company.NetSDK.AV_CFG_ChannelVideoColor;
import com.company.NetSDK.INetSDK;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;

import colorevent.EventCenter;

public class ColorConfig {

    /**
     * The network SDK's name of the channel video color config.
     */
    private static final String CFG_VIDEO_COLOR = "VideoColor";
    private static final int BUFFER_SIZE = 10 * 1024;
    private static final int WAIT_TIME = 10000;

    private AV_CFG_ChannelVideoColor color = new AV_CFG_ChannelVideoColor();
    private Device device;
    private int channel;

    public AV_CFG_ChannelVideoColor getColor() {
        return color;
    }

    public void load(Device device, int channel) {
        this.device = device;
        this.channel = channel;
        AV_CFG_ChannelVideoColor loaded = new AV_CFG_ChannelVideoColor();
        DMSSThreadPool.getInstance().execute(() -> {
            int code;
            LoginHandle loginHandle = LoginModule.instance().getLoginHandle(device);
            if (loginHandle.handle == 0) {
                code = loginHandle.errorCode;
            } else {
                Integer error = 0;
                char[] buffer = new char[BUFFER_SIZE];
                if (INetSDK.GetNewDevConfig(loginHandle.handle, CFG_VIDEO_COLOR, channel, buffer, buffer.length, error, WAIT_TIME)
                        && INetSDK.ParseData(CFG_VIDEO_COLOR, buffer, loaded, null)) {
                    color = loaded;
                    code = 0;
                } else {
                    code = INetSDK.GetLastError();
                }
            }
            EventCenter.getInstance().postGetColorResult(code);
        });
    }

    public void save() {
        Device target = device;
        int targetChannel = channel;
        AV_CFG_ChannelVideoColor edited = color;
        DMSSThreadPool.getInstance().execute(() -> {
            int code;
            LoginHandle loginHandle = LoginModule.instance().getLoginHandle(target);
            if (loginHandle.handle == 0) {
                code = loginHandle.errorCode;
            } else {
                Integer error = 0;
                Integer restart = 0;
                char[] buffer = new char[BUFFER_SIZE];
                if (INetSDK.PacketData(CFG_VIDEO_COLOR, edited, buffer, buffer.length)
                        && INetSDK.SetNewDevConfig(loginHandle.handle, CFG_VIDEO_COLOR, targetChannel, buffer, buffer.length, error, restart, 5000)) {
                    code = 0;
                } else {
                    code = INetSDK.GetLastError();
                }
            }
            EventCenter.getInstance().postSetColorResult(code);
        });
    }

    /**
     * Drops the loaded values; the next change loads them again.
     */
    public void cancel() {
        color = new AV_CFG_ChannelVideoColor();
    }
}
