/*
 * The add-device wizard's host view: opens the first page of a config way (navigateToStep) or
 * returns to it (navigateToSettingStep).
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface CounterView extends IBaseView {
    void navigateToStep(int nextStep);

    void navigateToSettingStep(int nextStep);
}
