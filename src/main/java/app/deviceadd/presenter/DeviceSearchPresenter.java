/*
 * Searches the network for a device waiting for initialization, after a delay, and reports the
 * outcome to the view. startDelayedSearch waits two seconds, then starts PreInitDispatcher, which
 * posts its result to searchHandler. By message code, the handler passes the found device to the
 * view, shows a failure toast or exits configuration. sendDevicePassword sends the stored password
 * for the stored serial number through the model.
 */
package app.deviceadd.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.adddevice.contract.NetInfoView;
import app.adddevice.contract.RetryPresenter;
import app.adddevice.search.PreInitDispatcher;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.deviceaddbase.model.DeviceAddModel;

public class DeviceSearchPresenter<T extends NetInfoView, M extends DeviceAddModel> extends BasePresenter<T>
        implements RetryPresenter {

    private M model;

    private PreInitDispatcher searchDevices;

    /**
     * Every message, including code 0 and unknown codes, hides the progress dialog and releases
     * the dispatcher before the switch.
     */
    private Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mView.get().hideProgressDialog();
            searchDevices.release();
            switch (msg.what) {
                case 0:
                    break;

                case 1: {
                    mView.get().dismissDialog();
                    // For code 1, msg.obj must hold a DEVICE_NET_INFO_EX, or the cast throws.
                    mView.get().onDeviceFound((DEVICE_NET_INFO_EX) msg.obj);
                    break;
                }

                case 2: {
                    mView.get().showToastInfo(StringResourceIds.device_init_search_failed, 0);
                    break;
                }

                case 3: {
                    mView.get().dismissDialog();
                    mView.get().exitConfig();
                    break;
                }

                default: {
                    break;
                }
            }
        }

    };

    public DeviceSearchPresenter(T view) {
        super(view);
        searchDevices = new PreInitDispatcher(searchHandler);
        model = (M) new DeviceAddModel();
    }

    @Override
    public void sendDevicePassword() {
        String pwd = DeviceAddModel.getDeviceInfo().getPwd();
        // Nothing is sent when no password has been stored.
        if (TextUtils.isEmpty(pwd)) {
            return;
        }
        model.modifyDevicePassword(DeviceAddModel.getDeviceInfo().getSn(), pwd);
    }

    @Override
    public void startDelayedSearch() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The search starts only if the page is still visible after the two-second wait;
                // otherwise no dialog appears and nothing is searched.
                if (mView.get().isPageVisible()) {
                    mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
                    searchDevices.startInit();
                }
            }
        }, 2000);
    }
}
