package api;

import com.ralrevel.smbhomeandroid.bean.AddGroupParam;
import com.ralrevel.smbhomeandroid.bean.AddGroupResp;
import com.ralrevel.smbhomeandroid.bean.DeleteGroupChannelsParam;
import com.ralrevel.smbhomeandroid.bean.DeleteGroupChannelsResp;
import com.ralrevel.smbhomeandroid.bean.DeleteGroupParam;
import com.ralrevel.smbhomeandroid.bean.DeleteGroupResp;
import com.ralrevel.smbhomeandroid.bean.GetDeviceListParam;
import com.ralrevel.smbhomeandroid.bean.GetDeviceListResp;
import com.ralrevel.smbhomeandroid.bean.GetNewDeviceListPageParam;
import com.ralrevel.smbhomeandroid.bean.GetNewDeviceListPageResp;
import com.ralrevel.smbhomeandroid.bean.GetNoticeAuthParam;
import com.ralrevel.smbhomeandroid.bean.GetNoticeAuthResp;
import com.ralrevel.smbhomeandroid.bean.GetNoticeNoAuthParam;
import com.ralrevel.smbhomeandroid.bean.GetNoticeNoAuthResp;
import com.ralrevel.smbhomeandroid.bean.GetUnReadNumParam;
import com.ralrevel.smbhomeandroid.bean.GetUnReadNumResp;
import com.ralrevel.smbhomeandroid.bean.GroupChangeParam;
import com.ralrevel.smbhomeandroid.bean.GroupChangeResp;
import com.ralrevel.smbhomeandroid.bean.ModifyGroupNameParam;
import com.ralrevel.smbhomeandroid.bean.ModifyGroupNameResp;
import com.ralrevel.smbhomeandroid.bean.ModifyGroupSortParam;
import com.ralrevel.smbhomeandroid.bean.ModifyGroupSortResp;
import com.ralrevel.smbhomeandroid.bean.QueryGroupDeviceListParam;
import com.ralrevel.smbhomeandroid.bean.QueryGroupDeviceListResp;
import com.ralrevel.smbhomeandroid.bean.QueryGroupListResp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Device groups, the group's devices and notices (home screen); built by Retrofit.create from the
 * shared clients (RetrofitClient, ApiClient2).
 */
public interface GroupApi {
    //查询分组下的通道
    @Headers("Content-Type:application/json")
    @POST("/gateway/smb/group/v1/queryGroupDeviceList")
    Call<QueryGroupDeviceListResp> queryGroupDeviceList(@Body QueryGroupDeviceListParam param);

    //分组列表
    @Headers("Content-Type:application/json")
    @POST("/gateway/smb/group/v1/queryGroupList")
    Call<QueryGroupListResp> queryGroupList();

    //重命名分组
    @Headers("Content-Type:application/json")
    @POST("/gateway/smb/group/v1/modifyGroupName")
    Call<ModifyGroupNameResp> modifyGroupName(@Body ModifyGroupNameParam param);

    //修改分组顺序
    @Headers("Content-Type:application/json")
    @POST("/gateway/smb/group/v1/modifyGroupSort")
    Call<ModifyGroupSortResp> modifyGroupSort(@Body ModifyGroupSortParam param);

    //未读消息数查询
    @Headers({
            "Accept:application/json",
            "Content-Type:application/json"
    })
    @POST("dcloud-user/message/v1/unReadNum")
    Call<GetUnReadNumResp> getUnReadNum(@Body GetUnReadNumParam param);

    //按分组查询设备
    @Headers("Content-Type:application/json")
    @POST("/gateway/smb/device/v1/getDeviceList")
    Call<GetDeviceListResp> getDeviceList(@Body GetDeviceListParam param);

    //删除1，2级分组
    @Headers("Content-Type:application/json")
    @POST("/gateway/smb/group/v1/deleteGroup")
    Call<DeleteGroupResp> deleteGroup(@Body DeleteGroupParam param);

    //删除第三级分组
    @Headers("Content-Type:application/json")
    @POST("/gateway/smb/group/v1/deleteGroupChannels")
    Call<DeleteGroupChannelsResp> deleteGroupChannels(@Body DeleteGroupChannelsParam param);

    //分组切换
    @Headers("Content-Type:application/json")
    @POST("/gateway/smb/group/v1/changeGroup")
    Call<GroupChangeResp> changeGroup(@Body GroupChangeParam param);

    //添加一级分组
    @Headers("Content-Type:application/json")
    @POST("/gateway/smb/group/v1/addGroup")
    Call<AddGroupResp> addGroup(@Body AddGroupParam param);

    //未处理通知列表
    @Headers("Content-Type:application/json")
    @POST("/gateway/smb/notice/v1/getNoticeAuth")
    Call<GetNoticeAuthResp> getNoticeAuth(@Body GetNoticeAuthParam param);

    //已处理通知列表
    @Headers("Content-Type:application/json")
    @POST("/gateway/smb/notice/v1/getNoticeNoAuth")
    Call<GetNoticeNoAuthResp> getNoticeNoAuth(@Body GetNoticeNoAuthParam param);

    //分页查询新设备列表
    @Headers("Content-Type:application/json")
    @POST("/gateway/smb/device/v1/queryNewDeviceListPage")
    Call<GetNewDeviceListPageResp> queryNewDeviceListPage(@Body GetNewDeviceListPageParam param);
}
