package group

import androidx.fragment.app.FragmentActivity
import com.talberel.base.business.BusinessException
import com.talberel.retrofitlib.api.ApiClient2
import com.talberel.retrofitlib.api.RetrofitHelper
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.GroupEntity
import com.ralrevel.bean.play.PlayInfoBean
import com.ralrevel.home.ui.adapter.HomeListMode
import com.ralrevel.home.utils.DeviceListUtils
import com.ralrevel.home.viewmodel.HomeShareViewModel
import com.ralrevel.smbhomeandroid.bean.AddGroupParam
import com.ralrevel.smbhomeandroid.bean.AddGroupResp
import com.ralrevel.smbhomeandroid.bean.DeleteGroupChannelsParam
import com.ralrevel.smbhomeandroid.bean.DeleteGroupChannelsResp
import com.ralrevel.smbhomeandroid.bean.DeleteGroupParam
import com.ralrevel.smbhomeandroid.bean.DeleteGroupResp
import com.ralrevel.smbhomeandroid.bean.GetDeviceListParam
import com.ralrevel.smbhomeandroid.bean.GetDeviceListResp
import com.ralrevel.smbhomeandroid.bean.GetNewDeviceListPageParam
import com.ralrevel.smbhomeandroid.bean.GetNewDeviceListPageResp
import com.ralrevel.smbhomeandroid.bean.GetNoticeAuthParam
import com.ralrevel.smbhomeandroid.bean.GetNoticeAuthResp
import com.ralrevel.smbhomeandroid.bean.GetNoticeNoAuthParam
import com.ralrevel.smbhomeandroid.bean.GetNoticeNoAuthResp
import com.ralrevel.smbhomeandroid.bean.GetUnReadNumParam
import com.ralrevel.smbhomeandroid.bean.GetUnReadNumResp
import com.ralrevel.smbhomeandroid.bean.GroupChangeParam
import com.ralrevel.smbhomeandroid.bean.GroupChangeResp
import com.ralrevel.smbhomeandroid.bean.ModifyGroupNameParam
import com.ralrevel.smbhomeandroid.bean.ModifyGroupNameResp
import com.ralrevel.smbhomeandroid.bean.ModifyGroupSortParam
import com.ralrevel.smbhomeandroid.bean.ModifyGroupSortResp
import com.ralrevel.smbhomeandroid.bean.QueryGroupDeviceListParam
import com.ralrevel.smbhomeandroid.bean.QueryGroupDeviceListResp
import com.ralrevel.smbhomeandroid.bean.QueryGroupListResp
import com.galtedex.core.utils.GsonUtils
import message.MessageTypeManager
import api.GroupApi

/**
 * 分组Manager
 */


class GroupManager2: DeviceListProvider {

    companion object {
        private var instance: GroupManager2? = null
        @Synchronized
        fun getInstance() : GroupManager2{
            return instance ?: GroupManager2().also { instance = it }
        }
    }

    var api: GroupApi? = null
        private set
    //分页查询设备
    private var secondaryApi: GroupApi? = null
    // 本地设备
    val playInfoList = ArrayList<PlayInfoBean>()
    //当前选中的设备，存储的是本地设备对象
    private val selectedPlayInfoList = ArrayList<PlayInfoBean>()


    override fun getDevices(needSort: Boolean): List<DeviceEntity> {
       return ArrayList()
    }

    override fun setListMode(homeListMode: HomeListMode) {

    }

    override fun bindGroup(groupId: String, shareViewModel: HomeShareViewModel,groupDevices:List<DeviceEntity>) {
        if (groupId == "-1" && shareViewModel.getModeLiveData().value == null) {
            val supportVideoChannelCount = groupDevices.sumOf { it.getSupportVideoChannelCount() }
            val mode =
                if (supportVideoChannelCount > 4)
                   HomeListMode.SMALL_CARD
                else HomeListMode.BIG_CARD
            shareViewModel.setListMode(mode)
        }
    }

    override fun setRemoteApi(api: GroupApi) {
        this.api = api
    }

    /**
     * 查询通道列表
     */
    @Throws(BusinessException::class)
    fun queryGroupDevices(ids: List<String>, showNoGroup: Boolean): QueryGroupDeviceListResp {
        if (api == null) { initRemoteApi() }
        val param = QueryGroupDeviceListParam().apply {
            this.ids = ids
            this.showNoGroup = showNoGroup
        }
        val response = api?.queryGroupDeviceList(param)
        return RetrofitHelper.executeOrThrow(response,true)!!
    }

    /**
     * 分组列表
     */
    fun getGroupList() : List<GroupEntity>{
        if (api == null) { initRemoteApi() }
        val param = api?.queryGroupList()
        val response = RetrofitHelper.executeOrThrow(param,true)
        return GsonUtils.toBeanList(response?.data?.groupList,GroupEntity::class.java)
    }

    /*
    * 重命名分组
    * */
    fun modifyGroupName(groupId: String, groupName: String) : Boolean{
        if (api == null) { initRemoteApi() }
        val param = ModifyGroupNameParam().apply {
            this.id = groupId
            this.name = groupName
        }
        val response = api?.modifyGroupName(param)
        val executeOrThrow =
            RetrofitHelper.executeOrThrow(response)
        return executeOrThrow?.success == true
    }

    /**
     * 修改分组顺序
     */
    fun modifyGroupSort(ids: List<String>) : Boolean{
        if (api == null) { initRemoteApi() }
        val param = ModifyGroupSortParam().apply {
            this.ids = ids
        }
        val response = api?.modifyGroupSort(param)
        val executeOrThrow =
            RetrofitHelper.executeOrThrow(response)
        return executeOrThrow?.success == true
    }

    /**
     * 保存选中设备,本地设备列表
     */
    fun setSelectedPlayInfos(playInfoBeanList: ArrayList<PlayInfoBean>) {
        this.selectedPlayInfoList.clear()
        this.selectedPlayInfoList.addAll(playInfoBeanList)
    }

    /**
     * 本地设备列表存储
     */
    fun setPlayInfoList(playInfoBeanList: ArrayList<PlayInfoBean>) {
        this.playInfoList.clear()
        this.playInfoList.addAll(playInfoBeanList)
    }

    /**
     * 按消息类型查询未读条目数
     */
    override fun getStatusMap(): Map<String, Int> {
        val msgTypes = MessageTypeManager.getMsgTypes()
        if (api == null) { initRemoteApi() }
        val param = GetUnReadNumParam().apply {
            msgType = msgTypes.joinToString(",")
            companyId = ""
            searchAll = "true"
        }
        val response = api?.getUnReadNum(param)
        val responseBody =
            RetrofitHelper.executeOrThrow(response, true)

        return if (responseBody != null && responseBody.success) {
            responseBody.data.associate { it.type to (it.count.toIntOrNull() ?: 0) }
        } else emptyMap()
    }

    /**
     * 通过分组ids查询关联通道
     */
    @Throws(BusinessException::class)
    override fun getDevicesByGroups(groupIds: List<Long>): List<DeviceEntity> {
        if (api == null) { initRemoteApi() }
        val param = GetDeviceListParam().apply {
            pageNum = 1
            pageSize = 10000
            this.groupIds = groupIds
        }
        val response = api?.getDeviceList(param)
        val executeOrThrow =
            RetrofitHelper.executeOrThrow(response,true)!!
        val devices = DeviceListUtils.toDeviceList(executeOrThrow, playInfoList, selectedPlayInfoList)
        FlowEventBus.post(RouterEvent.DeviceListChanged)
        return devices
    }

    /**
     * 删除1，2级分组
     */
    fun deleteGroups(ids: List<String>) : Boolean{
        if (api == null) { initRemoteApi() }
        val param = DeleteGroupParam().apply {
            this.ids = ids
        }
        val response = api?.deleteGroup(param)
        val executeOrThrow =
            RetrofitHelper.executeOrThrow(response)
        return executeOrThrow?.success == true
    }

    /**
     * 删除第三级分组
     */
    fun deleteGroupChannels(channelList: List<DeleteGroupChannelsParam.DeviceChannelListBean>, orgId: String) : Boolean{
        if (api == null) { initRemoteApi() }
        val param = DeleteGroupChannelsParam().apply {
            this.deviceChannelList = channelList
            this.orgId = orgId
        }
        val response = api?.deleteGroupChannels(param)
        val executeOrThrow =
            RetrofitHelper.executeOrThrow(response)
        return executeOrThrow?.success == true
    }

    /**
     * 分组切换
     */
    fun changeGroup(channelList: List<GroupChangeParam.DeviceChannelListBean>, orgId: String) : Boolean {
        if (api == null) { initRemoteApi() }
        val param = GroupChangeParam().apply {
            this.deviceChannelList = channelList
            this.orgId = orgId
        }
        val response = api?.changeGroup(param)
        val executeOrThrow =
            RetrofitHelper.executeOrThrow(response)
        return executeOrThrow?.success == true
    }

    /**
     * 添加一级分组
     */
    fun addGroup(groupName: String): AddGroupResp {
        if (api == null) { initRemoteApi() }
        val param = AddGroupParam().apply {
            this.name = groupName
        }
        val response = api?.addGroup(param)
        return RetrofitHelper.executeOrThrow(response)!!
    }

    /**
     * 获取未处理通知列表
     */
    fun getNoticeAuth(req: GetNoticeAuthParam): GetNoticeAuthResp {
        if (api == null) { initRemoteApi() }
        val apiCall = api?.getNoticeAuth(req)
        return RetrofitHelper.executeOrThrow(apiCall,true)!!
    }

    /**
     * 获取已处理通知列表
     */
    fun getNoticeNoAuth(req: GetNoticeNoAuthParam): GetNoticeNoAuthResp {
        if (api == null) { initRemoteApi() }
        val param = api?.getNoticeNoAuth(req)
        return RetrofitHelper.executeOrThrow(param,true)!!
    }

    /**
     * 获取选中的通道信息
     */
    fun getSelectedPlayInfos(): ArrayList<PlayInfoBean> {
        return ArrayList(selectedPlayInfoList)
    }

    fun getPlayInfoListCopy(): ArrayList<PlayInfoBean> {
        return ArrayList(playInfoList)
    }

    private fun initSecondaryApi() {
        secondaryApi = ApiClient2.getInstance().retrofit.create(GroupApi::class.java)
    }

    /**
     * 分页查询新设备列表
     */
    fun queryNewDeviceListPage(req: GetNewDeviceListPageParam): GetNewDeviceListPageResp {
        if (secondaryApi == null) { initSecondaryApi() }
        val apiCall = secondaryApi?.queryNewDeviceListPage(req)
        return RetrofitHelper.execute(apiCall,true)!!
    }

    /**
     * 通过未读的状态码获取未处理消息条目
     */
    fun getUnreadCounts(msgTypes: List<String>): Map<String, Int>? {
        if (api == null) { initRemoteApi() }
        val param = GetUnReadNumParam().apply {
            msgType = msgTypes.joinToString(",")
            companyId = ""
            searchAll = "true"
        }
        val response = api?.getUnReadNum(param)
        val responseBody =
            RetrofitHelper.executeOrThrow(response, true)

        return if (responseBody != null && responseBody.success) {
            responseBody.data.associate { it.type to (it.count.toIntOrNull() ?: 0) }
        } else null
    }
}
