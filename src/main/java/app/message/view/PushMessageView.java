/*
 * View contract for a push message list. Besides its display calls, it hands the presenter the
 * query inputs: uid, channel name, search key, begin date and channel list.
 */
package app.message.view;

import model.ChannelMessage;
import com.mm.android.mobilecommon.mvp.IBaseView;
import com.mm.db.PushMsgHolder;

import java.util.Date;
import java.util.List;

public interface PushMessageView extends IBaseView {
    void showMessages(List<PushMsgHolder> pushMsgHolders);

    String getUid();

    String getChannelName();

    String getSearchKey();

    Date getBeginDate();

    List<ChannelMessage> getChannelList();

    void showReadMessages(List<PushMsgHolder> pushMsgHolders);

    void showDeletedMessages(List<PushMsgHolder> pushMsgHolders);
}
