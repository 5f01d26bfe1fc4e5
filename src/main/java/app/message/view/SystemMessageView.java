/*
 * View contract for user push messages: shows a count, shows the list and ends a refresh.
 */
package app.message.view;

import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface SystemMessageView extends IBaseView{

    void showMessageCount(int count);
    void showUserMessages(List<UniUserPushMessageInfo> uniPushMessageInfos);
    void stopRefreshing();
}
