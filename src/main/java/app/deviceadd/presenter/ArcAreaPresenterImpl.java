/*
 * Manages the area (room) choice for an alarm gateway device. loadRooms() fetches the gateway's
 * area list on an RxThread worker, using the serial number, user name and real password of
 * DeviceAddModel's gateway device. The result comes back through an LCBusinessHandler on which
 * message what 1 means success. The handler keeps the full list in areaRooms and the enabled
 * subset in enabledAreaRooms, and marks a selectedArea. The view's methods are called as they are
 * named: the selected name goes to showConnectionError and the list outcome to
 * showConnectionProgress.
 */
package app.deviceadd.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;

import session.AppManager2;
import app.adddevice.contract.AreaRoomListPresenter;
import app.adddevice.contract.ConnectionStatusView;
import com.ralrevel.add_device.StringResourceIds;

public class ArcAreaPresenterImpl<T extends ConnectionStatusView> extends BasePresenter<T> implements AreaRoomListPresenter {
    private Context context;
    private ArrayList<AreaRoomBean> areaRooms;
    private ArrayList<AreaRoomBean> enabledAreaRooms;
    private AreaRoomBean selectedArea;

    public ArcAreaPresenterImpl(T view, Context context) {
        super(view);
        this.context = context;
        this.areaRooms = new ArrayList<>();
        this.enabledAreaRooms = new ArrayList<>();
        // selectedArea starts as an empty bean, so it is never null before loadRooms() or
        // selectRoom() run.
        this.selectedArea = new AreaRoomBean();
    }

    public DeviceEntity getGateDevice() {
        return DeviceAddModel.getInstance().getAboutGateDevice();
    }

    @Override
    public void searchRoom(String keyword) {
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        String arcDevName = DeviceAddModel.getInstance().getArcDevName();
        String arcRoomName = DeviceAddModel.getInstance().getArcRoomName();
        LogUtil.i("blue", "mArcName == " + arcDevName + "mArcRoomName == " + arcRoomName);
        // The bundle's own contents are not read here. Connection info is shown only when the
        // model has both the device and room names; if either is empty the plain connected state
        // is shown.
        if (!TextUtils.isEmpty(arcDevName) && !TextUtils.isEmpty(arcRoomName)) {
            this.mView.get().showConnectionInfo(arcDevName, arcRoomName);
        } else {
            this.mView.get().showConnected();
        }
    }

    @Override
    public ArrayList<AreaRoomBean> getRoomList() {
        // Returns the live field, not a copy, so changes the caller makes to the list or to a
        // bean's selected flag change presenter state.
        return this.enabledAreaRooms;
    }

    @Override
    public void selectRoom(AreaRoomBean areaRoomBean) {
        // Exactly the beans whose id matches are flagged selected, and every other one is cleared.
        // selectedArea changes only on a match, but the view always receives the passed bean's
        // name.
        for (int i = 0; i < this.enabledAreaRooms.size(); i++) {
            if (this.enabledAreaRooms.get(i).getId() == areaRoomBean.getId()) {
                this.enabledAreaRooms.get(i).setSelected(true);
                this.selectedArea = this.enabledAreaRooms.get(i);
            } else {
                this.enabledAreaRooms.get(i).setSelected(false);
            }
        }
        this.mView.get().showConnectionError(areaRoomBean.getName());
    }

    @Override
    public void clearRoomSelection() {
        Bundle bundle = new Bundle();
        // The gateway device is converted with toDevice() and sent only with the area-refresh
        // event. The part-list refresh event carries no bundle.
        bundle.putSerializable(AppConstant.DEVICE, getGateDevice().toDevice());
        new DeviceManagerCommonEvent("refresh_arc_detail_alarm_part_list_action").notifyEvent();
        new DeviceManagerCommonEvent("refresh_arc_area_from_net_action", bundle).notifyEvent();
        this.mView.get().showToastInfo(StringResourceIds.part_add_complete, 20000);
        this.mView.get().showConnecting();
    }

    @Override
    public void loadRooms() {
        this.mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        final LCBusinessHandler lCBusinessHandler = new LCBusinessHandler(this.context) {
            @Override
            public void handleBusiness(Message message) {
                ((ConnectionStatusView) ArcAreaPresenterImpl.this.mView.get()).hideProgressDialog();
                // Any message other than what 1 counts as failure and only resets the progress to
                // 0. A null list on success leaves both lists as they were.
                if (message.what == 1) {
                    ((ConnectionStatusView) ArcAreaPresenterImpl.this.mView.get()).showConnectionProgress(8);
                    ArrayList rooms = (ArrayList) message.obj;
                    if (rooms != null) {
                        ArcAreaPresenterImpl.this.areaRooms = rooms;
                        ArcAreaPresenterImpl.this.enabledAreaRooms.clear();
                        Iterator<AreaRoomBean> it = ArcAreaPresenterImpl.this.areaRooms.iterator();
                        while (it.hasNext()) {
                            AreaRoomBean room = it.next();
                            if (room.isEnable()) {
                                ArcAreaPresenterImpl.this.enabledAreaRooms.add(room);
                            }
                        }
                        if (ArcAreaPresenterImpl.this.enabledAreaRooms.size() > 0) {
                            ArcAreaPresenterImpl.this.enabledAreaRooms.get(0).setSelected(true);
                            ArcAreaPresenterImpl.this.selectedArea = ArcAreaPresenterImpl.this.enabledAreaRooms.get(0);
                            ((ConnectionStatusView) ArcAreaPresenterImpl.this.mView.get()).showConnectionError(ArcAreaPresenterImpl.this.selectedArea.getName());
                            // This cast requires the context to be an Activity. An "arcTargetArea"
                            // extra that matches an enabled room by id replaces selectedArea and
                            // the shown name, but the selected flag stays on index 0.
                            if (((Activity) ArcAreaPresenterImpl.this.context).getIntent().hasExtra("arcTargetArea")) {
                                AreaRoomBean targetArea = (AreaRoomBean) ((Activity) ArcAreaPresenterImpl.this.context).getIntent().getSerializableExtra("arcTargetArea");
                                Iterator iterator = ArcAreaPresenterImpl.this.enabledAreaRooms.iterator();
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        break;
                                    }
                                    AreaRoomBean room = (AreaRoomBean) iterator.next();
                                    if (targetArea.getId() == room.getId()) {
                                        ArcAreaPresenterImpl.this.selectedArea = room;
                                        ((ConnectionStatusView) ArcAreaPresenterImpl.this.mView.get()).showConnectionError(ArcAreaPresenterImpl.this.selectedArea.getName());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    ((ConnectionStatusView) ArcAreaPresenterImpl.this.mView.get()).showConnectionProgress(0);
                }
            }
        };
        new RxThread().createThread(new BaseRxOnSubscribe(lCBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                String sn = DeviceAddModel.getInstance().getAboutGateDevice().getSN();
                String userName = DeviceAddModel.getInstance().getAboutGateDevice().getUserName();
                String realPwd = DeviceAddModel.getInstance().getAboutGateDevice().getRealPwd();
                // Whatever getAreaRoomList returns becomes message.obj with what 1. The handler
                // then casts it to an ArrayList of AreaRoomBean.
                lCBusinessHandler.obtainMessage(1, AppManager2.getDeviceService().listAreaRooms(sn, userName, realPwd, 15000)).sendToTarget();
            }
        });
    }
}
