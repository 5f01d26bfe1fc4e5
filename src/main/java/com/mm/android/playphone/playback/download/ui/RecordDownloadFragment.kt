/*
 * Shows the current day's recordings as hourly items in a grid, marks each item with the progress
 * and state of any matching download task, and starts a download once the user has chosen a time
 * range on a separate cut screen. The playback state observer and onHiddenChanged call
 * refreshRecordFiles. That method reads the task list on the IO dispatcher, builds and merges the
 * hourly list on Default, submits it to the adapter and scrolls to the timeline's time. Two flows
 * from RecordDownloadManager keep single items and the task badge current. The shared recordInfo
 * must be set before the cut screen returns, and it is cleared after use.
 */
package com.mm.android.playphone.playback.download.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.playmodule.databinding.FragmentRecordDownloadBinding
import com.mm.android.playphone.playback.PlaybackViewModel
import com.mm.android.playphone.playback.camera.PlaybackFragment
import com.mm.android.playphone.playback.download.RecordDownloadHelper
import com.mm.android.playphone.playback.download.RecordDownloadManager
import com.mm.android.playphone.playback.download.buildHourlyRecordInfos
import com.mm.android.playphone.playback.download.toRecordInfo
import com.mm.android.playphone.playback.download.ui.adapters.RecordDownloadAdapter
import com.galtedex.core.utils.DateFormatUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecordDownloadFragment : BaseRecordDownloadFragment() {

    private lateinit var binding: FragmentRecordDownloadBinding
    private val adapter = RecordDownloadAdapter()
    /**
     * Lazy, so playbackFragment is first read when the view model is used, not when the fragment
     * is constructed.
     */
    private val playViewModel: PlaybackViewModel by lazy {
        PlaybackViewModel.forFragment(getPlaybackFragment())
    }

    companion object {
        /**
         * Request code that onActivityResult matches to recognise the cut screen's result.
         */
        private const val REQUEST_CUT_RECORD = 1001
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CUT_RECORD && data != null && resultCode == Activity.RESULT_OK) {
            // 获取选中的录像信息
            val extras = data.extras
            if (extras != null) {
                // getLong returns 0 for a missing key, so the check below treats an absent
                // timestamp the same as an invalid one.
                val startTimestamp = extras.getLong("play_record_cut_start_timestamp")
                val endTimestamp = extras.getLong("play_record_cut_end_timestamp")
                // Copied to a local so that the null check below smart-casts a stable value.
                val currentRecordInfo = recordInfo

                if (startTimestamp > 0 && endTimestamp > 0 && currentRecordInfo != null) {
                    // 创建下载任务
                    val windowInfo = containerDialog.windowInfo
                    val isDownloadAll = containerDialog.isTopBottom

                    // The window info and the download-all flag come from the container dialog, so
                    // the task belongs to the dialog's current channel.
                    RecordDownloadHelper.downloadRecord(windowInfo, isDownloadAll, currentRecordInfo, startTimestamp, endTimestamp)

                    // 重置录像信息
                    recordInfo = null
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecordDownloadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A refresh on becoming visible runs only when the timeline has files. An empty timeline
        // leaves whatever the playback state observer last set.
        if (!hidden) {
            val value = playViewModel.playbackStateLive.value
            val recordFiles = value?.timeLine?.fileInfos
            if (!recordFiles.isNullOrEmpty()) {
                refreshRecordFiles()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.listener = this
        binding.rvRecord.apply {
            // 添加分割线
            val gridDecoration = RecordDownloadItemDecoration.Grid()
            // The grid decoration is added before the adapter and layout manager are set.
            gridDecoration.let { addItemDecoration(it) }

            adapter = this@RecordDownloadFragment.adapter
            setHasFixedSize(false)
            // Three columns, vertical, not reversed.
            val gridLayoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val record = this@RecordDownloadFragment.adapter.getRecord(position)
                    // A selected record takes all three spans and fills its own row, while the
                    // other records sit three to a row.
                    return if (record.selected) 3 else 1
                }
            }
            layoutManager = gridLayoutManager
        }

        binding.ivBack.setOnClickListener(::onCloseClicked)
        binding.ivDownload.setOnClickListener(::onDownloadTabClicked)
        viewLifecycleOwner.lifecycleScope.launch {
            // This collector is not wrapped in flowWithLifecycle, so it keeps running while the
            // view is stopped until the view's lifecycleScope is cancelled. Each non-thumbnail
            // state replaces one adapter item.
            RecordDownloadManager.instance.downloadStateFlow.collect {
                if (it.isThumbnail) {
                    return@collect
                }
                val record = it.toRecordInfo()
                adapter.updateRecord(record)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle uses STARTED by default, so badge updates pause while the fragment
            // is stopped. Each progress emission recounts the tasks rather than using the emitted
            // value.
            RecordDownloadManager.instance.progressFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                updateTaskCount(RecordDownloadManager.instance.getDownloadTaskCount())
            }
        }

        // 观察当前选择的日期变化
        playViewModel.dateLive.observe(viewLifecycleOwner) { date ->
            binding.dateTxt.text = DateFormatUtil.formatDate(date.startDate)
            // The next-day arrow is enabled only when the selected date is before today.
            UIUtils.setEnabledWithAlpha(date.isBeforeToday, binding.nextImg)
        }

        playViewModel.playbackStateLive.observe(viewLifecycleOwner) {
            // An empty timeline hides the list, shows the no-record layout and clears the adapter.
            // A non-empty timeline rebuilds the list.
            val isNoRecord = it.timeLine.fileInfos.isEmpty()
            val isRecord = !isNoRecord
            binding.layoutNoRecord.root.visibility = if (isNoRecord) View.VISIBLE else View.GONE
            binding.rvRecord.visibility = if (isRecord) View.VISIBLE else View.GONE
            if (isRecord) {
                refreshRecordFiles()
            } else {
                adapter.submitList(mutableListOf())
            }
        }

        binding.previousImg.setOnClickListener(::onPreviousClicked)
        binding.nextImg.setOnClickListener(::onNextClicked)
        binding.dateTxt.setOnClickListener(::onConfirmClicked)
    }

    private fun onPreviousClicked(v: View) {
        getPlaybackFragment().previous()
    }

    private fun onNextClicked(v: View) {
        getPlaybackFragment().next()
    }

    private fun onConfirmClicked(v: View) {
        getPlaybackFragment().onDateClick()
    }

    private fun onDownloadTabClicked(view: View?) {
        // Tab index 1 of the container dialog.
        containerDialog.selectFragment(1)
    }

    private fun updateTaskCount(taskCount: Int) {
        if (taskCount > 0) {
            binding.tvTaskCount.visibility = View.VISIBLE
            // The badge caps its text. For example, 12 tasks shows "9+" and 5 shows "5".
            binding.tvTaskCount.text = if (taskCount > 9) "9+" else taskCount.toString()
        } else {
            binding.tvTaskCount.visibility = View.GONE
        }
    }

    private fun onCloseClicked(view: View?) {
        containerDialog.dismiss()
    }

    private fun refreshRecordFiles() {
        lifecycleScope.launch {
            val downloadTaskList = withContext(Dispatchers.IO) {
                RecordDownloadManager.instance.queryDownloadTaskList()
            }
            val timeLineProgress = (getPlaybackFragment() as? PlaybackFragment)?.timeLineProgress
            // When there is no progress value, 0f is passed to read the timeline date.
            val timeLineDate = (getPlaybackFragment() as? PlaybackFragment)?.getDateByProgress(timeLineProgress ?: 0f)
            val list = withContext(Dispatchers.Default) {
                val windowInfo = containerDialog.windowInfo
                val recordFileList = getPlaybackFragment().recordFiles
                val hourRecordList = recordFileList.buildHourlyRecordInfos(
                    windowInfo.channelId.toIntOrNull() ?: -1,
                    windowInfo.deviceSn
                )

                // 将已有下载任务的进度和状态同步到对应的小时录像
                for (hourRecord in hourRecordList) {
                    // Selected entries keep their own values and never take a task's progress.
                    if (hourRecord.selected) {
                        continue
                    }
                    downloadTaskList.forEach {
                        // A task matches when its deviceSN equals the hour's localPath and its
                        // start and end fall inside the hour. When several tasks match, the last
                        // one in the list wins. The channel, progress and type fields then hold
                        // the task's index, progress and state.
                        if (it.deviceSN == hourRecord.localPath && it.startTime >= hourRecord.startTime && it.endTime <= hourRecord.endTime) {
                            hourRecord.channel = it.taskIndex
                            hourRecord.progress = it.progress
                            hourRecord.type = it.state
                        }
                    }
                }
                hourRecordList
            }

            updateTaskCount(RecordDownloadManager.instance.getDownloadTaskCount())

            adapter.submitList(list)
            // Milliseconds are converted to seconds for findSelectPosition. For example, 90,500 ms
            // gives 90, and a null date gives 0.
            val targetTimestamp = (timeLineDate?.time ?: 0L) / 1000
            val position = adapter.findSelectPosition(targetTimestamp)
            withContext(Dispatchers.Main) {
                val recyclerView = binding.rvRecord
                val parentHeight = recyclerView.height
                val childHeight = recyclerView.layoutManager?.getChildAt(0)?.height ?: 0
                // The offset places the target item's top edge halfway down the list. For example,
                // a list 800 px high puts it at 400 px. GridLayoutManager is a
                // LinearLayoutManager, so the cast succeeds.
                val offset = (parentHeight / 2)
                (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                    position,
                    offset
                )
            }
        }
    }

}
