/*
 * Adds a single no-argument callback on top of IBaseView.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * Contract：通用操作View
 */
public interface SimpleActionView extends IBaseView {
    void showActionDone();
}
