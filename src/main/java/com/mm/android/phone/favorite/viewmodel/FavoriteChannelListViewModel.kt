/*
 * Loads one favorites group by id for the current app type and user, and saves edits to its
 * channels. Loading starts at construction on the IO dispatcher and posts the group and its
 * channel list. Saving rewrites the loaded group's channel map, so it needs that load to have
 * finished.
 */
package com.mm.android.phone.favorite.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import session.AppManager2
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.mobilecommon.mm.db.Group
import com.mm.android.mobilecommon.mm.db.GroupManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoriteChannelListViewModel(private val groupId: Int): BaseViewModel() {
    val groupLiveData = MutableLiveData<Group>()
    val channelsLiveData = MutableLiveData<List<Group.FavoriteChannel>>(listOf())

    init {
        getAdapterData()
    }

    fun getAdapterData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val group = GroupManager.instance().getGroupById(groupId, AppManager2.getAppProvider().appContext, AppManager2.getAccountProvider().getUsername(3))
                // If no group is found, nothing is posted and the channel list stays empty.
                if (group != null) {
                    groupLiveData.postValue(group)
                    val favoriteChannels = group.getFavoriteChannelList()
                    channelsLiveData.postValue(favoriteChannels)
                }
            }
        }
    }

    fun updateChannels(favoriteChannels: List<Group.FavoriteChannel>) {
        // Copying keeps later changes to the caller's list out of what is saved.
        val updatingChannels = ArrayList(favoriteChannels)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Rebuild the group's channel map from the new list and persist it
                groupLiveData.value?.apply {
                    // Clearing first leaves exactly the new channels, and a repeated channelId
                    // keeps its last name.
                    channelMap?.clear()
                    updatingChannels.forEach { channel ->
                        channelMap?.put(channel.channelId, channel.name)
                    }
                    GroupManager.instance().updateGroup(this)
                }
            }
            // This runs back on the main thread after saving, even when no group was loaded.
            channelsLiveData.setValue(updatingChannels)
        }
    }
}
