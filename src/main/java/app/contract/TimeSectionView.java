/*
 * A time section editor: switch and all-day flags, loading, labels, names, time and description
 * text, show and hide calls for sections, copy, delete and add actions, a week integer, and
 * errors.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface TimeSectionView extends IBaseView {
    /**
     * setSwitch and setAllDay take the same isAllDay flag.
     */
    void setSwitch(boolean isAllDay);

    void setAllDay(boolean isAllDay);

    void showLoading();

    void showLabel(String label);

    void showTimeSection(TimeSectionWithoutChannelIdInfo timeSectionInfo);

    void showEmpty();

    void clearTimeSections();

    void showIndex(int position);

    void showName(String name);

    void showTime(String text);

    void showDescription(String description);

    void showCopy();

    void showDelete();

    void showAddSection();

    void hideTimeSection();

    void hideSection();

    void showWeek(int week);

    void showError(String error);
}
