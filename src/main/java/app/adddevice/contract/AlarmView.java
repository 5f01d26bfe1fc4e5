/*
 * Declares an alarm view that sets an enabled state, shows time and message text, and clears them.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface AlarmView extends IBaseView {
    void setAlarmEnabled(boolean enabled);

    void showAlarmTime(String timeText);

    void showAlarmMessage(String text);

    void clearAlarm();
}
