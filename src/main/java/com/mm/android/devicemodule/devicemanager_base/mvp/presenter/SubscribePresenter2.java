/*
 * Drives an alarm-subscription screen: it reads the device, channel and saved subscription from
 * the launching intent, loads them into the shared AlarmSubscribeManager singleton, and shows the
 * message and push switches, title and alarm list on the view. initData builds a fixed list of
 * alarm items and unbindDevice merges the manager's subscribe list into it before showing it.
 * Loading face-database info and saving the subscription both run on the shared RxThread, and
 * their results come back through a handler bound to the calling thread's looper. syncDeviceInfo
 * stops that thread and releases the manager, so it must come last.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.entity.SubscribeBean;
import com.mm.android.mobilecommon.entity.SubscribeFullBean;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mm.db.FaceDBCloudInfo;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.ArrayList;
import java.util.List;

import alarm.AlarmSubscribeItem;
import session.AppManager2;
import app.contract.DeviceInfoView3;
import app.contract.DeviceInfoPresenter3;
import com.ralrevel.add_device.StringResourceIds;
import logging.AppLogger;
import alarm.AlarmSubscribeManager;
import com.fendarel.RouterProviders;

public class SubscribePresenter2<T extends DeviceInfoView3> extends BasePresenter<T> implements DeviceInfoPresenter3 {

    /**
     * One worker shared by loadDeviceInfo, saveDeviceInfo and saveSubscribeOnly; syncDeviceInfo
     * uninits it.
     */
    private RxThread thread;
    private DeviceEntity device;
    /**
     * -1 means no channel was given, which makes the manager work at device level; a device with
     * exactly one channel in total is forced to channel 0.
     */
    private int channelNum;
    private int alarmInputs;
    /**
     * Display list of alarm rows, filled by initData and emptied only by resetDeviceInfo.
     */
    private List<AlarmSubscribeItem> items;
    private Context context;

    public SubscribePresenter2(T mView, Context context) {
        super(mView);
        this.context = context;
        // Runs before any intent data is dispatched, so the singleton is ready for the setters
        // called in dispatchIntentData.
        AlarmSubscribeManager.getInstance().init();
        thread = new RxThread();
        items = new ArrayList<>();
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            alarmInputs = intent.getIntExtra("alarmInputs", 0);
            device = (DeviceEntity) intent.getSerializableExtra("deviceEntity");
            channelNum = intent.getIntExtra("channelNum", -1);
            SubscribeFullBean bean = (SubscribeFullBean) intent.getSerializableExtra("fullBean");
            // Example: a single-channel device opened with channelNum -1 ends up with channelNum
            // 0, so the next line marks it as channel level.
            channelNum = device.getChannelAllCount() == 1 ? 0:channelNum;
            AlarmSubscribeManager.getInstance().setChannelInfo(channelNum == -1 ? false:true,channelNum);
            AlarmSubscribeManager.getInstance().setDevice(device);
            AlarmSubscribeManager.getInstance().setFullBean(bean);
            // A first invocation gets the manager's default events; otherwise the events stored in
            // the bean are restored.
            if (bean.getFirstInvoke() == 1){
                AlarmSubscribeManager.getInstance().initDefaultEvents();
            }else {
                AlarmSubscribeManager.getInstance().setEvents(bean.getEvents());
            }
            // The subscribe list is built only after the device, channel, bean and events are set,
            // because it is derived from them.
            AlarmSubscribeManager.getInstance().initSubscribeList();
            if (intent.hasExtra("faceDBInfos"))
                AlarmSubscribeManager.getInstance().setFaceDBInfo((FaceDBCloudInfo) intent.getSerializableExtra("faceDBInfos"),context);
            // An NVR at channel level shows and registers the channel's push and message switches
            // under the channel number; every other case uses the device switches with an empty
            // channel string.
            if (device.isNVRDevice() && !AlarmSubscribeManager.getInstance().isDeviceLevel()){
                mView.get().selectPushOption(!"on".equalsIgnoreCase(bean.getChannelMsgPushSwitch()) ? false : true);
                RouterProviders.getPlayProvider().updateChannelConfig(device.getSN(),String.valueOf(channelNum),bean.getChannelMessageSwitch(),bean.getChannelMsgPushSwitch());
            }else {
                mView.get().selectPushOption(!"on".equalsIgnoreCase(bean.getDeviceMsgPushSwitch()) ? false : true);
                RouterProviders.getPlayProvider().updateChannelConfig(device.getSN(),"",bean.getDeviceMessageSwitch(),bean.getDeviceMsgPushSwitch());
            }
            // At device level the title is always the device name; at channel level it depends on
            // the channel count below.
            if (AlarmSubscribeManager.getInstance().isDeviceLevel()){
                mView.get().onChannelSwitchState(!"on".equalsIgnoreCase(bean.getDeviceMessageSwitch()) ? false : true,false);
                mView.get().updateChannelName(context.getString(StringResourceIds.subscribe_device));
                mView.get().setDeviceName(device.getDeviceName());
            }else {
                if (device != null && device.isNVRDevice() && channelNum != -1){
                    // When device messages are off, the channel switch is shown off and true is
                    // passed as the second argument, whatever the channel setting is.
                    if ("off".equalsIgnoreCase(bean.getDeviceMessageSwitch())){
                        mView.get().onChannelSwitchState(false,true);
                    }else {
                        mView.get().onChannelSwitchState(!"on".equalsIgnoreCase(bean.getChannelMessageSwitch()) ? false : true,false);
                    }
                } else {
                    mView.get().onChannelSwitchState(!"on".equalsIgnoreCase(bean.getDeviceMessageSwitch()) ? false : true,false);
                }
                // With more than one channel the title is the channel name from the local
                // database; if no row is found the title is left unchanged.
                if (device.getChannelCount() == 1){
                    mView.get().updateChannelName(context.getString(StringResourceIds.subscribe_device));
                    mView.get().setDeviceName(device.getDeviceName());
                }else {
                    ChannelEntity channelEntity = ChannelDao.getInstance(context,AppManager2.getAccountProvider().getUsername(3)).getChannelBySNAndNum(device.getSN(),channelNum);
                    if (channelEntity != null){
                        mView.get().updateChannelName(context.getString(StringResourceIds.remote_chn_num));
                        mView.get().setDeviceName(channelEntity.getName());
                    }
                }
            }
            // Devices flagged with getNewAddESF() == 1 get the loaded configuration saved at once,
            // without any feedback on the view.
            if (device.getNewAddESF() == 1){
                saveSubscribeOnly();
            }
        }
    }

    /**
     * 保存当前订阅配置，结果只记录日志
     */
    private void saveSubscribeOnly(){
        LCBusinessHandler profileManagerHandler = new LCBusinessHandler(context, Looper.myLooper()) {
            @Override
            public void handleBusiness(Message message) {
                AppLogger logger = AppLogger.INSTANCE;
                logger.log("479207","saveSubscribeOnlyForEs return");
                // Only what == 1 carries a Boolean result; any other message is logged as a
                // failure.
                if (message.what == 1) {
                    logger.log("479207","saveSubscribeOnlyForEs sucess");
                    Boolean result = (Boolean) message.obj;
                    if (!result) {
                        logger.log("479207","saveSubscribeOnlyForEs fail");
                    }
                } else {
                    logger.log("479207","saveSubscribeOnlyForEs fail");
                }
            }
        };
        thread.createThread(AlarmSubscribeManager.getInstance().createSaveTask(profileManagerHandler,null));
    }

    @Override
    public DeviceEntity getDevice() {
        return device;
    }

    /**
     * Returns the alarmInputs count read from the intent, which defaults to 0.
     */
    @Override
    public int getDeviceStatus() {
        return alarmInputs;
    }

    /**
     * The order of the adds is the order the rows are displayed. The list is appended to, so this
     * must run on an empty list, as resetDeviceInfo ensures.
     */
    @Override
    public void initData() {
        items.add(new AlarmSubscribeItem(0, AlarmSubscribeManager.getInstance().getAlarmName(context,0)));
        items.add(new AlarmSubscribeItem(1, AlarmSubscribeManager.getInstance().getAlarmName(context,1)));
        items.add(new AlarmSubscribeItem(2, AlarmSubscribeManager.getInstance().getAlarmName(context,2)));
        items.add(new AlarmSubscribeItem(3, AlarmSubscribeManager.getInstance().getAlarmName(context,3)));
        items.add(new AlarmSubscribeItem(4, AlarmSubscribeManager.getInstance().getAlarmName(context,4)));
        items.add(new AlarmSubscribeItem(5, AlarmSubscribeManager.getInstance().getAlarmName(context,5)));
        items.add(new AlarmSubscribeItem(34, AlarmSubscribeManager.getInstance().getAlarmName(context,34)));
        items.add(new AlarmSubscribeItem(46, AlarmSubscribeManager.getInstance().getAlarmName(context,46)));
        items.add(new AlarmSubscribeItem(66, AlarmSubscribeManager.getInstance().getAlarmName(context,66)));
        items.add(new AlarmSubscribeItem(6, AlarmSubscribeManager.getInstance().getAlarmName(context,6)));
        items.add(new AlarmSubscribeItem(20,  AlarmSubscribeManager.getInstance().getAlarmName(context,20)));
        items.add(new AlarmSubscribeItem(8, AlarmSubscribeManager.getInstance().getAlarmName(context,8)));
        // Merges the subscription state into the fresh rows and pushes them to the view.
        unbindDevice();
    }

    /**
     * For each row, every subscribe bean with the same alarm id copies its name and subscriber
     * numbers onto the row. Rows without a matching bean keep their initial state.
     */
    @Override
    public void unbindDevice(){
        for (AlarmSubscribeItem item : items){
            for(SubscribeBean sb : AlarmSubscribeManager.getInstance().getSubscribeList()){
                if (item.getAlarmId() == sb.getAlarmId()){
                    item.setName(AlarmSubscribeManager.getInstance().getAlarmName(context,item.getAlarmId()));
                    item.setNums(sb.getNums());
                    // Selection is only ever set to true, and only when the device is bound and
                    // the current account id is among the bean's numbers.
                    if (isDeviceBound() && sb.getNums().contains(AlarmSubscribeManager.getInstance().getAccountId())){
                        item.setSelected(true);
                    }
                }
            }
        }
        mView.get().showAlarmItems(items,AlarmSubscribeManager.getInstance().isBound());
    }

    @Override
    public boolean isDeviceBound() {
        return AlarmSubscribeManager.getInstance().isBound();
    }

    /**
     * Changes only the manager's state; the row object itself is not updated here.
     */
    public void setSubscribed(AlarmSubscribeItem item, boolean isSubscrib) {
        AlarmSubscribeManager.getInstance().setSubscribed(item.getAlarmId(),isSubscrib);
    }

    @Override
    public void resetDeviceInfo() {
        // The manager is reset before the rows are rebuilt, so initData merges against the reset
        // subscribe list.
        AlarmSubscribeManager.getInstance().reset();
        items.clear();
        initData();
    }

    @Override
    public void loadDeviceInfo() {
        // Without a device there are no credentials to query with, so nothing is shown or started.
        if (device == null){
            return;
        }
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        final LCBusinessHandler subscribeManagerHandler = new LCBusinessHandler(context, Looper.myLooper()) {
            @Override
            public void handleBusiness(Message message) {
                // The dialog is hidden for every message; only a FaceDBCloudInfo result updates
                // the manager and notifies the view.
                mView.get().hideProgressDialog();
                Object  result = message.obj;
                if (result instanceof FaceDBCloudInfo){
                    FaceDBCloudInfo faceDBCloudInfo = (FaceDBCloudInfo) result;
                    AlarmSubscribeManager.getInstance().setFaceDBInfo(faceDBCloudInfo,context);
                    mView.get().refreshView();
                }
            }
        };
        BaseRxOnSubscribe r= new BaseRxOnSubscribe(subscribeManagerHandler) {
            @Override
            public void doTask() throws BusinessException {
                // Runs on the worker thread, using the device's serial, user name and real
                // password together with the manager's account id.
                String deviceSN = device.getSN();
                String metaId = device.getUserName();
                String pwd = device.getRealPwd();
                String accountId = String.valueOf(AlarmSubscribeManager.getInstance().getAccountId());
                FaceDBCloudInfo obj = AppManager2.getDeviceApi().getFaceDbCloud(accountId, deviceSN, metaId, pwd, 15000);
                subscribeManagerHandler.obtainMessage(1, obj).sendToTarget();
            }
        };
        thread.createThread(r);
    }

    @Override
    public void saveDeviceInfo() {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        final LCBusinessHandler subscribeManagerHandler = new LCBusinessHandler(context, Looper.myLooper()) {
            @Override
            public void handleBusiness(Message message) {
                mView.get().hideProgressDialog();
                // Success requires both what == 1 and a true Boolean; every other outcome shows
                // the same push-failed toast.
                if (message.what == 1) {
                    Boolean result = (Boolean) message.obj;
                    if (result) {
                        mView.get().onPushTimeRefreshed();
                    } else {
                        mView.get().showToastInfo(StringResourceIds.push_push_failed, 0);
                    }
                } else {
                    mView.get().showToastInfo(StringResourceIds.push_push_failed, 0);
                }
            }
        };
        thread.createThread(AlarmSubscribeManager.getInstance().createSaveTask(subscribeManagerHandler,null));
    }

    @Override
    public void syncDeviceInfo() {
        // Stops the worker first so no pending task posts into a manager that has already been
        // released.
        if (null != thread){
            thread.uninit();
        }

        AlarmSubscribeManager.getInstance().release();
    }
}
