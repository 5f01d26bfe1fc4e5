/*
 * Loads favorite groups on the IO dispatcher and publishes them as FavoriteState.Data through
 * state. refresh runs once at construction and rebuilds the whole list from GroupManager. top
 * works on the last published list: it moves one group to the front, renumbers groupIndex and
 * saves the new order; delete removes one group and reloads. Loading publishes reset false;
 * reordering publishes reset true.
 */
package com.mm.android.phone.favorite.view

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import session.AppManager2
import com.mm.android.mobilecommon.mm.db.Group
import com.mm.android.mobilecommon.mm.db.GroupManager
import com.mm.android.mobilecommon.utils.Aes256Utiles
import com.mm.android.mobilecommon.utils.DHHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFavoriteViewModel : ViewModel() {
    private val mutableState = MutableLiveData<FavoriteState>()
    val state: LiveData<FavoriteState> = mutableState

    init {
        refresh()
    }

    /**
     * A getter with no backing field, so refresh called from init before this declaration still
     * gets a context.
     */
    private val appContext: Context
        get() = AppManager2.getAppProvider().appContext

    fun getCurrentGroups(): List<Group> {
        // 获取当前值，如果是 Data 状态则返回其列表，否则返回空列表
        val currentValue = mutableState.value
        return if (currentValue is FavoriteState.Data) {
            currentValue.groupList
        } else {
            emptyList()
        }
    }

    fun refresh() {
        val refreshStartTime = System.currentTimeMillis()

        viewModelScope.launch {
            // 后台线程加载数据
            val groupList = withContext(Dispatchers.IO) {
                try {
                    GroupManager.instance().delDefaultGroup()
                    val groups = GroupManager.instance()
                        .getAllGroups(appContext, AppManager2.getAccountProvider().getUsername(3))

                    // 确保每个组都有收藏项
                    groups.forEach { group ->
                        if (group.favoriteChannelList.isEmpty()) {
                            // A group with no channels gets one FavoriteChannelAddition entry, so
                            // every group holds at least one item.
                            group.addFavoriteChannel(Group.FavoriteChannelAddition())
                        }
                    }

                    val favoriteChannelList = groups.flatMap { it.favoriteChannelList }

                    for (data in favoriteChannelList) {
                        // Cloud channels keep devSN as is. Other channels try AES decryption and
                        // fall back to the raw devSN when it throws or returns null.
                        data.realSN = if (data.isCloud) data.devSN else {
                            val decryptSN = runCatching {
                                Aes256Utiles.decrypt(Aes256Utiles.aesSeed, data.devSN)
                            }.getOrNull()
                            if (decryptSN != null) decryptSN else data.devSN
                        }
                    }

                    // 添加新建项
                    if (groups.isNotEmpty()) {
                        groups.add(Group.Addition())
                    }

                    groups

                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure yields an empty list, which is still published as Data.
                    emptyList<Group>().toMutableList()
                }
            }

            // Runs back on viewModelScope's main dispatcher after withContext, so value can be set
            // directly.
            mutableState.value = FavoriteState.Data(groupList, false)

            val loadedTime = System.currentTimeMillis()
            DHHelper.uploadFavoritesTime(refreshStartTime, loadedTime)
        }
    }

    /**
     * Deletes the group by its id on the IO dispatcher, then reloads the list.
     */
    suspend fun delete(group: Group) {
        withContext(Dispatchers.IO) {
            GroupManager.instance().delGroupById(group.groupId)
        }
        refresh()
    }

    fun top(group: Group) {
        viewModelScope.launch {
            val currentGroups = getCurrentGroups().toMutableList()
            val target = currentGroups.firstOrNull { it.groupId == group.groupId }
            // An unknown group leaves the order unchanged. For example, [A, B, C] with top(C)
            // becomes [C, A, B] with indices 0, 1, 2. The passed group goes to the front, not the
            // stored one.
            if (target != null) {
                currentGroups.remove(target)
                currentGroups.add(0, group)
            }

            currentGroups.forEachIndexed { newIndex, item ->
                item.groupIndex = newIndex
            }

            // Runs on the main dispatcher, so value is set directly; saving runs on IO.
            mutableState.value = FavoriteState.Data(currentGroups, true)
            withContext(Dispatchers.IO) {
                GroupManager.instance().updateGroupIndex(currentGroups)
            }
        }

    }
}
