/*
 * Loads an access-control device and its open records into the view through an access model, with
 * a new handler per call. setDeviceOnline fetches record info, updateDevice fetches a page of open
 * records, and loadDevice opens access while keeping its wait dialog up for a minimum time.
 * dispatchBundleData picks which device to show: the one in the bundle, else the stored device
 * whose IP matches the last device IP, else the first stored device. The model is shared by all
 * calls, and startTime is written by loadDevice and read by its handler.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.os.Bundle;
import android.os.Message;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.AccessDeviceModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.AccessModel;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import com.ralrevel.add_device.StringResourceIds;
import app.contract.AccessRecordView;
import app.contract.DeviceStatusPresenter;
import session.AppManager2;

public class AccessPresenter<T extends AccessRecordView, M extends AccessModel> extends BasePresenter<T> implements
    DeviceStatusPresenter {
    protected M model;
    /**
     * Wall-clock time of the latest loadDevice call. A second call before the first reply
     * overwrites it, so the first reply's delay is then measured from the later call.
     */
    private long startTime;

    public AccessPresenter(T view) {
        super(view);
        this.model = (M) new AccessDeviceModel();
    }

    @Override
    public void setDeviceOnline(final Device device, boolean isInit) {
        if (device == null) {
            return;
        }
        // The wait dialog is shown only on the initial load; refreshes run without it, yet a
        // failure still hides the dialog.
        if (isInit) {
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        }
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    // Success leaves the dialog up and hands arg1 and arg2 to the view as the
                    // model delivered them.
                    mView.get().showDeviceRecords(device, msg.arg1, msg.arg2);
                } else {
                    mView.get().hideProgressDialog();
                    // A failure without an Integer code is reported to the view as -1.
                    if (msg.obj instanceof Integer) {
                        mView.get().showRecordPage((Integer) msg.obj);
                    } else {
                        mView.get().showRecordPage(-1);
                    }
                }
            }
        };
        model.queryDoorStatus(device, handler);
    }

    @Override
    public void updateDevice(Device device, final int pageCount, boolean isInit, int pageIndex) {
        LogUtil.d("devlog", "getAccessDeviceOpenRecords device:" + device + "--count:" + pageCount + "--showLoading:" +
            isInit);
        if (device == null) {
            return;
        }
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {

                // Hidden before branching, so both success and failure close the dialog even
                // though this method never opens one.
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        ArrayList list = bundle.getParcelableArrayList("openRecords");
                        mView.get().showOpenRecords(list);
                    }
                } else {
                    if (msg.obj instanceof Integer) {
                        mView.get().showRecordPage((Integer) msg.obj);
                    } else {
                        mView.get().showRecordPage(-1);
                    }
                }
            }
        };
        model.queryOpenRecords(device, handler, pageCount, pageIndex);
    }

    @Override
    public void loadDevice(Device device) {
        startTime = System.currentTimeMillis();
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        DHBaseHandler handler = new DHBaseHandler(mView) {

            private void cancelProgress() {
                mView.get().cancelProgressDialog();
            }

            @Override
            protected void handleBusiness(Message msg) {
                // Keeps the dialog up after a fast reply. Example: a reply after 400 ms schedules
                // cancelProgress 1500 ms later, while a reply after 2000 ms cancels at once.
                postDelayed(this::cancelProgress,
                    System.currentTimeMillis() - startTime > 1500 ? 0 : 1500);
                if (msg.what == 1) {
                    // Success carries a Boolean in obj that decides whether the records area is
                    // visible.
                    mView.get().setRecordsVisible((Boolean) msg.obj);
                } else {
                    mView.get().showToastInfo(StringResourceIds.open_access_failed);
                    mView.get().setRecordsVisible(false);
                }
            }
        };
        model.openDoor(device, handler);
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        if (bundle != null) {
            Device device = (Device) bundle.getSerializable("device");
            // A missing play_show_settings flag defaults to true.
            boolean isNeedShowSetting = bundle.getBoolean("play_show_settings", true);
            String ipAddress = AppManager2.getConfigManager().getLastPlayDevice();
            if (device != null) {
                mView.get().showDevice(device);
                mView.get().showDeviceStatus(device);
                mView.get().setEmpty(isNeedShowSetting);
                return;
            } else if (ipAddress != null) {
                // Devices of kind 4 are read from the local device store. The match calls equals
                // on the last device IP, so a stored device with a null IP never matches.
                List<Device> list = DeviceManager.instance().getAllDevice(4);
                for (int i = 0; i < list.size(); i++) {
                    if (ipAddress.equals(list.get(i).getIp())) {
                        mView.get().showDeviceStatus(list.get(i));
                        device = list.get(i);
                        break;
                    }
                }
                // When no IP matches, an empty store clears the records; otherwise the first
                // stored device's status is shown.
                if (device == null) {
                    if (list.size() == 0) {
                        mView.get().clearRecords();
                    } else {
                        mView.get().showDeviceStatus(list.get(0));
                        mView.get().showDevice(list.get(0));
                    }
                    return;
                } else {
                    return;
                }
            } else {
                List<Device> list = DeviceManager.instance().getAllDevice(4);
                // With neither a bundle device nor a last IP, the first stored device is shown; a
                // null or empty store clears the records.
                if (list != null && list.size() != 0) {
                    mView.get().showDeviceStatus(list.get(0));
                    mView.get().showDevice(list.get(0));
                } else {
                    mView.get().clearRecords();
                }
                return;
            }
        }
    }
}
