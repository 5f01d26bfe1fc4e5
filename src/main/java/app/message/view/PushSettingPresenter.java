/*
 * Presenter contract that loads and saves push settings for its view.
 */
package app.message.view;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface PushSettingPresenter extends IBasePresenter {
    void loadPushSetting();
    void savePushSetting();
}
