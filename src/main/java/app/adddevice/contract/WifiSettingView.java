/*
 * Adds no methods to IBaseView, so any IBaseView screen can satisfy it by declaration alone.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface WifiSettingView extends IBaseView {
}
