/*
 * View contract with one callback that sets a switch on or off.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface SwitchView2 extends IBaseView {
    void setSwitchState(boolean isOn);
}
