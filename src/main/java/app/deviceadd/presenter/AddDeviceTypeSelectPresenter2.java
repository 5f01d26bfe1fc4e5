/*
 * Drives a device-type selection screen that adds devices into the shared state returned by
 * DeviceAddModel.getDeviceAddInfo(). The constructor fills seven string lists, whose contents
 * depend on simple mode and feature flags, and showDeviceTypeLists hands them all to the view.
 * onDeviceTypeSelected stores the chosen type and then routes by account, room number and add way.
 * Its fallback starts an online check, and that check's result comes back on handler. The handler
 * either stores the p2p type and advances, retries the non-cloud check, or lets navigateNextStep
 * pick a configuration screen. onDeviceTypeConfirmed needs account type 101 and a logged-in
 * account before it calls requestAddDevice.
 */
package app.deviceadd.presenter;

import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import app.adddevice.contract.BluetoothPresenter;
import app.adddevice.contract.ScanView;
import session.AppManager2;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceTypeSelectPresenter2<T extends ScanView, M extends DeviceAddModel> extends BasePresenter<T> implements BluetoothPresenter {
    /**
     * Every list is filled once in the constructor and only read afterwards, by
     * showDeviceTypeLists, which passes these same references to the view.
     */
    private List<String> firstGroupTypes;
    private List<String> secondGroupTypes;
    private List<String> qrTypes;
    private List<String> wifiTypes;
    private List<String> ethernetTypes;
    private List<String> cloudTypes;
    /**
     * Holds MODEL_ constants rather than TYPE_ constants, as does deviceModels below.
     */
    private List<String> wirelessTypes;
    private List<String> deviceModels;
    /**
     * Each presenter creates its own model instance here, before the constructor body runs. It
     * serves the online checks and requestAddDevice.
     */
    M model = (M) new DeviceAddModel();


    public AddDeviceTypeSelectPresenter2(T view) {
        super(view);
        // Calls toString on the shared add info, so that info must already exist when the
        // presenter is built.
        LogHelper.d("blue", "AddDeviceTypeSelectAllPresenter Info = " + DeviceAddModel.getDeviceAddInfo().toString(),null);
        // The order of these calls does not matter: each one reads only the app config or feature
        // config and fills its own list.
        initGroupTypes();
        initWirelessTypes();
        initQrTypes();
        initCloudTypes();
        initWifiTypes();
        initEthernetTypes();
        initDeviceModels();
    }

    /**
     * Bound to the looper of the thread that constructs the presenter, so construction must happen
     * on a thread with a Looper. Results of checkOnline and checkCloudOnline are delivered here.
     */
    Handler handler  = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            // Runs for every result, including what 100, which shows the dialog again straight
            // away.
            mView.get().hideProgressDialog();

            switch (msg.what)
            {
                case 0:
                    // For what 0, msg.obj must be a String; any other object makes this cast throw
                    // before the view advances.
                    DeviceAddModel.getDeviceAddInfo().setP2pType((String)msg.obj);
                    mView.get().showDeviceDetail();
                    break;
                case 100:
                    // repeat the check through the non-cloud path
                    mView.get().showProgressDialog(StringResourceIds.common_msg_wait,false);
                    // The same handler is passed again, so the retry's result comes back through
                    // this switch; a further 100 starts yet another check.
                    model.checkIsOnlineLocal(handler);
                    break;
                // Every what value other than 0 and 100 ends up choosing a configuration screen.
                default:
                    navigateNextStep();
                    break;

            }
        }
    };

    /**
     * The tests run top-down and the first match wins. For example, a type containing TYPE_VTH
     * whose net config way is CODE_13 goes to goVthConfig, because the VTH test comes before the
     * net-config-way tests.
     */
    private void navigateNextStep()
    {
        // With a logged-in account, account type 101 and a type containing TYPE_ALARM_BOX,
        // civilian config wins over every later rule. The stored device type must be non-null,
        // because contains is called on it.
        if(!TextUtils.isEmpty(AppManager2.getAccountManager().getAccountId()) && AppManager2.getAppConfig().getAccountType() == 101 &&  DeviceAddModel.getDeviceAddInfo().getDeviceType().contains(DeviceAddModel.TYPE_ALARM_BOX))
        {
            mView.get().showSoftApStep1Guide();
            return;
        }
        String deviceType = DeviceAddModel.getDeviceAddInfo().getDeviceType();

        // For a model that getIsH3AE accepts, a non-empty sc leads to goScConfig and an empty or
        // null one to goCivilianConfig; the type is not considered.
        if(DeviceAddModel.getDeviceAddInfo().getIsH3AE(DeviceAddModel.getDeviceAddInfo().getDeviceModel()))
        {
            if(!TextUtils.isEmpty(DeviceAddModel.getDeviceAddInfo().getSc())){
                mView.get().showBluetoothStep0Guide();
            }else
            {
                mView.get().showSoftApStep1Guide();
            }
        }else
        if(deviceType.contains(DeviceAddModel.TYPE_VTH) || deviceType.contains(DeviceAddModel.MODEL_SDT2A200)){
            mView.get().showWiredStep1Power();
        }else if (deviceType.contains(DeviceAddModel.TYPE_ASC))
        {
            mView.get().showWiredStep1Power();
        }else if (DeviceAddModel.getDeviceAddInfo().getNetConfigWay() == DeviceAddModel.CODE_13)
        {
            mView.get().showBluetoothStep0Guide();
        }else if (DeviceAddModel.getDeviceAddInfo().getNetConfigWay() == DeviceAddModel.CODE_14)
        {
            mView.get().showSimCardStep1();
        }else
        {
            // The civilian flag overrides the CODE_10, CODE_11 and CODE_12 checks below.
            if(DeviceAddModel.getDeviceAddInfo().getIsCivilian())
            {
                mView.get().showSoftApStep1Guide();
            }else{
                // CODE_10, CODE_11 and any unlisted value all lead to goDefaultConfig; only
                // CODE_12 leads elsewhere.
                if (DeviceAddModel.getDeviceAddInfo().getNetConfigWay() == DeviceAddModel.CODE_11)
                {
                    mView.get().showWiredStep1Power();
                }else if (DeviceAddModel.getDeviceAddInfo().getNetConfigWay() == DeviceAddModel.CODE_12)
                {
                    mView.get().showSoftApStep1Guide();
                }else if (DeviceAddModel.getDeviceAddInfo().getNetConfigWay() == DeviceAddModel.CODE_10)
                {
                    mView.get().showWiredStep1Power();
                }else
                {
                    mView.get().showWiredStep1Power();
                }
            }
        }
    }

    /**
     * In simple mode the list stays empty, and the view still receives that empty list.
     */
    private void initCloudTypes() {
        this.cloudTypes = new ArrayList();
        if(AppManager2.getAppConfig().isSimpleMode())
            return;
        this.cloudTypes.add(DeviceAddModel.TYPE_ASC);
        this.cloudTypes.add(DeviceAddModel.TYPE_DOOR_ACCESS);
    }

    /**
     * In simple mode TYPE_NVR moves into the first group and the second group stays empty.
     */
    private void initGroupTypes() {
        this.firstGroupTypes = new ArrayList();
        this.secondGroupTypes = new ArrayList();

        if(AppManager2.getAppConfig().isSimpleMode())
        {
            this.firstGroupTypes.add(DeviceAddModel.TYPE_WIRELESS_CAMERA);
            this.firstGroupTypes.add(DeviceAddModel.TYPE_WIRED_CAMERA);
            this.firstGroupTypes.add(DeviceAddModel.TYPE_NVR);
        }else
        {
            this.firstGroupTypes.add(DeviceAddModel.TYPE_WIRELESS_CAMERA);
            this.firstGroupTypes.add(DeviceAddModel.TYPE_WIRED_CAMERA);
            this.firstGroupTypes.add(DeviceAddModel.TYPE_BALL);


            this.secondGroupTypes.add(DeviceAddModel.TYPE_NVR);
            this.secondGroupTypes.add(DeviceAddModel.TYPE_DVR_XVR);
            this.secondGroupTypes.add(DeviceAddModel.TYPE_IVSS);
        }
    }

    /**
     * The simple-mode list is shorter and ordered differently. The order of these add calls is the
     * order setDeviceModels receives.
     */
    private void initDeviceModels() {
        this.deviceModels = new ArrayList();

        if(AppManager2.getAppConfig().isSimpleMode())
        {
            this.deviceModels.add(DeviceAddModel.MODEL_ARA24);
            this.deviceModels.add(DeviceAddModel.MODEL_ARD323);
            this.deviceModels.add(DeviceAddModel.MODEL_ARD1233);
            this.deviceModels.add(DeviceAddModel.MODEL_ARA12);
            this.deviceModels.add(DeviceAddModel.MODEL_ARA13);
            this.deviceModels.add(DeviceAddModel.MODEL_ARM310);
            this.deviceModels.add(DeviceAddModel.MODEL_ARD821);
            this.deviceModels.add(DeviceAddModel.MODEL_ARD822);
            this.deviceModels.add(DeviceAddModel.MODEL_SA21A);
        }else
        {
            this.deviceModels.add(DeviceAddModel.MODEL_ARD323L);
            this.deviceModels.add(DeviceAddModel.MODEL_ARD323);

            this.deviceModels.add(DeviceAddModel.MODEL_ARD324);
            this.deviceModels.add(DeviceAddModel.MODEL_ARD2231);
            this.deviceModels.add(DeviceAddModel.MODEL_ARD1233);
            this.deviceModels.add(DeviceAddModel.MODEL_ARD1731);
            this.deviceModels.add(DeviceAddModel.MODEL_ARD2251E);
            this.deviceModels.add(DeviceAddModel.MODEL_ARD512);
            this.deviceModels.add(DeviceAddModel.MODEL_ARD912);
            this.deviceModels.add(DeviceAddModel.MODEL_SA21A);
            this.deviceModels.add(DeviceAddModel.MODEL_HY_GC21B);

            this.deviceModels.add(DeviceAddModel.MODEL_ARA12);
            this.deviceModels.add(DeviceAddModel.MODEL_ARA13);
            this.deviceModels.add(DeviceAddModel.MODEL_ARA14);
            this.deviceModels.add(DeviceAddModel.MODEL_ARA24);
            this.deviceModels.add(DeviceAddModel.MODEL_ARD822);
            this.deviceModels.add(DeviceAddModel.MODEL_ARD2231_ALT);
            this.deviceModels.add(DeviceAddModel.MODEL_ARD323_ALT);
            this.deviceModels.add(DeviceAddModel.MODEL_ARD1233_ALT);



            this.deviceModels.add(DeviceAddModel.MODEL_ARM7011);
            this.deviceModels.add(DeviceAddModel.MODEL_ARM7012);
            this.deviceModels.add(DeviceAddModel.MODEL_ICS1);
            this.deviceModels.add(DeviceAddModel.MODEL_ICS2);
            this.deviceModels.add(DeviceAddModel.MODEL_ARM310);
            this.deviceModels.add(DeviceAddModel.MODEL_ARD821);
            this.deviceModels.add(DeviceAddModel.MODEL_ARM320);
            this.deviceModels.add(DeviceAddModel.MODEL_ARM9A4_P);
            this.deviceModels.add(DeviceAddModel.MODEL_ARO_CURTAIN);
            this.deviceModels.add(DeviceAddModel.MODEL_ARO_WIN2PIR);
        }
    }

    private void initEthernetTypes() {
        this.ethernetTypes = new ArrayList();
        if(AppManager2.getAppConfig().isSimpleMode())
            return;
        this.ethernetTypes.add(DeviceAddModel.TYPE_WIRELESS_CAMERA);
        this.ethernetTypes.add(DeviceAddModel.TYPE_WIRED_CAMERA);
        this.ethernetTypes.add(DeviceAddModel.TYPE_NVR);
        this.ethernetTypes.add(DeviceAddModel.TYPE_DVR_XVR);
        this.ethernetTypes.add(DeviceAddModel.TYPE_IVSS);
        this.ethernetTypes.add(DeviceAddModel.TYPE_DOOR_DEVICES);

        // Door access is appended last, and only when the feature config does not disable it.
        if(!AppManager2.getFeatureConfig().isDoorAccessDisabled())
            this.ethernetTypes.add(DeviceAddModel.TYPE_DOOR_ACCESS);

    }

    private void initWifiTypes() {
        this.wifiTypes = new ArrayList();
        if(AppManager2.getAppConfig().isSimpleMode())
            return;
        this.wifiTypes.add(DeviceAddModel.TYPE_ALARM_BOX);
        this.wifiTypes.add(DeviceAddModel.TYPE_WIFI_DEVICE);
        this.wifiTypes.add(DeviceAddModel.TYPE_ALARM_HOST);
    }

    private void initWirelessTypes() {
        this.wirelessTypes = new ArrayList();

        if(AppManager2.getAppConfig().isSimpleMode())
            return;
        this.wirelessTypes.add(DeviceAddModel.MODEL_L26);
        this.wirelessTypes.add(DeviceAddModel.MODEL_C26);
        this.wirelessTypes.add(DeviceAddModel.MODEL_IPC_F26F);
        this.wirelessTypes.add(DeviceAddModel.MODEL_HY_SAV849HA);
        this.wirelessTypes.add(DeviceAddModel.MODEL_IPC_E4AP);
        this.wirelessTypes.add(DeviceAddModel.MODEL_IPC_H2AE);
        this.wirelessTypes.add(DeviceAddModel.MODEL_DH_H3A);
        this.wirelessTypes.add(DeviceAddModel.MODEL_DH_H3AE);
        this.wirelessTypes.add(DeviceAddModel.MODEL_DH_H2C);
        this.wirelessTypes.add(DeviceAddModel.MODEL_DH_H3B);
        this.wirelessTypes.add(DeviceAddModel.MODEL_DH_P3B);
        this.wirelessTypes.add(DeviceAddModel.MODEL_DH_C3A);
        this.wirelessTypes.add(DeviceAddModel.MODEL_DH_H3D);
        this.wirelessTypes.add(DeviceAddModel.MODEL_DH_P3D);
        this.wirelessTypes.add(DeviceAddModel.MODEL_DH_C2K);
        this.wirelessTypes.add(DeviceAddModel.MODEL_DH_P3AE_PV_4G);
        this.wirelessTypes.add(DeviceAddModel.MODEL_P3D_3F_PV_4G);
        this.wirelessTypes.add(DeviceAddModel.MODEL_HFW2441DG);
    }

    private void initQrTypes() {
        this.qrTypes = new ArrayList();

        if(AppManager2.getAppConfig().isSimpleMode())
            return;

        this.qrTypes.add(DeviceAddModel.TYPE_DOOR_DEVICES);
        this.qrTypes.add(DeviceAddModel.TYPE_VTH);
        this.qrTypes.add(DeviceAddModel.TYPE_BELL_RING);
        this.qrTypes.add(DeviceAddModel.TYPE_DOORBELL);
    }

    /**
     * Every path that passes the first check stores the type before routing. Later branches read
     * flags from the shared add info, not from the argument.
     */
    @Override
    public void onDeviceTypeSelected(String  deviceType)
    {
        String accoutId = AppManager2.getAccountManager().getAccountId();
        // With account type 100 and a logged-in account, any type containing TYPE_ALARM_BOX is
        // rejected before it is stored, so the shared info keeps the previous type.
        if(!TextUtils.isEmpty(accoutId) && AppManager2.getAppConfig().getAccountType() == 100 &&
                deviceType.contains(DeviceAddModel.TYPE_ALARM_BOX)){
            mView.get().showToastInfo(StringResourceIds.cloud_add_device_not_support,0);
            return;
        }
        DeviceAddModel.getDeviceAddInfo().setDeviceType(deviceType);

        // Without an account, civilian or gate-part adds must go through the account page first.
        if((TextUtils.isEmpty(accoutId) && (DeviceAddModel.getDeviceAddInfo().getIsCivilian() || DeviceAddModel.getDeviceAddInfo().getIsGatePart())))
        {
            mView.get().showOfflineTip();
        }else if((!TextUtils.isEmpty(accoutId) && (DeviceAddModel.getDeviceAddInfo().getIsHandleImouLcAccount()|| DeviceAddModel.getDeviceAddInfo().getIsGatePart())) && AppManager2.getAppConfig().getAccountType() == 100)
        {
            mView.get().showOfflineTip();
        }
        else if(!TextUtils.isEmpty(DeviceAddModel.getDeviceAddInfo().getRoomNum())){
            DeviceAddModel.getDeviceAddInfo().setDeviceType(DeviceAddModel.TYPE_DOOR_DEVICES);
            mView.get().showDeviceDetail();
        }else if(DeviceAddModel.getDeviceAddInfo().getAddWay() == 102)
        {
            mView.get().showDeviceDetail();
        }else if(DeviceAddModel.getDeviceAddInfo().getAddWay() == 101)
        {
            if(!deviceType.equals(DeviceAddModel.TYPE_ALARM_HOST) && !deviceType.equals(DeviceAddModel.TYPE_ALARM_BOX))
                mView.get().showDeviceDetail();
            else
                mView.get().goToHubAddPage();
        }else
        {
            if (DeviceAddModel.getDeviceAddInfo().getIsGatePart()){
                mView.get().showAddDetectorStep1Guide();
            }else
            {
                // This dialog stays up until handler receives the check result and hides it.
                mView.get().showProgressDialog(StringResourceIds.common_msg_wait,false);
                checkDeviceOnline();
            }
        }
    }

    @Override
    public void onDeviceTypeConfirmed(String deviceType) {
        if (AppManager2.getAppConfig().getAccountType() != 101)
        {
            mView.get().showToastInfo(StringResourceIds.cloud_add_device_not_support,0);
            return;
        }
        DeviceAddModel.getDeviceAddInfo().setDeviceType(deviceType);
        String accoutId = AppManager2.getAccountManager().getAccountId();
        if(!TextUtils.isEmpty(accoutId))
        {
            // If the view or its context is gone, nothing happens at all: no request, no
            // navigation and no message.
            if((mView.get() != null) &&(mView.get().getContextInfo() != null))
            {
                // The callback hides the progress dialog, although this method never shows one. A
                // result of 20000 leads to goGatePartAdd; any other value shows the connect-failed
                // toast.
                this.model.getFrontBackUrls( new LCBusinessHandler(mView.get().getContextInfo(),Looper.myLooper())
                {
                    @Override
                    public void handleBusiness(Message message) {

                        AddDeviceTypeSelectPresenter2.this.mView.get().hideProgressDialog();
                        if (message.what == 20000)
                        {
                            AddDeviceTypeSelectPresenter2.this.mView.get().showAddDetectorStep1Guide();
                        }else
                        {
                            AddDeviceTypeSelectPresenter2.this.mView.get().showToastInfo(StringResourceIds.device_add_scan_connect_failed,0);
                        }
                    }
                });
            }
        }else
        {
            mView.get().showOfflineTip();
        }
    }

    /**
     * Empty: this presenter does no work on resume or pause.
     */
    @Override
    public void onResume() {

    }

    /**
     * Picks the cloud or the plain check from the shared isCloud flag. Both report to the same
     * handler, which hides a progress dialog first, so callers should show one before calling
     * this.
     */
    public  void checkDeviceOnline()
    {
        LogHelper.d("blue", "checkIsOnline isCloud = " + DeviceAddModel.getDeviceAddInfo().isCloud(),null);
        if (DeviceAddModel.getDeviceAddInfo().isCloud())
        {
            model.checkOnlineBySaas(this.handler);
        }else
        {
            model.checkIsOnlineLocal(this.handler);
        }

    }

    @Override
    public void showDeviceTypeLists() {
        mView.get().refreshCameraTypes(this.firstGroupTypes);
        mView.get().refreshNvrXvrTypes(this.secondGroupTypes);
        mView.get().setCameraViewsVisibility(View.VISIBLE);
        mView.get().setNvrXvrVisibility(View.VISIBLE);

        mView.get().refreshOtherTypes(this.wirelessTypes);
        mView.get().setOtherTypeVisibility(View.VISIBLE);

        mView.get().refreshVideoDoorTypes(this.qrTypes);
        mView.get().setVideoDoorVisibility(View.VISIBLE);

        mView.get().refreshAccessControlTypes(this.cloudTypes);
        mView.get().setAccessControlVisibility(View.VISIBLE);

        mView.get().refreshIntrusionHubTypes(this.wifiTypes);
        mView.get().setIntrusionHubViewsVisibility(View.VISIBLE);

        mView.get().refreshDetectorTypes(this.deviceModels);
        mView.get().showAllTypeLabels();
    }

    @Override
    public void onPause() {

    }

    @Override
    public int getAddWay() {

        return DeviceAddModel.getDeviceAddInfo().getAddWay();
    }

    /**
     * Scan results are ignored by this presenter.
     */
    @Override
    public void onScanResult(ScanResult result) {

    }
}
