/*
 * Declares presenter callbacks, extending IBasePresenter, that receive an AreaRoomBean when an
 * area is selected or deselected.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * 用于设置区域、房间的contract接口
 */
public interface AreaRoomPresenter extends IBasePresenter {
    void onAreaSelected(AreaRoomBean area);

    void onAreaDeselected(AreaRoomBean area);
}
