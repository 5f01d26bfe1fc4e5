/*
 * Lists devices found on the local network and starts the add flow for the one the user picks. A
 * DeviceSearcher posts messages to searchHandler, which turns each DEVICE_NET_INFO_EX result into
 * a DeviceSearchInfo and gives the list to the view. selectSearchedDevice writes the pick into the
 * shared DeviceAddModel.getDeviceAddInfo() object. It then branches on the login token and the low
 * two bits of the init status into a verify-only path, a local-add flow or a cloud-add flow. Both
 * flows share localAddAllowed and checkSnHandler, ask DeviceAddModel for bind status, and can be
 * cut short by checkMustLogin or handleImouAccount.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.deviceaddbase.bean.DeviceSearchInfo;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddphone.dialog.UpgradeTipDialog;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.login.GlobalCommonProviderData;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil;
import com.mm.android.mobilecommon.utils.StringUtility;

import app.adddevice.contract.DeviceSearchResultView;
import app.adddevice.contract.SearchPresenter;
import app.adddevice.search.DeviceSearcher;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;
import router.RouteNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * T is the view contract reached through mView.get(); M only types addModel, which is always built
 * as a plain DeviceAddModel and cast unchecked.
 */
public class DeviceSearchPresenter3<T extends DeviceSearchResultView, M extends DeviceAddModel> extends BasePresenter<T>
        implements SearchPresenter {
    /**
     * Read only by handleImouAccount: with a null fragment that method returns false at once, so
     * no account dialog is ever shown.
     */
    private Fragment fragment;

    /**
     * Replaced by a new handler each time either flow enters its cloud branch, so it always holds
     * the handler for the latest bind-status query.
     */
    private Handler checkSnHandler;
    /**
     * Cleared and rebuilt on every result message; the same list instance goes to showSearchList
     * each time.
     */
    private List<DeviceSearchInfo> deviceInfos = new ArrayList<>();
    /**
     * Built in the constructor with searchHandler as its message target; startSearch and
     * stopSearch only delegate to it.
     */
    private DeviceSearcher searchTask;

    /**
     * Each flow sets this to true before verification. The verify callbacks clear it, and at the
     * same time force AddToCloud to 1, which sends the flow to its cloud branch.
     */
    boolean localAddAllowed = true;

    /**
     * Copy of the last non-empty result batch. Message 2 shows its size as the count while a new
     * search runs.
     */
    private ConcurrentHashMap<String, DEVICE_NET_INFO_EX> pendingResults = new ConcurrentHashMap<>();
    /**
     * Bound to the looper of the thread that builds the presenter, so construction must happen on
     * a thread that has a looper. Messages arrive from DeviceSearcher.
     */
    private Handler searchHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Restarts the search, then shows the count from the previous batch until new
                // results arrive.
                case 2:
                    startSearch();
                    mView.get().showSearchCount(pendingResults.size());
                    break;
                // msg.obj must be a ConcurrentHashMap keyed by device name; any other type fails
                // the unchecked cast with ClassCastException when searchResults is read.
                case 3:
                    deviceInfos.clear();
                    searchResults = (ConcurrentHashMap<String, DEVICE_NET_INFO_EX>) msg.obj;
                    // An empty batch clears deviceInfos and pendingResults but calls neither
                    // showSearchCount nor showSearchList, so the view keeps its last count and
                    // list.
                    if (searchResults.size() != 0) {
                        mView.get().showSearchCount(searchResults.size());
                    }
                    // putAll copies the entries, so pendingResults stays a separate map from the
                    // one the searcher handed over.
                    pendingResults.clear();
                    pendingResults.putAll(searchResults);
                    if (pendingResults.size() != 0) {
                        for (Map.Entry<String, DEVICE_NET_INFO_EX> entry : pendingResults.entrySet()) {
                            DeviceSearchInfo info = new DeviceSearchInfo();
                            DEVICE_NET_INFO_EX deviceInfo = entry.getValue();
                            String sn = StringUtility.byteArray2String(deviceInfo.szSerialNo);
                            String ip = StringUtility.byteArray2String(deviceInfo.szIP);
                            String deviceType = StringUtility.byteArray2String(deviceInfo.szDeviceType);
                            String detailType = StringUtility.byteArray2String(deviceInfo.szDetailType);
                            // The map key, not a field of the struct, becomes the displayed name.
                            info.setName(entry.getKey());
                            info.setSn(sn);
                            info.setDeviceType(deviceType);
                            info.setDetailType(detailType);
                            info.setByInitStatus(deviceInfo.byInitStatus);
                            if (!TextUtils.isEmpty(ip) && ip.split("\\.").length == 4) {
                                info.setIp(ip);
                            }
                            // The raw struct is kept so showSearchNetInfo can later receive it
                            // unchanged.
                            info.setDevice_net_info_ex(deviceInfo);

                            deviceInfos.add(info);
                        }
                        mView.get().showSearchList(deviceInfos);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Any message hides the progress dialog and sets the pass-limit flag to true only when what is
     * 2 (false for any other value), then shows the search-loading view.
     */
    Handler passLimitHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            mView.get().hideProgressDialog();
            DeviceAddModel.getDeviceAddInfo().setDhPassLimitDevice(msg.what == 2);
            mView.get().showSearchLoading();
        }
    };

    /**
     * Last map received with message 3; it is read only inside that case.
     */
    private ConcurrentHashMap<String, DEVICE_NET_INFO_EX> searchResults;
    /**
     * Used for the verifyDevice calls. Each cloud branch makes its own local DeviceAddModel for
     * the bind-status query, which hides this field there.
     */
    M addModel = (M) new DeviceAddModel();
    /**
     * Used for shared preferences, string resources, dialogs and logout broadcasts.
     */
    Context context;

    public DeviceSearchPresenter3(T view, Context context, Fragment fragment) {
        super(view);
        this.context = context;
        this.fragment = fragment;
        // The searcher gets searchHandler here, so search results can only reach the view through
        // that handler.
        searchTask = new DeviceSearcher(searchHandler);
    }

    /**
     * Continues the add flow started by selectSearchedDevice.
     * Checks login state and IMOU account before proceeding.
     */
    private void proceedWithAddFlow(boolean result1, boolean result2) {
        // When both verify results are true and LoginModule does not report a TM country, it goes
        // straight to showProgress(1). Otherwise it runs the login gate, then the account check,
        // and shows the search-loading view only if neither stops it.
        boolean isTMCountry = LoginModule.instance().isTMCountry();
        if (result1 && result2 && !isTMCountry) {
            mView.get().showProgress(1);
        } else {
            if (checkMustLogin()) {
                return;
            }
            if (handleImouAccount()) {
                return;
            }
            mView.get().showSearchLoading();
        }
    }

    /**
     * Either condition alone forces the cloud path. (true, true) sets AddToCloud to 1. With any
     * other results, a civilian device whose AddToCloud is still 0 is forced to 1 as well. The
     * second check runs even after the first fired; it finds 1 and does nothing.
     */
    private void updateCloudFlag(boolean result1, boolean result2) {
        if (result1 && result2) {
            localAddAllowed = false;
            DeviceAddModel.getDeviceAddInfo().setAddToCloud(1);
        }
        if (DeviceAddModel.getDeviceAddInfo().getAddToCloud() == 0 && DeviceAddModel.getDeviceAddInfo().getIsCivilian()) {
            localAddAllowed = false;
            DeviceAddModel.getDeviceAddInfo().setAddToCloud(1);
        }
    }

    /**
     * Variant of proceedWithAddFlow used by handleCloudAddFlow.
     * Does NOT include TM country check.
     */
    private void proceedWithBindFlow(boolean result1, boolean result2) {
        // With no TM check, (true, true) always leads to showProgress(1) here, whatever the
        // country.
        if (result1 && result2) {
            mView.get().showProgress(1);
        } else {
            if (checkMustLogin()) {
                return;
            }
            if (handleImouAccount()) {
                return;
            }
            mView.get().showSearchLoading();
        }
    }

    /**
     * Same as updateCloudFlag, used by handleLocalAddFlow.
     */
    private void updateCloudFlagOnBind(boolean result1, boolean result2) {
        // It writes into the same shared add-info object as updateCloudFlag, so whichever callback
        // runs last leaves AddToCloud set to 1 for later screens.
        if (result1 && result2) {
            localAddAllowed = false;
            DeviceAddModel.getDeviceAddInfo().setAddToCloud(1);
        }
        if (DeviceAddModel.getDeviceAddInfo().getAddToCloud() == 0 && DeviceAddModel.getDeviceAddInfo().getIsCivilian()) {
            localAddAllowed = false;
            DeviceAddModel.getDeviceAddInfo().setAddToCloud(1);
        }
    }

    /**
     * Decodes the init status flag from byte using only bitmask 3 (bits 0-1).
     */
    private int extractInitFlag(byte byInitStatus) {
        // Only bits 0 and 1 survive. 0x05 (binary 101) gives 1, so selectSearchedDevice takes the
        // local flow; 0x02 gives 2 and takes the cloud flow. A negative byte such as -1 gives 3,
        // because the sign-extended high bits are masked away.
        int flag = byInitStatus & 0x3;
        return flag;
    }

    /**
     * Returns true, after showing progress state 1, only when there is no login token and the
     * device is civilian. Every caller returns at once on true.
     */
    private boolean checkMustLogin() {
        LogHelper.d("blue", "handleMustLogin" + DeviceAddModel.getDeviceAddInfo().getDeviceType(), null);
        if (TextUtils.isEmpty(AppManager2.getLoginProvider().getToken()) && DeviceAddModel.getDeviceAddInfo().getIsCivilian()) {
            mView.get().showProgress(1);
            return true;
        }
        return false;
    }

    private void handleCloudAddFlow(DeviceSearchInfo deviceSearchInfo) {
        localAddAllowed = true;
        // Verification starts only when the add info carries a non-empty Dt. Its callback can
        // clear localAddAllowed and force AddToCloud to 1 through updateCloudFlag.
        if (!TextUtils.isEmpty(DeviceAddModel.getDeviceAddInfo().getDt())) {
            addModel.verifyDevice(mView.get(), DeviceAddModel.getDeviceAddInfo().getSn(), (result1, result2) -> {
                updateCloudFlag(result1, result2);
                continueCloudAddFlow(deviceSearchInfo);
            });
            return;
        }
        continueCloudAddFlow(deviceSearchInfo);
    }

    private void continueCloudAddFlow(DeviceSearchInfo deviceSearchInfo) {
        // The country is read from the "is_first_select_country" preferences. When the key is
        // absent, the default never equals "CA" or "US", so the cloud branch runs.
        SharedPreferences sp = context.getSharedPreferences("is_first_select_country", Context.MODE_PRIVATE);
        String country = sp.getString("isFirstSelectCountry", "");
        // An empty resolved type ends every branch below in showSearchDone, with no further
        // checks.
        final String deviceType = DeviceAddModel.resolveModelFromSearchInfo(deviceSearchInfo);
        // The non-cloud branch needs all four: the flag still true, country CA or US, AddToCloud
        // 0, and not a gate part. For example, US with AddToCloud 0 on a non-gate device marks the
        // add as non-cloud.
        if (localAddAllowed && (country.equals("CA") || country.equals("US"))
                && DeviceAddModel.getDeviceAddInfo().getAddToCloud() == 0 && !DeviceAddModel.getDeviceAddInfo().getIsGatePart()) {
            DeviceAddModel.getDeviceAddInfo().setCloud(false);
            if (!TextUtils.isEmpty(deviceType)) {
                DeviceAddModel.getDeviceAddInfo().setDeviceType(deviceType);
                // With a token present, checkMustLogin's first condition fails, so only
                // handleImouAccount can stop the flow before loading.
                if (!TextUtils.isEmpty(AppManager2.getLoginProvider().getToken())) {
                    if (checkMustLogin()) {
                        return;
                    }
                    if (handleImouAccount()) {
                        return;
                    }
                    mView.get().showSearchLoading();
                } else {
                    // Without a token, the flow continues only after verification, through
                    // proceedWithBindFlow.
                    addModel.verifyDevice(mView.get(), DeviceAddModel.getDeviceAddInfo().getSn(), (result1, result2) -> proceedWithBindFlow(result1, result2));
                }
            } else {
                mView.get().showSearchDone();
            }
        } else {
            // The wait dialog stays up until a reply reaches checkSnHandler. Every reply path
            // hides it except the logout broadcast for arg1 2027.
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            DeviceAddModel.getDeviceAddInfo().setCloud(true);
            LogHelper.d("blue", "go cloud checkSNBind", null);
            DeviceAddModel addModel = new DeviceAddModel();
            // The handler runs on the current looper. handleBusiness receives the reply of
            // queryDeviceAddInfoByType below.
            checkSnHandler = new LCBusinessHandler(context, Looper.myLooper()) {
                @Override
                public void handleBusiness(Message msg) {
                    switch (msg.what) {
                        // Reply code 20000 carries the device data in the message bundle; every
                        // other code goes to the default branch.
                        case 20000: {
                            BaseBundle data = msg.getData();
                            // bindByMe, bindByOther, unbind
                            if (null != data) {
                                String bindStatus = (String) data.get("BindStatus");
                                String bindAcount = (String) data.get("BindAcount");

                                String deviceModel = data.getString("deviceModel");
                                String catalog = data.getString("catalog");
                                String deviceModelBase = data.getString("deviceModelBase");
                                LogUtil.i("blue", "handleSN deviceModel = " + deviceModel + ", deviceModelBase = " + deviceModelBase);
                                // A non-empty deviceModelBase replaces deviceModel before it is
                                // stored and converted.
                                if (!TextUtils.isEmpty(deviceModelBase)) {
                                    deviceModel = deviceModelBase;
                                }
                                DeviceAddModel.getDeviceAddInfo().setDeviceModel(deviceModel);
                                // The model name passes through a chain: the base conversion, then
                                // the DI conversion using the stored Di, then the hwid conversion.
                                // Each step gets the result of the one before.
                                String deviceModelDI = DeviceAddModel.getDeviceAddInfo().convertDeviceModelWithBase(deviceModel);

                                String rtspport = data.getString("rtspPort");
                                if (!TextUtils.isEmpty(rtspport)) {
                                    // rtspPort must be a decimal integer string when present;
                                    // Integer.parseInt throws NumberFormatException otherwise, and
                                    // nothing in this handler catches it.
                                    DeviceAddModel.getDeviceAddInfo().setRtspPort(Integer.parseInt(rtspport));
                                }
                                String ability = data.getString("ability");
                                DeviceAddModel.getDeviceAddInfo().setAbility(ability);
                                String hwid = data.getString("hwid");
                                DeviceAddModel.getDeviceAddInfo().setHwid(hwid);
                                String wifiConfigMode = data.getString("wifiConfigMode");
                                DeviceAddModel.getDeviceAddInfo().setWifiConfigMode(wifiConfigMode);
                                String wifiTransferMode = data.getString("wifiTransferMode");
                                DeviceAddModel.getDeviceAddInfo().setWifiTransferMode(wifiTransferMode);
                                String deviceModeDi2 = DeviceAddModel.getDeviceAddInfo().convertDeviceModelWithDI(deviceModelDI, DeviceAddModel.getDeviceAddInfo().getDi());
                                DeviceAddModel.getDeviceAddInfo().convertDeviceModelWithHwid(deviceModeDi2, hwid);
                                LogHelper.d("blue", "bindStatus:" + bindStatus + "--bindAcount:" + bindAcount, null);

                                // Bind status is compared case-insensitively. A null or unknown
                                // status falls to the final else, which behaves like bindByMe.
                                if ("bindByMe".equalsIgnoreCase(bindStatus)) {
                                    mView.get().hideProgressDialog();
                                    if (!TextUtils.isEmpty(deviceType)) {
                                        DeviceAddModel.getDeviceAddInfo().setDeviceType(deviceType);
                                        if (checkMustLogin()) {
                                            return;
                                        }
                                        if (handleImouAccount()) {
                                            return;
                                        }
                                        mView.get().showSearchLoading();
                                    } else {
                                        mView.get().showSearchDone();
                                    }
                                } else if ("bindByOther".equalsIgnoreCase(bindStatus)) {
                                    // Account names starting with "c_" are shown without that
                                    // prefix, so "c_abc" displays as "abc". A null account or a
                                    // format failure is caught and replaced by the generic error
                                    // message.
                                    String bindingTmp = context.getResources().getString(StringResourceIds.cloud_add_device_bind_by_others_new);
                                    String tipsInfo = null;
                                    try {
                                        LogHelper.d("blue", "bind user = bindAcount " + bindAcount, null);
                                        if (bindAcount.startsWith("c_")) {
                                            tipsInfo = String.format(bindingTmp, bindAcount.substring(2));
                                        } else {
                                            tipsInfo = String.format(bindingTmp, bindAcount);
                                        }
                                        mView.get().showSearchMessage(tipsInfo);
                                    } catch (Exception e) {
                                        mView.get().showSearchMessage(context.getResources().getString(StringResourceIds.mobile_native_device_error_dc10020199));
                                    }
                                    mView.get().hideProgressDialog();
                                } else if ("unbind".equalsIgnoreCase(bindStatus)) {
                                    mView.get().hideProgressDialog();
                                    if (!TextUtils.isEmpty(deviceType)) {
                                        DeviceAddModel.getDeviceAddInfo().setDeviceType(deviceType);
                                        if (checkMustLogin()) {
                                            return;
                                        }
                                        if (handleImouAccount()) {
                                            return;
                                        }
                                        // Bundle.getBoolean gives false for missing keys. The
                                        // credentials screen opens only for a recorder catalog
                                        // with a non-empty model that either exists and supports
                                        // add V2, or is registered without local-add support,
                                        // outside TM. Any other case shows the search-loading
                                        // view.
                                        boolean isDeviceExist = data.getBoolean("isDeviceExist");
                                        boolean isDeviceRegistered = data.getBoolean("isDeviceRegistered");
                                        boolean isSupportLocalAdd = data.getBoolean("isSupportLocalAdd");
                                        boolean isTMCountry = "TM".equals(GlobalCommonProviderData.getInstance().getCountryInfo());
                                        if (DeviceAddModel.isRecorderDevice(catalog)
                                                && (!DeviceAddModel.getDeviceAddInfo().getDeviceModel().isEmpty())
                                                && ((isDeviceExist && DeviceAddModel.isSupportDeviceAddV2(catalog)) || (isDeviceRegistered && !isSupportLocalAdd))
                                                && !isTMCountry) {
                                            mView.get().showDeviceCredentials(deviceSearchInfo.getSn(), DeviceAddModel.getDeviceAddInfo().getDeviceModel(), "");
                                        } else {
                                            mView.get().showSearchLoading();
                                        }

                                    } else {
                                        mView.get().showSearchDone();
                                    }
                                } else {
                                    mView.get().hideProgressDialog();
                                    if (!TextUtils.isEmpty(deviceType)) {
                                        DeviceAddModel.getDeviceAddInfo().setDeviceType(deviceType);
                                        if (checkMustLogin()) {
                                            return;
                                        }
                                        if (handleImouAccount()) {
                                            return;
                                        }
                                        mView.get().showSearchLoading();
                                    } else {
                                        mView.get().showSearchDone();
                                    }
                                }
                            } else {
                                // A reply with no bundle is treated like a failed connection.
                                LogHelper.d("blue", "checkSNHandler data is null:", null);
                                mView.get().hideProgressDialog();
                                mView.get().showToastInfo(StringResourceIds.device_add_scan_connect_failed, 0);
                            }
                            break;
                        }
                        // For any code other than 20000, arg1 2027 sends a logout broadcast with
                        // that code and leaves the dialog up. Every other arg1 hides the dialog
                        // and shows the failure toast.
                        default: {
                            int arg1 = msg.arg1;
                            if (arg1 == 2027) {
                                SendBroadcastActionUtil.sendLoginOutAction(context, arg1);
                            } else {
                                mView.get().hideProgressDialog();
                                mView.get().showToastInfo(StringResourceIds.device_add_scan_connect_failed, 0);
                            }
                            break;
                        }
                    }
                }
            };
            // The query starts only after checkSnHandler is assigned, so the reply always has a
            // target.
            addModel.queryDeviceAddInfoByType(deviceSearchInfo.getSn(), deviceSearchInfo.getDetailType(), checkSnHandler);
        }
    }

    /**
     * Uses the same country and cloud gate as handleCloudAddFlow. Its non-cloud branch shows the
     * device's network info straight away, with no device-type or login checks.
     */
    private void handleLocalAddFlow(DeviceSearchInfo selectedDeviceInfo) {
        localAddAllowed = true;
        if (!TextUtils.isEmpty(DeviceAddModel.getDeviceAddInfo().getDt())) {
            // Same verification rule as the cloud flow, but its callback is updateCloudFlagOnBind.
            addModel.verifyDevice(mView.get(), DeviceAddModel.getDeviceAddInfo().getSn(), (result1, result2) -> {
                updateCloudFlagOnBind(result1, result2);
                continueLocalAddFlow(selectedDeviceInfo);
            });
            return;
        }
        continueLocalAddFlow(selectedDeviceInfo);
    }

    private void continueLocalAddFlow(DeviceSearchInfo selectedDeviceInfo) {
        SharedPreferences sp = context.getSharedPreferences("is_first_select_country", Context.MODE_PRIVATE);
        String country = sp.getString("isFirstSelectCountry", "");
        if (localAddAllowed && (country.equals("CA") || country.equals("US"))
                && DeviceAddModel.getDeviceAddInfo().getAddToCloud() == 0 && !DeviceAddModel.getDeviceAddInfo().getIsGatePart()) {
            DeviceAddModel.getDeviceAddInfo().setCloud(false);
            mView.get().showSearchNetInfo(selectedDeviceInfo.getDevice_net_info_ex());
        } else {
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            DeviceAddModel.getDeviceAddInfo().setCloud(true);
            LogHelper.d("blue", "go cloud checkSNBind", null);
            DeviceAddModel addModel = new DeviceAddModel();
            checkSnHandler = new LCBusinessHandler(context, Looper.myLooper()) {
                @Override
                public void handleBusiness(Message msg) {
                    switch (msg.what) {
                        case 20000: {
                            BaseBundle data = msg.getData();
                            // bindByMe, bindByOther, unbind
                            if (null != data) {
                                String bindStatus = (String) data.get("BindStatus");
                                String bindAcount = (String) data.get("BindAcount");

                                String deviceModel = data.getString("deviceModel");
                                String catalog = data.getString("catalog");
                                String deviceModelBase = data.getString("deviceModelBase");
                                LogUtil.i("blue", "handleSN deviceModel = " + deviceModel + ", deviceModelBase = " + deviceModelBase);
                                if (!TextUtils.isEmpty(deviceModelBase)) {
                                    deviceModel = deviceModelBase;
                                }
                                DeviceAddModel.getDeviceAddInfo().setDeviceModel(deviceModel);
                                String deviceModelDI = DeviceAddModel.getDeviceAddInfo().convertDeviceModelWithBase(deviceModel);

                                String rtspport = data.getString("rtspPort");
                                if (!TextUtils.isEmpty(rtspport)) {
                                    DeviceAddModel.getDeviceAddInfo().setRtspPort(Integer.parseInt(rtspport));
                                }
                                String ability = data.getString("ability");
                                DeviceAddModel.getDeviceAddInfo().setAbility(ability);
                                String hwid = data.getString("hwid");
                                DeviceAddModel.getDeviceAddInfo().setHwid(hwid);
                                String wifiConfigMode = data.getString("wifiConfigMode");
                                DeviceAddModel.getDeviceAddInfo().setWifiConfigMode(wifiConfigMode);
                                String wifiTransferMode = data.getString("wifiTransferMode");
                                DeviceAddModel.getDeviceAddInfo().setWifiTransferMode(wifiTransferMode);
                                String deviceModeDi2 = DeviceAddModel.getDeviceAddInfo().convertDeviceModelWithDI(deviceModelDI, DeviceAddModel.getDeviceAddInfo().getDi());
                                DeviceAddModel.getDeviceAddInfo().convertDeviceModelWithHwid(deviceModeDi2, hwid);
                                LogHelper.d("blue", "bindStatus:" + bindStatus + "--bindAcount:" + bindAcount, null);

                                // In this flow, every status except bindByOther and the
                                // credentials case of unbind ends at showSearchNetInfo with the
                                // raw struct.
                                if ("bindByMe".equalsIgnoreCase(bindStatus)) {
                                    mView.get().hideProgressDialog();
                                    mView.get().showSearchNetInfo(selectedDeviceInfo.getDevice_net_info_ex());
                                } else if ("bindByOther".equalsIgnoreCase(bindStatus)) {
                                    String bindingTmp = context.getResources().getString(StringResourceIds.cloud_add_device_bind_by_others_new);
                                    String tipsInfo = null;
                                    try {
                                        LogHelper.d("blue", "bind user = bindAcount " + bindAcount, null);
                                        if (bindAcount.startsWith("c_")) {
                                            tipsInfo = String.format(bindingTmp, bindAcount.substring(2));
                                        } else {
                                            tipsInfo = String.format(bindingTmp, bindAcount);
                                        }
                                        mView.get().showSearchMessage(tipsInfo);
                                    } catch (Exception e) {
                                        mView.get().showSearchMessage(context.getResources().getString(StringResourceIds.mobile_native_device_error_dc10020199));
                                    }
                                    mView.get().hideProgressDialog();
                                } else if ("unbind".equalsIgnoreCase(bindStatus)) {
                                    // Unlike the cloud flow, unbind here runs no login or account
                                    // checks before choosing a screen.
                                    mView.get().hideProgressDialog();
                                    boolean isDeviceExist = data.getBoolean("isDeviceExist");
                                    boolean isDeviceRegistered = data.getBoolean("isDeviceRegistered");
                                    boolean isSupportLocalAdd = data.getBoolean("isSupportLocalAdd");
                                    boolean isTMCountry = "TM".equals(GlobalCommonProviderData.getInstance().getCountryInfo());
                                    if (DeviceAddModel.isRecorderDevice(catalog)
                                            && (!DeviceAddModel.getDeviceAddInfo().getDeviceModel().isEmpty())
                                            && ((isDeviceExist && DeviceAddModel.isSupportDeviceAddV2(catalog)) || (isDeviceRegistered && !isSupportLocalAdd))
                                            && !isTMCountry) {
                                        mView.get().showDeviceCredentials(selectedDeviceInfo.getSn(), DeviceAddModel.getDeviceAddInfo().getDeviceModel(), "");
                                    } else {
                                        mView.get().showSearchNetInfo(selectedDeviceInfo.getDevice_net_info_ex());
                                    }
                                } else {
                                    mView.get().hideProgressDialog();
                                    mView.get().showSearchNetInfo(selectedDeviceInfo.getDevice_net_info_ex());
                                }
                            } else {
                                LogHelper.d("blue", "checkSNHandler data is null:", null);
                                mView.get().hideProgressDialog();
                                mView.get().showToastInfo(StringResourceIds.device_add_scan_connect_failed, 0);
                            }
                            break;
                        }
                        default: {
                            int arg1 = msg.arg1;
                            if (arg1 == 2027) {
                                SendBroadcastActionUtil.sendLoginOutAction(context, arg1);
                            } else {
                                mView.get().hideProgressDialog();
                                mView.get().showToastInfo(StringResourceIds.device_add_scan_connect_failed, 0);
                            }
                            break;
                        }
                    }
                }
            };
            addModel.queryDeviceAddInfoByType(selectedDeviceInfo.getSn(), selectedDeviceInfo.getDetailType(), checkSnHandler);
        }
    }

    /**
     * Writes serial, IP and catalog first, so the verification and queries below use the picked
     * device's serial. No token leads to verify-only; a token with init flag 1 leads to the local
     * flow; any other flag leads to the cloud flow.
     */
    @Override
    public void selectSearchedDevice(DeviceSearchInfo deviceSearchInfo) {
        DeviceAddModel.getDeviceAddInfo().setSn(deviceSearchInfo.getSn());
        DeviceAddModel.getDeviceAddInfo().setIp(deviceSearchInfo.getIp());
        DeviceAddModel.getDeviceAddInfo().setCatalog(deviceSearchInfo.getDeviceType());
        String deviceModel = DeviceAddModel.resolveModelFromSearchInfo(deviceSearchInfo);
        int init = extractInitFlag(deviceSearchInfo.getByInitStatus());
        if (TextUtils.isEmpty(AppManager2.getLoginProvider().getToken())) {
            if (!TextUtils.isEmpty(deviceModel)) {
                DeviceAddModel.getDeviceAddInfo().setDeviceType(deviceModel);
                // When verification completes, proceedWithAddFlow decides between progress state 1
                // and the login, account and loading path.
                addModel.verifyDevice(mView.get(), DeviceAddModel.getDeviceAddInfo().getSn(), (result1, result2) -> proceedWithAddFlow(result1, result2));
            } else {
                mView.get().showSearchDone();
            }
        } else if (init == 1) {
            // The resolved model is stored even when it is empty, because the local flow never
            // checks it.
            DeviceAddModel.getDeviceAddInfo().setDeviceType(deviceModel);
            handleLocalAddFlow(deviceSearchInfo);
        } else {
            handleCloudAddFlow(deviceSearchInfo);
        }
    }

    /**
     * Hides any open progress dialog before the searcher restarts, so it does not cover incoming
     * results.
     */
    @Override
    public void startSearch() {
        mView.get().hideProgressDialog();
        searchTask.startSearch();
    }

    /**
     * Hides the loading view first, then stops the searcher.
     */
    @Override
    public void stopSearch() {
        mView.get().hideSearchLoading();
        searchTask.stopSearch();
    }

    /**
     * Returns true only when it shows a dialog, and callers then stop their flow. It needs a
     * fragment, a login token, the IsHandleImouLcAccount flag, and account status 100. With
     * password login the user gets an alert; without it, an upgrade tip.
     */
    public boolean handleImouAccount() {
        LogHelper.d("blue", "handleImouLcAccount", null);
        if (this.fragment == null) {
            return false;
        } else {
            if (!TextUtils.isEmpty(AppManager2.getLoginProvider().getToken()) && DeviceAddModel.getDeviceAddInfo().getIsHandleImouLcAccount()) {
                if (AppManager2.getAccountProvider().hasUserPwdLogin() && AppManager2.getAccountProvider().getAccountStatus() == 100) {
                    // The alert cannot be cancelled. Its positive button sends a logout broadcast
                    // with code -1 and then routes to UserVerificationActivity; the negative
                    // listener's body is empty.
                    CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context)
                            .setMessageTitle(StringResourceIds.account_register_again)
                            .setMessage(StringResourceIds.account_register_again_tip).setCancelable(false)
                            .setPositiveButton(StringResourceIds.go_user_pwd_login_register, new CommonAlertDialog.OnClickListener() {
                                @Override
                                public void onClick(CommonAlertDialog dialog, int which) {
                                    SendBroadcastActionUtil.sendLoginOutAction(context, -1);
                                    RouteNavigator.getInstance().build("/UserModule/activity/UserVerificationActivity").navigation();
                                }
                            }).setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                                @Override
                                public void onClick(CommonAlertDialog dialog, int which) {
                                }
                            });
                    builder.showTitle(true);
                    builder.show();
                    return true;
                } else if (!AppManager2.getAccountProvider().hasUserPwdLogin() && AppManager2.getAccountProvider().getAccountStatus() == 100) {
                    // The upgrade tip goes on the fragment's child fragment manager under the tag
                    // "upgrade_tip".
                    new UpgradeTipDialog().show(fragment.getChildFragmentManager(), "upgrade_tip");
                    return true;
                }
            }
            // A status other than 100, a missing token or an unset flag returns false, so the
            // caller goes on to its loading step.
            return false;
        }
    }

}
