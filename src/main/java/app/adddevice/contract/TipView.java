/*
 * Declares no methods of its own beyond those of IBaseView.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface TipView extends IBaseView {
}
