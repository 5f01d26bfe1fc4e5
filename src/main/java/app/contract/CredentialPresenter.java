/*
 * Presenter contract over IBasePresenter. It takes a password string, four values for a device to
 * add, and an int channel with a new name.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface CredentialPresenter extends IBasePresenter {

    void verifyPassword(String password);

    void addDevice(String title, int subType, String address, String username);

    void changeChannelName(int channel, String name);
}
