/*
 * Holds LiveData for the share-permission screen. updateDeviceTheShareInfo writes updateResult,
 * and the screen's observers react to each field. Because of the direct .value assignments, every
 * setter here must run on the main thread.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.ItemShareChannelPermissionData
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.SharePermissionItem

class SharePermissionViewModel : ViewModel() {

    private val _shareState = MutableLiveData<PermissionChange>()

    val shareState = _shareState as LiveData<PermissionChange>

    /**
     * Set by updateDeviceTheShareInfo after its IO call. It is true only when the server answered
     * with code "10000".
     */
    val updateResult = MutableLiveData<Boolean>()

    private val _shareUsers = MutableLiveData<List<SharePermissionItem>>()

    val shareUsers = _shareUsers as LiveData<List<SharePermissionItem>>


    private val _channelPermissions = MutableLiveData<List<ItemShareChannelPermissionData>>()
    /**
     * Read-only view of _channelPermissions, so outside code can observe but not replace the list.
     */
    val channelPermissions: LiveData<List<ItemShareChannelPermissionData>> = _channelPermissions

    private val _selectedChannel = MutableLiveData<ItemShareChannelPermissionData>()
    val selectedChannel: LiveData<ItemShareChannelPermissionData> = _selectedChannel

    private val _dialogVisible = MutableLiveData<Boolean>()
    val dialogVisible: LiveData<Boolean> = _dialogVisible

    /**
     * Public and mutable, unlike the fields above, so any caller can both set and observe these
     * values.
     */
    val editChannel = MutableLiveData<ItemShareChannelPermissionData>()
    val deleteChannel = MutableLiveData<ItemShareChannelPermissionData>()

    val saveResult = MutableLiveData<Boolean>()

    fun setShareState(data: PermissionChange){
        // Assigning .value notifies active observers at once. Inactive observers get only the
        // latest PermissionChange when they resume.
        _shareState.value = data
    }

    fun showDialog(){
        _dialogVisible.value = true
    }

}
