/*
 * View contract for the push center: list, counts, tabs, badges and empty state, plus single
 * messages from a PushMsgHolder, a channel's latest message, or a push center message with a read
 * flag.
 */
package app.message.view;

import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniPushCenterMessageInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;
import com.mm.db.PushMsgHolder;

import java.util.List;

public interface PushCenterView extends IBaseView {
    void clearList();
    void showPushList(List<Object> data);
    void showTotalCount(int total);
    void showTabIndex(int position);
    void selectTab(int index);
    void showEmptyState();
    void showUnreadBadge(int count);
    void showPushMessage(PushMsgHolder pushMsgHolder, String deviceName);
    void setUnreadCount(int count);
    void showPushCenterCount(int count);
    void showChannelCount(int count);
    void showChannelLatest(UniChannelLatestMessageInfo latest);
    void showPushCenterMessage(UniPushCenterMessageInfo info, boolean isRead);
    /**
     * The only getter here, which tells the presenter which tab is selected.
     */
    int getSelectedTab();
}
