/*
 * ChannelModel on an RxThread. A cloud device's channel is renamed through the device gateway and
 * in the account's channel records; a channel of a device the phone keeps is renamed on the device
 * itself (its "ChannelTitle" configuration, through the device SDK) and in the phone's channel
 * table, and reports success only when the table holds that channel.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.company.NetSDK.INetSDK;
import com.mm.android.mobilecommon.channelname.ChannelNameModule;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.List;

import app.api.legacy.DeviceConfigApi;

public class ChannelModelImpl implements ChannelModel {

    private final RxThread rxThread = new RxThread();

    @Override
    public void modifyChannelNameBySn(String deviceSn, String channelNum, String name, Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                DeviceConfigApi.modifyDeviceName("", deviceSn, channelNum, name);
                ChannelDao channelDao = ChannelDao.getCurrentChannelDao();
                ChannelEntity channel = channelDao == null ? null : channelDao.getChannelBySNAndNum(deviceSn, Integer.parseInt(channelNum));
                if (channel != null) {
                    channel.setName(name);
                    channelDao.updateChannel(channel);
                }
                handler.obtainMessage(1, true).sendToTarget();
            }
        });
    }

    @Override
    public void modifyChannelNameById(String deviceId, String channelNum, String name, Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                Device device = DeviceManager.instance().getDeviceByID(Integer.parseInt(deviceId));
                int num = Integer.parseInt(channelNum);
                if (ChannelManager.instance().getChannelByDIDAndNum(device.getId(), num) == null) {
                    // the phone holds no such channel of the device: nothing is renamed
                    handler.obtainMessage(1, false).sendToTarget();
                    return;
                }
                LoginHandle loginHandle = LoginModule.instance().getLoginHandle(device);
                if (loginHandle.handle == 0) {
                    throw new BusinessException(loginHandle.errorCode);
                }
                if (!ChannelNameModule.instance().setChannelName(loginHandle.handle, num, name)) {
                    throw new BusinessException(INetSDK.GetLastError());
                }
                // The table renames channels in number order, so every name is written again.
                List<Channel> channels = ChannelManager.instance().getNormalChannelsByDid(device.getId());
                String[] names = new String[channels.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = channels.get(i).getNum() == num ? name : channels.get(i).getName();
                }
                ChannelManager.instance().updateChannelNames(device.getId(), names);
                handler.obtainMessage(1, true).sendToTarget();
            }
        });
    }
}
