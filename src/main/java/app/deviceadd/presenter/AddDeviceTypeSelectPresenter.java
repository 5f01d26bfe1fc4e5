/*
 * Drives the device-type selection step of adding a device, on both the manual-pick and
 * Bluetooth-scan paths. The constructor fills the type lists once, and their contents depend on
 * simplified mode. showDeviceTypeLists then pushes one of three layouts to the view. Picking a
 * type runs onDeviceTypeSelected, which either navigates at once or starts an online check; that
 * check replies to resultHandler, which then calls navigateByDeviceType. On the Bluetooth path,
 * onScanResultSelected connects, and scan-manager callbacks end in checkCloudBind, which queries
 * the server and routes by bind status. All steps share the static
 * DeviceAddModel.getDeviceAddInfo() record and the single scanTimer.
 */
package app.deviceadd.presenter;

import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.adddevice.contract.BluetoothPresenter;
import app.adddevice.contract.ScanView;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.deviceaddbase.bean.ScanResultType;
import com.mm.android.deviceaddbase.helper.BluetoothScanManager;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.cloud.db.dao.AlarmPartDao;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.device.OemDeviceMap;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.ralrevel.extensions.RouteBuilder;
import router.RouteNavigator;
import session.AppManager2;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts both as the view's presenter and as a BluetoothScanManager listener; it is registered in
 * the constructor and unregistered in onDestroy.
 */
public class AddDeviceTypeSelectPresenter<T extends ScanView, M extends DeviceAddModel> extends BasePresenter<T> implements BluetoothPresenter, BluetoothScanManager.BluetoothListener {
    /**
     * Filled together with secondaryTypes by initPrimaryTypes; in simplified mode secondaryTypes
     * stays empty and SECONDARY_TYPE_FIRST is placed here instead.
     */
    private List<String> primaryTypes;
    private List<String> secondaryTypes;
    /**
     * Shown in place of primaryTypes when the add way is 101; empty in simplified mode.
     */
    private List<String> fullTypes;
    /**
     * The only list filled in both modes, with different entries in each, so the gate-device
     * layout always has something to show.
     */
    private List<String> featureList;
    private List<String> deviceTypes;
    private List<String> extraTypes;
    private List<String> wirelessTypes;
    private List<String> accessTypes;
    /**
     * One timer shared by the three Bluetooth waits; each scheduler cancels the previous timer
     * first, so at most one pending task exists, and onDeviceEvent cancels it when the device
     * answers.
     */
    private Timer scanTimer;
    /**
     * Built with new Handler() in the constructor, so it posts to the constructing thread's
     * Looper; only used for hideTimeoutTask.
     */
    private Handler timeoutHandler;
    private Fragment fragment;
    /**
     * Instance used for online checks and server queries, while device details live in the static
     * DeviceAddModel.getDeviceAddInfo() record.
     */
    M model = (M) new DeviceAddModel();
    private Context context;
    /**
     * Replaced by a new handler on every checkCloudBind call that has an account.
     */
    private Handler businessHandler;
    private List<String> selectedTypes = new ArrayList();
    /**
     * Posted 60 s after each resetConnectState and removed in onPause, so leaving the screen
     * earlier stops onScanEmpty from firing.
     */
    private Runnable hideTimeoutTask = new Runnable() {
        @Override
        public void run() {
            AddDeviceTypeSelectPresenter.this.mView.get().onScanEmpty();
        }
    };
    /**
     * Receives the replies of checkOnlineBySaas and checkIsOnlineLocal on the Looper of the thread
     * that built the presenter; every message first hides the wait dialog.
     */
    Handler resultHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            AddDeviceTypeSelectPresenter.this.mView.get().hideProgressDialog();
            switch(msg.what) {
                case 0:
                    // what 0 carries the P2P type as a String in obj; any other object type would
                    // throw ClassCastException here.
                    DeviceAddModel.getDeviceAddInfo().setP2pType((String)msg.obj);
                    AddDeviceTypeSelectPresenter.this.mView.get().showDeviceDetail();
                    break;
                case 100:
                    // what 100 re-shows the wait dialog and retries with the local check, whose
                    // reply lands in this same handler, so a cloud check can fall back to a local
                    // one.
                    AddDeviceTypeSelectPresenter.this.mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
                    AddDeviceTypeSelectPresenter.this.model.checkIsOnlineLocal(AddDeviceTypeSelectPresenter.this.resultHandler);
                    break;
                default:
                    // Any other what value ends the check and picks a config guide from the stored
                    // device type.
                    AddDeviceTypeSelectPresenter.this.navigateByDeviceType();
            }

        }
    };

    public AddDeviceTypeSelectPresenter(T view, Fragment fragment) {
        super(view);
        // Reads the context from the view, so the view must already be able to supply it while the
        // presenter is being built.
        this.context = this.mView.get().getContextInfo();
        this.fragment = fragment;
        LogHelper.d("blue", "AddDeviceTypeSelectPresenter Info = " + DeviceAddModel.getDeviceAddInfo().toString(), null);
        // Each init creates its own list and reads isSimplifiedMode itself, so the order of these
        // calls does not matter.
        this.initPrimaryTypes();
        this.initDeviceTypes();
        this.initExtraTypes();
        this.initWirelessTypes();
        this.initAccessTypes();
        this.initFullTypes();
        this.initFeatureList();
        // Must stay paired with removeListener in onDestroy, or the manager keeps calling a dead
        // presenter.
        BluetoothScanManager.addListener(this);
        this.timeoutHandler = new Handler();
    }

    /**
     * Chooses a config guide from the stored device type and net config way; the first matching
     * test wins, and all type tests are substring matches, so "XX-EXTRA_TYPE_FIRST-YY" counts as
     * EXTRA_TYPE_FIRST.
     */
    private void navigateByDeviceType() {
        boolean hasLcAccount = !TextUtils.isEmpty(AppManager2.getAccountProvider().getAccount());
        String deviceType;
        // A non-empty account with role 101 and an ACCESS_TYPE_FIRST type goes to the civilian
        // guide before any other rule is checked.
        if (hasLcAccount && AppManager2.getAppProvider().getRoleType() == 101 && DeviceAddModel.getDeviceAddInfo().getDeviceType().contains(DeviceAddModel.ACCESS_TYPE_FIRST)) {
            this.mView.get().showSoftApStep1Guide();
        } else {
            deviceType = DeviceAddModel.getDeviceAddInfo().getDeviceType();
            // EXTRA_TYPE_FIRST and BINDABLE_TYPE_EIGHTH types always get the special guide,
            // whatever their net config way.
            if (!deviceType.contains(DeviceAddModel.EXTRA_TYPE_FIRST) && !deviceType.contains(DeviceAddModel.BINDABLE_TYPE_EIGHTH)) {
                // The wireless type is tested before the net config way, so a wireless device with
                // way FIRST still gets the default guide.
                if (deviceType.contains(DeviceAddModel.WIRELESS_TYPE_FIRST)) {
                    this.mView.get().showWiredStep1Power();
                } else if (DeviceAddModel.getDeviceAddInfo().getNetConfigWay() == DeviceAddModel.NET_CONFIG_WAY_FIRST) {
                    this.mView.get().showBluetoothStep0Guide();
                } else if (DeviceAddModel.getDeviceAddInfo().getIsCivilian()) {
                    this.mView.get().showSoftApStep1Guide();
                } else if (DeviceAddModel.getDeviceAddInfo().getNetConfigWay() == DeviceAddModel.NET_CONFIG_WAY_SECOND) {
                    this.mView.get().showWiredStep1Power();
                } else if (DeviceAddModel.getDeviceAddInfo().getNetConfigWay() == DeviceAddModel.NET_CONFIG_WAY_THIRD) {
                    this.mView.get().showSoftApStep1Guide();
                } else if (DeviceAddModel.getDeviceAddInfo().getNetConfigWay() == DeviceAddModel.NET_CONFIG_WAY_FOURTH) {
                    this.mView.get().showWiredStep1Power();
                } else {
                    this.mView.get().showWiredStep1Power();
                }
            } else {
                this.mView.get().showWiredStep1Power();
            }
        }

    }

    /**
     * Does nothing without an account, and leaves any open wait dialog up in that case. The
     * handler uses the main Looper because onDeviceRemoved calls this method from a Timer thread,
     * which has no Looper of its own.
     */
    private void checkCloudBind(final String sn) {
        if (!TextUtils.isEmpty(AppManager2.getAccountProvider().getAccount())) {
            LogHelper.d("ftc", "go cloud checkSNBind", null);
            // Marks the flow as cloud, so a later checkOnline takes the SaaS path.
            DeviceAddModel.getDeviceAddInfo().setCloud(true);
            this.businessHandler = new LCBusinessHandler(this.context, Looper.getMainLooper()) {
                @Override
                public void handleBusiness(Message msg) {
                    // 20000 is the only what value treated as a reply with data; otherwise arg1
                    // chooses between logout and a generic failure.
                    if (msg.what == 20000) {
                        BaseBundle data = msg.getData();
                        if (data != null) {
                            // The keys are read exactly as spelled here, and both values are cast
                            // to String, so any non-String value would throw.
                            String bindStatus = (String)data.get("BindStatus");
                            String bindAcount = (String)data.get("BindAcount");
                            String deviceModel = data.getString("deviceModel");
                            String deviceModelBase = data.getString("deviceModelBase");
                            LogUtil.i("ftc", "handleSN deviceModel = " + deviceModel + ", deviceModelBase = " + deviceModelBase);
                            // A non-empty deviceModelBase takes precedence over deviceModel, both
                            // for the stored model and for the conversions below.
                            if (!TextUtils.isEmpty(deviceModelBase)) {
                                deviceModel = deviceModelBase;
                            }

                            DeviceAddModel.getDeviceAddInfo().setDeviceModel(deviceModel);
                            // The model passes through three conversions, base, then DI, then
                            // hwid, and only the final string saasModelBaseDiHwid is tested
                            // against the type constants.
                            String saasModelBase = DeviceAddModel.getDeviceAddInfo().convertDeviceModelWithBase(deviceModel);
                            String rtspPortStr = data.getString("rtspPort");
                            if (!TextUtils.isEmpty(rtspPortStr)) {
                                DeviceAddModel.getDeviceAddInfo().setRtspPort(Integer.parseInt(rtspPortStr));
                            }

                            String ability = data.getString("ability");
                            DeviceAddModel.getDeviceAddInfo().setAbility(ability);
                            String hwid = data.getString("hwid");
                            DeviceAddModel.getDeviceAddInfo().setHwid(hwid);
                            String wifiConfigMode = data.getString("wifiConfigMode");
                            DeviceAddModel.getDeviceAddInfo().setWifiConfigMode(wifiConfigMode);
                            String wifiTransferMode = data.getString("wifiTransferMode");
                            DeviceAddModel.getDeviceAddInfo().setWifiTransferMode(wifiTransferMode);
                            String saasModelBaseDi = DeviceAddModel.getDeviceAddInfo().convertDeviceModelWithDI(saasModelBase, DeviceAddModel.getDeviceAddInfo().getDi());
                            String saasModelBaseDiHwid = DeviceAddModel.getDeviceAddInfo().convertDeviceModelWithHwid(saasModelBaseDi, hwid);
                            LogHelper.d("ftc", "bindStatus:" + bindStatus + "--bindAcount:" + bindAcount, null);
                            // Matching ignores case. A null or unknown status fails all three
                            // named tests and ends in the last branch, which treats it like
                            // "unbind".
                            if (!"bindByMe".equalsIgnoreCase(bindStatus)) {
                                if ("bindByOther".equalsIgnoreCase(bindStatus)) {
                                    String bindByOthersTip = AddDeviceTypeSelectPresenter.this.context.getResources().getString(StringResourceIds.cloud_add_device_bind_by_others_new);

                                    try {
                                        LogHelper.d("ftc", "bind user = bindAcount " + bindAcount, null);
                                        String bindUser = bindAcount;
                                        // A "c_" prefix is removed before formatting, so "c_abc"
                                        // becomes "abc". A null account makes startsWith throw,
                                        // and the catch then shows the generic error text instead.
                                        if (bindAcount.startsWith("c_")) {
                                            bindUser = bindAcount.substring(2);
                                            bindByOthersTip = String.format(bindByOthersTip, bindUser);
                                        } else {
                                            bindByOthersTip = String.format(bindByOthersTip, bindAcount);
                                        }

                                        AddDeviceTypeSelectPresenter.this.mView.get().showToastInfo(bindByOthersTip);
                                    } catch (Exception e) {
                                        AddDeviceTypeSelectPresenter.this.mView.get().showToastInfo(AddDeviceTypeSelectPresenter.this.context.getResources().getString(StringResourceIds.mobile_native_device_error_dc10020199));
                                    }

                                    // The dialog is hidden after the tip, so it stays up until the
                                    // message is set.
                                    AddDeviceTypeSelectPresenter.this.mView.get().hideProgressDialog();
                                } else if ("unbind".equalsIgnoreCase(bindStatus)) {
                                    // The device type is overwritten only when the converted model
                                    // is non-empty and either contains one of these constants or
                                    // the record reports Bluetooth, SIM card, SC code or TCM
                                    // support; otherwise the earlier type is kept. Binding follows
                                    // either way.
                                    if (!TextUtils.isEmpty(saasModelBaseDiHwid) && (saasModelBaseDiHwid.contains(DeviceAddModel.BINDABLE_TYPE_FIRST) || saasModelBaseDiHwid.contains(DeviceAddModel.BINDABLE_TYPE_SECOND) || saasModelBaseDiHwid.contains(DeviceAddModel.BINDABLE_TYPE_THIRD) || saasModelBaseDiHwid.contains(DeviceAddModel.BINDABLE_TYPE_FOURTH) || saasModelBaseDiHwid.contains(DeviceAddModel.BINDABLE_TYPE_FIFTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_FIFTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_SEVENTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_NINTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_TENTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_ELEVENTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_TWELFTH) || saasModelBaseDiHwid.contains(DeviceAddModel.BINDABLE_TYPE_SIXTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_THIRTEENTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_FOURTEENTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_FIFTEENTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_SIXTEENTH) || saasModelBaseDiHwid.contains(DeviceAddModel.BINDABLE_TYPE_SEVENTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_SEVENTEENTH) || saasModelBaseDiHwid.contains(DeviceAddModel.BINDABLE_TYPE_EIGHTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_EIGHTEENTH) || saasModelBaseDiHwid.contains(DeviceAddModel.BINDABLE_TYPE_NINTH) || saasModelBaseDiHwid.contains(DeviceAddModel.EXTRA_TYPE_FIRST) || saasModelBaseDiHwid.contains(DeviceAddModel.WIRELESS_TYPE_FIRST) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_FOURTH) || saasModelBaseDiHwid.contains(DeviceAddModel.BINDABLE_TYPE_TENTH) || saasModelBaseDiHwid.contains(DeviceAddModel.ACCESS_TYPE_SECOND) || saasModelBaseDiHwid.contains(DeviceAddModel.BINDABLE_TYPE_ELEVENTH) || DeviceAddModel.getDeviceAddInfo().supportBluetoothConfigMode() || DeviceAddModel.getDeviceAddInfo().supportSIMCardConfigMode() || DeviceAddModel.getDeviceAddInfo().hasSCCodeAbility() || DeviceAddModel.getDeviceAddInfo().hasTCMAbility())) {
                                        DeviceAddModel.getDeviceAddInfo().setDeviceType(saasModelBaseDiHwid);
                                    }

                                    AddDeviceTypeSelectPresenter.this.mView.get().onAddFinished();
                                } else {
                                    // Same test as the unbind branch, so unknown statuses behave
                                    // exactly like "unbind"; any change to one list must be made
                                    // to both.
                                    if (!TextUtils.isEmpty(saasModelBaseDiHwid) && (saasModelBaseDiHwid.contains(DeviceAddModel.BINDABLE_TYPE_FIRST) || saasModelBaseDiHwid.contains(DeviceAddModel.BINDABLE_TYPE_SECOND) || saasModelBaseDiHwid.contains(DeviceAddModel.BINDABLE_TYPE_THIRD) || saasModelBaseDiHwid.contains(DeviceAddModel.BINDABLE_TYPE_FOURTH) || saasModelBaseDiHwid.contains(DeviceAddModel.BINDABLE_TYPE_FIFTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_FIFTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_SEVENTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_NINTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_TENTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_ELEVENTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_TWELFTH) || saasModelBaseDiHwid.contains(DeviceAddModel.BINDABLE_TYPE_SIXTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_THIRTEENTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_FOURTEENTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_FIFTEENTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_SIXTEENTH) || saasModelBaseDiHwid.contains(DeviceAddModel.BINDABLE_TYPE_SEVENTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_SEVENTEENTH) || saasModelBaseDiHwid.contains(DeviceAddModel.BINDABLE_TYPE_EIGHTH) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_EIGHTEENTH) || saasModelBaseDiHwid.contains(DeviceAddModel.BINDABLE_TYPE_NINTH) || saasModelBaseDiHwid.contains(DeviceAddModel.EXTRA_TYPE_FIRST) || saasModelBaseDiHwid.contains(DeviceAddModel.WIRELESS_TYPE_FIRST) || saasModelBaseDiHwid.contains(DeviceAddModel.DEVICE_TYPE_FOURTH) || saasModelBaseDiHwid.contains(DeviceAddModel.BINDABLE_TYPE_TENTH) || saasModelBaseDiHwid.contains(DeviceAddModel.ACCESS_TYPE_SECOND) || saasModelBaseDiHwid.contains(DeviceAddModel.BINDABLE_TYPE_ELEVENTH) || DeviceAddModel.getDeviceAddInfo().supportBluetoothConfigMode() || DeviceAddModel.getDeviceAddInfo().supportSIMCardConfigMode() || DeviceAddModel.getDeviceAddInfo().hasSCCodeAbility() || DeviceAddModel.getDeviceAddInfo().hasTCMAbility())) {
                                        DeviceAddModel.getDeviceAddInfo().setDeviceType(saasModelBaseDiHwid);
                                    }

                                    AddDeviceTypeSelectPresenter.this.mView.get().onAddFinished();
                                }
                            } else {
                                // "bindByMe" only informs the user; it neither navigates nor
                                // changes the stored device type.
                                AddDeviceTypeSelectPresenter.this.mView.get().showToastInfo(StringResourceIds.add_device_in_self, 0);
                                AddDeviceTypeSelectPresenter.this.mView.get().hideProgressDialog();
                            }
                        } else {
                            LogHelper.d("ftc", "checkSNHandler data is null:", null);
                            AddDeviceTypeSelectPresenter.this.mView.get().hideProgressDialog();
                            AddDeviceTypeSelectPresenter.this.mView.get().showToastInfo(StringResourceIds.device_add_scan_connect_failed, 0);
                        }
                    } else if (msg.arg1 == 2027) {
                        // On this branch the wait dialog is left up and a logout broadcast is sent
                        // with the arg1 code.
                        SendBroadcastActionUtil.sendLoginOutAction(AddDeviceTypeSelectPresenter.this.context, msg.arg1);
                    } else {
                        AddDeviceTypeSelectPresenter.this.mView.get().hideProgressDialog();
                        AddDeviceTypeSelectPresenter.this.mView.get().showToastInfo(StringResourceIds.device_add_scan_connect_failed, 0);
                    }

                }
            };
            // The reply to this query arrives in the handler built above.
            this.model.queryDeviceAddInfo(sn, (LCBusinessHandler) this.businessHandler);
        }

    }

    /**
     * Empty in simplified mode, so the wireless section then has no entries.
     */
    private void initWirelessTypes() {
        this.wirelessTypes = new ArrayList();
        if (!AppManager2.getAppProvider().isSimplifiedMode()) {
            this.wirelessTypes.add(DeviceAddModel.WIRELESS_TYPE_FIRST);
            this.wirelessTypes.add(DeviceAddModel.WIRELESS_TYPE_SECOND);
        }

    }

    /**
     * In simplified mode the primary list gets three entries and the secondary list none; in full
     * mode each gets three.
     */
    private void initPrimaryTypes() {
        this.primaryTypes = new ArrayList();
        this.secondaryTypes = new ArrayList();
        if (AppManager2.getAppProvider().isSimplifiedMode()) {
            this.primaryTypes.add(DeviceAddModel.PRIMARY_TYPE_FIRST);
            this.primaryTypes.add(DeviceAddModel.PRIMARY_TYPE_SECOND);
            this.primaryTypes.add(DeviceAddModel.SECONDARY_TYPE_FIRST);
        } else {
            this.primaryTypes.add(DeviceAddModel.PRIMARY_TYPE_FIRST);
            this.primaryTypes.add(DeviceAddModel.PRIMARY_TYPE_SECOND);
            this.primaryTypes.add(DeviceAddModel.PRIMARY_TYPE_THIRD);
            this.secondaryTypes.add(DeviceAddModel.SECONDARY_TYPE_FIRST);
            this.secondaryTypes.add(DeviceAddModel.SECONDARY_TYPE_SECOND);
            this.secondaryTypes.add(DeviceAddModel.SECONDARY_TYPE_THIRD);
        }

    }

    /**
     * Clears the Bluetooth connection flag, the stored scan result and the Wi-Fi flag in the
     * shared record, then starts the 60 000 ms (60 s) timeout. Repeated calls queue the same
     * runnable again, and onPause's removeCallbacks drops every queued copy.
     */
    private void resetConnectState() {
        DeviceAddModel.getDeviceAddInfo().setBluetoothConnected(false);
        DeviceAddModel.getDeviceAddInfo().setScanResult(null);
        DeviceAddModel.getDeviceAddInfo().setWifiConfiged(false);
        this.stopScanning();
        this.timeoutHandler.postDelayed(this.hideTimeoutTask, 60000L);
    }

    /**
     * Entries are added in a fixed order: nine in simplified mode and twenty-nine in full mode.
     */
    private void initFeatureList() {
        this.featureList = new ArrayList();
        if (AppManager2.getAppProvider().isSimplifiedMode()) {
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_FIFTEENTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_SECOND);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_FIFTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_TWELFTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_THIRTEENTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_TWENTY_FOURTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_TWENTY_FIFTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_SIXTEENTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_TENTH);
        } else {
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_FIRST);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_SECOND);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_THIRD);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_FOURTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_FIFTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_SIXTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_SEVENTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_EIGHTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_NINTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_TENTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_ELEVENTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_TWELFTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_THIRTEENTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_FOURTEENTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_FIFTEENTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_SIXTEENTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_SEVENTEENTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_EIGHTEENTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_NINETEENTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_TWENTIETH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_TWENTY_FIRST);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_TWENTY_SECOND);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_TWENTY_THIRD);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_TWENTY_FOURTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_TWENTY_FIFTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_TWENTY_SIXTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_TWENTY_SEVENTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_TWENTY_EIGHTH);
            this.featureList.add(DeviceAddModel.FEATURE_TYPE_TWENTY_NINTH);
        }

    }

    /**
     * On a pad, WIRELESS_TYPE_SECOND is left out, so phones get seven entries and pads six.
     */
    private void initFullTypes() {
        this.fullTypes = new ArrayList();
        if (!AppManager2.getAppProvider().isSimplifiedMode()) {
            this.fullTypes.add(DeviceAddModel.PRIMARY_TYPE_FIRST);
            this.fullTypes.add(DeviceAddModel.PRIMARY_TYPE_SECOND);
            this.fullTypes.add(DeviceAddModel.SECONDARY_TYPE_FIRST);
            this.fullTypes.add(DeviceAddModel.SECONDARY_TYPE_SECOND);
            this.fullTypes.add(DeviceAddModel.SECONDARY_TYPE_THIRD);
            this.fullTypes.add(DeviceAddModel.ROOM_DEVICE_TYPE);
            if (!AppManager2.getPlatformProvider().isPad()) {
                this.fullTypes.add(DeviceAddModel.WIRELESS_TYPE_SECOND);
            }
        }

    }

    /**
     * Empty in simplified mode.
     */
    private void initAccessTypes() {
        this.accessTypes = new ArrayList();
        if (!AppManager2.getAppProvider().isSimplifiedMode()) {
            this.accessTypes.add(DeviceAddModel.ACCESS_TYPE_FIRST);
            this.accessTypes.add(DeviceAddModel.ACCESS_TYPE_SECOND);
            this.accessTypes.add(DeviceAddModel.ACCESS_TYPE_THIRD);
        }

    }

    /**
     * Eighteen entries in full mode, none in simplified mode.
     */
    private void initDeviceTypes() {
        this.deviceTypes = new ArrayList();
        if (!AppManager2.getAppProvider().isSimplifiedMode()) {
            this.deviceTypes.add(DeviceAddModel.DEVICE_TYPE_FIRST);
            this.deviceTypes.add(DeviceAddModel.DEVICE_TYPE_SECOND);
            this.deviceTypes.add(DeviceAddModel.DEVICE_TYPE_THIRD);
            this.deviceTypes.add(DeviceAddModel.DEVICE_TYPE_FOURTH);
            this.deviceTypes.add(DeviceAddModel.DEVICE_TYPE_FIFTH);
            this.deviceTypes.add(DeviceAddModel.DEVICE_TYPE_SIXTH);
            this.deviceTypes.add(DeviceAddModel.DEVICE_TYPE_SEVENTH);
            this.deviceTypes.add(DeviceAddModel.DEVICE_TYPE_EIGHTH);
            this.deviceTypes.add(DeviceAddModel.DEVICE_TYPE_NINTH);
            this.deviceTypes.add(DeviceAddModel.DEVICE_TYPE_TENTH);
            this.deviceTypes.add(DeviceAddModel.DEVICE_TYPE_ELEVENTH);
            this.deviceTypes.add(DeviceAddModel.DEVICE_TYPE_TWELFTH);
            this.deviceTypes.add(DeviceAddModel.DEVICE_TYPE_THIRTEENTH);
            this.deviceTypes.add(DeviceAddModel.DEVICE_TYPE_FOURTEENTH);
            this.deviceTypes.add(DeviceAddModel.DEVICE_TYPE_FIFTEENTH);
            this.deviceTypes.add(DeviceAddModel.DEVICE_TYPE_SIXTEENTH);
            this.deviceTypes.add(DeviceAddModel.DEVICE_TYPE_SEVENTEENTH);
            this.deviceTypes.add(DeviceAddModel.DEVICE_TYPE_EIGHTEENTH);
        }

    }

    /**
     * ROOM_DEVICE_TYPE appears both here and in fullTypes.
     */
    private void initExtraTypes() {
        this.extraTypes = new ArrayList();
        if (!AppManager2.getAppProvider().isSimplifiedMode()) {
            this.extraTypes.add(DeviceAddModel.ROOM_DEVICE_TYPE);
            this.extraTypes.add(DeviceAddModel.EXTRA_TYPE_FIRST);
            this.extraTypes.add(DeviceAddModel.EXTRA_TYPE_SECOND);
            this.extraTypes.add(DeviceAddModel.EXTRA_TYPE_THIRD);
        }

    }

    /**
     * On disconnect it only hides the dialog. On connect with a stored scan result, it calls
     * unbindDevice and starts a 3 s failure timer, which onDeviceEvent cancels when the device
     * answers in time. A null result changes nothing but the flag.
     */
    @Override
    public void onScanStateChanged(boolean connected) {
        DeviceAddModel.getDeviceAddInfo().setBluetoothConnected(connected);
        if (!connected) {
            this.mView.get().hideProgressDialog();
        } else {
            ScanResult result = DeviceAddModel.getDeviceAddInfo().getScanResult();
            if (result != null) {
                BluetoothScanManager.unbindDevice(result);
                if (this.scanTimer != null) {
                    this.scanTimer.cancel();
                }

                // Timer.cancel drops the old timer's pending task, so only the newest wait can
                // report a failure.
                this.scanTimer = new Timer();
                this.scanTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        showConnectFailedOnMainThread();
                    }
                }, 3000L);
            }
        }

    }

    @Override
    public void onAdapterStateChanged(int state) {
        // 12 is BluetoothAdapter.STATE_ON; every other state, including turning on, is reported as
        // disabled.
        this.mView.get().updateBluetoothEnabled(12 == state);
    }

    @Override
    public int getAddWay() {
        return DeviceAddModel.getDeviceAddInfo().getAddWay();
    }

    /**
     * The checks run in order and the first match returns. With an account and role 100, an
     * ACCESS_TYPE_FIRST type is refused before the type is even stored.
     */
    @Override
    public void onDeviceTypeSelected(String deviceType) {
        String account = AppManager2.getAccountProvider().getAccount();
        boolean hasLcAccount = !TextUtils.isEmpty(account);
        if (hasLcAccount && AppManager2.getAppProvider().getRoleType() == 100 && deviceType.contains(DeviceAddModel.ACCESS_TYPE_FIRST)) {
            this.mView.get().showToastInfo(StringResourceIds.cloud_add_device_not_support, 0);
            return;
        }

        DeviceAddModel.getDeviceAddInfo().setDeviceType(deviceType);
        // Without an account, civilian or gate-part devices always go to local add, before the
        // room number and add way are looked at.
        if (!hasLcAccount && (DeviceAddModel.getDeviceAddInfo().getIsCivilian() || DeviceAddModel.getDeviceAddInfo().getIsGatePart())) {
            this.mView.get().showOfflineTip();
            return;
        }

        if (hasLcAccount && (DeviceAddModel.getDeviceAddInfo().getIsHandleImouLcAccount() || DeviceAddModel.getDeviceAddInfo().getIsGatePart()) && AppManager2.getAppProvider().getRoleType() == 100) {
            this.mView.get().showOfflineTip();
            return;
        }

        // A non-empty room number replaces the chosen type with ROOM_DEVICE_TYPE.
        if (!TextUtils.isEmpty(DeviceAddModel.getDeviceAddInfo().getRoomNum())) {
            DeviceAddModel.getDeviceAddInfo().setDeviceType(DeviceAddModel.ROOM_DEVICE_TYPE);
            this.mView.get().showDeviceDetail();
        } else if (DeviceAddModel.getDeviceAddInfo().getAddWay() == 102) {
            this.mView.get().showDeviceDetail();
        } else if (DeviceAddModel.getDeviceAddInfo().getAddWay() == 101) {
            // Uses exact equals here, whereas the refusal above uses contains.
            if (deviceType.equals(DeviceAddModel.ACCESS_TYPE_THIRD) || deviceType.equals(DeviceAddModel.ACCESS_TYPE_FIRST)) {
                this.mView.get().goToHubAddPage();
                return;
            }

            this.mView.get().showDeviceDetail();
        } else if (DeviceAddModel.getDeviceAddInfo().getAddWay() == 106) {
            this.mView.get().showDeviceDetail();
        } else if (DeviceAddModel.getDeviceAddInfo().getIsGatePart()) {
            this.mView.get().showAddDetectorStep1Guide();
        } else {
            // The dialog is hidden by resultHandler when the online check replies.
            this.mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            this.checkOnline();
        }

    }

    /**
     * While scanning, it ignores the result argument and redraws the whole grouped list from the
     * manager; once scanning has stopped, it adds just this result, and only if its type string is
     * non-empty.
     */
    @Override
    public void onScanResultUpdated(ScanResult result) {
        if (BluetoothScanManager.scanning) {
            List<ScanResultType> scanTypes = BluetoothScanManager.getScanResultTypes();
            this.mView.get().onBluetoothTypesUpdated(scanTypes);
        } else if (!StringUtils.isNullOrEmpty(BluetoothScanManager.getScanResultType(result))) {
            this.mView.get().addBluetoothDevice(result);
        }

    }

    @Override
    public void onStatusChanged(boolean success, int status) {
    }

    /**
     * Cancelling scanTimer here also drops a checkCloudBind still waiting in onDeviceRemoved's
     * timer, so if the device answers within 3 s only this immediate check runs.
     */
    @Override
    public void onDeviceEvent(String sc) {
        LogUtil.d("ftc", "onBluetoothScGet=" + sc);
        if (this.scanTimer != null) {
            this.scanTimer.cancel();
        }

        DeviceAddModel.getDeviceAddInfo().setSc(sc);
        // Uses the SN stored by onDeviceRemoved, so that callback must have run first.
        this.checkCloudBind(DeviceAddModel.getDeviceAddInfo().getSn());
    }

    /**
     * Only role 101 may add alarm devices. Without an account it goes to local add; with one, an
     * existing alarm part with the same SN for the current user is refused.
     */
    @Override
    public void onDeviceTypeConfirmed(String deviceType) {
        if (AppManager2.getAppProvider().getRoleType() != 101) {
            this.mView.get().showToastInfo(StringResourceIds.cloud_add_device_not_support, 0);
        } else {
            DeviceAddModel.getDeviceAddInfo().setDeviceType(deviceType);
            String account = AppManager2.getAccountProvider().getAccount();
            if (TextUtils.isEmpty(account)) {
                this.mView.get().showOfflineTip();
            } else if (AlarmPartDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getUserProvider().getUsername(3)).existAlarmPartBySn(DeviceAddModel.getDeviceAddInfo().getSn())) {
                this.mView.get().showToastInfo(StringResourceIds.part_exit, 0);
            } else {
                this.mView.get().showAddDetectorStep1Guide();
            }
        }

    }

    /**
     * Stops scanning and drops the pending timeout, but does not cancel scanTimer, so a pending
     * Bluetooth wait can still fire.
     */
    @Override
    public void onPause() {
        BluetoothScanManager.stopScan();
        this.timeoutHandler.removeCallbacks(this.hideTimeoutTask);
    }

    /**
     * Stores the SN before binding, since both onDeviceEvent and the delayed check read it from
     * the shared record.
     */
    @Override
    public void onDeviceRemoved(final String sn) {
        DeviceAddModel.getDeviceAddInfo().setSn(sn);
        BluetoothScanManager.bindDevice(DeviceAddModel.getDeviceAddInfo().getScanResult());
        if (this.scanTimer != null) {
            this.scanTimer.cancel();
        }

        // After 3 s the cloud check runs on the Timer thread unless onDeviceEvent or a newer
        // schedule cancels it first.
        this.scanTimer = new Timer();
        this.scanTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                AddDeviceTypeSelectPresenter.this.checkCloudBind(sn);
            }
        }, 3000L);
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must choose login or cancel.
     */
    public void showLoginRequiredDialog() {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this.context);
        builder.setMessage(StringResourceIds.add_device_only_account_unlogined_tips);
        builder.setCancelable(false).setPositiveButton(StringResourceIds.common_login, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
                // Pads use a separate login route; the phone route also passes from=11 and is
                // skipped when the context is null.
                if (AppManager2.getPlatformProvider().isPad()) {
                    RouteNavigator.getInstance().build("/UserModule/activity/UserLoginContainActivity_pad").prepare().navigation(AddDeviceTypeSelectPresenter.this.context);
                } else if (AddDeviceTypeSelectPresenter.this.context != null) {
                    RouteBuilder.build("/UserModule/activity/LoginActivity").withInt("from", 11).prepare().navigation(AddDeviceTypeSelectPresenter.this.context);
                }

            }
        }).setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
                // Add info is cleared only when the SN was typed in by hand.
                if (DeviceAddModel.getDeviceAddInfo().isInputSN()) {
                    DeviceAddModel.resetCachedDeviceInfo();
                }

                dialog.cancel();
            }
        }).show();
    }

    /**
     * Fetches the OEM device map on an RxThread worker with a 20000 argument and hands it to
     * BluetoothScanManager on message 1. A BusinessException is only logged and sends no message,
     * so this call never hides the dialog on failure.
     */
    public void loadOemDeviceMap() {
        final LCBusinessHandler handler = new LCBusinessHandler(this.context) {
            @Override
            public void handleBusiness(Message msg) {
                // Any message hides the dialog, but only what 1 is read as a map.
                AddDeviceTypeSelectPresenter.this.mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    OemDeviceMap map = (OemDeviceMap)msg.obj;
                    BluetoothScanManager.loadOemDeviceMap(map);
                }

            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                try {
                    OemDeviceMap map = AppManager2.getDeviceProvider().getOemDeviceMap(20000);
                    handler.obtainMessage(1, map).sendToTarget();
                } catch (BusinessException e) {
                    LogUtil.e("ftc", "getOemDeviceMap failed error=" + e.getMessage());
                }

            }
        };
        (new RxThread()).createThread(task);
    }

    /**
     * The Bluetooth connect wait ran out: the Timer's thread hands the failure to the view on the
     * main thread.
     */
    private void showConnectFailedOnMainThread() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AddDeviceTypeSelectPresenter.this.mView.get().hideProgressDialog();
                AddDeviceTypeSelectPresenter.this.mView.get().showToastInfo(StringResourceIds.device_add_bluetooth_connect_failed);
            }
        });
    }

    /**
     * Pairs with addListener in the constructor.
     */
    @Override
    public void onDestroy() {
        BluetoothScanManager.removeListener(this);
        if (this.scanTimer != null) {
            this.scanTimer.cancel();
        }
    }

    /**
     * Resets the manager before the presenter's own state, which also restarts the 60 s timeout.
     */
    @Override
    public void onRetry() {
        BluetoothScanManager.reset();
        this.resetConnectState();
    }

    /**
     * Public so the view can call it; resetConnectState also calls it during onRetry.
     */
    public void stopScanning() {
        BluetoothScanManager.startScan();
    }

    /**
     * The cloud flag set in checkCloudBind picks the SaaS check; both checks reply to
     * resultHandler, which hides the dialog shown by the caller.
     */
    public void checkOnline() {
        LogHelper.d("blue", "checkIsOnline isCloud = " + DeviceAddModel.getDeviceAddInfo().isCloud(), null);
        if (DeviceAddModel.getDeviceAddInfo().isCloud()) {
            this.model.checkOnlineBySaas(this.resultHandler);
        } else {
            this.model.checkIsOnlineLocal(this.resultHandler);
        }

    }

    /**
     * Picks one of three layouts. A gate device shows only the feature list, add way 101 shows
     * fullTypes as the primary list, and any other case shows every section.
     */
    @Override
    public void showDeviceTypeLists() {
        if (DeviceAddModel.getDeviceAddInfo().getAboutGateDevice() != null) {
            this.mView.get().setCategoryTitleVisibility(View.GONE);
            this.mView.get().setOtherTypeVisibility(View.GONE);
            this.mView.get().setCameraViewsVisibility(View.GONE);
            this.mView.get().setNvrXvrVisibility(View.GONE);
            this.mView.get().setAlarmAccessoriesVisibility(View.VISIBLE);
            this.mView.get().refreshDetectorTypes(this.featureList);
            this.mView.get().setVideoDoorVisibility(View.GONE);
            this.mView.get().setAccessControlVisibility(View.GONE);
            this.mView.get().setIntrusionHubViewsVisibility(View.GONE);
            this.mView.get().showAlarmAccessoriesOnly();
        } else if (DeviceAddModel.getDeviceAddInfo().getAddWay() == 101) {
            this.mView.get().refreshCameraTypes(this.fullTypes);
            this.mView.get().setCategoryTitleVisibility(View.GONE);
            this.mView.get().setNvrXvrVisibility(View.GONE);
            this.mView.get().setOtherTypeVisibility(View.GONE);
            this.mView.get().setVideoDoorVisibility(View.GONE);
            this.mView.get().setAccessControlVisibility(View.GONE);
            this.mView.get().setIntrusionHubViewsVisibility(View.GONE);
            this.mView.get().setAlarmAccessoriesVisibility(View.GONE);
            this.mView.get().showCameraTypeOnly();
        } else {
            this.mView.get().refreshCameraTypes(this.primaryTypes);
            this.mView.get().setCategoryTitleVisibility(View.VISIBLE);
            this.mView.get().setOtherTypeVisibility(View.VISIBLE);
            this.mView.get().refreshOtherTypes(this.deviceTypes);
            this.mView.get().setNvrXvrVisibility(View.VISIBLE);
            this.mView.get().refreshNvrXvrTypes(this.secondaryTypes);
            this.mView.get().setVideoDoorVisibility(View.VISIBLE);
            this.mView.get().refreshVideoDoorTypes(this.extraTypes);
            this.mView.get().setAccessControlVisibility(View.VISIBLE);
            this.mView.get().refreshAccessControlTypes(this.wirelessTypes);
            this.mView.get().setIntrusionHubViewsVisibility(View.VISIBLE);
            this.mView.get().refreshIntrusionHubTypes(this.accessTypes);
            this.mView.get().setAlarmAccessoriesVisibility(View.VISIBLE);
            this.mView.get().refreshDetectorTypes(this.featureList);
            this.mView.get().showAllTypeLabels();
        }

        // Runs on every layout update, so the OEM map is fetched again each time this method is
        // called.
        this.loadOemDeviceMap();
    }

    /**
     * Without an account it asks for login. Otherwise it needs the device flag and an encrypt mode
     * that is empty or "01", and any other value fails at once with a toast.
     */
    @Override
    public void onScanResultSelected(ScanResult result) {
        if (TextUtils.isEmpty(AppManager2.getAccountProvider().getAccount())) {
            this.showLoginRequiredDialog();
        } else {
            boolean hasDeviceFlag = BluetoothScanManager.hasDeviceFlag(result);
            String encryptFlag = BluetoothScanManager.getScanResultEncryptMode(result);
            if (hasDeviceFlag && (StringUtils.isNullOrEmpty(encryptFlag) || encryptFlag.equals("01"))) {
                DeviceAddModel.getDeviceAddInfo().setScanResult(result);
                // If not yet connected, it connects; if already connected, it goes straight to
                // unbindDevice, the same step onScanStateChanged takes after a connect.
                if (!DeviceAddModel.getDeviceAddInfo().isBluetoothConnected()) {
                    BluetoothScanManager.connectScanResult(this.mView.get().getContextInfo(), result);
                } else {
                    BluetoothScanManager.unbindDevice(result);
                }

                this.mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
                if (this.scanTimer != null) {
                    this.scanTimer.cancel();
                }

                // A 10 s failure timer, longer than the 3 s waits, covers the whole connect plus
                // answer sequence until onScanStateChanged or onDeviceEvent replaces or cancels
                // it.
                this.scanTimer = new Timer();
                this.scanTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        showConnectFailedOnMainThread();
                    }
                }, 10000L);
            } else {
                this.mView.get().showToastInfo(StringResourceIds.device_add_bluetooth_connect_failed);
            }
        }

    }

}
