/*
 * Holds a DeviceEntity through a setter and getter pair. For that device it exposes authority
 * statuses, area rooms as ArrayLists, and a flag for whether authority is enabled.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface AuthorityPresenter extends IBasePresenter {
    void loadAreaRooms(DeviceEntity device);

    DeviceEntity getDevice();

    ArrayList<AuthorityStatusBean> getAuthorityList();

    ArrayList<AreaRoomBean> getAreaRoomList();

    boolean isDefaultUnselected();
}
