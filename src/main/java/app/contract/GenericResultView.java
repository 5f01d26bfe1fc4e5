/*
 * View contract over IBaseView with one success callback. Its argument is typed Object, so
 * implementations must check or cast the payload themselves.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface GenericResultView extends IBaseView {

    void success(Object data);
}
