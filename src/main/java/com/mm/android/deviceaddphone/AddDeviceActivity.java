/*
 * Hosts the device-add wizard as one activity whose step pages are fragments shown in a single
 * container through DeviceAddNavigator. initData reads the "addWay" extra, stores it in the shared
 * DeviceAddModel device info and opens the first page for that way. Later, the presenter calls
 * back into navigateToStep or navigateToSettingStep, Bluetooth callbacks write their results into
 * the same model, and DeviceAddEvent codes from the event bus switch config ways or rewind the
 * flow. The back key is routed through handleBackPressed, which picks an action from the visible
 * fragment and the stored addWay. onDestroy releases what initData registered, so initData must
 * run first.
 */
package com.mm.android.deviceaddphone;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.company.NetSDK.INetSDK;
import com.mm.android.deviceaddbase.dispatcher.BindWifiDispatcher;
import com.mm.android.deviceaddbase.helper.BluetoothScanManager;
import com.mm.android.deviceaddbase.helper.DeviceAddHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddphone.p_bluetooth.BluetoothErrorFragment;
import com.mm.android.deviceaddphone.p_bluetooth.BluetoothGpsFragment;
import com.mm.android.deviceaddphone.p_bluetooth.BluetoothStep0GuideFragment;
import com.mm.android.deviceaddphone.p_bluetooth.BluetoothStep1PowerFragment;
import com.mm.android.deviceaddphone.p_bluetooth.BluetoothStep2WifiFragment;
import com.mm.android.deviceaddphone.p_bluetooth.BluetoothStep3WifiFragment;
import com.mm.android.deviceaddphone.p_bluetooth.BluetoothStep4ConnectFragment;
import com.mm.android.deviceaddphone.p_cloudImport.CloudDeviceImportFragment;
import com.mm.android.deviceaddphone.p_deivceType.AddDeviceTypeSelectAllFragment;
import com.mm.android.deviceaddphone.p_deivceType.AddDeviceTypeSelectFragment;
import com.mm.android.deviceaddphone.p_deivceType.ManualDeviceTypeSelectFragment;
import com.mm.android.deviceaddphone.p_detector.AddDetectorNetFragment;
import com.mm.android.deviceaddphone.p_detector.AddDetectorNewStep1SelectAreaFragment;
import com.mm.android.deviceaddphone.p_detector.AddDetectorStep1GuideFragment;
import com.mm.android.deviceaddphone.p_detector.AddDetectorStep3UnPairFragment;
import com.mm.android.deviceaddphone.p_detector.AddDetectorStep4PairingFragment;
import com.mm.android.deviceaddphone.p_detector.AddDetectorStep5PairFailedFragment;
import com.mm.android.deviceaddphone.p_detector.AddDetectorStep5PairSuccessFragment;
import com.mm.android.deviceaddphone.p_deviceDetail.DeviceDetailFragment;
import com.mm.android.deviceaddphone.p_init.InitCloudAccessFragment;
import com.mm.android.deviceaddphone.p_init.InitPwdFragment;
import com.mm.android.deviceaddphone.p_onlinesearch.OnlineSearchFragment;
import com.mm.android.deviceaddphone.p_onlinesearch.OnlineSearchNoWifiFragment;
import com.mm.android.deviceaddphone.p_scan.AddEditFragment;
import com.mm.android.deviceaddphone.p_scan.AddScanFragment;
import com.mm.android.deviceaddphone.p_simcard.SimCardErrorFragment;
import com.mm.android.deviceaddphone.p_simcard.SimCardStep1Fragment;
import com.mm.android.deviceaddphone.p_smartconfig.SmartConfigStep0Fragment;
import com.mm.android.deviceaddphone.p_smartconfig.SmartConfigStep1Fragment;
import com.mm.android.deviceaddphone.p_smartconfig.SmartConfigStep2Fragment;
import com.mm.android.deviceaddphone.p_smartconfig.SmartConfigStep3Fragment;
import com.mm.android.deviceaddphone.p_softap.SoftAPStep1GuideFragment;
import com.mm.android.deviceaddphone.p_softap.SoftAPStep2AutoWifiErrorFragment;
import com.mm.android.deviceaddphone.p_softap.SoftAPStep2ManualWifiErrorFragment;
import com.mm.android.deviceaddphone.p_softap.SoftAPStep3EditInfoFragment;
import com.mm.android.deviceaddphone.p_softap.SoftAPStep4WifiConfigFragment;
import com.mm.android.deviceaddphone.p_softap.SoftAPStep5ShowWifiListFragment;
import com.mm.android.deviceaddphone.p_softap.SoftAPStep7ConfirmNetErrorFragment;
import com.mm.android.deviceaddphone.p_softap.SoftAPStep7ConfirmNetFragment;
import com.mm.android.deviceaddphone.p_wired.WiredStep1PowerTipFragment;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpFragmentActivity;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtils;

import app.adddevice.contract.CounterView;
import app.adddevice.contract.PermissionPresenter;

import event.DeviceAddEvent;

import app.deviceadd.navigation.DeviceAddNavigator;

import org.greenrobot.eventbus.EventBus;

import app.deviceadd.presenter.ActivityPresenter;

/**
 * The presenter type T must be a PermissionPresenter. Implementing CounterView lets the presenter
 * call the navigate methods back, and implementing BluetoothListener lets BluetoothScanManager
 * report adapter, scan and device changes. Apart from the dispatcher, the activity keeps no wizard
 * state of its own; all flow state lives in DeviceAddModel.getDeviceInfo(), which the step
 * fragments also read.
 */
public class AddDeviceActivity<T extends PermissionPresenter> extends BaseMvpFragmentActivity<T>
        implements CounterView, BluetoothScanManager.BluetoothListener{

    /**
     * Created and registered in initData and unregistered in onDestroy. onDestroy uses it without
     * a null check, so it depends on initData having run.
     */
    private BindWifiDispatcher wifiDispatcher;

    /** Added in initData and removed in onDestroy, so a closed wizard is not finished again. */
    private com.idlefish.flutterboost.ListenerRemover closePageListener;

    @Override
    protected void initLayout() {
        // The layout must contain R.id.adddevice_framelayout, because handleBackPressed finds the
        // visible step fragment by that id.
        setContentView(R.layout.adddevicelayout);
    }

    @Override
    protected boolean initImmerse() {
        return true;
    }

    @Override
    protected boolean initTransparentBar() {
        return true;
    }

    @Override
    public boolean fitStatusBar() {
        return true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initPresenter() {
        // The ActivityPresenter is stored as T through an unchecked cast, so the compiler does not
        // check that it matches the T a subclass declares.
        mPresenter = (T) new ActivityPresenter<AddDeviceActivity>(this);
    }

    @Override
    protected void initData() {
        // Clears cached device info before anything is written, so the serial, scan result, add
        // way and gateway device from an earlier run cannot leak into this session. Every later
        // getDeviceInfo() read depends on this reset coming before setAddWay.
        DeviceAddModel.resetCachedDeviceInfo();
        Intent intent = getIntent();
        // When the extra is missing the value is -1, which matches no branch below. No start page
        // is shown, but the dispatcher and Bluetooth listeners are still registered.
        int addWay = intent.getIntExtra("addWay", -1);
        // Stored before branching because handleBackPressed and onMessageEvent read addWay again
        // later to choose where back or RETURN_TO_START leads.
        DeviceAddModel.getDeviceInfo().setAddWay(addWay);
        if (addWay == 100) {
            DeviceAddNavigator.showScanWithFlag(getSupportFragmentManager());
            // Only way 100 reads the optional serializable "aboutGateDevice" extra. Pressing back
            // on AddEditFragment clears it again through clearAboutGateDevice.
            if (intent.hasExtra("aboutGateDevice")) {
                DeviceEntity aboutGateDevice = (DeviceEntity) intent.getSerializableExtra("aboutGateDevice");
                DeviceAddModel.getDeviceInfo().setAboutGateDevice(aboutGateDevice);
            }
        } else if (addWay == 106) {
            DeviceAddNavigator.showManualDeviceTypeSelect(getSupportFragmentManager());
        } else if (addWay == 101) {
            DeviceAddNavigator.showDeviceTypeSelectSingle(getSupportFragmentManager());
        } else if (addWay == 102) {
            // The Wi-Fi check runs once at start. If Wi-Fi connects later, the no-Wi-Fi page does
            // not switch to online search by itself.
            if (mPresenter.isWifiConnected(this)) {
                DeviceAddNavigator.AddOnlineSearch(getSupportFragmentManager());
            } else {
                DeviceAddNavigator.showOnlineSearchNoWifi(getSupportFragmentManager());
            }
        } else if (addWay == 103) {
            DeviceAddNavigator.showCloudDeviceImport(getSupportFragmentManager());
        } else if (addWay == 104) {
            // For 104 no page is shown here; the presenter receives the whole intent and does the
            // navigation. Later, back handling and RETURN_TO_START treat 104 as leaving the whole
            // activity.
            mPresenter.dispatchIntentData(getIntent());
        } else if (addWay == 107) {
            // Finishing does not skip the registrations below, so for 107 the listeners are
            // briefly registered and then released in onDestroy.
            finish();
        } else if (addWay == 108) {
            DeviceAddNavigator.showAddScan(getSupportFragmentManager());
        } else if(addWay == 109){
            String otherAccount = intent.getStringExtra("other_account");
            // The serial from "sn" goes into the model before the page opens. The "other_account"
            // string goes to the navigator only as a tag and is not stored in the model.
            String sn = intent.getStringExtra("sn");
            DeviceAddModel.getDeviceInfo().setSn(sn);
            DeviceAddNavigator.showBindByOtherWithTag(getSupportFragmentManager(), otherAccount);
        }
        // Runs for every addWay, including 107 and unknown values, so onDestroy can always
        // unregister it.
        wifiDispatcher = new BindWifiDispatcher(this);
        wifiDispatcher.register();
        // Both the state receiver and this listener are dropped together by
        // BluetoothScanManager.release(this) in onDestroy.
        BluetoothScanManager.registerStateReceiver(this, this);
        BluetoothScanManager.addListener(this);
        // Any code that fires this named close-page event through AppManager2 closes the whole
        // wizard, whichever step is showing.
        closePageListener = com.idlefish.flutterboost.FlutterBoost.getInstance().addEventListener("flutter_close_page_event", (key, args)->{
            finish();
        });
    }

    @Override
    public void navigateToStep(int nextStep) {
        if (nextStep == DeviceAddModel.CONFIG_WAY_WIRED) {
            DeviceAddNavigator.showWiredStep1Power(getSupportFragmentManager());
        } else if (nextStep == DeviceAddModel.CONFIG_WAY_SOFT_AP) {
            DeviceAddNavigator.showSoftApStep1Guide(getSupportFragmentManager());
        } else if (nextStep == DeviceAddModel.CONFIG_WAY_BLUETOOTH) {
            DeviceAddNavigator.showBluetoothStep0Guide(getSupportFragmentManager());
        } else if (nextStep == DeviceAddModel.CONFIG_WAY_SIM_CARD) {
            DeviceAddNavigator.showSimCardStep1(getSupportFragmentManager());
        } else if (nextStep == DeviceAddModel.CONFIG_WAY_SMART_CONFIG) {
            DeviceAddNavigator.showSmartConfigStep0(getSupportFragmentManager());
        } else {
            DeviceAddNavigator.showSmartConfigStep0(getSupportFragmentManager());
        }
    }

    @Override
    public void navigateToSettingStep(int nextStep) {
        if (nextStep == DeviceAddModel.CONFIG_WAY_WIRED) {
            DeviceAddNavigator.returnToWiredStep1(getSupportFragmentManager());
        } else if (nextStep == DeviceAddModel.CONFIG_WAY_SOFT_AP) {
            DeviceAddNavigator.returnToSoftApStep1(getSupportFragmentManager());
        } else if (nextStep == DeviceAddModel.CONFIG_WAY_BLUETOOTH) {
            DeviceAddNavigator.returnToBluetoothStep0(getSupportFragmentManager());
        } else if (nextStep == DeviceAddModel.CONFIG_WAY_SIM_CARD) {
            DeviceAddNavigator.showSimCardStep1(getSupportFragmentManager());
        } else if (nextStep == DeviceAddModel.CONFIG_WAY_SMART_CONFIG) {
            DeviceAddNavigator.returnToSmartConfigStep0(getSupportFragmentManager());
        } else {
            DeviceAddNavigator.returnToSmartConfigStep0(getSupportFragmentManager());
        }
    }
    @Override
    public void onDeviceEvent(String stringExtra) {
        // The stored sc value decides later binding: onDeviceRemoved binds only while it is still
        // empty.
        DeviceAddModel.getDeviceInfo().setSc(stringExtra);

    }

    @Override
    public void onStatusChanged(boolean isSuccess, int reason) {
        // The outcome is written to the model before branching, so later reads of the
        // Wi-Fi-configured flag see this result. Reason codes 1, 2 and 3 each show their own
        // toast. Any other failure code shows no toast but still opens the Bluetooth error page.
        // For example, reason 2 shows the ssid_not_found toast and then the error page.
        DeviceAddModel.getDeviceInfo().setWifiConfiged(isSuccess);
        if (!isSuccess) {
            if (reason == 1) {
                showToastInfo(R.string.mobile_common_bec_account_password_error);
            } else if (reason == 2) {
                showToastInfo(R.string.ssid_not_found);
            } else if (reason == 3) {
                showToastInfo(R.string.Service_Error_DC10020339);
            }
            LogUtil.d("ftc", "on wifi config failed");
            DeviceAddNavigator.showBluetoothError(getSupportFragmentManager());
        }
    }

    @Override
    public void onDeviceRemoved(String stringExtra) {
        // The serial is stored first. The saved scan result is then bound only when no sc has
        // arrived yet; if sc is already set, nothing is bound.
        DeviceAddModel.getDeviceInfo().setSn(stringExtra);
        ScanResult scanResult = DeviceAddModel.getDeviceInfo().getScanResult();
        String sc = DeviceAddModel.getDeviceInfo().getSc();
        if (StringUtils.isNullOrEmpty(sc)) {
            BluetoothScanManager.bindDevice(scanResult);
        }
    }

    @Override
    public void onScanStateChanged(boolean scanning) {
        // A true value is treated as a live Bluetooth connection, and the back handling for
        // Bluetooth steps 2 and 3 reads this flag. When a scan result exists and no serial is
        // stored yet, the device is unbound. For example, a true value with an empty serial and a
        // saved result triggers unbindDevice. A false value only shows the failure toast.
        DeviceAddModel.getDeviceInfo().setBluetoothConnected(scanning);
        if (scanning) {
            showToastInfo(R.string.device_add_bluetooth_connect_success);
            ScanResult scanResult = DeviceAddModel.getDeviceInfo().getScanResult();
            String sc = DeviceAddModel.getDeviceInfo().getSn();
            if (scanResult != null && TextUtils.isEmpty(sc)) {
                BluetoothScanManager.unbindDevice(scanResult);
            }
        } else {
            showToastInfo(R.string.device_add_bluetooth_connect_failed);
        }
    }

    @Override
    public void onAdapterStateChanged(int adapterState) {
        // Only STATE_OFF clears the connected flag. Turning the adapter on leaves the flag
        // unchanged until onScanStateChanged reports true.
        if (BluetoothAdapter.STATE_OFF == adapterState) {
            DeviceAddModel.getDeviceInfo().setBluetoothConnected(false);
        }
    }

    @Override
    public void onScanResultUpdated(ScanResult scanResult) {

    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        // The base class handles the event first. CLOSE_ACTIVITY returns early, so the rest of
        // this method does not run on an activity that is finishing.
        super.onMessageEvent(event);
        if (event instanceof DeviceAddEvent) {
            if (DeviceAddEvent.CLOSE_ACTIVITY.equals(event.getCode())) {
                finish();
                return;
            }
            // The RETURN_TO_START target depends on the stored addWay: 104 exits through the
            // presenter, 106 returns to the edit page, 102 pops back to online search, and every
            // other way returns to the scan page.
            if (DeviceAddEvent.RETURN_TO_START.equals(event.getCode())) {
                if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
                    mPresenter.exitDeviceAdd();
                } else if (DeviceAddModel.getDeviceInfo().getAddWay() == 106) {
                    DeviceAddNavigator.returnToEdit(getSupportFragmentManager());
                } else if (DeviceAddModel.getDeviceInfo().getAddWay() == 102) {
                    DeviceAddNavigator.popOnlineSearch(getSupportFragmentManager());
                } else {
                    DeviceAddNavigator.returnToScan(getSupportFragmentManager());
                }
            } else if (DeviceAddEvent.SWITCH_SMART_CONFIG.equals(event.getCode())) {
                // Each SWITCH code shows, or returns to, the first page of the chosen way and then
                // records that way as the setting config way. Codes not listed here are ignored.
                DeviceAddNavigator.showOrReturnSmartConfigStep0(getSupportFragmentManager());
                DeviceAddModel.getDeviceInfo().setSettingNetConfigWay(DeviceAddModel.CONFIG_WAY_SMART_CONFIG);
            } else if (DeviceAddEvent.SWITCH_WIRED.equals(event.getCode())) {
                DeviceAddNavigator.showOrReturnWiredStep1(getSupportFragmentManager());
                DeviceAddModel.getDeviceInfo().setSettingNetConfigWay(DeviceAddModel.CONFIG_WAY_WIRED);
            } else if (DeviceAddEvent.SWITCH_SOFT_AP.equals(event.getCode())) {
                DeviceAddNavigator.showOrReturnSoftApStep1(getSupportFragmentManager());
                DeviceAddModel.getDeviceInfo().setSettingNetConfigWay(DeviceAddModel.CONFIG_WAY_SOFT_AP);
            } else if (DeviceAddEvent.SWITCH_BLUETOOTH.equals(event.getCode())) {
                DeviceAddNavigator.showOrReturnBluetoothStep0(getSupportFragmentManager());
                DeviceAddModel.getDeviceInfo().setSettingNetConfigWay(DeviceAddModel.CONFIG_WAY_BLUETOOTH);
            } else if (DeviceAddEvent.SWITCH_SIM_CARD.equals(event.getCode())) {
                DeviceAddNavigator.showOrReturnSimCard(getSupportFragmentManager());
                DeviceAddModel.getDeviceInfo().setSettingNetConfigWay(DeviceAddModel.CONFIG_WAY_SIM_CARD);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // handleBackPressed returns true when it has fully handled the key. With false, the
        // default behaviour runs and pops the back stack or finishes.
        if (handleBackPressed()) return;
        super.onBackPressed();
    }

    /**
     * Chooses a back action from the fragment in the container. Branch order matters. A
     * type-select page under addWay 101 is caught by the first branch and finishes, while other
     * type-select pages only clear the device type. Branches that do not return fall through to
     * return false, so the default pop still happens after their cleanup.
     */
    protected boolean handleBackPressed() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.adddevice_framelayout);
        // These are the entry pages of their add ways, so back closes the wizard instead of
        // popping to an empty container.
        if (currentFragment instanceof AddScanFragment
                || currentFragment instanceof OnlineSearchFragment
                || ((currentFragment instanceof AddDeviceTypeSelectFragment)
                && DeviceAddModel.getDeviceInfo().getAddWay() == 101)
                || currentFragment instanceof OnlineSearchNoWifiFragment
                || currentFragment instanceof CloudDeviceImportFragment) {
            finish();
            return true;
        } else if (currentFragment instanceof ManualDeviceTypeSelectFragment) {
            finish();
            return true;
        } else if (currentFragment instanceof AddEditFragment) {
            // Only clears the gateway device; the method then returns false, so the default pop
            // also runs.
            DeviceAddModel.clearAboutGateDevice();
        } else if (currentFragment instanceof AddDeviceTypeSelectFragment ||
                currentFragment instanceof AddDeviceTypeSelectAllFragment) {
            // Resets the chosen device type to an empty string before the default pop leaves the
            // selection page.
            DeviceAddModel.getDeviceInfo().setDeviceType("");
        } else if (currentFragment instanceof SoftAPStep5ShowWifiListFragment) {
            // With softap_init true, leaving needs confirmation: under 104 confirm finishes the
            // activity, and otherwise confirm returns to the scan page. With softap_init false,
            // back pops to SoftAP step 3 with no dialog.
            if (DeviceAddModel.getDeviceInfo().getSoftap_init()) {
                if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
                    CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
                    builder.setMessage(com.mm.android.deviceaddphone.R.string.device_add_exit_net_config);
                    builder.setPositiveButton(com.mm.android.deviceaddphone.R.string.device_add_exit_confirm, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {
                            // A handle of -1 means no SoftAP session is held. Logout runs only for
                            // a real handle, and the handle is then reset to -1 so no later path
                            // logs out the same handle a second time.
                            long loginhanle = DeviceAddModel.getDeviceInfo().getSoftap_loginhandle();
                            LogHelper.d("blue", "Softap5 getSoftap_loginhandle = "+loginhanle, null);
                            if (loginhanle != -1) {
                                INetSDK.Logout(loginhanle);
                                LogHelper.d("blue","Softap5 setSoftap_loginhandle = -1", null);
                                DeviceAddModel.getDeviceInfo().setSoftap_loginhandle(-1);
                            }
                            finish();
                        }
                    });
                    builder.setNegativeButton(com.mm.android.deviceaddphone.R.string.common_cancel, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {
                        }
                    });
                    builder.show();
                } else {
                    CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
                    builder.setMessage(com.mm.android.deviceaddphone.R.string.device_add_exit_tips);
                    builder.setPositiveButton(com.mm.android.deviceaddphone.R.string.common_button_done, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {
                            long loginhanle = DeviceAddModel.getDeviceInfo().getSoftap_loginhandle();
                            LogHelper.d("blue", "Softap5 getSoftap_loginhandle = "+loginhanle, null);
                            if (loginhanle != -1) {
                                INetSDK.Logout(loginhanle);
                                LogHelper.d("blue","Softap5 setSoftap_loginhandle = -1", null);
                                DeviceAddModel.getDeviceInfo().setSoftap_loginhandle(-1);
                            }
                            // Unlike the 104 branch, this keeps the activity and rewinds to the
                            // scan page after logging out.
                            DeviceAddNavigator.returnToScan(getSupportFragmentManager());
                        }
                    });
                    builder.setNegativeButton(com.mm.android.deviceaddphone.R.string.common_cancel, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {

                        }
                    });
                    builder.show();
                }
            } else {
                DeviceAddNavigator.returnToSoftApStep3(getSupportFragmentManager());
            }
            return true;
        } else if (currentFragment instanceof SmartConfigStep1Fragment) {
            // Back from smart config step 1 pops to step 0.
            DeviceAddNavigator.returnToSmartConfigStep0(getSupportFragmentManager());
            return true;
        } else if ((currentFragment instanceof InitPwdFragment
                || currentFragment instanceof SoftAPStep3EditInfoFragment
                || currentFragment instanceof SoftAPStep7ConfirmNetFragment
                || (currentFragment instanceof SoftAPStep4WifiConfigFragment && DeviceAddModel.getDeviceInfo().getSoftap_init())
                || currentFragment instanceof SmartConfigStep3Fragment) && DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
            builder.setMessage(com.mm.android.deviceaddphone.R.string.device_add_exit_net_config);
            builder.setPositiveButton(com.mm.android.deviceaddphone.R.string.device_add_exit_confirm, new CommonAlertDialog.OnClickListener() {
                @Override
                public void onClick(CommonAlertDialog dialog, int which) {
                    // Under 104 there is no earlier wizard page here, so confirm closes the whole
                    // activity.
                    finish();
                }
            });
            builder.setNegativeButton(com.mm.android.deviceaddphone.R.string.common_cancel, new CommonAlertDialog.OnClickListener() {
                @Override
                public void onClick(CommonAlertDialog dialog, int which) {
                }
            });
            builder.show();
            return true;
        } else if ((currentFragment instanceof InitPwdFragment
                || currentFragment instanceof SoftAPStep3EditInfoFragment
                || currentFragment instanceof SoftAPStep7ConfirmNetFragment
                || (currentFragment instanceof SoftAPStep4WifiConfigFragment && DeviceAddModel.getDeviceInfo().getSoftap_init())
                || currentFragment instanceof SmartConfigStep3Fragment) && DeviceAddModel.getDeviceInfo().getAddWay() == 102) {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
            builder.setMessage(com.mm.android.deviceaddphone.R.string.device_add_exit_tips);
            builder.setPositiveButton(com.mm.android.deviceaddphone.R.string.common_button_done, new CommonAlertDialog.OnClickListener() {
                @Override
                public void onClick(CommonAlertDialog dialog, int which) {
                    // Under 102 confirm returns to online search instead of the scan page.
                    DeviceAddNavigator.popOnlineSearch(getSupportFragmentManager());
                }
            });
            builder.setNegativeButton(com.mm.android.deviceaddphone.R.string.common_cancel, new CommonAlertDialog.OnClickListener() {
                @Override
                public void onClick(CommonAlertDialog dialog, int which) {
                }
            });
            builder.show();
            return true;
        } else if (currentFragment instanceof InitPwdFragment
                || currentFragment instanceof SoftAPStep3EditInfoFragment
                || currentFragment instanceof SoftAPStep7ConfirmNetFragment
                || (currentFragment instanceof SoftAPStep4WifiConfigFragment && DeviceAddModel.getDeviceInfo().getSoftap_init())
                || currentFragment instanceof SmartConfigStep3Fragment) {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
            builder.setMessage(com.mm.android.deviceaddphone.R.string.device_add_exit_tips);
            builder.setPositiveButton(com.mm.android.deviceaddphone.R.string.common_button_done, new CommonAlertDialog.OnClickListener() {
                @Override
                public void onClick(CommonAlertDialog dialog, int which) {
                    // Confirm under any other addWay rewinds to the scan page; cancel keeps the
                    // user on the current step.
                    DeviceAddNavigator.returnToScan(getSupportFragmentManager());
                }
            });
            builder.setNegativeButton(com.mm.android.deviceaddphone.R.string.common_cancel, new CommonAlertDialog.OnClickListener() {
                @Override
                public void onClick(CommonAlertDialog dialog, int which) {

                }
            });
            builder.show();
            return true;
        } else if (currentFragment instanceof SoftAPStep4WifiConfigFragment) {
            // Reached only when softap_init is false. The message event is posted, and returning
            // false also lets the default pop run.
            new MessageCenterEvent("message_add_device_password_error").notifyEvent();
            return false;
        } else if (currentFragment instanceof InitCloudAccessFragment) {
            // Back is consumed with no action, so the back key does nothing on the cloud-access
            // page.
            return true;
        } else if (currentFragment instanceof SmartConfigStep2Fragment) {
            // The step 2 page reacts to this event itself; the activity does not navigate.
            new DeviceAddEvent(DeviceAddEvent.SMART_CONFIG_STEP2_BACK).notifyEvent();
            return true;
        } else if (currentFragment instanceof DeviceDetailFragment) {
            // Config network type 4 leaves the wizard straight away; other types post
            // DEVICE_DETAIL_BACK for the page to handle.
            if (DeviceAddModel.getDeviceInfo().getConfigNetworkType() == 4) {
                finish();
            } else {
                new DeviceAddEvent(DeviceAddEvent.DEVICE_DETAIL_BACK).notifyEvent();
            }
            return true;
        } else if (currentFragment instanceof SoftAPStep2AutoWifiErrorFragment
                || currentFragment instanceof SoftAPStep2ManualWifiErrorFragment) {
            // Both Wi-Fi error pages pop back to the SoftAP guide, so the user can retry the
            // connection.
            DeviceAddNavigator.returnToSoftApStep1(getSupportFragmentManager());
            return true;
        } else if (currentFragment instanceof SoftAPStep1GuideFragment
                || currentFragment instanceof SmartConfigStep0Fragment
                || currentFragment instanceof WiredStep1PowerTipFragment
                || currentFragment instanceof SimCardStep1Fragment
                || currentFragment instanceof BluetoothStep0GuideFragment) {
            // On the first guide page of any config way, the event is posted and config networking
            // is exited first. Then 104 finishes the activity and other ways return to the edit
            // page.
            new DeviceAddEvent(DeviceAddEvent.NET_CONFIG_GUIDE_BACK).notifyEvent();
            if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
                DeviceAddHelper.clearNetwork(AddDeviceActivity.this);
                finish();
            } else {
                DeviceAddHelper.clearNetwork(AddDeviceActivity.this);
                DeviceAddNavigator.returnToEdit(getSupportFragmentManager());
            }
            return true;
        } else if (currentFragment instanceof BluetoothStep1PowerFragment) {
            // With the adapter off, back pops to the Bluetooth guide; with it on, the user leaves
            // the Bluetooth flow as the guide would.
            boolean open = BluetoothScanManager.isBluetoothEnabled();
            if (!open) {
                DeviceAddNavigator.returnToBluetoothStep0(getSupportFragmentManager());
            } else {
                if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
                    finish();
                } else {
                    DeviceAddNavigator.returnToEdit(getSupportFragmentManager());
                }
            }
            return true;
        } else if (currentFragment instanceof BluetoothStep2WifiFragment
                || currentFragment instanceof BluetoothGpsFragment) {
            // The checks run in order: adapter off pops to step 0, not connected pops to step 1,
            // otherwise the user leaves the flow. For example, with the adapter on and the
            // connected flag false, back lands on step 1.
            boolean open = BluetoothScanManager.isBluetoothEnabled();
            boolean connected = DeviceAddModel.getDeviceInfo().isBluetoothConnected();
            if (!open) {
                DeviceAddNavigator.returnToBluetoothStep0(getSupportFragmentManager());
            } else if (!connected){
                DeviceAddNavigator.returnToBluetoothStep1(getSupportFragmentManager());
            } else {
                if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
                    finish();
                } else {
                    DeviceAddNavigator.returnToEdit(getSupportFragmentManager());
                }
            }
            return true;
        } else if (currentFragment instanceof BluetoothStep3WifiFragment) {
            boolean open = BluetoothScanManager.isBluetoothEnabled();
            boolean connected = DeviceAddModel.getDeviceInfo().isBluetoothConnected();
            if (!open) {
                DeviceAddNavigator.returnToBluetoothStep0(getSupportFragmentManager());
            } else if (!connected){
                DeviceAddNavigator.returnToBluetoothStep1(getSupportFragmentManager());
            } else {
                // This adds a third check after the two above: when Wi-Fi is not yet configured,
                // back pops to step 2 instead of leaving.
                boolean wfiConfiged = DeviceAddHelper.isWifiConfigured();
                if (!wfiConfiged) {
                    DeviceAddNavigator.returnToBluetoothStep2(getSupportFragmentManager());
                } else {
                    if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
                        finish();
                    } else {
                        DeviceAddNavigator.returnToEdit(getSupportFragmentManager());
                    }
                }
            }
            return true;
        } else if (currentFragment instanceof BluetoothStep4ConnectFragment) {
            // Back from the connect page shows or returns to step 3 rather than popping one entry.
            DeviceAddNavigator.showOrReturnBluetoothStep3(getSupportFragmentManager());
            return true;
        } else if (currentFragment instanceof AddDetectorStep1GuideFragment) {
            // The detector guide only pops one back-stack entry.
            getSupportFragmentManager().popBackStack();
            return true;
        } else if (currentFragment instanceof AddDetectorStep3UnPairFragment) {
            // The detector pages post their own back code and consume the key, so each page
            // decides what back means.
            new DeviceAddEvent(DeviceAddEvent.DETECTOR_UNPAIR_BACK).notifyEvent();
            return true;
        } else if (currentFragment instanceof AddDetectorStep4PairingFragment) {
            new DeviceAddEvent(DeviceAddEvent.DETECTOR_PAIRING_BACK).notifyEvent();
            return true;
        } else if (currentFragment instanceof AddDetectorStep5PairSuccessFragment) {
            new DeviceAddEvent(DeviceAddEvent.DETECTOR_PAIR_SUCCESS_BACK).notifyEvent();
            return true;
        } else if (currentFragment instanceof AddDetectorStep5PairFailedFragment) {
            new DeviceAddEvent(DeviceAddEvent.DETECTOR_PAIR_FAILED_BACK).notifyEvent();
            return true;
        }else if (currentFragment instanceof AddDetectorNetFragment) {
            new DeviceAddEvent(DeviceAddEvent.DETECTOR_NET_BACK).notifyEvent();
            // Unlike the other detector pages, this returns false, so the default pop runs as well
            // as the posted event.
            return false;
        } else if (currentFragment instanceof AddDetectorNewStep1SelectAreaFragment) {
            new DeviceAddEvent(DeviceAddEvent.DETECTOR_SELECT_AREA_BACK).notifyEvent();
            return true;
        }else if  (currentFragment instanceof SoftAPStep7ConfirmNetErrorFragment){
            // The page gets the event and the default pop also runs, because the method returns
            // false.
            new DeviceAddEvent(DeviceAddEvent.SOFTAP_CONFIRM_NET_ERROR_BACK).notifyEvent();
            return false;
        } else if (currentFragment instanceof BluetoothErrorFragment) {
            finish();
            return true;
        } else if (currentFragment instanceof SimCardErrorFragment) {
            // Under 104 RETURN_TO_START is posted on the default EventBus. Otherwise a cancelable
            // dialog asks first: confirm returns to the edit page and cancel dismisses it.
            if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
                EventBus.getDefault().post(new DeviceAddEvent(DeviceAddEvent.RETURN_TO_START));
            } else {
                new CommonAlertDialog.Builder(this)
                        .setMessage(com.mm.android.deviceaddphone.R.string.device_add_soft_ap_step7_restart_tip)
                        .setCancelable(true)
                        .setPositiveButton(com.mm.android.deviceaddphone.R.string.mobile_common_confirm
                                , (dialog, which) -> returnToHome(dialog, which))
                        .setNegativeButton(com.mm.android.deviceaddphone.R.string.common_cancel
                                , (dialog, which) -> dismissDialog(dialog, which))
                        .show();
            }
            return true;
        }
        // Fragments not listed, and a null result when the container is empty, fall through to the
        // default back behaviour.
        return false;
    }

    /**
     * Confirm handler of the SIM-card restart dialog. It ignores both arguments and returns to the
     * edit page.
     */
    private void returnToHome(CommonAlertDialog dialog, int which) {
        DeviceAddNavigator.returnToEdit(getSupportFragmentManager());
    }

    /**
     * Static because it only needs the dialog it is given.
     */
    private static void dismissDialog(CommonAlertDialog dialog, int which) {
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Teardown undoes initData: the dispatcher is unregistered, the helper is released and
        // BluetoothScanManager drops the receiver and listener, and the close-page listener is
        // removed, all before super.onDestroy().
        wifiDispatcher.unregister();
        closePageListener.remove();
        DeviceAddHelper.release();
        BluetoothScanManager.release(this);
        super.onDestroy();
    }
}
