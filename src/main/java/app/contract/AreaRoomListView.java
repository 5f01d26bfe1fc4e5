/*
 * The area room list view can clear itself, show a Bundle, show AreaRoomBean entries, or show an
 * empty state.
 */
package app.contract;

import android.os.Bundle;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface AreaRoomListView extends IBaseView {
    void clearList();

    void showBundle(Bundle bundle);

    void showAreaRooms(List<AreaRoomBean> areaRoomBeanList);

    void showEmpty();
}
