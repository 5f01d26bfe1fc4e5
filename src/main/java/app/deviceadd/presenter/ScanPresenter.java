/*
 * Runs the add-device scan flow. It takes a serial number from one of three sources: a scanned
 * barcode, a QR image picked from the gallery, or typed SN/SC input. It fills the shared device
 * record returned by DeviceAddModel.getDeviceInfo(), asks the model for the device's bind and
 * online state, and finally tells the view which configuration screen to open. Model calls answer
 * through Handler objects, so each result comes back on the looper that created that handler. The
 * usual order is: parse the code, check the SN, check the bind status, then handleDeviceType, then
 * checkIsOnline, and last navigateNextStep, which chooses the config screen.
 */
package app.deviceadd.presenter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.mm.android.deviceaddphone.dialog.UpgradeTipDialog;
import com.mm.android.deviceaddphone.p_scan.AddEditFragment;
import com.mm.android.deviceaddphone.p_scan.AddScanFragment;
import com.mm.android.deviceaddphone.p_scan.UnbindDeviceInputSnFragment;
import com.mm.android.dhqrscanner.ScanResult;
import com.mm.android.dhqrscanner.utils.QRScannerHelper;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.cloud.db.dao.AlarmPartDao;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.login.GlobalCommonProviderData;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddbase.helper.DeviceTypeHelper;
import com.mm.android.deviceaddbase.helper.DeviceImporter;
import app.adddevice.contract.ConfigView;
import app.adddevice.contract.IntentPresenter;
import com.mm.android.qrscan.ColorRes;
import com.ralrevel.add_device.StringResourceIds;
import app.deviceadd.navigation.DeviceAddNavigator;
import qrcode.DeviceQrInfo;
import qrcode.DeviceQrCodeParser;
import session.AppManager2;
import qrdecode.QrDecodeTask;
import qrdecode.QrDecodeCallback;
import router.RouteNavigator;
import com.ralrevel.extensions.RouteBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter for the scan, edit and SN-input fragments. Every step reads and writes the one static
 * device record rather than fields of its own, so values set by an earlier step (sn, sc, dt, di,
 * cloud flag) decide the branches taken later.
 */
public class ScanPresenter<T extends ConfigView, M extends DeviceAddModel> extends BasePresenter<T> implements IntentPresenter {
    /**
     * Used for dialogs, shared preferences, resources, the content resolver and the alarm-part
     * DAO; every dialog builder in this class is created with it.
     */
    Context context;
    /**
     * Always a new DeviceAddModel whatever M is. The unchecked cast succeeds at runtime because
     * generic types are erased.
     */
    M model = (M) new DeviceAddModel();
    /**
     * Bound to the main looper, so goLocalAdd can put its view calls on the main thread whichever
     * thread reached it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once by the constructor. When true, handleQrCode checks the bind status itself instead
     * of handing the parsed SN to the view.
     */
    boolean unbindMode = false;
    /**
     * Reset to true on each logged-in, non-gateway pass of checkCloudBind, and cleared by
     * handleAddToCloudResult. Only while it stays true can the CA/US rule send the device to local
     * add.
     */
    boolean addToCloudAllowed = true;
    /**
     * Holds the latest bind-query handler built in checkCloudBind; each call replaces it before it
     * is passed to queryDeviceAddInfo.
     */
    private Handler bindHandler;
    /**
     * Needed by isIntentValid for its child fragment manager and by applyIntentResult; while it is
     * null, isIntentValid always returns false.
     */
    private Fragment fragment;

    /**
     * Chooses unbindMode from the fragment's type. The scan and edit fragments read the
     * "KeyUnbindMode" argument and stay false when they have no argument bundle. The SN-input
     * fragment always forces true, and any other fragment leaves the default of false.
     */
    public ScanPresenter(T view, Context context, Fragment fragment) {
        super(view);
        this.context = context;
        this.fragment = fragment;
        if (fragment instanceof AddScanFragment) {
            if (fragment.getArguments() != null) {
                // Bundle.getBoolean returns false when the key is absent, so an argument bundle
                // without this key keeps bind mode.
                unbindMode = this.fragment.getArguments().getBoolean("KeyUnbindMode");
            }
        } else if (fragment instanceof AddEditFragment) {
            if (fragment.getArguments() != null) {
                unbindMode = this.fragment.getArguments().getBoolean("KeyUnbindMode");
            }
        } else if (fragment instanceof UnbindDeviceInputSnFragment) {
            unbindMode = true;
        }

        // Logs the shared record as it stands at construction, which may still hold values from an
        // earlier add attempt.
        LogHelper.d("blue", "ScanPresenter Info = " + DeviceAddModel.getDeviceInfo().toString(), null);
    }

    /**
     * Receives the result of checkGreyRelease, which checkCloudBind sends when no account is
     * logged in. Only what == 1 asks for login; every other value continues into a local add.
     */
    Handler messageHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // On the login branch the progress dialog is hidden before the non-cancelable login
            // dialog opens, so the two never show at once.
            if (msg.what == 1) {
                mView.get().hideProgressDialog();
                showLoginRequiredDialog();
            } else {
                // Both branches mark the device as non-cloud and refuse an SN that is already in
                // the user's list. The local-only branch does this inline, while goLocalAdd does
                // the same work but posts its toast through mainHandler.
                if (AppManager2.getAppProvider().isLocalOnly()) {
                    LogHelper.d("blue", "go local", null);
                    DeviceAddModel.getDeviceInfo().setCloud(false);
                    if (isDeviceInSelf()) {
                        mView.get().hideProgressDialog();
                        mView.get().showToastInfo(StringResourceIds.add_device_in_self, 0);
                    } else {
                        handleDeviceType(false);
                    }
                } else {
                    goLocalAdd();
                }
            }

        }
    };

    /**
     * Collects answers from both checkOnlineBySaas and checkIsOnlineLocal, and hides the progress
     * dialog first in every case. what 0 means the device answered, and obj carries the p2p type
     * to store. what 100 starts a local check that reports back to this same handler. Any other
     * value falls through to navigateNextStep, so the user is sent to network setup.
     */
    Handler onlineCheckHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            mView.get().hideProgressDialog();
            switch (msg.what) {
                case 0:
                    // The cast expects obj to be a String or null; a null value is stored as
                    // given.
                    DeviceAddModel.getDeviceInfo().setP2pType((String) msg.obj);
                    mView.get().onDeviceOnline();
                    break;
                case 100:
                    // Shown again because the hide at the top of handleMessage has already closed
                    // the dialog before the second check starts.
                    mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
                    model.checkIsOnlineLocal(onlineCheckHandler);
                    break;
                default:
                    navigateNextStep();
            }
        }
    };

    /**
     * Reached only from checkSnBindStatus when the device is bound to another account. The
     * progress dialog opened there stays up until this reply arrives. Missing booleans in the
     * reply bundle read as false and a missing areaCode reads as null.
     */
    private void queryDeviceOnline(String sn) {
        DeviceAddModel.getDeviceInfo().setSn(sn);
        LCBusinessHandler handler = new LCBusinessHandler(context, Looper.myLooper()) {
            @Override
            public void handleBusiness(Message message) {
                if (message.what != 0) {
                    mView.get().hideProgressDialog();
                    mView.get().showToastInfo(StringResourceIds.device_add_scan_connect_failed, 0);
                    return;
                }
                boolean isOnline = message.getData().getBoolean("isOnline");
                String areaCode = message.getData().getString("areaCode");
                boolean outArea = message.getData().getBoolean("outArea");

                mView.get().showDeviceOnlineState(isOnline, areaCode, outArea);
                mView.get().hideProgressDialog();
            }
        };
        // The SN is not passed here; the model call relies on the value stored in the shared
        // record on the first line of this method.
        model.getDeviceStatus(handler);
    }


    /**
     * Bind check for unbind mode and for non-cloud SN entry. It shows progress, stores the SN, and
     * queries the add info. A reply with what 20000 and a bundle copies the model, port, ability,
     * hwid and Wi-Fi modes into the record, then branches on BindStatus. bindByMe opens the
     * in-self dialog; bindByOther queries the online state and keeps progress up; unbind opens the
     * go-to-bind dialog. Other values, null included, take none of these branches.
     */
    private void checkSnBindStatus(String sn) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        DeviceAddModel.getDeviceInfo().setSn(sn);
        LCBusinessHandler handler = new LCBusinessHandler(context, Looper.myLooper()) {
            @Override
            public void handleBusiness(Message message) {
                if (message.what == 20000) {
                    Bundle data = message.getData();
                    if (data != null) {
                        // Keys are read exactly as written, "BindAcount" included, and the
                        // bindAccount value is only logged on this path.
                        String bindStatus = (String) data.get("BindStatus");
                        String bindAccount = (String) data.get("BindAcount");
                        String deviceModel = data.getString("deviceModel");
                        String deviceModelBase = data.getString("deviceModelBase");
                        LogUtil.i("blue", "handleSN deviceModel = " + deviceModel + ", deviceModelBase = " + deviceModelBase);
                        // A non-empty base model replaces the reported model. For example,
                        // deviceModel "X1" with deviceModelBase "X" stores "X".
                        if (!TextUtils.isEmpty(deviceModelBase)) {
                            deviceModel = deviceModelBase;
                        }
                        DeviceAddModel.getDeviceInfo().setDeviceModel(deviceModel);
                        // First link of a conversion chain: base conversion, then DI at the
                        // diModel line, then hwid, each feeding its result into the next.
                        String bModel = DeviceAddModel.getDeviceInfo().convertDeviceModelWithBase(deviceModel);
                        String rtspPort = data.getString("rtspPort");
                        // The port is parsed and stored only when the bundle carries a non-empty
                        // string, so an absent port leaves any earlier value in place.
                        if (!TextUtils.isEmpty(rtspPort)) {
                            DeviceAddModel.getDeviceInfo().setRtspPort(Integer.parseInt(rtspPort));
                        }
                        String ability = data.getString("ability");
                        DeviceAddModel.getDeviceInfo().setAbility(ability);
                        String hwid = data.getString("hwid");
                        DeviceAddModel.getDeviceInfo().setHwid(hwid);
                        String wifiConfigMode = data.getString("wifiConfigMode");
                        DeviceAddModel.getDeviceInfo().setWifiConfigMode(wifiConfigMode);
                        String wifiTransferMode = data.getString("wifiTransferMode");
                        DeviceAddModel.getDeviceInfo().setWifiTransferMode(wifiTransferMode);
                        String diModel = DeviceAddModel.getDeviceInfo().convertDeviceModelWithDI(bModel,DeviceAddModel.getDeviceInfo().getDi());
                        // The returned model is not used on this path, whereas in checkCloudBind
                        // the same chain's result can replace the device type.
                        DeviceAddModel.getDeviceInfo().convertDeviceModelWithHwid(diModel,hwid);
                        LogHelper.d("blue", "bindStatus:" + bindStatus + "--bindAcount:" + bindAccount, null);
                        // equalsIgnoreCase accepts any letter case and returns false for a null
                        // argument, so a missing status matches none of the three branches.
                        if ("bindByMe".equalsIgnoreCase(bindStatus)) {
                            mView.get().hideProgressDialog();
                            showInSelfDialog();
                        } else if ("bindByOther".equalsIgnoreCase(bindStatus)) {
                            queryDeviceOnline(sn);

                        } else if ("unbind".equalsIgnoreCase(bindStatus)) {
                            mView.get().hideProgressDialog();
                            showUnbindDialog();
                        }
                    } else {
                        LogHelper.d("blue", "checkSNHandler data is null:", null);
                        mView.get().hideProgressDialog();
                        mView.get().showToastInfo(StringResourceIds.device_add_scan_connect_failed, 0);
                    }
                } else {
                    // For a failed reply, arg1 2027 sends the logout broadcast without hiding the
                    // progress dialog; every other code hides it and shows the connect-failed
                    // toast.
                    int arg1 = message.arg1;
                    if (arg1 == 2027) {
                        SendBroadcastActionUtil.sendLoginOutAction(context, arg1);
                    } else {
                        mView.get().hideProgressDialog();
                        mView.get().showToastInfo(StringResourceIds.device_add_scan_connect_failed, 0);
                    }
                }

            }
        };
        model.queryDeviceAddInfo(sn, handler);
    }

    /**
     * Decodes a QR code from an image file with at most two attempts. An empty result with
     * decodeType 1 tries once more with decodeType 2, and an empty result with 2 hides progress
     * and shows the decode error. Any other decodeType that fails leaves progress on screen with
     * no toast. Success hides progress and hands the decoded text to the view.
     */
    private void decodeQrCode(String filePath, int decodeType) {
        // Loads the bitmap with the application context, not the presenter's context, so decoding
        // does not depend on the fragment's context.
        Bitmap bitmap = QRScannerHelper.loadBitmap(AppManager2.getAppProvider().getAppContext(), filePath, decodeType);
        QrDecodeTask builder = new QrDecodeTask();
        builder.decode(bitmap, new QrDecodeCallback() {
            @Override
            public void onDecodeResult(ScanResult result) {
                if (result == null || TextUtils.isEmpty(result.getText())) {
                    // retry once with the second decode type before giving up
                    if (decodeType == 1) {
                        // Recursion ends here because the nested call passes 2, and a failure with
                        // 2 never recurses again.
                        decodeQrCode(filePath, 2);
                    } else if (decodeType == 2) {
                        mView.get().hideProgressDialog();
                        mView.get().showToastInfo(StringResourceIds.decode_qr_error, 0);
                    }
                } else {
                    mView.get().hideProgressDialog();
                    final String text = result.getText();
                    // A posted Runnable runs directly through Handler.dispatchMessage, skipping
                    // handleMessage, so the switch on what codes below is not involved.
                    qrResultHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.get().onQrCodeDecoded(text);
                        }
                    });
                }

            }
        });

    }

    /**
     * Created with Looper.myLooper(), meaning the looper of the thread that builds the presenter.
     * Its switch handles what codes 101, 102 and 103, while this class itself only posts Runnables
     * to it.
     */
    Handler qrResultHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 101:
                    mView.get().onImportCardNoData();
                    break;
                case 102:
                    // Passes 20000 as the toast's second argument, the same value setIntentAction
                    // uses for the import-success toast.
                    mView.get().showToastInfo(StringResourceIds.import_device_card_success, 20000);
                    mView.get().onImportCardSuccess();
                    break;
                case 103:
                    mView.get().showImportCard((String) message.obj);
                    break;
            }
        }
    };


    /**
     * Marks the device as non-cloud, so checkIsOnline later uses the local check. An SN already in
     * the local device list stops with a toast. Otherwise the flow continues through
     * handleDeviceType without the V2 steps.
     */
    private void goLocalAdd() {
        LogHelper.d("blue", "go local", null);
        DeviceAddModel.getDeviceInfo().setCloud(false);
        if (isDeviceInSelf()) {
            // A delay of 0 still queues the Runnable on the main looper, which puts the view calls
            // on the main thread even when goLocalAdd runs on another thread.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.get().hideProgressDialog();
                    mView.get().showToastInfo(StringResourceIds.add_device_in_self, 0);
                }
            }, 0);
        } else {
            handleDeviceType(false);

        }
    }

    /**
     * Picks the config screen, and the order of the checks sets the priority. The H3AE check runs
     * first, then the type-substring match, then the SC-code and wired config ways, then the
     * civilian flag, and last the AP, router and hotspot ways. For example, a civilian device
     * whose way is AP goes to router config because the civilian check runs earlier. An unknown
     * way falls back to AP config.
     */
    private void navigateNextStep() {
        // The type must be non-null here because contains is called on it directly.
        String type = DeviceAddModel.getDeviceInfo().getDeviceType();
        if (DeviceAddModel.getDeviceInfo().getIsH3AE(DeviceAddModel.getDeviceInfo().getDeviceModel())) {
            // An H3AE model with a security code goes to SC-code config, and without one goes to
            // router config.
            if (!TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getSc())){
                mView.get().goScCodeConfig();
            } else {
                mView.get().goRouterConfig();
            }
        } else if (type.contains(DeviceAddModel.MODEL_KEY_WHISKEY)
                || type.contains(DeviceAddModel.MODEL_KEY_XRAY)
                || type.contains(DeviceAddModel.MODEL_KEY_TANGO)) {
            mView.get().goConfigStateCheck();
        } else if (DeviceAddModel.getDeviceInfo().getNetConfigWay() == DeviceAddModel.NET_CONFIG_SC_CODE) {
            mView.get().goScCodeConfig();
        } else if (DeviceAddModel.getDeviceInfo().getNetConfigWay() == DeviceAddModel.NET_CONFIG_WIRED) {
            mView.get().goWiredConfig();
        } else if (DeviceAddModel.getDeviceInfo().getIsCivilian()) {
            mView.get().goRouterConfig();
        } else if (DeviceAddModel.getDeviceInfo().getNetConfigWay() == DeviceAddModel.NET_CONFIG_AP) {
            mView.get().goApConfig();
        } else if (DeviceAddModel.getDeviceInfo().getNetConfigWay() == DeviceAddModel.NET_CONFIG_ROUTER) {
            mView.get().goRouterConfig();
        } else if(DeviceAddModel.getDeviceInfo().getNetConfigWay() == DeviceAddModel.NET_CONFIG_HOTSPOT) {
            mView.get().goHotspotConfig();
        } else {
            mView.get().goApConfig();
        }
    }

    /**
     * Returns true at once when no gateway device is attached. Otherwise it parses the gateway's
     * caps JSON, builds the list of supported sensor types and checks the part against it. A part
     * whose type matches but which is not flagged as a gate part is refused as unsupported. A
     * non-empty part type that matches nothing is refused as a wrong type. Caps that parse to null
     * clear the device type and are refused.
     */
    private boolean checkGatePartType() {
        DeviceEntity deviceEntity = DeviceAddModel.getDeviceInfo().getAboutGateDevice();
        if (deviceEntity != null) {
            String partType = DeviceAddModel.getDeviceInfo().getDeviceType();
            DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(deviceEntity.getCaps(), DeviceCaps.class);
            if (deviceCaps != null) {
                List<String> list = deviceCaps.getSupSensorType();
                if (list == null) {
                    list = new ArrayList<>();
                }
                // The four fixed models are added to whatever the caps list holds, so they are
                // accepted for every gateway.
                list.add("ARD323-W2");
                list.add("ARD1233-W2");
                list.add("ARA12-W2");
                list.add("ARA24-W2");

                String partTypeStr = DeviceTypeHelper.getSensorType(partType);
                boolean containPartType = false;
                // Matching is by substring: an entry "ARD323-W2" accepts the part type string
                // "ARD323". An empty part type string never matches, and neither refusal applies
                // to it, so it returns true.
                for (String type : list) {
                    if (!TextUtils.isEmpty(partTypeStr) && type.contains(partTypeStr)) {
                        containPartType = true;
                        break;
                    }
                }

                // When the QR code carried a DI value, containSensor() must agree as well; getDi()
                // must be non-null here.
                if (DeviceAddModel.getDeviceInfo().getDi().length() > 0) {
                    containPartType = DeviceAddModel.getDeviceInfo().containSensor() && containPartType;
                }
                // The first refusal fires only when the type matched and the record is not a gate
                // part; the second fires only when a non-empty type matched nothing.
                if (!DeviceAddModel.getDeviceInfo().getIsGatePart() && containPartType) {
                    mView.get().showToastInfo(StringResourceIds.device_add_app_not_support, 0);
                    return false;
                } else if (!containPartType && !TextUtils.isEmpty(partTypeStr)) {
                    mView.get().showToastInfo(StringResourceIds.device_add_part_type_error, 0);
                    return false;
                }
            } else {
                mView.get().showToastInfo(StringResourceIds.device_add_part_type_error, 0);
                DeviceAddModel.getDeviceInfo().setDeviceType("");
                return false;
            }
        }

        return true;
    }

    /**
     * Copies every parsed field into the shared record and overwrites any values from an earlier
     * scan. The device type is stored as both deviceType and dt, and the code's SC as both sc and
     * scOnlyFromCode.
     */
    private static DeviceQrInfo parseQrCodeInfo(String code) {
        DeviceQrInfo info = DeviceQrCodeParser.parse(code);
        DeviceAddModel.getDeviceInfo().setRoomNum(info.getRoomNum());
        DeviceAddModel.getDeviceInfo().setRoomNumShow(info.getRoomNumShow());
        DeviceAddModel.getDeviceInfo().setRoomMode(info.getRoomMode());
        DeviceAddModel.getDeviceInfo().setUserName(info.getUserName());
        DeviceAddModel.getDeviceInfo().setPwd(info.getPwd());
        DeviceAddModel.getDeviceInfo().setDeviceType(info.getDeviceType());
        DeviceAddModel.getDeviceInfo().setDt(info.getDeviceType());
        DeviceAddModel.getDeviceInfo().setSn(info.getSn());
        DeviceAddModel.getDeviceInfo().setSc(info.getSc());
        DeviceAddModel.getDeviceInfo().setScOnlyFromCode(info.getSc());
        DeviceAddModel.getDeviceInfo().setDi(info.getDi());
        return info;
    }


    /**
     * Parses the code into the shared record first, so both branches see its SN and type. In
     * unbind mode the bind status is checked here; otherwise the SN is handed to the view.
     */
    private void handleQrCode(String code) {
        DeviceQrInfo info = parseQrCodeInfo(code);
        if (unbindMode) {
            checkSnBindStatus(info.getSn());
        } else {
            mView.get().onSnParsed(info.getSn());
        }
    }

    /**
     * Bind check for the cloud flow, and the only user of the CA/US rule. A logged-in user adding
     * a gate part to an attached gateway goes through the part checks. Any other logged-in user is
     * either sent to local add or has the bind status queried and dispatched. Without a login the
     * method runs the grey-release check if it is enabled, refuses if the app is local-only, and
     * goes to local add otherwise.
     */
    private void checkCloudBind(String sn) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        if (!TextUtils.isEmpty(AppManager2.getAccountProvider().getAccount())) {
            if (DeviceAddModel.getDeviceInfo().getAboutGateDevice() != null && DeviceAddModel.getDeviceInfo().getIsGatePart()) {
                // A part already stored under this user's alarm-part table is reported as existing
                // and the flow stops.
                if (hasAlarmPart()) {
                    mView.get().hideProgressDialog(false);
                    mView.get().showToastInfo(StringResourceIds.part_exit, 0);
                } else {
                    // Gate parts are added only in app mode 101; every other mode gets the
                    // not-supported toast.
                    if (AppManager2.getAppProvider().getMode() == 101) {
                        // The detector limit is checked against the gateway's SN, not the part's
                        // SN.
                        if (model.hasExceededAlarmParts(DeviceAddModel.getDeviceInfo().getAboutGateDevice().getSN())) {
                            mView.get().hideProgressDialog(false);
                            mView.get().showToastInfo(StringResourceIds.detector_max_limit, 0);
                        } else {
                            // Shown again over the dialog opened on the first line, before the
                            // front/back URL request.
                            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
                            model.getFrontBackUrls(new LCBusinessHandler(context, Looper.myLooper()) {
                                @Override
                                public void handleBusiness(Message message) {
                                    mView.get().hideProgressDialog();
                                    if (message.what == 20000) {
                                        mView.get().goGatePartAdd();
                                    } else {
                                        mView.get().showToastInfo(StringResourceIds.device_add_scan_connect_failed, 0);
                                    }
                                }
                            });
                        }
                    } else {
                        mView.get().hideProgressDialog(false);
                        mView.get().showToastInfo(StringResourceIds.cloud_add_device_not_support, 0);
                    }

                }
            } else {
                // The saved country defaults to "" when the preference was never written, which
                // fails both the CA and US tests.
                SharedPreferences sharedPreferences = context.getSharedPreferences("is_first_select_country", Context.MODE_PRIVATE);
                String country = sharedPreferences.getString("isFirstSelectCountry", "");
                addToCloudAllowed = true;
                // Device verification runs only when the record carries a dt value. Its callback
                // can clear addToCloudAllowed and set addToCloud to 1, and the decision below
                // reads both.
                if (!TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getDt())) {
                    model.verifyDevice(null, DeviceAddModel.getDeviceInfo().getSn(), (isDeviceExist, isDeviceRegistered) -> {
                        handleAddToCloudResult(isDeviceExist, isDeviceRegistered);
                    });
                }
                // Local add needs all four conditions: the flag still allowed, a saved country of
                // CA or US, addToCloud at 0, and not a gate part. For example, a US user with
                // addToCloud 0 adds locally, while a user whose saved country is anything else
                // takes the cloud branch.
                if (addToCloudAllowed && (country.equals("CA") || country.equals("US"))
                        && DeviceAddModel.getDeviceInfo().getAddToCloud() == 0
                        && !DeviceAddModel.getDeviceInfo().getIsGatePart()) {
                    goLocalAdd();
                } else {
                    LogHelper.d("blue", "go cloud checkSNBind", null);
                    // Setting cloud to true makes checkIsOnline use the SaaS check.
                    DeviceAddModel.getDeviceInfo().setCloud(true);
                    // A gate part reaches this point when no gateway device is attached. It gets
                    // the same existence and mode checks as above, but without the detector-limit
                    // check.
                    if (DeviceAddModel.getDeviceInfo().getIsGatePart()) {
                        if (hasAlarmPart()) {
                            mView.get().hideProgressDialog(false);
                            mView.get().showToastInfo(StringResourceIds.part_exit, 0);
                        } else {
                            if (AppManager2.getAppProvider().getMode() == 101) {
                                mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
                                model.getFrontBackUrls(new LCBusinessHandler(context, Looper.myLooper()) {
                                    @Override
                                    public void handleBusiness(Message message) {
                                        mView.get().hideProgressDialog();
                                        if (message.what == 20000) {
                                            mView.get().goGatePartAdd();
                                        } else {
                                            mView.get().showToastInfo(StringResourceIds.device_add_scan_connect_failed, 0);
                                        }
                                    }
                                });
                            } else {
                                mView.get().hideProgressDialog();
                                mView.get().showToastInfo(StringResourceIds.cloud_add_device_not_support, 0);
                            }
                        }
                    } else {
                        // Handles the bind query for a cloud add. It copies device data into the
                        // record as checkSnBindStatus does, and also reads the catalog and the
                        // existence, registration and local-add flags used to choose the V2 steps.
                        bindHandler = new LCBusinessHandler(context, Looper.myLooper()) {
                            @Override
                            public void handleBusiness(Message message) {
                                if (message.what == 20000) {
                                    Bundle data = message.getData();
                                    if (data != null) {
                                        String bindStatus = (String) data.get("BindStatus");
                                        String bindAccount = (String) data.get("BindAcount");
                                        String deviceModel = data.getString("deviceModel");
                                        String deviceModelBase = data.getString("deviceModelBase");
                                        LogUtil.i("blue", "handleSN deviceModel = " + deviceModel + ", deviceModelBase = " + deviceModelBase);
                                        if (!TextUtils.isEmpty(deviceModelBase)) {
                                            deviceModel = deviceModelBase;
                                        }
                                        DeviceAddModel.getDeviceInfo().setDeviceModel(deviceModel);
                                        String bModel = DeviceAddModel.getDeviceInfo().convertDeviceModelWithBase(deviceModel);
                                        String rtspPort = data.getString("rtspPort");
                                        if (!TextUtils.isEmpty(rtspPort)) {
                                            DeviceAddModel.getDeviceInfo().setRtspPort(Integer.parseInt(rtspPort));
                                        }
                                        String ability = data.getString("ability");
                                        DeviceAddModel.getDeviceInfo().setAbility(ability);
                                        String hwid = data.getString("hwid");
                                        DeviceAddModel.getDeviceInfo().setHwid(hwid);
                                        String wifiConfigMode = data.getString("wifiConfigMode");
                                        DeviceAddModel.getDeviceInfo().setWifiConfigMode(wifiConfigMode);
                                        String wifiTransferMode = data.getString("wifiTransferMode");
                                        DeviceAddModel.getDeviceInfo().setWifiTransferMode(wifiTransferMode);
                                        String catalog = data.getString("catalog");
                                        boolean isDeviceExist = data.getBoolean("isDeviceExist");
                                        boolean isDeviceRegistered = data.getBoolean("isDeviceRegistered");
                                        boolean isSupportLocalAdd = data.getBoolean("isSupportLocalAdd");
                                        // Compares the stored country info with "TM" exactly,
                                        // while handleSnInput uses LoginModule for its TM check.
                                        boolean isTMCountry = "TM".equals(GlobalCommonProviderData.getInstance().getCountryInfo());
                                        // && binds tighter than ||, so V2 needs: a V2 catalog, a
                                        // non-empty model, and either (exists with an
                                        // existing-device catalog) or (registered without local
                                        // add), and the TM country excluded. For example, a V2
                                        // catalog with model "X", exist true, existing catalog
                                        // true, outside TM gives true.
                                        boolean addDeviceStepsV2 = DeviceAddModel.isSupportDeviceAddV2(catalog) &&
                                                !DeviceAddModel.getDeviceInfo().getDeviceModel().isEmpty() &&
                                                (isDeviceExist && DeviceAddModel.isRecorderDevice(catalog) || isDeviceRegistered && !isSupportLocalAdd)
                                                && !isTMCountry;
                                        String fullModel = DeviceAddModel.getDeviceInfo().convertDeviceModelWithDI(bModel,DeviceAddModel.getDeviceInfo().getDi());
                                        // hwidModel is the final link of the base, then DI, then
                                        // hwid chain, and it may replace the device type below.
                                        String hwidModel = DeviceAddModel.getDeviceInfo().convertDeviceModelWithHwid(fullModel,hwid);
                                        LogHelper.d("blue", "bindStatus:" + bindStatus + "--bindAcount:" + bindAccount, null);
                                        if ("bindByMe".equalsIgnoreCase(bindStatus)) {
                                            // In the cloud flow a device already bound to this
                                            // account ends with a toast rather than the in-self
                                            // dialog.
                                            mView.get().showToastInfo(StringResourceIds.add_device_in_self, 0);
                                            mView.get().hideProgressDialog();
                                        } else if ("bindByOther".equalsIgnoreCase(bindStatus)) {
                                            String bindByOthersAccount = context.getResources().
                                                    getString(StringResourceIds.cloud_add_device_bind_by_others_new);
                                            try {
                                                LogHelper.d("blue", "bind user = bindAcount " + bindAccount, null);
                                                // Strips a leading "c_" before formatting, so
                                                // "c_abc" is shown as "abc". Any exception, such as
                                                // a null account or a format failure, shows the
                                                // generic error text instead.
                                                if (bindAccount.startsWith("c_")) {
                                                    bindByOthersAccount = String.format(bindByOthersAccount, bindAccount.substring(2));
                                                } else {
                                                    bindByOthersAccount = String.format(bindByOthersAccount, bindAccount);
                                                }
                                                mView.get().showBindByOther(bindByOthersAccount);
                                            } catch (Exception e) {
                                                mView.get().showBindByOther(context.getResources().getString(StringResourceIds.mobile_native_device_error_dc10020199));
                                            }
                                            mView.get().hideProgressDialog();
                                        } else if ("unbind".equalsIgnoreCase(bindStatus)) {
                                            // Replaces the device type with hwidModel only when
                                            // hwidModel is non-empty and either contains one of
                                            // the listed keys or the device supports Bluetooth,
                                            // SIM-card, SC-code or TCM setup. An empty hwidModel
                                            // never replaces it, because the ability checks sit
                                            // inside the non-empty test.
                                            if((!TextUtils.isEmpty(hwidModel) && (hwidModel.contains(DeviceAddModel.MODEL_KEY_ALPHA)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_BRAVO)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_CHARLIE)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_DELTA)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_ECHO)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_FOXTROT)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_GOLF)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_HOTEL)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_INDIA)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_JULIET)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_KILO)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_LIMA)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_MIKE)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_NOVEMBER)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_OSCAR)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_PAPA)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_QUEBEC)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_ROMEO)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_SIERRA)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_TANGO)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_UNIFORM)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_VICTOR)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_WHISKEY)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_XRAY)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_YANKEE)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_ZULU)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_AMBER)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_BRONZE)
                                                || hwidModel.contains(DeviceAddModel.MODEL_KEY_COBALT)

                                                || DeviceAddModel.getDeviceInfo().supportBluetoothConfigMode()
                                                || DeviceAddModel.getDeviceInfo().supportSIMCardConfigMode()
                                                || DeviceAddModel.getDeviceInfo().hasSCCodeAbility()
                                                || DeviceAddModel.getDeviceInfo().hasTCMAbility()))) {
                                                DeviceAddModel.getDeviceInfo().setDeviceType(hwidModel);
                                            }

                                            // isIntentValid returns true only after it has opened
                                            // a re-register or upgrade dialog and reset the
                                            // record, so the flow stops here with progress hidden.
                                            if (isIntentValid()) {
                                                mView.get().hideProgressDialog();
                                                return;
                                            }

                                            if (addDeviceStepsV2) {
                                                handleDeviceType(true);
                                            } else {
                                                // The add info from the bundle allows a shortcut
                                                // that skips handleDeviceType. It needs the info
                                                // present, a known module, a cloud add, and not the
                                                // case of add way 104 in mode 101.
                                                DeviceAddInfo deviceAddInfo = (DeviceAddInfo) data.getSerializable("deviceAddInfo");
                                                if (deviceAddInfo != null &&
                                                        (DeviceAddModel.getDeviceInfo().getDeviceModule() != -1)
                                                        && DeviceAddModel.getDeviceInfo().isCloud()
                                                        && !(DeviceAddModel.getDeviceInfo().getAddWay() == 104 && AppManager2.getAppProvider().getMode() == 101)) {
                                                    DeviceAddModel.logWithTimestamp(context, "checkIsOnlineBySaas_start", true);

                                                    // A missing status is treated as offline, so the
                                                    // later offline tests apply to it.
                                                    String status = deviceAddInfo.getStatus();
                                                    if (TextUtils.isEmpty(status)) {
                                                        status = DeviceAddInfo.Status.offline.name();
                                                    }
                                                    // Online, sleep and upgrading all count as reachable
                                                    // and go straight to the online step.
                                                    if (DeviceAddInfo.Status.online.name().equals(status)
                                                            || DeviceAddInfo.Status.sleep.name().equals(status)
                                                            || DeviceAddInfo.Status.upgrading.name().equals(status)) {
                                                        // Here the p2p type comes from the bind-query
                                                        // message's obj, not from an online-check reply.
                                                        DeviceAddModel.getDeviceInfo().setP2pType((String) message.obj);
                                                        mView.get().onDeviceOnline();
                                                    } else if (DeviceAddInfo.Status.offline.name().equals(status) && deviceAddInfo.isDeviceInServer()
                                                            && deviceAddInfo.isP2PDev()) {
                                                        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
                                                        model.checkIsOnlineLocal(onlineCheckHandler);
                                                    } else if (DeviceAddModel.getDeviceInfo().getIsAccessOrVTODevice() && deviceAddInfo.isDeviceNotExist()) {
                                                        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
                                                        model.checkIsOnlineLocal(onlineCheckHandler);
                                                    } else {
                                                        DeviceAddModel.logWithTimestamp(context, "checkIsOnlineBySaas_end_failed", true);
                                                        navigateNextStep();
                                                    }
                                                } else {
                                                    // addDeviceStepsV2 is always false in this branch,
                                                    // so this is the plain handleDeviceType path.
                                                    handleDeviceType(addDeviceStepsV2);
                                                }
                                            }

                                        } else {
                                            // Covers a BindStatus that is none of the three known
                                            // values, null included. It applies the same type
                                            // replacement and dialog check as the unbind case,
                                            // then goes to handleDeviceType without the add-info
                                            // shortcut.
                                            if ((!TextUtils.isEmpty(hwidModel) && (hwidModel.contains(DeviceAddModel.MODEL_KEY_ALPHA)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_BRAVO)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_CHARLIE)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_DELTA)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_ECHO)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_FOXTROT)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_GOLF)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_HOTEL)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_INDIA)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_JULIET)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_KILO)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_LIMA)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_MIKE)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_NOVEMBER)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_OSCAR)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_PAPA)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_QUEBEC)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_ROMEO)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_SIERRA)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_TANGO)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_UNIFORM)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_VICTOR)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_WHISKEY)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_XRAY)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_YANKEE)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_ZULU)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_AMBER)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_BRONZE)
                                                    || hwidModel.contains(DeviceAddModel.MODEL_KEY_COBALT)
                                                    || DeviceAddModel.getDeviceInfo().supportBluetoothConfigMode()
                                                    || DeviceAddModel.getDeviceInfo().supportSIMCardConfigMode()
                                                    || DeviceAddModel.getDeviceInfo().hasSCCodeAbility()
                                                    || DeviceAddModel.getDeviceInfo().hasTCMAbility()))) {
                                                DeviceAddModel.getDeviceInfo().setDeviceType(hwidModel);
                                            }

                                            if (isIntentValid()) {
                                                mView.get().hideProgressDialog();
                                                return;
                                            }
                                            handleDeviceType(addDeviceStepsV2);
                                        }
                                    } else {
                                        LogHelper.d("blue", "checkSNHandler data is null:", null);
                                        mView.get().hideProgressDialog();
                                        mView.get().showToastInfo(StringResourceIds.device_add_scan_connect_failed, 0);
                                    }
                                } else {
                                    // Same failure handling as checkSnBindStatus: code 2027
                                    // broadcasts logout and leaves progress shown, and any other
                                    // code hides it and toasts.
                                    int arg1 = message.arg1;
                                    if (arg1 == 2027) {
                                        SendBroadcastActionUtil.sendLoginOutAction(context, arg1);
                                    } else {
                                        mView.get().hideProgressDialog();
                                        mView.get().showToastInfo(StringResourceIds.device_add_scan_connect_failed, 0);
                                    }
                                }

                            }
                        };
                        // The cast is needed because the field is declared as a plain Handler.
                        model.queryDeviceAddInfo(sn, (LCBusinessHandler) bindHandler);
                    }
                }
            }
        } else {
            // Without a login, the grey-release check takes priority when it is enabled, and its
            // answer arrives in messageHandler.
            if (AppManager2.getConfigProvider().isGreyCheckEnabled()) {
                model.checkGreyRelease(context, messageHandler, sn);
            } else if (AppManager2.getAppProvider().isLocalOnly()) {
                mView.get().hideProgressDialog();
                mView.get().showToastInfo(StringResourceIds.cloud_add_device_not_support, 0);
            } else {
                goLocalAdd();
            }

        }

    }

    /**
     * Called from verifyDevice when no account is logged in, for the non-cloud flow. A device that
     * exists and is registered outside the TM country needs a login. hasPendingIntent may also
     * stop the flow with a login dialog. An SN must be non-empty and at least 8 characters, so
     * "ABC1234" (7) is refused. The gate-part check follows, then the SN and SC are stored before
     * the bind check.
     */
    private void handleSnInput(String sn, String sc, boolean isDeviceExist, boolean isDeviceRegistered) {
        boolean isTMCountry = LoginModule.instance().isTMCountry();
        if (isDeviceExist && isDeviceRegistered && !isTMCountry) {
            showLoginRequiredDialog();
            return;
        }
        if (hasPendingIntent())
            return;
        LogHelper.d("blue", "handleSN", null);

        if (sn.length() == 0) {
            mView.get().showToastInfo(StringResourceIds.dev_msg_sn_null, 0);
            return;
        }

        if (sn.length() < 8) {
            mView.get().showToastInfo(StringResourceIds.web_cos_errorcode_DC10020252, 0);
            return;
        }

        if (!checkGatePartType()) {
            return;
        }

        DeviceAddModel.getDeviceInfo().setSn(sn);
        DeviceAddModel.getDeviceInfo().setSc(sc);
        checkSnBindStatus(sn);
    }

    /**
     * Applies the same gates in the same order as handleSnInput, but continues into
     * checkCloudBind; openSettings calls it for users without a login.
     */
    private void handleSnInputCloud(String sn, String sc, boolean isDeviceExist, boolean isDeviceRegistered) {
        boolean isTMCountry = LoginModule.instance().isTMCountry();
        if (isDeviceExist && isDeviceRegistered && !isTMCountry) {
            showLoginRequiredDialog();
            return;
        }
        if (hasPendingIntent())
            return;
        LogHelper.d("blue", "handleSN", null);

        if (sn.length() == 0) {
            mView.get().showToastInfo(StringResourceIds.dev_msg_sn_null, 0);
            return;
        }

        if (sn.length() < 8) {
            mView.get().showToastInfo(StringResourceIds.web_cos_errorcode_DC10020252, 0);
            return;
        }

        if (!checkGatePartType()) {
            return;
        }

        DeviceAddModel.getDeviceInfo().setSn(sn);
        DeviceAddModel.getDeviceInfo().setSc(sc);
        checkCloudBind(sn);
    }

    /**
     * Applies two rules that each force a cloud-only add with a toast: the device exists and is
     * registered, or addToCloud is 0 on a civilian device. The first rule sets addToCloud to 1, so
     * the second can no longer match after it and only one toast appears.
     */
    private void handleAddToCloudResult(boolean isDeviceExist, boolean isDeviceRegistered) {
        if (isDeviceExist && isDeviceRegistered) {
            addToCloudAllowed = false;
            mView.get().showToastInfo(StringResourceIds.device_add_only_to_cloud);
            DeviceAddModel.getDeviceInfo().setAddToCloud(1);
        }
        if (DeviceAddModel.getDeviceInfo().getAddToCloud() == 0 && DeviceAddModel.getDeviceInfo().getIsCivilian()) {
            addToCloudAllowed = false;
            mView.get().showToastInfo(StringResourceIds.device_add_only_to_cloud);
            DeviceAddModel.getDeviceInfo().setAddToCloud(1);
        }
    }

    /**
     * Opens a non-cancelable dialog, so the user must choose. Login routes to the pad or phone
     * login screen, and the phone route passes from = 11. Cancel resets an input-SN record, closes
     * the dialog and leaves the add flow.
     */
    private void showLoginRequiredDialog() {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this.context);
        builder.setMessage(StringResourceIds.add_device_only_account_unlogined_tips);
        builder.setCancelable(false)
                .setPositiveButton(StringResourceIds.common_login, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int whichButton) {
                        if (AppManager2.getInstance().isPad()) {
                            RouteNavigator.getInstance().build("/UserModule/activity/UserLoginContainActivity_pad").prepare()
                                    .navigation(ScanPresenter.this.context);
                        } else {
                            // Only the phone branch checks for a null context before navigating.
                            if(ScanPresenter.this.context!=null){
                                RouteBuilder.build("/UserModule/activity/LoginActivity")
                                        .withInt("from", 11)
                                        .prepare().navigation(ScanPresenter.this.context);
                            }
                        }
                    }
                })
                .setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int whichButton) {
                        if (DeviceAddModel.getDeviceInfo().isInputSN()) {
                            // Only records built from a typed SN are reset on cancel; scanned
                            // records keep their values.
                            DeviceAddModel.resetDeviceInfoPreservingState();
                        }
                        dialog.cancel();
                        mView.get().exitAdd();
                    }

                }).show();
    }

    /**
     * Opened by checkSnBindStatus for a device already bound to this account. Its one button
     * closes the add flow.
     */
    private void showInSelfDialog() {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this.context);
        builder.setMessageTitle(StringResourceIds.common_alert_hint);
        builder.setMessage(StringResourceIds.add_device_in_self);
        builder.setCancelable(false);
        builder.setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int whichButton) {
                mView.get().exitAdd();
            }
        });
        builder.showTitle(true);
        builder.show();
    }

    /**
     * Opened by checkSnBindStatus for an unbound device. Confirm opens binding for the SN stored
     * in the shared record, and Cancel leaves the add flow.
     */
    private void showUnbindDialog() {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this.context);
        builder.setMessageTitle(StringResourceIds.common_alert_hint);
        builder.showTitle(true);
        builder.setMessage(StringResourceIds.device_check_unbind_go_to_bind_tip);
        builder.setCancelable(false);
        builder.setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int whichButton) {
                mView.get().goBindDevice(DeviceAddModel.getDeviceInfo().getSn());
            }
        });
        builder.setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int whichButton) {
                mView.get().exitAdd();
            }
        });
        builder.setNegativeBtnTextColor(context.getResources().getColor(ColorRes.color_common_all_tabbar_text_n));
        builder.show();
    }

    /**
     * Entry point for a scanned barcode. An empty string shows a literal failure toast. Otherwise
     * the import result keys decide the path: -99 shows the import card, 100 reports import
     * success, and -100 or any other set of keys parses the barcode as a device QR code. -99 is
     * tested first, so a map with both -99 and 100 shows the card.
     */
    @Override
    public void setIntentAction(String barcode) {
        if (barcode.equals("")) {
            mView.get().showToastInfo("Scan failed!", 0);
        } else {
            HashMap<Integer, List<Integer>> codes = DeviceImporter.getInstance().importDevices(barcode);
            if (codes.containsKey(-99)) {
                mView.get().showImportCard(barcode);
            } else if (codes.containsKey(-100)) {
                handleQrCode(barcode);
            } else if (codes.containsKey(100)) {
                mView.get().showToastInfo(StringResourceIds.import_device_card_success, 20000);
                mView.get().onImportCardSuccess();
            } else {
                handleQrCode(barcode);
            }
        }
    }

    /**
     * Takes an SN for the non-cloud flow. A logged-in user runs the same gates as handleSnInput
     * inline, apart from the registration check, and goes to checkSnBindStatus. A user without a
     * login first has the SN verified, and the callback then runs handleSnInput.
     */
    @Override
    public void startActivityWithArgs(Context context, String sn, String sc) {
        // Runs before the login branch, so the model is converted from the code in both paths.
        DeviceAddModel.getDeviceInfo().convertDeviceModelWithCode();
        if (!TextUtils.isEmpty(AppManager2.getAccountProvider().getAccount())) {
            if (hasPendingIntent())
                return;
            LogHelper.d("blue", "handleSN", null);

            if (sn.length() == 0) {
                mView.get().showToastInfo(StringResourceIds.dev_msg_sn_null, 0);
                return;
            }

            if (sn.length() < 8) {
                mView.get().showToastInfo(StringResourceIds.web_cos_errorcode_DC10020252, 0);
                return;
            }

            if (!checkGatePartType()) {
                return;
            }

            DeviceAddModel.getDeviceInfo().setSn(sn);
            DeviceAddModel.getDeviceInfo().setSc(sc);

            checkSnBindStatus(sn);

        } else {
            // The view is passed in as well as the SN, and the lambda keeps sn and sc for the
            // later handleSnInput call.
            model.verifyDevice(mView.get(), sn, (isDeviceExist, isDeviceRegistered) -> {
                handleSnInput(sn, sc, isDeviceExist, isDeviceRegistered);
            });
        }

    }

    /**
     * Handles an image picked by the user. It shows progress, then on a pool thread reads the file
     * path from the URI's MediaStore DATA column and decodes it, starting with decode type 1. When
     * the query returns no cursor, the path stays empty and decoding still runs.
     */
    @Override
    public void handleIntent(Intent mData) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        DMSSThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Uri uri = mData.getData();
                String path = "";
                String[] proj = {MediaStore.Images.Media.DATA};
                ContentResolver contentProvider = context.getContentResolver();
                Cursor cursor = contentProvider.query(uri, proj, null, null, null);
                if (cursor != null) {
                    // The first row is read only when it exists and has the DATA column, and the
                    // cursor is closed before decoding starts.
                    try {
                        int columnIndex = cursor.getColumnIndex(proj[0]);
                        if (cursor.moveToFirst() && columnIndex >= 0) {
                            path = cursor.getString(columnIndex);
                        }
                    } finally {
                        cursor.close();
                    }
                }
                decodeQrCode(path, 1);
            }
        });

    }

    /**
     * Chooses the next step. The V2 flag goes straight to the V2 screens. A logged-in user with
     * Bluetooth or SIM-card setup goes to the online check without testing the module. Otherwise a
     * module of -1 shows the unsupported message, and any other module goes to the online check.
     * The SC/TCM branch and the final else behave the same way.
     */
    public void handleDeviceType(boolean addDeviceStepsV2) {
        LogHelper.d("blue", "handleDevType getDeviceModule = " + DeviceAddModel.getDeviceInfo().getDeviceModule() + " supportAddDeviceV2:" + addDeviceStepsV2, null);
        String currentAccount = AppManager2.getAccountProvider().getAccount();
        if (addDeviceStepsV2) {
            mView.get().hideProgressDialog();
            mView.get().goAddStepsV2();
        } else if (!TextUtils.isEmpty(currentAccount) && (DeviceAddModel.getDeviceInfo().supportBluetoothConfigMode()
                || DeviceAddModel.getDeviceInfo().supportSIMCardConfigMode())) {
            checkIsOnline();
        } else if ((!TextUtils.isEmpty(currentAccount) && DeviceAddModel.getDeviceInfo().hasSCCodeAbility())
                || DeviceAddModel.getDeviceInfo().hasTCMAbility()) {
            if (DeviceAddModel.getDeviceInfo().getDeviceModule() == -1) {
                mView.get().hideProgressDialog();
                mView.get().showModuleUnsupported();
            } else {
                checkIsOnline();
            }
        } else {
            if (DeviceAddModel.getDeviceInfo().getDeviceModule() == -1) {
                mView.get().hideProgressDialog();
                mView.get().showModuleUnsupported();
            } else {
                checkIsOnline();
            }
        }

    }

    /**
     * Returns false without touching the database when no account is logged in. Otherwise it looks
     * up the current SN in the DAO returned for the username given by getUsername(3).
     */
    public boolean hasAlarmPart() {
        if ((!TextUtils.isEmpty(AppManager2.getAccountProvider().getAccount()))) {
            AlarmPartDao alarmPartDao = AlarmPartDao.getInstance(context, AppManager2.getUserProvider().getUsername(3));
            return alarmPartDao.existAlarmPartBySn(DeviceAddModel.getDeviceInfo().getSn());
        } else {
            return false;
        }
    }

    /**
     * Reads the SN from the shared record, so the SN must be stored before this is called.
     */
    public boolean isDeviceInSelf() {
        return model.isDeviceExistBySn(DeviceAddModel.getDeviceInfo().getSn());
    }

    /**
     * Same gates as startActivityWithArgs, but ends in checkCloudBind, or in handleSnInputCloud
     * through verifyDevice when no account is logged in.
     */
    @Override
    public void openSettings(final Context context, String sn, String sc) {
        DeviceAddModel.getDeviceInfo().convertDeviceModelWithCode();
        if (!TextUtils.isEmpty(AppManager2.getAccountProvider().getAccount())) {
            if (hasPendingIntent())
                return;

            LogHelper.d("blue", "handleSN", null);
            if (sn.length() == 0) {
                mView.get().showToastInfo(StringResourceIds.dev_msg_sn_null, 0);
                return;
            }

            if (sn.length() < 8) {
                mView.get().showToastInfo(StringResourceIds.web_cos_errorcode_DC10020252, 0);
                return;
            }

            if (!checkGatePartType()) {
                return;
            }

            DeviceAddModel.getDeviceInfo().setSn(sn);
            DeviceAddModel.getDeviceInfo().setSc(sc);

            checkCloudBind(sn);
        } else {
            model.verifyDevice(mView.get(), sn, (isDeviceExist, isDeviceRegistered) -> {
                handleSnInputCloud(sn, sc, isDeviceExist, isDeviceRegistered);
            });
        }

    }

    /**
     * Returns true only after it has shown a dialog and reset the record, and the callers at the
     * type-replacement step stop on true. Both branches need a logged-in account, the record's
     * handle-account flag, and mode 100. A cloud account gets a re-register dialog whose confirm
     * logs out and opens registration. Any other account gets the upgrade tip.
     */
    @Override
    public boolean isIntentValid() {
        LogHelper.d("blue", "handleImouLcAccount", null);
        if(fragment == null){
            return false;
        }
        if (!TextUtils.isEmpty(AppManager2.getAccountProvider().getAccount()) && DeviceAddModel.getDeviceInfo().getIsHandleImouLcAccount()) {
            if (AppManager2.getAppProvider().isCloudAccount() && AppManager2.getAppProvider().getMode() == 100) {
                CommonAlertDialog.Builder builder = new CommonAlertDialog
                        .Builder(context)
                        .setMessageTitle(StringResourceIds.account_register_again)
                        .setMessage(StringResourceIds.account_register_again_tip)
                        .setCancelable(false)
                        .setPositiveButton(StringResourceIds.go_user_pwd_login_register, new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog dialog, int whichButton) {
                                SendBroadcastActionUtil.sendLoginOutAndGoRegisterAction(context, -1);
                            }
                        })
                        .setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog dialog, int whichButton) {

                            }
                        });
                builder.showTitle(true);
                builder.show();
                // The record is reset right after the dialog opens, so the dialog's buttons do not
                // need the scanned data.
                DeviceAddModel.resetDeviceInfoPreservingState();
                return true;
            } else if (!AppManager2.getAppProvider().isCloudAccount() && AppManager2.getAppProvider().getMode() == 100) {
                new UpgradeTipDialog().show(fragment.getChildFragmentManager(),"upgrade_tip");
                DeviceAddModel.resetDeviceInfoPreservingState();
                return true;
            }
        }
        return false;
    }

    /**
     * The cloud flag set earlier by checkCloudBind, goLocalAdd or messageHandler picks the SaaS
     * check or the local check; both report to onlineCheckHandler.
     */
    public void checkIsOnline() {
        LogHelper.d("blue", "checkIsOnline isCloud = " + DeviceAddModel.getDeviceInfo().isCloud(), null);
        if (DeviceAddModel.getDeviceInfo().isCloud()) {
            model.checkOnlineBySaas(onlineCheckHandler);
        } else {
            model.checkIsOnlineLocal(onlineCheckHandler);
        }
    }

    /**
     * Always false unless the OEM setup requires a cloud account. Then a civilian device or gate
     * part without a login opens the login dialog and returns true, which callers treat as a stop.
     */
    @Override
    public boolean hasPendingIntent(){
        if(!OEMMoudle.instance().isNeedCloudAccount()){
            return false;
        }
        if (TextUtils.isEmpty(AppManager2.getAccountProvider().getAccount())
                && (DeviceAddModel.getDeviceInfo().getIsCivilian()
                || DeviceAddModel.getDeviceInfo().getIsGatePart())) {
            showLoginRequiredDialog();
            return true;
        }
        return false;
    }

    /**
     * The unbindMode parameter shadows the field of the same name; only the parameter is passed on
     * to the navigator.
     */
    @Override
    public void applyIntentResult(boolean unbindMode, String amountLeft, boolean canMakeAppealCall) {
        DeviceAddNavigator.showAppealUnbind(fragment, unbindMode, amountLeft, canMakeAppealCall);
    }

}
