/*
 * Presenter contract for a push message list: request it, delete all or given holders, and mark
 * holders read.
 */
package app.message.view;

import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.db.PushMsgHolder;

import java.util.List;

public interface PushMessagePresenter extends IBasePresenter {
    void requestMessageList();
    void deleteAllMessages();
    void deleteMessages(List<PushMsgHolder> pushMsgInfo);
    void markMessagesRead(List<PushMsgHolder> msgInfos);
}
