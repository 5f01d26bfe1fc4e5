/*
 * Drives adding a device over Bluetooth and then checks with the cloud whether that device is
 * already bound to an account. It listens to BluetoothScanManager callbacks, connects, binds or
 * unbinds the found scan result, and afterwards queries the bind status for the device serial. The
 * outcome goes to the view as success, failure or a toast. All steps share the static record from
 * DeviceAddModel.getDeviceInfo(), which each callback fills in for later ones. The usual order is
 * onBleDeviceFound, then onDeviceRemoved, which binds and starts a 3 s timer, then either
 * onDeviceEvent or the timer, then queryDeviceBindStatus and its handler.
 */
package app.deviceadd.presenter;

import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.deviceadd.R;
import com.mm.android.deviceaddbase.helper.BluetoothScanManager;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil;
import com.ralrevel.extensions.RouteBuilder;

import app.adddevice.contract.AddDeviceResultView;
import app.adddevice.contract.BleScanPresenter;
import session.AppManager;
import router.RouteNavigator;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Presenter for a view T that can show add results. It registers itself as a Bluetooth listener
 * when built, so every instance must reach onDestroy or it stays registered with the scan manager.
 */
public class DeviceAddPresenter2<T extends AddDeviceResultView, M extends DeviceAddModel> extends BasePresenter<T> implements BleScanPresenter, BluetoothScanManager.BluetoothListener {
    private Handler businessHandler;
    /**
     * Read from the view once, at construction; field initializers run after super(view), so mView
     * is already set. The handler, the string resources, the login dialog and navigation all use
     * this context.
     */
    private Context context = mView.get().getContextInfo();
    /**
     * Used only to start the cloud bind-status query.
     */
    M model = (M)new DeviceAddModel();
    /**
     * Holds the pending delayed bind check. onDeviceRemoved replaces it and onDeviceEvent cancels
     * it.
     */
    private Timer scanTimer;

    public DeviceAddPresenter2(T view) {
        super(view);
        BluetoothScanManager.addListener(this);
    }


    @Override
    public void onBleDeviceFound(ScanResult scanResult) {
        // Returns before the shared device record is touched whenever the login-required dialog
        // has been shown.
        if (checkCloudAccountRequired()) {
            return;
        }
        // Only results carrying the device flag are used; any other result just produces a toast.
        if (BluetoothScanManager.hasDeviceFlag(scanResult)) {
            // Storing the result and its serial lets onScanStateChanged and onDeviceRemoved act on
            // this device later.
            DeviceAddModel.getDeviceInfo().setScanResult(scanResult);
            DeviceAddModel.getDeviceInfo().setSn(BluetoothScanManager.getScanResultSn(scanResult));
            // Connects when no Bluetooth connection is recorded yet, otherwise unbinds the device
            // instead.
            if (!DeviceAddModel.getDeviceInfo().isBluetoothConnected()) {
                BluetoothScanManager.connectScanResult(mView.get().getContextInfo(), scanResult);
            } else {
                BluetoothScanManager.unbindDevice(scanResult);
            }
            // The wait dialog is not cancelable; onScanStateChanged(false) or one of the handler
            // outcomes hides it.
            mView.get().showProgressDialog(R.string.common_msg_wait, false);
        } else {
            mView.get().showToastInfo(R.string.web_cos_accessoryCaps_disabled);
        }
    }

    @Override
    public void onScanResultUpdated(ScanResult scanResult) {

    }

    @Override
    public void startBleScan() {
        // No scan call is made here; the method only passes the stored device type to the view.
        final String deviceType = DeviceAddModel.getDeviceInfo().getDeviceType();
        if (mView != null) {
            mView.get().showDeviceInfo(deviceType);
        }
    }

    @Override
    public void onDeviceEvent(final String sc) {
        LogUtil.d("ftc", "onBluetoothScGet=" + sc);
        // Cancelling stops the 3 s fallback from starting a second query for the same serial.
        if (scanTimer != null) {
            scanTimer.cancel();
        }
        // The sc value is stored before the query, which then uses the serial already recorded.
        DeviceAddModel.getDeviceInfo().setSc(sc);
        queryDeviceBindStatus(DeviceAddModel.getDeviceInfo().getSn());
    }

    @Override
    public void onStatusChanged(boolean isConnected, int status) {

    }

    @Override
    public void onAdapterStateChanged(int state) {

    }

    @Override
    public void onScanStateChanged(boolean isScanning) {
        // When scanning stops the wait dialog is hidden; when it starts, any previously stored
        // result is unbound.
        if (!isScanning) {
            mView.get().hideProgressDialog();
        }else{
            ScanResult scanResult = DeviceAddModel.getDeviceInfo().getScanResult();
            if (scanResult != null) {
                BluetoothScanManager.unbindDevice(scanResult);
            }
        }
    }

    @Override
    public void onDeviceRemoved(final String sn) {
        // The serial from this callback overwrites the stored one, and binding uses the scan
        // result stored by onBleDeviceFound.
        DeviceAddModel.getDeviceInfo().setSn(sn);
        BluetoothScanManager.bindDevice(DeviceAddModel.getDeviceInfo().getScanResult());
        // Query the bind status after 3 s unless onDeviceEvent cancels the timer first
        if (scanTimer != null) {
            scanTimer.cancel();
        }
        scanTimer = new Timer();
        // TimerTask runs on the Timer's own thread, but the handler built by the query is bound to
        // the main looper, so view calls still run on the UI thread.
        scanTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                checkSnBind(sn);
            }
        }, 3000L);
    }

    @Override
    public void onDestroy() {
        // Must be called so the static scan manager no longer calls back into this presenter or
        // its view.
        BluetoothScanManager.removeListener(this);
        if (scanTimer != null) {
            scanTimer.cancel();
        }
    }

    private void checkSnBind(String sn) {
        queryDeviceBindStatus(sn);
    }

    private void queryDeviceBindStatus(String sn) {
        // With an empty token the method returns without querying and without changing the view.
        Object cloudAccountToken = AppManager.getAccountService().getCloudAccountToken();
        if (!TextUtils.isEmpty((CharSequence)cloudAccountToken)) {
            LogHelper.d("ftc", "go cloud checkSNBind", null);
            DeviceAddModel.getDeviceInfo().setCloud(true);
            // A new handler is created for each query and replaces the previous one in the field;
            // its results are handled on the main looper.
            this.businessHandler = new LCBusinessHandler(this.context, Looper.getMainLooper()) {
                @Override
                public void handleBusiness(Message message) {
                    // Only when message.what equals 20000 is the bundle read and bind status
                    // evaluated.
                    if (message.what == 20000) {
                        String deviceType;
                        String bindAccount;
                        BaseBundle data = message.getData();
                        if (data != null) {
                            String deviceModel;
                            String bindStatus = (String)data.get("BindStatus");
                            bindAccount = (String)data.get("BindAcount");
                            deviceModel = data.getString("deviceModel");
                            DeviceAddModel.getDeviceInfo().setDeviceModel(deviceModel);
                            String value = data.getString("deviceModelBase");
                            LogUtil.i("ftc", "handleSN deviceModel = " + deviceModel + ", deviceModelBase = " + value);
                            // Prefers deviceModelBase and falls back to deviceModel: base "X",
                            // model "Y" gives "X"; base empty gives "Y".
                            deviceType = TextUtils.isEmpty(value) ? deviceModel : value;
                            value = data.getString("rtspPort");
                            // The port is set only when the bundle supplies a non-empty value.
                            if (!TextUtils.isEmpty(value)) {
                                DeviceAddModel.getDeviceInfo().setRtspPort(Integer.parseInt(value));
                            }
                            String ability = data.getString("ability");
                            DeviceAddModel.getDeviceInfo().setAbility(ability);
                            String hwid = data.getString("hwid");
                            DeviceAddModel.getDeviceInfo().setHwid(hwid);
                            value = data.getString("wifiConfigMode");
                            DeviceAddModel.getDeviceInfo().setWifiConfigMode(value);
                            value = data.getString("wifiTransferMode");
                            DeviceAddModel.getDeviceInfo().setWifiTransferMode(value);
                            // Both conversions run in order, DI first and then hwid, and the hwid
                            // result is what the status branches use.
                            deviceType = DeviceAddModel.getDeviceInfo().convertDeviceModelWithDI(deviceType, DeviceAddModel.getDeviceInfo().getDi());
                            deviceType = DeviceAddModel.getDeviceInfo().convertDeviceModelWithHwid(deviceType, hwid);
                            LogHelper.d("ftc", "bindStatus:" + bindStatus + "--bindAcount:" + bindAccount, null);
                            // The comparisons ignore case, so "BINDBYME" also matches this branch.
                            if ("bindByMe".equalsIgnoreCase(bindStatus)) {
                                mView.get().showToastInfo(R.string.add_device_in_self, 0);
                                mView.get().hideProgressDialog();
                            } else if ("bindByOther".equalsIgnoreCase(bindStatus)) {
                                value = context.getResources().getString(R.string.cloud_add_device_bind_by_others_new);
                                try {
                                    LogHelper.d("ftc", "bind user = bindAcount " + bindAccount, null);
                                    // A "c_" prefix is stripped before formatting: "c_abc" becomes
                                    // "abc" inside the bound-by-others message; other names are
                                    // formatted unchanged.
                                    if (bindAccount.startsWith("c_")) {
                                        bindAccount = bindAccount.substring(2);
                                        bindAccount = String.format(value, bindAccount);
                                    } else {
                                        bindAccount = String.format(value, bindAccount);
                                    }
                                    mView.get().showAddFailure(bindAccount);
                                }
                                catch (Exception e) {
                                    mView.get().showAddFailure(context.getResources().getString(R.string.mobile_native_device_error_dc10020199));
                                }
                                // The wait dialog is hidden whether or not formatting succeeded.
                                mView.get().hideProgressDialog();
                            } else if ("unbind".equalsIgnoreCase(bindStatus)) {
                                // The converted type is stored only when it contains one of the
                                // listed model or type constants, or the device reports Bluetooth,
                                // SIM, SC-code or TCM support; otherwise the earlier type stays.
                                // Success is shown in both cases.
                                if (!TextUtils.isEmpty(deviceType) && (deviceType.contains(DeviceAddModel.TYPE_DB11) || deviceType.contains(DeviceAddModel.TYPE_DS11) || deviceType.contains(DeviceAddModel.TYPE_DS21) || deviceType.contains(DeviceAddModel.MODEL_IPC_L26) || deviceType.contains(DeviceAddModel.MODEL_IPC_WL46) || deviceType.contains(DeviceAddModel.MODEL_IPC_E4AP) || deviceType.contains(DeviceAddModel.MODEL_H3A) || deviceType.contains(DeviceAddModel.MODEL_H2C) || deviceType.contains(DeviceAddModel.MODEL_H3B) || deviceType.contains(DeviceAddModel.MODEL_P3B) || deviceType.contains(DeviceAddModel.MODEL_C3A) || deviceType.contains(DeviceAddModel.MODEL_T3D) || deviceType.contains(DeviceAddModel.MODEL_H3D) || deviceType.contains(DeviceAddModel.MODEL_P3D) || deviceType.contains(DeviceAddModel.MODEL_C2K) || deviceType.contains(DeviceAddModel.MODEL_IPC_C26E) || deviceType.contains(DeviceAddModel.TYPE_VTH) || deviceType.contains(DeviceAddModel.TYPE_ASC) || deviceType.contains(DeviceAddModel.MODEL_SAV849HA) || deviceType.contains(DeviceAddModel.MODEL_ARC3000H) || deviceType.contains(DeviceAddModel.MODEL_ARC3800H) || deviceType.contains(DeviceAddModel.MODEL_DB6I) || DeviceAddModel.getDeviceInfo().supportBluetoothConfigMode() || DeviceAddModel.getDeviceInfo().supportSIMCardConfigMode() || DeviceAddModel.getDeviceInfo().hasSCCodeAbility() || DeviceAddModel.getDeviceInfo().hasTCMAbility())) {
                                    DeviceAddModel.getDeviceInfo().setDeviceType(deviceType);
                                }
                                mView.get().showAddSuccess();
                            } else {
                                // Any other status, including a missing one, is handled exactly
                                // like "unbind".
                                if (!TextUtils.isEmpty(deviceType) && (deviceType.contains(DeviceAddModel.TYPE_DB11) || deviceType.contains(DeviceAddModel.TYPE_DS11) || deviceType.contains(DeviceAddModel.TYPE_DS21) || deviceType.contains(DeviceAddModel.MODEL_IPC_L26) || deviceType.contains(DeviceAddModel.MODEL_IPC_WL46) || deviceType.contains(DeviceAddModel.MODEL_IPC_E4AP) || deviceType.contains(DeviceAddModel.MODEL_H3A) || deviceType.contains(DeviceAddModel.MODEL_H2C) || deviceType.contains(DeviceAddModel.MODEL_H3B) || deviceType.contains(DeviceAddModel.MODEL_P3B) || deviceType.contains(DeviceAddModel.MODEL_C3A) || deviceType.contains(DeviceAddModel.MODEL_T3D) || deviceType.contains(DeviceAddModel.MODEL_H3D) || deviceType.contains(DeviceAddModel.MODEL_P3D) || deviceType.contains(DeviceAddModel.MODEL_C2K) || deviceType.contains(DeviceAddModel.MODEL_IPC_C26E) || deviceType.contains(DeviceAddModel.TYPE_VTH) || deviceType.contains(DeviceAddModel.TYPE_ASC) || deviceType.contains(DeviceAddModel.MODEL_SAV849HA) || deviceType.contains(DeviceAddModel.MODEL_ARC3000H) || deviceType.contains(DeviceAddModel.MODEL_ARC3800H) || deviceType.contains(DeviceAddModel.MODEL_DB6I) || DeviceAddModel.getDeviceInfo().supportBluetoothConfigMode() || DeviceAddModel.getDeviceInfo().supportSIMCardConfigMode() || DeviceAddModel.getDeviceInfo().hasSCCodeAbility() || DeviceAddModel.getDeviceInfo().hasTCMAbility())) {
                                    DeviceAddModel.getDeviceInfo().setDeviceType(deviceType);
                                }
                                mView.get().showAddSuccess();
                            }
                        } else {
                            // A missing bundle is treated as a connect failure.
                            LogHelper.d("ftc", "checkSNHandler data is null:", null);
                            mView.get().hideProgressDialog();
                            mView.get().showToastInfo(R.string.device_add_scan_connect_failed, 0);
                        }
                    } else if (message.arg1 == 2027) {
                        SendBroadcastActionUtil.sendLoginOutAction(context, message.arg1);
                    } else {
                        mView.get().hideProgressDialog();
                        mView.get().showToastInfo(R.string.device_add_scan_connect_failed, 0);
                    }
                }
            };
            // Starts the query for the serial; its reply arrives in the handler above.
            this.model.queryDeviceAddInfo(sn, (LCBusinessHandler)this.businessHandler);
        }
    }

    /**
     * Returns true only when the OEM setting needs a cloud account, no token is present, and the
     * device is marked civilian or gate part; in that case the login dialog is shown. For example,
     * with a token present it returns false even for a civilian device.
     */
    public boolean checkCloudAccountRequired() {
        if (!OEMMoudle.instance().isNeedCloudAccount()) {
            return false;
        }
        boolean notLoggedIn = TextUtils.isEmpty(AppManager.getAccountService().getCloudAccountToken());
        boolean required = true;
        boolean needLogin = notLoggedIn && (DeviceAddModel.getDeviceInfo().getIsCivilian() || DeviceAddModel.getDeviceInfo().getIsGatePart());
        if (needLogin) {
            this.showLoginRequiredDialog();
        } else {
            required = false;
        }
        return required;
    }

    private void showLoginRequiredDialog() {
        // The dialog cannot be dismissed by back or an outside tap, so the user must choose login
        // or cancel.
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this.context);
        builder.setMessage(R.string.add_device_only_account_unlogined_tips);
        builder.setCancelable(false).setPositiveButton(R.string.common_login, new CommonAlertDialog.OnClickListener(){

            @Override
            public void onClick(CommonAlertDialog commonAlertDialog, int n) {
                // Tablets open the pad login container; other devices open the phone login screen
                // with "from" set to 11, and only if a context exists.
                if (AppManager.getAppService().isPad()) {
                    RouteNavigator.getInstance().build("/UserModule/activity/UserLoginContainActivity_pad").prepare().navigation(DeviceAddPresenter2.this.context);
                } else if (DeviceAddPresenter2.this.context != null) {
                    RouteBuilder.build("/UserModule/activity/LoginActivity").withInt("from", 11).prepare().navigation(DeviceAddPresenter2.this.context);
                }
            }
        }).setNegativeButton(R.string.common_cancel, new CommonAlertDialog.OnClickListener(){

            @Override
            public void onClick(CommonAlertDialog commonAlertDialog, int n) {
                // On cancel, the device record is reset only when the serial was entered by hand,
                // and then the dialog closes.
                if (DeviceAddModel.getDeviceInfo().isInputSN()) {
                    DeviceAddModel.resetDeviceInfoPreservingState();
                }
                commonAlertDialog.cancel();
            }
        }).show();
    }

}
