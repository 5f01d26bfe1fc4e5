/*
 * Builds the list of alarm parts in one area that can be put into test mode. dispatchIntentData
 * must run first: it loads the device entity by serial number from the current account's device
 * store and reads the area from the intent. selectDevice then fetches the area's alarm parts on a
 * worker thread, using that device's credentials. Its handler keeps only parts whose zone belongs
 * to the area and whose type and model are outside an excluded set. Each kept part becomes a
 * test-mode bean, and the list goes to the view.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.AlarmPartDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.arc.ArcTestModeBean;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.ArrayList;
import java.util.List;

import com.ralrevel.add_device.StringResourceIds;
import app.contract.ArcTestModeView;
import app.contract.DeviceSelectPresenter;
import session.AppManager2;

public class ArcTestModePresenter<T extends ArcTestModeView> extends BasePresenter<T> implements DeviceSelectPresenter {

    private Context context;
    /**
     * Set by dispatchIntentData from the device store; null before that call, or when no device
     * matches the serial number.
     */
    private DeviceEntity device;
    private String deviceSN;
    private AreaRoomBean areaRoom;
    /**
     * Rebuilt on each non-empty result; an empty result leaves the previous list in place.
     */
    private List<ArcTestModeBean> testModes;

    public ArcTestModePresenter(T mView, Context context) {
        super(mView);
        this.context = context;
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            deviceSN = intent.getStringExtra("deviceSN");
            // The device store is opened for the account returned by getUsername(3), so the serial
            // number resolves only among that account's devices.
            DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3));

            device = deviceDao.getDeviceBySN(deviceSN);
            areaRoom = (AreaRoomBean) intent.getSerializableExtra("areaRoomBean");
            intent.getStringExtra("deviceSN");
            AlarmPartDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3));

            // The intent must carry an areaRoomBean, because its name is read here with no null
            // check.
            mView.get().showTestMessage(areaRoom.getName());
        }
    }

    @Override
    public void selectDevice() {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    List<AlarmPartEntity> airObject = (List<AlarmPartEntity>) msg.obj;
                    // An empty part list shows nothing and keeps any earlier testModes.
                    if (airObject.size() > 0) {
                        testModes = new ArrayList<>();
                        for (AlarmPartEntity alarmPartEntity : airObject) {
                            for (Integer zone : areaRoom.getZone()) {
                                // Zones are compared against the short address minus one, so a
                                // part with short address 3 matches zone 2. A part that matches
                                // several listed zones is added once per match.
                                if (zone == alarmPartEntity.getShortAddr() - 1) {
                                    // A part is excluded by its type or by its model, both
                                    // compared case-insensitively; every other part becomes a
                                    // test-mode entry.
                                    if (!"AlarmBell".equalsIgnoreCase(alarmPartEntity.getType()) &&
                                        !"IntercomSiren".equalsIgnoreCase(alarmPartEntity.getType()) &&
                                        !"RemoteControl".equalsIgnoreCase(alarmPartEntity.getType()) &&
                                        !"LEDKeypad".equalsIgnoreCase(alarmPartEntity.getType()) &&
                                        !"LCDKeypad".equalsIgnoreCase(alarmPartEntity.getType()) &&
                                        !"ARA43-W2".equalsIgnoreCase(alarmPartEntity.getModel()) &&
                                        !"HY-SA21A".equalsIgnoreCase(alarmPartEntity.getModel()) &&
                                        !"HY-GC21B-W2".equalsIgnoreCase(alarmPartEntity.getModel()) &&
                                        !"ARM7012-W2".equalsIgnoreCase(alarmPartEntity.getModel()) &&
                                        !"DHI-ICS1-W2".equalsIgnoreCase(alarmPartEntity.getModel()) &&
                                        !"DHI-ICS2-W2".equalsIgnoreCase(alarmPartEntity.getModel()) &&
                                        !"IPC".equalsIgnoreCase(alarmPartEntity.getModel()) &&
                                        !"ARM7011-W2".equalsIgnoreCase(alarmPartEntity.getModel())) {
                                        ArcTestModeBean arcTestModeBean = new ArcTestModeBean();
                                        arcTestModeBean.setPartSN(alarmPartEntity.getSn());
                                        arcTestModeBean.setPartName(alarmPartEntity.getName());
                                        arcTestModeBean.setPartType(alarmPartEntity.getType());
                                        arcTestModeBean.setPartModel(alarmPartEntity.getModel());
                                        // Every entry starts with control mode off.
                                        arcTestModeBean.setControlMode(false);
                                        arcTestModeBean.setCameraStatus(alarmPartEntity.getCameraStatus());
                                        testModes.add(arcTestModeBean);
                                    }
                                }
                            }
                        }
                        mView.get().showTestModes(testModes);
                    }
                } else {
                    // The failure branch expects a BusinessException in obj to build the error
                    // text.
                    mView.get().showToastInfo(
                            UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                }
            }
        };

        //定义子线程操作
        BaseRxOnSubscribe worker = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {

                // The device's serial number, user name and real password are passed in that order
                // as the provider's first three arguments, followed by the area id and a 15000
                // timeout.
                String username = device.getSN();
                String domain = device.getUserName();
                String password = device.getRealPwd();

                List<AlarmPartEntity> airObject = AppManager2.getDeviceCloudApi().listAlarmParts(username, domain, password, areaRoom.getId(), 15000);
                // The result list travels as obj of message 1, and the handler casts it back to
                // List<AlarmPartEntity>.
                handler.obtainMessage(1, airObject).sendToTarget();
            }
        };
        //线程调度器执行
        RxThread schedulers = new RxThread();
        schedulers.createThread(worker);
    }

    @Override
    public DeviceEntity getDevice() {
        return device;
    }
}
