/*
 * Pairs setters with getters for an area's name, type, rooms and selected ids, so callers can
 * store values and read them back. Count getters sit beside the list getters.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

/**
 * Contract：区域选取Presenter
 */
public interface AreaSelectPresenter2 extends IBasePresenter {
    void setAreaName(String name);

    void setRooms(ArrayList<AreaRoomBean> liRooms);

    void setAreaType(int type);

    void setSelectedIds(ArrayList<Integer> selectedList);

    void setAreaEnabled(boolean enable);

    /**
     * Takes four ints in the order index, count, type, maxX, and getAreaIndex is the only getter
     * among them.
     */
    void setAreaBounds(int index,int count,int type,int maxX);

    int getAreaType();

    String getAreaName();

    ArrayList<AreaRoomBean> getRooms();

    int getRoomCount();

    ArrayList<Integer> getSelectedIds();

    int getSelectedCount();

    int getAreaIndex();
}
