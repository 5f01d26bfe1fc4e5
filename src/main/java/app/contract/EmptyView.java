/*
 * Marker view contract that adds nothing to IBaseView, for screens needing no extra callbacks.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface EmptyView extends IBaseView {
}
