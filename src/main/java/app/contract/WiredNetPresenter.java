/*
 * Presenter contract over IBasePresenter with a no-argument load and a save that takes an
 * ArcWiredNetWorkBean.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcWiredNetWorkBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface WiredNetPresenter extends IBasePresenter {

    void loadWiredNet();

    void saveWiredNet(ArcWiredNetWorkBean bean);
}
