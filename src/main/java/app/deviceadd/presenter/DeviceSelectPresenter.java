/*
 * Presenter for choosing stored devices to bind, through bindSmallBells, to the device received in
 * the launch intent, and for saving that choice. dispatchIntentData takes the host DeviceEntity
 * from the intent, loadDevices builds an unchecked AboutDSInfo list from the account's stored
 * devices, and onSubmit collects the checked serials from the view. If an index was set with
 * setSelectedIndex, a device connection check runs first and binding follows only when that check
 * succeeds; otherwise binding starts at once, or the save finishes immediately when nothing is
 * checked. Model results arrive as Handler messages on the main looper.
 */
package app.deviceadd.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.DeviceEntityExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.doorbell.AboutDSInfo;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.adddevice.contract.DevicePresenter;
import app.adddevice.contract.DoorbellView;
import session.AppManager2;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.deviceaddbase.model.DeviceAddCallback;
import com.mm.android.deviceaddbase.model.DeviceAddModel;

import java.util.ArrayList;
import java.util.List;

public class DeviceSelectPresenter<T extends DoorbellView, F extends DeviceAddCallback> extends BasePresenter<T>
        implements DevicePresenter {
    /**
     * Serial of the intent's device; it stays empty when the intent or its entity is null.
     */
    private String sn = "";
    /**
     * Host device for the bind. Binding and the connection check dereference it, so
     * dispatchIntentData must have supplied it first.
     */
    private DeviceEntity deviceEntity;
    /**
     * List built by loadDevices; submit and selection checks read the view's list rather than this
     * field.
     */
    private ArrayList<AboutDSInfo> deviceInfos;
    private F model;
    /**
     * -1 means no index has been chosen, and any other value sends onSubmit through
     * sendModelCommand.
     */
    private int selectedIndex = -1;

    public DeviceSelectPresenter(T view) {
        super(view);
        model = (F) new DeviceAddModel();
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (null != intent) {
            deviceEntity = (DeviceEntity) intent.getSerializableExtra("deviceEntity");
            if (deviceEntity != null) {
                sn = deviceEntity.getSN();
            }
        }
    }

    @Override
    public void onSubmit() {
        // The wait dialog stays up until a handler reply or the empty-selection branch hides it.
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        List<String> selectedSns = new ArrayList<>();
        for (AboutDSInfo aboutDSInfo : mView.get().getDeviceInfos()) {
            if (aboutDSInfo.isChecked()) {
                selectedSns.add(aboutDSInfo.getSn());
            }
        }

        // A chosen index takes precedence. The serials collected above are dropped here and
        // gathered again by saveSelectedDevices after the connection check.
        if (selectedIndex != -1) {
            sendModelCommand(selectedIndex);
            return;
        }

        // Example: with three listed devices and two checked, a bind runs for two serials; with
        // none checked, nothing is sent and success is reported at once.
        if (selectedSns.size() > 0) {
            bindSelectedDevices(selectedSns);
        } else {
            mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_success,20000);
            mView.get().hideProgressDialog();
            mView.get().onSaveFinished();
        }
    }

    @Override
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void bindSelectedDevices(List<String> selectedSns) {
        // A new main-looper Handler is made for each call, so the model's reply touches the view
        // on the UI thread.
        Handler mHandler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                // If the screen is no longer active, only the dialog is closed and the result is
                // dropped.
                if (!mView.get().isViewActive()) {
                    mView.get().hideProgressDialog();
                    return;
                }
                switch (msg.what) {
                    // Only what 0x4e20 is treated as success; every other code shows the failure
                    // toast and leaves the screen open.
                    case 0x4e20:
                        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_success,20000);
                        mView.get().hideProgressDialog();
                        mView.get().onSaveFinished();
                        break;
                    default:
                        mView.get().hideProgressDialog();
                        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                        break;
                }
            }
        };


        // The bind uses the serial read from deviceEntity, not the sn field.
        model.bindSmallBells(deviceEntity.getSN(), selectedSns, mHandler);
    }

    @Override
    public boolean hasSelection() {
        boolean flag = false;
        for (AboutDSInfo aboutDSInfo : mView.get().getDeviceInfos()) {
            if (aboutDSInfo.isChecked()) {
                flag = true;
                break;
            }
        }
        // Example: selectedIndex 2 with nothing checked still returns true.
        return selectedIndex != -1 || flag;
    }


    @Override
    public void loadDevices() {
        // Loads the current account's stored devices from DeviceDao; the numeric arguments are
        // passed through unchanged.
        List<DeviceEntity> deviceEntities = DeviceDao.getInstance(AppManager2.getAppProvider()
                .getAppContext(),
                AppManager2.getAccountProvider().getUsername(3))
                .getAllDeviceListWithNeedWithOutShared(6, 24);
        // The list is rebuilt on every call, so earlier check marks are lost.
        deviceInfos = new ArrayList<>();
        for (DeviceEntity device : deviceEntities) {
            // Each stored device is tested against the host entity, and only devices that pass
            // this match are offered, all unchecked.
            boolean isPaas = DeviceEntityExtensionKt.isPaasOrNotPaasDevice(deviceEntity, device);
            if (isPaas) {
                AboutDSInfo mAboutDSInfo = new AboutDSInfo();
                mAboutDSInfo.setChecked(false);
                mAboutDSInfo.setSn(device.getSN());
                mAboutDSInfo.setName(device.getDeviceName());
                deviceInfos.add(mAboutDSInfo);
            }
        }
        mView.get().showDeviceInfos(deviceInfos);
    }

    @Override
    public DeviceEntity getDevice() {
        return deviceEntity;
    }

    /**
     * The type passed in is the selected index from onSubmit, and the result of the check decides
     * whether saving continues.
     */
    public void sendModelCommand(int type) {
        Handler mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (!mView.get().isViewActive()) {
                    mView.get().hideProgressDialog();
                    return;
                }
                // A what of 0x01 carries a Boolean in obj, and only true continues to
                // saveSelectedDevices.
                if (msg.what == 0x01) {
                    boolean isSuccess = (boolean) msg.obj;
                    if (isSuccess) {
                        saveSelectedDevices();
                    } else {
                        mView.get().hideProgressDialog();
                        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                    }
                } else {
                    mView.get().hideProgressDialog();
                    // Any other code is handled as an error whose arg1 UniBusinessErrorTip maps to
                    // a message.
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTipInt(msg.arg1));
                }
            }
        };

        model.checkDeviceConnection(deviceEntity.getSN(), type, mHandler);
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Reads the checked serials again after the asynchronous check, so changes made to the view's
     * list in the meantime are included.
     */
    private void saveSelectedDevices() {
        List<String> selectedSns = new ArrayList<>();
        for (AboutDSInfo aboutDSInfo : mView.get().getDeviceInfos()) {
            if (aboutDSInfo.isChecked()) {
                selectedSns.add(aboutDSInfo.getSn());
            }
        }

        if (selectedSns.size() > 0) {
            bindSelectedDevices(selectedSns);
        } else {
            mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_success,20000);
            mView.get().hideProgressDialog();
            mView.get().onSaveFinished();
        }
    }
}
