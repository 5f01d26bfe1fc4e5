/*
 * The arming mode view shows names and states by integer index and a mode list of integers. Save
 * and update calls are keyed by a safe type string with an ArcSetModeBean. It also shows per-area
 * modes, refreshes, and has an empty state.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ArcModeView extends IBaseView {
    void showModeName(String modeName, int index);

    void showModeList(List<Integer> modeList);

    void showModeState(int modeIndex, int state);

    void saveMode(String safeType, ArcSetModeBean setModeBean);

    void updateMode(String safeType, ArcSetModeBean setModeBean);

    void refreshModes();

    /**
     * Takes the safe type string, the list of area ids and a position string in one call.
     */
    void showAreaModes(String safeType, List<Integer> areaIds, String position);

    void showAreaMode(int areaId, ArcDeviceAreaModeReq deviceAreaModeReq);

    void showEmpty();
}
