/*
 * Contract for a source of device lists that a home screen binds to a group and then queries for
 * devices, status and online count. Implementations must supply the API, list mode, group binding,
 * device lookups and the status map. Online count, visibility, observation and opening have
 * defaults that return 0, return false or do nothing, so an implementation overrides only what it
 * supports.
 */
package group

import androidx.annotation.WorkerThread
import androidx.fragment.app.FragmentActivity
import api.GroupApi
import com.talberel.base.business.BusinessException
import com.talberel.retrofitlib.api.RetrofitClient
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.home.ui.adapter.HomeListMode
import com.ralrevel.home.viewmodel.HomeShareViewModel

interface DeviceListProvider {
    fun setRemoteApi(api: GroupApi)
    fun setListMode(homeListMode: HomeListMode)
    fun bindGroup(groupId: String, shareViewModel: HomeShareViewModel, groupDevices: List<DeviceEntity>)
    fun getDevices(needSort: Boolean): List<DeviceEntity>

    @Throws(BusinessException::class)
    fun getDevicesByGroups(groupIds: List<Long>): List<DeviceEntity>

    /**
     * Callers must invoke this off the main thread, as the annotation requires.
     */
    @WorkerThread
    fun getOnlineCount(): Int {
        return 0
    }

    fun getStatusMap():Map<String,Int>

    fun isDeviceVisible(deviceEntity: DeviceEntity):Boolean {
        return false
    }

    // Creates the GroupApi from the shared Retrofit client and hands it to the provider
    fun initRemoteApi(){
        setRemoteApi(RetrofitClient.getInstance().retrofit.create(GroupApi::class.java))
    }

    fun observeDevices(onShow: (List<DeviceEntity>) -> Unit) {
        //do nonthing
    }

    fun openDevice(activity: FragmentActivity, device: DeviceEntity)=run {
        // do nonthing
    }

}
