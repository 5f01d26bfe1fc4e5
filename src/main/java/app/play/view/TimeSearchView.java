/*
 * View contract for a time search screen: it shows time text, sets mode, enabled, date and loading
 * state, and reports a chosen hour and minute with a boolean flag array.
 */
package app.play.view;

import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.Date;

public interface TimeSearchView extends IBaseView {
    void showTimeText(String time);

    void setTimeMode(int currentEnable);

    void setTimeEnabled(boolean enable);

    void setTimeDate(Date time);

    void setTimeLoading(boolean enable);

    void onRecordTimeSelected(int hour, int minutes, boolean[] flags);
}
