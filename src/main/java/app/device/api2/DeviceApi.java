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

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import retrofit2.Call;

public interface DeviceApi {
    /**
     * Sends the full header set; the payload is EmptyBean, so only the CommonResp wrapper carries
     * the outcome.
     */
    @Headers({"Accept:application/json", "Content-Type:application/json", "Accept-Language:zh-CN", "clientType:7"})
    @POST("/gateway/dcloud-deviceoperate/action/v1/modifyDeviceChannel")
    Call<CommonResp<EmptyBean>> modifyChannel(@Body ModifyNvrChannelParam param);

    /**
     * Sends only Content-Type, so neither Accept-Language nor clientType goes with this request,
     * unlike modifyChannel above.
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/status/v1/getNetDDNS")
    Call<CommonResp<SmbDDNSList>> getDdnsConfig(@Body GetSmbNetDDNSParam param);

    /**
     * The path has neither a leading slash nor the gateway prefix most paths here carry, and the
     * payload is typed Object, so callers must inspect or cast it themselves.
     */
    @Headers({"Accept:application/json", "Content-Type:application/json", "Accept-Language:zh-CN", "clientType:7"})
    @POST("dcloud-device/device/bindDevice")
    Call<CommonResp<Object>> bindDevice(@Body SmbBindDeviceParam param);

    /**
     * Uses the deviceAccessFlow group under the device service, as getDeviceModel does, rather
     * than the deviceoperate service.
     */
    @Headers({"Accept:application/json", "Content-Type:application/json", "Accept-Language:zh-CN", "clientType:7"})
    @POST("/gateway/dcloud-device/deviceAccessFlow/v1/getDeviceFlow")
    Call<CommonResp<GetDeviceFlowRes>> getDeviceFlow(@Body SmbGetDeviceFlowParam param);

    /**
     * Sends Accept and Content-Type but no Accept-Language or clientType; the response holds no
     * payload.
     */
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @POST("/gateway/dcloud-deviceoperate/wifiNvr/v1/startSearch")
    Call<CommonResp<EmptyBean>> startNvrSearch(@Body NvrStartSearchParam param);

    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/action/v1/deleteDeviceChannel")
    Call<CommonResp<EmptyBean>> deleteDeviceChannel(@Body SmbDeleteDeviceChannelParam param);

    /**
     * Unlike startNvrSearch, this wifiNvr call returns data: a SmbChannelInitStatusBean inside the
     * wrapper.
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/wifiNvr/v1/initAgentTasks")
    Call<CommonResp<SmbChannelInitStatusBean>> initAgentTasks(@Body GetSmbChannelInitStatusParam param);

    /**
     * The response type is not wrapped in CommonResp, so any status it carries comes from
     * GetSmbBluetoothDeviceMappingResp itself.
     */
    @Headers({"Accept:application/json", "Content-Type:application/json", "Accept-Language:zh-CN", "clientType:7"})
    @POST("dcloud-device/device/v1/bluetoothGetDeviceType")
    Call<GetSmbBluetoothDeviceMappingResp> getBluetoothDeviceMapping(@Body GetSmbBluetoothDeviceMappingParam param);

    /**
     * The body is an EmptyBean, so the request carries no parameters, and the response is also
     * unwrapped.
     */
    @Headers({"Accept:application/json", "Content-Type:application/json", "Accept-Language:zh-CN", "clientType:7"})
    @POST("/gateway/dcloud-device/deviceAccessFlow/v1/getDeviceModel")
    Call<SmbGetDeviceModelResp> getDeviceModel(@Body EmptyBean param);

    /**
     * Like bindDevice, the path has no leading slash or gateway prefix; only Accept and
     * Content-Type are sent.
     */
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @POST("dcloud-device/device/unBindDeviceInfo")
    Call<CommonResp<SmbUnBindDeviceDto>> getUnbindDeviceInfo(@Body GetSmbUnBindDeviceParam param);

    /**
     * Sends only Content-Type and returns the list as SmbSearchChannelList inside the wrapper.
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/wifiNvr/v1/searchList")
    Call<CommonResp<SmbSearchChannelList>> getNvrSearchList(@Body GetSmbNvrSearchListParam param);

    @Headers({"Accept:application/json", "Content-Type:application/json", "Accept-Language:zh-CN", "clientType:7"})
    @POST("dcloud-device/action/deviceOnline")
    Call<CommonResp<DeviceOnLineStatusBean>> getDeviceOnlineStatus(@Body SmbDeviceOnlineParam param);

    /**
     * Pairs with getDdnsConfig above: SetSmbDDNSParam carries the settings to write, and the
     * payload is EmptyBean.
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/status/v1/netDDNSConfig")
    Call<CommonResp<EmptyBean>> setDdnsConfig(@Body SetSmbDDNSParam param);

    @Headers({"Accept:application/json", "Content-Type:application/json", "Accept-Language:zh-CN", "clientType:7"})
    @POST("dcloud-device/action/modifyDeviceName")
    Call<CommonResp<EmptyBean>> modifyDeviceName(@Body SmbModifyDeviceNameParam param);

    /**
     * The path starts with gateway but has no leading slash, unlike generalNetConfig in the same
     * net group.
     */
    @Headers({"Accept:application/json", "Content-Type:application/json", "Accept-Language:zh-CN", "clientType:7"})
    @POST("gateway/dcloud-deviceoperate/net/v1/getDeviceCellularNetInfo")
    Call<CommonResp<DeviceCellularNetInfo>> getCellularNetInfo(@Body GetDeviceCellularNetInfoParam param);

    /**
     * Writes settings, so the payload is EmptyBean; getStaticWifiInfo and getCellularNetInfo are
     * the readers in this group.
     */
    @Headers({"Accept:application/json", "Content-Type:application/json", "Accept-Language:zh-CN", "clientType:7"})
    @POST("/gateway/dcloud-deviceoperate/net/v1/generalNetConfig")
    Call<CommonResp<EmptyBean>> setGeneralNetConfig(@Body GeneralNetConfigParam param);

    @Headers({"Accept:application/json", "Content-Type:application/json", "Accept-Language:zh-CN", "clientType:7"})
    @POST("gateway/dcloud-deviceoperate/net/v1/getDeviceStaticWifiInfo")
    Call<CommonResp<DeviceStaticWifiInfo>> getStaticWifiInfo(@Body GetDeviceStaticWifiInfoParam param);

    /**
     * Returns SmbChannelAddDto rather than EmptyBean, so adding channels yields data that callers
     * can read.
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/action/v1/addDeviceChannels")
    Call<CommonResp<SmbChannelAddDto>> addDeviceChannels(@Body SmbAddDeviceChannelsParam param);

    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/action/v1/getDeviceChannelList")
    Call<CommonResp<SmbChannelList>> getDeviceChannelList(@Body GetSmbDeviceChannelListParam param);

    /**
     * Pairs with getUpnpConfig below: this writes UPnP settings and returns no payload.
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/status/v1/netUPNPConfig")
    Call<CommonResp<EmptyBean>> setUpnpConfig(@Body SetSmbNetUPnPParam param);

    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/status/v1/getNetUPNPConfig")
    Call<CommonResp<SmbUpnpList>> getUpnpConfig(@Body GetSmbNetUPnPParam param);

    /**
     * initAccount and initAgent take the same SmbChannelInitBean body and return the same
     * SmbChannelInitBeanResp; only the path differs.
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/action/v1/initAccount")
    Call<CommonResp<SmbChannelInitBeanResp>> initAccount(@Body SmbChannelInitBean param);

    /**
     * Sends only Content-Type; returns the channels as SmbWifiChannelList in the wrapper.
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/wifiNvr/v1/getWifiNvrChannelList")
    Call<CommonResp<SmbWifiChannelList>> getWifiNvrChannelList(@Body GetSmbWifiNvrChannelListParam param);

    /**
     * Same body and result types as initAccount, but posted under the wifiNvr path group instead
     * of action.
     */
    @Headers("Content-Type:application/json")
    @POST("/gateway/dcloud-deviceoperate/wifiNvr/v1/initAgent")
    Call<CommonResp<SmbChannelInitBeanResp>> initAgent(@Body SmbChannelInitBean param);
}
