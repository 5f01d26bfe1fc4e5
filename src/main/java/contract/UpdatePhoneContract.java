/*
 * Presenter side of the phone-config update: sends the config to the cloud and reports back to
 * the UpdatePhoneView with the phone (or display name) it was given.
 */
package contract;

import com.mm.android.mobilecommon.entity.config.UpdatePhoneConfig;

public interface UpdatePhoneContract {

    void updatePhone(UpdatePhoneConfig config, String phone);
}
