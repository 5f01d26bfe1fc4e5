/*
 * Declares what the SMS settings presenter offers: saving the whole SMS configuration in one call,
 * and returning the device capabilities.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.SMSMode;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface SmsSettingPresenter extends IBasePresenter {
    void saveSmsConfig(String number, List<String> names, List<String> modes, SMSMode mode, int volume, boolean userAlarm, int delay, boolean recovery);

    DeviceCaps getDeviceCaps();
}
