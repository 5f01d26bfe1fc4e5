/*
 * Soft-AP step 5: the Wi-Fi networks the device reported, as DeviceAddModel holds them. A door
 * station lists its access points (getSsidList), other devices their WlanInfo entries
 * (getWlanInfoList). Picking an entry stores it as the chosen network; an open network goes
 * straight to the device (onWlanSelected), any other one to the password step (onNetConfigStart).
 */
package presenter;

import com.company.NetSDK.NET_OUT_WLAN_ACCESSPOINT;
import com.company.NetSDK.NET_WLAN_ACCESSPOINT_INFO;
import com.mm.android.deviceaddbase.bean.AddDeviceInfo;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.buss.commonmodule.device.WlanInfo;

import java.util.List;

import app.adddevice.contract.WlanPresenter;
import app.adddevice.contract.WlanView;

public class SoftAPStep5Presenter<T extends WlanView> extends BasePresenter<T> implements WlanPresenter {
    /** Encryption code of an open network (WifiEncryptUtil). */
    private static final int ENCRYPTION_OPEN = 0;
    /** Config network type the soft-AP path sets when it starts. */
    private static final int CONFIG_NETWORK_TYPE_SOFT_AP = 1;

    public SoftAPStep5Presenter(T view) {
        super(view);
    }

    @Override
    public void loadWifiList() {
        AddDeviceInfo deviceInfo = DeviceAddModel.getDeviceInfo();
        boolean isVto = deviceInfo.getIsVto();
        NET_OUT_WLAN_ACCESSPOINT ssids = getSsidList();
        boolean empty = isVto ? ssids == null || ssids.nCount == 0 : getWlanInfoList().isEmpty();
        if (empty) {
            mView.get().showEmptyView();
        } else {
            mView.get().showWifiList(!isVto);
        }
    }

    @Override
    public void refreshWifiList() {
        loadWifiList();
    }

    @Override
    public void selectWlan(int selectedPosition) {
        AddDeviceInfo deviceInfo = DeviceAddModel.getDeviceInfo();
        if (deviceInfo.getIsVto()) {
            NET_OUT_WLAN_ACCESSPOINT ssids = getSsidList();
            if (ssids == null || selectedPosition < 0 || selectedPosition >= ssids.nCount) {
                return;
            }
            NET_WLAN_ACCESSPOINT_INFO accessPoint = ssids.stuInfo[selectedPosition];
            deviceInfo.setSoftap_ssidinfo(accessPoint);
            deviceInfo.setSsidName(StringHelper.byteArray2String(accessPoint.szSSID));
            mView.get().onNetConfigStart();
            return;
        }
        List<WlanInfo> wlanInfos = getWlanInfoList();
        if (selectedPosition < 0 || selectedPosition >= wlanInfos.size()) {
            return;
        }
        WlanInfo wlanInfo = wlanInfos.get(selectedPosition);
        deviceInfo.setSoftap_wlaninfo(wlanInfo);
        deviceInfo.setSsidName(wlanInfo.getWlanSSID());
        if (wlanInfo.getWlanEncry() == ENCRYPTION_OPEN) {
            deviceInfo.setSsidPwd("");
            mView.get().onWlanSelected(wlanInfo);
        } else {
            mView.get().onNetConfigStart();
        }
    }

    @Override
    public List<WlanInfo> getWlanInfoList() {
        return DeviceAddModel.getDeviceInfo().getSoftap_wlaninfos();
    }

    @Override
    public NET_OUT_WLAN_ACCESSPOINT getSsidList() {
        return DeviceAddModel.getDeviceInfo().getSoftap_ssids();
    }

    @Override
    public boolean isSoftApMode() {
        return DeviceAddModel.getDeviceInfo().getConfigNetworkType() == CONFIG_NETWORK_TYPE_SOFT_AP;
    }
}
