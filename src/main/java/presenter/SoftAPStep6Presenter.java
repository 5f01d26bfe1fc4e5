/*
 * Soft-AP step 6: the chosen network and its password. loadWlanInfo sends the view back to the
 * list when no network was chosen. onNextClick stores the SSID and password as the ones to send,
 * remembers the password for that SSID (the view fills it in next time) and has the view send
 * them to the device.
 */
package presenter;

import android.text.TextUtils;
import android.view.View;

import com.company.NetSDK.NET_WLAN_ACCESSPOINT_INFO;
import com.mm.android.deviceaddbase.bean.AddDeviceInfo;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.buss.commonmodule.device.WlanInfo;

import app.adddevice.contract.PasswordView;
import app.adddevice.contract.WlanDetailPresenter;

public class SoftAPStep6Presenter<T extends PasswordView> extends BasePresenter<T> implements WlanDetailPresenter {

    public SoftAPStep6Presenter(T view) {
        super(view);
    }

    @Override
    public WlanInfo getSelectedWlanInfo() {
        return DeviceAddModel.getDeviceInfo().getSoftap_wlaninfo();
    }

    @Override
    public NET_WLAN_ACCESSPOINT_INFO getVtoInfo() {
        return DeviceAddModel.getDeviceInfo().getSoftap_ssidinfo();
    }

    @Override
    public void loadWlanInfo() {
        AddDeviceInfo deviceInfo = DeviceAddModel.getDeviceInfo();
        boolean chosen = deviceInfo.getIsVto() ? getVtoInfo() != null : getSelectedWlanInfo() != null;
        if (!chosen) {
            mView.get().goToGateTip();
            return;
        }
        mView.get().setHelpAreaVisibility(View.VISIBLE);
    }

    @Override
    public void onNextClick() {
        T view = mView.get();
        String ssid = view.getSsidText();
        String password = view.getPwd();
        DeviceAddModel.getDeviceInfo().setSsidName(ssid);
        DeviceAddModel.getDeviceInfo().setSsidPwd(password);
        if (!TextUtils.isEmpty(ssid)) {
            SPUtils.put(ssid, password);
        }
        view.connectWifi();
    }
}
