/*
 * Manages the share and deposit list for one device. It loads friends from the model, keeps them
 * in a full list plus per-type sublists, serves those lists to the view, and edits, renews or
 * cancels single entries. The device comes from either the intent or the bundle under the same
 * key, and it must be set before any model call because each call reads its SN. setAllowShare is
 * the loader: it fills allFriends and, for app type 101, splits it into userFriends and
 * companyFriends. removeFriend later prunes the same lists in place so the view can redraw without
 * reloading. Every model result arrives on a handler whose what code decides success or failure.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.DepositShareModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DeviceShareModelContract;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.sharedeposit.DeviceDepositActivity;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.RestApiUtil;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil;

import java.util.ArrayList;
import java.util.List;

import session.AppManager;
import app.contract.ShareFriendPresenter;
import app.contract.ShareFriendView;
import com.ralrevel.add_device.StringResourceIds;

public class DeviceSharePresenter3<T extends ShareFriendView, K extends DeviceShareModelContract> extends BasePresenter<T> implements ShareFriendPresenter {

    /**
     * Host activity, needed to start the deposit screen for a result.
     */
    private FragmentActivity activity;
    private Context context;
    private K model;
    /**
     * Full list from the last load. getPendingFriends returns it, and cancelShare receives it.
     */
    private ArrayList<ShareFriendInfo> allFriends;

    /**
     * Used for app type 101 only. This list holds entries whose share type is "0", and the company
     * list takes every other type.
     */
    private ArrayList<ShareFriendInfo> userFriends;
    private ArrayList<ShareFriendInfo> companyFriends;

    /**
     * Held only for the view through setSelectedFriend and getSelectedFriend; no method here reads
     * it for its own work.
     */
    private ShareFriendInfo selectedFriend;
    private Device device ;

    public DeviceSharePresenter3(T view, Context context, FragmentActivity activity) {
        super(view);
        this.context = context;
        this.activity = activity;
        allFriends = new ArrayList<>();
        userFriends = new ArrayList<>();
        companyFriends = new ArrayList<>();
        // Whatever K is, the model is always a DepositShareModel cast to K.
        model = (K) new DepositShareModel();
    }


    private void refreshView(){
        mView.get().refreshFriends();
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            // Both dispatch methods read "shareDevice", so whichever runs last decides the device.
            // A null intent or bundle keeps the previous device.
            device = (Device) intent.getSerializableExtra("shareDevice");
        }
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        if (bundle != null) {
            device = (Device) bundle.getSerializable("shareDevice");
        }
    }

    @Override
    public void addFriend(ShareFriendInfo info) {
        // The passed info is not stored; the view only redraws from the lists it already has.
        refreshView();
    }

    @Override
    public void updateFriend(int propSum, final ShareFriendInfo info) {
        // Renews a deposit for the friend's company. It sends "2" as a fixed argument, the
        // friend's function converted by RestApiUtil, propSum as a decimal string, and the device
        // name. On success it shows companyFriends again unchanged, because this method edits no
        // list.
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    mView.get().showToastInfo(StringResourceIds.deposit_continue_success, Toast.LENGTH_SHORT);
                    mView.get().showPendingFriends(companyFriends);
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                }
            }
        };
        model.updateDeposit(handler,device.getCloudDevice().getSN(), info.getCompanyId(),"2",RestApiUtil.FunctionToString(info.getFunction()),String.valueOf(propSum),device.getCloudDevice().getDeviceName());
    }



    @Override
    public void renameFriend(ShareFriendInfo info, String operateType) {

        // Opens the deposit screen for the friend's company and passes operateType through. The
        // result returns to the host activity with request code 219.
        Intent intent = new Intent(context, DeviceDepositActivity.class);
        intent.putExtra("deviceSN", device.getCloudDevice().getSN());
        intent.putExtra("companyId",info.getCompanyId());
        intent.putExtra("companyName",info.getCompanyName());
        intent.putExtra("operateType",operateType);
        activity.startActivityForResult(intent, 219);
    }

    @Override
    public ArrayList<ShareFriendInfo> getFriends() {
        // Returns the personal sublist only when the app type is 101 and the device has the
        // DHPenetrate ability. In every other case, including app type 101 without that ability,
        // it returns the full list.
        if (AppManager.getAppProvider().getAppType() == 101 && getDevice().getCloudDevice().hasAbility("DHPenetrate")) {
            return userFriends;
        } else {
            return allFriends;
        }
    }

    @Override
    public ShareFriendInfo getSelectedFriend() {
        return selectedFriend;
    }

    @Override
    public Device getDevice() {
        return device;
    }

    @Override
    public ArrayList<ShareFriendInfo> getPendingFriends() {
        // Returns the full list, not the company subset; getShareFriends is the one that returns
        // companyFriends.
        return allFriends;
    }

    @Override
    public ArrayList<ShareFriendInfo> getShareFriends() {
        return companyFriends;
    }

    @Override
    public void removeFriend(final ShareFriendInfo friend) {
        // Chooses the confirmation text from the deposit status. An empty status keeps the generic
        // share-cancel tip, and "0", "2" and "1" each get their own text. Any other non-empty
        // value also keeps the generic tip.
        String tips = context.getString(StringResourceIds.device_function_cancel_share_tips);
        if (!TextUtils.isEmpty(friend.getDepositStatus())) {
            if ("0".equals(friend.getDepositStatus())) {
                tips = context.getString(StringResourceIds.cancel_application1_ornot);
            } else if ("2".equals(friend.getDepositStatus())) {
                tips = context.getString(StringResourceIds.deposit_cancel_ornot);
            } else if ("1".equals(friend.getDepositStatus())) {
                tips = context.getString(StringResourceIds.cancel_application2_ornot);
            }
        }
        new CommonAlertDialog.Builder(context).setMessage(tips).setCancelable(false)
                .setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        // Nothing is sent until the user confirms; the cancel button just closes
                        // the dialog.
                        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
                        LCBusinessHandler handler = new LCBusinessHandler() {
                            @Override
                            public void handleBusiness(Message msg) {
                                mView.get().hideProgressDialog();
                                if (msg.what == 1) {
                                    // what 1 means the call went through, and obj tells whether
                                    // the cancel itself succeeded. Any other what carries a
                                    // BusinessException.
                                    boolean ret = (Boolean) msg.obj;
                                    if (ret) {
                                        // The success text follows the same status mapping as the
                                        // confirmation, but an unknown non-empty status shows no
                                        // toast at all.
                                        if (!TextUtils.isEmpty(friend.getDepositStatus())) {
                                            if ("0".equals(friend.getDepositStatus())) {
                                                mView.get().showToastInfo(StringResourceIds.cancel_application1_success, 20000);           //取消申请成功
                                            } else if ("2".equals(friend.getDepositStatus())) {
                                                mView.get().showToastInfo(StringResourceIds.deposit_cancel_success, 20000);                //取消托管成功

                                            } else if ("1".equals(friend.getDepositStatus())) {
                                                mView.get().showToastInfo(StringResourceIds.cancel_application2_success, 20000);           //取消申请成功
                                            }
                                        } else {
                                            mView.get().showToastInfo(StringResourceIds.device_function_share_cancel_success, 20000);      //设备分享取消成功
                                        }
                                        // For app type 101, removes only the first match from
                                        // allFriends, matched by user id for share type "0" and by
                                        // company id for "1". It then removes the friend from the
                                        // matching sublist and refreshes that list on the view. A
                                        // friend whose type is neither value leaves the sublists
                                        // and the view unchanged.
                                        if (AppManager.getAppProvider().getAppType() == 101) {
                                            for (int i = 0; i < allFriends.size(); i++) {
                                                if ("0".equals(allFriends.get(i).getShareType())) { //个人
                                                    if (allFriends.get(i).getUserId().equals(friend.getUserId())) {
                                                        allFriends.remove(i);
                                                        break;
                                                    }
                                                } else if ("1".equals(allFriends.get(i).getShareType())) { //企业
                                                    if (allFriends.get(i).getCompanyId().equals(friend.getCompanyId())) {
                                                        allFriends.remove(i);
                                                        break;
                                                    }
                                                }
                                            }
                                            if ("0".equals(friend.getShareType())) { //个人
                                                for (int i = 0; i < userFriends.size(); i++) {
                                                    if (userFriends.get(i).getUserId().equals(friend.getUserId())) {
                                                        userFriends.remove(i);
                                                        break;
                                                    }
                                                }
                                                mView.get().showShareFriends(userFriends);
                                            } else if ("1".equals(friend.getShareType())) { //企业
                                                for (int i = 0; i < companyFriends.size(); i++) {
                                                    if (companyFriends.get(i).getCompanyId().equals(friend.getCompanyId())) {
                                                        companyFriends.remove(i);
                                                        break;
                                                    }
                                                }
                                                mView.get().showPendingFriends(companyFriends);
                                            }

                                        } else {
                                            // Other app types rebuild allFriends without every
                                            // entry that shares the friend's user id, so all
                                            // duplicates are dropped, and then redraw the share
                                            // list.
                                            ArrayList<ShareFriendInfo> list = new ArrayList<>();
                                            for (ShareFriendInfo item : allFriends) {
                                                if (!item.getUserId().equals(friend.getUserId())) {
                                                    list.add(item);
                                                }
                                            }

                                            allFriends.clear();
                                            allFriends.addAll(list);
                                            mView.get().showShareFriends(allFriends);
                                        }
                                        // The loading state reflects whether any entries remain in
                                        // the full list after removal.
                                        mView.get().setLoading(allFriends.size() > 0);
                                    } else {
                                        // The failure text follows the same status mapping. An
                                        // unknown non-empty status shows nothing, and an empty
                                        // status shows the generic error.
                                        if (!TextUtils.isEmpty(friend.getDepositStatus())) {
                                            if ("0".equals(friend.getDepositStatus())) {
                                                mView.get().showToastInfo(StringResourceIds.cancel_application1_failed, 20000);                 //取消申请失败
                                            } else if ("2".equals(friend.getDepositStatus())) {
                                                mView.get().showToastInfo(StringResourceIds.deposit_cancel_failed, 20000);                      //取消托管失败
                                            } else if ("1".equals(friend.getDepositStatus())) {
                                                mView.get().showToastInfo(StringResourceIds.cancel_application2_failed, 20000);                 //取消申请失败
                                            }
                                        } else {
                                            mView.get().showToastInfo(StringResourceIds.device_function_share_cancel_error, Toast.LENGTH_SHORT); //设备分享取消失败
                                        }
                                    }
                                } else {
                                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                                }
                            }
                        };
                        // allFriends is passed as it stood before this removal; the handler prunes
                        // it only after the reply arrives.
                        model.cancelShare(handler,device.getCloudDevice().getSN(), friend, allFriends);
                    }
                })
                .setNegativeButton(StringResourceIds.common_cancel, null).show();
    }

    public void setSelectedFriend(ShareFriendInfo selectedFriend) {
        this.selectedFriend = selectedFriend;
    }

    /**
     * Loads the share list for the device. The flag only decides whether a wait dialog is shown,
     * but the handler always hides one.
     */
    @Override
    public void setAllowShare(boolean isShowWaiting) {
        if (isShowWaiting) {
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        }
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                // 1000 is the success code here, unlike the 1 used by the other handlers. A null
                // payload is treated as an empty list.
                if (msg.what == 1000) {
                    List<ShareFriendInfo> listInfo = null;
                    if (msg.obj !=null) {
                        DeviceShareInfo info = (DeviceShareInfo) msg.obj;
                        listInfo = info.getShareFriendInfolist();
                    } else {
                        listInfo = new ArrayList<>();
                    }
                    allFriends.clear();
                    allFriends.addAll(listInfo);
                    mView.get().setLoading(allFriends.size() > 0);

                    if (AppManager.getAppProvider().getAppType() == 101) {
                        userFriends.clear();
                        companyFriends.clear();
                        // Share type "0" goes to userFriends, and every other value, not only "1",
                        // goes to companyFriends. For example, types "0", "1", "0" give two user
                        // entries and one company entry.
                        for (ShareFriendInfo item : allFriends) {
                            if ("0".equals(item.getShareType())) { //个人
                                userFriends.add(item);
                            } else {
                                companyFriends.add(item);
                            }
                        }
                        mView.get().showShareFriends(userFriends);
                        mView.get().showPendingFriends(companyFriends);
                    } else {
                        mView.get().showShareFriends(allFriends);
                    }
                } else if (msg.what == 2) {
                    // Error code 2027 shows the invalid-token message, empties all lists and
                    // broadcasts a logout with that code. Other errors only empty the lists. Any
                    // what other than 1000 or 2 leaves the lists as they were.
                    if(msg.arg1 == 2027){
                        mView.get().showToastInfo(StringResourceIds.user_login_token_invalid, Toast.LENGTH_SHORT);
                        allFriends.clear();
                        userFriends.clear();
                        companyFriends.clear();
                        SendBroadcastActionUtil.sendLoginOutAction(context,2027);
                    }else {
                        mView.get().showToastInfo(StringResourceIds.device_function_share_list_fail, Toast.LENGTH_SHORT);
                        allFriends.clear();
                        userFriends.clear();
                        companyFriends.clear();
                    }
                }
                // Runs after every outcome, so the view always re-checks its empty state.
                mView.get().showEmpty();
            }
        };
        // Requires the device to be set; the reply comes back on the handler above.
        model.getShareList(handler,device.getCloudDevice().getSN());
    }
}
