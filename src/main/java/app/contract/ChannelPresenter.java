/*
 * Presenter contract over IBasePresenter with three void calls that take mixed string and int
 * arguments.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ChannelPresenter extends IBasePresenter {

    void setChannelRange(String token, int version, int isActive);

    void removeItem(String path);

    void updateStatus(String title, int signal);
}
