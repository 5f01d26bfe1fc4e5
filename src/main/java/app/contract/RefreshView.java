/*
 * Adds a single no-argument callback, refreshView, to IBaseView.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * Contract：刷新View
 */
public interface RefreshView extends IBaseView {
    void refreshView();
}
