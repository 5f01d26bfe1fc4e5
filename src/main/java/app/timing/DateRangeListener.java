/*
 * Receiver for date events: cancel, reset, and a chosen, start, end or changed date.
 */
package app.timing;

import java.util.Date;

public interface DateRangeListener {
    void onCancel();

    void onDateReset();

    void onDateSelected(Date date);

    void onEndDate(Date date);

    void onRangeChanged(Date date);

    void onStartDate(Date date);
}
