/*
 * Presenter contract over IBasePresenter for ArcUserBean data tied to a DeviceEntity. It has a
 * load call, two save calls, and getters for the user bean and the entity.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface ArcUserPresenter extends IBasePresenter {

    void loadUsers(DeviceEntity entryId);

    void saveUser();

    /**
     * Everything this save needs arrives in one call: the entity, four strings, and lists of
     * authority, room and card beans.
     */
    void saveArcUser(DeviceEntity entryId, String firmwareVersion, String fingerFile, String pwd, String checked, List<AuthorityStatusBean> bean, List<AreaRoomBean> selectedItem, List<ArcCardBean> allList);

    ArcUserBean getUserBean();

    DeviceEntity getDeviceEntity();
}
