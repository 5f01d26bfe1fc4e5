/*
 * Declares a view that receives a list of AreaRoomBean entries to display for area and room
 * selection.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/**
 * 设置设备区域、房间信息
 */
public interface AreaRoomView extends IBaseView {
    void showAreaRooms(List<AreaRoomBean> data);
}
