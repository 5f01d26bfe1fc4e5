/*
 * The presenter of the maintenance service list.
 */
package contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface MaintainInfoContract extends IBasePresenter {

    void loadMaintainInfo();
}
