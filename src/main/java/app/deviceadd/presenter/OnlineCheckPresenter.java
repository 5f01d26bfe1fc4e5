/*
 * Checks whether the device being added is online and updates the list view from the answer.
 * reloadData shows a wait dialog and asks DeviceAddModel to check through the cloud or locally,
 * depending on isCloud(), and both checks report back to one LCBusinessHandler. On code 0 that
 * handler stores the returned P2P type and refreshes the list, on code 100 it retries with the
 * local check, and on any other code it chooses an empty or loading list from the net-config way.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import app.adddevice.contract.DeviceListView;
import app.adddevice.contract.ReloadPresenter;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogHelper;

public class OnlineCheckPresenter<T extends DeviceListView, M extends DeviceAddModel> extends BasePresenter<T> implements ReloadPresenter {
    M deviceModel;
    Context context;

    /**
     * Bound to Looper.myLooper() at construction, so the presenter must be built on a thread that
     * has a Looper. The dialog is hidden first for every code, which is why case 100 shows it
     * again.
     */
    private final LCBusinessHandler handler = new LCBusinessHandler(Looper.myLooper()) {
        @Override
        public void handleBusiness(Message msg) {
            mView.get().hideProgressDialog();
            switch (msg.what) {
                case 0:
                    DeviceAddModel.getDeviceInfo().setP2pType((String) msg.obj);
                    mView.get().refreshList();
                    break;
                case 100:
                    mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
                    // Passing the same handler sends the local result back through this switch as
                    // well.
                    deviceModel.checkIsOnlineLocal(handler);
                    break;
                default:
                    showNetConfigPage();
                    break;
            }
        }
    };

    private void showNetConfigPage() {
        // CODE_11 hides the list loading, CODE_12 shows it, and CODE_10 or any other value shows
        // the empty list.
        if (DeviceAddModel.getDeviceInfo().getNetConfigWay() == DeviceAddModel.CODE_11) mView.get().hideListLoading();
        else if (DeviceAddModel.getDeviceInfo().getNetConfigWay() == DeviceAddModel.CODE_12)
            mView.get().showListLoading();
        else if (DeviceAddModel.getDeviceInfo().getNetConfigWay() == DeviceAddModel.CODE_10) mView.get().showListEmpty();
        else mView.get().showListEmpty();
    }

    public OnlineCheckPresenter(T mView, Context context) {
        super(mView);
        this.context = context;
        // The instance is always a plain DeviceAddModel, whatever M is; the cast is unchecked.
        deviceModel = (M) new DeviceAddModel();
    }

    @Override
    public void reloadData() {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LogHelper.d("blue", "checkIsOnline isCloud = " + DeviceAddModel.getDeviceInfo().isCloud(), null);
        if (DeviceAddModel.getDeviceInfo().isCloud()) {
            deviceModel.checkOnlineBySaas(handler);
        } else {
            deviceModel.checkIsOnlineLocal(handler);
        }
    }
}
