/*
 * Adds no methods to IBaseView and exists only as a distinct view type.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ProgressTipView extends IBaseView {
}
