/*
 * Presents the ARC user and card screens. It keeps the device, user, card and entry flag taken
 * from a launch Bundle, and runs four device requests through the arc service: add user, query
 * card, save user (deleteArcUser, which stores the user with its cards) and stop operation. Each request pairs an LCBusinessHandler, which receives
 * the outcome, with a BaseRxOnSubscribe task that makes the blocking call; what 1 means success,
 * what 0 a false result, and any other what carries a BusinessException in obj.
 * The shared cancelled flag is set only by queryArcUser and never goes back to false.
 * dispatchBundleData must run first, or the getters return null or false.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.contract.ArcCardView2;
import app.contract.ArcUserPresenter2;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.AppConstant;

import java.util.List;

import session.AppManager2;

public class ArcCardPresenter2<T extends ArcCardView2> extends BasePresenter<T> implements
    ArcUserPresenter2 {

    /**
     * Device, user and card are set only by dispatchBundleData, and the user also by
     * selectArcUser; until then the getters return null.
     */
    private DeviceEntity deviceEntity;
    private ArcUserBean arcUserBean;
    private ArcCardBean arcCardBean;
    /**
     * Taken from the "from_arc_home" extra and returned by isArcEnabled; it stays false when the
     * key is absent.
     */
    private boolean fromArcHome;

    /**
     * Context used to build every handler and to look up error tip text.
     */
    private Context mContext;

    public ArcCardPresenter2(T view, Context context) {
        super(view);
        this.mContext = context;
    }

    // Set by queryArcUser; afterwards failures of the other requests are no longer reported
    private boolean cancelled = false;

    @Override
    public ArcCardBean getArcCard() {
        return arcCardBean;
    }

    /**
     * Sends the new user's id, face list and remark to the device with a 30 second timeout, and
     * clears the view's card on success. This method does not show the progress dialog that its
     * handler hides.
     */
    @Override
    public void addArcUser(final DeviceEntity deviceEntity, final String arcID, final List<String> faces, final String remark) {

        Handler resultHandler = new LCBusinessHandler(mContext){
            @Override
            public void handleBusiness(Message msg) {

                // The view is held through a reference that can be empty, so a result arriving
                // after the screen is gone is dropped here.
                if (mView == null || mView.get() == null)
                    return;

                mView.get().hideProgressDialog();
                if (msg.what == 1){
                    mView.get().clearArcCard();
                }else if (msg.what == 0){
                    if(!cancelled){
                        mView.get().showArcCardEmpty();
                    }
                }else {
                    // A failure is toasted only when arg2 is not 11 and queryArcUser has not yet
                    // run in this presenter.
                    if(msg.arg2 != 11 && !cancelled){
                        BusinessException e = (BusinessException) msg.obj;
                        String errorMsg = UniBusinessErrorTip.getErrorTip(e, mContext);
                        mView.get().showToastInfo(errorMsg, Toast.LENGTH_SHORT);
                    }
                }
            }
        };

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {

                if(resultHandler == null)
                    return;

                boolean result = AppManager2.getDeviceService().addArcCardUser(deviceEntity, arcID, faces, remark,30000);

                // A false result posts what 0, so the handler sets the empty state on the main
                // thread, and only while not cancelled.
                if(result){
                    resultHandler.obtainMessage(1,result).sendToTarget();
                }else {
                    resultHandler.obtainMessage(0).sendToTarget();
                }
            }
        };
        // Unlike deleteArcUser, this subscription is kept through addRxSubscription.
        addRxSubscription((new RxThread()).createThread(task));
    }

    @Override
    public boolean isArcEnabled() {
        return fromArcHome;
    }

    /**
     * Queries the card stored on the device by its serial, with a null second argument and a 30
     * second timeout, and shows the returned card on success.
     */
    @Override
    public void modifyArcUser(DeviceEntity deviceEntity, ArcUserBean arcUserBean) {
        Handler resultHandler = new LCBusinessHandler(mContext){
            @Override
            public void handleBusiness(Message msg) {

                if (mView == null || mView.get() == null)
                    return;

                mView.get().hideProgressDialog();
                if (msg.what == 1){
                    mView.get().showArcCard((ArcCardBean)msg.obj);
                }else if (msg.what == 0){
                    if(!cancelled){
                        mView.get().showArcCardEmpty();
                    }
                }else {
                    if(!cancelled){
                        BusinessException e = (BusinessException) msg.obj;
                        String errorMsg = UniBusinessErrorTip.getErrorTip(e, mContext);
                        mView.get().showToastInfo(errorMsg, Toast.LENGTH_SHORT);
                    }
                }
            }
        };


        BaseRxOnSubscribe task = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {

                if(resultHandler == null)
                    return;

                ArcCardBean result = AppManager2.getDeviceCloudApi().getArcCard(deviceEntity.getSN(), null, 30 * 1000);

                // The returned bean carries its own result flag; when it is false what 0 is
                // posted, and the handler sets the empty state unless cancelled.
                if(result.result){
                    resultHandler.obtainMessage(1, result).sendToTarget();
                }else {
                    resultHandler.obtainMessage(0).sendToTarget();
                }
            }
        };


        addRxSubscription((new RxThread()).createThread(task));
    }

    /**
     * Shows a wait dialog, then saves the user, with the card just added, by device serial and
     * user id, also passing the device login, with a 15 second timeout; success clears the card.
     */
    @Override
    public void deleteArcUser(DeviceEntity deviceEntity, ArcUserBean arcUserBean) {

        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

       // Final copies let the anonymous task capture the arguments.
       final DeviceEntity sync = deviceEntity;
        final ArcUserBean userBean = arcUserBean;

        Handler resultHandler = new LCBusinessHandler(mContext){
            @Override
            public void handleBusiness(Message msg) {

                if (mView == null || mView.get() == null)
                    return;

                mView.get().hideProgressDialog();
                if (msg.what == 1){
                    mView.get().clearArcCard();
                }else if (msg.what == 0){
                    mView.get().showArcCardLoading();
                }else {
                    // This error path does not check the cancelled flag, so save failures are
                    // always toasted.
                    BusinessException e = (BusinessException) msg.obj;
                    String errorMsg = UniBusinessErrorTip.getErrorTip(e, mContext);
                    mView.get().showToastInfo(errorMsg, Toast.LENGTH_SHORT);
                }
            }
        };

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {

                if(resultHandler == null)
                    return;

                boolean result = AppManager2.getDeviceCloudApi().setArcUserInfo(sync.getSN(), userBean.getId()
                            , sync.getUserName(), sync.getRealPwd(), userBean,  15000);

                // A false result posts what 0, so the handler hides the wait dialog shown above
                // and sets the loading state.
                if(result){
                    resultHandler.obtainMessage( 1).sendToTarget();
                }else {
                   resultHandler.obtainMessage(0).sendToTarget();
                }

            }
        };

           // Started directly, without addRxSubscription, so this task is not recorded with the
           // presenter's other subscriptions.
           RxThread rxThread = new RxThread();
        rxThread.createThread(task);
    }

    @Override
    public DeviceEntity getDeviceEntity() {
        return deviceEntity;
    }

    @Override
    public ArcUserBean getArcUser() {
        return arcUserBean;
    }

    /**
     * Copies whichever of the four keys are present. Absent keys leave the earlier values as they
     * were, and a null bundle changes nothing.
     */
    @Override
    public void dispatchBundleData(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey(AppConstant.DEVICE)) {
                deviceEntity = (DeviceEntity) bundle.getSerializable(AppConstant.DEVICE);
            }

            if (bundle.containsKey("Arc_User_Bean")) {
                arcUserBean = (ArcUserBean) bundle.getSerializable("Arc_User_Bean");
            }

            if (bundle.containsKey("from_arc_home")) {
                fromArcHome = bundle.getBoolean("from_arc_home");
            }

            if(bundle.containsKey("Arc_Card_Bean")){
                arcCardBean = (ArcCardBean) bundle.getSerializable("Arc_Card_Bean");
            }
        }

    }

    /**
     * Marks cancelled before asking the device to stop its current operation (15 second timeout).
     * From then on, add and modify failures stay silent. Success hides the card; an error is
     * toasted and followed by refreshArcCard.
     */
    @Override
    public void queryArcUser(DeviceEntity sync) {
           cancelled = true;
        Handler resultHandler = new LCBusinessHandler(mContext){
            @Override
            public void handleBusiness(Message msg) {

                if (mView == null || mView.get() == null){
                    return;
                }

                if (msg.what == 1){
                   mView.get().hideArcCard();
                }else if (msg.what == 0){
                    mView.get().showArcCardError();
                }else {
                    BusinessException e = (BusinessException) msg.obj;
                    String errorMsg = UniBusinessErrorTip.getErrorTip(e, mContext);
                    mView.get().showToastInfo(errorMsg, Toast.LENGTH_SHORT);
                    mView.get().refreshArcCard();
                }
            }
        };


        BaseRxOnSubscribe task = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {

                if(resultHandler == null)
                    return;
                boolean result = AppManager2.getDeviceService().stopArcOperation(sync, 15 * 1000);

                // A false result posts what 0, so the handler sets the error state.
                if(result){
                    resultHandler.obtainMessage(1, result).sendToTarget();
                }else {
                    resultHandler.obtainMessage(0).sendToTarget();
                }
            }
        };

        addRxSubscription((new RxThread()).createThread(task));
    }

    /**
     * Replaces the user taken from the bundle; getArcUser returns this one afterwards.
     */
    @Override
    public void selectArcUser(ArcUserBean selectedArcUser) {
        arcUserBean = selectedArcUser;
    }
}
