/*
 * Lists every recorded-video download task in a swipeable list, keeps each row current as download
 * state changes, and lets the user delete a task or open the recording page. When the view is
 * created, two coroutines start in the lifecycle scope. One collects the download manager's state
 * flow and pushes each update into the adapter. The other loads the stored task list on the IO
 * dispatcher and only then builds the adapter, so state updates that arrive before that point are
 * dropped. An adapter data observer keeps the empty view and the tips bar in step with the row
 * count.
 */
package com.mm.android.playphone.playback.download.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import session.AppManager2
import app.layoutids.AnimResources as AnimRes2
import com.mm.android.qrscan.ColorRes
import app.resources2.DimenRes
import app.resources2.DrawableRes2
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenu
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuBridge
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem
import com.mm.android.playmodule.databinding.FragmentAllDownloadTasksBinding
import com.mm.android.playphone.playback.download.RecordDownloadManager
import com.mm.android.playphone.playback.download.toRecordInfo
import com.mm.android.playphone.playback.download.toRecordInfoList
import com.mm.android.playphone.playback.download.bean.RecordDownloadInfo
import com.mm.android.playphone.playback.download.ui.adapters.AllDownloadTasksAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AllDownloadTasksFragment : BaseRecordDownloadFragment() {

    private lateinit var binding: FragmentAllDownloadTasksBinding
    /**
     * Nullable because the adapter is created only after the asynchronous task query finishes, so
     * every reader must handle it being absent.
     */
    private var adapter: AllDownloadTasksAdapter? = null
    private val swipeMenuCreator = RecordSwipeMenuCreator()
    private val itemMenuClickListener = OnItemMenuClickListener { menuBridge, adapterPosition ->
        onDeleteMenuClick(menuBridge, adapterPosition)
    }

    /**
     * Gives each row one delete item on the right side, 84 dp wide and as tall as the row; the
     * left menu gets no items.
     */
    private inner class RecordSwipeMenuCreator : SwipeMenuCreator {
        override fun onCreateMenu(
            swipeLeftMenu: SwipeMenu,
            swipeRightMenu: SwipeMenu,
            position: Int
        ) {
            val dp84 = resources.getDimensionPixelSize(DimenRes.dp_84)
            swipeRightMenu.addMenuItem(
                SwipeMenuItem(requireContext())
                    .setBackground(ColorRes.status_error_bg_1_normal)
                    .setImage(DrawableRes2.livepreview_body_delete_n)
                    .setWidth(dp84)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }

    private inner class DownloadInfoCollector : FlowCollector<RecordDownloadInfo> {
        override suspend fun emit(value: RecordDownloadInfo) {
            updateDownloadItem(value)
        }

        /**
         * Converts the download info to record form and passes the thumbnail flag so the adapter
         * can refresh the matching row; does nothing until the adapter exists.
         */
        suspend fun updateDownloadItem(info: RecordDownloadInfo) {
            val adapter = adapter ?: return
            adapter.updateRecord(info.toRecordInfo(), info.isThumbnail)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllDownloadTasksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener {
            onCloseClick(it)
        }

        binding.llRecordTips.setOnClickListener {
            onRecordTipsClick(it)
        }

        binding.reviewDownload.setOnClickListener {
            onOpenDownloadClick(it)
        }

        binding.tasksList.setSwipeMenuCreator(swipeMenuCreator)
        binding.tasksList.setOnItemMenuClickListener(itemMenuClickListener)
        // 设置列表的尺寸固定
        binding.tasksList.setHasFixedSize(true)

        viewLifecycleOwner.lifecycleScope.launch {
            RecordDownloadManager.getInstance().downloadStateFlow.collect(
                DownloadInfoCollector()
            )
        }

        lifecycleScope.launch {
            // The query and the conversion both run off the main thread; only the adapter setup
            // afterwards touches views.
            val downTaskList = withContext(Dispatchers.IO) {
                val list = RecordDownloadManager.getInstance().queryDownloadTaskList()
                list.toRecordInfoList()
            }
            adapter = AllDownloadTasksAdapter().also { adapter ->
                adapter.listener = this@AllDownloadTasksFragment
                // Registered before the initial rows are added, so that insertion already fires
                // onItemRangeInserted and sets the empty state.
                adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onChanged() {
                        updateEmptyState()
                    }

                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        updateEmptyState()
                    }
                })
            }
            binding.tasksList.adapter = adapter
            adapter?.addAll(downTaskList)
        }
    }

    private fun onCloseClick(view: View) {
        // Display mode 2 closes the whole dialog; any other mode switches the container back to
        // mode 0 instead.
        if (containerDialog.mode == 2) {
            containerDialog.dismiss()
        } else {
            containerDialog.selectFragment(0)
        }
    }

    private fun onOpenDownloadClick(view: View) {
        openRecordPage()
    }

    private fun onRecordTipsClick(view: View) {
        openRecordPage()
    }

    private fun updateEmptyState() {
        val adapter = adapter ?: return
        // Both views follow the same count and always show opposite states: with zero rows the
        // empty view is shown and the tips bar is hidden, and with one or more rows it is the
        // reverse.
        binding.viewEmpty.visibility = if (adapter.itemCount <= 0) View.VISIBLE else View.GONE
        binding.llRecordTips.visibility = if (adapter.itemCount <= 0) View.GONE else View.VISIBLE
    }

    private fun openRecordPage() {
        // The index activity opens with index_type 6 and a nested bundle marking that the
        // navigation did not start from the home page.
        val params = Bundle()
        params.putBoolean("from_home_page", false)
        val recordIntent =
            Intent(requireContext(), AppManager2.getInstance().getIndexActivityClass()).apply {
                putExtra("index_type", 6)
                putExtra("index_params", params)
            }
        startActivity(recordIntent)
        // Called right after startActivity so the slide animation applies to this transition.
        requireActivity().overridePendingTransition(
            AnimRes2.activity_right,
            AnimRes2.activity_left
        )
    }

    private fun onDeleteMenuClick(menuBridge: SwipeMenuBridge, adapterPosition: Int) {
        menuBridge.closeMenu()
        val direction: Int = menuBridge.direction
        // Only direction -1, which this code treats as the right-hand menu holding the delete
        // item, deletes anything. The task is removed through the manager, keyed by the channel of
        // the record at the tapped position.
        val fromRight = direction == -1
        if (fromRight) {
            RecordDownloadManager.getInstance()
                .deleteTask(adapter!!.records[adapterPosition].channel)
        }
    }
}
