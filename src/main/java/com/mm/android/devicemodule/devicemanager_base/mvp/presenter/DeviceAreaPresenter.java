/*
 * Loads the areas and rooms of one device and shows only the enabled ones in an AreaRoomListView2.
 * dispatchIntentData must run first: it takes the serial number from the "deviceSN" extra and
 * looks up the stored DeviceEntity. sendCode then passes that entity's SN, user name and password
 * to getAreaRooms on a background task. The result comes back to an LCBusinessHandler that hides
 * the wait dialog and either filters and shows the list or shows an error toast.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.ArrayList;
import java.util.List;

import com.ralrevel.add_device.StringResourceIds;
import app.contract.AreaRoomListView2;
import app.contract.DeviceCodePresenter;
import session.AppManager2;

public class DeviceAreaPresenter<T extends AreaRoomListView2>
        extends BasePresenter<T>
        implements DeviceCodePresenter {
    /**
     * Used both for the DAO lookup and for building error tips.
     */
    private Context context;
    private DeviceEntity deviceEntity;
    private String deviceSn;

    public DeviceAreaPresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            this.deviceSn = intent.getStringExtra("deviceSN");
            // The lookup is scoped to the current account's user name; sendCode reads its
            // credentials from this entity.
            this.deviceEntity = DeviceDao.getInstance(this.context, AppManager2.getAccountService().getUsername(3)).getDeviceBySN(this.deviceSn);
        }
    }

    /**
     * Returns the serial number from the intent, or null before dispatchIntentData has read one.
     */
    @Override
    public String getCode() {
        return this.deviceSn;
    }

    @Override
    public void sendCode() {
        ((AreaRoomListView2) this.mView.get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler realHandler = new LCBusinessHandler(this.context) {
            @Override
            public void handleBusiness(Message msg) {
                ((AreaRoomListView2) DeviceAreaPresenter.this.mView.get()).hideProgressDialog();
                // Example: three rooms with one enabled show a one-item list. If none are enabled
                // or the list is null, only the dialog is hidden and the view is not otherwise
                // updated.
                if (msg.what == 1) {
                    ArrayList<AreaRoomBean> infos = (ArrayList) msg.obj;
                    List<AreaRoomBean> realItems = new ArrayList();
                    if (infos != null) {
                        // Only enabled areas are shown
                        for (AreaRoomBean roomBean : infos) {
                            if (roomBean.isEnable()) {
                                realItems.add(roomBean);
                            }
                        }
                        if (realItems.size() > 0) {
                            ((AreaRoomListView2) DeviceAreaPresenter.this.mView.get()).showAreaRoomItems(realItems);
                        }
                    }
                } else {
                    ((AreaRoomListView2) DeviceAreaPresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, DeviceAreaPresenter.this.context), 0);
                }
            }
        };
        BaseRxOnSubscribe dataTask = new BaseRxOnSubscribe(realHandler) {
            @Override
            public void doTask() throws BusinessException {
                String deviceSN = DeviceAreaPresenter.this.deviceEntity.getSN();
                String userName = DeviceAreaPresenter.this.deviceEntity.getUserName();
                String userPWD = DeviceAreaPresenter.this.deviceEntity.getRealPwd();
                ArrayList<AreaRoomBean> roomBeans = AppManager2.getDeviceCloudApi().listAreaRooms(deviceSN, userName, userPWD, 15000);

                realHandler.obtainMessage(1, roomBeans).sendToTarget();
            }
        };
        // Each call creates a new RxThread for its task.
        new RxThread().createThread(dataTask);
    }
}
