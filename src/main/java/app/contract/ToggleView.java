/*
 * Adds one boolean setter, setToggleState, to IBaseView.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * Contract：开关View
 */
public interface ToggleView extends IBaseView {
    void setToggleState(boolean device);
}
