/*
 * Renames one channel of a device. dispatchIntentData takes the device and channel number and
 * shows the stored name. restartDevice sends the name typed in the view to the model. On success
 * it raises a "mofify_channel_name_action" event and renames the channel in the home list. Devices
 * with id at or above 1000000 are addressed by getIp() and stored through ChannelDao. Smaller ids
 * use ChannelManager, keyed by the device's id.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import app.contract.DeviceAddressView;
import app.contract.DeviceRestartPresenter;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.ChannelModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ChannelModelImpl;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import session.AppManager2;

import com.fendarel.RouterProviders;

public class ChannelNamePresenter<T extends DeviceAddressView, F extends ChannelModel>
    extends BasePresenter<T> implements DeviceRestartPresenter {
  private F model;
  private Device device;
  /**
   * -1 when the intent has no channelNum.
   */
  private int channelNum;
  private Context context;
  /**
   * Replaced on every restartDevice call.
   */
  LCBusinessHandler businessHandler;

  public ChannelNamePresenter(T view, Context context) {
    super(view);
    this.context = context;
    model = (F) new ChannelModelImpl();
  }

  private void refreshChannelName() {
    // The same 1000000 threshold decides both where the name is read and how the rename request
    // and provider update address the device.
    if (device.getId() >= 1000000) {
      ChannelDao channelDao = ChannelDao.getInstance(
          AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3));
      ChannelEntity mChannel = channelDao.getChannelBySNAndNum(
          device.getIp(), channelNum);
      if (mChannel != null) {
        mView.get().showAddress(mChannel.getName());
      }
    } else {
      // The phone's channel table keeps a device's channels under its id, in uid mode too (a
      // device held without a uid has none to look them up by).
      Channel channel = ChannelManager.instance().getChannelByDIDAndNum(device.getId(), channelNum);
      // With no stored channel the view's text is left unchanged.
      if(channel != null){
        mView.get().showAddress(channel.getName());
      }
    }
  }

  @Override public void dispatchIntentData(Intent data) {
    super.dispatchIntentData(data);
    if (data != null) {
      // device must be present. refreshChannelName and restartDevice call getId() on it.
      device = (Device) data.getSerializableExtra("device");
      channelNum = data.getIntExtra("channelNum", -1);
      refreshChannelName();
    }
  }

  @Override public void restartDevice() {
    mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
    // The dialog is hidden first in every case. what == 1 carries a Boolean success flag in obj.
    // Any other what maps arg1 to an error tip. A null message only hides the dialog.
    businessHandler = new LCBusinessHandler(context) {
      @Override public void handleBusiness(Message msg) {
        mView.get().hideProgressDialog();
        if (msg != null && msg.what == 1) {
          boolean isSuccess = (Boolean) msg.obj;
          if (isSuccess) {
            mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_success);
            Bundle bundle = new Bundle();
            bundle.putSerializable("device", device);
            bundle.putString("deviceId", String.valueOf(device.getId()));
            bundle.putInt("channelNum", channelNum);
            // The name is read from the view again at callback time, so the event and provider
            // receive the field's current text.
            bundle.putString("channelName", mView.get().getAddress());
            DeviceManagerCommonEvent event =
                new DeviceManagerCommonEvent("mofify_channel_name_action", bundle);
            event.notifyEvent();
            // For example, id 1000001 sends getIp() with true, and id 5 sends "5" with false.
            RouterProviders.getHomeProvider()
                .renameChannel(device.getId() >= 1000000 ?
                        device.getIp() : String.valueOf(device.getId()),
                    device.getId() >= 1000000, String.valueOf(channelNum),
                    mView.get().getAddress());
            // Clears the input only after both notifications have been sent.
            mView.get().showAddressEmpty();
          } else {
            mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed);
          }
        } else if (msg != null) {
          mView.get().showToastInfo(UniBusinessErrorTip.getErrorTipInt(msg.arg1));
        }
      }
    };

    // Requests by serial (getIp) or by id, under the same threshold as refreshChannelName.
    if (device.getId() >= 1000000) {
      model.modifyChannelNameBySn(device.getIp(), String.valueOf(channelNum), mView.get().getAddress(),
              businessHandler);
    } else {
      model.modifyChannelNameById(String.valueOf(device.getId()),
              String.valueOf(channelNum), mView.get().getAddress(), businessHandler);
    }
  }
}
