/*
 * Presenter contract with one call that saves a nickname string.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface NicknamePresenter extends IBasePresenter {
    void saveNickname(String nickname);
}
