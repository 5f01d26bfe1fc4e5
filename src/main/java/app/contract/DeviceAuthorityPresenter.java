/*
 * Presenter contract for granting authority on a device.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface DeviceAuthorityPresenter extends IBasePresenter {
    /**
     * Sends everything in one call: the target device, union number, message, role, a list of
     * right statuses and a list of rooms.
     */
    void addDeviceAuthority(DeviceEntity device, String unionNo, String message, String role, List<AuthorityStatusBean> rights, List<AreaRoomBean> rooms);

    DeviceEntity getDeviceEntity();
}
