/*
 * Presenter contract for users on a device: the add, modify, delete and query calls each take the
 * DeviceEntity explicitly, while getArcUser, getArcCard and selectArcUser take no device.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface ArcUserPresenter2 extends IBasePresenter {
    /**
     * Creates a user on the given device from a name, a list of strings and a user id.
     */
    void addArcUser(DeviceEntity deviceEntity, String userName, List<String> list, String userId);

    void deleteArcUser(DeviceEntity deviceEntity, ArcUserBean arcUserBean);

    ArcCardBean getArcCard();

    DeviceEntity getDeviceEntity();

    ArcUserBean getArcUser();

    boolean isArcEnabled();

    void modifyArcUser(DeviceEntity deviceEntity, ArcUserBean arcUserBean);

    void queryArcUser(DeviceEntity deviceEntity);

    void selectArcUser(ArcUserBean arcUserBean);
}
