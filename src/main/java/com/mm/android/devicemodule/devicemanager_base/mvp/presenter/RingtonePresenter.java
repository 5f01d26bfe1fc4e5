/*
 * Lets the user view and change a device channel's ringtone through a RingtoneDataSource model.
 * runDeviceCheck loads the RingstoneConfig and shows it with the current ring name. setCheckItem
 * sends a chosen index and reloads the config on success, and checkDeviceField saves a key and
 * marks the given name as playing. Each call shows a wait dialog and passes a DHBaseHandler to the
 * model, which replies with what 1 on success. The serial and channel numbers come from
 * dispatchIntentData, which must run first.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import java.util.List;

import app.contract.DeviceCheckPresenter;
import app.contract.RingtoneView2;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.RingtoneDataSource;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.RingtoneModelImpl;

public class RingtonePresenter<T extends RingtoneView2, F extends RingtoneDataSource>
        extends BasePresenter<T> implements DeviceCheckPresenter {
    /**
     * Always a RingtoneModelImpl cast to F. Generic casts are erased, so at this point only the
     * RingtoneDataSource bound is checked.
     */
    protected F model = (F) new RingtoneModelImpl();

    private Context context;
    private String deviceSn;
    private int channelNum;
    private Device.RelateType relateType;

    public RingtonePresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            this.deviceSn = intent.getStringExtra("deviceSN");
            // -1 when the extra is missing; getCheckState returns this value.
            this.channelNum = intent.getIntExtra("channelNum", -1);
            // Fixed to device whatever the intent contains.
            this.relateType = Device.RelateType.device;
        }
    }

    /**
     * On success this reloads the config through runDeviceCheck, which opens its own wait dialog
     * after this one is hidden.
     */
    @Override
    public void setCheckItem(int index) {
        ((RingtoneView2) this.mView.get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
        DHBaseHandler selectHandler = new DHBaseHandler(this.mView) {
            @Override
            protected void handleBusiness(Message msg) {
                ((RingtoneView2) RingtonePresenter.this.mView.get()).hideProgressDialog();
                // One specific error code in arg1 gets its own tip text; every other failure gets
                // a generic operation-failed message.
                if (msg.what == 1) {
                    RingtonePresenter.this.runDeviceCheck();
                } else if (msg.arg1 == 3060) {
                    ((RingtoneView2) RingtonePresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTipInt(msg.arg1));
                } else {
                    ((RingtoneView2) RingtonePresenter.this.mView.get()).showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                }
            }
        };
        this.model.setCheckItem(this.relateType, this.deviceSn, this.channelNum, index, selectHandler);
    }


    @Override
    public int getCheckState() {
        return this.channelNum;
    }

    @Override
    public void runDeviceCheck() {
        ((RingtoneView2) this.mView.get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
        DHBaseHandler checkHandler = new DHBaseHandler(this.mView) {
            @Override
            protected void handleBusiness(Message msg) {
                ((RingtoneView2) RingtonePresenter.this.mView.get()).hideProgressDialog();
                if (msg.what == 1) {
                    // A success whose obj is not a RingstoneConfig hides the dialog and changes
                    // nothing else.
                    if ((msg.obj instanceof RingstoneConfig)) {
                        RingstoneConfig bean = (RingstoneConfig) msg.obj;
                        ((RingtoneView2) RingtonePresenter.this.mView.get()).showRingtoneConfig(bean);
                        ((RingtoneView2) RingtonePresenter.this.mView.get()).setRingtonePlaying(RingtonePresenter.this.findRingName(bean), false);
                    }
                } else {
                    ((RingtoneView2) RingtonePresenter.this.mView.get()).showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                }
            }
        };
        this.model.checkDevice(this.deviceSn, this.channelNum, this.relateType, checkHandler);
    }


    /**
     * Returns the name of the first ring whose index equals the config's ringIndex, or an empty
     * string when none matches. Example: ringIndex 2 over entries with indexes 1, 2 and 3 returns
     * the second entry's name.
     */
    private String findRingName(RingstoneConfig bean) {
        List<RingstoneConfig.RingBean> list = bean.getList();
        for (RingstoneConfig.RingBean ringBean : list) {
            if (ringBean.getIndex() == bean.getRingIndex()) {
                return ringBean.getName();
            }
        }
        return "";
    }

    /**
     * Saves key through the model. On success data is marked as playing; on failure the empty
     * state is shown after the failure toast.
     */
    @Override
    public void checkDeviceField(int key, final String data) {
        ((RingtoneView2) this.mView.get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
        DHBaseHandler saveHandler = new DHBaseHandler(this.mView) {
            @Override
            protected void handleBusiness(Message msg) {
                ((RingtoneView2) RingtonePresenter.this.mView.get()).hideProgressDialog();
                if (msg.what == 1) {
                    ((RingtoneView2) RingtonePresenter.this.mView.get()).showToastInfo(StringResourceIds.emap_save_success);
                    ((RingtoneView2) RingtonePresenter.this.mView.get()).setRingtonePlaying(data, true);
                } else {
                    ((RingtoneView2) RingtonePresenter.this.mView.get()).showToastInfo(StringResourceIds.emap_save_failed);
                    ((RingtoneView2) RingtonePresenter.this.mView.get()).showRingtoneEmpty();
                }
            }
        };
        this.model.save(this.deviceSn, this.channelNum, key, this.relateType, saveHandler);
    }


    /**
     * Always returns true, whatever state the presenter is in.
     */
    @Override
    public boolean isDeviceChecked() {
        return true;
    }

    /**
     * Always returns true, whatever state the presenter is in.
     */
    @Override
    public boolean isCheckPassed() {
        return true;
    }
}
