/*
 * Declares a presenter with a single call that checks a name string.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface NamePresenter extends IBasePresenter {

    void checkName(String name);
}
