/*
 * Presenter contract that loads rooms, records one selection, and exposes the room list as
 * ArrayList<AreaRoomBean> along with the selected AreaRoomBean.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface AreaRoomPresenter2 extends IBasePresenter {
    void loadRooms();

    void selectRoom(AreaRoomBean room);

    ArrayList<AreaRoomBean> getRoomList();

    AreaRoomBean getSelectedRoom();
}
