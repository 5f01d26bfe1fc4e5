/*
 * Presenter behind a device or channel settings screen that reads and writes white-light mode,
 * duration and brightness, linkage switches, alarm linkage, the "rblf" gear, the ringtone list and
 * ring play status. Each public request wraps one blocking remote call in a BaseRxOnSubscribe,
 * starts it through the shared rxThread, and posts a Message with what 1 to a paired handler that
 * updates the view through mView.get(). Every request except setRingUrl reads the device field:
 * device, or device.getCloudDevice(), is dereferenced inside doTask. So device and channelNum must
 * come first, from dispatchIntentData, dispatchBundleData or the setters. Values cached on the
 * worker thread, such as modeValue, durationValue and gearValue, are read back by the handlers
 * that receive the matching result.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.DeviceEntityExtensionKt;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.GearInfo;
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo;
import com.mm.android.mobilecommon.entity.whitelight.WhiteLightDurationElementBean;
import com.mm.android.mobilecommon.entity.whitelight.WhiteLightModeElementBean;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;
import app.contract.RingtonePresenter;
import app.contract.WhiteLightView;
import com.ralrevel.add_device.StringResourceIds;
import kotlin.jvm.functions.Function1;
import session.AppManager2;

/**
 * The RingtonePresenter methods are reused here for white-light, gear and linkage requests, so
 * what each one fetches or writes is given by its body, not its name. T being a WhiteLightView
 * lets every handler call view methods directly.
 */
public class DeviceSettingsPresenter<T extends WhiteLightView> extends BasePresenter<T> implements RingtonePresenter{

    /**
     * Holds the index from the latest selectRing or setRingVolume call. The error branches of
     * durationGetHandler and modeGetHandler read it instead of msg.arg1. If two requests overlap,
     * an error reports the most recent index.
     */
    private int requestChannel;
    private Device device;
    /**
     * A value of -1 (the default read from the intent or bundle) is turned into a concrete channel
     * id differently per call. For example, -1 becomes "0" in loadRings but "" in setSilent, while
     * 2 becomes "2" in both.
     */
    private int channelNum;
    private Channel channel;
    /**
     * Holds the last brightness gear. It is filled by brightnessGetHandler from the first GearInfo
     * and by setRingMode only after a successful write, and getRingType returns it.
     */
    private int gearValue;
    /**
     * Replaced both by saveRingConfig and by ringtoneHandler after resetRing, so getConfig returns
     * whichever of the two ran last.
     */
    private RingstoneConfig ringtoneConfig;
    /**
     * modeValue and durationValue are written on the worker thread by setRingFile and setRingTone
     * only when the set call returned true. The success message is posted after that write, so the
     * handler that displays them sees the new value.
     */
    private String modeValue;
    private String durationValue;
    /**
     * Stays false unless dispatchIntentData computes it; dispatchBundleData leaves it untouched,
     * and isRingEnabled returns it.
     */
    private boolean channelAbilitySupported = false;



    /**
     * Receives the loadRings result. What 1 carries the boolean read by getAlarmLinkage and passes
     * it to setAllEnabled; any other code shows the empty-duration state.
     */
    private DHBaseHandler alarmStatusHandler = new DHBaseHandler(mView) {
        @Override
        protected void handleBusiness(Message msg) {
            if(msg.what == 1){
                boolean silent = (boolean) msg.obj;
                mView.get().setAllEnabled(silent);
            }else{
                mView.get().showEmptyDuration();
            }
        }
    };

    /**
     * Paired with setSilent. It hides the progress dialog opened there in both branches, then
     * passes the requested value, not one read back from the device, to setModeEnabled.
     */
    private DHBaseHandler alarmSwitchHandler = new DHBaseHandler(mView) {
        @Override
        protected void handleBusiness(Message msg) {
            mView.get().hideProgressDialog();
            if(msg.what == 1){
                boolean enable = (boolean) msg.obj;
                mView.get().setModeEnabled(enable);
            }else{
                mView.get().showSaveSuccess();
            }
        }
    };

    /**
     * Paired with resetRing. With what 1, a null or non-RingstoneConfig obj is ignored; a valid
     * config is cached in ringtoneConfig before its selected ring name is shown.
     */
    private DHBaseHandler ringtoneHandler = new DHBaseHandler(mView) {
        @Override
        protected void handleBusiness(Message msg) {
            if(msg.what == 1){
                Object obj = msg.obj;
                if(obj instanceof RingstoneConfig){
                    RingstoneConfig resultConfig = (RingstoneConfig)obj;
                    ringtoneConfig = resultConfig;
                    mView.get().showTimeError(getRingName(resultConfig));
                }
            }else {
                mView.get().showClear();
            }
        }
    };

    /**
     * Paired with setRingFile, where arg1 is the channel index. A true result shows modeValue,
     * which the task set to the url just before posting; false or any error code calls
     * showAddSection.
     */
    private DHBaseHandler modeSetHandler = new DHBaseHandler(mView) {
        @Override
        protected void handleBusiness(Message msg) {
            if(msg.what == 1){
                int index = msg.arg1;
                boolean result = (boolean) msg.obj;
                if(result){
                    mView.get().setItemName(index, modeValue);
                }else{
                    mView.get().showAddSection();
                }
            }else{
                mView.get().showAddSection();
            }
        }
    };

    /**
     * Paired with setRingTone. On true it shows durationValue, already suffixed with "s" when a
     * reset was requested; false and errors both clear the time sections.
     */
    private DHBaseHandler durationSetHandler = new DHBaseHandler(mView) {
        @Override
        protected void handleBusiness(Message msg) {
            if(msg.what == 1){
                int index = msg.arg1;
                boolean result = (boolean) msg.obj;
                if(result){
                    mView.get().showItem(index, durationValue);
                }else{
                    mView.get().clearTimeSections();
                }
            }else{
                mView.get().clearTimeSections();
            }
        }
    };

    /**
     * Paired with setRingMode. On true it shows the gearValue field, which the task updated before
     * posting; false and errors both call showDelete.
     */
    private DHBaseHandler brightnessSetHandler = new DHBaseHandler(mView) {
        @Override
        protected void handleBusiness(Message msg) {
            if(msg.what == 1){
                int index = msg.arg1;
                boolean result = (boolean) msg.obj;
                if(result){
                    mView.get().setRange(index,gearValue);
                }else{
                    mView.get().showDelete();
                }
            }else{
                mView.get().showDelete();
            }
        }
    };

    /**
     * Paired with setRingUrl. A null result with what 1 shows an empty label. On any other code,
     * obj is cast to BusinessException and turned into an error tip using the view's context.
     */
    private DHBaseHandler timeSectionHandler = new DHBaseHandler(mView) {
        @Override
        protected void handleBusiness(Message msg) {
            if (msg.what == 1) {
                TimeSectionWithoutChannelIdInfo list = (TimeSectionWithoutChannelIdInfo) msg.obj;
                if (list != null) {
                    mView.get().showTimeSection(list);
                } else {
                    mView.get().showLabel("");
                }
            } else {
                BusinessException exception = (BusinessException) msg.obj;
                mView.get().showLabel(UniBusinessErrorTip.getErrorTip(exception, mView.get().getContextInfo(), new int[0]));
            }
        }
    };

    /**
     * Paired with setRingIndex. Only the first GearInfo is used; its value is cached in gearValue
     * before being shown for channel arg1. An empty list, like an error, calls showLoading2.
     */
    private DHBaseHandler brightnessGetHandler = new DHBaseHandler(mView) {
        @Override
        protected void handleBusiness(Message msg) {

            if(msg.what == 1){

                int index = msg.arg1;
                List<GearInfo> list = (List<GearInfo>) msg.obj;
                if(list.size()>0){
                    gearValue = list.get(0).getValue();
                    mView.get().setDuration(index, gearValue);
                }else{
                    mView.get().showLoading2();
                }
            }else{
                mView.get().showLoading2();
            }
        }
    };

    /**
     * Paired with selectRing and uses only the first duration bean. With an empty durationRange it
     * shows getDuration with flag false. When a range exists and getReDuration is "0", it shows
     * getDuration with flag true. Otherwise it shows the reDuration plus "s", so "45" is shown as
     * "45s".
     */
    private DHBaseHandler durationGetHandler = new DHBaseHandler(mView) {
        @Override
        protected void handleBusiness(Message msg) {

            if(msg.what == 1){

                int index = msg.arg1;
                List<WhiteLightDurationElementBean> list = (List<WhiteLightDurationElementBean>) msg.obj;
                if(list.size()>0){
                    WhiteLightDurationElementBean bean = list.get(0);
                    List durationRange = bean.getDurationRange();
                    if(durationRange.size() == 0){
                        mView.get().showDurationElement(index,bean.getDuration(),false, bean);
                    }else{
                        String reDuration = bean.getReDuration();
                        if (reDuration.equals("0")){
                            mView.get().showDurationElement(index,bean.getDuration(), true, bean);
                        }else{
                            mView.get().showDurationElement(index,bean.getReDuration() + "s", true, bean);
                        }
                    }

                }else{
                    mView.get().showIndex(index);
                }
            }else{
                mView.get().showIndex(requestChannel);
            }
        }
    };

    /**
     * Paired with setRingVolume. A null list and an empty list both call showItemCount; otherwise
     * the first bean's mode is cached in modeValue so a later setRingFile failure leaves the shown
     * value consistent.
     */
    private DHBaseHandler modeGetHandler = new DHBaseHandler(mView) {
        @Override
        protected void handleBusiness(Message msg) {

            if(msg.what == 1){
                int index = msg.arg1;
                List<WhiteLightModeElementBean> list = (List<WhiteLightModeElementBean>) msg.obj;
                if(list == null){
                    mView.get().showItemCount(index);
                    return;
                }
                if(list.size()>0){
                    modeValue = list.get(0).getMode();
                    mView.get().setItemText(index, modeValue);
                }else{
                    mView.get().showItemCount(index);
                }
            }else{
                mView.get().showItemCount(requestChannel);
            }
        }
    };

    /**
     * Paired with setRingEnabled. It always hides the dialog; on what 1 it reports the requested
     * checked state for channel arg1, not a state read back from the device.
     */
    private DHBaseHandler linkageSirenSetHandler = new DHBaseHandler(mView) {
        @Override
        protected void handleBusiness(Message msg) {
            mView.get().hideProgressDialog();
            if(msg.what == 1){
                int index = msg.arg1;
                boolean result = (boolean) msg.obj;
                mView.get().setModeSwitch(index, result);
            }else{
                mView.get().hideTimeSection();
            }
        }
    };

    /**
     * Paired with setRingIds and may receive several messages for one request, one per channel
     * found in the response, each with the channel in arg1.
     */
    private DHBaseHandler linkageWhiteLightGetHandler = new DHBaseHandler(mView) {
        @Override
        protected void handleBusiness(Message msg) {

            if(msg.what == 1){

                boolean result = (boolean) msg.obj;
                int index = msg.arg1;
                mView.get().setItemEnabled(index, result);
            }else{
                mView.get().showEmpty();
            }
        }
    };

    /**
     * Every request starts through this one instance. Only stopRing uses
     * createThreadWithThreadPool; all others use createThread.
     */
    private RxThread rxThread = new RxThread();

    public DeviceSettingsPresenter(T view) {
        super(view);
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    /**
     * Returns channelNum itself, not an index into any ring list.
     */
    @Override
    public int getRingId() {
        return channelNum;
    }

    /**
     * Fetches the white-light duration for channel index, with a command list holding one empty
     * string and a 60-second timeout. requestChannel is set before the task starts so the error
     * branch of durationGetHandler can name the channel.
     */
    @Override
    public void selectRing(final int index) {
        requestChannel = index;
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(durationGetHandler) {
            @Override
            public void doTask() throws BusinessException {
                List<String> cmdList=new ArrayList<>();
                String cmd="";
                cmdList.add(cmd);
                List<Integer> idList=new ArrayList<>();
                idList.add(index);

                // idList.get(0) is simply index; the list only wraps it for this single call.
                List<WhiteLightDurationElementBean> list = AppManager2.getDeviceProvider().listWhiteLightDurations(device.getIp(),idList.get(0),
                        DeviceConstantHelper.DURATION_CONFIG, cmdList,
                        60000);
                // A null handler from getHander() drops the result silently, so the view gets no
                // update for this request.
                Handler hander = getHander();
                if(hander!=null){
                    hander.obtainMessage(1, index, index, list).sendToTarget();
                }
            }
        };
        rxThread.createThread(onSubscribe);
    }

    /**
     * Writes url as the white-light mode of channel index, addressed by the ip argument rather
     * than device.getIp(). The channel id is sent as a string.
     */
    @Override
    public void setRingFile(final int index, final String ip, final String url) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(modeSetHandler) {
            @Override
            public void doTask() throws BusinessException {
                List<String> ids = new ArrayList<>();
                ids.add(String.valueOf(index));
                boolean b = DeviceCommands.configLightMode(ip, ids.get(0),
                        DeviceConstantHelper.WHITE_LIGHT_PLAN_TYPE, url);
                if(b){
                    modeValue = url;
                }
                Handler hander = getHander();
                if(hander != null){
                    hander.obtainMessage(1, index, index, b).sendToTarget();
                }
            }
        };
        rxThread.createThread(onSubscribe);
    }

    /**
     * Writes the white-light duration for channel index. On success, durationValue records what to
     * display: with resetDuration true, time "30" is stored as "30s"; otherwise "30" is stored
     * unchanged.
     */
    @Override
    public void setRingTone(final int index, final String ip, final String time,
                            final boolean resetDuration) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(durationSetHandler) {
            @Override
            public void doTask() throws BusinessException {
                List<Integer> idList = new ArrayList<Integer>();
                idList.add(index);
                boolean b = AppManager2.getDeviceProvider().setVoiceVolume(ip, idList.get(0),
                        DeviceConstantHelper.DURATION_CONFIG, time, 60000, resetDuration);
                if(b){
                    if (resetDuration){
                        durationValue = time + "s";
                    }else{
                        durationValue = time;
                    }

                }
                Handler hander = getHander();
                if(hander != null){
                    hander.obtainMessage(1, index, index, b).sendToTarget();
                }
            }
        };
        rxThread.createThread(onSubscribe);
    }

    /**
     * Reads the linkageWhiteLight state of all ids in one getAbilityStatus call, using the map
     * from buildChannelLinkageMap. Channels missing from the response, a null response or a null
     * channel array produce no message, so the view keeps its old state for them.
     */
    @Override
    public void setRingIds(final List<Integer> ids) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(linkageWhiteLightGetHandler) {
            @Override
            public void doTask() throws BusinessException {
                AbilityStatusInfo abilityStatusInfo = AppManager2.getDeviceProvider().getAbilityStatus(device.getIp(), null,
                        buildChannelLinkageMap(ids, "linkageWhiteLight"), 15000);
                Handler hander = getHander();
                if(hander != null && abilityStatusInfo != null){
                    if(abilityStatusInfo.getChannelArray()!=null){
                        for (Integer i : ids) {
                            if(abilityStatusInfo.getChannelArray().get(i)!=null){
                                // Comparing from the literal side makes a missing value count as
                                // off; "ON" or "on" gives true, anything else false.
                                boolean silent = "on".equalsIgnoreCase(
                                        abilityStatusInfo.getChannelArray().get(i).get("linkageWhiteLight"));
                                hander.obtainMessage(1, i, i, silent).sendToTarget();

                            }
                        }
                    }
                }
            }
        };
        rxThread.createThread(onSubscribe);
    }

    /**
     * Reads the "bright" gear of channel index from device.getIp() with a 15-second timeout;
     * brightnessGetHandler then caches the first value.
     */
    @Override
    public void setRingIndex(final int index) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(brightnessGetHandler) {
            @Override
            public void doTask() throws BusinessException {
                List<String> cmdList = new ArrayList<>();
                cmdList.add("bright");
                List<GearInfo> list = AppManager2.getDeviceProvider().listGearsByChannel(device.getIp(),
                        String.valueOf(index), cmdList, 15000);
                Handler hander = getHander();
                if(hander != null){
                    hander.obtainMessage(1, index, index, list).sendToTarget();
                }

            }
        };
        rxThread.createThread(onSubscribe);
    }

    @Override
    public int getRingType() {
        return gearValue;
    }

    /**
     * The gearValue parameter shadows the field, hence the qualified write. The field changes only
     * when setGearValue returns true, so after a failure getRingType still returns the previous
     * gear.
     */
    @Override
    public void setRingMode(final int index, final String ip, final int gearValue) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(brightnessSetHandler) {
            @Override
            public void doTask() throws BusinessException {
                boolean b = AppManager2.getDeviceProvider().setAlarmLanguage(ip, String.valueOf(index), "bright"
                        , gearValue, 15000);
                if(b){
                    DeviceSettingsPresenter.this.gearValue = gearValue;
                }
                Handler hander = getHander();
                if(hander != null){
                    hander.obtainMessage(1, index, index, b).sendToTarget();
                }
            }
        };
        rxThread.createThread(onSubscribe);
    }

    @Override
    public void saveRingConfig(RingstoneConfig config) {
        this.ringtoneConfig = config;
    }

    @Override
    public Device getDevice() {
        return device;
    }

    @Override
    public RingstoneConfig getConfig() {
        return ringtoneConfig;
    }

    /**
     * Chooses the time-section source. An NVR device with index 3 queries the channel section for
     * "3". Any other device queries the device section, with an empty channel id unless the cloud
     * device has "MultiFlag". With "MultiFlag", index 3 becomes "3" and -1 becomes "0".
     */
    @Override
    public void setRingUrl(final String ip, final int index) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(timeSectionHandler) {
            @Override
            public void doTask() throws BusinessException {
                List<String> cmdList = new ArrayList<String>();
                cmdList.add(DeviceConstantHelper.WHITE_LIGHT_PLAN_TYPE);
                TimeSectionWithoutChannelIdInfo list;
                if (device.getCloudDevice().isNVRDevice() && index != -1) {
                    list = AppManager2.getDeviceProvider().getTimeSectionByChannels(ip, String
                            .valueOf(index), cmdList, 60000);

                } else {
                    String channelId = "";
                    if (device.getCloudDevice().hasAbility("MultiFlag")) {
                        channelId = String.valueOf(index);
                        if (index == -1) {
                            channelId = "0";
                        }
                    }
                    list = AppManager2
                            .getDeviceProvider().getTimeSectionByChannels(ip, channelId, cmdList, 60000);
                }
                Handler hander = getHander();
                if (hander != null) {
                    // Unlike the other requests, this message carries no arg1 index;
                    // timeSectionHandler does not need one.
                    hander.obtainMessage(1, list).sendToTarget();
                }
            }
        };
        rxThread.createThread(onSubscribe);
    }

    /**
     * Returns the selected ring's file name with ".aac" removed, or "" when the list is null or
     * ringIndex is out of range. For example, names ["a.aac", "b.aac"] give "b" for index 1 and ""
     * for index 2 or -1.
     */
    @Override
    public String getRingName(RingstoneConfig config) {
        List<RingstoneConfig.RingBean> list = config.getList();
        int ringIndex = config.getRingIndex();
        String name  = "";
        if(list!=null && list.size() > ringIndex && ringIndex >= 0){
            name = list.get(ringIndex).getName();
            name = name.replace(".aac","");
        }
        return name;
    }

    /**
     * Loads the ringtone list by the cloud device SN. It returns without any request when device
     * or its cloud device is missing. The channel is "" except for an NVR device with channelNum
     * not -1, so NVR channel 3 sends "3".
     */
    @Override
    public void resetRing() {
        if(device == null || device.getCloudDevice() == null) {
            return;
        }
        final DeviceEntity cloudDevice = device.getCloudDevice();
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(ringtoneHandler) {
            @Override
            public void doTask() throws BusinessException {
                String channel = "";
                if (cloudDevice != null && cloudDevice.isNVRDevice()) {
                    if(channelNum != -1){
                        channel = channelNum+"";
                    }
                }
                RingstoneConfig config = DeviceCommands.getDeviceRingtonList(device.getCloudDevice().getSN(),
                        channel, Device.RelateType.device.name());
                Handler hander = getHander();
                if(hander != null){
                    hander.obtainMessage(1,config).sendToTarget();
                }
            }
        };
        rxThread.createThread(onSubscribe);
    }

    /**
     * Shows a blocking progress dialog before starting the task. Message 1 is posted only if
     * setAlarmLinkage returns without throwing, and it carries the requested value. For -1 the
     * channel id sent is "".
     */
    @Override
    public void setSilent(final boolean silent) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(alarmSwitchHandler) {
            @Override
            public void doTask() throws BusinessException {
                AppManager2.getInstance().setEnableState(device.getIp(), channelNum == -1 ? "" : String.valueOf(channelNum),
                        "linkDevAlarm",silent, 15000);
                Handler hander = getHander();
                if(hander != null){
                    hander.obtainMessage(1, silent).sendToTarget();
                }
            }
        };
        rxThread.createThread(onSubscribe);
    }

    /**
     * Writes the "rblf" gear through DeviceCommands by the cloud device SN, with channel -1 sent
     * as "0". It does nothing when device or its cloud device is missing. On true the view is told
     * the value that was sent, not one read back. The handler is built on the main looper and
     * posted to directly, without the getHander() null check used elsewhere.
     */
    public void saveSettingValue(final int gearValue) {
        if(device == null || device.getCloudDevice() == null){
            return;
        }
        mView.get().showProgressDialog();
        final int requestId = channelNum == -1 ? 0 : channelNum;
        LCBusinessHandler businessHandler = new LCBusinessHandler( mView.get().getContextInfo(), Looper.getMainLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if(msg.what == 1){
                    boolean result  = (boolean) msg.obj;
                    if(result){
                        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_success);
                        mView.get().setItemState(true, gearValue);
                    }else{
                        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed);
                    }
                }else{
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException)
                            msg.obj, mView.get().getContextInfo(), new int[0]), 0
                    );
                }
            }
        };
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                boolean b = DeviceCommands.setGearConfig(device.getCloudDevice().getSN(),String.valueOf(requestId),"rblf",String.valueOf(gearValue));
                businessHandler.obtainMessage(1,b).sendToTarget();
            }
        };
        rxThread.createThread(onSubscribe);
    }

    /**
     * Reads the "rblf" gear for the same channel rule as saveSettingValue and does nothing when
     * the device is missing. The first GearInfo's real value is shown as enabled; an empty list or
     * an error shows the item disabled with 0.
     */
    public void queryGearValue(){
        if(device != null && device.getCloudDevice()!= null){
            final int id = channelNum == -1 ? 0: channelNum;
            LCBusinessHandler businessHandler = new LCBusinessHandler(mView.get().getContextInfo(), Looper.getMainLooper()) {
                @Override
                public void handleBusiness(Message msg) {
                    if(msg.what == 1){
                        List<GearInfo> list  = (List<GearInfo>) msg.obj;
                        if(list.size() > 0){
                            int realValue = list.get(0).getRealValue();
                            mView.get().setItemState(true, realValue);
                        }else{
                            mView.get().setItemState(false, 0);
                        }

                    }else{
                        mView.get().setItemState(false, 0);
                    }
                }
            };
            BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(businessHandler) {
                @Override
                public void doTask() throws BusinessException {
                    List<String> cmds = new ArrayList<String>();
                    cmds.add("rblf");
                    List<GearInfo> list = DeviceCommands.getGearConfig(device.getCloudDevice().getSN(),
                            String.valueOf(id), cmds);
                    businessHandler.obtainMessage(1, list).sendToTarget();
                }
            };
            rxThread.createThread(onSubscribe);
        }
    }

    /**
     * Reads the linkDevAlarm linkage with a 15-second timeout. For channel -1 it asks for "0",
     * whereas setSilent writes with "".
     */
    @Override
    public void loadRings() {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(alarmStatusHandler) {
            @Override
            public void doTask() throws BusinessException {
                boolean silent = AppManager2.getInstance().getEnableState(device.getIp(),
                        channelNum == -1 ? String.valueOf(0) :String.valueOf(channelNum),
                        "linkDevAlarm",
                         15000);
                Handler hander = getHander();
                if(hander!= null){
                    hander.obtainMessage(1, silent).sendToTarget();
                }
            }
        };
        rxThread.createThread(onSubscribe);
    }

    /**
     * Writes linkageWhiteLight "on" or "off" for the single channel index, using a channel array
     * that holds only that entry. A progress dialog is shown first; linkageSirenSetHandler hides
     * it.
     */
    @Override
    public void setRingEnabled(final int index, final boolean checked) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(linkageSirenSetHandler) {
            @Override
            public void doTask() throws BusinessException {
                AbilityStatusInfo abilityStatusInfo = new AbilityStatusInfo();
                HashMap<String, String> configMap = new HashMap<>();
                configMap.put("linkageWhiteLight", checked ? "on" : "off");
                SparseArray<HashMap<String, String>> channelInfo = new SparseArray<>();
                channelInfo.put(index, configMap);
                abilityStatusInfo.setChannelArray(channelInfo);
                AppManager2.getDeviceProvider().setAbilityStatus(device.getIp(), String.valueOf(index),
                        abilityStatusInfo, 15000);
                Handler hander = getHander();
                if(hander!= null){
                    hander.obtainMessage(1, index, index, checked).sendToTarget();
                }
            }
        };
        rxThread.createThread(onSubscribe);
    }

    /**
     * Reads the key's on/off state from an ability status. A chnId of -1 uses the device map. Any
     * other chnId uses that channel's entry, falling back to the device map only when the channel
     * array itself is null. For example, a channel array without channel 2 gives false for chnId 2
     * even if the device map says "on". A null info returns false.
     */
    public static boolean isSwitchOn(String key, int chnId, AbilityStatusInfo info){

        boolean checked = false;
        if(info == null){
            return false;
        }
        if(chnId == -1){
            if(info.getDeviceMap() != null) {
                checked = "on".equalsIgnoreCase(info.getDeviceMap().get(key));
            }
        }else{
            if(info.getChannelArray() != null){
                HashMap<String, String> configMap = info.getChannelArray().get(chnId);
                if(configMap != null){
                    checked = "on".equalsIgnoreCase(configMap.get(key));
                }
            }else{
                if(info.getDeviceMap() != null){
                    checked = "on".equalsIgnoreCase(info.getDeviceMap().get(key));
                }
            }
        }

        return checked;
    }

    /**
     * Updates the switch optimistically: it is set to vibrate with a busy flag before the request.
     * On a true result the busy flag is cleared. On a false result or an error, a toast is shown
     * and the switch reverts to !vibrate. The handler binds to the calling thread's looper, so the
     * callback returns to that thread.
     */
    @Override
    public void setVibrate(final boolean vibrate) {
        mView.get().setDayFlags(true, true, vibrate);
        LCBusinessHandler businessHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                if(msg.what == 1){
                    boolean result  = (boolean) msg.obj;
                    if(result){
                        mView.get().setDayFlags(true,false,vibrate);
                    }else{
                        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                        mView.get().setDayFlags(true, false,!vibrate);
                    }
                }else{
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj,
                            mView.get().getContextInfo(), new int[0]), 0);
                    mView.get().setDayFlags(true, false,!vibrate);
                }
            }
        };
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                // The same linkageSiren value is sent both in the device map and in the channel
                // array, keyed by channelNum with -1 mapped to 0. The device is addressed by SN
                // with a 30-second timeout.
                int requestId = channelNum == -1 ? 0 : channelNum;
                AbilityStatusInfo abilityStatusInfo = new AbilityStatusInfo();
                HashMap<String, String> deviceMap = new HashMap<String, String>();
                deviceMap.put("linkageSiren", vibrate ? "on" : "off");
                abilityStatusInfo.setDeviceMap(deviceMap);
                SparseArray<HashMap<String, String>> map = new SparseArray<>();
                HashMap<String, String> channelMap = new HashMap<String, String>();
                channelMap.put("linkageSiren", vibrate ? "on" : "off");
                map.put(requestId, channelMap);
                abilityStatusInfo.setChannelArray(map);
                boolean result = AppManager2.getDeviceProvider().setAbilityStatus(device.getCloudDevice().getSN()
                        , String.valueOf(requestId), abilityStatusInfo, 30000);
                businessHandler.obtainMessage(1, result).sendToTarget();
            }
        };
        rxThread.createThread(onSubscribe);
    }

    /**
     * Reports channelAbilitySupported, which only dispatchIntentData sets.
     */
    @Override
    public boolean isRingEnabled() {
        return channelAbilitySupported;
    }

    /**
     * Passes the device's channel list and a predicate matching Channel.getNum() against index to
     * CollectionsKt.firstOrNull, and returns its result as is.
     */
    @Override
    public Channel getChannel(int index) {
        return kotlin.collections.CollectionsKt.firstOrNull(device.getChannelList(), new Function1<Channel, Boolean>() {

            @Override
            public Boolean invoke(Channel channel) {
                return channel.getNum() == index;
            }


        });
    }

    /**
     * Fetches the white-light mode of channel index with a 60-second timeout. requestChannel is
     * set first for the error branch of modeGetHandler.
     */
    @Override
    public void setRingVolume(final int index) {
        requestChannel = index;
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(modeGetHandler) {
            @Override
            public void doTask() throws BusinessException {
                List<String> cmdList=new ArrayList<>();
                cmdList.add(DeviceConstantHelper.WHITE_LIGHT_PLAN_TYPE);

                List<String> idList=new ArrayList<>();
                idList.add(String.valueOf(index));

                List<WhiteLightModeElementBean> list = AppManager2.getDeviceProvider().listWhiteLightModes(device.getIp(),idList.get(0),
                        cmdList, 60000);
                Handler hander = getHander();
                if(hander != null){
                    hander.obtainMessage(1,index,index, list).sendToTarget();
                }
            }
        };
        rxThread.createThread(onSubscribe);
    }

    /**
     * Reads the linkageSiren state by SN for channelNum, with -1 mapped to 0. A failed read
     * reports isSuccess false with the switch off. A successful read with a null info also yields
     * off, through isSwitchOn. The view is checked before use, so a released view is skipped.
     */
    @Override
    public void playRing() {
        String key = "linkageSiren";
        int tempChannelNum = channelNum == -1 ? 0 : channelNum;
        LCBusinessHandler businessHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                boolean isSuccess = false;
                boolean checked = false;

                if (msg.what == 1) {
                    isSuccess = true;
                    AbilityStatusInfo info = (AbilityStatusInfo) msg.obj;
                    checked = isSwitchOn(key, tempChannelNum, info);
                }
                if (mView != null && mView.get() != null) {
                    mView.get().setDayFlags(isSuccess, false, checked);
                }
            }
        };

        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                List<String> abilityCategory = new ArrayList<>();
                abilityCategory.add(key);
                HashMap<String, List<String>> requestMap = new HashMap<>();
                // The channel key is the same tempChannelNum later given to isSwitchOn, so request
                // and lookup agree; with -1 mapped to 0, isSwitchOn never takes its device-map
                // branch here.
                requestMap.put(String.valueOf(tempChannelNum), abilityCategory);
                AbilityStatusInfo info = AppManager2.getDeviceProvider().getAbilityStatus(device.getCloudDevice().getSN(), abilityCategory, requestMap, 15000);
                businessHandler.obtainMessage(1, info).sendToTarget();
            }
        };
        rxThread.createThread(onSubscribe);
    }

    /**
     * Reads whether a ring is playing and shows the returned string. An empty or null result
     * counts as not playing. It does nothing when the device or its cloud device is missing.
     */
    @Override
    public void stopRing() {
        if (device != null && device.getCloudDevice() != null) {
            LCBusinessHandler businessHandler = new LCBusinessHandler(Looper.getMainLooper()) {
                @Override
                public void handleBusiness(Message msg) {
                    mView.get().hideProgressDialog();
                    if (msg.what == 1) {
                        String isPlayIng = (String) msg.obj;
                        if (TextUtils.isEmpty(isPlayIng)) {
                            mView.get().showStatus(false, "");
                        } else {
                            mView.get().showStatus(true, isPlayIng);
                        }
                    } else {
                        mView.get().showStatus(false, "");

                    }
                }
            };
            BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(businessHandler) {
                @Override
                public void doTask() throws BusinessException {
                    String resultString;
                    // Devices supported by supportPaasDevice use getRingPlayTimes, with -1 sent as
                    // "0". Other devices use getRingStatus, with the channel id only for an NVR
                    // device with a real channel and "" otherwise.
                    if (DeviceEntityExtensionKt.supportPaasDevice(device)) {
                        int requestId = channelNum == -1 ? 0 : channelNum;
                        resultString = DeviceCommands.getRingPlayTimes(device.getCloudDevice().getSN(), String.valueOf(requestId), Device.RelateType.device.name());
                    } else {
                        resultString = device.getCloudDevice().isNVRDevice() && channelNum != -1 ? DeviceConfigApi.getRingStatus(device.getCloudDevice().getSN(), String.valueOf(channelNum)) : DeviceConfigApi.getRingStatus(device.getCloudDevice().getSN(), "");
                    }

                    businessHandler.obtainMessage(1, resultString).sendToTarget();
                }
            };
            rxThread.createThreadWithThreadPool(onSubscribe);
        }
    }

    /**
     * Restores only device and channelNum, with channelNum defaulting to -1 when the key is
     * absent. A null bundle leaves all state unchanged; channelAbilitySupported and channel are
     * not recomputed.
     */
    @Override
    public void dispatchBundleData(Bundle bundle) {
        if(bundle != null){
            Device device = (Device) bundle.getSerializable("device");
            this.device = device;
            channelNum =  bundle.getInt("channelNum", -1);
        }
    }

    /**
     * The order matters here. device must be assigned before isDualEyeChannelSupported, which
     * reads it through getDevice(). channelNum must be assigned before the channel lookup, whose
     * predicate reads the field.
     */
    @Override
    public void dispatchIntentData(Intent intent) {
        if(intent != null){
            Device device = (Device) intent.getSerializableExtra("device");
            this.device = device;
            channelNum = intent.getIntExtra("channelNum", -1);
            channelAbilitySupported = isDualEyeChannelSupported();
            channel =  kotlin.collections.CollectionsKt.firstOrNull(device.getChannelList(), new Function1<Channel, Boolean>() {
                @Override
                public Boolean invoke(Channel channel) {
                    return channel.getNum() == channelNum;
                }
            });
        }
    }

    /**
     * Delegates to isDualEyeAndSupportChannelAbility with the "ChnWhiteLight" ability for the
     * current device.
     */
    public boolean isDualEyeChannelSupported(){
        return DeviceExtensionKt.isDualEyeAndSupportChannelAbility(getDevice(), "ChnWhiteLight");
    }

    /**
     * Maps each channel id, as a string, to a one-item list holding key. For example, ids [1, 3]
     * give {"1": [key], "3": [key]}. All entries share the same list instance, duplicate ids
     * collapse into one entry, and an empty input gives an empty map.
     */
    private Map<String, List<String>> buildChannelLinkageMap(List<Integer> channelIds, String key) {

        Map<String, List<String>> linkageMap = new HashMap<>();
        List<String> keys = new ArrayList<>();
        keys.add(key);
        for (Integer id : channelIds) {
            linkageMap.put(String.valueOf(id), keys);
        }
        return linkageMap;
    }
}
