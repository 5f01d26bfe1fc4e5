/*
 * Declares a presenter that toggles, closes, and updates its state from two boolean flags.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface TogglePresenter extends IBasePresenter {
    void toggle();

    void close();

    void updateState(boolean isSupportRedLightLinkage, boolean checked);
}
