/*
 * Fetches the gateway's Wi-Fi configuration on a background thread using its serial and a 45 s
 * timeout. If the gateway's Wi-Fi is enabled, the handler shows the scanned networks; otherwise it
 * shows a toast. Errors become a toast text through UniBusinessErrorTip.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.wifi.WifiConfig;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import app.adddevice.contract.RefreshPresenter;
import app.adddevice.contract.WifiListView;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import session.AppManager2;

public class WifiListPresenter<T extends WifiListView> extends BasePresenter<T> implements RefreshPresenter {
    private Context context;

    public WifiListPresenter(T view, Context context) {
        super(view);
        this.context = context;
    }


    @Override
    public void loadWifiList() {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                // The dialog opened above is hidden for every outcome before the result is
                // checked.
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    // On what == 1 the object is the config returned by getWifiConfig.
                    WifiConfig wifiConfig = (WifiConfig) msg.obj;
                    // Whether Wi-Fi is enabled is decided by the gateway's own config flag; when
                    // it is off, no list is passed to the view.
                    if (wifiConfig.isEnable()) {
                        mView.get().showWifiList(wifiConfig.getWifiInfos());
                    } else {
                        mView.get().showToastInfo(StringResourceIds.gateway_wifi_enable_fail_tip, Toast.LENGTH_SHORT);
                    }

                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                }
            }
        };

        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                String sn = DeviceAddModel.getDeviceInfo().getAboutGateDevice().getSN();
                WifiConfig wifiConfig = AppManager2.getDeviceCloudApi().getWifiConfig(sn, 45 * 1000);
                lcBusinessHandler.obtainMessage(1, wifiConfig).sendToTarget();
            }
        };
        new RxThread().createThread(baseRxOnSubscribe);
    }
}
