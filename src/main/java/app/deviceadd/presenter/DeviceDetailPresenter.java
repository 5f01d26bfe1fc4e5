/*
 * Drives the device-detail step of adding a device: it checks what the user typed, then either
 * logs in to the device directly and stores it locally, or hands it to DeviceAddHelper for a cloud
 * add. Every method reads and writes the shared static DeviceAddModel.getDeviceInfo() record, so
 * settings such as add way, add mode, device module and add state decide each branch. Cloud-add
 * outcomes come back as message codes on errorHandler. The Bluetooth and TCM flows poll online
 * status through mainHandler, businessRunnable and businessHandler until the check succeeds or
 * cancelWaiting stops it. Screens opened from here report back through onActivityResult, which
 * replays previews or resumes the flow.
 */
package app.deviceadd.presenter;

import android.app.Activity;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import alarm.AlarmPartManager;
import app.adddevice.contract.DeviceDetailView;
import app.adddevice.contract.PlayerPresenter;
import app.deviceadd.navigation.DeviceAddNavigator;
import com.ralrevel.add_device.StringResourceIds;
import search.AlarmBoxConnector;
import search.DeviceAddHelper;
import search.StopHelper;
import session.AppManager2;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.SDK_MULTIPLAY_EN;
import com.mm.android.devicemodule.devicebase.helper.AlarmBoxHelper;
import com.mm.android.deviceaddbase.helper.BluetoothScanManager;
import com.mm.android.deviceaddbase.model.DeviceAddCallback;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddphone.p_deviceDetail.DeviceDetailFragment;
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceFeatureChecker;
import com.mm.android.mobilecommon.base.ThreadPool;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.cloud.commonmodule.DeviceLoginModeCache;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.DeviceEntityExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.message.MessageQueryParam;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.login.QueryDeviceInfo;
import com.mm.android.mobilecommon.mm.bean.DeviceAddInfoCache;
import com.mm.android.mobilecommon.mm.db.AlarmBoxDevice;
import com.mm.android.mobilecommon.mm.db.AlarmPart;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.android.mobilecommon.utils.StringUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * T is the view reached through mView.get(), and M is the model type. The constructor always
 * creates a DeviceAddModel and casts it to M, so M must be a type that DeviceAddModel satisfies.
 * The presenter registers itself with BluetoothScanManager when it is built and unregisters in
 * onDestroy, so scan and connection callbacks reach it only while it is alive.
 */
public class DeviceDetailPresenter<T extends DeviceDetailView, M extends DeviceAddCallback> extends BasePresenter<T> implements PlayerPresenter, BluetoothScanManager.BluetoothListener {

    /**
     * Bound to the main looper, so both runnables below always run on the UI thread, whatever
     * thread posts them. cancelWaiting removes only businessRunnable from it. timeoutRunnable is
     * removed in businessHandler's Bluetooth success branch and in onDestroy.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Each run sends one online-status request. businessHandler posts this runnable again after a
     * failed result, which makes the polling loop.
     */
    private final Runnable businessRunnable = new Runnable() {
        @Override
        public void run() {
            runBusinessQuery();
        }
    };
    /**
     * Posted with a 100 000 ms delay in the first Bluetooth phase of handleBluetoothConfig. If no
     * success arrives before then, it stops the polling and reports failure to the view.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            cancelWaiting();
            mView.get().onAddFinished(false);
        }
    };
    /**
     * Assigned once in the constructor; used for device creation, local storage, the online check
     * and the site query.
     */
    M model;
    /**
     * 是否停止业务查询
     */
    private boolean stopped = false;
    /**
     * Receives the result of model.checkOnlineBySaas. what == 0 is the success path. Any other
     * value posts businessRunnable again 200 ms later, unless stopped has been set.
     */
    private final LCBusinessHandler businessHandler = new LCBusinessHandler(Looper.getMainLooper()) {
        @Override
        public void handleBusiness(Message msg) {
            DeviceAddModel.logWithTimestamp(context, "checkIsOnlineBySaas_end_" + (msg.what == 0 ? "success" : "failed"), true);
            LogUtil.d("hsv", "lcBusinessHandler msg.what = " + msg.what);

            if (msg.what == 0) {
                // Stops the loop first, so a repost that is already queued cannot send another
                // query after success.
                cancelWaiting();
                BluetoothScanManager.reset();
                // The progress jump and the removal of the timeout happen only for config network
                // type 4, and only if addDeviceToCloud has not already set add state 2. A second
                // success therefore does not reset the progress bar.
                if (DeviceAddModel.getDeviceInfo().getDeviceAddState() != 2
                        && DeviceAddModel.getDeviceInfo().getConfigNetworkType() == 4) {
                    mView.get().showBluetoothProgress(-1, 80, 2000);
                    mainHandler.removeCallbacks(timeoutRunnable);
                }

                // Add way 104 ends here with success. Every other way continues to the cloud bind,
                // passing along any DeviceAddInfo carried in the message bundle. That value may be
                // null, and addDeviceToCloud then queries the device itself.
                if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
                    mView.get().onAddFinished(true);
                } else {
                    DeviceAddInfo deviceAddInfo = (DeviceAddInfo) msg.getData().getSerializable(DeviceAddModel.KEY_DEVICE_ADD_INFO);

                    addDeviceToCloud(deviceAddInfo);
                }
            } else {
                // Example: if cancelWaiting ran while a query was in flight, stopped is true, so
                // this late failure does not restart the loop.
                if (!stopped) {
                    mainHandler.postDelayed(businessRunnable, 200L);
                }
            }
        }
    };

    /**
     * Used for logging, dialogs, DAO lookups and preferences. It must outlive the presenter's
     * async work.
     */
    private final Context context;
    private final DeviceAddHelper addDeviceHelper;
    private final StopHelper stopHelper;
    private final AlarmBoxConnector alarmBoxHelper;
    /**
     * Holds the preview bundle to replay when request code 0x132 comes back. It is kept together
     * with pendingType.
     */
    private Bundle pendingBundle = new Bundle();
    /**
     * -1 means nothing is pending. onActivityResult for 0x132 opens a preview chosen by this
     * value. In this class only the door cloud preview paths set it, to 3.
     */
    private int pendingType = -1;

    /**
     * The handler fields (errorHandler, progressHandler, emptyHandler, addToCloudHandler) are
     * instance initializers. Java runs them after super(view) and before this body, so they are
     * already non-null when passed to the helpers below. Because they use Looper.myLooper(), they
     * deliver on the looper of the thread that builds the presenter, and that thread must have a
     * looper.
     */
    public DeviceDetailPresenter(T view, Context context) {
        super(view);
        this.context = context;

        // Cloud add results from checkDevice and checkDeviceWithInfo arrive as message codes on
        // errorHandler.
        this.addDeviceHelper = new DeviceAddHelper(errorHandler, context);
        // Results of stopping the room-number lookup arrive on progressHandler.
        this.stopHelper = new StopHelper(progressHandler);
        // The connector is given a handler that ignores every message, so nothing it posts changes
        // presenter state.
        this.alarmBoxHelper = new AlarmBoxConnector(emptyHandler);
        this.model = (M) new DeviceAddModel();

        LogHelper.d("blue", "DeviceDetailPresenter Info = " + DeviceAddModel.getDeviceInfo().toString(), null);
        // Must be balanced by removeListener in onDestroy, or the scan manager keeps calling a
        // dead presenter.
        BluetoothScanManager.addListener(this);
    }

    /**
     * These static wrappers just call the matching instance method on the given presenter. The
     * thread-pool runnable and the handlers use them.
     */
    private static boolean checkMustLogin(DeviceDetailPresenter deviceDetailPresenter) {
        return deviceDetailPresenter.handleMustLogin();
    }

    private static void startCloudAdd(DeviceDetailPresenter deviceDetailPresenter) {
        deviceDetailPresenter.goCloudAdd();
    }

    private static void startLocalAdd(DeviceDetailPresenter deviceDetailPresenter) {
        deviceDetailPresenter.goLocalAdd();
    }

    private static void saveLoginModeFor(DeviceDetailPresenter deviceDetailPresenter, long localDeviceId, int deviceType) {
        deviceDetailPresenter.saveLoginMode(localDeviceId, deviceType);
    }

    private static void updateZeroChannelFor(DeviceDetailPresenter deviceDetailPresenter, LoginHandle loginHandle) {
        deviceDetailPresenter.updateZeroChannel(loginHandle);
    }

    /**
     * Moves the device to add state 2 before anything else, which turns off the progress branch in
     * businessHandler. The password needs to be entered only when both the SC code and the stored
     * password are empty. In that case the Bluetooth flow (type 4) schedules the config step after
     * 1000 and the other flows open the TCM password page, and both return without binding.
     */
    private void addDeviceToCloud(DeviceAddInfo deviceAddInfo) {
        DeviceAddModel.getDeviceInfo().setDeviceAddState(2);
        // Example: sc "" and pwd "" give needInputPwd = true. sc "ABC" with pwd "" gives
        // needInputPwd = false, and the SC code is then used as the password below.
        boolean needInputPwd = !TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getSc()) || !TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getPwd()) ? false : true;
        LogUtil.d("blue", "addDeviceToCloud needInputPwd = " + needInputPwd);

        if (DeviceAddModel.getDeviceInfo().getConfigNetworkType() == 4) {
            mView.get().updateBluetoothStepState();

            if (needInputPwd) {
                mView.get().scheduleBluetoothConfig(1000);
                return;
            }
        } else {
            mView.get().updateBindState();

            if (needInputPwd) {
                mView.get().goTcmInputPwd(0);
                return;
            }
        }

        // The stored password wins over the SC code when both are set. The device type falls back
        // through dt, device model, code model, model name and catalog, and the first non-empty
        // value is used. For example, empty dt with deviceModel "X" gives "X".
        String id = DeviceAddModel.getDeviceInfo().getSn();
        String username = getUserNameOrDefault();
        String password = DeviceAddModel.getDeviceInfo().getSc();
        if (!TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getPwd())) {
            password = DeviceAddModel.getDeviceInfo().getPwd();
        }
        String devicetype = DeviceAddModel.getDeviceInfo().getDt();
        if (TextUtils.isEmpty(devicetype)) {
            devicetype = DeviceAddModel.getDeviceInfo().getDeviceModel();
        }
        if (TextUtils.isEmpty(devicetype)) {
            devicetype = DeviceAddModel.getDeviceInfo().getDeviceCodeModel();
        }
        if (TextUtils.isEmpty(devicetype)) {
            devicetype = DeviceAddModel.getDeviceInfo().getDeviceModelName();
        }
        if (TextUtils.isEmpty(devicetype)) {
            devicetype = DeviceAddModel.getDeviceInfo().getCatalog();
        }
        // Bluetooth-configured devices are marked for auto-bind before the add info is handed
        // over.
        if (DeviceAddModel.getDeviceInfo().getConfigNetworkType() == 4) {
            DeviceAddModel.getDeviceInfo().setAutoBindDevice(true);
        }
        addDeviceHelper.setAddInfo(id, username, password, devicetype, 1, 1);

        DeviceAddModel.logWithTimestamp(context, "start_check_device", true);
        // With no prior info the helper queries the device by serial number. Otherwise it reuses
        // the DeviceAddInfo from the online check. Either way the outcome comes back on
        // errorHandler.
        if (deviceAddInfo == null) {
            addDeviceHelper.checkDevice(id);
        } else {
            addDeviceHelper.checkDeviceWithInfo(id, deviceAddInfo);
        }
    }

    /**
     * Hides the progress dialog first for every code, including unknown ones. Most failure codes
     * show a toast and then call handleAddDeviceErrorCode to pick the next step. Codes 803, 800,
     * 801 and 802 continue the flow instead: time-zone setup, falling back to local add, opening a
     * cloud preview, or returning to the device list.
     */
    Handler errorHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            mView.get().hideProgressDialog();
            switch (msg.what) {
                case 709:
                    mView.get().showLoginError(msg.arg1, msg.arg2);
                    handleAddDeviceErrorCode(msg.what);
                    break;

                case 708:
                    mView.get().showToastInfo(StringResourceIds.bind_device_failed, 0);
                    handleAddDeviceErrorCode(msg.what);
                    break;

                case 13045:
                    mView.get().showToastInfo(StringResourceIds.device_in_black_list, 0);
                    handleAddDeviceErrorCode(msg.what);
                    break;

                case 13046:
                    mView.get().showToastInfo(StringResourceIds.device_type_in_black_list, 0);
                    handleAddDeviceErrorCode(msg.what);
                    break;

                case 705:
                    mView.get().showToastInfo(StringResourceIds.device_add_scan_connect_failed, 0);
                    handleAddDeviceErrorCode(msg.what);
                    break;

                case 706:
                    mView.get().showToastInfo(StringResourceIds.cloud_add_device_not_support, 0);
                    handleAddDeviceErrorCode(msg.what);
                    break;

                case 700:
                    mView.get().showToastInfo(StringResourceIds.common_tool_device_unregister_pass_tip, 0);
                    handleAddDeviceErrorCode(msg.what);
                    break;

                case 702:
                    // Shows the server text from msg.obj in a dialog and does not call
                    // handleAddDeviceErrorCode, so the user stays on this screen.
                    new CommonAlertDialog.Builder(context)
                            .setMessage((String) msg.obj)
                            .setPositiveButton(StringResourceIds.mobile_common_confirm, null)
                            .show();
                    break;

                case 701:
                    mView.get().showToastInfo(StringResourceIds.cloud_add_device_bound_by_self, 0);
                    handleAddDeviceErrorCode(msg.what);
                    break;

                case 703:
                    mView.get().showToastInfo((String) msg.obj, 0);
                    handleAddDeviceErrorCode(msg.what);
                    break;

                case 901:
                    mView.get().showToastInfo(StringResourceIds.mobile_common_bec_account_password_error, 0);
                    handleAddDeviceErrorCode(msg.what);
                    break;

                case 902:
                    mView.get().showToastInfo(StringResourceIds.login_user_locked, 0);
                    handleAddDeviceErrorCode(msg.what);
                    break;

                case 903:
                    mView.get().showToastInfo(StringResourceIds.device_add_user_no_permission_tip, 0);
                    handleAddDeviceErrorCode(msg.what);
                    break;

                // msg.obj must be a DeviceEntity. The "cloud only" toast appears when add-to-cloud
                // is 0, and the time-zone step runs either way.
                case 803:
                    if (DeviceAddModel.getDeviceInfo().getAddToCloud() == 0) {
                        mView.get().showToastInfo(StringResourceIds.device_add_only_to_cloud);
                    }
                    mView.get().goTimeZoneConfig((DeviceEntity) msg.obj);
                    break;

                // Falls back to goLocalAdd, which runs the local input and room checks again
                // before it logs in.
                case 800:
                    LogHelper.d("blue", "go local add with cloud failed", null);
                    startLocalAdd(DeviceDetailPresenter.this);
                    break;

                // msg.obj must be a DeviceEntity. A single window is used when it reports at most
                // one channel. The preview screen is chosen from the catalog of the helper's add
                // info. The checks run in order and are case-sensitive substring tests, except
                // "DB", which must match the whole catalog ignoring case. For example, a catalog
                // containing both "VTO" and "ARC" goes to the door preview, because that test
                // comes first.
                case 801:
                    Bundle previewBundle = new Bundle();
                    previewBundle.putString("previewType", "cloud");
                    previewBundle.putString("deviceSN", mView.get().getSerialNumber());
                    previewBundle.putBoolean("play_show_settings", false);
                    previewBundle.putBoolean("play_show_none", false);
                    previewBundle.putBoolean("play_show_select_video", true);
                    previewBundle.putBoolean("play_with_single_window", (((DeviceEntity) msg.obj).getChannelCount() <= 1));
                    String catalog = addDeviceHelper.getAddInfo().getCatalog();
                    if (catalog.contains("Doorbell") || catalog.contains("VTO") || catalog.equalsIgnoreCase("DB")) {
                        if (AppManager2.getSeriaService().isSeriaMode()) {
                            mView.get().goDoorCloudPreview(previewBundle);
                        } else {
                            // Outside seria mode the bundle is also stored with pendingType 3, so
                            // a later 0x132 result can open the door preview again.
                            pendingType = 3;
                            pendingBundle = previewBundle;
                            mView.get().goDoorCloudPreview(pendingBundle);
                        }
                    } else if (catalog.contains("ARC")) {
                        // The gate preview needs the stored cloud entity, so it is looked up by
                        // serial number in the current account's DAO. If the lookup finds nothing,
                        // it is passed on as null.
                        DeviceEntity device3 = DeviceDao.getInstance(context, AppManager2.getAccountService().getUsername(3)).getDeviceBySN(mView.get().getSerialNumber());
                        previewBundle.putSerializable(AppConstant.DEVICE, device3);
                        mView.get().goArc3000GatePreview(previewBundle, device3);
                    } else if (catalog.contains("VTH")) {
                        // Converted to a Device only when the DAO has the entity. Otherwise the
                        // VTH preview opens without a device extra.
                        DeviceEntity device4 = DeviceDao.getInstance(context, AppManager2.getAccountService().getUsername(3)).getDeviceBySN(mView.get().getSerialNumber());
                        if (null != device4) {
                            previewBundle.putSerializable(AppConstant.DEVICE, device4.toDevice());
                        }
                        mView.get().goVthPreview(previewBundle);
                    } else {
                        mView.get().goCloudPreview(previewBundle);
                    }
                    break;

                case 704:
                    mView.get().showToastInfo(StringResourceIds.mobile_native_device_error_dc10020225, 0);
                    handleAddDeviceErrorCode(msg.what);
                    break;

                case 802:
                    mView.get().goDeviceList();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Runs the whole local add on a ThreadPool worker, so the blocking login and SDK queries stay
     * off the calling thread. skipMustLogin == true skips both must-login checks, and goLocalAdd
     * always passes false. Steps: an early must-login check, build and log in to the Device, check
     * the category, read the model, a second must-login check, store the device by module, and
     * finally go to the matching preview screen.
     */
    private void connectLocalDevice(final boolean skipMustLogin) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {

                // 1 only when the account is in a TM country and the device is a TM target. Such
                // devices skip every must-login check and get the TM flag before login.
                int isTMDevice = (LoginModule.instance().isTMCountry() && DeviceAddModel.getDeviceInfo().isTMTargetDevice()) ? 1 : 0;
                // For add way 102 the must-login check runs before login. handleMustLogin returns
                // true once it has taken over with a toast, a login tip or a cloud add, and then
                // the local add stops here.
                if (!skipMustLogin && getAddWay3() == 102 && isTMDevice == 0 && checkMustLogin(DeviceDetailPresenter.this)) {
                    mView.get().hideProgressDialog();
                    return;
                }

                String name = mView.get().getDeviceName();
                String ip;
                String port;
                // In ADD_MODE_3 the serial number is the address and the port is fixed at "8888".
                // The other modes use the typed address and port. Uppercasing with Locale.US keeps
                // the result the same in locales with special case rules, such as Turkish dotted
                // i.
                if (getAddMode2() == DeviceAddModel.ADD_MODE_3) {
                    ip = mView.get().getSerialNumber().toUpperCase(Locale.US);
                    port = "8888";
                } else {
                    ip = mView.get().getAddress().toUpperCase(Locale.US);
                    port = mView.get().getPort();
                }
                LogHelper.d("blue", "port = " + port, null);
                String userName = mView.get().getUserName();
                String password = mView.get().getPassword();
                String roomNum = mView.get().getRoomNum();
                Device device = model.createDevice(name, ip, port, userName, password, roomNum);
                String id = String.valueOf(device.getId());
                // For non-SN modes the cache key becomes the new device's id as a string instead
                // of the address. The entry is added just before getLoginHandle and removed right
                // after, so it exists only while the login runs.
                if (getAddMode2() != DeviceAddModel.ADD_MODE_3) {
                    ip = id;
                }
                DeviceAddInfoCache.newInstance().setDevicAddInfo(ip, true);
                LogHelper.d("blue", "start add device local", null);
                if (isTMDevice != 0) {
                    device.setTmDeviceFlag(1);
                }
                LoginHandle loginHandle = LoginModule.instance().getLoginHandle(device, true);
                LogHelper.d("blue", "device local get handle over", null);
                LogUtil.d("blue", "connectLocalDevice loginHandle = " + loginHandle.handle + ", errorCode = " + loginHandle.errorCode + ", dvrType = " + loginHandle.dvrType);
                DeviceAddInfoCache.newInstance().removeDeviceAddInfo(ip);
                // A zero handle means login failed. The view shows the error code and the
                // remaining login attempts, and nothing is stored.
                if (loginHandle.handle == 0L) {
                    mView.get().hideProgressDialog();
                    mView.get().showLoginError(loginHandle.errorCode, loginHandle.leftLogTimes);
                    return;
                }
                // Devices reporting dvrType 60 have their preview type forced to 0 before they are
                // saved.
                if (loginHandle.dvrType == 60) {
                    device.setPreviewType(0);
                }
                LogUtil.d("blue", "connectLocalDevice deviceAddInfo = " + DeviceAddModel.getDeviceInfo().getDeviceAddInfo());
                // The category check applies only to access or VTO devices whose server lookup
                // said the device does not exist. Those devices are rejected unless their dvrType
                // has a known category or is 56 or 58.
                if (DeviceAddModel.getDeviceInfo().getIsAccessOrVTODevice() && DeviceAddModel.getDeviceInfo().getDeviceAddInfo() != null && DeviceAddModel.getDeviceInfo().getDeviceAddInfo().isDeviceNotExist()) {
                    boolean hasDeviceCategory = DeviceFeatureChecker.checker.hasCategory(loginHandle.dvrType);
                    LogUtil.d("blue", "connectLocalDevice hasDeviceCategory = " + hasDeviceCategory);
                    if (!hasDeviceCategory && loginHandle.dvrType != 56 && loginHandle.dvrType != 58) {
                        mView.get().hideProgressDialog();
                        mView.get().showToastInfo(StringResourceIds.Device_Add_Abnormal_Type_Tips);
                        return;
                    }
                }
                // The model read from the device can replace the device type. That is why the
                // must-login check runs a second time here: the first check used the type from
                // before login.
                QueryDeviceInfo deviceInfo = LoginModule.instance().getDeviceModelByNetSDK(loginHandle.handle);
                if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getDeviceType())) {
                    String tmpModel = DeviceAddModel.resolveModelFromTypes(deviceInfo.getDeviceType(), deviceInfo.getDetailType());
                    LogHelper.i("blue", "connectLocalDevice realType = " + tmpModel, null);
                    if (!TextUtils.isEmpty(tmpModel)) {
                        DeviceAddModel.getDeviceInfo().setDeviceType(tmpModel);
                    }
                    if (isTMDevice == 0 && !skipMustLogin && checkMustLogin(DeviceDetailPresenter.this)) {
                        mView.get().hideProgressDialog();
                        return;
                    }
                }
                mView.get().setDevice(device);
                // The device module decides where the device is stored. Module 1 stores channels
                // and opens the TCM preview. Modules 2 and 3 are alarm boxes. Module 4 opens the
                // door-access preview. Any other value stores alarm channels, updates the zero
                // channel and opens the local preview. Each branch saves the common login mode for
                // the new local id.
                if (1 == DeviceAddModel.getDeviceInfo().getDeviceModule()) {
                    int localDeviceId = model.addDeviceWithChannels(device, context, loginHandle);
                    saveLoginModeFor(DeviceDetailPresenter.this, localDeviceId, device.getType());

                    Bundle bundle = new Bundle();
                    bundle.putInt("gIds", localDeviceId);
                    bundle.putBoolean("play_show_none", false);
                    bundle.putString("channelNames", name);
                    bundle.putBoolean("play_show_settings", true);
                    // The channel list is attached to the device only when the manager returns
                    // one, so the preview may get a device without channels.
                    List<Channel> channelList = ChannelManager.instance().getChannelsByDidNoZero(device.getId());
                    if (null != channelList) {
                        device.setChannelList((ArrayList<Channel>) channelList);
                    }
                    bundle.putSerializable("device", device);
                    bundle.putBoolean("play_with_single_window", true);
                    bundle.putSerializable("message_query_param", new MessageQueryParam(device.getId() + "", device.getIp(), null, "0"));
                    if (AppManager2.getSeriaService().isSeriaMode()) {
                        bundle.putSerializable("seria_param", 5);
                        mView.get().goDoorLocalPreview(bundle);
                    } else {
                        mView.get().goDoorLocalPreview(bundle);
                    }
                } else if (2 == DeviceAddModel.getDeviceInfo().getDeviceModule()
                        || 3 == DeviceAddModel.getDeviceInfo().getDeviceModule()) {
                    int localDeviceId = model.addDeviceAndGetId(device);
                    saveLoginModeFor(DeviceDetailPresenter.this, localDeviceId, device.getType());

                    // Relies on createDevice returning an AlarmBoxDevice for modules 2 and 3, or
                    // this cast throws. Alarm parts are saved only when at least one is read.
                    ArrayList<AlarmPart> parts = AlarmBoxHelper.queryAlarmParts(context, loginHandle, (AlarmBoxDevice) device);
                    if (parts != null && parts.size() > 0) {
                        AlarmPartManager.getInstance().saveAlarmParts(parts);
                    }
                    alarmBoxHelper.connect(loginHandle);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("alarmBoxInfo", device);
                    bundle.putBoolean("play_show_settings", false);
                    bundle.putBoolean("play_show_none", false);
                    // Only device types 2 and 3 open the alarm-box screen in settings-only mode.
                    bundle.putBoolean("only_play_show_settings", device.getType() == 3 || device.getType() == 2);
                    if (AppManager2.getSeriaService().isSeriaMode()) {
                        bundle.putInt("box_id", device.getId());
                        bundle.putSerializable("seria_param", 6);
                        mView.get().goAlarmBox(bundle);
                    } else {
                        mView.get().goAlarmBox(bundle);
                    }
                } else if (4 == DeviceAddModel.getDeviceInfo().getDeviceModule()) {
                    int localDeviceId = model.addDeviceWithChannels(device, context, loginHandle);
                    saveLoginModeFor(DeviceDetailPresenter.this, localDeviceId, device.getType());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(AppConstant.DEVICE, device);
                    mView.get().goDoorAccessPreview(bundle);
                } else {
                    int localDeviceId = model.addDeviceWithAlarmChannels(device, context, loginHandle);
                    saveLoginModeFor(DeviceDetailPresenter.this, localDeviceId, device.getType());
                    LogHelper.d("blue", "update zero channel", null);
                    // Runs after the device is stored, because updateZeroChannel reads the device
                    // back from DeviceManager by the login handle's device id.
                    updateZeroChannelFor(DeviceDetailPresenter.this, loginHandle);
                    ArrayList<Integer> channelIds = model.getChannelIds(localDeviceId);
                    Bundle bundle = new Bundle();
                    // Example: one channel id gives a single-window preview. Two or more omit the
                    // flag.
                    if (channelIds.size() <= 1) {
                        bundle.putBoolean("play_with_single_window", true);
                    }
                    bundle.putIntegerArrayList("gIds", channelIds);
                    bundle.putBoolean("play_show_settings", false);
                    bundle.putBoolean("play_show_none", false);
                    if (AppManager2.getSeriaService().isSeriaMode()) {
                        bundle.putSerializable("seria_param", 0);
                        mView.get().goLocalPreview(bundle);
                    } else {
                        mView.get().goLocalPreview(bundle);
                    }
                }
                mView.get().hideProgressDialog();

                String token = AppManager2.getSessionService().getSessionToken();
                if (!TextUtils.isEmpty(token) || "".equals(token)) {
                    mView.get().showToastInfo(StringResourceIds.add_local_tips, 20 * 1000);
                }
            }
        });
    }

    /**
     * Code 901 sends the user back to enter a password: the Bluetooth flow (type 4) schedules
     * config with no delay, and TCM or SIM devices open the password page. Any other code ends the
     * Bluetooth flow with failure, or moves TCM or SIM devices to the next step with false. Other
     * devices get only the toast the caller already showed.
     */
    private void handleAddDeviceErrorCode(int code) {
        if (code == 901) {
            if (DeviceAddModel.getDeviceInfo().getConfigNetworkType() == 4) {
                mView.get().scheduleBluetoothConfig(0);
            } else {
                if (DeviceAddModel.getDeviceInfo().hasTCMAbility() || DeviceAddModel.getDeviceInfo().supportSIMCardConfigMode()) {
                    mView.get().goTcmInputPwd(0);
                }
            }
        } else {
            if (DeviceAddModel.getDeviceInfo().getConfigNetworkType() == 4) {
                LogUtil.d("ftc", "handleAddDeviceErrorCode=" + code);
                mView.get().onAddFinished(false);
            } else {
                if (DeviceAddModel.getDeviceInfo().hasTCMAbility() || DeviceAddModel.getDeviceInfo().supportSIMCardConfigMode()) {
                    mView.get().scheduleNextStep(false);
                }
            }
        }
    }

    /**
     * The limit is counted in UTF-8 bytes, not characters. Example: 11 CJK characters take 33
     * bytes and fail, while 32 ASCII characters pass.
     */
    private boolean isPasswordLengthValid() {
        return mView.get().getPassword().getBytes(StandardCharsets.UTF_8).length <= 32;
    }

    /**
     * Receives the results of stopping the room-number lookup. 1 sets room state 1. -1 sets room
     * state -1, and error codes 199 and 220 also show a login error with -1 remaining attempts.
     */
    Handler progressHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mView.get().updateRoomNumState(1);
                    break;

                case -1:
                    mView.get().updateRoomNumState(-1);
                    // Unboxing means msg.obj must be a non-null Integer for the -1 message.
                    int error = (int) msg.obj;
                    if (error == 199
                            || error == 220) {
                        mView.get().showLoginError(error, -1);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Returns true when the device type is one that must be added through the cloud account, and
     * the caller must then stop its local add. When logged in, ADD_MODE_0 only shows a toast.
     * Other modes set the mapped type and post message 11 to start a cloud add. When not logged
     * in, the method shows a login tip instead. Returns false for every other type.
     */
    private final boolean handleMustLogin() {
        String type = DeviceAddModel.getDeviceInfo().getDeviceType();
        LogHelper.d("blue", "handleMustLogin = " + type, null);

        // Each test is a substring match, so any type string that contains one of these constants
        // counts.
        if (type.contains(DeviceAddModel.MODEL_L26)
                || type.contains(DeviceAddModel.MODEL_IPC_WL46)
                || type.contains(DeviceAddModel.MODEL_IPC_E4AP)
                || type.contains(DeviceAddModel.MODEL_H3A)
                || type.contains(DeviceAddModel.MODEL_H2C)
                || type.contains(DeviceAddModel.MODEL_H3B)
                || type.contains(DeviceAddModel.MODEL_P3B)
                || type.contains(DeviceAddModel.MODEL_C3A)
                || type.contains(DeviceAddModel.MODEL_T3D)
                || type.contains(DeviceAddModel.MODEL_H3D)
                || type.contains(DeviceAddModel.MODEL_P3D)
                || type.contains(DeviceAddModel.MODEL_C2K)
                || type.contains(DeviceAddModel.MODEL_P3AE_PV_4G)
                || type.contains(DeviceAddModel.MODEL_P5AE_PV_4G)
                || type.contains(DeviceAddModel.MODEL_P3D_3F_PV_4G)
                || type.contains(DeviceAddModel.MODEL_SDT2A200)
                || type.contains(DeviceAddModel.MODEL_HFW2441DG)
                || type.contains(DeviceAddModel.MODEL_C26)
                || type.contains(DeviceAddModel.TYPE_DOORBELL)
                || type.contains(DeviceAddModel.MODEL_DB6I)
                || type.contains(DeviceAddModel.TYPE_BELL_RING)
                || type.contains(DeviceAddModel.MODEL_ARC3000H)
                || type.contains(DeviceAddModel.MODEL_ARC3800H)
                || type.contains(DeviceAddModel.TYPE_DS21)
                || type.contains(DeviceAddModel.TYPE_DS11)
                || type.contains(DeviceAddModel.TYPE_VTH)
                || type.contains(DeviceAddModel.TYPE_ASC)
                ) {
            // Builds that need no cloud account stop here with a toast and never reach the cloud
            // add.
            if (!OEMMoudle.instance().isNeedCloudAccount()) {
                mView.get().showToastInfo(StringResourceIds.door_us_db_tips, 0);
                return true;
            }

            /**
             * 定义返回值
             */
            String value = DeviceAddModel.TYPE_DB11;

            // The first matching branch decides the canonical type, and TYPE_DB11 is kept when
            // none match. Example: a type containing both TYPE_DOORBELL and MODEL_H3A maps to
            // TYPE_DB11, because the doorbell test comes first. Alternatives such as MODEL_IPC_L26
            // count only when the type also matched the outer list.
            if (type.contains(DeviceAddModel.TYPE_DOORBELL)
                    || type.contains(DeviceAddModel.MODEL_DB6I)
                    || type.contains(DeviceAddModel.TYPE_BELL_RING)
                    || type.contains(DeviceAddModel.TYPE_DS11)
                    || type.contains(DeviceAddModel.TYPE_DS21)
                    ) {
                value = DeviceAddModel.TYPE_DB11;
            } else if (type.contains(DeviceAddModel.MODEL_L26)
                    || type.contains(DeviceAddModel.MODEL_IPC_L26)) {
                value = DeviceAddModel.MODEL_L26;
            } else if (type.contains(DeviceAddModel.MODEL_IPC_WL46)) {
                value = DeviceAddModel.MODEL_IPC_WL46;
            } else if (type.contains(DeviceAddModel.MODEL_IPC_E4AP)) {
                value = DeviceAddModel.MODEL_IPC_E4AP;
            } else if (type.contains(DeviceAddModel.MODEL_H3A)) {
                value = DeviceAddModel.MODEL_H3A;
            } else if (type.contains(DeviceAddModel.MODEL_H2C)) {
                value = DeviceAddModel.MODEL_H2C;
            } else if (type.contains(DeviceAddModel.MODEL_H3B)) {
                value = DeviceAddModel.MODEL_H3B;
            } else if (type.contains(DeviceAddModel.MODEL_P3B)) {
                value = DeviceAddModel.MODEL_P3B;
            } else if (type.contains(DeviceAddModel.MODEL_C3A)) {
                value = DeviceAddModel.MODEL_C3A;
            } else if (type.contains(DeviceAddModel.MODEL_T3D)) {
                value = DeviceAddModel.MODEL_T3D;
            } else if (type.contains(DeviceAddModel.MODEL_H3D)) {
                value = DeviceAddModel.MODEL_H3D;
            } else if (type.contains(DeviceAddModel.MODEL_P3D)) {
                value = DeviceAddModel.MODEL_P3D;
            } else if (type.contains(DeviceAddModel.MODEL_C2K)) {
                value = DeviceAddModel.MODEL_C2K;
            } else if (type.contains(DeviceAddModel.MODEL_P3AE_PV_4G)
                    || type.contains(DeviceAddModel.MODEL_P5AE_PV_4G)) {
                value = DeviceAddModel.MODEL_P3AE_PV_4G;
            } else if (type.contains(DeviceAddModel.MODEL_P3D_3F_PV_4G)) {
                value = DeviceAddModel.MODEL_P3D_3F_PV_4G;
            } else if (type.contains(DeviceAddModel.MODEL_SDT2A200)) {
                value = DeviceAddModel.MODEL_SDT2A200;
            } else if (type.contains(DeviceAddModel.MODEL_HFW2441DG)) {
                value = DeviceAddModel.MODEL_HFW2441DG;
            } else if (type.contains(DeviceAddModel.MODEL_ADC2W)
                    || type.contains(DeviceAddModel.MODEL_C26)
                    || type.contains(DeviceAddModel.MODEL_IPC_C26E)) {
                value = DeviceAddModel.MODEL_C26;
            } else if (type.contains(DeviceAddModel.TYPE_VTH)) {
                value = DeviceAddModel.TYPE_VTH;
            } else if (type.contains(DeviceAddModel.TYPE_ASC)) {
                value = DeviceAddModel.TYPE_ASC;
            }

            if (!TextUtils.isEmpty(AppManager2.getSessionService().getSessionToken())) {
                if (getAddMode2() == DeviceAddModel.ADD_MODE_0) {
                    // In ADD_MODE_0 the toast depends on the add way, 101 or 102. Other ways get
                    // no toast but still stop.
                    if (getAddWay3() == 101) {
                        mView.get().showToastInfo(StringResourceIds.add_device_only_sn_tips, 0);
                    } else if (getAddWay3() == 102) {
                        mView.get().showToastInfo(StringResourceIds.add_device_only_p2p_way_logined_tips, 0);
                    }
                    return true;
                }

                // The user is warned only when the current type lacks the mapped value. The type
                // is overwritten in every case.
                if (!DeviceAddModel.getDeviceInfo().getDeviceType().contains(value)) {
                    mView.get().showToast(StringResourceIds.add_device_type_error_logined_tips);
                }
                DeviceAddModel.getDeviceInfo().setDeviceType(value);
                // The cloud add is posted to the handler, not called directly, so it runs on the
                // constructing looper after this method returns. That matters when the caller is
                // the thread-pool worker in connectLocalDevice.
                addToCloudHandler.obtainMessage(11).sendToTarget();
            } else {
                if (getAddMode2() == DeviceAddModel.ADD_MODE_0) {
                    if (getAddWay3() == 101) {
                        mView.get().showNotLoginTips(3);
                    } else if (getAddWay3() == 102) {
                        mView.get().showNotLoginTips(0);
                    }
                    return true;
                }

                // 判断设备是否为平民化设备
                if (DeviceAddModel.getDeviceInfo().getIsCivilian()) {
                    mView.get().showNotLoginTips(2);
                } else {
                    // Both branches show login tip 2, and only the non-civilian branch overwrites
                    // the device type with the mapped value.
                    mView.get().showNotLoginTips(2);
                    DeviceAddModel.getDeviceInfo().setDeviceType(value);
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends one online check, and its result reaches businessHandler. Polling continues only
     * through that handler's repost.
     */
    private void runBusinessQuery() {
        model.checkOnlineBySaas(businessHandler);
    }

    Handler emptyHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Only message 11 is handled. It is sent by handleMustLogin and always starts goCloudAdd after
     * the optional "cloud only" toast.
     */
    Handler addToCloudHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11:
                    if (DeviceAddModel.getDeviceInfo().getAddToCloud() == 0) {
                        mView.get().showToastInfo(StringResourceIds.device_add_only_to_cloud);
                    }
                    startCloudAdd(DeviceDetailPresenter.this);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Stops silently if checkCloudAddInput already showed a toast. Otherwise it shows a wait
     * dialog, which errorHandler hides when the helper replies. It then fills the add info with
     * site data when sites are enabled, or without them otherwise, and checks the device by the
     * typed serial number.
     */
    private void goCloudAdd() {
        if (checkCloudAddInput()) {
            LogHelper.d("blue", "go cloud add", null);
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            String sn = mView.get().getSerialNumber();
            String userName = mView.get().getUserName();
            String password = mView.get().getPassword();
            String addr = mView.get().getDeviceName();
            if (AppManager2.getLoginProvider().isSiteMode()) {
                String siteId = mView.get().getSiteId();
                String siteName = mView.get().getSiteName();
                LogHelper.d("blue", "go cloud add siteId" + siteId, null);
                addDeviceHelper.setSiteAddInfo(siteName, siteId, sn, userName, password, addr, 1, 1);
            } else {
                addDeviceHelper.setAddInfo(sn, userName, password, addr, 1, 1);
            }
            addDeviceHelper.checkDevice(mView.get().getSerialNumber());
        }
    }

    /**
     * The room check runs only after the input checks pass. Passing false keeps both must-login
     * checks active in connectLocalDevice.
     */
    private void goLocalAdd() {
        if (checkLocalAddInput() && checkRoomNumber()) {
            LogHelper.d("blue", "go local add", null);
            connectLocalDevice(false);
        }
    }

    /**
     * When the cache says safe mode is in use, nothing is stored. Otherwise the common login mode
     * is written both to the database and to the in-memory login-mode cache, so the two stay in
     * step.
     */
    private void saveLoginMode(long localdeviceId, int devicetype) {
        if (!DeviceAddInfoCache.newInstance().getIsToUseSafeMode()) {
            DeviceManager.instance().updateDeviceLoginMode(localdeviceId, devicetype, LoginModule.LOGIN_COMMON_TYPE);
            DeviceLoginModeCache.newInstance().add(localdeviceId, LoginModule.LOGIN_COMMON_TYPE);
        }
    }

    /**
     * Returns without change if the device is missing or the SDK query fails. The query fills an
     * SDK_MULTIPLAY_EN for type code 257 with a 5000 ms wait. Any nEnable above 0 counts as
     * support. The device is updated and the zero channel inserted only when the flag actually
     * changes, so repeated calls do not insert it twice.
     */
    private void updateZeroChannel(LoginHandle loginHandle) {
        Device mdevice = DeviceManager.instance().getDeviceByID(loginHandle.deviceId);
        if (mdevice == null) {
            return;
        }
        mdevice.isSupportPreview();
        // The channel count is read before the update, and insertZeroChannel gets it as is.
        int channelCount = mdevice.getChannelCount();
        SDK_MULTIPLAY_EN multiplayEn = new SDK_MULTIPLAY_EN();
        boolean querysuccess = INetSDK.QuerySystemInfo(loginHandle.handle, 257, multiplayEn, 5000);
        if (!querysuccess) {
            return;
        }
        boolean isSupportCH0 = multiplayEn.nEnable > 0 ? true : false;
        if (mdevice.isSupportPreview() != isSupportCH0) {
            mdevice.setSupportPreview(isSupportCH0);
            DeviceManager.instance().updateDevice(mdevice);
            ChannelManager.instance().insertZeroChannel(mdevice, channelCount);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows its own toast. The
     * port is checked only in ADD_MODE_0: it must parse to a value from 1 to 65535. "0" and
     * "70000" fail, and "abc" throws inside the try and shows the same toast.
     */
    private boolean checkLocalAddInput() {
        if (mView.get().getDeviceName().length() == 0) {
            mView.get().showToastInfo(StringResourceIds.emptyDeviceName, 0);
            return false;
        }

        // Device module 2 skips the character filter on the name. The 80-character limit still
        // applies.
        if (getDeviceModule2() != 2) {
            if (!StringHelper.stringFilter(mView.get().getDeviceName())) {
                mView.get().showToastInfo(StringResourceIds.common_name_invalid, 0);
                return false;
            }
        }

        if (mView.get().getDeviceName().length() > 80) {
            mView.get().showToastInfo(StringResourceIds.collection_length_limit_tip, 0);
            return false;
        }

        if (getAddMode2() == DeviceAddModel.ADD_MODE_0) {
            if (mView.get().getPort().length() == 0) {
                mView.get().showToastInfo(StringResourceIds.port_can_not_be_empty, 0);
                return false;
            }
            try {
                int port = Integer.parseInt(mView.get().getPort());
                if (port > 65535 || port <= 0) {
                    mView.get().showToastInfo(StringResourceIds.dev_msg_port_invalid, 0);
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                mView.get().showToastInfo(StringResourceIds.dev_msg_port_invalid, 0);
                return false;
            }
        }
        // ADD_MODE_3 needs a serial number, and every other mode needs an address.
        if (getAddMode2() == DeviceAddModel.ADD_MODE_3) {
            if (mView.get().getSerialNumber().length() == 0) {
                mView.get().showToastInfo(StringResourceIds.dev_msg_sn_null, 0);
                return false;
            }
        } else {
            if (mView.get().getAddress().length() == 0) {
                mView.get().showToastInfo(StringResourceIds.dev_msg_ip_null, 0);
                return false;
            }
        }

        if (getAddMode2() == DeviceAddModel.ADD_MODE_0 || getAddMode2() == DeviceAddModel.ADD_MODE_1 || getAddMode2() == DeviceAddModel.ADD_MODE_2) {
            // The duplicate check for modes 0 to 2 uses address and port, with an empty port
            // treated as "8888" and device module -1 treated as 0. SN mode checks by serial number
            // instead.
            if (DeviceManager.instance().isDevExist(mView.get().getAddress(),
                    "".equals(mView.get().getPort()) ? "8888" : mView.get().getPort(),
                    getDeviceModule2() == -1 ? 0 : getDeviceModule2())) {
                mView.get().showToastInfo(StringResourceIds.add_device_in_self, 0);
                return false;
            }
        } else if (getAddMode2() == DeviceAddModel.ADD_MODE_3) {
            if (DeviceManager.instance().isDevExistBySN(mView.get().getSerialNumber())) {
                mView.get().showToastInfo(StringResourceIds.add_device_in_self, 0);
                return false;
            }
        }
        if (mView.get().getUserName().length() == 0) {
            mView.get().showToastInfo(StringResourceIds.dev_msg_username_null, 0);
            return false;
        }
        if (mView.get().getPassword().length() == 0) {
            mView.get().showToastInfo(StringResourceIds.cloud_disk_password_null, 0);
            return false;
        }
        if (!StringHelper.stringFilter(mView.get().getUserName())) {
            mView.get().showToastInfo(StringResourceIds.dev_msg_username_invalid, 0);
            return false;
        }
        if (!isPasswordLengthValid()) {
            mView.get().showToastInfo(StringResourceIds.dev_msg_password_invalid, 0);
            return false;
        }
        return true;
    }

    /**
     * Same order and rules as the local checks, but the serial number is always required and there
     * is no port or duplicate check.
     */
    private boolean checkCloudAddInput() {
        if (mView.get().getDeviceName().length() == 0) {
            mView.get().showToastInfo(StringResourceIds.emptyDeviceName, 0);
            return false;
        }
        if (getDeviceModule2() != 2) {
            if (!StringHelper.stringFilter(mView.get().getDeviceName())) {
                mView.get().showToastInfo(StringResourceIds.common_name_invalid, 0);
                return false;
            }
        }

        if (mView.get().getDeviceName().length() > 80) {
            mView.get().showToastInfo(StringResourceIds.collection_length_limit_tip, 0);
            return false;
        }

        if (mView.get().getSerialNumber().length() == 0) {
            mView.get().showToastInfo(StringResourceIds.dev_msg_sn_null, 0);
            return false;
        }
        if (mView.get().getUserName().length() == 0) {
            mView.get().showToastInfo(StringResourceIds.dev_msg_username_null, 0);
            return false;
        }
        if (mView.get().getPassword().length() == 0) {
            mView.get().showToastInfo(StringResourceIds.cloud_disk_password_null, 0);
            return false;
        }
        if (!StringHelper.stringFilter(mView.get().getUserName())) {
            mView.get().showToastInfo(StringResourceIds.dev_msg_username_invalid, 0);
            return false;
        }

        if (!isPasswordLengthValid()) {
            mView.get().showToastInfo(StringResourceIds.dev_msg_password_invalid, 0);
            return false;
        }
        return true;
    }

    /**
     * Applies only to room devices (room mode 0 with a room number), which cannot be added until
     * the displayed room number has been filled in.
     */
    private boolean checkRoomNumber() {
        if (isRoomDevice()) {
            if (TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getRoomNumShow())) {
                mView.get().showToastInfo(StringResourceIds.device_add_detail_room_not_get, 0);
                return false;
            }
        }
        return true;
    }

    /**
     * Non-room devices are ignored. Otherwise room state 2 is shown and the stop result arrives
     * later on progressHandler.
     */
    @Override
    public void stopRoomAdd() {
        if (isRoomDevice()) {
            mView.get().updateRoomNumState(2);
            stopHelper.stop();
        }
    }

    /**
     * A connection with a known serial number sends the Wi-Fi credentials, unless Wi-Fi is already
     * configured. A disconnect, or a missing serial number, ends the flow with failure.
     */
    @Override
    public void onScanStateChanged(boolean isBluetoothConnect) {
        LogUtil.d("ftc", "onBluetoothConnect=" + isBluetoothConnect);
        DeviceAddModel.logWithTimestamp(context, "start_BLE_Config_Wifi", false);
        if (isBluetoothConnect && !TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getSn())) {
            boolean isWifiConfiged = DeviceAddModel.getDeviceInfo().isWifiConfiged();
            ScanResult scanResult = DeviceAddModel.getDeviceInfo().getScanResult();
            String ssid = DeviceAddModel.getDeviceInfo().getSsidName();
            String password = DeviceAddModel.getDeviceInfo().getSsidPwd();
            LogUtil.d("ftc", "isWifiConfiged=" + isWifiConfiged);
            if (!isWifiConfiged) {
                BluetoothScanManager.pairDevice(scanResult, ssid, password);
            }
        } else {
            mView.get().onAddFinished(false);
        }
    }

    @Override
    public void onAdapterStateChanged(int state) {

    }

    /**
     * Chooses local or cloud add. Outside the CA or US branch: not logged in, not SN mode, module
     * 3, or either room case go local. Otherwise login mode 100 with module 2 goes local and the
     * rest go cloud. In CA or US while logged in, the same rule applies when add-to-cloud is 1 or
     * the add way is 102. Otherwise civilian devices go cloud and others go local. Example: logged
     * in, "US", add-to-cloud 0, add way 101, not civilian gives goLocalAdd.
     */
    @Override
    public void savePreview() {
        LogHelper.d("dmssopt", "DeviceDetailPresenter.savePreview, savePreview begin...", null);
        String token = AppManager2.getSessionService().getSessionToken();
        // A missing preference reads as "", which matches neither country and so takes the first
        // branch.
        String isfirstSelectCountry = context.getSharedPreferences("is_first_select_country", Context.MODE_PRIVATE).getString("isFirstSelectCountry", "");
        DeviceAddModel.getDeviceInfo().getDeviceType();
        if (TextUtils.isEmpty(token) || (!isfirstSelectCountry.equals("CA") && !isfirstSelectCountry.equals("US"))) {
            if (TextUtils.isEmpty(token) || getAddMode2() != DeviceAddModel.ADD_MODE_3 || DeviceAddModel.getDeviceInfo().getDeviceModule() == 3
                    || isRoomDevice() || isRoomModeOne()) {
                goLocalAdd();
            } else {
                if (AppManager2.getLoginProvider().getLoginMode() == 100 && DeviceAddModel.getDeviceInfo().getDeviceModule() == 2) {
                    goLocalAdd();
                } else {
                    goCloudAdd();
                }
            }
        } else {
            int forceMode = DeviceAddModel.getDeviceInfo().getAddToCloud();
            LogHelper.d("blue", "forceMode = " + forceMode, null);
            if (forceMode == 1 || getAddWay3() == 102) {
                if (TextUtils.isEmpty(token)
                        || getAddMode2() != DeviceAddModel.ADD_MODE_3
                        || DeviceAddModel.getDeviceInfo().getDeviceModule() == 3
                        || isRoomDevice()
                        || isRoomModeOne()) {
                    LogHelper.d("blue", "but way or type no", null);
                    goLocalAdd();
                } else {
                    if (AppManager2.getLoginProvider().getLoginMode() == 100 && DeviceAddModel.getDeviceInfo().getDeviceModule() == 2) {
                        goLocalAdd();
                    } else {
                        goCloudAdd();
                    }
                }
            } else {
                if (DeviceAddModel.getDeviceInfo().getIsCivilian()) {
                    goCloudAdd();
                } else {
                    goLocalAdd();
                }
            }
        }
    }

    /**
     * Acts only on the scan whose serial number equals the target. It stores the result, stops
     * scanning, and then connects. An empty target serial number never matches, so scanning
     * continues.
     */
    @Override
    public void onScanResultUpdated(ScanResult result) {
        String scanSn = BluetoothScanManager.getScanResultSn(result);
        String targetSn = DeviceAddModel.getDeviceInfo().getSn();
        // getScanResultSn must return non-null here, because equals is called on it.
        if (!StringUtils.isNullOrEmpty(targetSn) && scanSn.equals(targetSn)) {
            DeviceAddModel.getDeviceInfo().setScanResult(result);
            BluetoothScanManager.stopScan();
            BluetoothScanManager.connectScanResult(context, result);
        }
    }

    /**
     * The flag stops businessHandler from reposting a query that is already in flight. Removing
     * the callback drops a query that is queued but not yet run. timeoutRunnable is left in place.
     */
    @Override
    public void cancelWaiting() {
        stopped = true;
        mainHandler.removeCallbacks(businessRunnable);
    }

    /**
     * Refreshes every input row from the shared device info. credentialReady false fills the
     * account fields with the default user name and the password or SC code. The register-mode
     * arrow is disabled for add ways 100 and 106, for 102 with modules 2 or 3, for 101 with module
     * 1, and for every type in the list.
     */
    @Override
    public void refreshView(boolean credentialReady) {
        mView.get().setRegisterModeArrowEnabled(!(getAddWay3() == 100
                || getAddWay3() == 106
                || (getAddWay3() == 102 && (getDeviceModule2() == 2 || getDeviceModule2() == 3))
                || getDeviceType().contains(DeviceAddModel.TYPE_DOORBELL)
                || getDeviceType().contains(DeviceAddModel.MODEL_DB6I)
                || getDeviceType().contains(DeviceAddModel.MODEL_L26)
                || getDeviceType().contains(DeviceAddModel.MODEL_IPC_WL46)
                || getDeviceType().contains(DeviceAddModel.MODEL_IPC_E4AP)
                || getDeviceType().contains(DeviceAddModel.MODEL_H3A)
                || getDeviceType().contains(DeviceAddModel.MODEL_H2C)
                || getDeviceType().contains(DeviceAddModel.MODEL_H3B)
                || getDeviceType().contains(DeviceAddModel.MODEL_P3B)
                || getDeviceType().contains(DeviceAddModel.MODEL_C3A)
                || getDeviceType().contains(DeviceAddModel.MODEL_T3D)
                || getDeviceType().contains(DeviceAddModel.MODEL_H3D)
                || getDeviceType().contains(DeviceAddModel.MODEL_P3D)
                || getDeviceType().contains(DeviceAddModel.MODEL_C2K)
                || getDeviceType().contains(DeviceAddModel.MODEL_P3AE_PV_4G)
                || getDeviceType().contains(DeviceAddModel.MODEL_P5AE_PV_4G)
                || getDeviceType().contains(DeviceAddModel.MODEL_P3D_3F_PV_4G)
                || getDeviceType().contains(DeviceAddModel.MODEL_SDT2A200)
                || getDeviceType().contains(DeviceAddModel.MODEL_HFW2441DG)
                || getDeviceType().contains(DeviceAddModel.MODEL_C26)
                || getDeviceType().contains(DeviceAddModel.TYPE_BELL_RING)
                || getDeviceType().contains(DeviceAddModel.TYPE_DS21)
                || getDeviceType().contains(DeviceAddModel.TYPE_DS11)
                || getDeviceType().contains(DeviceAddModel.TYPE_VTH)
                || getDeviceType().contains(DeviceAddModel.TYPE_ASC)
                || getDeviceType().contains(DeviceAddModel.MODEL_HY_SAV849HA)
                || (getAddWay3() == 101 && getDeviceModule2() == 1)));

        // Add way 101 with module 1 shows the ADD_MODE_4 text even though the stored add mode is
        // not changed.
        if (getAddWay3() == 101 && getDeviceModule2() == 1) {
            mView.get().updateRegisterModeText(DeviceAddModel.ADD_MODE_4);
        } else {
            mView.get().updateRegisterModeText(getAddMode2());
        }

        // Mode 3 shows the serial number and mode 0 shows the IP, with null turned into "". Modes
        // 1 and 2 show an empty value, and any other mode leaves the row as it was.
        if (getAddMode2() == DeviceAddModel.ADD_MODE_3) {
            mView.get().showLoginMode(0, getDeviceSn() != null ? getDeviceSn() : "");
        } else if (getAddMode2() == DeviceAddModel.ADD_MODE_0) {
            mView.get().showLoginMode(1, getDeviceIp() != null ? getDeviceIp() : "");
        } else if (getAddMode2() == DeviceAddModel.ADD_MODE_1 || getAddMode2() == DeviceAddModel.ADD_MODE_2) {
            mView.get().showLoginMode(2, "");
        }

        if (!credentialReady) {
            mView.get().fillAccount(getUserNameOrDefault(), getPasswordOrSc());
        }

        if (!TextUtils.isEmpty(AppManager2.getSessionService().getSessionToken())) {
            // Only when logged in: the user-name field is enabled exactly when isTcmCatalog is
            // true.
            mView.get().setUserNameEnabled(isTcmCatalog());
        }

        mView.get().setRoomNumVisibility(isRoomDevice() ? View.VISIBLE : View.GONE);
        mView.get().showRoomNum(isRoomModeOne());
        if (getDeviceType() != null && getDeviceType().contains(DeviceAddModel.TYPE_ALARM_HOST)) {
            mView.get().setUsernameRowVisibility(View.GONE);
        }
        if (AppManager2.getLoginProvider().getLoginMode() == 101 && DeviceAddModel.getDeviceInfo().isCloud()) {
            if (getDeviceType() != null && getDeviceType().contains(DeviceAddModel.TYPE_NVR)) {
                mView.get().setKeyRelationVisibility(View.VISIBLE);
            }
        }
        // The reason link appears only for VTO or alarm-host devices added by way 106 or 100.
        boolean isShowReason = ((isVtoDevice() || getDeviceType().contains(DeviceAddModel.TYPE_ALARM_HOST))
                && (getAddWay3() == 106
                || getAddWay3() == 100));
        mView.get().setCheckReasonVisibility(isShowReason ? View.VISIBLE : View.GONE);

        // Initialised devices hide all input rows, except when added by way 102.
        boolean isInit = DeviceAddModel.getDeviceInfo().isInit() && DeviceAddModel.getDeviceInfo().getAddWay() != 102;
        mView.get().hideAllInputRows(isInit);

        mView.get().setLocalDeviceTipsVisibility(getAddWay3() == 101 ? View.VISIBLE : View.GONE);
    }

    public String getDeviceSn() {
        return DeviceAddModel.getDeviceInfo().getSn();
    }

    /**
     * Returns false and does nothing unless the user is logged in and the device has TCM or SIM
     * config ability. An initialised device is set to add state 1 and polling starts at once. Any
     * other device goes straight to addDeviceToCloud with no prior info.
     */
    @Override
    public boolean handleTcm() {
        LogUtil.d("blue", "handleTCM");
        String token = AppManager2.getSessionService().getSessionToken();
        if (!TextUtils.isEmpty(token) && (DeviceAddModel.getDeviceInfo().hasTCMAbility() || DeviceAddModel.getDeviceInfo().supportSIMCardConfigMode())) {
            mView.get().showProgressStart();
            LogUtil.d("blue", "handleTCM isInit = " + DeviceAddModel.getDeviceInfo().isInit());
            if (DeviceAddModel.getDeviceInfo().isInit()) {
                DeviceAddModel.getDeviceInfo().setDeviceAddState(1);
                mView.get().updateBindState();
                // stopped must be cleared before posting, or businessHandler would not repost
                // after a first failure that follows an earlier cancelWaiting.
                stopped = false;
                mainHandler.postDelayed(businessRunnable, 0);
            } else {
                addDeviceToCloud(null);
            }
            return true;
        } else {
            return false;
        }
    }

    public int getAddMode2() {
        return DeviceAddModel.getDeviceInfo().getAddMode();
    }

    public String getDeviceIp() {
        return DeviceAddModel.getDeviceInfo().getIp();
    }

    /**
     * The event's serial number is not used. The stored scan result and SSID credentials are sent
     * unless Wi-Fi is already configured.
     */
    @Override
    public void onDeviceEvent(String sn) {
        boolean isWifiConfiged = DeviceAddModel.getDeviceInfo().isWifiConfiged();
        ScanResult scanResult = DeviceAddModel.getDeviceInfo().getScanResult();
        String ssid = DeviceAddModel.getDeviceInfo().getSsidName();
        String password = DeviceAddModel.getDeviceInfo().getSsidPwd();
        LogUtil.d("ftc", "isWifiConfiged=" + isWifiConfiged);
        if (!isWifiConfiged) {
            BluetoothScanManager.pairDevice(scanResult, ssid, password);
        }
    }

    @Override
    public void onStatusChanged(boolean isBluetooth, int netType) {

    }

    public boolean isVtoDevice() {
        return DeviceAddModel.getDeviceInfo().getIsVto();
    }

    /**
     * Both room checks need a non-empty room number. Mode 1 means this method and mode 0 means
     * isRoomDevice, so they never both hold.
     */
    public boolean isRoomModeOne() {
        if (!TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getRoomNum())
                && DeviceAddModel.getDeviceInfo().getRoomMode() == 1)
            return true;
        else
            return false;
    }

    /**
     * Never returns null, so callers can call contains on the result.
     */
    public String getDeviceType() {
        return DeviceAddModel.getDeviceInfo().getDeviceType() != null ? DeviceAddModel.getDeviceInfo().getDeviceType() : "";
    }

    public boolean isRoomDevice() {
        return !TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getRoomNum())
                && DeviceAddModel.getDeviceInfo().getRoomMode() == 0;
    }

    /**
     * Sends the credentials again only when an SC code is stored, and only if Wi-Fi is not yet
     * configured.
     */
    @Override
    public void onDeviceRemoved(String sn) {
        if (!StringUtils.isNullOrEmpty(DeviceAddModel.getDeviceInfo().getSc())) {
            boolean isWifiConfiged = DeviceAddModel.getDeviceInfo().isWifiConfiged();
            ScanResult scanResult = DeviceAddModel.getDeviceInfo().getScanResult();
            String ssid = DeviceAddModel.getDeviceInfo().getSsidName();
            String password = DeviceAddModel.getDeviceInfo().getSsidPwd();
            LogUtil.d("ftc", "isWifiConfiged=" + isWifiConfiged);
            if (!isWifiConfiged) {
                BluetoothScanManager.pairDevice(scanResult, ssid, password);
            }
        }
    }

    /**
     * The stored password comes first. Without one, the SC code is used only for TCM-capable
     * devices, and otherwise the result is "".
     */
    public String getPasswordOrSc() {
        if (TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getPwd())) {
            if (DeviceAddModel.getDeviceInfo().hasTCMAbility()) {
                return DeviceAddModel.getDeviceInfo().getSc();
            } else {
                return "";
            }
        } else {
            return DeviceAddModel.getDeviceInfo().getPwd();
        }
    }

    /**
     * Picks the next Bluetooth step. If connected but Wi-Fi is not configured and a scan result
     * and SSID exist, it pairs. If not connected but a scan result exists, it connects. If there
     * is no scan result, it looks one up by serial number, stores it, and connects, or starts
     * scanning when none is found. A connected device that is already configured takes no scan
     * action.
     */
    @Override
    public void checkBluetoothState() {
        boolean isBluetoothConnected = DeviceAddModel.getDeviceInfo().isBluetoothConnected();
        boolean isWifiConfiged = DeviceAddModel.getDeviceInfo().isWifiConfiged();
        ScanResult scanResult = DeviceAddModel.getDeviceInfo().getScanResult();
        String ssid = DeviceAddModel.getDeviceInfo().getSsidName();
        String password = DeviceAddModel.getDeviceInfo().getSsidPwd();
        String sn = DeviceAddModel.getDeviceInfo().getSn();
        LogUtil.d("ftc", "isBluetoothConnected=" + isBluetoothConnected + ", scanResult != null:" + (scanResult != null) + ", !StringUtils.isNullOrEmpty(ssid):" + !StringUtils.isNullOrEmpty(ssid));
        if (isBluetoothConnected && !isWifiConfiged && scanResult != null && !StringUtils.isNullOrEmpty(ssid)) {
            BluetoothScanManager.pairDevice(scanResult, ssid, password);
        } else if (!isBluetoothConnected && scanResult != null) {
            BluetoothScanManager.connectScanResult(context, scanResult);
        } else if (scanResult == null) {
            if (!StringUtils.isNullOrEmpty(sn)) {
                scanResult = BluetoothScanManager.findScanResult(sn);
                DeviceAddModel.getDeviceInfo().setScanResult(scanResult);
            }
            if (scanResult == null) {
                BluetoothScanManager.startScan();
            } else {
                BluetoothScanManager.connectScanResult(context, scanResult);
            }
        }
        // Runs after every branch and starts the first Bluetooth phase and polling, but only when
        // the user is logged in and the device is initialised.
        handleBluetoothConfig(false);
    }

    /**
     * An empty stored user name falls back to "user" for VTH devices and "admin" for all others.
     */
    public String getUserNameOrDefault() {
        if (TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getUserName())) {
            if (DeviceAddModel.getDeviceInfo().getIsVTH()) {
                return "user";
            }
            return "admin";
        } else {
            return DeviceAddModel.getDeviceInfo().getUserName();
        }
    }

    @Override
    public String getRoomNumShowText() {
        return DeviceAddModel.getDeviceInfo().getRoomNumShow();
    }

    /**
     * Add ways 100, 106 and 108 use SN mode, and 101 uses mode 0. For 102, pass-limit devices get
     * mode 0 and others SN mode. Any other add way leaves the stored mode unchanged.
     */
    @Override
    public void updateAddMode() {
        if (getAddWay3() == 100
                || getAddWay3() == 106
                || getAddWay3() == 108) {
            DeviceAddModel.getDeviceInfo().setAddMode(DeviceAddModel.ADD_MODE_3);
        } else if (getAddWay3() == 101) {
            DeviceAddModel.getDeviceInfo().setAddMode(DeviceAddModel.ADD_MODE_0);
        } else if (getAddWay3() == 102) {
            if (DeviceAddModel.getDeviceInfo().isDhPassLimitDevice()) {
                DeviceAddModel.getDeviceInfo().setAddMode(DeviceAddModel.ADD_MODE_0);
            } else {
                DeviceAddModel.getDeviceInfo().setAddMode(DeviceAddModel.ADD_MODE_3);
            }
        }
    }

    @Override
    public void onDestroy() {
        cancelWaiting();
        mainHandler.removeCallbacks(timeoutRunnable);
        super.onDestroy();
        // Undoes the registration from the constructor, so later scan callbacks no longer reach
        // this presenter.
        BluetoothScanManager.removeListener(this);
    }

    /**
     * True only for the listed catalogs, matched whole and ignoring case, on devices with neither
     * TCM nor SIM config ability. Example: "ipc" without TCM gives true, and an empty catalog
     * gives false.
     */
    public boolean isTcmCatalog() {
        String catalog = DeviceAddModel.getDeviceInfo().getCatalog();
        if (TextUtils.isEmpty(catalog)) {
            return false;
        }

        boolean isTcmCatalog = catalog.equalsIgnoreCase("IPC")
                || catalog.equalsIgnoreCase("SD")
                || catalog.equalsIgnoreCase("IPDOME")
                || catalog.equalsIgnoreCase("TPC-SD")
                || catalog.equalsIgnoreCase("NVR");

        boolean hasTcm = DeviceAddModel.getDeviceInfo().hasTCMAbility() || DeviceAddModel.getDeviceInfo().supportSIMCardConfigMode();

        return isTcmCatalog && !hasTcm;
    }

    /**
     * The bundle must hold a DeviceEntity under "deviceEntity". A single window is used when it
     * has at most one channel or is dual-eye. Only door catalogs get their own preview here. ARC
     * and VTH go to the generic cloud preview.
     */
    @Override
    public void openCloudPreview(Bundle bundle) {
        DeviceEntity deviceEntity = (DeviceEntity) bundle.getSerializable("deviceEntity");
        Bundle previewBundle = new Bundle();
        previewBundle.putString("previewType", "cloud");
        previewBundle.putString("deviceSN", mView.get().getSerialNumber());
        previewBundle.putBoolean("play_show_settings", false);
        previewBundle.putBoolean("play_show_none", false);
        previewBundle.putBoolean("play_show_select_video", true);
        previewBundle.putBoolean("play_with_single_window", (deviceEntity.getChannelCount() <= 1 || DeviceEntityExtensionKt.isDualEye(deviceEntity)));
        String catalog = addDeviceHelper.getAddInfo().getCatalog();
        if (catalog.contains("Doorbell") || catalog.contains("VTO") || catalog.equalsIgnoreCase("DB")) {
            if (AppManager2.getSeriaService().isSeriaMode()) {
                mView.get().goDoorCloudPreview(previewBundle);
            } else {
                pendingType = 3;
                pendingBundle = previewBundle;
                mView.get().goDoorCloudPreview(pendingBundle);
            }
        } else {
            mView.get().goCloudPreview(previewBundle);
        }
    }

    /**
     * Despite its name, this asks the model for the user's sites. A result with what == 1 passes
     * msg.obj to the view as the site list, and any other result is ignored. A new handler on the
     * current looper is created for each call.
     */
    @Override
    public void loadChannelList() {
        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler(context, Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    mView.get().updateSiteList((List) msg.obj);
                }
            }
        };
        model.getUserSites(lcBusinessHandler);
    }

    public int getAddWay3() {
        return DeviceAddModel.getDeviceInfo().getAddWay();
    }

    /**
     * Each request-code block is tested separately rather than with else-if. 0x9C opens the
     * preview after time-zone setup, 0x132 replays the pending preview, 0xA5 continues TCM, 0xA8
     * continues Bluetooth, and 0xA6 and 0xA7 finish DDNS setup for the local or cloud preview.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requires RESULT_OK and an intent. The time-zone flag decides the preview, and otherwise
        // back_device_list returns to the list.
        if (requestCode == 0x9C && resultCode == Activity.RESULT_OK && data != null) {
            boolean isTimeZone = data.getBooleanExtra("timeZonePreview", false);
            if (isTimeZone) {
                DeviceEntity deviceEntity = (DeviceEntity) data.getSerializableExtra("deviceEntity");
                Bundle previewBundle = new Bundle();
                // The device is set and added to the bundle only when the entity came back.
                if (deviceEntity != null) {
                    mView.get().setDevice(deviceEntity.toDevice());
                    previewBundle.putSerializable("device", deviceEntity.toDevice());
                }
                previewBundle.putString("previewType", "cloud");
                previewBundle.putString("deviceSN", mView.get().getSerialNumber());
                previewBundle.putBoolean("play_show_settings", false);
                previewBundle.putBoolean("play_show_none", false);
                previewBundle.putBoolean("play_show_select_video", true);
                previewBundle.putBoolean("play_with_single_window", deviceEntity != null && (deviceEntity.getChannelCount() <= 1 || DeviceEntityExtensionKt.isDualEye(deviceEntity)));

                String catalog = addDeviceHelper.getAddInfo().getCatalog();
                if (catalog.contains("Doorbell") || catalog.contains("VTO") || catalog.equalsIgnoreCase("DB")) {
                    if (AppManager2.getSeriaService().isSeriaMode()) {
                        mView.get().goDoorCloudPreview(previewBundle);
                    } else {
                        pendingType = 3;
                        pendingBundle = previewBundle;
                        mView.get().goDoorCloudPreview(pendingBundle);
                    }
                } else if (catalog.contains("ARC")) {
                    previewBundle.putSerializable(AppConstant.DEVICE, deviceEntity);
                    mView.get().goArc3000GatePreview(previewBundle, deviceEntity);
                } else if (catalog.contains("BSC")) {
                    if (deviceEntity != null) {
                        previewBundle.putSerializable(AppConstant.DEVICE, deviceEntity.toDevice());
                    }
                    mView.get().goDoorAccessPreview(previewBundle);
                } else if (catalog.contains("VTH")) {
                    if (deviceEntity != null) {
                        previewBundle.putSerializable(AppConstant.DEVICE, deviceEntity.toDevice());
                    }
                    mView.get().goVthPreview(previewBundle);
                } else {
                    mView.get().goCloudPreview(previewBundle);
                }
            } else if (data.getBooleanExtra("back_device_list", false)) {
                mView.get().goDeviceList();
            }
        }

        // Any result code for 0x132 replays the preview selected by pendingType, and -1 opens
        // nothing.
        if (requestCode == 0x132) {
            if (pendingType == 0) {
                mView.get().goLocalPreview(pendingBundle);
            }
            if (pendingType == 2) {
                mView.get().goDoorLocalPreview(pendingBundle);
            }
            if (pendingType == 3) {
                mView.get().goDoorCloudPreview(pendingBundle);
            }
            if (pendingType == 4) {
                mView.get().goAlarmBox(pendingBundle);
            }
            if (pendingType == 5) {
                mView.get().goDoorAccessPreview(pendingBundle);
            }
        }
        // Handled only for devices with TCM or SIM ability. POP_SCAN goes back to the edit screen
        // and POP_ONLINE_SEARCH pops the online search, and both act only when the view is a
        // DeviceDetailFragment. Any other type, including none, runs handleTcm again.
        if (requestCode == 0xA5 && (DeviceAddModel.getDeviceInfo().hasTCMAbility() || DeviceAddModel.getDeviceInfo().supportSIMCardConfigMode())) {
            if (data == null) {
                return;
            }
            String type = data.getStringExtra("type");
            if ("POP_SCAN".equalsIgnoreCase(type)) {
                if (mView.get() instanceof DeviceDetailFragment) {
                    DeviceDetailFragment detailFragment = (DeviceDetailFragment) mView.get();
                    if (detailFragment != null) {
                        DeviceAddNavigator.returnToEdit(detailFragment.getFragmentManager());
                    }
                }
            } else if ("POP_ONLINE_SEARCH".equalsIgnoreCase(type)) {
                if (mView.get() instanceof DeviceDetailFragment) {
                    DeviceDetailFragment detailFragment = (DeviceDetailFragment) mView.get();
                    if (detailFragment != null) {
                        DeviceAddNavigator.popOnlineSearch(detailFragment.getFragmentManager());
                    }
                }
            } else {
                handleTcm();
            }
        }
        // POP_SCAN goes back to the edit screen. Any other type means Wi-Fi setup finished, so the
        // second Bluetooth phase starts.
        if (requestCode == 0xA8) {
            if (data == null) {
                return;
            }
            String type = data.getStringExtra("type");
            if ("POP_SCAN".equalsIgnoreCase(type)) {
                if (mView.get() instanceof DeviceDetailFragment) {
                    DeviceDetailFragment detailFragment = (DeviceDetailFragment) mView.get();
                    if (detailFragment != null) {
                        DeviceAddNavigator.returnToEdit(detailFragment.getFragmentManager());
                    }
                }
            } else {
                handleBluetoothConfig(true);
            }
        }
        // The preview bundle returned under bundle_key is marked as finished with DDNS/UPnP setup
        // and opens the local preview. 0xA7 below does the same for the cloud preview.
        if (requestCode == 0xA6) {
            if (data == null) {
                return;
            }
            if (data.hasExtra("bundle_key")) {
                Bundle bundle = (Bundle) data.getExtras().get("bundle_key");
                bundle.putBoolean("is_ddns_upnp_setting_over", true);
                mView.get().goLocalPreview(bundle);
            }
        }
        if (requestCode == 0xA7) {
            if (data == null) {
                return;
            }
            if (data.hasExtra("bundle_key")) {
                Bundle bundle = (Bundle) data.getExtras().get("bundle_key");
                bundle.putBoolean("is_ddns_upnp_setting_over", true);
                mView.get().goCloudPreview(bundle);
            }
        }
    }

    @Override
    public int getDeviceModule2() {
        return DeviceAddModel.getDeviceInfo().getDeviceModule();
    }

    /**
     * Acts only when the user is logged in and the device is initialised. With isWifiConfigDone
     * false, the view gets progress (1, 80, 80000), add state becomes 1, and the 100 000 ms
     * timeout is posted. With true, it gets (80, 100, 100000) and no new timeout is posted. Both
     * phases clear stopped and start polling at once.
     */
    @Override
    public void handleBluetoothConfig(boolean isWifiConfigDone) {
        LogUtil.d("ftc", "handleBluetoothConfig, withPwd=" + isWifiConfigDone);
        String token = AppManager2.getSessionService().getSessionToken();
        if (!TextUtils.isEmpty(token)) {
            LogUtil.d("ftc", "handleBluetoothConfig isInit = " + DeviceAddModel.getDeviceInfo().isInit());
            if (DeviceAddModel.getDeviceInfo().isInit()) {
                if (isWifiConfigDone) {
                    mView.get().showBluetoothProgress(80, 100, 100 * 1000);
                } else {
                    mView.get().showBluetoothProgress(1, 80, 80 * 1000);
                    DeviceAddModel.getDeviceInfo().setDeviceAddState(1);
                    mainHandler.postDelayed(timeoutRunnable, 100 * 1000);
                }
                mView.get().updateBluetoothStepState();
                stopped = false;
                mainHandler.postDelayed(businessRunnable, 0);
            }
        }
    }

    /**
     * Add ways 100 and 106 show exit dialog 2 when a P2P type is set and 1 when it is empty. Every
     * other add way shows dialog 0.
     */
    @Override
    public void exitPage() {
        if (getAddWay3() == 100
                || getAddWay3() == 106) {
            mView.get().showExitDialog(TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getP2pType()) ? 1 : 2);
        } else {
            mView.get().showExitDialog(0);
        }
    }
}
