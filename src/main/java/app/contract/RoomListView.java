/*
 * Adds one callback that hands the view a List of AreaRoomBean entries.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/**
 * Contract：房间列表View
 */
public interface RoomListView extends IBaseView {
    void showRooms(List<AreaRoomBean> rooms);
}
