/*
 * View contract that shows switch loading and whether the switch can be toggled.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface SwitchStateView extends IBaseView {
    void showSwitchLoading();

    void setEnabledState(boolean isCheckable);
}
