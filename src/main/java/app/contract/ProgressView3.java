/*
 * Adds paired no-argument callbacks, showProgress and hideProgress.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * Contract：进度View（显示/隐藏进度对话框）
 */
public interface ProgressView3 extends IBaseView {
    void showProgress();

    void hideProgress();
}
