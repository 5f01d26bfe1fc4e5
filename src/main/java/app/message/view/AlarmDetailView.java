/*
 * View contract for a device's alarm page. It supplies the device, channel list and query inputs,
 * and shows the title, counts, empty state, dialogs and pages of alarms.
 */
package app.message.view;

import model.ChannelMessage;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public interface AlarmDetailView extends IBaseView {
    int getPageIndex();

    String getDeviceType();

    String getAlarmType();

    SmartRefreshLayout getRefreshLayout();

    void showDeviceName(String deviceName);

    String getDeviceName();

    String getStartTime();

    String getSearchText();

    /**
     * Returns the Device entity type that openPlayback in AlarmDetailPresenter expects.
     */
    Device getDevice();

    String getDeviceSn();

    boolean isAlarmEnabled();

    List<ChannelMessage> getChannelList();

    void showAlarmCount(int count);

    List<UniAlarmMessageInfo> getAlarmList();

    void showEmptyView();

    void showAlarmDetailDialog(UniAlarmMessageInfo uniAlarmMessageInfo);

    void showTitle(String name);

    void hideEmptyView();

    void finishRefresh();

    /**
     * showAlarmList and showLoadedAlarms take the same two values in opposite order: the flag
     * comes first here and the list first there, as it does in showAlarmPage and appendAlarms.
     */
    void showAlarmList(boolean isRefresh, List<UniAlarmMessageInfo> uniAlarmMessageInfoList);

    void showLoadedAlarms(List<UniAlarmMessageInfo> list, boolean isRefresh);

    void showAlarmDetail(UniAlarmMessageInfo uniAlarmMessageInfo, int[] position);

    void showAlarmPage(List<UniAlarmMessageInfo> uniAlarmMessageInfoList, boolean isRefresh);

    void appendAlarms(List<UniAlarmMessageInfo> uniAlarmMessageInfoList, boolean isRefresh);
}
