/*
 * Uploads a ringtone for a device channel. dispatchBundleData or dispatchIntentData fill in the
 * device serial, channel, relate type and ringtone config. uploadRingtone then wraps the given
 * name and the stored url into an AAC request and passes it to RingtoneModelImpl2 with a handler
 * that reports the outcome. isRingtoneNameExists checks a name against the config's list.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.RingtoneModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.RingtoneModelImpl2;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.UploadRingRequest;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import java.util.List;

import app.contract.RefreshableView;
import app.contract.RingtoneUploadContract;
import com.ralrevel.add_device.StringResourceIds;

public class RingtoneUploadPresenter2 <T extends RefreshableView,F extends RingtoneModel> extends BasePresenter<T> implements RingtoneUploadContract {

    protected String deviceSN;
    protected int channelNum;
    /**
     * reply only when the bundle's RelateType is "reply" in any letter case; device in every other
     * case.
     */
    protected Device.RelateType relateType;
    /**
     * Set only by dispatchBundleData; the intent path leaves it unchanged.
     */
    private String url;

    protected RingstoneConfig ringstoneConfig;

    private RingtoneModel model = new RingtoneModelImpl2();

    public RingtoneUploadPresenter2(T baseView) {
        super(baseView);
    }

    @Override
    public void uploadRingtone(String name) {
        UploadRingRequest request = new UploadRingRequest();
        request.setName(name);
        request.setType(UploadRingRequest.RingType.aac);
        request.setUrl(url);
        request.setRelateType(relateType);
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        // Message 1 means success and ends the refresh state. For failures, arg1 3061 gets its own
        // tip from UniBusinessErrorTip, and every other code gets the generic failure text.
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    mView.get().hideRefresh();
                } else {
                    if (msg.arg1 == 3061) {
                        mView.get().showToastInfo( UniBusinessErrorTip.getErrorTipInt(msg.arg1));
                    } else {
                        mView.get().showToastInfo( StringResourceIds.mobile_common_bec_account_save_icon_fail);
                    }
                }
            }
        };

        model.uploadRing(deviceSN, channelNum, request, handler);
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        if (bundle == null) {
            return;
        }
        deviceSN = bundle.getString("deviceSN");
        // -1 when the bundle has no channelNum.
        channelNum = bundle.getInt("channelNum", -1);
        if (bundle.containsKey("RelateType") && "reply".equalsIgnoreCase(bundle.getString("RelateType"))){
            relateType = Device.RelateType.reply;
        } else {
            relateType = Device.RelateType.device;
        }
        url = bundle.getString("url");
        ringstoneConfig = (RingstoneConfig) bundle.getSerializable("config");
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        // Unlike the bundle path, relateType is fixed to device and url is not read.
        if (intent.getExtras() != null) {
            Bundle ext = intent.getExtras();
            deviceSN = intent.getStringExtra("deviceSN");
            channelNum = intent.getIntExtra("channelNum",-1);
            relateType = Device.RelateType.device;
            ringstoneConfig = (RingstoneConfig) intent.getSerializableExtra("config");
        }
    }

    @Override
    public boolean isRingtoneNameExists(String ringName) {
        boolean isExists = false;
        if(ringstoneConfig != null){
            List<RingstoneConfig.RingBean> lists = ringstoneConfig.getList();
            for(RingstoneConfig.RingBean ringBean : lists){
                if(ringBean != null && ringBean.getName().equals(ringName)){
                    mView.get().onLoadFailed();
                    isExists = true;
                    break;
                }

            }
        }
        return isExists;
    }

}
