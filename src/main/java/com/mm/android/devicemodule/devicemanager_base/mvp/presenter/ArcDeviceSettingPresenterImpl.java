/*
 * Presenter of the alarm hub settings page (ArcDeviceSettingActivity). dispatchIntentData looks
 * the hub up in the signed-in account's device store by the "deviceSN" extra; every later call
 * works on that device. Reads and writes go to the device through AppManager2's device service on
 * an RxThread, each answered by an LCBusinessHandler that calls the matching DeviceCapsView
 * method: the all-defence switch through setPtzFlag, the attenuation mode through setRecordFlag
 * (showMessage on failure), the system integrity check through setWifiFlag
 * (showIntegrityCheckFailed on failure), the LED through setPushFlag, the sound through
 * setSoundFlag and the parts list through showPartList.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.SystemCheckInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.ralrevel.add_device.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

import app.contract.DeviceCapsView;
import app.contract.DeviceDetailPresenter;
import session.AppManager2;

/**
 * Every device call reads deviceEntity, so dispatchIntentData must find the hub before any other
 * method runs. Otherwise those calls throw NullPointerException, in refreshDevice and
 * reloadChannels or in the worker task.
 */
public class ArcDeviceSettingPresenterImpl<T extends DeviceCapsView> extends BasePresenter<T> implements DeviceDetailPresenter {

    /** Names of the hub switches handed to the device service. */
    private static final String ALL_DEFENCE = "AllDefence";
    /**
     * These names also pick the view setter in showSwitch, so a new switch needs a branch there.
     */
    private static final String ATTENUATION_MODE = "AttenuationMode";
    private static final String LED_INDICATOR = "LedIndicator";
    private static final String SOUND = "Sound";

    /**
     * 15000, passed as the timeout of every device call here.
     */
    private static final int TIMEOUT = 15000;

    private final Context context;
    /**
     * Both fields are null until dispatchIntentData sets them from an intent.
     */
    private DeviceEntity deviceEntity;
    private String deviceSN;

    public ArcDeviceSettingPresenterImpl(Context context, T view) {
        super(view);
        this.context = context;
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        // The base class reads the intent first; a null intent leaves both fields as they were.
        super.dispatchIntentData(intent);
        if (intent != null) {
            deviceSN = intent.getStringExtra("deviceSN");
            // The hub is looked up by the extra's serial in the device store of the signed-in
            // account's user name.
            deviceEntity = DeviceDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).getDeviceBySN(deviceSN);
        }
    }

    @Override
    public DeviceEntity getDeviceEntity() {
        return deviceEntity;
    }

    @Override
    public Device getDevice() {
        // Gives null instead of throwing when no hub was found.
        return deviceEntity == null ? null : deviceEntity.toDevice();
    }

    /** The hub's serial number, which the sub-pages read as "deviceSN". */
    @Override
    public String getDeviceName() {
        return deviceSN;
    }

    /** Shows the hub's capabilities and reads the integrity check state. */
    @Override
    public void refreshDevice() {
        // Only showCaps needs the view; the integrity check query still runs, and its handler
        // checks the view again.
        DeviceCapsView view = mView.get();
        if (view != null) {
            // deviceEntity must be non-null here, whether or not a view is present.
            view.showCaps(deviceEntity.getDeviceCaps());
        }
        querySystemCheck();
    }

    /**
     * Reads the all-defence and LED switches, and the sound switch, whose row only exists once
     * the capabilities are shown.
     */
    @Override
    public void reloadChannels() {
        querySwitch(ALL_DEFENCE);
        querySwitch(LED_INDICATOR);
        if (deviceEntity.getDeviceCaps() != null) {
            querySwitch(SOUND);
        }
    }

    /** Reads the attenuation mode switch. */
    @Override
    public void checkPermissions() {
        // Of all the switch reads, only this one reports a failure to the page, through
        // showMessage in querySwitch.
        querySwitch(ATTENUATION_MODE);
    }

    /** Reads the integrity check again (the retry of its row). */
    @Override
    public void onDeviceRemoved() {
        querySystemCheck();
    }

    /** Loads the hub's parts for the heart keep page. */
    @Override
    public void loadConfig() {
        // The view is not null-checked here, so the page must still be alive when this is called.
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                DeviceCapsView view = mView.get();
                if (view == null) {
                    return;
                }
                view.hideProgressDialog();
                if (msg.what == 1) {
                    // The cast is unchecked; on success obj is always a list, because the task
                    // never sends null.
                    view.showPartList((List<ArcPartInfo>) msg.obj);
                } else {
                    // Any other what is taken to carry a BusinessException.
                    view.showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                }
            }
        };
        // Each call here makes its own RxThread instead of sharing one.
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                List<ArcPartInfo> parts = AppManager2.getDeviceCloudApi().listParts(deviceEntity.getSN(), deviceEntity.getUserName(), deviceEntity.getRealPwd(), TIMEOUT);
                // A null list becomes an empty ArrayList, so showPartList never gets null.
                handler.obtainMessage(1, parts == null ? new ArrayList<ArcPartInfo>() : parts).sendToTarget();
            }
        });
    }

    /**
     * setRecordEnabled writes the all-defence switch, setAlarmEnabled the attenuation mode,
     * setPushEnabled the LED and setMotionEnabled the sound; each goes through setSwitch.
     */
    @Override
    public void setRecordEnabled(boolean enabled) {
        setSwitch(ALL_DEFENCE, enabled);
    }

    @Override
    public void setAlarmEnabled(boolean enabled) {
        setSwitch(ATTENUATION_MODE, enabled);
    }

    @Override
    public void setPushEnabled(boolean enabled) {
        setSwitch(LED_INDICATOR, enabled);
    }

    @Override
    public void setMotionEnabled(boolean enabled) {
        setSwitch(SOUND, enabled);
    }

    /** Turns the system integrity check on or off; setWifiFlag shows the result. */
    @Override
    public void setNotifyEnabled(final boolean enabled) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                DeviceCapsView view = mView.get();
                if (view == null) {
                    return;
                }
                view.hideProgressDialog();
                // Success needs what 1 and a true result. A false result and a failed call both
                // show the same save-failed toast, with no error tip.
                if (msg.what == 1 && (boolean) msg.obj) {
                    // The row shows the requested value; the check state is not read back.
                    view.setWifiFlag(enabled);
                } else {
                    view.showToastInfo(StringResourceIds.common_msg_save_cfg_failed, Toast.LENGTH_SHORT);
                }
            }
        };
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // setDeviceEnable receives the hub's serial, user name and password with the new
                // check state.
                boolean ret = AppManager2.getDeviceService().setDeviceEnable(deviceEntity.getSN(), deviceEntity.getUserName(), deviceEntity.getRealPwd(), enabled, TIMEOUT);
                handler.obtainMessage(1, ret).sendToTarget();
            }
        });
    }

    private void querySystemCheck() {
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                DeviceCapsView view = mView.get();
                if (view == null) {
                    return;
                }
                if (msg.what == 1 && msg.obj != null) {
                    // The row shows the state the device reports.
                    view.setWifiFlag(((SystemCheckInfo) msg.obj).getSystemStatusCheckEnable());
                } else {
                    // The error text is given only for a BusinessException; a success with a null
                    // info passes null to showIntegrityCheckFailed.
                    view.showIntegrityCheckFailed(msg.obj instanceof BusinessException ? UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context) : null);
                }
            }
        };
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                SystemCheckInfo info = AppManager2.getDeviceCloudApi().getSystemCheck(deviceEntity.getSN(), deviceEntity.getUserName(), deviceEntity.getRealPwd(), TIMEOUT);
                handler.obtainMessage(1, info).sendToTarget();
            }
        });
    }

    private void querySwitch(final String name) {
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                DeviceCapsView view = mView.get();
                if (view == null) {
                    return;
                }
                if (msg.what == 1) {
                    // The value read from the device is shown through showSwitch.
                    showSwitch(view, name, (boolean) msg.obj);
                } else if (ATTENUATION_MODE.equals(name)) {
                    view.showMessage(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context));
                }
            }
        };
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean enabled = AppManager2.getDeviceService().getArcSwitch(deviceEntity.getSN(), deviceEntity.getUserName(), deviceEntity.getRealPwd(), name, TIMEOUT);
                handler.obtainMessage(1, enabled).sendToTarget();
            }
        });
    }

    private void setSwitch(final String name, final boolean enabled) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                DeviceCapsView view = mView.get();
                if (view == null) {
                    return;
                }
                view.hideProgressDialog();
                // Three outcomes: a true result shows the requested value, a false result shows
                // the save-failed toast, and a failed call shows the error text. In the last two
                // cases the row is not updated.
                if (msg.what == 1 && (boolean) msg.obj) {
                    showSwitch(view, name, enabled);
                } else if (msg.what == 1) {
                    view.showToastInfo(StringResourceIds.common_msg_save_cfg_failed, Toast.LENGTH_SHORT);
                } else {
                    view.showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                }
            }
        };
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean ret = AppManager2.getDeviceService().setArcSwitch(deviceEntity.getSN(), deviceEntity.getUserName(), deviceEntity.getRealPwd(), name, enabled, TIMEOUT);
                handler.obtainMessage(1, ret).sendToTarget();
            }
        });
    }

    /**
     * Maps a switch name to its view setter, e.g. SOUND with true calls setSoundFlag(true); an
     * unknown name does nothing.
     */
    private void showSwitch(DeviceCapsView view, String name, boolean enabled) {
        if (ALL_DEFENCE.equals(name)) {
            view.setPtzFlag(enabled);
        } else if (ATTENUATION_MODE.equals(name)) {
            view.setRecordFlag(enabled);
        } else if (LED_INDICATOR.equals(name)) {
            view.setPushFlag(enabled);
        } else if (SOUND.equals(name)) {
            view.setSoundFlag(enabled);
        }
    }
}
