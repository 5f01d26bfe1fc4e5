/*
 * Adds one boolean setter, setSwitchState, to the presenter.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Contract：开关Presenter
 */
public interface SwitchPresenter extends IBasePresenter {
    void setSwitchState(boolean isChecked);
}
