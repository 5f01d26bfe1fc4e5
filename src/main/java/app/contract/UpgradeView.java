/*
 * View contract over IBaseView that receives an UpgradeStatusInfo alone or paired with an
 * ArcPartUpgrade, an enabled flag and an int progress.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcPartUpgrade;
import com.mm.android.mobilecommon.entity.things.UpgradeStatusInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface UpgradeView extends IBaseView {

    void showUpgradeStatus(UpgradeStatusInfo status);

    void showPartUpgrade(ArcPartUpgrade update, UpgradeStatusInfo status);

    void setUpgradeEnabled(boolean enabled);

    void showUpgradeProgress(int progress);
}
