/*
 * Declares view callbacks for ending a refresh or showing that it failed.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface RefreshView extends IBaseView {
    void showRefreshError();

    void finishRefresh();
}
