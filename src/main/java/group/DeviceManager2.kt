/*
 * Process-wide singleton that forwards every device-list call unchanged to a DeviceListProvider,
 * which defaults to the GroupManager2 instance. Callers reach it through getInstance. Because
 * provider is a public var, assigning another provider redirects all later calls without any
 * change on the callers' side.
 */
package group

import androidx.fragment.app.FragmentActivity
import com.talberel.base.business.BusinessException
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.home.ui.adapter.HomeListMode
import com.ralrevel.home.viewmodel.HomeShareViewModel

class DeviceManager2 {
    /**
     * Evaluated when the singleton is first built; if GroupManager2.getInstance() returns null,
     * the !! makes construction throw.
     */
    var provider: DeviceListProvider = GroupManager2.getInstance()!!

    fun getOnlineCount(): Int {
        return provider.getOnlineCount()
    }

    @Throws(BusinessException::class)
    fun getDevicesByGroups(groupIds: List<Long> = mutableListOf()): List<DeviceEntity> {
        return provider.getDevicesByGroups(groupIds)
    }

    fun getDevices(needSort: Boolean): List<DeviceEntity> {
        return provider.getDevices(needSort)
    }

    fun getStatusMap(): Map<String, Int> {
        return provider.getStatusMap()
    }

    /**
     * Calls the provider's initRemoteApi, whose default re-creates the GroupApi from the shared
     * Retrofit client.
     */
    fun refresh() {
        provider.initRemoteApi()
    }

    fun isDeviceVisible(deviceEntity: DeviceEntity): Boolean {
        return provider.isDeviceVisible(deviceEntity)
    }

    fun setListMode(homeListMode: HomeListMode) {
        provider.setListMode(homeListMode)
    }

    fun bindGroup(groupId: String, shareViewModel: HomeShareViewModel, groupDevices: List<DeviceEntity>) {
        provider.bindGroup(groupId, shareViewModel, groupDevices)
    }

    fun observeDevices(onShow: (List<DeviceEntity>) -> Unit) {
        provider.observeDevices(onShow)
    }

    fun openDevice(activity: FragmentActivity, device: DeviceEntity) {
        provider.openDevice(activity, device)
    }

    companion object {
        private var instance: DeviceManager2? = null
            @JvmName("lazyInstance") get() {
                if (field == null) {
                    field = DeviceManager2()
                }
                return field
            }

        /**
         * Synchronized so that the lazy getter on instance creates at most one DeviceManager2
         * across threads; nothing else reads instance.
         */
        @Synchronized
        fun getInstance(): DeviceManager2 {
            return instance!!
        }
    }
}
