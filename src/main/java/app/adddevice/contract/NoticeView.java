/*
 * Adds no methods beyond IBaseView, giving this view a separate type name.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface NoticeView extends IBaseView {
}
