/*
 * View contract for white light settings. It drives duration items addressed by integer index,
 * each with a name, text, enabled state and mode switch. It also shows time sections, labels,
 * loading, empty and error states, a day range, durations, item count, clear, delete and save
 * success.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.entity.whitelight.WhiteLightDurationElementBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface WhiteLightView extends IBaseView {
    void setModeEnabled(boolean isEnabled);

    void hideTimeSection();

    /**
     * Passes the index, name, checked flag and duration element of one item in a single call.
     */
    void showDurationElement(int index, String name, boolean isChecked, WhiteLightDurationElementBean element);

    void showAddSection();

    void showLabel(String key);

    void showLoading2();

    void showEmpty();

    void showItem(int minute, String text);

    void showIndex(int index);

    void setItemState(boolean isEnabled, int index);

    void clearTimeSections();

    /**
     * Takes flags for Monday, Tuesday and Wednesday only.
     */
    void setDayFlags(boolean monday, boolean tuesday, boolean wednesday);

    void showTimeSection(TimeSectionWithoutChannelIdInfo timeSection);

    void showTimeError(String name);

    void showStatus(boolean isOn, String status);

    void setModeSwitch(int index, boolean isChecked);

    void setItemEnabled(int index, boolean isEnabled);

    void setItemName(int index, String name);

    void setItemText(int index, String text);

    /**
     * The day range arrives as minimum and maximum integers in one call.
     */
    void setRange(int minDay, int maxDay);

    void setAllEnabled(boolean isEnabled);

    void setDuration(int minute, int offset);

    void showEmptyDuration();

    void showItemCount(int itemCount);

    void showClear();

    void showDelete();

    void showSaveSuccess();
}
