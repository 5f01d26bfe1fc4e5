/*
 * Presenter contract behind a date picker: it sets an int mode, reacts to DatePicker changes,
 * stores a start and end range as strings, or clears it.
 */
package app.adddevice.contract;

import android.widget.DatePicker;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DatePickPresenter extends IBasePresenter {
    void setPickerMode(int mode);

    void onDateChanged(DatePicker picker);

    void saveDateRange(String startDate, String endDate);

    void clearDate();
}
