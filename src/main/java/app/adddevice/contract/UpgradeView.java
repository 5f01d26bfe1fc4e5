/*
 * View contract for an upgrade: the start, progress as current out of total, and the finish.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface UpgradeView extends IBaseView {
    void showUpgradeStart();

    void showUpgradeProgress(int current, int total);

    void showUpgradeFinish();
}
