/*
 * Drives a light-settings screen for one device: each public action runs a device-service call as
 * a background task through RxThread and hands the outcome to a DHBaseHandler or
 * LCBusinessHandler, which updates the LightSettingView. Most replies follow one message shape:
 * what 1 carries the result in obj, and what 2 carries an error code in arg1. A device must be
 * supplied first through dispatchBundleData or dispatchIntentData, because every task reads its
 * IP. Loaded state (the ResponseMapInfo, the light map and its index) is cached in fields, so the
 * getters and showSnapshot can reuse it without another device call.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.ChannelsElement;
import com.mm.android.mobilecommon.entity.ColorTempInfo;
import com.mm.android.mobilecommon.entity.GearInfo;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.ResponseMapInfo;
import com.mm.android.mobilecommon.entity.TimeSlice;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import com.ralrevel.add_device.StringResourceIds;
import app.contract.DeviceDetailPresenter2;
import app.contract.LightSettingView;
import session.AppManager2;

public class DeviceLightPresenter<T extends LightSettingView>
        extends BasePresenter<T>
        implements DeviceDetailPresenter2 {
    /**
     * Set only by the dispatch methods; every background task dereferences it for its IP, so it
     * must be non-null before any action runs.
     */
    private Device device;

    /**
     * Last ResponseMapInfo delivered by refreshStatus, returned by getMapInfo.
     */
    private ResponseMapInfo responseInfo;
    /**
     * Channel whose rules channelHandler picks out; it stays 0, which matches the single channel 0
     * that reconnect requests.
     */
    private int channelId = 0;
    /**
     * -1 means the light map has not been loaded, which makes showSnapshot fetch it. indexHandler
     * sets it from the loaded map, and saveHandler overwrites it with the value passed to
     * setVolume, so getStreamType returns whichever was written last.
     */
    private int index = -1;
    /**
     * Index-to-name map from the last light-map load, returned by getChannelNames and reused by
     * showSnapshot's cached branch.
     */
    private TreeMap<Integer, String> responseMap;
    /**
     * One RxThread shared by every task started from this presenter.
     */
    private RxThread rxThread = new RxThread();

    /**
     * Field initializers run after super(view) returns, so this.mView already holds whatever
     * BasePresenter's constructor stored when these handlers are built. This one handles
     * refreshStatus: it shows the name stored at the map's own index or hides the time picker.
     */
    private DHBaseHandler responseHandler = new DHBaseHandler(this.mView) {
        @Override
        protected void handleBusiness(Message msg) {
            if (1 == msg.what) {
                // Stored before any check, so getMapInfo returns even a map that the checks below
                // reject.
                DeviceLightPresenter.this.responseInfo = ((ResponseMapInfo) msg.obj);
                int index = DeviceLightPresenter.this.responseInfo.getIndex();
                TreeMap<Integer, String> responseMap = DeviceLightPresenter.this.responseInfo.getResponseMap();
                // Each failed check hides the picker: no index, a null or empty map, or no name at
                // the index. Example: index 2 with map {1:"A", 2:"B"} shows "B", while index 3
                // hides the picker.
                if (index == -1) {
                    ((LightSettingView) DeviceLightPresenter.this.mView.get()).hideTimePicker();
                    return;
                }
                if ((responseMap == null) || (responseMap.size() == 0)) {
                    ((LightSettingView) DeviceLightPresenter.this.mView.get()).hideTimePicker();
                    return;
                }
                if (responseMap.get(Integer.valueOf(index)) == null) {
                    ((LightSettingView) DeviceLightPresenter.this.mView.get()).hideTimePicker();
                    return;
                }
                String name = "";
                if (responseMap.get(Integer.valueOf(index)) != null) {
                    name = (String) responseMap.get(Integer.valueOf(index));
                }
                ((LightSettingView) DeviceLightPresenter.this.mView.get()).showTimeName(name);
            } else {
                ((LightSettingView) DeviceLightPresenter.this.mView.get()).hideTimePicker();
            }
        }
    };


    /**
     * Handles setQuality. The dialog is dismissed first in both branches; then success shows the
     * mode and failure resets the view.
     */
    private DHBaseHandler progressHandler = new DHBaseHandler(this.mView) {
        @Override
        protected void handleBusiness(Message msg) {
            ((LightSettingView) DeviceLightPresenter.this.mView.get()).hideProgressDialog();
            if (1 == msg.what) {
                // obj is the quality value that the task echoes back after the call returns, not a
                // value read from the device.
                int quality = ((Integer) msg.obj).intValue();
                ((LightSettingView) DeviceLightPresenter.this.mView.get()).showMode(quality);
            } else {
                ((LightSettingView) DeviceLightPresenter.this.mView.get()).showReset();
            }
        }
    };


    /**
     * Handles showSnapshot's light-map load. Unlike responseHandler, every failed check shows the
     * time picker, and the index and map are cached in fields even when they are rejected.
     */
    private DHBaseHandler indexHandler = new DHBaseHandler(this.mView) {
        @Override
        protected void handleBusiness(Message msg) {
            if (1 == msg.what) {
                ResponseMapInfo responseInfo = (ResponseMapInfo) msg.obj;
                DeviceLightPresenter.this.index = responseInfo.getIndex();
                DeviceLightPresenter.this.responseMap = responseInfo.getResponseMap();
                // Example: a load that returns index -1 caches -1, so the next showSnapshot call
                // loads again; once a valid index is cached, later calls use the cached map.
                if (DeviceLightPresenter.this.index == -1) {
                    ((LightSettingView) DeviceLightPresenter.this.mView.get()).showTimePicker();
                    return;
                }
                if ((DeviceLightPresenter.this.responseMap == null) || (DeviceLightPresenter.this.responseMap.size() == 0)) {
                    ((LightSettingView) DeviceLightPresenter.this.mView.get()).showTimePicker();
                    return;
                }
                if (DeviceLightPresenter.this.responseMap.get(Integer.valueOf(DeviceLightPresenter.this.index)) == null) {
                    ((LightSettingView) DeviceLightPresenter.this.mView.get()).showTimePicker();
                    return;
                }
                ((LightSettingView) DeviceLightPresenter.this.mView.get()).showLightMap(DeviceLightPresenter.this.index, DeviceLightPresenter.this.responseMap);
            } else {
                ((LightSettingView) DeviceLightPresenter.this.mView.get()).showTimePicker();
            }
        }
    };


    /**
     * Handles setVolume: on success the sent value becomes the cached index and is shown as
     * brightness; otherwise the empty state is shown.
     */
    private DHBaseHandler saveHandler = new DHBaseHandler(this.mView) {
        @Override
        protected void handleBusiness(Message msg) {
            ((LightSettingView) DeviceLightPresenter.this.mView.get()).hideProgressDialog();
            if (1 == msg.what) {
                DeviceLightPresenter.this.index = ((Integer) msg.obj).intValue();
                ((LightSettingView) DeviceLightPresenter.this.mView.get()).showBrightness(DeviceLightPresenter.this.index);
            } else {
                ((LightSettingView) DeviceLightPresenter.this.mView.get()).showEmptyState();
            }
        }
    };


    /**
     * Handles reconnect's time-section load: it finds the rules for channelId and shows the whole
     * section with the device IP.
     */
    private DHBaseHandler channelHandler = new DHBaseHandler(this.mView) {
        @Override
        protected void handleBusiness(Message msg) {
            ((LightSettingView) DeviceLightPresenter.this.mView.get()).hideProgressDialog();
            if (msg.what == 1) {
                LightTimeSectionInfo timeSectionInfo = (LightTimeSectionInfo) msg.obj;
                // Starts as an empty list, so when no channel matches or the info is null, rules
                // stays non-null and the view is still updated. Only a matching channel with null
                // rules skips showTimeSection. If several channels share the id, the last one
                // wins.
                List<TimeSlice> rules = new ArrayList();
                if (timeSectionInfo != null) {
                    for (ChannelsElement channelsElement : timeSectionInfo.getChannels()) {
                        if (channelsElement.getChannelId() == DeviceLightPresenter.this.channelId) {
                            rules = channelsElement.getRules();
                        }
                    }
                }
                if (rules != null) {
                    ((LightSettingView) DeviceLightPresenter.this.mView.get()).showTimeSection(timeSectionInfo, DeviceLightPresenter.this.device.getIp());
                }
            } else {
                ((LightSettingView) DeviceLightPresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTip(msg.arg1, (((LightSettingView) DeviceLightPresenter.this.mView.get()).getContextInfo())));
            }
        }
    };


    public DeviceLightPresenter(T view) {
        super(view);
    }

    /**
     * Reads the Device from the "device" entry; a null bundle leaves the current device unchanged.
     */
    @Override
    public void dispatchBundleData(Bundle data) {
        if (data != null) {
            this.device = ((Device) data.getSerializable("device"));
        }
    }

    /**
     * Intent counterpart of dispatchBundleData, with the same key and the same null handling.
     */
    @Override
    public void dispatchIntentData(Intent intent) {
        if (intent != null) {
            this.device = ((Device) intent.getSerializableExtra("device"));
        }
    }

    /**
     * Loads light time sections for channel 0 only and shows them through channelHandler.
     */
    @Override
    public void reconnect() {
        ((LightSettingView) this.mView.get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
        BaseRxOnSubscribe lightTask = new BaseRxOnSubscribe(this.channelHandler) {
            @Override
            public void doTask()
                    throws BusinessException {
                // Channel list sent to the service; it holds only 0, matching the default
                // channelId.
                List<Integer> list = new ArrayList();
                list.add(Integer.valueOf(0));
                // No catch here, so a BusinessException thrown by the service leaves doTask
                // instead of being posted as what 2.
                LightTimeSectionInfo info = AppManager2.getDeviceService().getLightTimeSection(DeviceLightPresenter.this.device.getIp(), list, 15000);
                if (DeviceLightPresenter.this.channelHandler != null) {
                    DeviceLightPresenter.this.channelHandler.obtainMessage(1, info).sendToTarget();
                }
            }
        };
        this.rxThread.createThread(lightTask);
    }

    /**
     * Sends the value to the device with setModeIndex; on success saveHandler stores it as the
     * cached index.
     */
    @Override
    public void setVolume(final int volume) {
        ((LightSettingView) this.mView.get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
        BaseRxOnSubscribe volumeTask = new BaseRxOnSubscribe(this.saveHandler) {
            @Override
            public void doTask()
                    throws BusinessException {
                try {
                    AppManager2.getDeviceService().setModeIndex(DeviceLightPresenter.this.device.getIp(), volume, 15000);

                    // Posts only when the task still has a handler to receive the message.
                    Handler hander = getHander();
                    if (hander != null) {
                        hander.obtainMessage(1, Integer.valueOf(volume)).sendToTarget();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    Handler hander = getHander();
                    if (hander != null) {
                        // Failure message: arg1 is the BusinessException error code, or 1 for any
                        // other exception, and arg2 is 1.
                        hander.obtainMessage(2, e instanceof BusinessException ? ((BusinessException) e).errorCode : 1, 1).sendToTarget();
                    }
                }
            }
        };
        this.rxThread.createThread(volumeTask);
    }


    /**
     * Sends the mode with setMode and reports the same value to progressHandler, which displays
     * it.
     */
    @Override
    public void setQuality(final int quality) {
        ((LightSettingView) this.mView.get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
        BaseRxOnSubscribe qualityTask = new BaseRxOnSubscribe(this.progressHandler) {
            @Override
            public void doTask()
                    throws BusinessException {
                try {
                    AppManager2.getDeviceService().setMode(DeviceLightPresenter.this.device.getIp(), quality, 15000);
                    Handler hander = getHander();
                    if (hander != null) {
                        hander.obtainMessage(1, Integer.valueOf(quality)).sendToTarget();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    Handler hander = getHander();
                    if (hander != null) {
                        hander.obtainMessage(2, e instanceof BusinessException ? ((BusinessException) e).errorCode : 1, 1).sendToTarget();
                    }
                }
            }
        };
        this.rxThread.createThread(qualityTask);
    }

    @Override
    public Device getDevice() {
        return this.device;
    }


    /**
     * Null until showSnapshot has loaded a light map.
     */
    @Override
    public TreeMap<Integer, String> getChannelNames() {
        return this.responseMap;
    }

    /**
     * Refreshes the time-name map without a progress dialog; errors are caught and posted as what
     * 2, which hides the picker.
     */
    @Override
    public void refreshStatus() {
        BaseRxOnSubscribe infoTask = new BaseRxOnSubscribe(this.responseHandler) {
            @Override
            public void doTask() {
                try {
                    ResponseMapInfo info = AppManager2.getDeviceService().getTimeNameMap(DeviceLightPresenter.this.device.getIp(), 15000);

                    Handler hander = getHander();
                    if (hander != null) {
                        hander.obtainMessage(1, info).sendToTarget();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    Handler hander = getHander();
                    if (hander != null) {
                        hander.obtainMessage(2, e instanceof BusinessException ? ((BusinessException) e).errorCode : 1, 1).sendToTarget();
                    }
                }
            }
        };
        this.rxThread.createThread(infoTask);
    }

    /**
     * Reads the single requested gear entry. A non-empty list shows the light on at the first
     * entry's real value; an empty list or a failure shows it off at level 0.
     */
    @Override
    public void stopPlayback() {
        // Built on the calling thread's Looper, so replies arrive on the thread that called this
        // method.
        LCBusinessHandler handler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    List<GearInfo> list = (List) msg.obj;
                    if (list.size() > 0) {
                        int level = ((GearInfo) list.get(0)).getRealValue();
                        ((LightSettingView) DeviceLightPresenter.this.mView.get()).showLightState(true, level);
                    } else {
                        ((LightSettingView) DeviceLightPresenter.this.mView.get()).showLightState(false, 0);
                    }
                } else {
                    ((LightSettingView) DeviceLightPresenter.this.mView.get()).showLightState(false, 0);
                }
            }
        };
        BaseRxOnSubscribe gearTask = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask()
                    throws BusinessException {
                List<String> list = new ArrayList();
                list.add("slbright");
                List<GearInfo> infosList = AppManager2.getDeviceService().getGearInfos(DeviceLightPresenter.this.device.getIp(), list, 30000);

                handler.obtainMessage(1, infosList).sendToTarget();
            }
        };
        this.rxThread.createThread(gearTask);
    }


    /**
     * Reads the colour temperature and shows it; any other message shows the switch state as off
     * with an empty name.
     */
    @Override
    public void playVideo() {
        LCBusinessHandler handler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                ((LightSettingView) DeviceLightPresenter.this.mView.get()).hideProgressDialog();
                if (msg.what == 1) {
                    ColorTempInfo info = (ColorTempInfo) msg.obj;
                    ((LightSettingView) DeviceLightPresenter.this.mView.get()).showColorTemp(info);
                } else {
                    ((LightSettingView) DeviceLightPresenter.this.mView.get()).showSwitchState(false, "");
                }
            }
        };
        BaseRxOnSubscribe colorTask = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                ColorTempInfo info = AppManager2.getDeviceService().getColorTemp(DeviceLightPresenter.this.device.getIp(), "", 30000);

                handler.obtainMessage(1, info).sendToTarget();
            }
        };
        this.rxThread.createThread(colorTask);
    }


    /**
     * Sends the new name with setLightName. The returned boolean is posted, and the handler shows
     * the name that was passed in only when it is true; false shows an error tip.
     */
    @Override
    public void setName(final String name) {
        ((LightSettingView) this.mView.get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                ((LightSettingView) DeviceLightPresenter.this.mView.get()).hideProgressDialog();
                if (msg.what == 1) {
                    if (Boolean.TRUE.equals(msg.obj)) {
                        ((LightSettingView) DeviceLightPresenter.this.mView.get()).showSwitchState(true, name);
                    } else {
                        ((LightSettingView) DeviceLightPresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTip(1, (((LightSettingView) DeviceLightPresenter.this.mView.get()).getContextInfo())));
                    }
                } else {
                    ((LightSettingView) DeviceLightPresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, (((LightSettingView) DeviceLightPresenter.this.mView.get()).getContextInfo())), 0);
                }
            }
        };
        BaseRxOnSubscribe nameTask = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean gearInfo = AppManager2.getDeviceService().setLightName(DeviceLightPresenter.this.device.getIp(), "", name, 30000);

                handler.obtainMessage(1, Boolean.valueOf(gearInfo)).sendToTarget();
            }
        };
        this.rxThread.createThread(nameTask);
    }


    /**
     * Returns the shared index field: -1 until a light map or a mode index has set it.
     */
    @Override
    public int getStreamType() {
        return this.index;
    }


    @Override
    public ResponseMapInfo getMapInfo() {
        return this.responseInfo;
    }

    @Override
    public void showSnapshot() {
        // Load the map only once; afterwards the cached index and map are shown
        if (this.index == -1) {
            BaseRxOnSubscribe indexTask = new BaseRxOnSubscribe(this.indexHandler) {
                @Override
                public void doTask()
                        throws BusinessException {
                    try {
                        // The result goes to indexHandler, which caches the index and map for
                        // later calls.
                        ResponseMapInfo info = AppManager2.getDeviceService().getLightMap(DeviceLightPresenter.this.device.getIp(), 15000);

                        Handler hander = getHander();
                        if (hander != null) {
                            hander.obtainMessage(1, info).sendToTarget();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                        Handler hander = getHander();
                        if (hander != null) {
                            hander.obtainMessage(2, e instanceof BusinessException ? ((BusinessException) e).errorCode : 1, 1).sendToTarget();
                        }
                    }
                }
            };
            this.rxThread.createThread(indexTask);
        } else {
            ((LightSettingView) this.mView.get()).showLightMap(this.index, this.responseMap);
        }
    }
}
