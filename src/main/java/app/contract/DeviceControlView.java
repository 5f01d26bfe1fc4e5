/*
 * View contract for a control panel: the presenter pushes a title, name, message, result, date and
 * time, and switches the panel between loading, done, empty, error, reset and hidden states.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceControlView extends IBaseView {
    void hideControl();

    void refreshControl();

    void resetControl();

    void showControlDate(int year, int month, int day);

    void showControlDone();

    void showControlEmpty();

    void showControlError(String message);

    void showControlLoading();

    void showControlMessage(String message);

    void showControlName(String name);

    void showControlResult(String result, boolean success);

    /**
     * Time arrives as three ints (hour, minute, second), just as showControlDate splits year,
     * month and day.
     */
    void showControlTime(int hour, int min, int sec);

    void showControlTitle(String title);
}
