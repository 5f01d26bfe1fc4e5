/*
 * The presenter sets an x, y integer position or resets it.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface PtzPresenter extends IBasePresenter {
    void setPosition(int x, int y);

    void reset();
}
