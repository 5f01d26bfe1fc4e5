/*
 * Presenter contract that adds no methods to IBasePresenter and only names the type.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface SimplePresenter extends IBasePresenter {
}
