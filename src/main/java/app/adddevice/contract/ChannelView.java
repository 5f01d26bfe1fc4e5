/*
 * View contract for channels: the total channel count, loading shown and hidden, and empty and
 * error states.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ChannelView extends IBaseView {
    void showChannel(int totalChannels);

    void showChannelLoading();

    void showChannelEmpty();

    void hideChannelLoading();

    void showChannelError();
}
