/*
 * Loads the enabled area rooms and the list of share users for one shared device, cancels a single
 * share, and publishes each result through shared flows that the screen collects. Every call runs
 * on the IO dispatcher in viewModelScope and goes through the device provider from AppManager.
 * Failures become a message resource and duration on shareCountFlow. getDeviceShareUsers must
 * finish before cancelUserShare, because the deviceShareInfo it caches supplies the counts and the
 * remaining friend list after a cancel.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceShareBean
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo
import com.mm.android.mobilecommon.entity.share.ShareInfo
import com.mm.android.mobilecommon.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import session.AppManager
import com.ralrevel.add_device.StringResourceIds as StringRes2

class SharedDevicePermissionEditViewModel : ViewModel() {

    /**
     * Created with no replay or buffer, so a value emitted while nothing collects is lost rather
     * than kept for a later subscriber.
     */
    private val areaRoomEvents = MutableSharedFlow<List<AreaRoomBean>>()
    val areaRoomFlow: SharedFlow<List<AreaRoomBean>> = areaRoomEvents.asSharedFlow()

    private val shareFriendEvents = MutableSharedFlow<List<ShareFriendInfo>>()
    val shareFriendFlow: SharedFlow<List<ShareFriendInfo>> = shareFriendEvents.asSharedFlow()
    /**
     * Collects shareFriendEvents only while the LiveData has active observers, which gives the
     * same friend lists to view code that observes rather than collects.
     */
    val shareFriendLiveData: LiveData<List<ShareFriendInfo>> = shareFriendEvents.asLiveData()

    private val toastEvents = MutableSharedFlow<Pair<Int, Int>>()

    // 第一个数据为已分享人数  第二个数据为允许分享人数
    val toastFlow: SharedFlow<Pair<Int, Int>> = toastEvents.asSharedFlow()


    // 第一个数据为提示文字的资源id  第二个数据为duration
    private val shareCountEvents = MutableSharedFlow<Pair<Int, Int>>()
    val shareCountFlow: SharedFlow<Pair<Int, Int>> = shareCountEvents.asSharedFlow()


    /**
     * Set by getDeviceShareUsers and read by cancelUserShare. While it is null, counts fall back
     * to zero and the friend list to empty.
     */
    private var deviceShareInfo: DeviceShareInfo? = null

    /**
     * 获取设备所属的区域房间信息
     *
     * @param deviceBean 设备信息
     */
    fun getAreaRoomInfos(deviceBean :HomeDeviceShareBean){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                var areaRoomBeanList = AppManager.getDeviceProvider().listAreaRooms(deviceBean.deviceSN, "", "", 15000)
                // Drops rooms whose isEnable is false. An empty result is still emitted.
                var resultBeanList = areaRoomBeanList.filter { it.isEnable }.toMutableList()
                areaRoomEvents.emit(resultBeanList)

            }catch (e:Exception){

                // Any exception from the provider call is reported as this message for 20000
                // instead of as an empty room list.
                shareCountEvents.emit(Pair(StringRes2.device_add_online_no_wifi, 20000))
            }
        }
    }

    /**
     * A copy of the cached friends as shown: when the app type is 101, only entries whose shareType
     * is "0"; other app types show every entry. Empty when nothing is cached.
     */
    private fun shownFriends(): List<ShareFriendInfo> {
        val friends = deviceShareInfo?.shareFriendInfolist ?: return arrayListOf()
        return if (AppManager.getAppProvider().getAppType() == 101) {
            friends.filter { it.shareType == "0" }
        } else {
            ArrayList(friends)
        }
    }

    /**
     * 获取设备分享用户信息
     *
     * @param sn 设备序列号
     */
    fun getDeviceShareUsers(sn :String){
        viewModelScope.launch(Dispatchers.IO) {


            try {
                deviceShareInfo = AppManager.getDeviceProvider().getDeviceShareInfo(sn, "", 15000)

                // A missing info or friend list becomes an empty list, so collectors always
                // receive a non-null value.
                shareFriendEvents.emit(shownFriends())


                // The shared count uses the unfiltered list size, so with app type 101 it can
                // exceed the number of users shown.
                toastEvents.emit(Pair(deviceShareInfo?.shareFriendInfolist?.size?:0, deviceShareInfo?.allowShareCount?:0))

            }catch (e:java.lang.Exception){

                LogUtil.e(e.localizedMessage)
                shareCountEvents.emit(Pair(StringRes2.device_add_online_no_wifi, 20000))
            }
        }
    }

    /**
     * 取消分享用户
     *
     * @param sn 设备序列号
     */
    fun cancelUserShare(sn: String?,entity: ShareFriendInfo) {
        // Builds a one-element request. For shareType "1" the account is the entry's companyId,
        // otherwise its userId, and operateType copies shareType.
        val shareInfos: MutableList<ShareInfo> = ArrayList<ShareInfo>()
        val shareInfo: ShareInfo = ShareInfo()
        shareInfo.functions = ""
        shareInfo.accountType = "userId"
        shareInfo.operateType = entity.shareType
        if ("1" == entity.shareType) {
            shareInfo.account = entity.companyId
        } else {
            shareInfo.account = entity.userId
        }
        shareInfo.cancelReason = entity.cancelReason
        shareInfo.areaCode = entity.areaCode
        shareInfos.add(shareInfo)

        viewModelScope.launch(Dispatchers.IO){
            try {
            // A true result means the share was removed.
            if (AppManager.getDeviceProvider().shareDevice(sn, "", shareInfos, 30000)) {
                if (!TextUtils.isEmpty(entity.depositStatus)) {
                    // depositStatus "0", "1" and "2" each choose their own message. Any other
                    // non-empty value emits nothing, while an empty status uses the general share
                    // message.
                    when (entity.depositStatus) {
                        "0" -> shareCountEvents.emit(Pair(StringRes2.cancel_application1_success, 20000))


                        "1" -> shareCountEvents.emit(Pair(StringRes2.cancel_application2_success, 20000))

                        "2" -> shareCountEvents.emit(Pair(StringRes2.deposit_cancel_success, 20000))

                        else -> {
                        }
                    }
                } else {
                    shareCountEvents.emit(Pair(StringRes2.device_function_share_cancel_success, 20000))
                }
                deviceShareInfo?.shareFriendInfolist?.removeAll { it.userId == entity.userId }
                toastEvents.emit(Pair(deviceShareInfo?.shareFriendInfolist?.size?:0, deviceShareInfo?.allowShareCount?:0))
                // The cached list drops entries with the cancelled entry's userId and the new list is
                // built from it, so the screen updates without a reload; a cached list of three with
                // one match leaves two.
                shareFriendEvents.emit(shownFriends())

            } else {
                if (!TextUtils.isEmpty(entity.depositStatus)) {
                    when (entity.depositStatus) {
                        "0" -> shareCountEvents.emit(Pair(StringRes2.cancel_application1_failed, 20000))


                        "1" -> shareCountEvents.emit(Pair(StringRes2.cancel_application2_failed, 20000))

                        "2" -> shareCountEvents.emit(Pair(StringRes2.deposit_cancel_failed, 20000))

                        else -> {
                        }
                    }
                } else {
                    // Unlike the other messages, this one is emitted with a duration of 0.
                    shareCountEvents.emit(Pair(StringRes2.device_function_share_cancel_error, 0))
                }
        }
            } catch (e: java.lang.Exception) {
                LogUtil.e(e.localizedMessage)
                shareCountEvents.emit(Pair(StringRes2.device_add_online_no_wifi, 20000))
            }
    }
}
}
