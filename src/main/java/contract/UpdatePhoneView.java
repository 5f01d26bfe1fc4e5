/*
 * View side of the phone-config update: told whether the cloud took the config.
 */
package contract;

import com.mm.android.mobilecommon.entity.config.UpdatePhoneConfig;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface UpdatePhoneView extends IBaseView {

    void onUpdatePhoneSuccess(UpdatePhoneConfig config, String phone);

    void onUpdatePhoneFailed();
}
