/*
 * Presenter contract around one BreakMsgBean: return it, handle a click, mark it read and load its
 * detail.
 */
package app.message.view;

import com.mm.android.mobilecommon.entity.message.BreakMsgBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface BreakMessagePresenter extends IBasePresenter {
    BreakMsgBean getBreakMessage();

    void onBreakClick();

    void markBreakRead();

    void loadBreakDetail();
}
