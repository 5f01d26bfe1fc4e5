/*
 * Handles the record and snapshot actions for the player windows of a multi-window preview, and
 * reports each outcome to the UI as messages on shared flows. Record toggling only acts on a
 * window whose stream is playing. It stops an active recording, or starts a new one, keeping the
 * record file path and start progress in that window's extended attribute table so the stop path
 * can read them later. It then pushes a refreshed RECORD bottom-menu item for the given position.
 * Snapshots save to the provider's play-token path and emit both a message and a path paired with
 * the picture type.
 */
package com.ralrevel.play.ui.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.fendarel.RouterProviders
import com.ralrevel.bean.GroupEntity
import com.ralrevel.constant.SMBPlayConstant
import com.ralrevel.play.MultiWindowBottomBarItemKey
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.bean.MultiWindowBottomMenuItem
import com.ralrevel.play.customview.PlayerAbility
import com.galtedex.core.base.BaseViewModel
import java.util.Hashtable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import device.constants.MediaType2
import messaging.MessageDispatcher
import app.resources4.StringIds

class MultiWindowPreviewViewModel : BaseViewModel(), PlayerAbility, MessageDispatcher {
    /**
     * Holds the window entries that findPairedEntity searches.
     */
    private var windowEntities: MutableList<DevicePlayEntity> = ArrayList()
    private var currentGroupId = "-1"
    private val audioMuteState = MutableStateFlow(false)
    private val bottomItemUpdateFlow: SharedFlow<Pair<Int, MultiWindowBottomMenuItem>> = MutableSharedFlow()
    private val groupRequests = MutableSharedFlow<List<GroupEntity>>()

    private fun operateRecord(
        context: Context,
        devicePlayEntity: DevicePlayEntity,
        position: Int
    ) {
        // A window with no played stream gets nothing: no record change, no message and no menu
        // refresh.
        if (getPlayManager3().isStreamPlayed(devicePlayEntity.winIndex)) {
            if (getPlayManager3().isRecording(devicePlayEntity.winIndex)) {
                val extandAttributeTable =
                    getPlayManager3().getPlayerWindowInfo(devicePlayEntity.winIndex).extandAttributeTable
                // Both entries are written when recording starts. If the table or the start-time
                // key is missing, the short-recording check is skipped and the recording is
                // stopped straight away.
                if (extandAttributeTable != null && extandAttributeTable.containsKey("flag_record_start_time")) {
                    // This value was stored from getCurrentProgress in the start branch below.
                    val startTime = extandAttributeTable["flag_record_start_time"] as Long
                    val currentProgress = getPlayManager3().getCurrentProgress(devicePlayEntity.winIndex)
                    // A recording that has only just started is not stopped
                    if (currentProgress - startTime < 4) {
                        viewModelScope.launch {
                            messageFlow.emit(getStringOrEmpty(StringIds.Video_Records_Less_30s))
                        }
                        return
                    }
                }
                // Only -1 is treated as a failure. Any other result counts as stopped.
                val rst = getPlayManager3().stopRecord(devicePlayEntity.winIndex)
                if (rst == -1) {
                    viewModelScope.launch {
                        messageFlow.emit(getStringOrEmpty(StringIds.preview_record_failed))
                    }
                } else {
                    if (extandAttributeTable != null) {
                        val filePath =
                            extandAttributeTable[SMBPlayConstant.getKeyRecordFile()] as String
                        // The flag true marks a recording path; the snapshot path is reported with
                        // false.
                        RouterProviders.getPlayProvider().notifyRecordPath(true, filePath)
                    }
                }
            } else {
                // For local devices, the provider's startPlay runs before the stream URLs are
                // fetched.
                if (devicePlayEntity.isLocalDev) {
                    RouterProviders.getPlayProvider().startPlay(
                        devicePlayEntity.deviceEntity,
                        devicePlayEntity.currentChannel,
                        devicePlayEntity.playInfo?.userToken,
                        devicePlayEntity.streamAddr,
                        devicePlayEntity.sourceType
                    )
                }
                // Element 1 of this list is stored as the record file, and the whole list is
                // passed to startRecord, so it needs at least two entries.
                val streamUrls = RouterProviders.getPlayProvider().getStreamUrls(true)
                var extandAttributeTable =
                    getPlayManager3().getPlayerWindowInfo(devicePlayEntity.winIndex).extandAttributeTable
                // A window with no table yet gets a new Hashtable, which is assigned back to the
                // window info so the stop branch can find it.
                if (extandAttributeTable == null) {
                    extandAttributeTable = Hashtable<String, Any>()
                }
                extandAttributeTable[SMBPlayConstant.getKeyRecordFile()] = streamUrls[1]
                // The start progress is saved before startRecord, so the short-recording check
                // measures from this point.
                extandAttributeTable["flag_record_start_time"] =
                    getPlayManager3().getCurrentProgress(devicePlayEntity.winIndex)
                getPlayManager3().getPlayerWindowInfo(devicePlayEntity.winIndex).extandAttributeTable =
                    extandAttributeTable
                getPlayManager3().getPlayerWindowInfo(devicePlayEntity.winIndex).extandAttributeTable
                val rst = getPlayManager3().startRecord(devicePlayEntity.winIndex, streamUrls, 0)
                // A result of 0 means the recording started; any other value shows the failure
                // message.
                if (rst == 0) {
                    viewModelScope.launch {
                        messageFlow.emit(getStringOrEmpty(StringIds.Video_Start_Record))
                    }
                } else {
                    viewModelScope.launch {
                        messageFlow.emit(getStringOrEmpty(StringIds.preview_record_failed))
                    }
                }
            }
            // This step runs after both the start and stop branches, except when the
            // short-recording check returns early. It rebuilds the RECORD item, with its
            // permission taken from hasChannelNamed.
            val bottomMenuItem =
                createBottomMenuItem(MultiWindowBottomBarItemKey.RECORD, devicePlayEntity)
            bottomMenuItem.hasPermission = RouterProviders.getPlayProvider()
                .hasChannelNamed(
                    devicePlayEntity.deviceId,
                    devicePlayEntity.channelId,
                    "RECORD"
                )
            viewModelScope.launch {
                // The position is paired with the item so that the listener updates that slot.
                talkToggleRequests.emit(position to bottomMenuItem)
            }
        }
    }

    private fun findPairedEntity(playEntity: DevicePlayEntity): DevicePlayEntity? {
        // Only double-camera devices have a pair: the first window of the same device showing a
        // different channel. Otherwise the result is null, as it is when no such window exists.
        return if (playEntity.deviceEntity.isDoubleCamera) {
            windowEntities.find { entity ->
                entity.deviceId == playEntity.deviceId &&
                        entity.currentChannel.id != playEntity.currentChannel.id
            }
        } else {
            null
        }
    }

    private fun operateSnapshot(
        context: Context,
        devicePlayEntity: DevicePlayEntity,
        position: Int
    ) {
        val routes = RouterProviders
        // The play token serves as the snapshot file path. The same value is later reported and
        // emitted.
        val mFile = routes.getPlayProvider().getPlayToken()
        if (getPlayManager3().isStreamPlayed(devicePlayEntity.winIndex)) {
            val file = context.filesDir
            // The filesDir check only gates the snapshot; its path is not used.
            if ((file != null) && (file.absolutePath != null)) {
                // The snapshot succeeds only when the result is 0. On any other result nothing is
                // reported.
                if (getPlayManager3().snapShot(
                        devicePlayEntity.winIndex,
                        mFile,
                        true
                    ) == 0
                ) {
                    routes.getPlayProvider().notifyRecordPath(false, mFile)
                    viewModelScope.launch {
                        messageFlow.emit(getStringOrEmpty(StringIds.Video_Snapshot_File_Saved))
                    }
                    viewModelScope.launch {
                        // Emits the saved path paired with MediaType2.pictureType.
                        switchRequests.emit(mFile to MediaType2.pictureType)
                    }
                }
            }
        }
    }

    companion object {
    }
}
