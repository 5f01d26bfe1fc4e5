/*
 * The answer to an alarm set-up query on a device: the device asked, whether its security
 * (alarm) function is enabled, and the channel the answer is for.
 */
package alarm;

import com.mm.android.mobilecommon.entity.db.Device;

public class AlarmInfo {

    private int securityEnable;
    private int channelNum;
    private Device device;

    public void setSecurityEnable(int securityEnable) {
        this.securityEnable = securityEnable;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
