/*
 * The SMS settings screen shows the SMS mode, alarm switches, delay and alarm-type options, the
 * number and the enabled flag. onSaveDone signals that a save has finished.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.SMSMode;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface SmsSettingView extends IBaseView {
    void showSmsMode(SMSMode mode);

    void showAlarmSwitches(boolean userAlarm, boolean recovery, boolean callback);

    void showSmsOptions(int delay, boolean callback, int alarmType, boolean recovery);

    void showSmsNumber(String number);

    void showSmsEnabled(boolean enable);

    void onSaveDone();
}
