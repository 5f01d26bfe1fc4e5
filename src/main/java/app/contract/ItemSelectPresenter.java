/*
 * The presenter refreshes its items and selects one by integer position.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ItemSelectPresenter extends IBasePresenter {
    void refreshItems();

    void selectItem(int position);
}
