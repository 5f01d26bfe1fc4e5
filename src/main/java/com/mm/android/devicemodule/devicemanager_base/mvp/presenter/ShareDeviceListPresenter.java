/*
 * Presenter that builds the list of devices offered for sharing and lets the view filter it or
 * select entries in bulk. initData clears the list and then fills it on an RxSingleThread worker,
 * from the local device database when the view reports a share count of 0 and otherwise from the
 * share-device-list API. For each entry it derives the type, the permission JSON or function
 * string, and the permission labels. The single businessHandler then hides the progress dialog and
 * shows the list. getShareDevices, cancelShare and setShareEnabled all work on that same list
 * instance, so they see the latest load; the view must already be attached at construction because
 * the handler field reads its context.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.os.Message;
import android.text.TextUtils;

import app.api.legacy.DeviceConfigApi;
import app.contract.HomeDeviceSharePresenter;
import app.contract.HomeDeviceShareView;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

import com.talberel.autonet.dhcorecommon.bean.GetShareDeviceListResp;
import com.google.gson.Gson;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceShareBean;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.ErrorCodeMsg;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.share.ShareDCloudItem;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxSingleThread;
import com.mm.android.mobilecommon.utils.CommonHelper;

import java.util.ArrayList;
import java.util.List;

public class ShareDeviceListPresenter<V extends HomeDeviceShareView> extends BasePresenter<V> implements HomeDeviceSharePresenter {

    /**
     * Filled on the main thread by businessHandler from a list built on the worker thread; cleared
     * at the start of every initData.
     */
    List<HomeDeviceShareBean> shareDeviceList = new ArrayList<>();

    /**
     * Field initializers run after super(view), so mView is set by then; the list is shown even
     * after a failure, and a failure additionally reports the network error code through
     * showShareCount.
     */
    final LCBusinessHandler businessHandler = new LCBusinessHandler(mView.get().getContextInfo()) {
        @Override
        public void handleBusiness(Message msg) {
            if (msg.obj instanceof List) {
                shareDeviceList.clear();
                shareDeviceList.addAll((List<HomeDeviceShareBean>) msg.obj);
            }
            mView.get().hideProgressDialog();
            mView.get().showShareDevices(shareDeviceList);
            if (msg.what != 1) {
                mView.get().showShareCount(ErrorCodeMsg.SHARE_ERROR_NETWORK.getErrorCode());
            }
        }
    };

    public ShareDeviceListPresenter(V view) {
        super(view);
    }

    public void notifyViewUpdate() {
        mView.get().showShareEmpty();
    }

    @Override
    public List<HomeDeviceShareBean> getShareDevices() {
        return shareDeviceList;
    }

    private String buildShareItemJson(int type) {
        ShareDCloudItem shareDCloundItem = new ShareDCloudItem("-1", "-1", true);
        shareDCloundItem.setSos(true);
        shareDCloundItem.setSwitchControl(true);
        shareDCloundItem.setByPass(true);
        // Negating the combined test keeps configure on for every value except 2 and 3.
        shareDCloundItem.setConfigure(! (type == 2 || type == 3) );
        shareDCloundItem.setEventTypes("1,2,3,4,");
        shareDCloundItem.setLinkageShare(false);
        shareDCloundItem.setArmP(true);
        shareDCloundItem.setArmD(true);
        shareDCloundItem.setPircam(false);
        shareDCloundItem.setAlarmVideo(false);
        return new Gson().toJson(shareDCloundItem);
    }

    /**
     * Each part is prefixed with a comma, and the leading one is cut by substring(1); type 20
     * gives "message,configure", type 17 gives "realtime,videoControl,message,configure", and
     * other types also get localRecord. The string is never empty because ",message" is always
     * appended.
     */
    private String buildFunctionsString(int type, int status) {
        StringBuilder s = new StringBuilder();
        if (type != 20) {
            s.append(",realtime,videoControl");
        }
        if (type != 17 && type != 20) {
            s.append(",localRecord");
        }
        s.append(",message");
        s.append(",configure");
        return !TextUtils.isEmpty(s) ? s.substring(1) : s.toString();
    }

    /**
     * Labels are resolved through the view's context on each call: type 11 gets nine alarm-related
     * labels, 17 gets four, 20 gets two, and every other type gets five.
     */
    private ArrayList<String> buildPermitList(int type, int status) {
        ArrayList<String> list = new ArrayList<>();
        if (type == 11) {
            list.add(mView.get().getContextInfo().getString(StringResourceIds.arm_arming));
            list.add(mView.get().getContextInfo().getString(StringResourceIds.alarmbox_state_disarm));
            list.add(mView.get().getContextInfo().getString(StringResourceIds.sos_text));
            list.add(mView.get().getContextInfo().getString(StringResourceIds.permission_switch_control));
            list.add(mView.get().getContextInfo().getString(StringResourceIds.part_channel_side_line));
            list.add(mView.get().getContextInfo().getString(StringResourceIds.messgae_alarm_type));
            list.add(mView.get().getContextInfo().getString(StringResourceIds.phone_manage_error));
            list.add(mView.get().getContextInfo().getString(StringResourceIds.web_cos_gateway_disarm));
            list.add(mView.get().getContextInfo().getString(StringResourceIds.phone_manage_operate));
        } else if (type == 17) {
            list.add(mView.get().getContextInfo().getString(StringResourceIds.User_Video_Play));
            list.add(mView.get().getContextInfo().getString(StringResourceIds.User_Video_Control));
            list.add(mView.get().getContextInfo().getString(StringResourceIds.device_function_alarm_push));
            list.add(mView.get().getContextInfo().getString(StringResourceIds.high_level_device_permission_operate));
        } else if (type == 20) {
            list.add(mView.get().getContextInfo().getString(StringResourceIds.device_function_alarm_push));
            list.add(mView.get().getContextInfo().getString(StringResourceIds.high_level_device_permission_operate));
        } else {
            list.add(mView.get().getContextInfo().getString(StringResourceIds.User_Video_Play));
            list.add(mView.get().getContextInfo().getString(StringResourceIds.User_Video_Control));
            list.add(mView.get().getContextInfo().getString(StringResourceIds.User_Video_Viewing));
            list.add(mView.get().getContextInfo().getString(StringResourceIds.device_function_alarm_push));
            list.add(mView.get().getContextInfo().getString(StringResourceIds.high_level_device_permission_operate));
        }
        return list;
    }

    @Override
    public void initData() {
        mView.get().showProgressDialog();
        shareDeviceList.clear();
        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() {
                List<HomeDeviceShareBean> loaded = new ArrayList<>();
                // A share count of 0 selects the local-database path; this branch has no
                // try/catch, unlike the API branch.
                if (mView.get().getShareCount() == 0) {
                    List<DeviceEntity> devicesList = DeviceDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getUserProvider().getUsername(3)).getALLDeviceList();
                    for (DeviceEntity deviceInfo : devicesList) {
                        // && binds tighter than ||, so a device is skipped if it was shared in
                        // with sharing enabled, if it is a PaaS-supported type 6 device, or if it
                        // is of type 23 or 24.
                        if (deviceInfo.getIsShared() == 1 && deviceInfo.getShareEnable() != 0 ||
                                (deviceInfo.isPaasSupport() && deviceInfo.getDeviceType() == 6)
                                || deviceInfo.getDeviceType() == 24 || deviceInfo.getDeviceType() == 23) {
                            continue;
                        }
                        HomeDeviceShareBean shareBean = new HomeDeviceShareBean();
                        shareBean.setDeviceName(deviceInfo.getDeviceName());
                        shareBean.setDeviceSN(deviceInfo.getSN());
                        shareBean.setDeviceType(deviceInfo.getDeviceType());
                        shareBean.setSelect(false);
                        // Only the exact string "true" counts as online.
                        shareBean.setOnline("true".equals(deviceInfo.getIsOnline()));
                        shareBean.setPaasDevice(deviceInfo.isPaasDevice());
                        shareBean.setHwid(deviceInfo.getHwid());
                        shareBean.setSourceType(deviceInfo.getSourceType());
                        shareBean.setDeviceModel(deviceInfo.getDeviceModel());
                        shareBean.setDeviceModelImageJson(deviceInfo.getDeviceModelImageJson());
                        shareBean.setSelectedPermit(buildPermitList(shareBean.getDeviceType(), shareBean.getDeviceStatus()));
                        loaded.add(shareBean);
                    }
                    businessHandler.obtainMessage(1, loaded).sendToTarget();
                } else {
                    try {
                        // Any exception in this block, including one from a null data list or a
                        // null catalog, is turned into message 2; entries already added stay in
                        // the list and are still shown by the handler.
                        List<GetShareDeviceListResp.DataBean> responseData = DeviceConfigApi.getShareDeviceList("-1").data;
                        for (GetShareDeviceListResp.DataBean dataBean : responseData) {
                            HomeDeviceShareBean shareBean = new HomeDeviceShareBean();
                            shareBean.setDeviceName(dataBean.getDeviceName());
                            shareBean.setDeviceSN(dataBean.getDeviceId());
                            shareBean.setDeviceCatalog(dataBean.getDeviceCatalog());
                            shareBean.setSharedUserCount(dataBean.getSharedUserCount());
                            shareBean.setShareTotalUserCount(dataBean.getShareTotalUserCount());
                            shareBean.setSelect(false);
                            shareBean.setOnline(dataBean.getDeviceOnline());
                            shareBean.setPaasDevice(dataBean.getIsPaasDevice());
                            shareBean.setHwid(dataBean.getHwId());
                            shareBean.setSourceType(dataBean.getSourceType());
                            shareBean.setDeviceModel(dataBean.getDeviceModel());
                            shareBean.setDeviceStatus(dataBean.getDeviceStatus());
                            // The type is derived from the upper-cased catalog, the device id and
                            // the hwid, and it then decides both the permission payload and the
                            // labels below.
                            shareBean.setDeviceType(
                                    CommonHelper.getDevTypeCodeBySerial(dataBean.getDeviceCatalog().toUpperCase(), dataBean.getDeviceId(),
                                            dataBean.getHwId(), "ability"));
                            // Type 11 entries carry the arc-auth JSON built from the device
                            // status, and all other types carry the comma-separated function
                            // string.
                            if (shareBean.getDeviceType() == 11){
                                shareBean.setArcAuth(buildShareItemJson(dataBean.getDeviceStatus()));
                            }else {
                                shareBean.setFunctions(buildFunctionsString(shareBean.getDeviceType(), dataBean.getDeviceStatus()));
                            }
                            shareBean.setSelectedPermit(buildPermitList(shareBean.getDeviceType(), shareBean.getDeviceStatus()));
                            loaded.add(shareBean);
                        }
                        businessHandler.obtainMessage(1, loaded).sendToTarget();
                    } catch (Exception e) {
                        businessHandler.obtainMessage(2, loaded).sendToTarget();
                    }
                }
            }
        };
        new RxSingleThread().createThread(subscribe);
    }

    @Override
    public void cancelShare(String keyword) {
        // An empty query restores the full list. Otherwise names are matched case-insensitively by
        // substring into a new list, so shareDeviceList itself is left untouched; for example,
        // "cam" matches "Front Camera", and entries with empty names never match.
        if (keyword.isEmpty()) {
            mView.get().showShareDevices(shareDeviceList);
        } else {
            List<HomeDeviceShareBean> devices = new ArrayList<>();
            for (HomeDeviceShareBean item : shareDeviceList) {
                if (!item.getDeviceName().isEmpty() && (item.getDeviceName().toLowerCase().contains(keyword.toLowerCase()))) {
                    devices.add(item);
                }
            }
            mView.get().showShareDevices(devices);
        }
    }

    @Override
    public void setShareEnabled(boolean enable) {
        // Only entries with free share slots change; an entry with 3 of 3 users keeps its current
        // selection.
        for (HomeDeviceShareBean item : shareDeviceList) {
            if (item.getSharedUserCount() < item.getShareTotalUserCount()) {
                item.setSelect(enable);
            }
        }
        // The same full list is redrawn after the update, whatever filter was shown before.
        mView.get().showShareDevices(shareDeviceList);
        mView.get().showShareEmpty();
    }


}
