/*
 * Presenter for a device's channels: load, refresh, show and clear them, rename one by index, and
 * toggle enabled. It also sets address, port and credentials, and returns the channel, device,
 * config integer and online state.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ChannelPresenter2 extends IBasePresenter {
    void clearChannel();

    void loadChannels();

    void refreshChannel();

    boolean isOnline();

    void showChannels();

    void setChannelName(String name, int index);

    void setEnabled(boolean enable);

    Channel getChannel();

    void setAddress(String url);

    void setPort(int port);

    /**
     * setAccount and setPassword both take an account and a password, so callers choose between
     * them only by method name.
     */
    void setAccount(String account, String password);

    void setPassword(String account, String password);

    int getConfig();

    Device getDevice();
}
