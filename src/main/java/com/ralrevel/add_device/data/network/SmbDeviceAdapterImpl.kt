/*
 * Wraps the device-management REST endpoints used while adding and configuring devices. Each
 * method turns plain arguments into request beans and sends them through one Retrofit service. A
 * single shared instance is reached through getInstance, and its lazily built DeviceApi proxy is
 * reused by every call. Each suspend method fills a parameter object, asks smbApi for a Call and
 * hands it to executeSmbCall2, which runs RetrofitHelper.executeWithToast on the IO dispatcher and
 * returns the typed response. NVR work is split into separate calls that the caller sequences:
 * starting a search with a timeout, fetching the search list, initialising channels and binding
 * them. getDeviceLargeCategory is the only method that runs synchronously and reshapes its
 * response locally.
 */
package com.ralrevel.add_device.data.network

import app.device.api2.DeviceApi
import com.talberel.autonet.smbadddeviceandroid.bean.CommonResp
import com.talberel.autonet.smbadddeviceandroid.bean.DeviceCellularNetInfo
import com.talberel.autonet.smbadddeviceandroid.bean.DeviceLargeCategoryBean
import com.talberel.autonet.smbadddeviceandroid.bean.DeviceOnLineStatusBean
import com.talberel.autonet.smbadddeviceandroid.bean.DeviceStaticWifiInfo
import com.talberel.autonet.smbadddeviceandroid.bean.EmptyBean
import com.talberel.autonet.smbadddeviceandroid.bean.GeneralNetConfigParam
import com.talberel.autonet.smbadddeviceandroid.bean.GetDeviceCellularNetInfoParam
import com.talberel.autonet.smbadddeviceandroid.bean.GetDeviceFlowRes
import com.talberel.autonet.smbadddeviceandroid.bean.GetDeviceStaticWifiInfoParam
import com.talberel.autonet.smbadddeviceandroid.bean.GetSmbBluetoothDeviceMappingParam
import com.talberel.autonet.smbadddeviceandroid.bean.GetSmbBluetoothDeviceMappingResp
import com.talberel.autonet.smbadddeviceandroid.bean.GetSmbChannelInitStatusParam
import com.talberel.autonet.smbadddeviceandroid.bean.GetSmbDeviceChannelListParam
import com.talberel.autonet.smbadddeviceandroid.bean.GetSmbNetDDNSParam
import com.talberel.autonet.smbadddeviceandroid.bean.GetSmbNetUPnPParam
import com.talberel.autonet.smbadddeviceandroid.bean.GetSmbNvrSearchListParam
import com.talberel.autonet.smbadddeviceandroid.bean.GetSmbUnBindDeviceParam
import com.talberel.autonet.smbadddeviceandroid.bean.GetSmbWifiNvrChannelListParam
import com.talberel.autonet.smbadddeviceandroid.bean.ModifyNvrChannelParam
import com.talberel.autonet.smbadddeviceandroid.bean.NvrStartSearchParam
import com.talberel.autonet.smbadddeviceandroid.bean.SetSmbDDNSParam
import com.talberel.autonet.smbadddeviceandroid.bean.SetSmbNetUPnPParam
import com.talberel.autonet.smbadddeviceandroid.bean.SmbAddDeviceChannelsParam
import com.talberel.autonet.smbadddeviceandroid.bean.SmbBindDeviceParam
import com.talberel.autonet.smbadddeviceandroid.bean.SmbChannelAddDto
import com.talberel.autonet.smbadddeviceandroid.bean.SmbChannelInitBean
import com.talberel.autonet.smbadddeviceandroid.bean.SmbChannelInitBeanResp
import com.talberel.autonet.smbadddeviceandroid.bean.SmbChannelInitStatusBean
import com.talberel.autonet.smbadddeviceandroid.bean.SmbChannelList
import com.talberel.autonet.smbadddeviceandroid.bean.SmbDDNSList
import com.talberel.autonet.smbadddeviceandroid.bean.SmbDeleteDeviceChannelParam
import com.talberel.autonet.smbadddeviceandroid.bean.SmbDeviceOnlineParam
import com.talberel.autonet.smbadddeviceandroid.bean.SmbGetDeviceFlowParam
import com.talberel.autonet.smbadddeviceandroid.bean.SmbGetDeviceModelResp
import com.talberel.autonet.smbadddeviceandroid.bean.SmbModifyDeviceNameParam
import com.talberel.autonet.smbadddeviceandroid.bean.SmbSearchChannelList
import com.talberel.autonet.smbadddeviceandroid.bean.SmbUnBindDeviceDto
import com.talberel.autonet.smbadddeviceandroid.bean.SmbUpnpList
import com.talberel.autonet.smbadddeviceandroid.bean.SmbWifiChannelList
import com.talberel.base.business.BusinessException
import com.talberel.retrofitlib.api.RetrofitClient
import com.talberel.retrofitlib.api.RetrofitHelper
import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import com.ralrevel.add_device.data.model.SmbDDNSConfigModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

/**
 * Holds no per-call state besides the lazy smbApi proxy, so one instance can serve every caller.
 */
internal class SmbDeviceAdapterImpl {

    companion object {
        /**
         * The custom getter creates the instance on first read and stores it, so reading this
         * property never yields null.
         */
        private var sharedInstance: SmbDeviceAdapterImpl? = null
            get() {
                if (field == null) {
                    field = SmbDeviceAdapterImpl()
                }
                return field
            }

        /**
         * Synchronized on the companion, so the getter's check-then-create runs under one lock
         * when reached from here, and two threads cannot each build an instance. The !! cannot
         * fail because the getter always assigns before it returns.
         */
        @Synchronized
        fun getInstance(): SmbDeviceAdapterImpl {
            return sharedInstance!!
        }
    }

    /**
     * The proxy is created on first use from RetrofitClient.getInstance4()'s Retrofit, so that
     * client is not touched until the first request. The default lazy mode makes this creation
     * synchronized.
     */
    private val smbApi by lazy {
        RetrofitClient.getInstance4().retrofit.create(DeviceApi::class.java)
    }

    /**
     * Every suspend request passes through here. withContext(Dispatchers.IO) moves the helper's
     * work off the caller's dispatcher and resumes the caller with the result. handleThrow
     * defaults to false and throwSmbException to true, and the last helper argument is always
     * false.
     */
    private suspend fun <T> executeSmbCall2(call: Call<T>?, handleThrow: Boolean = false, throwSmbException: Boolean = true) = withContext(Dispatchers.IO) {
        RetrofitHelper.executeWithToast(call, handleThrow, throwSmbException, false)
    }

    /**
     * 解绑设备
     * @param url 解绑URL
     */
    suspend fun unbindDevice(url: String): CommonResp<SmbUnBindDeviceDto> {
        // Only url is set here. The DeviceModel overload below fills identity fields instead, and
        // both use the same getUnbindDeviceInfo endpoint.
        val param = GetSmbUnBindDeviceParam()
        param.url = url
        return executeSmbCall2(smbApi?.getUnbindDeviceInfo(param))
    }

    /**
     * 解绑设备
     * @param deviceInfo 设备信息
     */
    suspend fun unbindDevice(deviceInfo: DeviceModel): CommonResp<SmbUnBindDeviceDto> {
        val param = GetSmbUnBindDeviceParam()
        // Fields are mapped as they stand: deviceSuffix becomes deviceId, deviceAddress becomes
        // deviceModelName and deviceGroup becomes ncCode.
        param.deviceId = deviceInfo.deviceSuffix
        param.deviceCodeModel = deviceInfo.deviceModel
        param.deviceModelName = deviceInfo.deviceAddress
        param.ncCode = deviceInfo.deviceGroup
        // handleThrow = false equals the default, so error handling matches the url overload.
        return executeSmbCall2(smbApi?.getUnbindDeviceInfo(param), handleThrow = false)
    }

    /**
     * 通道接入初始化配置
     */
    suspend fun wifiNvrChannelInit(
        deviceId: String,
        password: String,
        deviceNvrInfos: MutableList<NvrChannelSearchInfo>,
    ): CommonResp<SmbChannelInitBeanResp> {
        val smbChannelInitBean = SmbChannelInitBean()
        smbChannelInitBean.deviceId = deviceId
        // Builds one ListBean per search result, each carrying that result's MAC and IP, with
        // netMode 1 and protocol 0 fixed for every entry.
        val list = deviceNvrInfos.map { deviceNvrInfo ->
            SmbChannelInitBean.ListBean().apply {
                this.mac = deviceNvrInfo.deviceMac
                this.ip = deviceNvrInfo.ip
                this.netMode = 1
                this.protocol = 0
            }
        }
        // usePreSecret is always 1 and mode always 0. No code field is set and the request goes to
        // initAgent, whereas nvrChannelInit sets code from the password and posts to initAccount.
        val param = SmbChannelInitBean()
        param.deviceId = deviceId
        param.usePreSecret = 1
        param.mode = 0
        param.list = list
        return executeSmbCall2(smbApi.initAgent(param))
    }
    /**
     * 开始NVR通道搜索（异步动作
     */
    suspend fun wifiNvrStartSearch(deviceId: String, timeout: Long) = executeSmbCall2(smbApi.startNvrSearch(NvrStartSearchParam().apply {
        this.deviceId = deviceId
        // The Long is sent as its decimal string, giving the number of seconds to wait before
        // results are read; for example, 30 becomes "30".
        this.timeout = timeout.toString()//倒计时， 多少s之后获取结果
    }))

    suspend fun channelBind(
        sn: String,
        userName: String,
        password: String,
        deviceNvrInfo: MutableList<NvrChannelSearchInfo>,
    ): CommonResp<SmbChannelAddDto> {
        // Each search result becomes one group, so N selected devices produce N groups in a single
        // request.
        val list = deviceNvrInfo.map { deviceNvrInfo ->
            SmbAddDeviceChannelsParam.GroupsBean().apply {
                this.deviceSummary = SmbAddDeviceChannelsParam.DeviceSummaryBean().apply {
                    this.address = deviceNvrInfo.ip
                    this.port = deviceNvrInfo.port
                    // The same userName and password are applied to every group, and protocolType
                    // is always "Private".
                    this.userName = userName
                    this.password = password
                    this.protocolType = "Private"
                }
                // A null channelSelectList yields an empty channels list rather than null, so the
                // group is still sent with no remote channels.
                this.channels = deviceNvrInfo.channelSelectList?.map { channel ->
                    SmbAddDeviceChannelsParam.GroupsBean.ChannelsBean().apply {
                        this.remoteChannel = channel
                    }
                }?.toMutableList() ?: mutableListOf()
            }

        }
        val param = SmbAddDeviceChannelsParam()
        param.deviceId = sn
        param.groups = list
        return executeSmbCall2(smbApi.addDeviceChannels(param))
    }

    /**
     * 删除通道
     */
    suspend fun deleteDeviceChannel(deviceId: String, channelId: String, autoReset: Boolean) =
        executeSmbCall2(smbApi.deleteDeviceChannel(SmbDeleteDeviceChannelParam().apply {
            this.deviceId = deviceId
            this.channelId = channelId
            // autoReset is passed through exactly as given; this method applies no default.
            this.autoReset = autoReset
        }))

    /**
     * 获取设备在线状态
     */
    suspend fun getDeviceOnlineStatus(sn: String): CommonResp<DeviceOnLineStatusBean> = executeSmbCall2(
        smbApi?.getDeviceOnlineStatus(SmbDeviceOnlineParam().apply {
            // Only the serial number is sent, and the online state comes back in the CommonResp
            // data.
            this.deviceId = sn
        }))

    /**
     * 设置设备网络配置
     */
    suspend fun generalNetConfig(param: GeneralNetConfigParam) = executeSmbCall2(
        smbApi.setGeneralNetConfig(param)
    )


    /**
     * 获取设备4G信息
     */
    suspend fun getDeviceCellularNetInfo(sn: String): CommonResp<DeviceCellularNetInfo> {
        // Uses the same one-field deviceId request shape as getDeviceStaticWifiInfo below; the two
        // differ only in endpoint and response type.
        val param = GetDeviceCellularNetInfoParam()
        param.deviceId = sn
        return executeSmbCall2(smbApi?.getCellularNetInfo(param))
    }

    /**
     * 获取设备wifi信息
     */
    suspend fun getDeviceStaticWifiInfo(sn: String): CommonResp<DeviceStaticWifiInfo> {
        val param = GetDeviceStaticWifiInfoParam()
        param.deviceId = sn
        return executeSmbCall2(smbApi?.getStaticWifiInfo(param))

    }

    /**
     * 获取设备流量包
     */
    suspend fun getDeviceFlow(
        specId: String,
        deviceModel: String,
        withOutIot: Int,
        deviceId: String,
    ): CommonResp<GetDeviceFlowRes> {
        // All four arguments go straight into the request; withOutIot is an Int passed through
        // without interpretation.
        val param = SmbGetDeviceFlowParam()
        param.specId = specId
        param.deviceModel = deviceModel
        param.withOutIot = withOutIot
        param.deviceId = deviceId
        return executeSmbCall2(smbApi?.getDeviceFlow(param))
    }

    /**
     * 根据蓝牙设备类型获取对应设备的相寄模型信息(已分配)、可绑定模型信息列表。
     */
    suspend fun getSmbBluetoothDeviceMapping(btDeviceType: String): GetSmbBluetoothDeviceMappingResp {
        // Unlike the other getters, this returns the response type itself rather than a CommonResp
        // wrapper, so callers read its fields directly.
        return executeSmbCall2(smbApi?.getBluetoothDeviceMapping(GetSmbBluetoothDeviceMappingParam().apply {
            this.deviceType = btDeviceType
        }))
    }

    /**
     * 主动查询设备的DDNS 域名列表
     */
    suspend fun getSmbDDNSList(sn: String): CommonResp<SmbDDNSList> {
        val param = GetSmbNetDDNSParam()
        param.deviceId = sn
        // The serial is sent as deviceId, and the domain entries arrive in the response data.
        return executeSmbCall2(smbApi.getDdnsConfig(param))
    }

    /**
     * 获取通道列表
     */
    suspend fun getSmbDeviceChannelList(deviceId: String): CommonResp<SmbChannelList> {
        // Returns the channel list already attached to the device, as opposed to
        // getSmbNvrSearchList, which returns results of a search started by wifiNvrStartSearch.
        return executeSmbCall2(smbApi.getDeviceChannelList(GetSmbDeviceChannelListParam().apply {
            this.deviceId = deviceId
        })
        )
    }

    /**
     * 获取NVR 搜索设备列表
     */
    suspend fun getSmbNvrSearchList(deviceId: String): CommonResp<SmbSearchChannelList> = executeSmbCall2(smbApi.getNvrSearchList(GetSmbNvrSearchListParam().apply {
        this.deviceId = deviceId
    }))

    /**
     * 主动查询设备的网络UPnP 状态信息
     */
    suspend fun getSmbUpnpList(sn: String): CommonResp<SmbUpnpList> {
        // Returns the same SmbUpnpList type that setSmbNetUPnPParam accepts, so a value read here
        // can be edited and sent back.
        val param = GetSmbNetUPnPParam()
        param.deviceId = sn
        return executeSmbCall2(smbApi.getUpnpConfig(param))
    }

    /**
     * 查询NVR 多任务处理结果
     */
    suspend fun getWifiNvrChannelInitStatus(deviceId: String, token: String): CommonResp<SmbChannelInitStatusBean> = executeSmbCall2(smbApi.initAgentTasks(GetSmbChannelInitStatusParam().apply {
        // The query needs both deviceId and token; the task status comes back in the response
        // data.
        this.deviceId = deviceId
        this.token = token
    }))
    /**
     * 获取设备支持通道数及已接入通道列表
     */
    suspend fun getSmbWifiNvrChannelList(deviceId: String): CommonResp<SmbWifiChannelList> {
        val param = GetSmbWifiNvrChannelListParam()
        param.deviceId = deviceId
        return executeSmbCall2(smbApi.getWifiNvrChannelList(param))
    }


    /**
     * 修改设备名称
     */
    suspend fun modifyDeviceName(deviceId: String, name: String) = executeSmbCall2(smbApi.modifyDeviceName(SmbModifyDeviceNameParam().apply {
        this.deviceId = deviceId
        this.name = name
    }))

    /**
     * 修改NVR 通道服务器信息
     */
    suspend fun modifyNvrChannel(
        deviceId: String,
        channelId: String,
        ipAddress: String,
        port: Int,
        userName: String,
        password: String,
        channel: String,
    ): CommonResp<EmptyBean> {
        val param = ModifyNvrChannelParam()
        param.deviceId = deviceId
        // channelInfos always holds exactly one entry, so each call modifies one channel. The Int
        // port is sent as its decimal string; for example, 37777 becomes "37777".
        param.channelInfos = listOf(ModifyNvrChannelParam.ChannelInfosBean().apply {
            this.channelId = channelId
            this.address = ipAddress
            this.port = port.toString()
            this.userName = userName
            this.password = password
            this.channel = channel
        })
        return executeSmbCall2(smbApi.modifyChannel(param))
    }

    /**
     * 通道接入初始化配置
     */
    suspend fun nvrChannelInit(
        deviceId: String,
        password: String,
        deviceNvrInfos: MutableList<NvrChannelSearchInfo>,
    ): CommonResp<SmbChannelInitBeanResp> {
        val smbChannelInitBean = SmbChannelInitBean()
        smbChannelInitBean.deviceId = deviceId
        val list = deviceNvrInfos.map { deviceNvrInfo ->
            SmbChannelInitBean.ListBean().apply {
                this.mac = deviceNvrInfo.deviceMac
                this.ip = deviceNvrInfo.ip
                this.netMode = 1
                this.protocol = 0
            }
        }
        // Builds the same per-result list as wifiNvrChannelInit, but the password is sent as code
        // and the request goes to initAccount instead of initAgent.
        val param = SmbChannelInitBean()
        param.deviceId = deviceId
        param.usePreSecret = 1
        param.code = password
        param.mode = 0
        param.list = list
        return executeSmbCall2(smbApi.initAccount(param))
    }


    /**
     * 设备大分类获取
     */
    @Throws(BusinessException::class)
    fun getDeviceLargeCategory(): CommonResp<DeviceLargeCategoryBean> {
        // Calls RetrofitHelper.execute directly rather than through executeSmbCall2, so no
        // dispatcher switch happens and the caller's thread carries the request. @Throws exposes
        // BusinessException to Java callers.
        val deviceModelList: SmbGetDeviceModelResp? = RetrofitHelper.execute(smbApi.getDeviceModel(EmptyBean()), true)
        val deviceLargeCategoryBean =
            DeviceLargeCategoryBean().apply {
                // Copies the three-level model tree into the nested bean shape: large category,
                // then small categories, then models. A null response or null data gives an empty
                // top-level list rather than null.
                this.deviceLargeCategorys = deviceModelList?.data?.map { deviceModel ->
                    DeviceLargeCategoryBean.DeviceLargeCategorysBean().apply {
                        this.deviceLargeCategory = deviceModel.deviceLargeCategory
                        this.deviceSmallCategorys = deviceModel.getDeviceSmallCategorys().map { deviceSmallCategory ->
                            DeviceLargeCategoryBean.DeviceLargeCategorysBean.DeviceSmallCategorysBean().apply {
                                this.deviceSamllCategory = deviceSmallCategory.deviceSamllCategory
                                this.deviceModels = deviceSmallCategory.deviceModels.map {
                                    DeviceLargeCategoryBean.DeviceLargeCategorysBean.DeviceSmallCategorysBean.DeviceModelsBean().apply {
                                        this.deviceType = it.deviceType //设备类型
                                        this.deviceModel = it.deviceModel //设备型号
                                        this.deviceImageUrl = it.deviceImageUrl //设备图片
                                        this.specId = it.specId
                                        this.status = it.status
                                    }
                                }.toMutableList()
                            }
                        }.toMutableList()
                    }
                }?.toMutableList() ?: mutableListOf()
            }
        // Status fields are copied from the raw response. When that response is null, code, msg
        // and errMsg stay null and success becomes false, while data still holds the bean with its
        // empty list.
        return CommonResp<DeviceLargeCategoryBean>().apply {
            this.code = deviceModelList?.code
            this.msg = deviceModelList?.msg
            this.errMsg = deviceModelList?.errMsg
            this.data = deviceLargeCategoryBean
            this.success = deviceModelList?.success ?: false
        }
    }


    suspend fun setNetDDNSConfig(deviceId: String, ddnsConfig: SmbDDNSConfigModel?, originalDDNSConfigList: ArrayList<SmbDDNSConfigModel>?): CommonResp<EmptyBean> {
        val list = mutableListOf<SetSmbDDNSParam.ListBean>()
        // The requested change is built once and reused. A null ddnsConfig gives a bean with null
        // strings, keepAlive 0 and enable false.
        val ddnsConfigListBean = SetSmbDDNSParam.ListBean().apply {
            this.name = ddnsConfig?.alias
            this.keepAlive = ddnsConfig?.keepTime?.toInt() ?: 0
            // The source enable is an Int, and only 1 maps to true; 0, 2 or null all map to false.
            this.enable = ddnsConfig?.enable == 1
            this.userName = ddnsConfig?.username
            this.password = ddnsConfig?.password
            this.address = ddnsConfig?.address
            this.hostName = ddnsConfig?.domain
            this.protocol = ddnsConfig?.type
        }
        // 与待更新配置相同类型和地址的条目替换为更新后的配置，其余保持原样
        originalDDNSConfigList?.forEach {
            // An entry matches only when both type and address equal the new ones. For example,
            // originals [(typeA, host1), (typeB, host2)] with new (typeA, host1) send [new bean,
            // copy of the typeB entry]. Order is kept, and every matching entry is replaced by the
            // same bean object.
            val listBean = if (it.type.equals(ddnsConfig?.type)
                && it.address.equals(ddnsConfig?.address)
            ) {
                ddnsConfigListBean
            } else {
                SetSmbDDNSParam.ListBean().apply {
                    this.name = it.alias
                    this.keepAlive = it.keepTime.toInt()
                    this.enable = it.enable == 1
                    this.userName = it.username
                    this.password = it.password
                    this.address = it.address
                    this.hostName = it.domain
                    this.protocol = it.type
                }
            }
            list.add(listBean)
        }
        // The new config is sent alone only when the original list is null or empty. Otherwise a
        // non-null new config that matches none of the originals is appended after them.
        if (list.isEmpty() || (ddnsConfig != null && list.none { bean -> bean === ddnsConfigListBean })) {
            list.add(ddnsConfigListBean)
        }
        val param = SetSmbDDNSParam()
        param.deviceId = deviceId
        param.list = list
        return executeSmbCall2(smbApi.setDdnsConfig(param))
    }


    /**
     * 设置设备的高级网络 UPnP 配置
     * @param sn 设备Sn
     * @param smbUpnpList UPnP 配置信息
     */
    suspend fun setSmbNetUPnPParam(sn: String, smbUpnpList: SmbUpnpList) = executeSmbCall2(
        smbApi.setUpnpConfig(SetSmbNetUPnPParam().apply {
            // enable, mode and mapTable are copied from the given SmbUpnpList, while deviceId
            // comes from sn.
            this.deviceId = sn
            this.enable = smbUpnpList.enable
            this.mode = smbUpnpList.mode
            this.mapTable = smbUpnpList.mapTable
        }))

    /**
     * 绑定设备
     * @param deviceName 设备名称
     * @param code 设备安全码
     * @param deviceId 设备ID(SN)
     * @param storeId 用户ID
     * @param devUserName 设备用户名
     * @param deviceSafeCode 设备安全码
     * @param sourceType 来源类型
     * @param catalog 设备分组
     */
    suspend fun bindDevice(deviceName: String, code: String, deviceId: String, storeId: String, devUserName: String, deviceSafeCode: String, sourceType: String, catalog: String) = executeSmbCall2(
        smbApi?.bindDevice(SmbBindDeviceParam().apply {
            this.name = deviceName
            this.deviceId = deviceId
            this.storeId = storeId
            // deviceType is fixed to "common" for every bind. code and deviceSafeCode both travel
            // inside variables alongside the device username, while name, storeId, sourceType and
            // catalog sit at the top level.
            this.deviceType = "common"
            this.variables = SmbBindDeviceParam.VariablesBean().apply {
                this.username = devUserName
                this.code = code
                this.deviceSafeCode = deviceSafeCode
            }
            this.sourceType = sourceType
            this.catalog = catalog //设备分组id
        }))
}
