/*
 * View contract for the alarm list. It supplies the presenter's query inputs (page index, alarm
 * type, device id, name, serial and type, search text, enabled flag) and takes back lists, counts
 * and details.
 */
package app.message.view;

import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public interface AlarmListView extends IBaseView{

    int getPageIndex();

    String getAlarmType();

    /**
     * Exposes the refresh layout object itself to the presenter.
     */
    SmartRefreshLayout getRefreshLayout();

    void showAlarmMessages(List<UniAlarmMessageInfo> uniAlarmMessageInfoList);

    String getDeviceId();

    String getDeviceName();

    String getDeviceSn();

    String getDeviceType();

    List<UniAlarmMessageInfo> getAlarmList();

    String getSearchText();

    void showAlarmCount(int count);

    boolean isAlarmEnabled();

    void finishRefresh();

    void showAlarmList(boolean isRefresh, List<UniAlarmMessageInfo> uniAlarmMessageInfoList);

    void showAlarmDetail(UniAlarmMessageInfo uniAlarmMessageInfo, int[] position);
}
