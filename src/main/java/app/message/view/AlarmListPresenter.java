/*
 * Presenter contract for a paged alarm list: first request, refresh, load more, item click and
 * filter access.
 */
package app.message.view;

import model.AlarmFilter;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface AlarmListPresenter extends IBasePresenter {
    void loadMoreAlarms();

    AlarmFilter getAlarmFilter();

    void requestAlarmList();

    void refreshAlarmList();

    void handleAlarmClick(UniAlarmMessageInfo alarmInfo);

    /**
     * Callback that takes a success flag before the loaded list.
     */
    void onAlarmListLoaded(boolean success, List<UniAlarmMessageInfo> alarmInfoList);
}
