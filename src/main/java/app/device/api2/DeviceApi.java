/*
 * Declares the POST endpoints for device binding, channel management, network settings and NVR
 * search, one method per call, each sending one request bean as the body and returning a retrofit2
 * Call. Most results come wrapped in CommonResp with the payload type as its parameter, and
 * EmptyBean marks calls with no payload, while getBluetoothDeviceMapping and getDeviceModel return
 * their response types unwrapped. Header sets differ per method: some send only Content-Type,
 * others add Accept, an Accept-Language of zh-CN and a clientType value. Each returned Call runs
 * once and must be cloned to be sent again.
 */
package app.device.api2;

import com.talberel.autonet.smbadddeviceandroid.bean.CommonResp;
import com.talberel.autonet.smbadddeviceandroid.bean.DeviceCellularNetInfo;
import com.talberel.autonet.smbadddeviceandroid.bean.DeviceOnLineStatusBean;
import com.talberel.autonet.smbadddeviceandroid.bean.DeviceStaticWifiInfo;
import com.talberel.autonet.smbadddeviceandroid.bean.EmptyBean;
import com.talberel.autonet.smbadddeviceandroid.bean.GeneralNetConfigParam;
import com.talberel.autonet.smbadddeviceandroid.bean.GetDeviceCellularNetInfoParam;
import com.talberel.autonet.smbadddeviceandroid.bean.GetDeviceFlowRes;
import com.talberel.autonet.smbadddeviceandroid.bean.GetDeviceStaticWifiInfoParam;
import com.talberel.autonet.smbadddeviceandroid.bean.GetSmbBluetoothDeviceMappingParam;
import com.talberel.autonet.smbadddeviceandroid.bean.GetSmbBluetoothDeviceMappingResp;
import com.talberel.autonet.smbadddeviceandroid.bean.GetSmbChannelInitStatusParam;
import com.talberel.autonet.smbadddeviceandroid.bean.GetSmbDeviceChannelListParam;
import com.talberel.autonet.smbadddeviceandroid.bean.GetSmbNetDDNSParam;
import com.talberel.autonet.smbadddeviceandroid.bean.GetSmbNetUPnPParam;
import com.talberel.autonet.smbadddeviceandroid.bean.GetSmbNvrSearchListParam;
import com.talberel.autonet.smbadddeviceandroid.bean.GetSmbUnBindDeviceParam;
import com.talberel.autonet.smbadddeviceandroid.bean.GetSmbWifiNvrChannelListParam;
import com.talberel.autonet.smbadddeviceandroid.bean.ModifyNvrChannelParam;
import com.talberel.autonet.smbadddeviceandroid.bean.NvrStartSearchParam;
import com.talberel.autonet.smbadddeviceandroid.bean.SetSmbDDNSParam;
import com.talberel.autonet.smbadddeviceandroid.bean.SetSmbNetUPnPParam;
import com.talberel.autonet.smbadddeviceandroid.bean.SmbAddDeviceChannelsParam;
import com.talberel.autonet.smbadddeviceandroid.bean.SmbBindDeviceParam;
import com.talberel.autonet.smbadddeviceandroid.bean.SmbChannelAddDto;
import com.talberel.autonet.smbadddeviceandroid.bean.SmbChannelInitBean;
import com.talberel.autonet.smbadddeviceandroid.bean.SmbChannelInitBeanResp;
import com.talberel.autonet.smbadddeviceandroid.bean.SmbChannelInitStatusBean;
import com.talberel.autonet.smbadddeviceandroid.bean.SmbChannelList;
import com.talberel.autonet.smbadddeviceandroid.bean.SmbDDNSList;
import com.talberel.autonet.smbadddeviceandroid.bean.SmbDeleteDeviceChannelParam;
import com.talberel.autonet.smbadddeviceandroid.bean.SmbDeviceOnlineParam;
import com.talberel.autonet.smbadddeviceandroid.bean.SmbGetDeviceFlowParam;
import com.talberel.autonet.smbadddeviceandroid.bean.SmbGetDeviceModelResp;
import com.talberel.autonet.smbadddeviceandroid.bean.SmbModifyDeviceNameParam;
import com.talberel.autonet.smbadddeviceandroid.bean.SmbSearchChannelList;
import com.talberel.autonet.smbadddeviceandroid.bean.SmbUnBindDeviceDto;
import com.talberel.autonet.smbadddeviceandroid.bean.SmbUpnpList;
import com.talberel.autonet.smbadddeviceandroid.bean.SmbWifiChannelList;

import http.BodyParam;
import http.PostPath;
import http.RequestHeaders;

import retrofit2.Call;

public interface DeviceApi {
    /**
     * Sends the full header set; the payload is EmptyBean, so only the CommonResp wrapper carries
     * the outcome.
     */
    @RequestHeaders({"Accept:application/json", "Content-Type:application/json", "Accept-Language:zh-CN", "clientType:7"})
    @PostPath("/gateway/dcloud-deviceoperate/action/v1/modifyDeviceChannel")
    Call<CommonResp<EmptyBean>> modifyChannel(@BodyParam ModifyNvrChannelParam param);

    /**
     * Sends only Content-Type, so neither Accept-Language nor clientType goes with this request,
     * unlike modifyChannel above.
     */
    @RequestHeaders("Content-Type:application/json")
    @PostPath("/gateway/dcloud-deviceoperate/status/v1/getNetDDNS")
    Call<CommonResp<SmbDDNSList>> getDdnsConfig(@BodyParam GetSmbNetDDNSParam param);

    /**
     * The path has neither a leading slash nor the gateway prefix most paths here carry, and the
     * payload is typed Object, so callers must inspect or cast it themselves.
     */
    @RequestHeaders({"Accept:application/json", "Content-Type:application/json", "Accept-Language:zh-CN", "clientType:7"})
    @PostPath("dcloud-device/device/bindDevice")
    Call<CommonResp<Object>> bindDevice(@BodyParam SmbBindDeviceParam param);

    /**
     * Uses the deviceAccessFlow group under the device service, as getDeviceModel does, rather
     * than the deviceoperate service.
     */
    @RequestHeaders({"Accept:application/json", "Content-Type:application/json", "Accept-Language:zh-CN", "clientType:7"})
    @PostPath("/gateway/dcloud-device/deviceAccessFlow/v1/getDeviceFlow")
    Call<CommonResp<GetDeviceFlowRes>> getDeviceFlow(@BodyParam SmbGetDeviceFlowParam param);

    /**
     * Sends Accept and Content-Type but no Accept-Language or clientType; the response holds no
     * payload.
     */
    @RequestHeaders({"Accept:application/json", "Content-Type:application/json"})
    @PostPath("/gateway/dcloud-deviceoperate/wifiNvr/v1/startSearch")
    Call<CommonResp<EmptyBean>> startNvrSearch(@BodyParam NvrStartSearchParam param);

    @RequestHeaders("Content-Type:application/json")
    @PostPath("/gateway/dcloud-deviceoperate/action/v1/deleteDeviceChannel")
    Call<CommonResp<EmptyBean>> deleteDeviceChannel(@BodyParam SmbDeleteDeviceChannelParam param);

    /**
     * Unlike startNvrSearch, this wifiNvr call returns data: a SmbChannelInitStatusBean inside the
     * wrapper.
     */
    @RequestHeaders("Content-Type:application/json")
    @PostPath("/gateway/dcloud-deviceoperate/wifiNvr/v1/initAgentTasks")
    Call<CommonResp<SmbChannelInitStatusBean>> initAgentTasks(@BodyParam GetSmbChannelInitStatusParam param);

    /**
     * The response type is not wrapped in CommonResp, so any status it carries comes from
     * GetSmbBluetoothDeviceMappingResp itself.
     */
    @RequestHeaders({"Accept:application/json", "Content-Type:application/json", "Accept-Language:zh-CN", "clientType:7"})
    @PostPath("dcloud-device/device/v1/bluetoothGetDeviceType")
    Call<GetSmbBluetoothDeviceMappingResp> getBluetoothDeviceMapping(@BodyParam GetSmbBluetoothDeviceMappingParam param);

    /**
     * The body is an EmptyBean, so the request carries no parameters, and the response is also
     * unwrapped.
     */
    @RequestHeaders({"Accept:application/json", "Content-Type:application/json", "Accept-Language:zh-CN", "clientType:7"})
    @PostPath("/gateway/dcloud-device/deviceAccessFlow/v1/getDeviceModel")
    Call<SmbGetDeviceModelResp> getDeviceModel(@BodyParam EmptyBean param);

    /**
     * Like bindDevice, the path has no leading slash or gateway prefix; only Accept and
     * Content-Type are sent.
     */
    @RequestHeaders({"Accept:application/json", "Content-Type:application/json"})
    @PostPath("dcloud-device/device/unBindDeviceInfo")
    Call<CommonResp<SmbUnBindDeviceDto>> getUnbindDeviceInfo(@BodyParam GetSmbUnBindDeviceParam param);

    /**
     * Sends only Content-Type and returns the list as SmbSearchChannelList inside the wrapper.
     */
    @RequestHeaders("Content-Type:application/json")
    @PostPath("/gateway/dcloud-deviceoperate/wifiNvr/v1/searchList")
    Call<CommonResp<SmbSearchChannelList>> getNvrSearchList(@BodyParam GetSmbNvrSearchListParam param);

    @RequestHeaders({"Accept:application/json", "Content-Type:application/json", "Accept-Language:zh-CN", "clientType:7"})
    @PostPath("dcloud-device/action/deviceOnline")
    Call<CommonResp<DeviceOnLineStatusBean>> getDeviceOnlineStatus(@BodyParam SmbDeviceOnlineParam param);

    /**
     * Pairs with getDdnsConfig above: SetSmbDDNSParam carries the settings to write, and the
     * payload is EmptyBean.
     */
    @RequestHeaders("Content-Type:application/json")
    @PostPath("/gateway/dcloud-deviceoperate/status/v1/netDDNSConfig")
    Call<CommonResp<EmptyBean>> setDdnsConfig(@BodyParam SetSmbDDNSParam param);

    @RequestHeaders({"Accept:application/json", "Content-Type:application/json", "Accept-Language:zh-CN", "clientType:7"})
    @PostPath("dcloud-device/action/modifyDeviceName")
    Call<CommonResp<EmptyBean>> modifyDeviceName(@BodyParam SmbModifyDeviceNameParam param);

    /**
     * The path starts with gateway but has no leading slash, unlike generalNetConfig in the same
     * net group.
     */
    @RequestHeaders({"Accept:application/json", "Content-Type:application/json", "Accept-Language:zh-CN", "clientType:7"})
    @PostPath("gateway/dcloud-deviceoperate/net/v1/getDeviceCellularNetInfo")
    Call<CommonResp<DeviceCellularNetInfo>> getCellularNetInfo(@BodyParam GetDeviceCellularNetInfoParam param);

    /**
     * Writes settings, so the payload is EmptyBean; getStaticWifiInfo and getCellularNetInfo are
     * the readers in this group.
     */
    @RequestHeaders({"Accept:application/json", "Content-Type:application/json", "Accept-Language:zh-CN", "clientType:7"})
    @PostPath("/gateway/dcloud-deviceoperate/net/v1/generalNetConfig")
    Call<CommonResp<EmptyBean>> setGeneralNetConfig(@BodyParam GeneralNetConfigParam param);

    @RequestHeaders({"Accept:application/json", "Content-Type:application/json", "Accept-Language:zh-CN", "clientType:7"})
    @PostPath("gateway/dcloud-deviceoperate/net/v1/getDeviceStaticWifiInfo")
    Call<CommonResp<DeviceStaticWifiInfo>> getStaticWifiInfo(@BodyParam GetDeviceStaticWifiInfoParam param);

    /**
     * Returns SmbChannelAddDto rather than EmptyBean, so adding channels yields data that callers
     * can read.
     */
    @RequestHeaders("Content-Type:application/json")
    @PostPath("/gateway/dcloud-deviceoperate/action/v1/addDeviceChannels")
    Call<CommonResp<SmbChannelAddDto>> addDeviceChannels(@BodyParam SmbAddDeviceChannelsParam param);

    @RequestHeaders("Content-Type:application/json")
    @PostPath("/gateway/dcloud-deviceoperate/action/v1/getDeviceChannelList")
    Call<CommonResp<SmbChannelList>> getDeviceChannelList(@BodyParam GetSmbDeviceChannelListParam param);

    /**
     * Pairs with getUpnpConfig below: this writes UPnP settings and returns no payload.
     */
    @RequestHeaders("Content-Type:application/json")
    @PostPath("/gateway/dcloud-deviceoperate/status/v1/netUPNPConfig")
    Call<CommonResp<EmptyBean>> setUpnpConfig(@BodyParam SetSmbNetUPnPParam param);

    @RequestHeaders("Content-Type:application/json")
    @PostPath("/gateway/dcloud-deviceoperate/status/v1/getNetUPNPConfig")
    Call<CommonResp<SmbUpnpList>> getUpnpConfig(@BodyParam GetSmbNetUPnPParam param);

    /**
     * initAccount and initAgent take the same SmbChannelInitBean body and return the same
     * SmbChannelInitBeanResp; only the path differs.
     */
    @RequestHeaders("Content-Type:application/json")
    @PostPath("/gateway/dcloud-deviceoperate/action/v1/initAccount")
    Call<CommonResp<SmbChannelInitBeanResp>> initAccount(@BodyParam SmbChannelInitBean param);

    /**
     * Sends only Content-Type; returns the channels as SmbWifiChannelList in the wrapper.
     */
    @RequestHeaders("Content-Type:application/json")
    @PostPath("/gateway/dcloud-deviceoperate/wifiNvr/v1/getWifiNvrChannelList")
    Call<CommonResp<SmbWifiChannelList>> getWifiNvrChannelList(@BodyParam GetSmbWifiNvrChannelListParam param);

    /**
     * Same body and result types as initAccount, but posted under the wifiNvr path group instead
     * of action.
     */
    @RequestHeaders("Content-Type:application/json")
    @PostPath("/gateway/dcloud-deviceoperate/wifiNvr/v1/initAgent")
    Call<CommonResp<SmbChannelInitBeanResp>> initAgent(@BodyParam SmbChannelInitBean param);
}
