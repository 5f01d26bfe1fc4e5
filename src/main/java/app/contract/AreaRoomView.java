/*
 * The view shows a list of AreaRoomBean entries, plus a showLoading and hideLoading pair for a
 * loading indicator.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface AreaRoomView extends IBaseView {
    void showAreaRooms(List<AreaRoomBean> areaRoomBeans);

    void showDeviceOffline();

    void hideAreaRooms();
}
