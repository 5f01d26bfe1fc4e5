/*
 * Refreshes, resets, enables and shows SIM information. One call saves first, second and third
 * ArcSIMBean entries together.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcSIMNetWorkBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface SimCardPresenter extends IBasePresenter {
    void refreshSim();

    void resetSim();

    void setSimEnabled(boolean isSimEnabled);

    void saveSimCards(ArcSIMNetWorkBean.ArcSIMBean firstSim, ArcSIMNetWorkBean.ArcSIMBean secondSim, ArcSIMNetWorkBean.ArcSIMBean thirdSim);

    void showSimInfo();
}
