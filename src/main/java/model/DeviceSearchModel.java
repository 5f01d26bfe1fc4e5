/*
 * The account's cloud devices (door stations left out) and the channels of one of them, as the
 * local cloud device store holds them.
 */
package model;

import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import java.util.List;

import session.AppManager2;

public class DeviceSearchModel {

    public List<DeviceEntity> getDevices() {
        return DeviceDao.getInstance(AppManager2.getInstance().getAppContext(), AppManager2.getInstance().getUsername(3)).getDeviceList();
    }

    public List<ChannelEntity> getChannels(String sn) {
        return ChannelDao.getInstance(AppManager2.getInstance().getAppContext(), AppManager2.getInstance().getUsername(3)).getChannelListBySN(sn);
    }
}
