/*
 * View contract that adds nothing to IBaseView and only names a type.
 */
package app.message.view;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface EmptyView extends IBaseView {
}
