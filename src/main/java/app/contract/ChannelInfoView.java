/*
 * View contract through which a presenter passes a screen its Channel list for display.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ChannelInfoView extends IBaseView {
    void showChannelList(List<Channel> list);
}
