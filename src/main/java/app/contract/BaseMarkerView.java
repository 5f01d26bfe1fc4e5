/*
 * An empty extension of IBaseView: it adds no calls, only a type that implementers can declare.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface BaseMarkerView extends IBaseView {
}
