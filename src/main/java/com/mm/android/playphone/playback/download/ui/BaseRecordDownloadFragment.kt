/*
 * Base class for the download pages shown inside RecordDownloadDialog. It turns a record's
 * download state into the next action on RecordDownloadManager, and tasks are keyed by the
 * record's channel. Each state change first asks for DCIM export permission and does nothing if
 * permission is refused. A new download checks free storage first. It then either goes straight to
 * RecordDownloadHelper or, for a long record, opens the video cut screen. The fragment relies on
 * its parents: the direct parent must be the dialog, and some ancestor must be a PlaybackFragment.
 */
package com.mm.android.playphone.playback.download.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.ext.requestExportDCIMPermission
import com.mm.android.mobilecommon.utils.SDCardUtil
import com.mm.android.playphone.playback.camera.PlaybackFragment
import com.mm.android.playphone.playback.download.RecordDownloadHelper
import com.mm.android.playphone.playback.download.RecordDownloadManager
import com.mm.android.playphone.playback.download.State
import com.fendarel.RouterProviders
import com.ralrevel.play.util.AlertDialogHelper
import com.galtedex.core.utils.lazyNone
import playback.download.RecordInfo2 as RecordInfo
import resources.R
import router.RouteNavigator
import java.util.UUID

abstract class BaseRecordDownloadFragment : BaseFragment(), RecordDownloadCallback {
    var recordInfo: RecordInfo? = null
    /**
     * The cast runs on first access, so this fragment must be a direct child of
     * RecordDownloadDialog. The dialog's windowInfo and isTopBottom feed every download started
     * here.
     */
    val containerDialog by lazyNone { parentFragment as RecordDownloadDialog }
    private var playbackFragment: PlaybackFragment? = null

    private fun checkAndDownload(recordInfo: RecordInfo) {
        // Storage is checked before length, so a long record on a full card only gets the toast.
        if (!SDCardUtil.hasEnoughFreeSpace()) {
            toast(R.string.common_msg_sdcard_full, 0)
            return
        }
        // Records longer than ten minutes are offered to be cut instead of downloaded
        if (recordInfo.endTime - recordInfo.startTime > 10 * 60) {
            AlertDialogHelper.createDialog(
                context = requireContext(),
                title = "",
                msg = getString(R.string.Video_More_Than_Length),
                okText = getString(R.string.Video_Playback_Cut),
                onCancelBtnClick = {},
                onOkBtnClick = {
                    this.recordInfo = recordInfo
                    val singleCamera = containerDialog.windowInfo.playerWindowInfo.camera
                    val videoCutRoute = RouteNavigator.getInstance().build("/play/videoCut")
                        .withLong("record_download_cut_start_timestamp", recordInfo.startTime)
                        .withLong("record_download_cut_end_timestamp", recordInfo.endTime)
                        .withLong("play_record_cut_start_timestamp", 0L)
                        .withInt("play_record_cut_from", 1)
                    val intentDataKeyCamera = UUID.randomUUID().toString()
                    videoCutRoute.withString("play_record_cut_camera", intentDataKeyCamera)

                    RouterProviders.playProvider
                        .putData(intentDataKeyCamera, singleCamera)
                    if (singleCamera.childCamera != null) {
                        // The child camera gets its own key and extra only when it is present.
                        val intentDataKeyChildCamera = UUID.randomUUID().toString()
                        videoCutRoute.withString("play_record_cut_child_camera", intentDataKeyChildCamera)
                        RouterProviders.playProvider
                            .putData(intentDataKeyChildCamera, singleCamera.childCamera)
                    }
                    videoCutRoute.prepare()
                    val intent = Intent(
                        activity,
                        videoCutRoute.destination
                    ).putExtras(videoCutRoute.extras)
                    startActivityForResult(intent, CODE_RECORD_CUT)
                }
            ).show()
            return
        }

        RecordDownloadHelper
            .downloadRecord(containerDialog.windowInfo, containerDialog.isTopBottom, recordInfo)
    }

    fun getPlaybackFragment(): PlaybackFragment {
        if (playbackFragment == null) {
            var parent: Fragment? = this
            while (parent != null && parent !is PlaybackFragment)
                parent = parent.parentFragment
            // The cast throws if no ancestor is a PlaybackFragment, because the loop then ends
            // with null.
            playbackFragment = parent as PlaybackFragment
        }
        return playbackFragment!!
    }

    override fun onRecordDelete(recordInfo: RecordInfo) {
        RecordDownloadManager.getInstance().deleteTask(recordInfo.channel)
    }

    override fun onStateChanged(state: State, recordInfo: RecordInfo) {
        requestExportDCIMPermission(requireContext()) { granted ->
            if (!granted) {
                return@requestExportDCIMPermission
            }
            // The state works as a toggle: idle or finished records start a new download, a
            // running one is paused, pending or paused ones resume, and failed ones restart; any
            // other state is ignored.
            when (state) {
                State.NONE,
                State.SUCCESS -> checkAndDownload(recordInfo)
                State.DOWNLOADING -> {
                    RecordDownloadManager.getInstance().pauseTask(recordInfo.channel)
                }
                State.PENDING,
                State.PAUSE -> {
                    RecordDownloadManager.getInstance().resumeTask(recordInfo.channel)
                }
                State.FAIL -> {
                    RecordDownloadManager.getInstance().restartTask(recordInfo.channel)
                }
                else -> {}
            }
        }
    }

    companion object {
        private const val CODE_RECORD_CUT = 1001
    }
}
