/*
 * View contract that shows a list for channel choice along with an int channel number.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ChannelSelectView extends IBaseView {
    void showChannelSelect(List list, int channelNo);
}
