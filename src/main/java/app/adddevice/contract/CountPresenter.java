/*
 * Declares a presenter holding an integer count, with a setter and a getter.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface CountPresenter extends IBasePresenter {
    void setCount(int count);

    int getCount();
}
