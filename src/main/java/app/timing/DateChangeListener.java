/*
 * Receiver for date checks, date updates and index changes.
 */
package app.timing;

import java.util.Date;

public interface DateChangeListener {
    void onDateChecked(Date date);

    void onDateUpdated(Date date);

    void onIndexChanged(int index);
}
