/*
 * Holds one device and its share record (a DeviceShareInfo with the list of friends the device is
 * shared with) as a process-wide singleton, so the share screens read and edit one common copy.
 * Every write to that state takes this object's own lock, and the share record is @Volatile so
 * that getSharedUserInfo sees the latest replacement. After each change to the share record except
 * a reset, every registered listener that is still reachable is called with the current record.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share

import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.share.ChannelShareListInfo
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo
import com.ralrevel.bean.DeviceEntity
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object DataManagementHelp {
    private var device: Device? = null
    private var deviceEntity: DeviceEntity? = null
    
    // 使用@Volatile确保变量的可见性
    @Volatile
    private var sharedUserInfo: DeviceShareInfo = DeviceShareInfo()

    interface DataListener {
        fun onSharedUserInfoChanged(newData: DeviceShareInfo)
    }

    /**
     * Weak references, so registering does not by itself keep a listener alive.
     */
    private val listeners = CopyOnWriteArrayList<WeakReference<DataListener>>()

    // 拷贝方法，用户列表复制为新的列表
    private fun copyShareInfo(source: DeviceShareInfo): DeviceShareInfo {
        // The counts are copied and the friends go into a new list, so later adds and removals
        // here leave the caller's list alone. The ShareFriendInfo objects themselves stay shared,
        // so edits such as updateUserPermission also reach the caller's objects.
        return DeviceShareInfo().apply {
            allowShareCount = source.allowShareCount
            leftShareCount = source.leftShareCount
            defaultNum = source.defaultNum
            shareCount = source.shareCount
            shareFriendInfolist = ArrayList(source.shareFriendInfolist)
        }
    }

    // 注册监听器（弱引用防止内存泄漏）
    fun registerListener(listener: DataListener) {
        listeners.add(WeakReference(listener))
    }

    fun unregisterListener(listener: DataListener) {
        // Matches by equality against each listener that is still referenced; cleared references
        // never match.
        listeners.removeAll { it.get() == listener }
    }

    // 统一数据设置入口（自动通知）
    fun setSharedUserInfo(user: DeviceShareInfo?) {
        // A null argument is ignored, and no listener is called.
        user?.let {
            synchronized(this) {
                sharedUserInfo = copyShareInfo(it)
            }
            // Listeners are called after the lock is released, so their callbacks do not run while
            // this object's lock is held.
            notifyListeners()
        }
    }

    fun setDeviceInfo(device: Device?, deviceEntity: DeviceEntity?) {
        synchronized(this) {
            this.device = device
            this.deviceEntity = deviceEntity
        }
    }

    fun getDevice(): Device? = device

    fun getDeviceEntity(): DeviceEntity? = deviceEntity

    fun getSharedUserInfo(): DeviceShareInfo = sharedUserInfo

    fun updateUserPermission(userId: String, permission: String) {
        synchronized(this) {
            // An unknown userId changes nothing, but listeners are still notified.
            sharedUserInfo.shareFriendInfolist.find { it.userId == userId }?.apply {
                this.functions = permission
            }
        }
        notifyListeners()
    }

    fun updateChannelShareList(userId: String, channelShareList: List<ChannelShareListInfo>) {
        synchronized(this) {
            sharedUserInfo.shareFriendInfolist.find { it.userId == userId }?.apply {
                this.channelShareList.clear()
                this.channelShareList.addAll(channelShareList)
            }
        }
        notifyListeners()
    }


    // 重置数据
    fun resetSharedUserInfo() {
        synchronized(this) {
            // Unlike the other writers, this reset does not notify listeners.
            sharedUserInfo = DeviceShareInfo() // 重置为新实例
        }
    }

    // 通知所有监听器，并移除已被回收的监听器
    private fun notifyListeners() {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            val ref = iterator.next()
            val listener = ref.get()
            if (listener != null) {
                // Listeners get the live stored record, not a copy, so anything they change on it
                // changes the shared state.
                listener.onSharedUserInfoChanged(sharedUserInfo)
            } else {
                listeners.remove(ref)
            }
        }
    }

    fun addOrUpdateUser(user: ShareFriendInfo) {
        synchronized(this) {
            // 查找匹配用户
            val index = sharedUserInfo.shareFriendInfolist.indexOfFirst { it.userId == user.userId }
            if (index != -1) {
                // 覆盖现有对象
                sharedUserInfo.shareFriendInfolist[index] = user
            } else {
                // 新增用户
                sharedUserInfo.shareFriendInfolist.add(user)
                // 通过字符串更新 shareCount
                val count = sharedUserInfo.shareCount?.toIntOrNull() ?: 0
                sharedUserInfo.shareCount = (count + 1).coerceAtLeast(0).toString()
            }
        }
        notifyListeners()
    }

    // 根据 userId 删除
    fun removeUser(userId: String): Boolean {
        val removed = synchronized(this) {
            val removed = sharedUserInfo.shareFriendInfolist.removeIf { it.userId == userId }
            if (removed) {
                // 删除成功后更新 shareCount
                val count = sharedUserInfo.shareCount?.toIntOrNull() ?: 0
                // A count of "0" or an unparsable one would give -1, so the result is held at "0".
                sharedUserInfo.shareCount = (count - 1).coerceAtLeast(0).toString()
            }
            removed
        }
        // Listeners are told only when something was actually removed.
        if (removed) {
            notifyListeners()
        }
        return removed
    }

    fun removeChannelByChannelId(userId: String,channelId: String) {
        synchronized(this) {
            // An unknown userId or channelId removes nothing, yet listeners are still notified.
            var channelShareListInfo = sharedUserInfo.shareFriendInfolist.find { it.userId == userId }
            channelShareListInfo?.channelShareList?.removeIf { it.channelId == channelId }
        }
        notifyListeners()
    }

    fun clearDevice(){
        synchronized(this) {
            device = null
            deviceEntity = null
        }
    }

}
