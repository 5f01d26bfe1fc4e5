/*
 * Loads the rooms of one device's alarm area and marks the rooms chosen earlier.
 * dispatchIntentData must run first: it stores the serial number, looks up the DeviceEntity
 * through DeviceDao for the current account, and keeps the selected rooms from the intent.
 * refreshAll then fetches rooms on an RxThread with the device's serial, user name and password,
 * plus the value 15000. The handler keeps only enabled rooms, marks those matching a selected
 * entry, and shows the list if it is not empty.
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
import java.util.Iterator;

import app.contract.RefreshPresenter;
import app.contract.RoomListView;
import session.AppManager2;
import com.ralrevel.add_device.StringResourceIds;

public class RoomSelectPresenter<T extends RoomListView> extends BasePresenter<T> implements RefreshPresenter {
    private Context context;
    private DeviceEntity device;
    private String deviceSn;
    private ArrayList<AreaRoomBean> selectedRooms;

    public RoomSelectPresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        // With a null intent, device and selectedRooms stay null, and refreshAll would then
        // dereference both. A valid intent with "deviceSN" and "selectArea" is a precondition for
        // refreshAll.
        if (intent != null) {
            this.deviceSn = intent.getStringExtra("deviceSN");
            // The device is read once, here. Later changes to the stored device are not seen until
            // the intent is dispatched again.
            this.device = DeviceDao.getInstance(this.context, AppManager2.getAccountProvider().getUsername(3)).getDeviceBySN(this.deviceSn);
            this.selectedRooms = (ArrayList) intent.getSerializableExtra("selectArea");
        }
    }

    @Override
    public void refreshAll() {
        ((RoomListView) this.mView.get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
        final LCBusinessHandler handler = new LCBusinessHandler(this.context) {
            @Override
            public void handleBusiness(Message msg) {
                ((RoomListView) RoomSelectPresenter.this.mView.get()).hideProgressDialog();
                // The progress dialog is hidden before the branch, so it closes on success, on
                // empty results and on errors alike.
                if (msg.what == 1) {
                    ArrayList<AreaRoomBean> elementBeen = (ArrayList) msg.obj;
                    ArrayList<AreaRoomBean> evaluateRooms = new ArrayList();
                    if (elementBeen != null) {
                        Iterator it = elementBeen.iterator();
                        while (it.hasNext()) {
                            AreaRoomBean element = (AreaRoomBean) it.next();
                            // Disabled rooms are dropped entirely, even if they were selected
                            // before.
                            if (element.isEnable()) {
                                Iterator it2 = RoomSelectPresenter.this.selectedRooms.iterator();
                                while (it2.hasNext()) {
                                    AreaRoomBean selected = (AreaRoomBean) it2.next();
                                    // A room is marked only if some selected entry has the same id
                                    // and is itself flagged selected. For example, room 4 is
                                    // marked when the selected list holds room 4 with isSelected
                                    // true, but not when that entry's flag is false.
                                    if (selected.isSelected() && element.getId() == selected.getId()) {
                                        element.setSelected(true);
                                    }
                                }
                                evaluateRooms.add(element);
                            }
                        }
                        // If no room is enabled, nothing is shown and no message appears.
                        if (evaluateRooms.size() > 0) {
                            ((RoomListView) RoomSelectPresenter.this.mView.get()).showRooms(evaluateRooms);
                            return;
                        }
                        return;
                    }
                    return;
                }
                ((RoomListView) RoomSelectPresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, RoomSelectPresenter.this.context, new int[0]), 0);
            }
        };
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The fetched room list is posted as message 1. The handler's error branch expects
                // a BusinessException in obj for any other message.
                handler.obtainMessage(1, AppManager2.getDeviceProvider().listAreaRooms(RoomSelectPresenter.this.device.getSN(), RoomSelectPresenter.this.device.getUserName(), RoomSelectPresenter.this.device.getRealPwd(), 15000)).sendToTarget();
            }
        });
    }
}
