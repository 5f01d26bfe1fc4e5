/*
 * Manages a doorbell's ring list: loading the available rings, saving the selected one, and
 * previewing a ring. The device and serial number come from `dispatchIntentData`;
 * `dispatchBundleData` sets only the serial number. Device type 24 takes a separate path: its ring
 * list comes from a ring-number query converted into RingsInfo items, saving also sends a ring
 * name and count, and a preview is played by the device itself. Other types get a plain ring list,
 * and their preview is played locally from bundled raw audio through a shared MediaPlayer. The
 * model-facing handlers run on the main looper and treat 20000 as the success code.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.RingSoundModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.RingSoundModelImpl;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.doorbell.QueryRingNumInfo;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogHelper;

import java.util.ArrayList;

import app.contract.RingsListView;
import app.contract.RingsPresenter;
import com.ralrevel.add_device.OtherResIds;
import com.ralrevel.add_device.StringResourceIds;

public class RingSoundPresenter<T extends RingsListView, F extends RingSoundModel> extends BasePresenter<T> implements RingsPresenter {

    private F model;

    /**
     * Filled only by the type-24 ring-number query; `addRing` reads the ring count from it.
     */
    private QueryRingNumInfo ringNumInfo;

    private DeviceEntity device;

    /**
     * Starts as an empty list, so `showRings(true, rings)` never receives null even if a query
     * returns nothing usable.
     */
    private ArrayList<RingsInfo> rings = new ArrayList<>();

    private String devSN;
    
    /**
     * One player is reused for every preview and reset before each use.
     */
    private MediaPlayer player;
    
    public RingSoundPresenter(T mView) {
        super(mView);
        model = (F) new RingSoundModelImpl();
        player = new MediaPlayer();
    }
    
    @Override
    public DeviceEntity getDevice() {
        return device;
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        if (bundle != null) {
            // Only the serial number comes from the bundle; without intent data `device` stays
            // null, and `clearRings` and `addRing` then do nothing.
            devSN = bundle.getString("devSN");
        }
    }
    
    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            // `getStringExtra` returns null when the extra is missing, so this can clear a serial
            // number set earlier from a bundle.
            devSN = intent.getStringExtra("devSN");
            Device deviceDb = (Device) intent.getSerializableExtra("device");
            if (deviceDb != null) {
                device = deviceDb.getCloudDevice();
            }
        }
    }
    
    @Override
    public void clearRings() {
        // Without a resolved device the device type is unknown, so no query is started and no
        // dialog is shown.
        if (this.device == null) {
            return;
        }

        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        int deviceType = this.device.getDeviceType();
        if (deviceType == 24) {
            model.queryRingNumInfo(deviceType, devSN, ringNumHandler);
        } else {
            model.queryRings(deviceType, devSN, ringsHandler);
        }
    }

    Handler ringsHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            mView.get().hideProgressDialog();
            if (msg.what == 20000) {
                // On success the whole list is replaced by the model's result.
                rings = (ArrayList<RingsInfo>) msg.obj;
                mView.get().showRings(true, rings);
            } else {
                mView.get().showRings(false, null);
            }
        }
    };

    Handler ringNumHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            mView.get().hideProgressDialog();
            if (msg.what == 20000) {
                ringNumInfo = (QueryRingNumInfo) msg.obj;
                // A null reply or a reply without a list keeps the previous `rings`, which are
                // shown again with the success flag.
                if (ringNumInfo != null) {
                    if (ringNumInfo.getList() != null) {
                        rings = convertToRingsInfo(ringNumInfo);
                    }
                }
                mView.get().showRings(true, rings);
            } else {
                mView.get().showRings(false, null);
            }
        }
    };

    @Override
    public void addRing(RingsInfo ringsInfo) {
        if (this.device == null) {
            return;
        }
        if (ringsInfo == null) {
            return;
        }
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        int deviceType = this.device.getDeviceType();
        int index = ringsInfo.getIndex();
        String ringName = ringsInfo.getRingsName();
        int ringCount;
        try {
            // If no type-24 query has completed, `ringNumInfo` is null; that NullPointerException,
            // or a NumberFormatException from a non-numeric count, is caught and the count falls
            // back to 2. The count is worked out for every type but sent only for type 24.
            ringCount = Integer.parseInt(ringNumInfo.getRingNumber());
        } catch (Exception e) {
            ringCount = 2;
        }
        if (deviceType == 24) {
            model.saveRingNumInfo(deviceType, devSN, index, ringName, ringCount, saveHandler);
        } else {
            model.saveRing(deviceType, devSN, index, saveHandler);
        }
    }

    Handler saveHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            mView.get().hideProgressDialog();
            // Success needs both code 20000 and a `true` result; any other reply shows the same
            // failure toast.
            if (msg.what == 20000 && (boolean) msg.obj) {
                mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_success, 20000);
                mView.get().showEmpty();
            } else {
                mView.get().showToastInfo(StringResourceIds.common_msg_get_cfg_failed, Toast.LENGTH_SHORT);
            }
        }
    };

    /**
     * Copies index, name and checked flag from each entry in order; for example, three entries
     * produce three RingsInfo items. If an exception occurs partway through, the items already
     * copied are returned.
     */
    private ArrayList<RingsInfo> convertToRingsInfo(QueryRingNumInfo numInfo) {
        ArrayList<RingsInfo> list = new ArrayList<>();
        if (numInfo == null) {
            return list;
        }
        try {
            if (numInfo.getList() == null) {
                return list;
            }
            for (QueryRingNumInfo.RingNumInfo ringInfo : numInfo.getList()) {
                RingsInfo info = new RingsInfo();
                info.setIndex(ringInfo.getIndex());
                info.setRingsName(ringInfo.getName());
                info.setChecked(ringInfo.isChecked());
                list.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    
    /**
     * Called only from `deleteRing` for type-24 devices; the reply just hides the dialog.
     */
    private void applyRingSound(RingsInfo info) {
        if (device == null) {
            return;
        }
        if (info == null) {
            return;
        }
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler businessHandler = new LCBusinessHandler(Looper.getMainLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    ((Boolean) msg.obj).booleanValue();
                }
            }
        };
        model.playDeviceRing(info.getIndex(), devSN, businessHandler);
    }
    
    @Override
    public void deleteRing(RingsInfo info) {
        int deviceType = device != null ? device.getDeviceType() : -1;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            LogHelper.d("AudioPlayer", "DeviceRingSoundConfigAdapter, path:" + info.getIndex(), null);
            // `reset` returns the player to its idle state, so `setDataSource` can be called again
            // after an earlier preview.
            player.reset();
            if (deviceType == 24) {
                String name = info.getRingsName();
                if (!name.equalsIgnoreCase("Argon")
                    &&
                    !name.equalsIgnoreCase("Beryllium")
                    &&
                    !name.equalsIgnoreCase("Deneb")
                    &&
                    !name.equalsIgnoreCase("Digital")
                    &&
                    !name.equalsIgnoreCase("Ding_dong")
                    &&
                    !name.equalsIgnoreCase("Iridium")
                    &&
                    !name.equalsIgnoreCase("Oxygen")
                    &&
                    !name.equalsIgnoreCase("Piano")
                    &&
                    !name.equalsIgnoreCase("Pollux")
                    &&
                    !name.equalsIgnoreCase("Procyon")) {
                    name.equalsIgnoreCase("Sirius");
                }
                // the device plays the ring itself, whatever its name
                applyRingSound(info);
            } else {
                // Ring indexes 0, 1 and 2 map to bundled raw sounds; any other index leaves the id
                // at 0 in the URI built below.
                int rawResId = 0;
                int index = info.getIndex();
                if (index == 0) {
                    rawResId = OtherResIds.call_phone_ring_1;
                } else if (index == 1) {
                    rawResId = OtherResIds.call_smartphone_ringtone_2;
                } else if (index == 2) {
                    rawResId = OtherResIds.call_dingdong_3;
                }
                // The raw resource is addressed by package name and numeric resource id through an
                // `android.resource` URI.
                Uri path= Uri.parse("android.resource://" + mView.get().getContextInfo().getPackageName() + "/raw/" + rawResId);
                player.setDataSource(mView.get().getContextInfo(), path);
                // `prepare` is synchronous and runs on the calling thread before playback starts.
                player.prepare();
                player.start();
            }
        } catch (Exception e) {
            LogHelper.d("AudioPlayer", "DeviceRingSoundConfigAdapter, exception...", null);
            e.printStackTrace();
        }
    }
}
