/*
 * The presenter of the create-area step of adding a detector to an alarm gateway: saveName makes
 * an area of that name on the gateway the detector is added to, off the main thread, then hands
 * the new area to the area list page (EVENT_AREA_ROOM_SELECTED) and closes the step. A failure
 * shows its error and leaves the step open.
 */
package presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import app.adddevice.contract.EmptyView;
import app.adddevice.contract.NamePresenter;
import com.ralrevel.add_device.StringResourceIds;
import event.DeviceAddEvent;
import session.AppManager2;

public class NamePresenterImpl<T extends EmptyView> extends BasePresenter<T> implements NamePresenter {

    private final Context context;

    public NamePresenterImpl(T view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void saveName(final String name) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        final LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message message) {
                mView.get().hideProgressDialog();
                if (message.what == 1 && message.obj != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("areaRoomBean", (AreaRoomBean) message.obj);
                    new DeviceAddEvent(DeviceAddEvent.EVENT_AREA_ROOM_SELECTED, bundle).notifyEvent();
                    mView.get().exit();
                } else if (message.obj instanceof BusinessException) {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) message.obj, context, new int[0]), 0);
                } else {
                    mView.get().showToastInfo(StringResourceIds.commit_failed, 0);
                }
            }
        };
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                DeviceEntity gateDevice = DeviceAddModel.getInstance().getAboutGateDevice();
                handler.obtainMessage(1, AppManager2.getDeviceService().addArea(gateDevice.getSN(), gateDevice.getUserName(), gateDevice.getRealPwd(), name, 15000)).sendToTarget();
            }
        });
    }
}
