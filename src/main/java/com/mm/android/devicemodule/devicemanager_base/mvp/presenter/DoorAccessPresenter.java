/*
 * Drives a door access screen: opening a door, querying its status and paging its open records,
 * each through FindRecordModelImpl with a Handler that receives the reply. The two static handlers
 * hold only a weak reference to the view and the device they were built for. The inner records
 * handler reads the presenter's own view reference. dispatchBundleData picks the device the screen
 * starts with: from the bundle, from a saved door switch serial, or the first stored device.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import app.contract.AccessRecordView;
import app.contract.DeviceStatusPresenter;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.AccessModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.FindRecordModelImpl;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessStatus;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import session.AppManager2;

public class DoorAccessPresenter<T extends AccessRecordView, M extends AccessModel> extends BasePresenter<T> implements DeviceStatusPresenter {
    /**
     * Initialized at declaration with an unchecked cast, so it is set before a subclass
     * constructor body runs; M must be a supertype of FindRecordModelImpl.
     */
    protected M doorAccessModel = (M) new FindRecordModelImpl();
    private Context context;

    public DoorAccessPresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void loadDevice(Device device) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        // The cast through a raw WeakReference reuses the presenter's view reference under the
        // handler's type, so the handler reaches the same view the presenter holds.
        Handler callback = new DoorAccessPresenter.OpenAccessHandler<>((WeakReference<AccessRecordView>) (WeakReference) mView, device);
        doorAccessModel.openDoor(device, callback);
    }

    @Override
    public void setDeviceOnline(Device device, boolean isVisible) {
        // With no device, nothing is queried and no dialog is shown; isVisible only controls the
        // dialog, and the query runs either way.
        if (device == null) {
            return;
        }
        if (isVisible) {
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        }
        Handler callback = new DoorAccessPresenter.DoorStatusHandler<>((WeakReference<AccessRecordView>) (WeakReference) mView, device);
        doorAccessModel.queryDoorStatus(device, callback);
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        if (bundle != null) {
            Device devicecn = (Device) bundle.getSerializable("device");
            // Defaults to true when the key is absent.
            boolean showSettings = bundle.getBoolean("play_show_settings", true);
            String door_switch_sn = AppManager2.getAppProvider().getDoorSwitchSn();
            if (devicecn != null) {
                mView.get().showDevice(devicecn);
                mView.get().showDeviceStatus(devicecn);
                mView.get().setEmpty(showSettings);
            } else if (door_switch_sn != null && door_switch_sn.contains("#")) {
                List<DeviceEntity> deviceEntityList = DeviceDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).getDoorAccessDeviceList();
                door_switch_sn = door_switch_sn.split("#")[0];
                for (int i = 0; i < deviceEntityList.size(); i++) {
                    if (door_switch_sn.equals(deviceEntityList.get(i).getSN())) {
                        mView.get().showDeviceStatus(deviceEntityList.get(i).toDevice());
                        devicecn = deviceEntityList.get(i).toDevice();
                        break;
                    }
                }
                // With no match, an empty list clears the records and stops; otherwise the first
                // device's status is shown.
                if (devicecn == null) {
                    if (deviceEntityList.size() == 0) {
                        mView.get().clearRecords();
                        return;
                    }
                    mView.get().showDeviceStatus(deviceEntityList.get(0).toDevice());
                    mView.get().showDevice(deviceEntityList.get(0).toDevice());
                }
            } else {
                // Used when there is no bundle device and no '#' serial: the first stored device
                // drives the status, and a null or empty list clears the records.
                List<Device> deviceList = DeviceManager.instance().getAllDevice(4);
                if (deviceList == null || deviceList.size() == 0) {
                    mView.get().clearRecords();
                } else {
                    mView.get().showDeviceStatus(deviceList.get(0));
                    mView.get().showDevice(deviceList.get(0));
                }
            }
        }
    }

    @Override
    public void updateDevice(Device device, int startPos, boolean isLoading, int timestampOrder) {
        // startPos and timestampOrder are passed unchanged to the model for paging; the log labels
        // startPos as count.
        LogUtil.d("dev", "getAccessDeviceOpenRecords device:" + device + "--count:" + startPos + "--showLoading:" + isLoading);
        if (device == null) {
            return;
        }
        if (isLoading) {
            mView.get().setLoading(true);
        }
        // Only the loading indicator is set here; the handler turns it off again for every reply.
        Handler callback = new DoorAccessPresenter.OpenRecordsHandler();
        doorAccessModel.queryOpenRecords(device, callback, startPos, timestampOrder);
    }

    /**
     * Receives the open-door reply; obj holds a result code, and the records area is shown only
     * when that code is 10000. Any other what shows the failure toast and hides the records.
     */
    static class OpenAccessHandler<T> extends Handler {
        WeakReference<AccessRecordView> viewRef;
        Device device;
        long startTime;

        OpenAccessHandler(WeakReference<AccessRecordView> viewRef, Device device) {
            this.device = device;
            this.viewRef = viewRef;
            startTime = System.currentTimeMillis();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (viewRef == null || viewRef.get() == null) {
                return;
            }
            viewRef.get().cancelProgressDialog();
            if (msg.what == 1) {
                int error = (int) msg.obj;
                boolean isOpen = (error == 10000);
                viewRef.get().setRecordsVisible(isOpen);
            } else {
                viewRef.get().showToastInfo(StringResourceIds.open_access_failed);
                viewRef.get().setRecordsVisible(false);
            }
        }
    }

    /**
     * Keeps the device it was created for, so a successful reply is shown against it with the
     * status code and unlock hold interval; on failure an Integer in obj goes to showRecordCount,
     * otherwise -1.
     */
    static class DoorStatusHandler<T> extends Handler {
        WeakReference<AccessRecordView> viewRef;
        Device device;

        DoorStatusHandler(WeakReference<AccessRecordView> viewRef, Device device) {
            this.device = device;
            this.viewRef = viewRef;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (viewRef == null || viewRef.get() == null) {
                return;
            }
            viewRef.get().hideProgressDialog();
            if (msg.what == 1) {
                DoorAccessStatus status = (DoorAccessStatus) msg.obj;
                viewRef.get().showDeviceRecords(device, status.getStatusCode(), status.getUnlockHoldInterval());
            } else {
                if (msg.obj instanceof Integer) {
                    viewRef.get().showRecordCount((Integer) msg.obj);
                } else {
                    viewRef.get().showRecordCount(-1);
                }
            }
        }
    }

    /**
     * Non-static so it can read the presenter's mView, and it returns early when the view or its
     * reference is gone; records come from the 'openRecords' parcelable list in the message data,
     * and a failure passes an Integer from obj, or -1, to showRecordPage.
     */
    class OpenRecordsHandler extends Handler {

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (mView == null || mView.get() == null) {
                return;
            }
            mView.get().hideProgressDialog();
            mView.get().setLoading(false);
            if (msg.what == 1) {
                Bundle bundle = msg.getData();
                if (bundle != null) {
                    ArrayList records = bundle.getParcelableArrayList("openRecords");
                    mView.get().showOpenRecords(records);
                }
            } else {
                if (msg.obj instanceof Integer) {
                    mView.get().showRecordPage((Integer) msg.obj);
                } else {
                    mView.get().showRecordPage(-1);
                }
            }
        }
    }
}
