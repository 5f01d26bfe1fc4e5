/*
 * The view shows an integer count or an empty state.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface SimpleView extends IBaseView {
    void showCount(int count);

    void showEmpty();
}
