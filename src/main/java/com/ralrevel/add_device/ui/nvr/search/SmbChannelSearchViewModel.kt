/*
 * Runs a timed search for NVR channel devices and tracks which discovered channels the user has
 * picked for binding. startSearch collects batches from the repository's observeChannelSearch flow
 * and passes each batch through processResults. processResults marks duplicate IPs, then either
 * filters against the linked entities from setLinkedEntities or partitions out the NVR's own
 * entries. Survivors are keyed by serial number in discoveredBySn: first sightings go out on
 * searchResults and later updates on channelChanges. setDeviceSn must run before any search or
 * filtering, because sn is lateinit. The selection methods keep selectedChannels, selectedTotal
 * and the selectedCount and hasSelection LiveData in step.
 */
package com.ralrevel.add_device.ui.nvr.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.data.DeviceAddBizRepository
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import com.ralrevel.add_device.ext.toToast
import com.ralrevel.add_device.flow.AddChannelFlowProvider
import com.ralrevel.add_device.sdk.nearby.NearbySdkProvider
import com.ralrevel.add_device.ui.base.BaseAddViewModel
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.ralrevel.bean.LinkedChanelEntity
import com.ralrevel.extensions.LogTags
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class SmbChannelSearchViewModel : BaseAddViewModel() {

    /**
     * Passed to observeChannelSearch as its second timeout in milliseconds, next to the overall
     * search length.
     */
    private val timeoutMs = 2000L
    private val _searchResults = MutableSharedFlow<List<NvrChannelSearchInfo>>()
    val searchResults: SharedFlow<List<NvrChannelSearchInfo>> = _searchResults
    /**
     * Overall search length in seconds; setWifiNvr sets it to 60 or 5, and resetSearch copies it
     * into countdownSec.
     */
    private var searchTimeoutSec = 59L
    /**
     * countdown() updates this on every tick, so a countdown started again resumes from the last
     * value unless resetSearch has rewound it.
     */
    private var countdownSec = 59L
    private val _countdown = MutableSharedFlow<Int>()
    val countdown: SharedFlow<Int> = _countdown
    private val _searching = MutableLiveData<Boolean>()
    val searching: LiveData<Boolean> = _searching
    private val repository = AddChannelFlowProvider.nvrDevice
    /**
     * Keyed by serial number so that repeated batches update one entry instead of adding it again.
     */
    private val discoveredBySn: MutableMap<String, NvrChannelSearchInfo> =
        Collections.synchronizedMap(ConcurrentHashMap())
    /**
     * Holds models with at least one chosen channel; selectedTotal counts channel indexes across
     * them, not list entries.
     */
    val selectedChannels: MutableList<NvrChannelSearchInfo> =
        Collections.synchronizedList(ArrayList<NvrChannelSearchInfo>())
    private val _selectedCount = MutableLiveData(0)
    val selectedCount: LiveData<Int> = _selectedCount
    private val _channelChanges = MutableSharedFlow<NvrChannelSearchInfo>()
    val channelChanges: SharedFlow<NvrChannelSearchInfo> = _channelChanges
    private val _hasSelection = MutableLiveData(false)
    val hasSelection: LiveData<Boolean> = _hasSelection
    private val searchLock = Any()
    val bindingChannels = ArrayList<NvrChannelSearchInfo>()
    private val linkedEntities = ArrayList<LinkedChanelEntity>()
    var enabled = false
    /**
     * Set by startSearch and cleared by stopSearch or a search error; while it is true,
     * startSearch returns at once.
     */
    private var searchActive = false
    private lateinit var sn: String
    private var wifiNvr = false
    private var searchJob: Job? = null
    private var countdownJob: Job? = null
    var selectedTotal = 0
        private set

    fun getDiscoveredResults(): ArrayList<NvrChannelSearchInfo> = ArrayList(discoveredBySn.values)

    fun addBindingChannel(info: NvrChannelSearchInfo) {
        if (!bindingChannels.contains(info)) bindingChannels.add(info)
    }

    /**
     * Also true when bindingChannels is empty.
     */
    val isBindDone: Boolean get() = !bindingChannels.any { it.isBindLoading }

    /**
     * Adds the model's whole current count, so a model with 3 indexes already chosen adds 3; a
     * model already listed is ignored.
     */
    fun selectChannel(channelModel: NvrChannelSearchInfo) {
        if (!selectedChannels.contains(channelModel)) {
            selectedChannels.add(channelModel)
            selectedTotal += channelModel.selectedCount
            _selectedCount.postValue(selectedTotal)
            _hasSelection.value = true
        }
    }

    /**
     * Unlike selectChannel, each call adds exactly one to the total, whether or not the model is
     * already listed.
     */
    fun selectChannelIndex(channelModel: NvrChannelSearchInfo, channelIndex: Int) {
        channelModel.addSelectedChannel(channelIndex)
        if (!selectedChannels.contains(channelModel)) selectedChannels.add(channelModel)
        selectedTotal++
        _selectedCount.postValue(selectedTotal)
        _hasSelection.value = true
    }

    fun restartSearch() {
        resetSearch()
        startSearch()
    }

    /**
     * Clears selection and results and rewinds the countdown, but it does not cancel the jobs or
     * clear searchActive.
     */
    fun resetSearch() {
        if (!wifiNvr) NearbySdkProvider.stopSearch()
        _hasSelection.value = false
        countdownSec = searchTimeoutSec
        selectedChannels.clear()
        selectedTotal = 0
        discoveredBySn.clear()
    }

    /**
     * Runs generalNetConfig with user "admin" and the configured password; the callback always
     * runs on main, with false when an error was toasted.
     */
    fun enableDhcp(model: NvrChannelSearchInfo, callback: (Boolean) -> Unit) {
        runLoadingBackground({
            val pwd = AddChannelFlowProvider.linkConfig.devPwd
            val result = DeviceAddBizRepository.generalNetConfig(sn, "admin", pwd, true, model)
            if (result) toast(StringResourceIds.mobile_common_bec_operate_success)
            runOnMainJob { callback(result) }
        }, {
            it.toToast()
            runOnMainJob { callback(false) }
        })
    }

    /**
     * Counts from seconds down to 0 with a one-second delay before each emit, so seconds=3 emits
     * 3, 2, 1, 0 over four seconds.
     */
    private suspend fun countdown(seconds: Int) {
        for (remaining in seconds downTo 0) {
            delay(1000L)
            countdownSec = remaining.toLong()
            _countdown.emit(remaining)
        }
    }

    private fun filterDuplicates(
        linkedList: List<LinkedChanelEntity>,
        deviceList: List<NvrChannelSearchInfo>
    ): List<NvrChannelSearchInfo> {
        val result = ArrayList<NvrChannelSearchInfo>()
        deviceList.forEach { info ->
            if (info.sn == sn) info.isRepetition = true
            // Differing serial numbers never match; otherwise match by serial number, MAC,
            // or by address when the MAC matches or the link is not yet established.
            val matched = linkedList.firstOrNull { entity ->
                val infoSn = info.sn
                val infoMac = info.deviceMac
                val entitySn = entity.sn
                val entityMac = entity.DeviceInfo.Mac
                val entityAddress = entity.DeviceInfo.Address
                val state = entity.connectionState
                // If both serial numbers are present and differ, for example "A" and "B", the
                // entity never matches, even when the MACs are equal.
                if (!infoSn.isNullOrEmpty() && !entitySn.isNullOrEmpty() && infoSn != entitySn) {
                    false
                } else {
                    (!infoSn.isNullOrEmpty() && infoSn == entitySn) ||
                            (!infoMac.isNullOrEmpty() && infoMac == entityMac) ||
                            (info.ip == entityAddress && (infoMac == entityMac || state.equals("Connecting", ignoreCase = true) || state.equals("Unconnect", ignoreCase = true)))
                }
            }
            // A match hides the entry; with no match, an entity at the same IP gives status 1, the
            // same code that processResults uses for a duplicate IP.
            if (matched != null) {
                info.isRepetition = true
            } else if (linkedList.any { it.DeviceInfo.Address == info.ip }) {
                info.status = 1
            }
        }
        // needInt forces status 2, and markSubnetConflicts skips entries with status 2.
        deviceList.forEach { if (it.needInt == true) it.status = 2 }
        val filtered = ArrayList<NvrChannelSearchInfo>()
        deviceList.forEach { if (!it.isRepetition) filtered.add(it) }
        result.addAll(filtered)
        val nvrList = ArrayList<NvrChannelSearchInfo>()
        // The NVR's own entries were marked as repetition above, so they are not in result, but
        // they still serve as the subnet reference.
        deviceList.forEach { if (it.sn == sn && AddDeviceUtil.isValidIpAddress(it.ip)) nvrList.add(it) }
        if (nvrList.isNotEmpty()) markSubnetConflicts(nvrList, result)
        return result
    }

    /**
     * A target keeps its status only if some NVR entry has the same gateway and mask and the same
     * subnet; otherwise it gets status 3.
     */
    private fun markSubnetConflicts(
        nvrDevices: List<NvrChannelSearchInfo>,
        targets: List<NvrChannelSearchInfo>
    ) {
        targets.forEach { target ->
            if (target.status == 2) return@forEach
            val matchFound = nvrDevices.any { info ->
                info.szGateway == target.szGateway && info.szSubmask == target.szSubmask &&
                        AddDeviceUtil.isSameSubnet(info.ip, target.ip)
            }
            if (!matchFound) target.status = 3
        }
    }

    /**
     * Used when there are no linked entities; entries with the NVR's sn and a valid IP are left
     * out of the result, and same-sn entries with an invalid IP stay in it.
     */
    private fun partitionResults(deviceList: List<NvrChannelSearchInfo>): List<NvrChannelSearchInfo> {
        deviceList.forEach { if (it.needInt == true) it.status = 2 }
        val nvrList = ArrayList<NvrChannelSearchInfo>()
        val others = ArrayList<NvrChannelSearchInfo>()
        deviceList.forEach {
            if (it.sn == sn && AddDeviceUtil.isValidIpAddress(it.ip)) nvrList.add(it)
            else others.add(it)
        }
        if (nvrList.isNotEmpty()) markSubnetConflicts(nvrList, others)
        return others
    }

    private fun processResults(deviceList: List<NvrChannelSearchInfo>): List<NvrChannelSearchInfo> {
        val ipCounts = deviceList.groupingBy { it.ip ?: "" }.eachCount()
        deviceList.forEach { info ->
            if ((ipCounts[info.ip] ?: 0) > 1) info.status = 1
        }
        // The filtering path is chosen by whether setLinkedEntities produced any entities.
        return if (linkedEntities.isNotEmpty()) filterDuplicates(linkedEntities, deviceList)
        else partitionResults(deviceList)
    }

    /**
     * Removes the model from the list once its last index is cleared, and clears hasSelection when
     * the list is empty.
     */
    fun deselectChannelIndex(channelModel: NvrChannelSearchInfo, channelIndex: Int) {
        channelModel.removeSelectedChannel(channelIndex)
        selectedTotal--
        if (channelModel.selectedCount == 0) selectedChannels.remove(channelModel)
        _selectedCount.postValue(selectedTotal)
        if (selectedChannels.isEmpty()) _hasSelection.value = false
    }

    fun removeBinding(info: NvrChannelSearchInfo) { bindingChannels.remove(info) }

    fun deselectChannel(channelModel: NvrChannelSearchInfo) {
        // The count is subtracted only if the model was listed, and before recoverSelectedChannel
        // changes it.
        if (selectedChannels.remove(channelModel)) selectedTotal -= channelModel.selectedCount
        channelModel.recoverSelectedChannel()
        _selectedCount.postValue(selectedTotal)
        if (selectedChannels.isEmpty()) _hasSelection.value = false
    }

    /**
     * Channel search cancellation is launched on main; resetSearch also stops nearby discovery for
     * non-Wi-Fi NVRs.
     */
    override fun onCleared() {
        safeLaunchOnMain { repository.cancelChannelSearch() }
        resetSearch()
        super.onCleared()
    }

    fun startSearch() {
        // The flag is read outside the lock, so a call made while a search is marked active does
        // nothing.
        if (searchActive) return
        synchronized(searchLock) {
            countdownJob?.cancel()
            searchJob?.cancel()
            // Only Wi-Fi NVRs get a visible countdown, and it starts from countdownSec.
            if (wifiNvr) countdownJob = runOnMainJob { countdown(countdownSec.toInt()) }
            searchActive = true
            searchJob = runInBackground {
                try {
                    _searching.postValue(true)
                    // The search length is passed in milliseconds, for example 60 seconds becomes
                    // 60000.
                    repository.observeChannelSearch(sn, searchTimeoutSec * 1000, timeoutMs).collect { deviceList ->
                        val newDevices = ArrayList<NvrChannelSearchInfo>()
                        processResults(deviceList).forEach { info ->
                            val sn = info.sn ?: return@forEach
                            // Entries without a serial number were skipped above and are never
                            // stored.
                            val existing = discoveredBySn[sn]
                            if (existing == null) {
                                newDevices.add(info)
                                discoveredBySn[sn] = info
                            } else {
                                // A change is emitted only when updateSearchInfoWithNetSdk reports
                                // one, and the stored instance is the one sent.
                                if (existing.updateSearchInfoWithNetSdk(info)) _channelChanges.emit(existing)
                            }
                        }
                        // Only first sightings go out here, so collectors should append rather
                        // than replace.
                        if (newDevices.isNotEmpty()) _searchResults.emit(newDevices)
                    }
                } catch (e: Exception) {
                    AddDeviceLog.debug(LogTags.tagOf(this), "search error ", e)
                    searchActive = false
                    // A cancellation, for example from stopSearch, leaves the searching indicator
                    // as it is; any other error stops the search and posts false.
                    if (e !is CancellationException) { stopSearch(); _searching.postValue(false) }
                }
            }
        }
    }

    fun setWifiNvr(isWifiNvr: Boolean) {
        wifiNvr = isWifiNvr
        searchTimeoutSec = if (isWifiNvr) 60 else 5
    }

    /**
     * The list is cleared before fromJson, so bad JSON leaves it empty and processResults then
     * takes the partitionResults path.
     */
    fun setLinkedEntities(linkedChanelEntitiesStr: String) {
        try {
            val type = object : TypeToken<ArrayList<LinkedChanelEntity>>() {}.type
            linkedEntities.clear()
            linkedEntities.addAll(Gson().fromJson(linkedChanelEntitiesStr, type))
        } catch (e: Exception) {
            AddDeviceLog.debug(LogTags.tagOf(this), "setLinkedList error ", e)
        }
    }

    /**
     * Changes only the flag, without starting or cancelling jobs; setting it true makes
     * startSearch a no-op.
     */
    fun setSearching(searching: Boolean) {
        searchActive = searching
    }

    fun setDeviceSn(sn: String) {
        this.sn = sn
    }

    /**
     * Puts Wi-Fi-connected entries first, then sorts by sn ascending, with null serial numbers
     * first; the result is a new list.
     */
    fun sortByWifi(list: List<NvrChannelSearchInfo>): List<NvrChannelSearchInfo> =
        ArrayList(list.sortedWith(compareByDescending<NvrChannelSearchInfo> { it.isWifiConnect }.thenBy { it.sn }))

    /**
     * prepareNvr is launched on its own job outside the lock, and searching is not posted false
     * here.
     */
    fun stopSearch() {
        runInBackground { repository.prepareNvr() }
        synchronized(searchLock) {
            countdownJob?.cancel()
            searchJob?.cancel()
            searchActive = false
        }
    }

    companion object
}
