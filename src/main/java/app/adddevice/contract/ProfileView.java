/*
 * View contract that returns the profile name, phone and email, and hides the profile.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ProfileView extends IBaseView {
    void hideProfile();

    String getProfilePhone();

    String getProfileEmail();

    String getProfileName();
}
