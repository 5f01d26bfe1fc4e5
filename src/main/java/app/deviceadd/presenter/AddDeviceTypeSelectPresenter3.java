/*
 * Drives the add-device type screen. It builds the category lists once in the constructor.
 * showDeviceTypeLists decides which lists the view shows. When the user picks a type, it routes to an
 * account, direct, alarm, gate-part or network-config screen. All device state is read and written
 * through the static DeviceAddModel.getDeviceInfo() object, so a type stored here is what later
 * screens see. When no shortcut applies, a pick starts an online check on model whose answer
 * returns as a Message to handler, which opens direct add or falls through to goToNextStep to
 * choose a config flow.
 */
package app.deviceadd.presenter;

import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.adddevice.contract.BluetoothPresenter;
import app.adddevice.contract.ScanView;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogHelper;
import session.AppManager2;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceTypeSelectPresenter3<T extends ScanView, M extends DeviceAddModel> extends BasePresenter<T>
        implements BluetoothPresenter {

    /**
     * Seven category lists, each filled once by its init method during construction; later changes
     * to the simple-version or door-access flags are not seen until a new presenter is built.
     */
    private List<String> mainTypes, scanTypes, wifiTypes, cloudTypes, lanTypes, onlineTypes, gateTypes;

    /**
     * Used only for its network calls (online checks and the URL fetch); the unchecked cast always
     * yields a plain DeviceAddModel, whatever M a subclass names.
     */
    M model = (M) new DeviceAddModel();

    /**
     * Field initializers run before this body, so model and handler already exist; the lists must
     * be filled before showDeviceTypeLists, which hands them straight to the view.
     */
    public AddDeviceTypeSelectPresenter3(T v) {
        super(v);
        LogHelper.d("blue", "AddDeviceTypeSelectPresenter Info = " + DeviceAddModel.getDeviceInfo().toString(), null);
        initMainTypes();
        initScanTypes();
        initWifiTypes();
        initCloudTypes();
        initLanTypes();
        initOnlineTypes();
        initGateTypes();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void showDeviceTypeLists() {
        // Three modes, tested in this order: a gate device in the device info shows only the gate
        // list, add way 101 shows only the main slot, and anything else shows every group; the
        // gate test wins even when add way is 101.
        if (DeviceAddModel.getDeviceInfo().getAboutGateDevice() != null) {
            mView.get().setOtherTypeVisibility(View.GONE);
            mView.get().setAlarmAccessoriesVisibility(View.VISIBLE);
            mView.get().refreshDetectorTypes(gateTypes);

            mView.get().setVideoDoorVisibility(View.GONE);
            mView.get().setAccessControlVisibility(View.GONE);
            mView.get().setIntrusionHubViewsVisibility(View.GONE);
            mView.get().setCameraViewsVisibility(View.GONE);
        } else if (DeviceAddModel.getDeviceInfo().getAddWay() == 101) {
            // The main slot gets onlineTypes instead of mainTypes; in the simple version that list
            // is empty.
            mView.get().refreshCameraTypes(onlineTypes);
            mView.get().setOtherTypeVisibility(View.GONE);
            mView.get().setVideoDoorVisibility(View.GONE);
            mView.get().setAccessControlVisibility(View.GONE);
            mView.get().setIntrusionHubViewsVisibility(View.GONE);
            mView.get().setAlarmAccessoriesVisibility(View.GONE);
        } else {
            mView.get().refreshCameraTypes(mainTypes);
            mView.get().setOtherTypeVisibility(View.VISIBLE);
            mView.get().refreshOtherTypes(scanTypes);
            mView.get().setVideoDoorVisibility(View.VISIBLE);
            mView.get().refreshVideoDoorTypes(wifiTypes);
            mView.get().setAccessControlVisibility(View.VISIBLE);
            mView.get().refreshAccessControlTypes(cloudTypes);
            mView.get().setIntrusionHubViewsVisibility(View.VISIBLE);
            mView.get().refreshIntrusionHubTypes(lanTypes);
            mView.get().setAlarmAccessoriesVisibility(View.VISIBLE);
            mView.get().refreshDetectorTypes(gateTypes);
        }
    }

    /**
     * Branch order sets precedence: the alarm-box refusal, then the account checks, then room
     * number, add way 102, add way 101, gate part, and finally the online check.
     */
    @Override
    public void onDeviceTypeSelected(String type) {
        String userName = AppManager2.getAccountProvider().getUserName();
        // A logged-in user on cloud API version 100 is refused any type containing the alarm-box
        // string, and the type is not stored.
        if (!TextUtils.isEmpty(userName) && AppManager2.getAppProvider().getCloudApiVersion() == 100) {
            if (type.contains(DeviceAddModel.TYPE_ALARM_BOX)) {
                mView.get().showToastInfo(StringResourceIds.cloud_add_device_not_support, Toast.LENGTH_SHORT);
                return;
            }
        }
        // Stored before the account checks so the account screen, if opened, already sees the
        // chosen type.
        DeviceAddModel.getDeviceInfo().setDeviceType(type);
        // A user with no name goes to account add when the device is civilian or a gate part.
        if (TextUtils.isEmpty(userName) && (DeviceAddModel.getDeviceInfo().getIsCivilian()
                || DeviceAddModel.getDeviceInfo().getIsGatePart())) {
            mView.get().showOfflineTip();
            return;
        }
        // A logged-in user on API version 100 also goes to account add when the account-handling
        // flag or the gate-part flag is set.
        if (!TextUtils.isEmpty(userName) && (DeviceAddModel.getDeviceInfo().getIsHandleImouLcAccount()
                || DeviceAddModel.getDeviceInfo().getIsGatePart())
                && AppManager2.getAppProvider().getCloudApiVersion() == 100) {
            mView.get().showOfflineTip();
            return;
        }
        // A room number replaces the picked type with TYPE_DOOR_DEVICES and skips every add-way
        // test.
        if (!TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getRoomNum())) {
            DeviceAddModel.getDeviceInfo().setDeviceType(DeviceAddModel.TYPE_DOOR_DEVICES);
            mView.get().showDeviceDetail();
        } else if (DeviceAddModel.getDeviceInfo().getAddWay() == 102) {
            mView.get().showDeviceDetail();
        } else if (DeviceAddModel.getDeviceInfo().getAddWay() == 101) {
            // Only exact alarm host or alarm box types take the alarm path; a type that merely
            // contains those strings goes direct.
            if (type.equals(DeviceAddModel.TYPE_ALARM_HOST) || type.equals(DeviceAddModel.TYPE_ALARM_BOX)) {
                mView.get().goToHubAddPage();
            } else {
                mView.get().showDeviceDetail();
            }
        } else if (DeviceAddModel.getDeviceInfo().getIsGatePart()) {
            // Reached only by a logged-in user on an API version other than 100, because the
            // account checks catch every other gate-part case; e.g. logged in, version 101, gate
            // part, no room number, add way neither 101 nor 102 lands here.
            mView.get().showAddDetectorStep1Guide();
        } else {
            // The dialog stays up until handler receives the online-check result, whose first step
            // hides it.
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            checkOnline();
        }
    }

    @Override
    public void onScanResult(ScanResult result) {

    }

    @Override
    public int getAddWay() {
        // Read from the shared device info on every call, so it reflects changes made after
        // construction.
        return DeviceAddModel.getDeviceInfo().getAddWay();
    }

    // Receives the result of the online check: 0 online, 100 retry locally, anything else offline
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs for every code, including 100, which reopens the dialog before retrying.
            mView.get().hideProgressDialog();
            if (msg.what == 0) {
                // On success obj carries the P2P type string, stored before direct add opens.
                DeviceAddModel.getDeviceInfo().setP2pType((String) msg.obj);
                mView.get().showDeviceDetail();
            } else if (msg.what == 100) {
                mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
                // The retry always uses the local check, even if the first check was the cloud
                // one, and its result re-enters this method through the same handler.
                model.checkIsOnlineLocal(handler);
            } else {
                goToNextStep();
            }
        }
    };

    private void goToNextStep() {
        // The test is the negation of (logged in and API version 101 and type contains the
        // alarm-box string); only that combination skips to civilian config. E.g. a logged-in user
        // on version 101 with an alarm-box type goes to civilian config, while the same user on
        // version 100 goes through the chain below.
        if (TextUtils.isEmpty(AppManager2.getAccountProvider().getUserName())
                || AppManager2.getAppProvider().getCloudApiVersion() != 101
                || !DeviceAddModel.getDeviceInfo().getDeviceType().contains(DeviceAddModel.TYPE_ALARM_BOX)) {
            String deviceType = DeviceAddModel.getDeviceInfo().getDeviceType();
            // An H3AE model is decided first, by whether an sc value is present. Next come VTH or
            // SDT2A200 types, then ASC. Net config codes 13 and 14 are tested ahead of the
            // civilian flag, then codes 11, 12 and 10.
            if (DeviceAddModel.getDeviceInfo().getIsH3AE(DeviceAddModel.getDeviceInfo().getDeviceModel())) {
                if (!TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getSc())) {
                    mView.get().showBluetoothStep0Guide();
                } else {
                    mView.get().showSoftApStep1Guide();
                }
            } else if (deviceType.contains(DeviceAddModel.TYPE_VTH) || deviceType.contains(DeviceAddModel.MODEL_SDT2A200)) {
                mView.get().showWiredStep1Power();
            } else if (deviceType.contains(DeviceAddModel.TYPE_ASC)) {
                mView.get().showWiredStep1Power();
            } else if (DeviceAddModel.getDeviceInfo().getNetConfigWay() == DeviceAddModel.CODE_13) {
                mView.get().showBluetoothStep0Guide();
            } else if (DeviceAddModel.getDeviceInfo().getNetConfigWay() == DeviceAddModel.CODE_14) {
                mView.get().showSimCardStep1();
            } else if (DeviceAddModel.getDeviceInfo().getIsCivilian()) {
                mView.get().showSoftApStep1Guide();
            } else if (DeviceAddModel.getDeviceInfo().getNetConfigWay() == DeviceAddModel.CODE_11) {
                mView.get().showWiredStep1Power();
            } else if (DeviceAddModel.getDeviceInfo().getNetConfigWay() == DeviceAddModel.CODE_12) {
                mView.get().showSoftApStep1Guide();
            } else if (DeviceAddModel.getDeviceInfo().getNetConfigWay() == DeviceAddModel.CODE_10) {
                // Code 10 and the final fallback both lead to default config.
                mView.get().showWiredStep1Power();
            } else {
                mView.get().showWiredStep1Power();
            }
        } else {
            mView.get().showSoftApStep1Guide();
        }
    }

    public void checkOnline() {
        LogHelper.d("blue", "checkIsOnline isCloud = " + DeviceAddModel.getDeviceInfo().isCloud(), null);
        // onDeviceTypeSelected shows the progress dialog before calling this; both checks report
        // back through handler, which hides it.
        if (DeviceAddModel.getDeviceInfo().isCloud()) {
            model.checkOnlineBySaas(handler);
        } else {
            model.checkIsOnlineLocal(handler);
        }
    }

    @Override
    public void onDeviceTypeConfirmed(String type) {
        // Picks for this path are allowed only on cloud API version 101; otherwise a toast shows
        // and the type is not stored.
        if (AppManager2.getAppProvider().getCloudApiVersion() != 101) {
            mView.get().showToastInfo(StringResourceIds.cloud_add_device_not_support, Toast.LENGTH_SHORT);
            return;
        }
        DeviceAddModel.getDeviceInfo().setDeviceType(type);
        String userName = AppManager2.getAccountProvider().getUserName();
        // With no user name the account screen opens. Otherwise URLs are fetched only while the
        // view and its context are present; if either is null, nothing happens.
        if (TextUtils.isEmpty(userName)) {
            mView.get().showOfflineTip();
        } else if ((mView.get() != null) && (mView.get().getContextInfo() != null)) {
            model.getFrontBackUrls(new LCBusinessHandler(mView.get().getContextInfo(), Looper.myLooper()) {
                @Override
                public void handleBusiness(Message msg) {
                    mView.get().hideProgressDialog();
                    // Only result code 20000 counts as success and opens gate-part add; any other
                    // code shows a connection-failed toast.
                    if (msg.what == 20000) {
                        mView.get().showAddDetectorStep1Guide();
                    } else {
                        mView.get().showToastInfo(StringResourceIds.device_add_scan_connect_failed, Toast.LENGTH_SHORT);
                    }
                }
            });
        }

    }

    /**
     * The simple version gets the two camera types and NVR; the full build adds ball, DVR/XVR and
     * IVSS.
     */
    private void initMainTypes() {
        mainTypes = new ArrayList<>();
        if (AppManager2.getAppProvider().isSimpleVersion()) {
            mainTypes.add(DeviceAddModel.TYPE_WIRELESS_CAMERA);
            mainTypes.add(DeviceAddModel.TYPE_WIRED_CAMERA);
            mainTypes.add(DeviceAddModel.TYPE_NVR);
        } else {
            mainTypes.add(DeviceAddModel.TYPE_WIRELESS_CAMERA);
            mainTypes.add(DeviceAddModel.TYPE_WIRED_CAMERA);
            mainTypes.add(DeviceAddModel.TYPE_BALL);
            mainTypes.add(DeviceAddModel.TYPE_NVR);
            mainTypes.add(DeviceAddModel.TYPE_DVR_XVR);
            mainTypes.add(DeviceAddModel.TYPE_IVSS);
        }
    }

    /**
     * Left empty in the simple version, so showDeviceTypeLists passes an empty list to the scan group.
     */
    private void initScanTypes() {
        scanTypes = new ArrayList<>();
        if (AppManager2.getAppProvider().isSimpleVersion()) {
            //无

        } else {
            scanTypes.add(DeviceAddModel.MODEL_L26);
            scanTypes.add(DeviceAddModel.MODEL_C26);
            scanTypes.add(DeviceAddModel.MODEL_IPC_F26F);
            scanTypes.add(DeviceAddModel.MODEL_HY_SAV849HA);
            scanTypes.add(DeviceAddModel.MODEL_IPC_E4AP);
            scanTypes.add(DeviceAddModel.MODEL_IPC_H2AE);
            scanTypes.add(DeviceAddModel.MODEL_H3A);
            scanTypes.add(DeviceAddModel.MODEL_H3AE);
            scanTypes.add(DeviceAddModel.MODEL_H2C);
            scanTypes.add(DeviceAddModel.MODEL_H3B);
            scanTypes.add(DeviceAddModel.MODEL_P3B);
            scanTypes.add(DeviceAddModel.MODEL_C3A);
            scanTypes.add(DeviceAddModel.MODEL_H3D);
            scanTypes.add(DeviceAddModel.MODEL_P3D);
            scanTypes.add(DeviceAddModel.MODEL_C2K);
            scanTypes.add(DeviceAddModel.MODEL_P3AE_PV_4G);
            scanTypes.add(DeviceAddModel.MODEL_P3D_3F_PV_4G);
            scanTypes.add(DeviceAddModel.MODEL_HFW2441DG);
        }
    }

    /**
     * TYPE_DOOR_DEVICES in this list is also the type forced in onDeviceTypeSelected when a room
     * number is present.
     */
    private void initWifiTypes() {
        wifiTypes = new ArrayList<>();
        if (AppManager2.getAppProvider().isSimpleVersion()) {
            //无

        } else {
            wifiTypes.add(DeviceAddModel.TYPE_DOOR_DEVICES);
            wifiTypes.add(DeviceAddModel.TYPE_VTH);
            wifiTypes.add(DeviceAddModel.TYPE_BELL_RING);
            wifiTypes.add(DeviceAddModel.TYPE_DOORBELL);
        }
    }

    private void initCloudTypes() {
        cloudTypes = new ArrayList<>();
        if (AppManager2.getAppProvider().isSimpleVersion()) {
            //无
        } else {
            cloudTypes.add(DeviceAddModel.TYPE_ASC);
            cloudTypes.add(DeviceAddModel.TYPE_DOOR_ACCESS);

        }
    }

    /**
     * TYPE_ALARM_BOX here is the type refused on API version 100 in onDeviceTypeSelected, and with
     * TYPE_ALARM_HOST it takes the alarm path under add way 101.
     */
    private void initLanTypes() {
        lanTypes = new ArrayList<>();
        if (AppManager2.getAppProvider().isSimpleVersion()) {
            //无

        } else {
            lanTypes.add(DeviceAddModel.TYPE_ALARM_BOX);
            lanTypes.add(DeviceAddModel.MODEL_ARC3800H);
            lanTypes.add(DeviceAddModel.TYPE_ALARM_HOST);
        }
    }

    /**
     * Fills the main slot when add way is 101; door access is appended last, and only when the
     * config provider does not disable it.
     */
    private void initOnlineTypes() {
        onlineTypes = new ArrayList<>();
        if (AppManager2.getAppProvider().isSimpleVersion()) {
            //无
        } else {
            onlineTypes.add(DeviceAddModel.TYPE_WIRELESS_CAMERA);
            onlineTypes.add(DeviceAddModel.TYPE_WIRED_CAMERA);
            onlineTypes.add(DeviceAddModel.TYPE_NVR);
            onlineTypes.add(DeviceAddModel.TYPE_DVR_XVR);
            onlineTypes.add(DeviceAddModel.TYPE_IVSS);
            onlineTypes.add(DeviceAddModel.TYPE_DOOR_DEVICES);
            if (!AppManager2.getConfigProvider().isDoorAccessDisabled()) {
                onlineTypes.add(DeviceAddModel.TYPE_DOOR_ACCESS);
            }
        }
    }


    /**
     * The main and gate lists are the only ones filled in both builds; the simple gate list is a
     * nine-model subset of the full one, in a different order.
     */
    private void initGateTypes() {
        gateTypes = new ArrayList<>();
        if (AppManager2.getAppProvider().isSimpleVersion()) {
            gateTypes.add(DeviceAddModel.MODEL_ARA24);
            gateTypes.add(DeviceAddModel.MODEL_ARD323);
            gateTypes.add(DeviceAddModel.MODEL_ARD1233);
            gateTypes.add(DeviceAddModel.MODEL_ARA12);
            gateTypes.add(DeviceAddModel.MODEL_ARA13);
            gateTypes.add(DeviceAddModel.MODEL_ARA43);
            gateTypes.add(DeviceAddModel.MODEL_ARM310);
            gateTypes.add(DeviceAddModel.MODEL_ARD821);
            gateTypes.add(DeviceAddModel.MODEL_SA21A);
        } else {
            gateTypes.add(DeviceAddModel.MODEL_ARD323L);
            gateTypes.add(DeviceAddModel.MODEL_ARD323);
            gateTypes.add(DeviceAddModel.MODEL_ARD324);
            gateTypes.add(DeviceAddModel.MODEL_ARD2231);
            gateTypes.add(DeviceAddModel.MODEL_ARD1233);
            gateTypes.add(DeviceAddModel.MODEL_ARD1731);
            gateTypes.add(DeviceAddModel.MODEL_ARD2251E);
            gateTypes.add(DeviceAddModel.MODEL_ARD512);
            gateTypes.add(DeviceAddModel.MODEL_ARD912);
            gateTypes.add(DeviceAddModel.MODEL_SA21A);
            gateTypes.add(DeviceAddModel.MODEL_HY_GC21B);
            gateTypes.add(DeviceAddModel.MODEL_ARA12);
            gateTypes.add(DeviceAddModel.MODEL_ARA13);
            gateTypes.add(DeviceAddModel.MODEL_ARA14);
            gateTypes.add(DeviceAddModel.MODEL_ARA24);
            gateTypes.add(DeviceAddModel.MODEL_ARD821);
            gateTypes.add(DeviceAddModel.MODEL_ARD822);
            gateTypes.add(DeviceAddModel.MODEL_ARK30T);
            gateTypes.add(DeviceAddModel.MODEL_ARK30C);
            gateTypes.add(DeviceAddModel.MODEL_ARM7011);
            gateTypes.add(DeviceAddModel.MODEL_ICS1);
            gateTypes.add(DeviceAddModel.MODEL_ICS2);
            gateTypes.add(DeviceAddModel.MODEL_ARM7012);
            gateTypes.add(DeviceAddModel.MODEL_ARA43);
            gateTypes.add(DeviceAddModel.MODEL_ARM310);
            gateTypes.add(DeviceAddModel.MODEL_ARM320);
            gateTypes.add(DeviceAddModel.MODEL_ARM9A4_P);
            gateTypes.add(DeviceAddModel.MODEL_ARO_CURTAIN);
            gateTypes.add(DeviceAddModel.MODEL_ARO_WIN2PIR);
        }
    }
}
