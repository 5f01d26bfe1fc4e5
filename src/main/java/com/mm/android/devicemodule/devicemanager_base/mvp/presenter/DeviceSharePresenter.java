/*
 * Shares a list of chosen devices with one target user and reports which devices succeeded and
 * which failed. shareDevices turns each HomeDeviceShareBean into a ShareDeviceInfosBean and calls
 * DeviceConfigApi.batchShareDevices. A reply with code 10000 is posted to shareHandler as message
 * 1. Other codes and exceptions report an error code through showProgress and close the dialog
 * directly. shareHandler splits the reply into a BatchShareResult and passes it to
 * showShareResult, along with the selectedDevices list that cancelShare fills.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.os.Message;

import com.talberel.autonet.dhcorecommon.bean.BatchDeviceShareParam;
import com.talberel.autonet.dhcorecommon.bean.BatchDeviceShareResp;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.BatchShareResult;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.DeviceShareResult;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceShareBean;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxSingleThread;

import java.util.ArrayList;
import java.util.List;

import app.api.legacy.DeviceConfigApi;
import app.contract.BatchShareView;
import app.contract.ShareDevicePresenter;

public class DeviceSharePresenter<T extends BatchShareView> extends BasePresenter<T> implements ShareDevicePresenter {
    /**
     * Filled only by cancelShare, through addAll, and read when a share result is shown.
     * cancelShare clears it first, so each call keeps only the devices it was given.
     */
    List<HomeDeviceShareBean> selectedDevices = new ArrayList();
    /**
     * A field initializer runs after the super constructor returns, so this line relies on mView
     * already holding the view passed in. The view's context is taken once, here, when the
     * presenter is built.
     */
    final LCBusinessHandler shareHandler = new LCBusinessHandler(((BatchShareView) this.mView.get()).getContextInfo()) {
        @Override
        public void handleBusiness(Message msg) {
            // Only message 1 builds a result. Every other message skips straight to
            // hideProgressDialog, so the dialog is closed whatever arrives.
            if (msg.what == 1) {
                BatchDeviceShareResp.DataBean dataBean = (BatchDeviceShareResp.DataBean) msg.obj;
                BatchShareResult batchShareResult = new BatchShareResult();
                batchShareResult.setTargetOpenUserId(dataBean.targetOpenUserId);
                batchShareResult.setUsername(dataBean.targetUserName);
                batchShareResult.setUserAccount(dataBean.targetAccount);
                batchShareResult.setUserAvatarUrl(dataBean.targetAvatar);
                List<DeviceShareResult> deviceShareResultList = new ArrayList();
                ArrayList<DeviceShareResult> successList = new ArrayList();
                ArrayList<DeviceShareResult> failList = new ArrayList();
                // Neither device list is checked for null, so the reply data must carry both
                // lists, though either may be empty. Successful entries never get a fail code.
                for (BatchDeviceShareResp.DataBean.SucShareDeviceListBean successListBean : dataBean.sucShareDeviceList) {
                    DeviceShareResult result = new DeviceShareResult();
                    result.setDeviceSN(successListBean.getDeviceId());
                    result.setDeviceName(successListBean.getDeviceName());
                    result.setDeviceCatalog(successListBean.getDeviceCatalog());
                    result.setOnline(successListBean.getDeviceOnline());
                    result.setHwid(successListBean.getHwId());
                    result.setSourceType(successListBean.getSourceType());
                    result.setDeviceModel(successListBean.getDeviceModel());
                    result.setPermission(successListBean.getPermission());
                    deviceShareResultList.add(result);
                    successList.add(result);
                }
                // Failed entries are copied the same way and also keep the server's failCode, so
                // the view can tell why each device failed.
                for (BatchDeviceShareResp.DataBean.FailShareDeviceListBean failListBean : dataBean.failShareDeviceList) {
                    DeviceShareResult result2 = new DeviceShareResult();
                    result2.setDeviceSN(failListBean.getDeviceId());
                    result2.setDeviceName(failListBean.getDeviceName());
                    result2.setDeviceCatalog(failListBean.getDeviceCatalog());
                    result2.setOnline(failListBean.getDeviceOnline());
                    result2.setHwid(failListBean.getHwId());
                    result2.setSourceType(failListBean.getSourceType());
                    result2.setDeviceModel(failListBean.getDeviceModel());
                    result2.setFailCode(failListBean.getFailCode());
                    result2.setPermission(failListBean.getPermission());
                    deviceShareResultList.add(result2);
                    failList.add(result2);
                }
                // Both lists keep the order the server returned. For example, 3 successes and 1
                // failure give lists of sizes 3 and 1.
                batchShareResult.setSuccessShareList(successList);
                batchShareResult.setFaildShareList(failList);
                ((BatchShareView) DeviceSharePresenter.this.mView.get()).showShareResult(batchShareResult, DeviceSharePresenter.this.selectedDevices);
            }
            ((BatchShareView) DeviceSharePresenter.this.mView.get()).hideProgressDialog();
        }
    };

    public DeviceSharePresenter(T view) {
        super(view);
    }

    @Override
    public void shareDevices(final List<HomeDeviceShareBean> list, final String targetUserId, final String targetOwnerId) {
        // BaseRxOnSubscribe is given shareHandler, so the result of doTask comes back through that
        // handler's message queue and not by a direct view call.
        new RxSingleThread().createThread(new BaseRxOnSubscribe(this.shareHandler) {
            @Override
            public void doTask() {
                ((BatchShareView) DeviceSharePresenter.this.mView.get()).showProgressDialog();
                // One ShareDeviceInfosBean is built per selected device, in list order. An empty
                // list still sends a request with no devices.
                List<BatchDeviceShareParam.ShareDeviceInfosBean> shareDeviceInfos = new ArrayList();
                for (HomeDeviceShareBean selectedDevice : list) {
                    BatchDeviceShareParam.ShareDeviceInfosBean bean = new BatchDeviceShareParam.ShareDeviceInfosBean();
                    bean.setDeviceId(selectedDevice.getDeviceSN());
                    bean.setDeviceName(selectedDevice.getDeviceName());
                    bean.setArcAuth(selectedDevice.getArcAuth());
                    bean.setFunctions(selectedDevice.getFunctions());
                    bean.setDeviceCatalog(selectedDevice.getDeviceCatalog());
                    bean.setDeviceOnline(selectedDevice.isOnline());
                    bean.setIsPaasDevice(selectedDevice.isPaasDevice());
                    bean.setSourceType(selectedDevice.getSourceType());
                    bean.setHwId(selectedDevice.getHwid());
                    bean.setManager(selectedDevice.isManager());
                    bean.setDeviceModel(selectedDevice.getDeviceModel());
                    shareDeviceInfos.add(bean);
                }
                try {
                    BatchDeviceShareResp resp = DeviceConfigApi.batchShareDevices(shareDeviceInfos, targetUserId, targetOwnerId);
                    // 10000 is the only code treated as success. Any other code hides the dialog
                    // and passes the raw code to showProgress; the handler gets no message, so
                    // showShareResult is not called.
                    if (resp.code == 10000) {
                        DeviceSharePresenter.this.shareHandler.obtainMessage(1, resp.data).sendToTarget();
                    } else {
                        ((BatchShareView) DeviceSharePresenter.this.mView.get()).hideProgressDialog();
                        ((BatchShareView) DeviceSharePresenter.this.mView.get()).showProgress(resp.code);
                    }
                } catch (Exception e) {
                    // A BusinessException supplies its own errorCode. Any other exception falls
                    // back to the fixed code 50040035. In both cases the progress dialog is hidden
                    // afterwards.
                    if (e instanceof BusinessException) {
                        ((BatchShareView) DeviceSharePresenter.this.mView.get()).showProgress(((BusinessException) e).errorCode);
                    } else {
                        ((BatchShareView) DeviceSharePresenter.this.mView.get()).showProgress(50040035);
                    }
                    if (e.getLocalizedMessage() == null) {
                        e.toString();
                    } else {
                        e.getLocalizedMessage();
                    }
                    ((BatchShareView) DeviceSharePresenter.this.mView.get()).hideProgressDialog();
                }
            }
        });
    }

    @Override
    public void cancelShare(List<HomeDeviceShareBean> deviceList) {
        // No request is sent here. The devices are only recorded for the next showShareResult, and
        // the view is switched to its loading state.
        this.selectedDevices.clear();
        this.selectedDevices.addAll(deviceList);
        ((BatchShareView) this.mView.get()).setLoading(true);
    }
}
