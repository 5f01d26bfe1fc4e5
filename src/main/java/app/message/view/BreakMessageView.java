/*
 * View contract for BreakMsgBean messages: shows a count and a list, ends a refresh, and reloads.
 */
package app.message.view;

import com.mm.android.mobilecommon.entity.message.BreakMsgBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface BreakMessageView extends IBaseView {
    void showBreakCount(int code);
    void showBreakMessages(List<BreakMsgBean> breakMsgBeans);
    void finishRefresh();

    void reloadBreakMessages();
}
