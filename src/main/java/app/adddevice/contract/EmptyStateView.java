/*
 * Declares no methods of its own; it only marks a type as an IBaseView.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface EmptyStateView extends IBaseView {
}
