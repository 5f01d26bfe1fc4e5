/*
 * Gateway detector area page: shows the list of areas.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBaseView;
import java.util.List;

public interface AreaRoomView extends IBaseView {
    void showAreaList(List<AreaRoomBean> datas);
}
