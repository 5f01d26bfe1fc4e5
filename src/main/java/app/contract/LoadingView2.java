/*
 * View contract with one callback telling the view that loading has finished.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface LoadingView2 extends IBaseView {
    void showLoadingDone();
}
