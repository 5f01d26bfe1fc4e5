/*
 * Presenter contract for a room list: load rooms, select one or clear the selection, search by
 * keyword, and expose the list as ArrayList<AreaRoomBean>.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface AreaRoomListPresenter extends IBasePresenter {
    void loadRooms();

    void selectRoom(AreaRoomBean room);

    void clearRoomSelection();

    void searchRoom(String keyword);

    ArrayList<AreaRoomBean> getRoomList();

}
