/*
 * Presenter contract over IBasePresenter with a no-argument load and a setter taking an int index.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DefaultValuePresenter extends IBasePresenter {

    void loadDefault();

    void setDefault(int index);
}
