/*
 * Drives a device-sharing screen: it lists who the device is shared with, adds or updates a share
 * for an account, cancels a share, and loads the rooms that a share can cover. dispatchIntentData
 * (or dispatchBundleData) must run first, because it sets deviceSN, the optional shareUser and, on
 * the intent path, deviceEntity, which the other calls read. shareUser being non-null puts the
 * presenter in edit mode: the duplicate check is skipped, the confirm text changes, the service
 * call becomes an update, and rooms are preselected from the friend's stored authorization.
 * setShareEnabled fills shareFriendList and, for app type 101, the filtered cloudShareFriendList;
 * removeFriend then edits those same lists in place. Network work runs on an RxThread and reports
 * back through handler messages, which hide the progress dialog and update the view.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DepositShareModel;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo;
import com.mm.android.mobilecommon.entity.share.ShareDCloudItemTemp;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.entity.share.ShareInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.CountryHelper;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil;
import com.mm.android.mobilecommon.utils.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.contract.ShareFriendPresenter2;
import app.contract.ShareView;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

import org.greenrobot.eventbus.EventBus;

public class DeviceSharePresenter2<T extends ShareView> extends BasePresenter<T> implements ShareFriendPresenter2 {

    /**
     * Used for string lookup, dialogs, the DeviceDao lookup and the business handlers.
     */
    private Context context;
    /**
     * Holds the full result of the last setShareEnabled call; it is cleared and refilled there,
     * edited in place by removeFriend, and passed to cancelShare.
     */
    private ArrayList<ShareFriendInfo> shareFriendList;
    /**
     * Holds only entries whose share type is "0"; it is rebuilt only when the app type is 101 and
     * is then the list the view shows.
     */
    private ArrayList<ShareFriendInfo> cloudShareFriendList;
    private DepositShareModel shareModel;
    private DeviceEntity deviceEntity;
    /**
     * May be null; validateShareAccount reads it only for its duplicate-account check.
     */
    private List<ShareFriendInfo> shareFriends; // 当前分享的用户
    /**
     * Non-null means an existing share is being edited; isShareEnabled and getShareFriend both
     * read it.
     */
    private ShareFriendInfo shareUser;
    private Device device;
    /**
     * Key for the DeviceDao lookup and the serial sent to every share and room call.
     */
    private String deviceSN;

    public DeviceSharePresenter2(T view, Context context) {
        super(view);
        this.context = context;
        this.shareFriendList = new ArrayList<>();
        this.cloudShareFriendList = new ArrayList<>();
        shareModel = new DepositShareModel();
    }

    /**
     * 验证分享账号是否合法
     */
    private boolean validateShareAccount(String account, String areaCode, Context context) {
        // An empty account is rejected without a toast; the account must be non-null, because
        // length() is called on it.
        if (account.length() == 0) {
            return false;
        } else {
            // 分享给自己提示
            UniUserInfo userInfo = AppManager2.getUserInfoService().getUserInfo();
            if (CountryHelper.supportPhone(userInfo.getCountry()) && !TextUtils.isEmpty(userInfo.getPhone())) {
                if (account.equals(userInfo.getPhone()) && areaCode.equals(userInfo.getAreaCode())) {
                    mView.get().showToastInfo(context.getString(StringResourceIds.device_function_add_share_not_to_self), 0);
                    return false;
                }
            } else {
                if (account.toLowerCase().equals(AppManager2.getUserInfoService().getAccountEmail().toLowerCase())) {
                    mView.get().showToastInfo(context.getString(StringResourceIds.device_function_add_share_not_to_self), 0);
                    return false;
                }
            }

            // 分享列表提示
            if (shareFriends != null && !this.isShareEnabled()) {
                for (ShareFriendInfo info : shareFriends) {
                    if (info.getAccount().toLowerCase().equals(account.toLowerCase())) {
                        mView.get().showToastInfo(context.getString(StringResourceIds.device_function_add_shared_account), 0);
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * 分享给好友
     */
    private void shareDeviceToUser(final String account, final String areaCode, final ShareInfo shareInfo) {

        // Runs on the handler's thread; what 1 carries the share token as a String, and any other
        // what carries a BusinessException.
        LCBusinessHandler businessHandler = new LCBusinessHandler(this.context) {

            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                switch (msg.what) {
                    case 1:
                        mView.get().showToastInfo(StringResourceIds.device_function_share_success, 20000);
                        String shareToken = (String) msg.obj;
                        // Passes the token and the caller's ShareDCloudItem to the view for the
                        // follow-up cloud-share step.
                        mView.get().showShareCloud(20000, account, shareToken, shareInfo.getShareDCloudItem());
                        break;
                    default:
                        BusinessException exception = (BusinessException) msg.obj;
                        mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(exception, context), 0);
                        break;
                }

            }
        };

        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(businessHandler) {

            @Override
            public void doTask() throws BusinessException {

                // Runs on the background thread and mutates the caller's ShareInfo before sending
                // it as a one-element list.
                List<ShareInfo> shareInfos = new ArrayList<>();
                shareInfo.setAccount(account);
                shareInfo.setFunctions("");
                // Phone accounts keep the given area code; email accounts always send an empty
                // area code.
                if (StringHelper.isPhone(account)) {
                    shareInfo.setAccountType(UniAccountUniversalInfo.AccountType.Phone.name());
                    shareInfo.setAreaCode(areaCode);
                } else {
                    shareInfo.setAccountType(UniAccountUniversalInfo.AccountType.Email.name());
                    shareInfo.setAreaCode("");
                }
                shareInfos.add(shareInfo);

                // Device credentials come from a fresh DAO lookup of deviceSN under the current
                // username, not from the deviceEntity field.
                DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager2.getAccountService().getUsername(3));
                DeviceEntity deviceEntity = deviceDao.getDeviceBySN(deviceSN);

                String devUser = deviceEntity.getUserName();
                String devPwd = deviceEntity.getRealPwd();
                String token;
                // Adding passes the ShareInfo's manager flag, while updating does not; both calls
                // use a 15000 timeout.
                if(!isShareEnabled()){
                    token = AppManager2.getArcService().generateShareCode(devUser, devPwd,
                            deviceSN, "",  shareInfos, 15000,shareInfo.isManager());
                }else{
                    token = AppManager2.getArcService().createShareLink(devUser, devPwd,
                            deviceSN, "", shareInfos, 15000);
                }

                // The refresh event is posted only after the service call returns; a thrown
                // BusinessException skips both this event and the success message.
                EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.SHARE_UPDATE_DATA));

                if (null != businessHandler) {
                    // Message what 1 with the token selects the success branch of the handler
                    // above.
                    businessHandler.obtainMessage(1, token).sendToTarget();
                }
            }
        };
        RxThread rxThread = new RxThread();
        rxThread.createThread(baseRxOnSubscribe);
    }

    @Override
    public ShareFriendInfo getShareFriend() {
        // Returns null when no share is being edited.
        return shareUser;
    }

    @Override
    public boolean isShareEnabled() {
        return shareUser != null;
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        // A null bundle leaves every field unchanged; this path does not load deviceEntity, so
        // getFriendList and loadFriends depend on dispatchIntentData having run.
        if (bundle != null) {
            deviceSN = bundle.getString("deviceSN");
            shareFriends = (List<ShareFriendInfo>) bundle.getSerializable("shareUsers");
            shareUser = (ShareFriendInfo) bundle.getSerializable("shareUser");
        }
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            device = (Device) intent.getSerializableExtra("device");
            deviceSN =  intent.getStringExtra("deviceSN");
            shareFriends = (List<ShareFriendInfo>) intent.getSerializableExtra("shareUsers");
            shareUser = (ShareFriendInfo) intent.getSerializableExtra("shareUser");
            // No null check follows, so deviceSN must name a device stored for the current user.
            DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager2.getAccountService().getUsername(3));
            deviceEntity = deviceDao.getDeviceBySN(deviceSN);
            // A device with a non-empty deposit value or a non-empty B2C share value gets the
            // share dialog hidden.
            if((deviceEntity.getDeposit() != null && !deviceEntity.getDeposit().isEmpty()) || (deviceEntity.getB2cShare()!=null && !deviceEntity.getB2cShare().isEmpty())){
                mView.get().hideShareDialog();
            }
            // When the intent carries no Device, the stored entity's conversion is used, so
            // getDevice returns non-null after this call.
            if (device == null) {
                device = deviceEntity.toDevice();
            }
            mView.get().setShareLoading(true);
        }
    }

    @Override
    public ArrayList<ShareFriendInfo> getFriendList() {
        // The cloud-only list is returned only when the app type is 101 and the device has the
        // "DHPenetrate" ability; otherwise the full list is returned.
        if(AppManager2.getAppConfigService().getAppType() == 101 && deviceEntity != null && deviceEntity.hasAbility("DHPenetrate")){
            return cloudShareFriendList;
        }else {
            return shareFriendList;
        }
    }

    /**
     * 获取可分享房间列表
     */
    @Override
    public void loadFriends() {
        // Despite the name, this loads the device's area rooms and marks which ones the edited
        // share already covers.
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                switch (msg.what) {
                    case 1:
                        // The view is called only when at least one enabled room is present; an
                        // empty or null result just hides the progress dialog.
                        ArrayList<AreaRoomBean> tList = (ArrayList<AreaRoomBean>) msg.obj;
                        List<AreaRoomBean> bList = new ArrayList<AreaRoomBean>();
                        if (tList != null) {
                            for (AreaRoomBean areaRoomBean : tList)
                                if (areaRoomBean.isEnable()) {
                                    bList.add(areaRoomBean);
                                }
                            if (bList.size() > 0) {
                                mView.get().showShareRooms(bList);
                            }
                        }
                        break;

                    default:
                        BusinessException exception = (BusinessException) msg.obj;
                        mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(exception, context), 0);
                        break;
                }
            }
        };
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Credentials come from deviceEntity, which is set by dispatchIntentData.
                String devSN = deviceEntity.getSN();
                String devUser = deviceEntity.getUserName();
                String devPwd = deviceEntity.getRealPwd();
                ArrayList<AreaRoomBean> tList = AppManager2.getArcService().listAreaRooms(devSN, devUser, devPwd, 15000);
                ArrayList<AreaRoomBean> nList = new ArrayList<>();
                // Disabled rooms are dropped before any selection is applied.
                for(AreaRoomBean areaRoomBean : tList){
                    if (areaRoomBean.isEnable()) {
                        nList.add(areaRoomBean);
                    }
                }
                // Preselection happens only in edit mode and only when the friend has a non-empty
                // arcAuth JSON string.
                if (isShareEnabled()) {
                    ShareFriendInfo shareFriend = getShareFriend();
                    if (!TextUtils.isEmpty(shareFriend.getArcAuth())) {
                        Gson gson = new Gson();
                        ShareDCloudItemTemp shareDCloudItemTemp = gson.fromJson(shareFriend.getArcAuth(), ShareDCloudItemTemp.class);
                        // && binds tighter than ||, so this reads as an arm enable of "-1" with a
                        // non-null arm, or a view-room enable of "-1"; either one selects every
                        // room.
                        if (shareDCloudItemTemp.getArm()!=null && shareDCloudItemTemp.getArm().getEnable().equals("-1") || shareDCloudItemTemp.getViewRoom().getEnable().equals("-1")) {//全部选中
                            for (AreaRoomBean areaRoomBean : nList) {
                                areaRoomBean.setSelected(true);
                            }
                        } else {
                            // A non-empty view-room enable list takes priority; the arm list is
                            // used only when the view-room list is empty.
                            String enable = "";
                            if (!shareDCloudItemTemp.getViewRoom().getEnable().equals("")) {
                                enable = shareDCloudItemTemp.getViewRoom().getEnable();
                            } else {
                                if (shareDCloudItemTemp.getArm() != null && !shareDCloudItemTemp.getArm().getEnable().equals("")) {
                                    enable = shareDCloudItemTemp.getArm().getEnable();
                                }
                            }
                            if (!TextUtils.isEmpty(enable)) {
                                // The enable value is a comma-separated list of room ids; for
                                // example, "3,7" selects rooms 3 and 7 and leaves room 5
                                // unselected.
                                String[] ids = enable.split(",");
                                if (ids.length > 0) {
                                    List<String> shareIds = Arrays.asList(ids);
                                    for (AreaRoomBean areaRoomBean : nList) {
                                        // Room ids are turned into strings, so they must match the
                                        // split tokens exactly, with no spaces.
                                        if (shareIds.contains(areaRoomBean.getId() + "")) {
                                            areaRoomBean.setSelected(true);
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
                // Only enabled rooms are sent back, with their selection flags already set.
                handler.obtainMessage(1, nList).sendToTarget();
            }
        };
        RxThread rxThread = new RxThread();
        rxThread.createThread(baseRxOnSubscribe);
    }

    @Override
    public Device getDevice() {
        return device;
    }

    /**
     * 取消分享的好友
     *
     * @param shareFriend 被取消的分享好友
     */
    @Override
    public void removeFriend(final ShareFriendInfo shareFriend) {
        // The confirm text follows the deposit status: "0", "2" and "1" each have their own text,
        // while an empty or any other status keeps the generic cancel tip.
        String tip = context.getString(StringResourceIds.device_function_cancel_share_tips);
        if(!TextUtils.isEmpty(shareFriend.getDepositStatus())){
            if("0".equals(shareFriend.getDepositStatus())){
                tip =context.getString(StringResourceIds.cancel_application1_ornot);
            }else if("2".equals(shareFriend.getDepositStatus())){
                tip =context.getString(StringResourceIds.deposit_cancel_ornot);
            }else if("1".equals(shareFriend.getDepositStatus())){
                tip =context.getString(StringResourceIds.cancel_application2_ornot);
            }
        }
        // Nothing is cancelled until the user confirms; the dialog cannot be dismissed by back or
        // by an outside touch.
        new CommonAlertDialog.Builder(context).setMessage(tip)
                .setCancelable(false).setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {

                mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

                LCBusinessHandler handler = new LCBusinessHandler() {
                    @Override
                    public void handleBusiness(Message msg) {
                        mView.get().hideProgressDialog();
                        switch (msg.what) {
                            case 1:
                                // msg.obj is a Boolean with the cancel result; the success toast
                                // uses the same status mapping as the confirm text.
                                if ((Boolean) msg.obj) {
                                    if(!TextUtils.isEmpty(shareFriend.getDepositStatus())){
                                        if("0".equals(shareFriend.getDepositStatus())){
                                            mView.get().showToastInfo(StringResourceIds.cancel_application1_success, 20000);
                                        }else if("2".equals(shareFriend.getDepositStatus())){
                                            mView.get().showToastInfo(StringResourceIds.deposit_cancel_success, 20000);
                                        }else if("1".equals(shareFriend.getDepositStatus())){
                                            mView.get().showToastInfo(StringResourceIds.cancel_application2_success, 20000);
                                        }
                                    }else {
                                        mView.get().showToastInfo(StringResourceIds.device_function_share_cancel_success, 20000);
                                    }
                                    // For app type 101, only the first matching entry is removed:
                                    // it is matched by userId for share type "0" and by companyId
                                    // for share type "1".
                                    if(AppManager2.getAppConfigService().getAppType() == 101) {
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
                                        // Only a type "0" removal refreshes the view with the
                                        // cloud list; a type "1" removal returns without
                                        // refreshing the view.
                                        if ("0".equals(shareFriend.getShareType())) {
                                            for (int i = 0; i < cloudShareFriendList.size(); i++) {
                                                if (cloudShareFriendList.get(i).getUserId().equals(shareFriend.getUserId())) {
                                                    cloudShareFriendList.remove(i);
                                                    break;
                                                }
                                            }
                                            mView.get().showShareFriends(cloudShareFriendList);
                                            return;
                                        } else {
                                            return;
                                        }
                                    }
                                    // For other app types, every entry with the same userId is
                                    // dropped, and the list is then refilled in place so that
                                    // references to shareFriendList stay valid.
                                    ArrayList<ShareFriendInfo> infoList = new ArrayList<>();
                                    for (ShareFriendInfo info : shareFriendList) {
                                        if (!info.getUserId().equals(shareFriend.getUserId())) {
                                            infoList.add(info);
                                        }
                                    }
                                    shareFriendList.clear();
                                    shareFriendList.addAll(infoList);
                                    mView.get().showShareFriends(shareFriendList);
                                } else {
                                    // A false result shows the failure toast that matches the
                                    // deposit status and leaves both lists untouched.
                                    if(!TextUtils.isEmpty(shareFriend.getDepositStatus())){
                                        if("0".equals(shareFriend.getDepositStatus())){
                                            mView.get().showToastInfo(StringResourceIds.cancel_application1_failed, 20000);
                                        }else if("2".equals(shareFriend.getDepositStatus())){
                                            mView.get().showToastInfo(StringResourceIds.deposit_cancel_failed, 20000);
                                        }else if("1".equals(shareFriend.getDepositStatus())){
                                            mView.get().showToastInfo(StringResourceIds.cancel_application2_failed, 20000);
                                        }
                                    }else {
                                        mView.get().showToastInfo(StringResourceIds.device_function_share_cancel_error, 0);
                                    }
                                }
                                break;

                            default:
                                BusinessException exception = (BusinessException) msg.obj;
                                mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(exception, context), 0);
                                break;
                        }
                    }
                };
                // The model gets the current list along with the friend and the serial.
                shareModel.cancelShare(handler, deviceSN, shareFriend,shareFriendList);
            }
        }).setNegativeButton(StringResourceIds.common_cancel, null).show();
    }

    /**
     * 获取分享的用户列表
     */
    @Override
    public void setShareEnabled(boolean showLoading) {
        // Despite its name, this fetches the device's share list; showLoading only controls the
        // progress dialog.
        if (showLoading) {
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        }
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();

                switch (msg.what) {
                    // What 1000 is success; a null payload is treated as an empty list, and in
                    // that case the share count is not updated.
                    case 1000:
                        List<ShareFriendInfo> tList = null;
                        if (msg.obj == null) {
                            tList = new ArrayList<>();
                        } else {
                            DeviceShareInfo deviceShareInfo = (DeviceShareInfo) msg.obj;
                            tList = deviceShareInfo.getShareFriendInfolist();
                            mView.get().showShareCount(tList.size(), deviceShareInfo.getAllowShareCount());
                        }
                        shareFriendList.clear();
                        shareFriendList.addAll(tList);

                        // App type 101 shows only share type "0" entries, while shareFriendList
                        // still keeps every entry for removeFriend.
                        if(AppManager2.getAppConfigService().getAppType() == 101){
                            cloudShareFriendList.clear();
                            for(ShareFriendInfo shareFriendInfo : shareFriendList){
                                if("0".equals(shareFriendInfo.getShareType())){
                                    cloudShareFriendList.add(shareFriendInfo);
                                }
                            }
                            mView.get().showShareFriends(cloudShareFriendList);
                        }else {
                            mView.get().showShareFriends(shareFriendList);
                        }
                        break;

                    case 2:
                        // arg1 2027 means the login token is invalid; both lists are cleared and a
                        // logout broadcast carrying that code is sent.
                        if (msg.arg1 == 2027) {
                            mView.get().showToastInfo(StringResourceIds.user_login_token_invalid, 0);
                            shareFriendList.clear();
                            cloudShareFriendList.clear();
                            SendBroadcastActionUtil.sendLoginOutAction(context, 2027);
                        } else {
                            mView.get().showToastInfo(StringResourceIds.device_function_share_list_fail, 0);
                            shareFriendList.clear();
                            cloudShareFriendList.clear();
                        }
                        break;

                }
                // Runs after every message, success or failure, so the share dialog is always
                // shown once the list request ends.
                mView.get().showShareDialog();
            }
        };
        shareModel.getShareList(handler, deviceSN);
    }

    @Override
    public void shareToFriend(final String account, final String areaCode, Context context, final ShareInfo shareInfo) {
        //校验账号格式
        boolean result = validateShareAccount(account, areaCode, context);
        if (!result) {
            return;
        }

        // Edit mode asks to confirm an update, and otherwise asks to confirm a new share.
        int message = 0;
        if (isShareEnabled()) {
            message = StringResourceIds.device_function_update_share_tips;
        } else {
            message = StringResourceIds.device_function_add_share_tips;
        }

        //弹出确认框
        new CommonAlertDialog.Builder(context).setMessage(message)
                .setCancelable(false).setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
                //开始分享
                mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
                LogHelper.d("blue", "start share", null);
                shareDeviceToUser(account, areaCode, shareInfo);
            }
        }).setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
            }
        }).show();
    }
}
