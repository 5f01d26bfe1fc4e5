/*
 * Time-zone settings page of the add flow: shows the zone and summer-time range, reads the name, summer-time and audio-recording switches, and goes on to the DB guide or finishes.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.android.mobilecommon.widget.CommonItemView;

public interface PasswordInputView extends IBaseView {
    void showTimeZone(String tz);

    void setFromTime(String time);

    void setToTime(String time);

    void setSaveButtonText(String text);

    String getDeviceName();

    ClearPasswordEditText getDeviceNameEdit();

    CommonItemView getAudioRecordingView();

    boolean isSummerTimeEnabled();

    boolean isAudioRecordingEnabled();

    void showAboutDbGuide();

    void checkPwdAndFinish();
}
