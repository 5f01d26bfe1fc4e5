/*
 * Shows the favorite channels of one group in a list, lets the user reorder them, add more through
 * DeviceTreeActivity, and start playback by tapping one. FavoriteChannelListViewModel is built
 * with the group id from the intent, and its channelsLiveData fills two lists: channels holds the
 * last loaded order and editChannels is the working copy shown in the adapter. Choosing sort from
 * the more menu turns on selection and dragging. Cancel then restores channels, while Save passes
 * editChannels to updateChannels. A RESULT_OK return from the device tree clears both lists and
 * reloads them, and every exit through back sets RESULT_OK.
 */
package com.mm.android.phone.favorite.view

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talberel.huadesign.popup.ListPopup
import com.mm.android.devicemodule.devicemanager_phone.utils.GroupRecordUtils
import com.mm.android.devicemodule.devicemanager_phone.utils.HomePopupManager
import com.mm.android.devicemodule.devicemanager_phone.utils.SortMenuItem
import com.mm.android.direct.gdmssphone.databinding.ActivityFavoriteChannel2Binding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dmss.AppDefine
import com.mm.android.mobilecommon.mm.db.Group
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.widget.recyclerview.widget.DividerItemDecoration
import com.mm.android.phone.favorite.adapter.FavoriteChannelListAdapter
import com.mm.android.phone.favorite.adapter.ItemSelectListener
import com.mm.android.phone.favorite.interfacefile.ItemTouchHelperCallback
import com.mm.android.phone.favorite.interfacefile.ItemTouchHelperImpl
import com.mm.android.phone.favorite.viewmodel.FavoriteChannelListViewModel
import ui.popup.Dismissible
import session.AppManager2
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import touch.DragCallback
import density.DensityUtils
import java.util.Collections

class FavoriteChannelListActivity : BaseActivity() {
    companion object

    private lateinit var binding: ActivityFavoriteChannel2Binding
    private lateinit var adapter: FavoriteChannelListAdapter
    private lateinit var viewModel: FavoriteChannelListViewModel

    /**
     * Read from the "groupId" extra in initViewModel, defaulting to 1 when absent; it is only used
     * to construct the view model.
     */
    private var groupId: Int = 0
    /**
     * Dragging is enabled only while in sort mode; the menu's sort entry turns it on and both
     * Cancel and Save turn it off.
     */
    private lateinit var itemTouchCallback: ItemTouchHelperCallback
    /**
     * initViewModel registers observers that use adapter before initData assigns it; this works
     * because LiveData only delivers to an observer once the activity is at least started, after
     * onCreate has run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoriteChannel2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitle()
        initViewModel()
        initData()
    }

    /**
     * Null until groupLiveData emits; the title, onChannelClick and openDeviceTree all read it.
     */
    private var group: Group? = null
    /**
     * Last order loaded from the view model, used by Cancel to rebuild editChannels.
     */
    private val channels: MutableList<Group.FavoriteChannel> = mutableListOf()
    /**
     * Working copy given to the adapter in sort mode and sent to updateChannels on Save.
     */
    private val editChannels: MutableList<Group.FavoriteChannel> = mutableListOf()

    /**
     * Sort-mode title: swaps the back and more images for the two text buttons (Cancel on the
     * left, Save on the right).
     */
    private fun showEditTitle() {
        binding.channelTitle.apply {
            titleLeftImage.isVisible = false
            titleLeft.isVisible = true
            titleRight.isVisible = true
            titleRightImage.isGone = true
            titleCenter.text = getString(StringRes2.sort_text)
        }
    }

    /**
     * Normal title: the reverse of showEditTitle, with the center showing the group name, which is
     * empty before the group loads.
     */
    private fun showNormalTitle() {
        binding.channelTitle.apply {
            titleLeftImage.isVisible = true
            titleLeft.isVisible = false
            titleRight.isVisible = false
            titleRightImage.isGone = false
            titleCenter.text = group?.groupName
        }
    }

    private fun initViewModel() {

        groupId = intent.getIntExtra("groupId", 1)
        // A custom factory is needed because the view model takes groupId in its constructor; it
        // returns that view model whatever modelClass is requested.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return FavoriteChannelListViewModel(groupId) as T
            }
        }).get(FavoriteChannelListViewModel::class.java)

        // Each emission replaces both lists with the same items, so a later sort session starts
        // from fresh data; an empty list shows the empty layout and hides the more button.
        viewModel.channelsLiveData.observe(this) { channelList ->
            channels.clear()
            editChannels.clear()
            channels.addAll(channelList)
            editChannels.addAll(channelList)
            updateListVisibility(channelList.isNotEmpty())
            adapter.setData(editChannels)
        }

        viewModel.groupLiveData.observe(this) { g ->
            group = g
            binding.channelTitle.titleCenter.text = group?.groupName
        }
    }

    private fun initData() {
        // A plain item click removes that row from the adapter, while the select listener routes
        // the chosen channel to onChannelClick.
        adapter = FavoriteChannelListAdapter(this, mutableListOf<Group.FavoriteChannel>()).apply {
            itemClickListener = { position ->
                removeItem(position)
            }
            itemSelectListener = object : ItemSelectListener {
                override fun onChannelSelected(channelInfo: Group.FavoriteChannel) {
                    onChannelClick(channelInfo)
                }
            }
        }

        binding.groupChannelRv.apply {
            layoutManager = LinearLayoutManager(this@FavoriteChannelListActivity).apply {
                orientation = RecyclerView.VERTICAL
            }
            addItemDecoration(DividerItemDecoration(this@FavoriteChannelListActivity, DensityUtils.dpToPx(16), DensityUtils.dpToPx(16)))
            adapter = this@FavoriteChannelListActivity.adapter
        }

        // Swaps only when there are at least two items and both positions lie inside
        // adapter.channels; returning false otherwise tells the touch helper nothing moved. For
        // example, with A, B, C a move from 1 to 2 gives A, C, B.
        itemTouchCallback = ItemTouchHelperCallback(object : DragCallback {
            override fun onMove(srcPosition: Int, targetPosition: Int): Boolean {
                if (adapter.channels.size > 1) {
                    if (srcPosition < adapter.channels.size && targetPosition < adapter.channels.size) {
                        Collections.swap(adapter.channels, srcPosition, targetPosition)
                        adapter.notifyItemMoved(srcPosition, targetPosition)
                        return true
                    }
                }
                return false
            }
        })
        val itemTouchHelper = ItemTouchHelperImpl(itemTouchCallback)
        itemTouchHelper.attachToRecyclerView(binding.groupChannelRv)

        binding.btnAddChannel.setOnClickListener {
            openDeviceTree()
        }
    }

    /**
     * Back sets RESULT_OK and finishes, and returns false instead of passing the key to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initTitle() {
        binding.channelTitle.apply {
            titleCenter.maxLines = 1
            titleLeftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn)
            titleLeftImage.setOnClickListener {
                finishWithResult()
            }

            titleRightImage.setBackgroundResource(DrawableRes2.common_nav_more_selector)

            // Cancel shows channels again, then refills editChannels from channels so the next
            // sort session discards the unsaved order.
            titleLeft.setOnClickListener {
                adapter.setSelectionMode(false)
                itemTouchCallback.setDragEnabled(false)
                showNormalTitle()
                adapter.setData(channels)
                editChannels.clear()
                channels.forEach {
                    editChannels.add(it)
                }
            }

            titleRight.text = getText(StringRes2.common_save)
            // Save leaves sort mode and hands editChannels to the view model; the local lists are
            // replaced only when channelsLiveData emits again.
            titleRight.setOnClickListener {
                adapter.setSelectionMode(false)
                itemTouchCallback.setDragEnabled(false)
                showNormalTitle()
                viewModel.updateChannels(editChannels)
            }

            // The more image opens the sort menu anchored to itself, and MoreMenuListener handles
            // the chosen item.
            binding.channelTitle.titleRightImage.setOnClickListener {
                val rightMenuPopup = ListPopup.create(
                    this@FavoriteChannelListActivity,
                    HomePopupManager.buildSortMenu(this@FavoriteChannelListActivity),
                    MoreMenuListener(this@FavoriteChannelListActivity)
                )
                rightMenuPopup.showAtAnchor(binding.channelTitle.titleRightImage)
            }
        }
        // At this point group is still null, so the center text stays empty until groupLiveData
        // delivers.
        showNormalTitle()
    }

    /**
     * The more button is hidden with the list, so sort mode cannot be entered when there are no
     * channels.
     */
    private fun updateListVisibility(hasData: Boolean) {
        binding.groupChannelRv.isVisible = hasData
        binding.layoutEmpty.isVisible = !hasData
        binding.channelTitle.titleRightImage.isVisible = hasData
    }

    /**
     * Both back paths, the title image and the hardware key, end here, so the caller always
     * receives RESULT_OK.
     */
    private fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Nested so it can reach the activity's private members: type 0 opens the device tree, type 1
     * enters sort mode, and any other type only dismisses the popup.
     */
    class MoreMenuListener(private val activity: FavoriteChannelListActivity) : ListPopup.OnItemClickListener<SortMenuItem> {
        override fun onItemClick(position: Int, item: SortMenuItem, popup: Dismissible) {
            popup.dismiss()
            when (item.type) {
                0 -> {
                    activity.openDeviceTree()
                }
                1 -> {// 进入排序模式
                    // Sort mode displays editChannels, leaving channels untouched as the restore
                    // point for Cancel.
                    activity.adapter.setSelectionMode(true)
                    activity.itemTouchCallback.setDragEnabled(true)
                    activity.showEditTitle()
                    activity.adapter.setData(activity.editChannels)
                }
            }
        }
    }

    /**
     * Passes the group's id, name and devType, each null if the group has not loaded yet; request
     * code 1003 is matched in onActivityResult.
     */
    private fun openDeviceTree() {
        val intent = Intent(this, DeviceTreeActivity::class.java)
        intent.apply {
            putExtra("groupId", group?.groupId)
            putExtra("groupName", group?.groupName)
            putExtra("devType", group?.devType)
        }
        startActivityForResult(intent, 1003)
    }

    /**
     * Requests a single window when the channel is dual-eye or exactly one id is given: [7] gives
     * true, while a non-dual [3, 4] gives false. The group is then saved as recent.
     */
    private fun playChannels(gIds: List<Int>, group: Group, isDualEye: Boolean) {
        val b = Bundle()
        b.putIntegerArrayList("gIds", gIds as ArrayList<Int?>)
        b.putBoolean("play_show_settings", true)
        b.putBoolean("play_with_single_window", isDualEye || gIds.size == 1)
        AppManager2.getPlayModule().startPlay(b, AppDefine.PlayType.preview.ordinal)
        GroupRecordUtils.saveRecentGroup(this, group.groupId.toString())
    }

    // playInfo is split on " - ": index 3 holds the VTO channel number, index 4 the group id
    private fun playDeviceInfo(deviceInfo: String) {
        // Trailing empty parts are dropped, and fewer than five parts means nothing plays. For
        // example, "a - b - c - 2 - 15" plays door channel 2 with gIds 15. A non-numeric fourth or
        // fifth part makes toInt throw.
        val strings: Array<out String> = deviceInfo.split(" - ").toTypedArray().dropLastWhile { it.isEmpty() }.toTypedArray()
        if (strings.size >= 5) {
            val b = Bundle()
            b.putInt("gIds", strings[4].toInt())
            b.putInt("vth_vto_channel_num", strings[3].toInt())
            b.putBoolean("play_show_settings", true)
            b.putBoolean("play_show_none", true)
            AppManager2.getPlayModule().startPlay(b, AppDefine.PlayType.door.ordinal)
        }
    }

    /**
     * Dispatches on the group's devType. For 5, deviceType 1 goes to door playback and anything
     * else to channel playback; 0 always uses channel playback and 1 always uses door playback. A
     * null group or any other devType does nothing.
     */
    fun onChannelClick(channel: Group.FavoriteChannel) {
        when (group?.devType) {
            5 -> {
                val type = channel.deviceType
                if (type == 1) {
                    playDeviceInfo(channel.playInfo)
                } else {
                    if (channel.isDualEye == true) {
                        playChannels(channel.doubleEyeIds, group!!, true)
                    } else {
                        val gidList: MutableList<Int> = ArrayList()
                        gidList.add(channel.channelId!!)
                        playChannels(gidList, group!!, false)
                    }
                }
            }
            0 -> {
                if (channel.isDualEye == true) {
                    playChannels(channel.doubleEyeIds, group!!, true)
                } else {
                    val gidList: MutableList<Int> = ArrayList()
                    gidList.add(channel.channelId!!)
                    playChannels(gidList, group!!, false)
                }
            }
            1 -> {
                playDeviceInfo(channel.playInfo)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Empties both lists and the adapter at once, then asks the view model to reload; the new
        // items arrive through channelsLiveData.
        if (resultCode == RESULT_OK && requestCode == 1003) {
            channels.clear()
            editChannels.clear()
            adapter.setData(editChannels)
            viewModel.getAdapterData()
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d("hsv", "onResume")
        // Redraws all rows on resume, but only when the adapter already holds items.
        if (adapter.channels.size > 0) {
            LogUtil.d("hsv", "mAdapter.notifyDataSetChanged()")
            adapter.notifyDataSetChanged()
        }
    }
}
