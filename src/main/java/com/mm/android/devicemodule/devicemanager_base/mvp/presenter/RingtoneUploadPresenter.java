/*
 * Uploads custom ringtone audio and applies it to a device channel. dispatchIntentData stores the
 * serial number, channel, existing RingstoneConfig, the IAR flag and a relateType: reply when the
 * "RelateType" extra is "reply" in any case, device otherwise. saveFileBytes uploads the bytes
 * through the upload provider and reads a download URL from the JSON reply. With the IAR flag it
 * pushes that URL to the device through uploadRingtoneUrl; without it, it gives the URL and config
 * to the view. uploadFileNamed sets a named ring from a URL directly. isFileValid checks a name
 * against the existing config.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Message;
import android.text.TextUtils;

import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.UploadInfo;
import com.mm.android.mobilecommon.entity.UploadRingRequest;
import com.mm.android.mobilecommon.entity.UploadSuccessInfo;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.contract.FileUploadPresenter;
import app.contract.RingtoneSelectView;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.RingtoneModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.RingtoneModelImpl2;

public class RingtoneUploadPresenter<T extends RingtoneSelectView, F extends RingtoneModel> extends BasePresenter<T> implements FileUploadPresenter {
    protected String channelNum;
    protected String deviceSn;
    protected boolean hasIar;
    /**
     * An unchecked cast like the one in ArmModePresenter. Whatever F is declared as, the model is
     * a RingtoneModelImpl2.
     */
    protected F model = (F) new RingtoneModelImpl2();
    protected Device.RelateType relateType;
    protected RingstoneConfig ringConfig;

    public RingtoneUploadPresenter(T mView) {
        super(mView);
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        // The intent itself must not be null. Without extras, every field keeps its earlier value,
        // and relateType stays null on first use.
        if (intent.getExtras() != null) {
            BaseBundle bundle = intent.getExtras();
            this.deviceSn = intent.getStringExtra("deviceSN");
            this.channelNum = intent.getStringExtra("channelNum");
            this.ringConfig = (RingstoneConfig) intent.getSerializableExtra("config");
            // hasIar changes only when the extra is present. Otherwise it keeps its earlier value,
            // false at first.
            if (intent.hasExtra("hasIAR")) {
                this.hasIar = intent.getBooleanExtra("hasIAR", false);
            }
            // Set to device first, so every early return below leaves the default. It becomes
            // reply only when the extra matches.
            this.relateType = Device.RelateType.device;
            if (bundle == null || !bundle.containsKey("RelateType") || !"reply".equalsIgnoreCase(bundle.getString("RelateType"))) {
                return;
            }
            this.relateType = Device.RelateType.reply;
        }
    }

    @Override
    public void uploadFileBytes(byte[] data) {
        // The callback does nothing, so the outcome of uploadRingBytes never reaches the view.
        this.model.uploadRingBytes(data, new DHBaseHandler(this.mView) {
            @Override
            protected void handleBusiness(Message msg) {
            }
        });
    }

    @Override
    public void uploadFileNamed(String name, String url) {
        UploadRingRequest uploadRingRequest = new UploadRingRequest();
        uploadRingRequest.setName(name);
        uploadRingRequest.setType(UploadRingRequest.RingType.aac);
        uploadRingRequest.setUrl(url);
        uploadRingRequest.setRelateType(this.relateType);
        ((RingtoneSelectView) this.mView.get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
        // An empty channelNum falls back to channel 0. A non-numeric value throws
        // NumberFormatException from parseInt.
        this.model.setCustomRing(this.deviceSn, !TextUtils.isEmpty(this.channelNum) ? Integer.parseInt(this.channelNum) : 0, uploadRingRequest, new DHBaseHandler(this.mView) {
            @Override
            protected void handleBusiness(Message msg) {
                ((RingtoneSelectView) RingtoneUploadPresenter.this.mView.get()).hideProgressDialog();
                // Failure code 3061 gets its own message through getErrorTipInt. Every other
                // failure shows the generic save-failed text.
                if (msg.what == 1) {
                    ((RingtoneSelectView) RingtoneUploadPresenter.this.mView.get()).showRingtoneList();
                } else if (msg.arg1 == 3061) {
                    ((RingtoneSelectView) RingtoneUploadPresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTipInt(msg.arg1));
                } else {
                    ((RingtoneSelectView) RingtoneUploadPresenter.this.mView.get()).showToastInfo(StringResourceIds.mobile_common_bec_account_save_icon_fail);
                }
            }
        });
    }

    @Override
    public void saveFileBytes(byte[] bytes) {
        ((RingtoneSelectView) this.mView.get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
        AppManager2.getUploadProvider().uploadFile(UploadInfo.UploadType.customRingtone, bytes, new DHBaseHandler(this.mView) {
            @Override
            protected void handleBusiness(Message msg) {
                ((RingtoneSelectView) RingtoneUploadPresenter.this.mView.get()).hideProgressDialog();
                // On success, an obj that is not a String does nothing further; the dialog has
                // already been hidden.
                if (msg.what != 1) {
                    ((RingtoneSelectView) RingtoneUploadPresenter.this.mView.get()).showToastInfo(((RingtoneSelectView) RingtoneUploadPresenter.this.mView.get()).getContextInfo().getString(StringResourceIds.mobile_common_bec_account_save_icon_fail));
                } else if (msg.obj instanceof String) {
                    String response = (String) msg.obj;
                    UploadSuccessInfo successInfo = null;
                    // If parsing throws, a toast is shown and successInfo stays null, so the null
                    // check below also shows its toast.
                    try {
                        successInfo = Gsoner.getInstance().fromJson(response, UploadSuccessInfo.class);
                    } catch (Exception e) {
                        new StringBuilder().append("upLoadRingFile failed, e= ").append(e.getMessage());
                        ((RingtoneSelectView) RingtoneUploadPresenter.this.mView.get()).showToastInfo(((RingtoneSelectView) RingtoneUploadPresenter.this.mView.get()).getContextInfo().getString(StringResourceIds.mobile_common_bec_account_save_icon_fail));
                    }
                    if (successInfo == null || successInfo.getData() == null) {
                        ((RingtoneSelectView) RingtoneUploadPresenter.this.mView.get()).showToastInfo(((RingtoneSelectView) RingtoneUploadPresenter.this.mView.get()).getContextInfo().getString(StringResourceIds.mobile_common_bec_account_save_icon_fail));
                    } else if (RingtoneUploadPresenter.this.hasIar) {
                        // Devices with the IAR flag get the URL pushed through setCustomRing.
                        // Others get the URL passed to the view together with ringConfig.
                        RingtoneUploadPresenter.this.uploadRingtoneUrl(successInfo.getData().getDownloadUrl());
                    } else {
                        ((RingtoneSelectView) RingtoneUploadPresenter.this.mView.get()).applyRingtone(successInfo.getData().getDownloadUrl(), RingtoneUploadPresenter.this.ringConfig);
                    }
                }
            }
        });
    }

    @Override
    public void cancelUpload() {
        this.model.cancelUpload();
    }

    @Override
    public boolean isFileValid(String file) {
        // Returns true, after showing the repeat tip, when the name exactly matches an existing
        // ring's name. It returns false when there is no config or no match.
        if (this.ringConfig != null) {
            for (RingstoneConfig.RingBean ringBean : this.ringConfig.getList()) {
                if (ringBean != null && ringBean.getName().equals(file)) {
                    showRepeatTip();
                    return true;
                }
            }
        }
        return false;
    }

    private void showRepeatTip() {
        int mReNameStrID = StringResourceIds.mobile_common_bec_device_ring_repeat;
        // relateType must be set, so dispatchIntentData must have run with extras. Reply ringtones
        // get the name-exists text instead of the repeat text.
        if ("reply".equalsIgnoreCase(this.relateType.name())) {
            mReNameStrID = StringResourceIds.device_name_exist;
        }
        ((RingtoneSelectView) this.mView.get()).showToastInfo(mReNameStrID);
    }

    @Override
    public int getUploadProgress() {
        // Returns a string resource id, not a progress value: the reply tip for reply, the ring
        // tip otherwise.
        int tip = StringResourceIds.device_manager_record_ring_tip1;
        if (this.relateType == Device.RelateType.reply) {
            return StringResourceIds.device_manager_record_reply_tip1;
        }
        return tip;
    }

    public void uploadRingtoneUrl(final String url) {
        UploadRingRequest uploadRingRequest = new UploadRingRequest();
        // Rings set through this path are always named "default".
        uploadRingRequest.setName("default");
        uploadRingRequest.setType(UploadRingRequest.RingType.aac);
        uploadRingRequest.setUrl(url);
        uploadRingRequest.setRelateType(this.relateType);
        ((RingtoneSelectView) this.mView.get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
        // As in uploadFileNamed, an empty channelNum falls back to channel 0. A non-numeric value
        // throws NumberFormatException from parseInt.
        this.model.setCustomRing(this.deviceSn, !TextUtils.isEmpty(this.channelNum) ? Integer.parseInt(this.channelNum) : 0, uploadRingRequest, new DHBaseHandler(this.mView) {
            @Override
            protected void handleBusiness(Message msg) {
                ((RingtoneSelectView) RingtoneUploadPresenter.this.mView.get()).hideProgressDialog();
                if (msg.what == 1) {
                    ((RingtoneSelectView) RingtoneUploadPresenter.this.mView.get()).showRingtoneList();
                } else if (msg.arg1 == 3061) {
                    ((RingtoneSelectView) RingtoneUploadPresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTipInt(msg.arg1));
                } else {
                    ((RingtoneSelectView) RingtoneUploadPresenter.this.mView.get()).showToastInfo(StringResourceIds.mobile_common_bec_account_save_icon_fail);
                }
            }
        });
    }
}
