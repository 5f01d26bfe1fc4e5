/*
 * Drives a detail screen for one external input channel or one external output channel of an alarm
 * hub part. dispatchBundleData must run first: it loads the device, the part, the part kind and
 * the matching channel bean, and every later call reads them. Some setters only edit the cached
 * bean. The rest show a progress dialog, send one change to the hub off the main thread, and on a
 * success message update both the view and the bean. dismissDialog reloads the part and re-picks
 * the bean by channel, getArguments packs the edited state back into a Bundle, and onEventReceived
 * applies live alarm-state changes to the cached beans.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartModelImpl;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.ExternalOutputElement;
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.contract.DeviceInfoPresenter;
import app.contract.SensorView;
import session.AppManager2;
import com.ralrevel.add_device.StringResourceIds;

/**
 * T is the screen and M the part model, but the constructor always builds an ArcPartModelImpl.
 * partType decides which of externalSensor and externalOutput is live, and most methods
 * dereference the matching one without a null check.
 */
public class ExternalPartPresenterImpl<T extends SensorView, M extends ArcPartModel> extends BasePresenter<T> implements DeviceInfoPresenter {

    /**
     * Only the delete result in showNoData is logged under this tag.
     */
    private static final String logTag = "com.mm.android.devicemodule.devicemanager_base.mvp.presenter.b3";
    /**
     * Created in the constructor by an unchecked cast to M. It carries delete, siren linkage,
     * chime, record enable and part reload requests, and each one answers on the handler passed to
     * it.
     */
    private   M              model;
    /**
     * Supplies the part serial for every hub request. dismissDialog replaces it with a fresh copy,
     * and onEventReceived and getArguments write channel beans back into its lists.
     */
    private   ArcPartInfo                 partInfo;
    /**
     * Set only when partType is "input"; it holds every input-side edit until the next reload.
     */
    private   ExternalSensorBean          externalSensor;
    private   ExternalOutputElement       externalOutput;
    /**
     * Starts as "input", but dispatchBundleData overwrites it with the bundle's "type", which may
     * be null. In dispatchBundleData, hideDialog, hideEmptyState and getArguments, any value other
     * than "input" takes the output path. showNoData instead tests for "output", so there any
     * other value takes the sensor path.
     */
    private   String                      partType      = "input";
    private   DeviceEntity                device;
    /**
     * Replaced by the bundle's "areaList" or by showAreaRooms. loadAreaRooms only appends to it.
     */
    private   List<AreaRoomBean>          areaRooms     = new ArrayList<>();
    private   Context                     context;
    /**
     * -1 until showAreaRooms copies the sensor's first area number into it.
     */
    private   int                         selectedAreaNumber = -1;
    /**
     * Never read here except to be handed on again by getArguments.
     */
    private   AlarmPartEntity             alarmPart;

    /**
     * The view is passed to BasePresenter, which is expected to expose it as mView. The Context is
     * kept for error tips in the DHBaseHandler callbacks.
     */
    public ExternalPartPresenterImpl(T view, Context context) {
        super(view);
        this.context = context;
        model = (M) new ArcPartModelImpl();
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        // The base class runs first, even for a null bundle. A null bundle then leaves every field
        // at its default.
        super.dispatchBundleData(bundle);
        if (bundle == null) {
            return;
        }
        device = (DeviceEntity) bundle.getSerializable("device");
        alarmPart = (AlarmPartEntity) bundle.getSerializable("device_part");
        partInfo = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
        partType = bundle.getString("type");
        // A missing "areaList" keeps the current list, which starts empty, rather than setting the
        // field to null.
        if (bundle.getSerializable("areaList") != null) {
            areaRooms = (List<AreaRoomBean>) bundle.getSerializable("areaList");
        }
        // Only the bean for the current kind is read, so the other bean stays null.
        if ("input".equals(partType)) {
            externalSensor = (ExternalSensorBean) bundle.getSerializable("inputDevice");
        } else {
            externalOutput = (ExternalOutputElement) bundle.getSerializable("outputDevice");
        }
    }

    /**
     * Deletes the current channel's configuration from the hub, not only from the screen. It needs
     * device, partInfo and the matching bean. The channel is read before the request, so the
     * success path can report it to the view. On success an output gets enable 2 and
     * showSensorTimeout(channel), while a sensor gets disabled and showSensorPriority(channel).
     */
    @Override
    public void showNoData() {
        if (device == null) {
            return;
        }
        String partSn = partInfo.getSn();
        String devSn = device.getSN();
        int channel;
        if ( "output".equals(partType) ) {
            channel = externalOutput.getChannel();
        }else {
            channel = externalSensor.getChannel();
        }

        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        // The handler reports this copy of the channel to the view. Later changes to the bean do
        // not affect it.
        int a = channel;
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                // Loading is flagged and the dialog hidden on every outcome before the result is
                // examined.
                mView.get().setSensorLoading(true);
                mView.get().hideProgressDialog();
                // what 1 carries a Boolean result. Any other what carries a BusinessException,
                // which is turned into a localized tip.
                if (msg.what == 1) {
                    boolean result = (boolean)msg.obj;
                    LogUtil.d(logTag, "deleteArcPart result:" + msg.obj);

                    // A false result, or a device cleared while the request ran, shows the
                    // delete-failed toast and leaves the bean unchanged.
                    if(result && device != null){
                        if ( "output".equals(partType) ) {
                            externalOutput.setEnable(2);
                            mView.get().showSensorTimeout(a);
                        }else {
                            externalSensor.setExternalSensorEnable(false);
                            mView.get().showSensorPriority(a);
                        }
                    }else {
                        mView.get().showToastInfo(StringResourceIds.play_module_delete_failed);
                    }


                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context,
                            new int[]{}), Toast.LENGTH_SHORT);
                }
            }
        };

        if ( "output".equals(partType) ) {
            model.deleteExternalOutput(devSn, partSn, channel, handler);
        } else {
            model.deleteExternalSensor(devSn, partSn, channel, handler);
        }
    }

    /**
     * Fetches the hub's area and room list using the device serial, user name and password. No
     * progress dialog is shown. A message other than what 1 is ignored, so a failure leaves
     * areaRooms as it was.
     */
    public void loadAreaRooms(){
        if(device == null){
            return;
        }
        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler(mView.get().getContextInfo()) {
            @Override
            public void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    ArrayList<AreaRoomBean> roomList = (ArrayList<AreaRoomBean>) msg.obj;
                    if (roomList != null) {
                        // Only enabled rooms are added, and existing entries are kept. For
                        // example, if the list holds two rooms and the hub returns three with one
                        // disabled, the list ends with four, and each further call appends again.
                        for (AreaRoomBean itemArea : roomList) {
                            if (itemArea.isEnable()){
                                areaRooms.add(itemArea);
                            }
                        }
                    }
                }
            }
        };
        // doTask runs on the thread RxThread creates. Its result goes back through the handler as
        // a what 1 message, so the list is changed in handleBusiness.
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                String deviceSN = device.getSN();
                String devicename = device.getUserName();
                String devicePassword = device.getRealPwd();

                // The last argument, 15 * 1000 = 15000, is the same value that every hub call in
                // this presenter passes.
                ArrayList<AreaRoomBean> ndiResultEntity = AppManager2.getArcService().listAreaRooms(deviceSN, devicename, devicePassword, 15 * 1000);

                lcBusinessHandler.obtainMessage(1, ndiResultEntity).sendToTarget();
            }
        };
        RxThread rxThread = new RxThread();
        rxThread.createThread(task);
    }

    /**
     * Takes the caller's list as the new areaRooms. A sensor with no area numbers stops there.
     * Otherwise its first area number is remembered, and the rooms are fetched only when the given
     * list is empty, which also means roomList must not be null in that case. It needs
     * externalSensor, so it suits input channels only.
     */
    @Override
    public void showAreaRooms(List<AreaRoomBean> roomList){
        this.areaRooms = roomList;

        if(!externalSensor.getAreaNumber().isEmpty()){
            selectedAreaNumber = externalSensor.getAreaNumber().get(0);
            if ( areaRooms.isEmpty() ) {
                loadAreaRooms();
            }
        }

    }


    /**
     * Local only: the view shows the index and the sensor's state takes it, with no hub request.
     * The next getArguments or hub write carries it.
     */
    @Override
    public void showIndex(int index) {

        mView.get().showSensorIndex(index);
        externalSensor.setState(index);

    }

    /**
     * Mirrors showIndex for an output channel. The output's state is changed locally, and the view
     * is told through the same showSensorIndex call.
     */
    @Override
    public void showPosition(int index) {

        mView.get().showSensorIndex(index);
        externalOutput.setState(index);

    }

    /**
     * Replaces the output's area numbers with a single-element list, e.g. 4 becomes [4]. Nothing
     * is sent to the hub.
     */
    @Override
    public void showDuration(int value) {

        List<Integer> areaNumber = new ArrayList<>();
        areaNumber.add(value);

        externalOutput.setAreaNumber(areaNumber);

    }


    /**
     * Renames the sensor locally and in the view. No hub request is made.
     */
    @Override
    public void showWarning(String sensorMessage) {
        mView.get().showSensorSerial(sensorMessage);
        externalSensor.setName(sensorMessage);
    }

    /**
     * Stores the output type string on the output bean only.
     */
    @Override
    public void showWarningMessage(String message) {
        externalOutput.setOutputType(message);
    }

    /**
     * Sends the sensor input type to the hub. On success the termination is reset to "None", and
     * "Tamper" also sets the sensor type to "NO" in the bean and the view. That "NO" is not sent
     * by this request.
     */
    @Override
    public void showHint(String mode) {
        if ( device == null ) {
            return;
        }
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler(mView.get().getContextInfo()) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                // A what 1 message applies the change only when the boolean in msg.obj is true;
                // a false result shows the operation-failed toast. The same holds for every hub
                // setter in this presenter. The error branch expects a BusinessException in msg.obj.
                if ( msg.what == 1 && !(Boolean) msg.obj ) {
                    mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                } else if ( msg.what == 1 ) {
                    mView.get().showHint(mode);
                    externalSensor.setExternalSensorInputType(mode);
                    externalSensor.setTermination("None");
                    if ("Tamper".equals(mode)) {
                        externalSensor.setExternalSensorType("NO");
                        mView.get().showUserName("NO");
                    }
                    mView.get().updateExternalSensor(externalSensor);
                }
                else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mView.get().getContextInfo(),
                            new int[]{}), Toast.LENGTH_SHORT);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                // The channel and part serial are read when the task runs on the worker thread,
                // not when the method was called.
                boolean isSuccess = AppManager2.getArcService().setPtzSpeed(device.getSN(), partInfo.getSn(), externalSensor.getChannel(), mode, 15 * 1000);
                lcBusinessHandler.obtainMessage(1, isSuccess).sendToTarget();
            }
        };
        RxThread rxThread = new RxThread();
        rxThread.createThread(task);
    }

    /**
     * Stores the record channel list and the linked device id and channel id on the sensor bean.
     * It requires getDeviceLinkage() to be non-null and does not contact the hub.
     */
    @Override
    public void showIntegers(List<Integer> integers, String devID, int chnID) {

        externalSensor.setRecordChannels(integers);
        externalSensor.getDeviceLinkage().setDeviceId(devID);
        externalSensor.getDeviceLinkage().setChannelId(chnID);

    }

    @Override
    public void showRoomList() {

    }

    /**
     * Sends the sensor type string to the hub. On what 1 it updates the view and the bean and
     * pushes the whole bean back to the view.
     */
    @Override
    public void showUserName(String userName) {
        if ( device == null ) {
            return;
        }
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler(mView.get().getContextInfo()) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if ( msg.what == 1 && !(Boolean) msg.obj ) {
                    mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                } else if ( msg.what == 1 ) {
                    mView.get().showUserName(userName);
                    externalSensor.setExternalSensorType(userName);
                    mView.get().updateExternalSensor(externalSensor);
                }
                else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mView.get().getContextInfo(),
                            new int[]{}), Toast.LENGTH_SHORT);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                boolean isSuccess = AppManager2.getArcService().setVideoWatermark(device.getSN(), partInfo.getSn(), externalSensor.getChannel(), userName, 15 * 1000);
                lcBusinessHandler.obtainMessage(1, isSuccess).sendToTarget();
            }
        };
        RxThread rxThread = new RxThread();
        rxThread.createThread(task);
    }

    /**
     * Sends the defence area type to the hub. On success the full-day alarm flag is true exactly
     * when the value is "Fullday". TextUtils.equals compares with a null-safe check, so a null
     * value just sets the flag false.
     */
    @Override
    public void showAddress(String address) {
        if ( device == null ) {
            return;
        }
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler(mView.get().getContextInfo()) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if ( msg.what == 1 && !(Boolean) msg.obj ) {
                    mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                } else if ( msg.what == 1 ) {
                    mView.get().showAddress(address);
                    externalSensor.setDefenceAreaType(address);
                    externalSensor.setExternalSensorFullDayAlarm(TextUtils.equals(address, "Fullday"));
                    mView.get().updateExternalSensor(externalSensor);
                }
                else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mView.get().getContextInfo(),
                            new int[]{}), Toast.LENGTH_SHORT);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                boolean isSuccess = AppManager2.getArcService().setMotionSensitivity(device.getSN(), partInfo.getSn(), externalSensor.getChannel(), address, 15 * 1000);
                lcBusinessHandler.obtainMessage(1, isSuccess).sendToTarget();
            }
        };
        RxThread rxThread = new RxThread();
        rxThread.createThread(task);
    }

    /**
     * Sends the keyswitch control type. Unlike most setters, it does not call updateExternalSensor
     * afterwards, so only the count widget and the bean change.
     */
    @Override
    public void showCount(int count) {
        if ( device == null ) {
            return;
        }
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler(mView.get().getContextInfo()) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if ( msg.what == 1 && !(Boolean) msg.obj ) {
                    mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                } else if ( msg.what == 1 ) {
                    mView.get().showCount(count);
                    externalSensor.getKeyswitchInfo().setControlType(count);
                }
                else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mView.get().getContextInfo(),
                            new int[]{}), Toast.LENGTH_SHORT);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                boolean isSuccess = AppManager2.getArcService().setVideoQuality(device.getSN(), partInfo.getSn(), externalSensor.getChannel(), count, 15 * 1000);
                lcBusinessHandler.obtainMessage(1, isSuccess).sendToTarget();
            }
        };
        RxThread rxThread = new RxThread();
        rxThread.createThread(task);
    }

    /**
     * Sets the sensor's area numbers to a one-element list holding count. The change is local.
     */
    @Override
    public void showChannelCount(int count) {

        List<Integer> areaNumber = new ArrayList<>();
        areaNumber.add(count);
        externalSensor.setAreaNumber(areaNumber);

    }

    /**
     * Replaces the keyswitch control areas with the given list, keeping the caller's reference. It
     * requires getKeyswitchInfo() to be non-null.
     */
    @Override
    public void showIntegerList(ArrayList<Integer> values) {
        externalSensor.getKeyswitchInfo().setControlAreaNum(values);
    }

    /**
     * Sends the sensor alarm type, then on success stores it and refreshes the whole sensor in the
     * view.
     */
    @Override
    public void showSerial(String value) {
        if ( device == null ) {
            return;
        }
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler(mView.get().getContextInfo()) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if ( msg.what == 1 && !(Boolean) msg.obj ) {
                    mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                } else if ( msg.what == 1 ) {
                    mView.get().showSerial(value);
                    externalSensor.setAlarmType(value);
                    mView.get().updateExternalSensor(externalSensor);
                }
                else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mView.get().getContextInfo(),
                            new int[]{}), Toast.LENGTH_SHORT);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                boolean isSuccess = AppManager2.getArcService().setDeviceSchedule(device.getSN(), partInfo.getSn(), externalSensor.getChannel(), value, 15 * 1000);
                lcBusinessHandler.obtainMessage(1, isSuccess).sendToTarget();
            }
        };
        RxThread rxThread = new RxThread();
        rxThread.createThread(task);
    }

    /**
     * Stores the resistance strings on the sensor bean without contacting the hub.
     */
    @Override
    public void showStrings(ArrayList<String> strings) {

        externalSensor.setResistance(strings);

    }

    /**
     * Local only: pageId becomes the output mode and mode becomes the pulse duration, in that
     * order.
     */
    @Override
    public void showPageInfo(int pageId, int mode) {

        externalOutput.setMode(pageId);
        externalOutput.setPulseDuration(mode);

    }

    /**
     * One request sets both keyswitch controlMode and controlType. On success both are written to
     * the bean, the label and count widgets are updated, and the sensor is pushed to the view.
     */
    @Override
    public void showStatusText(String controlMode, int controlType) {
        if ( device == null ) {
            return;
        }
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler(mView.get().getContextInfo()) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if ( msg.what == 1 && !(Boolean) msg.obj ) {
                    mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                } else if ( msg.what == 1 ) {
                    mView.get().showSensorLabel(controlMode);
                    mView.get().showCount(controlType);
                    externalSensor.getKeyswitchInfo().setControlMode(controlMode);
                    externalSensor.getKeyswitchInfo().setControlType(controlType);
                    mView.get().updateExternalSensor(externalSensor);
                }
                else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mView.get().getContextInfo(),
                            new int[]{}), Toast.LENGTH_SHORT);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                boolean isSuccess = AppManager2.getArcService().setRingMode(device.getSN(), partInfo.getSn(), externalSensor.getChannel(), controlMode, controlType, 15 * 1000);
                lcBusinessHandler.obtainMessage(1, isSuccess).sendToTarget();
            }
        };
        RxThread rxThread = new RxThread();
        rxThread.createThread(task);
    }

    /**
     * Sends the sensor's times value. On success the level widget and the bean are updated, with
     * no full-sensor refresh.
     */
    @Override
    public void showLevel(int level) {
        if ( device == null ) {
            return;
        }
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler(mView.get().getContextInfo()) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if ( msg.what == 1 && !(Boolean) msg.obj ) {
                    mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                } else if ( msg.what == 1 ) {
                    mView.get().showLevel(level);
                    externalSensor.setExternalSensorTimes(level);
                }
                else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mView.get().getContextInfo(),
                            new int[]{}), Toast.LENGTH_SHORT);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                boolean isSuccess = AppManager2.getArcService().setPortMapping(device.getSN(), partInfo.getSn(), externalSensor.getChannel(), level, 15 * 1000);
                lcBusinessHandler.obtainMessage(1, isSuccess).sendToTarget();
            }
        };
        RxThread rxThread = new RxThread();
        rxThread.createThread(task);
    }

    /**
     * Sends the sensor period and, on success, stores it and updates the status widget.
     */
    @Override
    public void showStatus(int status) {
        if ( device == null ) {
            return;
        }
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler(mView.get().getContextInfo()) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if ( msg.what == 1 && !(Boolean) msg.obj ) {
                    mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                } else if ( msg.what == 1 ) {
                    mView.get().showStatus(status);
                    externalSensor.setExternalSensorPeriod(status);
                }
                else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mView.get().getContextInfo(),
                            new int[]{}), Toast.LENGTH_SHORT);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                boolean isSuccess = AppManager2.getArcService().setMessageRecordMode(device.getSN(), partInfo.getSn(), externalSensor.getChannel(), status, 15 * 1000);
                lcBusinessHandler.obtainMessage(1, isSuccess).sendToTarget();
            }
        };
        RxThread rxThread = new RxThread();
        rxThread.createThread(task);
    }

    /**
     * One setDelayTime call carries both values: level is the entry delay and time is the exit
     * delay. Both are stored only after the hub accepts them.
     */
    @Override
    public void showRange(int level, int time) {
        if ( device == null ) {
            return;
        }
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler(mView.get().getContextInfo()) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if ( msg.what == 1 && !(Boolean) msg.obj ) {
                    mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                } else if ( msg.what == 1 ) {
                    mView.get().showRange(level, time);
                    externalSensor.setEntryDelay(level);
                    externalSensor.setExitDelay(time);
                }
                else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mView.get().getContextInfo(),
                            new int[]{}), Toast.LENGTH_SHORT);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                boolean isSuccess = AppManager2.getArcService().setStorageQuota(device.getSN(), partInfo.getSn(), externalSensor.getChannel(), level, time, 15 * 1000);
                lcBusinessHandler.obtainMessage(1, isSuccess).sendToTarget();
            }
        };
        RxThread rxThread = new RxThread();
        rxThread.createThread(task);
    }

    /**
     * Sends the termination value. showHint also writes this field, resetting it to "None" after
     * an input type change.
     */
    @Override
    public void showPassword(String password) {
        if ( device == null ) {
            return;
        }
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler(mView.get().getContextInfo()) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if ( msg.what == 1 && !(Boolean) msg.obj ) {
                    mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                } else if ( msg.what == 1 ) {
                    mView.get().showPassword(password);
                    externalSensor.setTermination(password);
                    mView.get().updateExternalSensor(externalSensor);
                }
                else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mView.get().getContextInfo(),
                            new int[]{}), Toast.LENGTH_SHORT);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                boolean isSuccess = AppManager2.getArcService().setRecordStream(device.getSN(), partInfo.getSn(), externalSensor.getChannel(), password, 15 * 1000);
                lcBusinessHandler.obtainMessage(1, isSuccess).sendToTarget();
            }
        };
        RxThread rxThread = new RxThread();
        rxThread.createThread(task);
    }

    /**
     * Fills the header from cached state and needs partInfo. The displayed name comes from the
     * bean matching partType. The device caps JSON is parsed into DeviceCaps, with null passed
     * when there is no device, and the part's own caps are shown.
     */
    @Override
    public void hideDialog() {
        if ( partInfo == null ) {
            return;
        }
        String deviceName = "input".equals(partType) ? externalSensor.getName() : externalOutput.getName();
        mView.get().showSensorPair(partType, deviceName);
        mView.get().showCaps(Gsoner.getInstance().fromJson(device == null ? null : device.getCaps(), DeviceCaps.class));
        mView.get().showSensorCaps(partInfo.getArcCaps());
    }

    /**
     * Sets the siren linkage through the model, which receives only the checked flag. The marker
     * list is kept just for the view and the bean once the hub agrees. As written, partSn holds
     * the device serial and deviceSn the part serial, and they are passed in that order.
     */
    @Override
    public void setVisible(boolean checked) {
        if (device == null || externalSensor == null) {
            return;
        }
        String partSn = device.getSN();
        String deviceSn = partInfo.getSn();
        int channelId = externalSensor.getChannel();
        // the siren linkage is a single marker value depending on the switch state
        List<Integer> sensorIds = new ArrayList<>();
        sensorIds.add(checked ? -1 : -2);

        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

        // DHBaseHandler is built on the view reference itself. As in the other model callbacks,
        // what 1 carries a Boolean and anything else carries a BusinessException.
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().setSensorLoading(true);
                mView.get().hideProgressDialog();
                if (msg.what == 1) {

                    boolean result = (Boolean) msg.obj;
                    // A false result shows the generic operation-failed toast and leaves the bean
                    // untouched.
                    if(result) {
                        mView.get().showSensorIds(sensorIds);
                        externalSensor.setExternalSensorSirenLinkage(sensorIds);
                    }else {
                        mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                    }
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context,
                            new int[]{}), Toast.LENGTH_SHORT);
                }
            }
        };

        model.setSirenLinkage(partSn,deviceSn,channelId,checked,handler);
    }

    /**
     * Switches the chime through the model, using the same argument order as setVisible. The bean
     * and the view follow only a true result.
     */
    @Override
    public void setCheckedAll(boolean checked) {

        if (device == null || externalSensor == null) {
            return;
        }
        String partSn = device.getSN();
        String deviceSn = partInfo.getSn();
        int channelId = externalSensor.getChannel();

        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().setSensorLoading(true);
                mView.get().hideProgressDialog();

                if (msg.what == 1) {

                    boolean result = (Boolean) msg.obj;
                    if(result) {
                        mView.get().setEnabledState(checked);
                        externalSensor.setChime(checked);
                    }else {
                        mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                    }
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context,
                            new int[]{}), Toast.LENGTH_SHORT);
                }
            }
        };

        model.setChime(partSn,deviceSn,channelId,checked,handler);
    }

    /**
     * Switches recording for the channel through the model. On a true result the view's on state
     * and the bean's record flag take the new value.
     */
    @Override
    public void setSelectable(boolean selectable) {
        if (device == null || externalSensor == null) {
            return;
        }
        String partSn = device.getSN();
        String deviceSn = partInfo.getSn();
        int channelId = externalSensor.getChannel();

        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().setSensorLoading(true);
                mView.get().hideProgressDialog();

                if (msg.what == 1) {

                    boolean result = (Boolean) msg.obj;
                    if(result) {
                        mView.get().setSensorOn(selectable);
                        externalSensor.setRecordEnable(selectable);
                    }else {
                        mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                    }
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context,
                            new int[]{}), Toast.LENGTH_SHORT);
                }
            }
        };

        model.setRecordEnable(partSn,deviceSn,channelId,selectable,handler);
    }

    /**
     * Changes only the arming delay flag. The request re-sends the current arming enable, taken
     * from the first arming entry or true when there is none, so enable stays as it was. On
     * success only the first arming entry is updated.
     */
    @Override
    public void setLocked(boolean bLocked) {
        if ( device == null ) {
            return;
        }
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler(mView.get().getContextInfo()) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if ( msg.what == 1 && !(Boolean) msg.obj ) {
                    mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                } else if ( msg.what == 1 ) {
                    mView.get().setLocked(bLocked);
                    if ( !externalSensor.getArmingInfo().isEmpty() ) {
                        externalSensor.getArmingInfo().get(0).setDelayEnable(bLocked);
                    }
                }
                else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mView.get().getContextInfo(),
                            new int[]{}), Toast.LENGTH_SHORT);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                boolean enable = externalSensor.getArmingInfo().size() > 0 ? externalSensor.getArmingInfo().get(0).getEnable() : true;
                boolean isSuccess = AppManager2.getArcService().setRecordEnable(device.getSN(), partInfo.getSn(), externalSensor.getChannel(), enable, bLocked, 15 * 1000);
                lcBusinessHandler.obtainMessage(1, isSuccess).sendToTarget();
            }
        };
        RxThread rxThread = new RxThread();
        rxThread.createThread(task);
    }

    /**
     * Maps the switch to a keyswitch profile: on sends "Force" and off sends "Auto". The same
     * string is stored in the bean after success.
     */
    @Override
    public void setSwitchOn(boolean bOn) {
        if ( device == null ) {
            return;
        }
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        String enable = bOn ? "Force" : "Auto";
        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler(mView.get().getContextInfo()) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if ( msg.what == 1 && !(Boolean) msg.obj ) {
                    mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                } else if ( msg.what == 1 ) {
                    mView.get().setSwitchOn(bOn);
                    externalSensor.getKeyswitchInfo().setProfile(enable);
                }
                else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mView.get().getContextInfo(),
                            new int[]{}), Toast.LENGTH_SHORT);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                boolean isSuccess = AppManager2.getArcService().setFaceConfig(device.getSN(), partInfo.getSn(), externalSensor.getChannel(), enable, 15 * 1000);
                lcBusinessHandler.obtainMessage(1, isSuccess).sendToTarget();
            }
        };
        RxThread rxThread = new RxThread();
        rxThread.createThread(task);
    }

    /**
     * Handles only alarm-state events whose part serial equals this part's. The four message types
     * are matched ignoring case, and each applies only when partType fits and the event channel
     * equals the live bean's channel. Input start sets status 1 and stop sets 0. Output start sets
     * status 2 and stop sets 1. The view is not redrawn here.
     */
    @Override
    public void onEventReceived(DMSSCommonEvent event) {

        if (DMSSCommonEvent.ARC_ALARM_STATE.equals(event.getCode())) {
            String sn = event.getBundle().getString("alarmPartSN");
            String msgType = event.getBundle().getString("msg_type");
            int channel = event.getBundle().getInt("external_sensor_ex_channel");
            // partInfo must already be set, because its serial is read before any other check.
            if (partInfo.getSn().equals(sn)) {
                if ("gwMsg_InputSilentSignal_Start".equalsIgnoreCase(msgType)) {
                    if ("input".equals(partType)) {
                        if(externalSensor != null && externalSensor.getChannel() == channel) {
                            externalSensor.setExternalSensorStatus(1);
                            // For example, a start event for channel 3 on an input screen showing
                            // channel 3 sets status 1, then replaces the first list entry with
                            // channel 3 by this bean. break stops at that first match.
                            for ( ExternalSensorBean externalSensorBean : partInfo.getExternalSensorList() ) {
                                if (externalSensorBean.getChannel() == externalSensor.getChannel()) {
                                    partInfo.getExternalSensorList().set(partInfo.getExternalSensorList().indexOf(externalSensorBean),externalSensor);
                                    break;
                                }
                            }
                        }
                    }
                } else if ("gwMsg_InputSilentSignal_Stop".equalsIgnoreCase(msgType)) {
                    if ("input".equals(partType)) {
                        if(externalSensor != null && externalSensor.getChannel() == channel) {
                            externalSensor.setExternalSensorStatus(0);
                            for ( ExternalSensorBean externalSensorBean : partInfo.getExternalSensorList() ) {
                                if (externalSensorBean.getChannel() == externalSensor.getChannel()) {
                                    partInfo.getExternalSensorList().set(partInfo.getExternalSensorList().indexOf(externalSensorBean),externalSensor);
                                    break;
                                }
                            }
                        }
                    }
                } else if ("gwMsg_AlarmOutput_Start".equalsIgnoreCase(msgType)) {
                    if ("output".equals(partType)) {
                        if(externalOutput != null && externalOutput.getChannel() == channel) {
                            externalOutput.setStatus(2);
                            for ( ExternalOutputElement externalOutputItem : partInfo.getExternalOutput() ) {
                                if (externalOutputItem.getChannel() == externalOutput.getChannel()) {
                                    partInfo.getExternalOutput().set(partInfo.getExternalOutput().indexOf(externalOutputItem),externalOutput);
                                    break;
                                }
                            }
                        }
                    }
                } else if ("gwMsg_AlarmOutput_Stop".equalsIgnoreCase(msgType)) {
                    if ("output".equals(partType)) {
                        if(externalOutput != null && externalOutput.getChannel() == channel) {
                            externalOutput.setStatus(1);
                            for ( ExternalOutputElement externalOutputItem : partInfo.getExternalOutput() ) {
                                if (externalOutputItem.getChannel() == externalOutput.getChannel()) {
                                    partInfo.getExternalOutput().set(partInfo.getExternalOutput().indexOf(externalOutputItem),externalOutput);
                                    break;
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Reloads the whole part from the hub, used as a refresh. finishRefresh runs on every outcome,
     * while a failure or a null part leaves the cached state alone. A reload discards local-only
     * edits, because the bean is replaced by the hub's copy.
     */
    @Override
    public void dismissDialog() {

        if (device == null) {
            return;
        }

        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler(mView.get().getContextInfo()) {
            @Override
            public void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    // This local shadows the field, hence the explicit
                    // ExternalPartPresenterImpl.this qualifier on the assignments below.
                    ArcPartInfo partInfo = (ArcPartInfo) msg.obj;
                    if (partInfo != null) {
                        ExternalPartPresenterImpl.this.partInfo = partInfo;
                        // take the reloaded entry with the same channel as the current one
                        if ("input".equals(partType)) {
                            // There is no break, so the last entry with a matching channel wins.
                            // If none match, the old bean stays even though partInfo was replaced.
                            for ( ExternalSensorBean externalSensorBean : ExternalPartPresenterImpl.this.partInfo.getExternalSensorList() ) {
                                if (externalSensorBean.getChannel() == externalSensor.getChannel()) {
                                    ExternalPartPresenterImpl.this.externalSensor = externalSensorBean;
                                }
                            }
                        } else if ("output".equals(partType)) {
                            for ( ExternalOutputElement externalOutputItem : ExternalPartPresenterImpl.this.partInfo.getExternalOutput() ) {
                                if (externalOutputItem.getChannel() == externalOutput.getChannel()) {
                                    ExternalPartPresenterImpl.this.externalOutput = externalOutputItem;
                                }
                            }
                        }
                        // Redraws the channel from the freshly chosen bean.
                        hideEmptyState();
                    }
                }
                mView.get().finishRefresh();
            }
        };

        model.getArcPartInfo(device.getSN(), device.getUserName(), device.getRealPwd(), partInfo.getSn(), lcBusinessHandler);
    }

    /**
     * Passes the live bean to the view: the sensor for "input" and the output for any other
     * partType.
     */
    @Override
    public void hideEmptyState() {
        if ("input".equals(partType)) {
            mView.get().showExternalSensor(externalSensor);
        } else {
            mView.get().showOutput(externalOutput);
        }
    }

    /**
     * Sets the output's bypass mode locally and shows it through the sensor-type widget.
     */
    @Override
    public void showDeviceName(String deviceName) {
        mView.get().showSensorType(deviceName);
        externalOutput.setBypassMode(deviceName);
    }

    /**
     * Input counterpart of showDeviceName: the sensor's bypass mode changes locally and appears in
     * the same widget.
     */
    @Override
    public void showTip(String tip) {

        mView.get().showSensorType(tip);
        externalSensor.setBypassMode(tip);

    }

    /**
     * Changes only arming enable. The request keeps the current delay flag from the first arming
     * entry, defaulting to true when there are none. On success the first entry is updated and the
     * sensor is redrawn.
     */
    @Override
    public void setPushOn(boolean bOn) {
        if ( device == null ) {
            return;
        }
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler(mView.get().getContextInfo()) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if ( msg.what == 1 && !(Boolean) msg.obj ) {
                    mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                } else if ( msg.what == 1 ) {
                    mView.get().setPushOn(bOn);
                    if ( !externalSensor.getArmingInfo().isEmpty() ) {
                        externalSensor.getArmingInfo().get(0).setEnable(bOn);
                    }
                    mView.get().updateExternalSensor(externalSensor);
                }
                else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mView.get().getContextInfo(),
                            new int[]{}), Toast.LENGTH_SHORT);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                boolean enable = true;
                if (externalSensor.getArmingInfo().size() > 0) {
                    enable = externalSensor.getArmingInfo().get(0).getDelayEnable();
                }
                boolean isSuccess = AppManager2.getArcService().setRecordEnable(device.getSN(), partInfo.getSn(), externalSensor.getChannel(), bOn, enable, 15 * 1000);
                lcBusinessHandler.obtainMessage(1, isSuccess).sendToTarget();
            }
        };
        RxThread rxThread = new RxThread();
        rxThread.createThread(task);
    }

    /**
     * Packs state under the same keys dispatchBundleData reads, so the next screen can start from
     * it, and adds "alarmPartType". Before packing, the live bean is also written into partInfo's
     * list at the first entry with the same channel, as onEventReceived does.
     */
    @Override
    public Bundle getArguments() {

        Bundle bundle = new Bundle();
        bundle.putSerializable("device", device);
        bundle.putSerializable("device_part", alarmPart);
        bundle.putSerializable("ArcPartInfo", partInfo);
        if ("input".equals(partType)) {
            bundle.putSerializable("inputDevice", externalSensor);
            for ( ExternalSensorBean externalSensorBean : partInfo.getExternalSensorList() ) {
                if (externalSensorBean.getChannel() == externalSensor.getChannel()) {
                    partInfo.getExternalSensorList().set(partInfo.getExternalSensorList().indexOf(externalSensorBean),externalSensor);
                    break;
                }
            }
        } else {
            bundle.putSerializable("outputDevice", externalOutput);
            for ( ExternalOutputElement externalOutputItem : partInfo.getExternalOutput() ) {
                if (externalOutputItem.getChannel() == externalOutput.getChannel()) {
                    partInfo.getExternalOutput().set(partInfo.getExternalOutput().indexOf(externalOutputItem),externalOutput);
                    break;
                }
            }
        }
        bundle.putString("type", partType);

        // areaRooms is null only when showAreaRooms was given null, and then the key is left out.
        if ( areaRooms != null ) {
            bundle.putSerializable("areaList", (Serializable) areaRooms);
        }

        if ( null != partInfo ) {
            bundle.putString("alarmPartType", partInfo.getType());
        }

        return bundle;
    }

    /**
     * Renames the output locally and in the view, mirroring showWarning for sensors.
     */
    @Override
    public void showTitleText(String sensorMessage) {
        mView.get().showSensorSerial(sensorMessage);
        externalOutput.setName(sensorMessage);
    }
}
