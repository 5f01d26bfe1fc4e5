/*
 * Marker presenter contract that adds nothing to IBasePresenter, for screens with no extra
 * presenter calls.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface EmptyPresenter extends IBasePresenter {
}
