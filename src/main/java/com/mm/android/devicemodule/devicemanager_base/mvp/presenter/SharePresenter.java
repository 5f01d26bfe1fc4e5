/*
 * Drives a device-sharing screen: it reads the device serial, the launch share list and the device
 * from launch data, loads the current shares through DepositShareModel, shares the device to a
 * phone or email account and revokes existing shares. Every result goes to the ShareFriendView2
 * held in mView. Network work runs through handlers or an RxThread task, and each reply hides its
 * progress indicator before it updates the view. shareFriendList mirrors the loaded share list and
 * is both shown and passed to deleteShare, while userShareList is a filtered copy used only on
 * platform 101. One of the dispatch methods must run before any request, since they set deviceSN,
 * which every request uses.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import app.contract.DeviceSharePresenter;
import app.contract.ShareFriendView2;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.DepositShareModel;
import com.mm.android.devicemodule.devicemanager_phone.utils.ClickGuardUtils;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.bean.AccountState;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.entity.share.ShareInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.AreaCodeUtilsKt;
import com.mm.android.mobilecommon.utils.CountryHelper;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.android.mobilecommon.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Generic over the view type so views that extend ShareFriendView2 can reuse it; every view call
 * dereferences mView.get() directly.
 */
public class SharePresenter<T extends ShareFriendView2> extends BasePresenter<T> implements DeviceSharePresenter {

    private Context context;

    private String deviceSN;

    /**
     * Share list handed in at launch. Only checkShareAccount reads it, for the limit of six and
     * for duplicate accounts, so loadShareFriends and deletions never update it.
     */
    private List<ShareFriendInfo> shareFriends;

    /**
     * Current shares as last loaded. A failed load clears it, a successful delete trims it, and it
     * is passed to model.deleteShare.
     */
    private ArrayList<ShareFriendInfo> shareFriendList;

    /**
     * On platform 101 this holds only the shareType "0" entries of shareFriendList, and it is what
     * the view shows; on other platforms it stays empty.
     */
    private ArrayList<ShareFriendInfo> userShareList;

    private DepositShareModel model;

    /**
     * Set when the cached device entity has type 11. Nothing here resets it to false, and while it
     * is true shareToAccount sends empty functions.
     */
    private boolean isSpecialDevice;

    /**
     * Device being shared; it comes either from the intent or from the cached DeviceEntity.
     */
    private Device device;

    /**
     * shareFriends, deviceSN and device stay null until dispatchBundleData or dispatchIntentData
     * runs.
     */
    public SharePresenter(T view, Context context) {
        super(view);
        this.context = context;
        this.shareFriendList = new ArrayList<>();
        userShareList = new ArrayList<>();
        model = new DepositShareModel();
    }

    /**
     * Reads the serial and the launch share list from the bundle, then looks the device up in the
     * DeviceDao cache for the current account; a null bundle leaves all state unchanged.
     */
    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        if (bundle != null) {
            deviceSN = bundle.getString("deviceSN");
            shareFriends = (List<ShareFriendInfo>) bundle.getSerializable("shareUsers");
            // The lookup may return null, for example for a serial that is not cached; both checks
            // below guard against that.
            DeviceEntity deviceEntity = DeviceDao.getInstance(context, AppManager2.getAccountModule().getUsername(3)).getDeviceBySN(deviceSN);

            if (deviceEntity != null && deviceEntity.getDeviceType() == 11) {
                isSpecialDevice = true;
                // isSpecialDevice was just set to true, so this always passes View.GONE and hides
                // the share count for type 11 devices.
                mView.get().showShareCount(isSpecialDevice ? View.GONE : View.VISIBLE);
            }
            // A device that is already set is kept; the cached entry is only a fallback.
            if(device == null && deviceEntity != null){
                device = deviceEntity.toDevice();
            }
        }
    }

    /**
     * Like dispatchBundleData, but reads intent extras, and it also toggles the share controls by
     * device type before it enables sharing.
     */
    @Override
    public void dispatchIntentData(Intent data) {
        super.dispatchIntentData(data);
        if (data != null) {
            // Replaces any earlier device, with null when the extra is absent, in which case the
            // cache fallback below applies.
            device = (Device) data.getSerializableExtra("device");
            deviceSN = data.getStringExtra("deviceSN");
            shareFriends = (List<ShareFriendInfo>) data.getSerializableExtra("shareUsers");
            DeviceEntity deviceEntity = DeviceDao.getInstance(context, AppManager2.getAccountModule().getUsername(3)).getDeviceBySN(deviceSN);
            if (deviceEntity != null && deviceEntity.getDeviceType() == 11) {
                isSpecialDevice = true;
                mView.get().showShareCount(isSpecialDevice ? View.GONE : View.VISIBLE);
            }
            if(device == null && deviceEntity != null){
                device = deviceEntity.toDevice();
            }
            // Type 17 is checked on both the device's cloud record and the cached entity, so
            // either source is enough to show the share control.
            if((device != null && device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 17) || (deviceEntity != null && deviceEntity.getDeviceType() == 17)){
                mView.get().setShareVisible(true);
            }
            // Type 20 also marks sharing as allowed, on top of showing the control.
            if((device != null && device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 20) || (deviceEntity != null && deviceEntity.getDeviceType() == 20)){
                mView.get().setShareAllowed(true);
                mView.get().setShareVisible(true);
            }
            // Runs for every non-null intent, whatever the device type.
            mView.get().setShareEnabled(true);
        }
    }

    @Override
    public Device getDevice() {
        return device;
    }

    /**
     * Checks the account in a fixed order: phone or email format first, then checkShareAccount.
     * Each failed check shows its own toast and stops. Only after the user confirms does the
     * network share start. The context argument, not the field, supplies the toasts and the
     * dialog.
     */
    @Override
    public void shareDevice(boolean isPhone, final String account, final String areaCode, final String functions, Context context) {
        if (isPhone && !StringHelper.isPhone(account)) {
            ToastUtil.Companion.show(context, context.getString(StringResourceIds.mobile_common_bec_account_phone_error));
        } else if (!isPhone && !StringHelper.isEmail(account)) {
            ToastUtil.Companion.show(context, context.getString(StringResourceIds.mobile_common_bec_account_email_error));
        } else if (checkShareAccount(account, areaCode, context)) {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
            builder.setMessage(StringResourceIds.device_function_add_share_tips).setCancelable(false).setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
                @Override
                public void onClick(CommonAlertDialog dialog, int which) {
                    // shareToAccount's result handler hides this dialog on success and on failure
                    // alike.
                    mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
                    LogHelper.d("blue", "start share getCurrentPlatform:" + AppManager2.getAppModule().getCurrentPlatform(), null);
                    // Runs only on the confirm button; cancel closes the dialog without changing
                    // any state.
                    shareToAccount(account, areaCode, functions);
                }
            }).setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                @Override
                public void onClick(CommonAlertDialog dialog, int which) {
                }
            }).show();
        }
    }

    /**
     * Asks the user to confirm removing one share, then calls model.deleteShare and updates the
     * local lists from the outcome. The prompt, success and failure texts all depend on
     * depositStatus: "0", "1" and "2" each pick their own strings, and an empty status uses the
     * plain share-cancel texts. Any other non-empty value keeps the default prompt and shows no
     * toast for the result.
     */
    @Override
    public void selectShareFriend(final ShareFriendInfo shareFriend) {
        String friendName = context.getString(StringResourceIds.device_function_cancel_share_tips);
        if (!TextUtils.isEmpty(shareFriend.getDepositStatus())) {
            if ("0".equals(shareFriend.getDepositStatus())) {
                friendName = context.getString(StringResourceIds.cancel_application1_ornot);
            } else if ("2".equals(shareFriend.getDepositStatus())) {
                friendName = context.getString(StringResourceIds.deposit_cancel_ornot);
            } else if ("1".equals(shareFriend.getDepositStatus())) {
                friendName = context.getString(StringResourceIds.cancel_application2_ornot);
            }

        }
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
        builder.setMessage(friendName).setCancelable(false).setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
                mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
                LCBusinessHandler deleteHandler = new LCBusinessHandler() {
                    @Override
                    public void handleBusiness(Message msg) {
                        mView.get().hideProgressDialog();
                        // what 1 means the request completed and msg.obj holds a Boolean success
                        // flag; any other what carries a BusinessException that becomes the error
                        // tip.
                        switch (msg.what) {
                            case 1:

                                if ((boolean) msg.obj) {
                                    if (!TextUtils.isEmpty(shareFriend.getDepositStatus())) {
                                        if ("0".equals(shareFriend.getDepositStatus())) {
                                            mView.get().showToastInfo(StringResourceIds.cancel_application1_success, 20000);
                                        } else if ("2".equals(shareFriend.getDepositStatus())) {
                                            mView.get().showToastInfo(StringResourceIds.deposit_cancel_success, 20000);
                                        } else if ("1".equals(shareFriend.getDepositStatus())) {
                                            mView.get().showToastInfo(StringResourceIds.cancel_application2_success, 20000);
                                        }
                                    } else {
                                        mView.get().showToastInfo(StringResourceIds.device_function_share_cancel_success, 20000);
                                    }
                                    // On platform 101 only the first matching entry is removed.
                                    // Entries of shareType "0" are compared on userId and entries
                                    // of "1" on companyId, against the friend being removed.
                                    if (AppManager2.getAppModule().getCurrentPlatform() == 101) {
                                        for (int i = 0; i < shareFriendList.size(); i++) {
                                            if ("0".equals(shareFriendList.get(i).getShareType())) {
                                                if (shareFriendList.get(i).getUserId().equals(shareFriend.getUserId())) {
                                                    shareFriendList.remove(i);
                                                    break;
                                                }
                                            } else if ("1".equals(shareFriendList.get(i).getShareType())) {
                                                if (shareFriendList.get(i).getCompanyId().equals(shareFriend.getCompanyId())) {
                                                    shareFriendList.remove(i);
                                                    break;
                                                }
                                            }
                                        }
                                        // This platform shows only user shares, so the view is
                                        // refreshed only when the removed share was of type "0";
                                        // removing a company share updates shareFriendList alone.
                                        if ("0".equals(shareFriend.getShareType())) {
                                            for (int i = 0; i < userShareList.size(); i++) {
                                                if (userShareList.get(i).getUserId().equals(shareFriend.getUserId())) {
                                                    userShareList.remove(i);
                                                    break;
                                                }
                                            }
                                            mView.get().showShareFriends(userShareList);

                                        }
                                    } else {
                                        // On other platforms every entry with the same userId is
                                        // dropped, not just the first one. The list is rebuilt in
                                        // place, so shareFriendList stays the same list object.
                                        ArrayList<ShareFriendInfo> tempshareFriendList = new ArrayList<>();
                                        for (ShareFriendInfo shareInfo : shareFriendList) {
                                            if (!shareInfo.getUserId().equals(shareFriend.getUserId())) {
                                                tempshareFriendList.add(shareInfo);
                                            }
                                        }
                                        shareFriendList.clear();
                                        shareFriendList.addAll(tempshareFriendList);
                                        mView.get().showShareFriends(shareFriendList);
                                    }
                                    // Keeps the share toggle in step with whether any share
                                    // remains, of either type.
                                    mView.get().setShareChecked(shareFriendList.size() > 0);
                                } else {
                                    if (!TextUtils.isEmpty(shareFriend.getDepositStatus())) {
                                        if ("0".equals(shareFriend.getDepositStatus())) {
                                            mView.get().showToastInfo(StringResourceIds.cancel_application1_failed, 20000);
                                        } else if ("2".equals(shareFriend.getDepositStatus())) {
                                            mView.get().showToastInfo(StringResourceIds.deposit_cancel_failed, 20000);
                                        } else if ("1".equals(shareFriend.getDepositStatus())) {
                                            mView.get().showToastInfo(StringResourceIds.cancel_application2_failed, 20000);
                                        }
                                    } else {
                                        mView.get().showToastInfo(StringResourceIds.device_function_share_cancel_error, 0);
                                    }
                                }
                                break;
                            default:
                                mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context, new int[0]), 0);
                                break;
                        }
                    }
                };
                // Passes the current shareFriendList together with the friend being removed.
                model.deleteShare(deleteHandler, deviceSN, shareFriend, shareFriendList);
            }
        }).setNegativeButton(StringResourceIds.common_cancel, null).show();
    }

    /**
     * Fetches the device's shares through model.getShareList and replaces the local lists with
     * them. When loading is true a progress dialog covers the request; otherwise the view's
     * revoked flag is set while the request runs and cleared when the reply arrives.
     */
    @Override
    public void loadShareFriends(final boolean loading) {

        if (loading) {
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        }else {
            mView.get().setShareRevoked(true);
        }
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (loading) {
                    mView.get().hideProgressDialog();
                }else {
                    mView.get().setShareRevoked(false);
                }
                switch (msg.what) {
                    case 1000:
                        List<ShareFriendInfo> shareFriendInfolist;
                        // A null payload counts as an empty list and skips the share-range update.
                        // Otherwise the range shows the list size against the allowed share count,
                        // for example 2 of 6.
                        if (msg.obj == null) {
                            shareFriendInfolist = new ArrayList<>();
                        } else {
                            DeviceShareInfo obj = (DeviceShareInfo) msg.obj;
                            shareFriendInfolist = obj.getShareFriendInfolist();
                            mView.get().showShareRange(shareFriendInfolist.size(), obj.getAllowShareCount());
                        }
                        shareFriendList.clear();
                        shareFriendList.addAll(shareFriendInfolist);
                        mView.get().setShareChecked(shareFriendList.size() > 0);
                        // On platform 101 only shareType "0" entries are shown, collected into
                        // userShareList.
                        if (AppManager2.getAppModule().getCurrentPlatform() == 101) {
                            userShareList.clear();
                            for (ShareFriendInfo shareInfo : shareFriendList) {
                                if ("0".equals(shareInfo.getShareType())) {
                                    userShareList.add(shareInfo);
                                }
                            }
                            mView.get().showShareFriends(userShareList);
                        } else {
                            mView.get().showShareFriends(shareFriendList);
                        }

                        break;
                    case 2:

                        // arg1 2027 shows the invalid-token message and broadcasts a logout with
                        // that code. Either failure empties both lists, but the displayed list is
                        // not refreshed.
                        if (msg.arg1 == 2027) {
                            mView.get().showToastInfo(StringResourceIds.user_login_token_invalid, 0);
                            shareFriendList.clear();
                            userShareList.clear();
                            SendBroadcastActionUtil.sendLoginOutAction(context, 2027);

                        } else {
                            mView.get().showToastInfo(StringResourceIds.device_function_share_list_fail, 0);
                            shareFriendList.clear();
                            userShareList.clear();
                        }
                        break;
                }
                // Runs after every reply, including message types that the switch ignores.
                mView.get().showShareLoading();
            }
        };
        model.getShareList(handler, deviceSN);
    }

    /**
     * Returns true only when the account may be shared to. An empty account fails without a toast.
     * The self-share test compares phone and area code when supportPhone holds for the user's
     * country and a phone is set; otherwise it compares the account email, ignoring case. After
     * that, if a launch list exists, six or more entries, or an entry with the same account
     * ignoring case, rejects the account. For example, a list of six entries rejects any account.
     */
    private boolean checkShareAccount(String account, String areaCode, Context context) {
        if (account.length() == 0) {
            return false;
        }
        UniUserInfo userInfo = AppManager2.getUserModule().getUserInfo();
        if(CountryHelper.supportPhone(userInfo.getCountry()) && !TextUtils.isEmpty(userInfo.getPhone())){
            if (account.equals(userInfo.getPhone()) && areaCode.equals(userInfo.getAreaCode())) {
                mView.get().showToastInfo(context.getString(StringResourceIds.device_function_add_share_not_to_self), 0);
                return false;
            }
        }else if(!TextUtils.isEmpty(AppManager2.getUserModule().getAccountEmail())){
            String userName = AppManager2.getUserModule().getAccountEmail();
            if (account.toLowerCase().equals(userName.toLowerCase())) {
                mView.get().showToastInfo(context.getString(StringResourceIds.device_function_add_share_not_to_self), 0);
                return false;
            }
        }

        if (shareFriends != null) {
            if (shareFriends.size() >= 6) {
                mView.get().showToastInfo(context.getString(StringResourceIds.device_function_share_max), 0);
                return false;
            }
            for (ShareFriendInfo shareFriend2 : shareFriends) {
                if (shareFriend2.getAccount().toLowerCase().equals(account.toLowerCase())) {
                    mView.get().showToastInfo(context.getString(StringResourceIds.device_function_add_shared_account), 0);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds one ShareInfo and sends it through addDeviceShare with the device's cached user name
     * and password, inside an RxThread task. resultHandler reports the outcome: message 1 with the
     * returned guid on success, or message 2 carrying either the BusinessException or an Integer
     * result code.
     */
    private void shareToAccount(final String account, final String areaCode, final String functions) {

        LCBusinessHandler resultHandler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                switch (msg.what) {
                    case 1:
                        mView.get().showToastInfo(StringResourceIds.device_function_share_success, 20000);
                        String guid = (String) msg.obj;
                        mView.get().showShareResult(20000, account, guid);
                        break;
                    default:
                        // An Integer obj is the account-state result code computed in doTask and
                        // goes to showShareIndex. Any other non-null obj is the BusinessException
                        // from one of the listed error codes.
                        if (msg.obj != null && msg.obj instanceof Integer) {
                            mView.get().showShareIndex((int) msg.obj);
                        } else if (msg.obj != null) {
                            mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context, new int[0]), 0);
                        }
                        break;
                }
            }
        };
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                UniAccountUniversalInfo.AccountType accountType = null;
                List<ShareInfo> shareinfolist = new ArrayList<>();
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setAccount(account);
                shareInfo.setAreaCode(areaCode);
                // Special devices send an empty functions string, whatever the caller chose.
                if (isSpecialDevice) {
                    shareInfo.setFunctions("");
                } else {
                    shareInfo.setFunctions(functions);
                }
                // The account type is worked out again from the account string here, not taken
                // from the isPhone flag that shareDevice checked against.
                if (StringHelper.isPhone(account)) {
                    accountType = UniAccountUniversalInfo.AccountType.Phone;
                } else {
                    accountType = UniAccountUniversalInfo.AccountType.Email;
                }
                shareInfo.setAccountType(accountType.name());
                // 如果areaCode为空，则使用当前的区号
                if (TextUtils.isEmpty(areaCode) && !TextUtils.isEmpty(AreaCodeUtilsKt.getAreaCode())) {
                    shareInfo.setAreaCode(AreaCodeUtilsKt.getAreaCode());
                }
                shareinfolist.add(shareInfo);
                // Reads the device from the cache again to get its stored user name and real
                // password for the request.
                DeviceEntity deviceEntity = DeviceDao.getInstance(context, AppManager2.getAccountModule().getUsername(3)).getDeviceBySN(deviceSN);
                String deviceName = deviceEntity.getUserName();
                String devicePwd = deviceEntity.getRealPwd();
                String desGuid = "";

                try {
                    // On success the returned guid is posted; a thrown BusinessException goes to
                    // the catch below.
                    String guid = AppManager2.getShareModule().addDeviceShare(deviceName, devicePwd, deviceSN, desGuid, shareinfolist, 15000, false);
                    if (resultHandler != null) {
                        resultHandler.obtainMessage(1, guid).sendToTarget();
                    }

                } catch (BusinessException e) {
                    int errorCode = e.errorCode;
                    // These codes go straight to the UI as an error tip, with errorCode in arg1
                    // and expandCode in arg2. Every other failure triggers an account-state lookup
                    // that picks a result code.
                    if (errorCode == 22005 || errorCode == 23036 || errorCode == 23037 || errorCode == 23041 || errorCode == 2027 || errorCode == 13 || errorCode == 3 || errorCode == 2008) {
                        resultHandler.obtainMessage(2, errorCode, e.expandCode, e).sendToTarget();
                    } else {
                        // 3 remains when no branch below changes it, for example a "registered"
                        // login with an "unregistered" target.
                        int isShareResult = 3;
                        ArrayList<String> accounts = new ArrayList<>();
                        ArrayList<String> areaCodes = new ArrayList<>();
                        String loginAccountState = "";
                        String accountState = "";
                        String loginAccount;
                        String locginAreaCode;

                        // Index 0 holds the target account with the caller's original areaCode,
                        // not the fallback set on shareInfo. Index 1 holds the logged-in account,
                        // taking the account email over the login account when the email is set.
                        accounts.add(account);
                        areaCodes.add(areaCode);
                        if (TextUtils.isEmpty(AppManager2.getAccountModule().getAccountEmail())) {
                            loginAccount = AppManager2.getUserModule().getLoginAccount();
                        } else {
                            loginAccount = AppManager2.getAccountModule().getAccountEmail();
                        }
                        accounts.add(loginAccount);
                        locginAreaCode = AppManager2.getUserModule().getUserInfo().getAreaCode();
                        // An area code is sent only for a phone login account; an email login gets
                        // an empty entry.
                        if (StringHelper.isPhone(loginAccount) && !TextUtils.isEmpty(locginAreaCode)) {
                            areaCodes.add(locginAreaCode);
                        } else {
                            areaCodes.add("");
                        }
                        String accessToken = ClickGuardUtils.getAccessToken(context);
                        List<AccountState> accountStates = null;


                        // Any exception thrown by this lookup leaves doTask, and no result code is
                        // computed.
                        accountStates = AppManager2.getShareModule().getAccountStates(accounts, areaCodes, accessToken, 15000);
                        if (accountStates != null) {
                            for (int i = 0; i < accountStates.size(); i++) {
                                String areaCodeAccount = accountStates.get(i).getAreaCode();
                                // An entry first tries to match the login account: same account
                                // ignoring case, plus the same area code for phones, while emails
                                // match on the account alone. Entries that do not match the login
                                // account can set the target's state the same way.
                                if (loginAccount.equalsIgnoreCase(accountStates.get(i).getAccount()) && (StringHelper.isEmail(loginAccount) || (StringHelper.isPhone(loginAccount) && Objects.equals(locginAreaCode, areaCodeAccount)))) {
                                    loginAccountState = accountStates.get(i).getState();
                                } else if (account.equalsIgnoreCase(accountStates.get(i).getAccount()) && (StringHelper.isEmail(account) || (StringHelper.isPhone(account) && Objects.equals(areaCode, areaCodeAccount)))) {
                                    accountState = accountStates.get(i).getState();
                                }
                            }
                        }

                        // 根据登录账号与被分享账号的注册状态确定提示类型
                        if ("upgradeable".equals(loginAccountState)) {
                            if ("upgradeable".equals(accountState)) {
                                isShareResult = -100;
                            } else if ("registered".equals(accountState)) {
                                isShareResult = 1;
                            } else if (!"unregistered".equals(accountState)) {
                                isShareResult = -100;
                            }

                        } else if ("unregistered".equals(loginAccountState)) {
                            if ("upgradeable".equals(accountState)) {
                                isShareResult = -1;
                            } else if ("unregistered".equals(accountState)) {
                                isShareResult = -1;
                            } else if ("registered".equals(accountState)) {
                                isShareResult = -1;
                            } else {
                                isShareResult = -100;
                            }

                        } else if ("registered".equals(loginAccountState)) {
                            if ("upgradeable".equals(accountState)) {
                                isShareResult = 2;
                            } else if (!"unregistered".equals(accountState)) {
                                isShareResult = -100;
                            }
                        } else {
                            isShareResult = -100;
                        }

                        if (resultHandler != null) {
                            resultHandler.obtainMessage(2, Integer.valueOf(isShareResult)).sendToTarget();
                        }
                    }
                }
            }
        };
        // doTask runs through RxThread, so the UI learns the outcome only from resultHandler
        // messages.
        RxThread rxThread = new RxThread();
        rxThread.createThread(baseRxOnSubscribe);
    }
}
