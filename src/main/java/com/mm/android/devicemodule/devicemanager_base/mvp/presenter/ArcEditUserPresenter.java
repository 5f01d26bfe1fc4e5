/*
 * Holds the data an ARC user editing screen needs and loads the device's areas and rooms.
 * dispatchBundleData fills the device, the authority status list, the area-room list and a flag
 * from the launch bundle, and the getters hand those back to the view. setDevice shows a progress
 * dialog and reads the device's serial number, user name and password on a background RxThread. It
 * asks AppManager2 for the area rooms and posts them as what 1 to a handler that hides the dialog
 * and updates the view.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.LogUtil;

import app.contract.AreaRoomView;
import app.contract.AuthorityPresenter;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

import java.util.ArrayList;

public class ArcEditUserPresenter<T extends AreaRoomView> extends BasePresenter<T> implements
        AuthorityPresenter {

    /**
     * Starts as an empty list and is replaced only by a non-null bundle value, so this class's own
     * paths never leave it null; the same holds for areaRoomList.
     */
    private ArrayList<AuthorityStatusBean> authorityStatusList = new ArrayList<>();
    private ArrayList<AreaRoomBean> areaRoomList = new ArrayList<>();
    private Context context;
    /**
     * Set from the "from_arc_edit_user" bundle flag and reported by isAuthorityEnabled; it stays
     * false when the key is absent.
     */
    private boolean fromArcEditUser;
    private DeviceEntity device;

    public ArcEditUserPresenter(T view,Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public DeviceEntity getDevice() {
        return device;
    }

    @Override
    public void dispatchBundleData(Bundle extras) {
        // Each key is checked on its own, so a bundle may carry any subset of them; a missing key
        // leaves the current value untouched.
        if (extras != null && extras.containsKey(AppConstant.DEVICE)) {
            device = (DeviceEntity) extras.getSerializable(AppConstant.DEVICE);
        }
        if (extras != null && extras.containsKey("Arc_AuthorityStatusList")) {
            if (extras.getSerializable("Arc_AuthorityStatusList") != null) {
                authorityStatusList = (ArrayList<AuthorityStatusBean>) extras
                        .getSerializable("Arc_AuthorityStatusList");
            }
        }
        if (extras != null && extras.containsKey("Arc_AreaRoomList")) {
            if (extras.getSerializable("Arc_AreaRoomList") != null) {
                areaRoomList =
                        (ArrayList<AreaRoomBean>) extras.getSerializable("Arc_AreaRoomList");
            }
        }
        if (extras != null && extras.containsKey("from_arc_edit_user")) {
            fromArcEditUser = extras.getBoolean("from_arc_edit_user");
        }
    }

    @Override
    public ArrayList<AuthorityStatusBean> getAuthorityList() {
        return authorityStatusList;
    }

    @Override
    public ArrayList<AreaRoomBean> getAreaRoomList() {
        return areaRoomList;
    }

    @Override
    public boolean isDefaultUnselected() {
        return fromArcEditUser;
    }

    @Override
    public void loadAreaRooms(final DeviceEntity deviceEntity) {
        // The dialog opens before the task starts and is closed first thing in every branch of the
        // handler.
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    ArrayList<AreaRoomBean> areas = (ArrayList<AreaRoomBean>) msg.obj;
                    mView.get().showAreaRooms(areas);
                } else if (msg.arg1 == 3009) {
                    mView.get().showDeviceOffline();
                } else {

                    mView.get().hideAreaRooms();
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {

            @Override
            public void doTask() throws BusinessException {
                // The credentials are read on the worker thread just before the request and passed
                // along unchanged.
                String serialNumber = deviceEntity.getSN();
                String userName = deviceEntity.getUserName();
                String devPassword = deviceEntity.getRealPwd();

                // Only whether the credentials are present is logged, never their values.
                LogUtil.i("devPassword decode: " + (devPassword != null) + " DeviceDecodeAes256Token: "
                        + (DeviceManager.instance().getDeviceDecodeAes256Token(serialNumber) != null));

                ArrayList<AreaRoomBean> arrayResult =
                        AppManager2.getDeviceCloudApi().listAreaRooms(serialNumber, userName, devPassword, 15000);
                handler.obtainMessage(1, arrayResult).sendToTarget();
            }
        };
        new RxThread().createThread(task);
    }
}
