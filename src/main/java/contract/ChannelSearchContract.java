/*
 * The presenter of the help search page.
 */
package contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ChannelSearchContract extends IBasePresenter {

    void search(String searchKey, String alarmState);
}
