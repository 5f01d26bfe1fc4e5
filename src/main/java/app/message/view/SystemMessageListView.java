/*
 * View contract for system messages: shows a count and the UniSystemMessageInfo list, and ends
 * loading.
 */
package app.message.view;

import com.mm.android.mobilecommon.entity.message.UniSystemMessageInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface SystemMessageListView extends IBaseView {


    void showSystemMessageCount(int code);

    void showSystemMessages(List<UniSystemMessageInfo> systemMessageInfos);

    void finishLoading();
}
