/*
 * Keeps the list of areas passed in through the bundle under "areaRoomBeans". Selecting an area
 * only appends it locally. Deselecting deletes the area on the gateway device through AppManager2
 * on an RxThread worker. Only after success is the area removed locally, the list redrawn and a
 * DeviceAddEvent delete-area event broadcast with the bean.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.ArrayList;

import session.AppManager2;
import app.adddevice.contract.AreaRoomPresenter;
import app.adddevice.contract.AreaRoomView;
import event.DeviceAddEvent;
import com.ralrevel.add_device.StringResourceIds;

public class AreaListPresenterImpl<T extends AreaRoomView> extends BasePresenter<T> implements AreaRoomPresenter {
    private ArrayList<AreaRoomBean> areaRooms;
    private Context context;

    public AreaListPresenterImpl(T view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        // Until a non-null bundle arrives, areaRooms stays null, so dispatchBundleData must run
        // before onAreaSelected or a successful deselect touches the list.
        if (bundle != null) {
            this.areaRooms = (ArrayList) bundle.getSerializable("areaRoomBeans");
            this.mView.get().showAreaList(this.areaRooms);
        }
    }

    @Override
    public void onAreaSelected(AreaRoomBean areaRoomBean) {
        // There is no duplicate check, so selecting the same bean twice lists it twice.
        this.areaRooms.add(areaRoomBean);
        this.mView.get().showAreaList(this.areaRooms);
    }

    @Override
    public void onAreaDeselected(final AreaRoomBean areaRoomBean) {
        this.mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        final LCBusinessHandler lCBusinessHandler = new LCBusinessHandler(this.context) {
            @Override
            public void handleBusiness(Message message) {
                ((AreaRoomView) AreaListPresenterImpl.this.mView.get()).hideProgressDialog();
                if (message.what == 1) {
                    // remove() drops the first element equal to the bean, and does so only after
                    // the device confirmed the delete.
                    AreaListPresenterImpl.this.areaRooms.remove(areaRoomBean);
                    ((AreaRoomView) AreaListPresenterImpl.this.mView.get()).showAreaList(AreaListPresenterImpl.this.areaRooms);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("deleteArea", areaRoomBean);
                    new DeviceAddEvent(DeviceAddEvent.EVENT_DELETE_AREA, bundle).notifyEvent();
                    return;
                }
                ((AreaRoomView) AreaListPresenterImpl.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) message.obj, AreaListPresenterImpl.this.context, new int[0]), 0);
            }
        };
        new RxThread().createThread(new BaseRxOnSubscribe(lCBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                lCBusinessHandler.obtainMessage(1, AppManager2.getDeviceService().deleteArea(DeviceAddModel.getInstance().getAboutGateDevice().getSN(), DeviceAddModel.getInstance().getAboutGateDevice().getUserName(), DeviceAddModel.getInstance().getAboutGateDevice().getRealPwd(), areaRoomBean.getId(), 15000)).sendToTarget();
            }
        });
    }
}
