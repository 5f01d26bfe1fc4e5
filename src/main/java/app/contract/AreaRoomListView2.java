/*
 * View contract with one call that shows a list of AreaRoomBean items.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface AreaRoomListView2 extends IBaseView {
    void showAreaRoomItems(List<AreaRoomBean> list);
}
