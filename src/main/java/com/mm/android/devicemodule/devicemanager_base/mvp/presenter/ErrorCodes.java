/*
 * Presenter of the alarm hub's edit-user page (ArcEditUserActivity). dispatchBundleData takes the
 * hub (AppConstant.DEVICE) and the user being edited ("Arc_User_Bean") from the launch bundle.
 * loadUsers reads the hub's cards and shows them; saveArcUser sends the edited user (name,
 * passwords, authorities, areas and cards) to the hub and, once it is saved, lets the page refresh
 * the user list and close (showCardEmpty); saveUser takes the user's cards off the hub and hides
 * the card list (refreshCards). A refused save shows the page's save-failed text (clearCards).
 * Device calls run on an RxThread and answer through LCBusinessHandlers.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.ralrevel.add_device.StringResourceIds;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.contract.ArcCardView;
import app.contract.ArcUserPresenter;
import session.AppManager2;

/**
 * deviceEntity and userBean are set only by dispatchBundleData, and saveUser needs both. loadUsers
 * and saveArcUser take the hub as an argument instead.
 */
public class ErrorCodes<T extends ArcCardView> extends BasePresenter<T> implements ArcUserPresenter {

    /**
     * Passed as the timeout argument of each cloud and device call in this class.
     */
    private static final int TIMEOUT = 15000;

    private final Context context;
    private DeviceEntity deviceEntity;
    private ArcUserBean userBean;

    public ErrorCodes(T view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        // The base class sees the bundle first. A null bundle leaves both fields as they were.
        super.dispatchBundleData(bundle);
        if (bundle != null) {
            deviceEntity = (DeviceEntity) bundle.getSerializable(AppConstant.DEVICE);
            userBean = (ArcUserBean) bundle.getSerializable("Arc_User_Bean");
        }
    }

    @Override
    public ArcUserBean getUserBean() {
        return userBean;
    }

    @Override
    public DeviceEntity getDeviceEntity() {
        return deviceEntity;
    }

    /** Reads the hub's cards and shows them. */
    @Override
    public void loadUsers(final DeviceEntity device) {
        final LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                // If the page is gone when the answer arrives, the result is dropped.
                T view = mView.get();
                if (view == null) {
                    return;
                }
                if (msg.what == 1) {
                    view.showCards((List<ArcCardBean>) msg.obj);
                } else {
                    // A failed read shows the error tip and leaves the shown card list untouched.
                    view.showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                }
            }
        };
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The hub's serial, user name and real password all go with the request; the card
                // list is posted as is.
                List<ArcCardBean> cards = AppManager2.getDeviceCloudApi().listArcCards(device.getSN(), device.getUserName(), device.getRealPwd(), TIMEOUT);
                handler.obtainMessage(1, cards).sendToTarget();
            }
        });
    }

    /** Sends the edited user to the hub. */
    @Override
    public void saveArcUser(final DeviceEntity device, String id, String name, String password, String duressPassword,
                            List<AuthorityStatusBean> authorities, List<AreaRoomBean> areaRooms, List<ArcCardBean> cards) {
        // The user is sent as one JSON object with the keys id, name, password, duressPassword,
        // authorityList, areaRooms and cards.
        Map<String, Object> user = new HashMap<>();
        user.put("id", id);
        user.put("name", name);
        user.put("password", password);
        user.put("duressPassword", duressPassword);
        user.put("authorityList", authorities);
        user.put("areaRooms", areaRooms);
        user.put("cards", cards);
        // The JSON is built on the calling thread before the request starts, so later changes to
        // the passed lists do not change what is sent.
        final String message = new Gson().toJson(user);
        // mView.get() is used without a null check here, so the view must be attached when this is
        // called.
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        final LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                T view = mView.get();
                if (view == null) {
                    return;
                }
                view.hideProgressDialog();
                if (msg.what != 1) {
                    view.showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                } else if ((boolean) msg.obj) {
                    view.showCardEmpty();
                } else {
                    view.clearCards();
                }
            }
        };
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The hub entity and the JSON text go to the device service; its boolean result is
                // posted with what 1.
                boolean ret = AppManager2.getDeviceService().updateArcUser(device, message, TIMEOUT);
                handler.obtainMessage(1, ret).sendToTarget();
            }
        });
    }

    /** Takes the edited user's cards off the hub. */
    @Override
    public void saveUser() {
        // Without the hub or the edited user, nothing is removed and no dialog is shown.
        if (deviceEntity == null || userBean == null) {
            return;
        }
        // As in saveArcUser, the view must be attached here, since it is not checked before the
        // dialog.
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        final LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                T view = mView.get();
                if (view == null) {
                    return;
                }
                view.hideProgressDialog();
                if (msg.what != 1) {
                    view.showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                } else if ((boolean) msg.obj) {
                    view.refreshCards();
                } else {
                    view.clearCards();
                }
            }
        };
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The first two arguments are passed as null. The whole user bean goes along with
                // the hub's serial.
                boolean ret = AppManager2.getDeviceService().removeArcCardUser(null, null, deviceEntity.getSN(), userBean, TIMEOUT);
                handler.obtainMessage(1, ret).sendToTarget();
            }
        });
    }
}
