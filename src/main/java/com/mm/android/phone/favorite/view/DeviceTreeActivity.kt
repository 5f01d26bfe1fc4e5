/*
 * Screen that lists device channels from DeviceTreeViewModel and saves the selection. The view
 * model is built from the launching intent. Its elements feed the adapter and decide whether the
 * list or the empty view shows. Its dirty flag enables saving, and its events either close the
 * screen with RESULT_OK or show a max-channels toast. Back and the title's back icon leave with
 * RESULT_CANCELED.
 */
package com.mm.android.phone.favorite.view

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.qrscan.ColorRes
import app.resources2.DimenRes
import app.resources2.DrawableRes2
import app.res5.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.recyclerview.widget.DividerItemDecoration
import com.mm.android.phone.favorite.adapter.DeviceTreeAdapter

class DeviceTreeActivity : BaseActivity() {

    /**
     * The factory hands the activity's intent to the view model; viewModels reuses the instance
     * across configuration changes, so the intent is read when it is first created.
     */
    private val viewModel: DeviceTreeViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return DeviceTreeViewModel(intent) as T
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_device_tree)
        val title = findViewById<CommonTitle>(ViewIds.title)
        title.setOnTitleClickListener { id ->
            handleTitleClick(id)
        }
        //左侧返回
        title.setTitleLeft(DrawableRes2.mobile_common_title_back)
        //中间标题
        title.setTitleCenter(StringRes2.remote_chn_chose)
        //右侧保存
        title.setTitleRight(StringRes2.common_save)
        title.setTextColorRight(ColorRes.mobile_common_title_right_btn_color_selector)
        title.setTextSizeCenter(DimenRes.font_size_body_m_strong)
        title.setTextColorCenter(ColorRes.neutral_fg_2_normal)
        //保存按钮
        val btSave = title.findParentViewById(2)
        //列表数据相关
        val adapter = DeviceTreeAdapter(viewModel)
        val rvDevice = findViewById<RecyclerView>(ViewIds.rv_device)
        // With no item animator, list updates redraw at once without change animations.
        rvDevice.setItemAnimator(null)
        rvDevice.setAdapter(adapter)
        rvDevice.addItemDecoration(DividerItemDecoration(this))
        rvDevice.setHasFixedSize(true)
        val llEmpty = findViewById<View>(ViewIds.ll_empty_content)
        // An empty list shows the empty-content view and hides both the list and the save button;
        // a non-empty list does the reverse.
        viewModel.elements.observe(this) {
            llEmpty.isVisible = it.isEmpty()
            rvDevice.isVisible = it.isNotEmpty()
            btSave.isVisible = it.isNotEmpty()
            adapter.submitList(it)
        }
        viewModel.events.observe(this) {
            handleResult(it)
        }
        // Save stays disabled and dimmed to 40% alpha until the view model reports unsaved
        // changes.
        viewModel.dirty.observe(this) { dirty ->
            btSave.isEnabled = dirty
            btSave.alpha = if (dirty) 1f else 0.4f
        }
    }

    /**
     * Title id 0 is the left back icon and 2 the right save text, the same id used to look up the
     * save button; other ids are ignored.
     */
    private fun handleTitleClick(id: Int) {
        when (id) {
            0 -> onBackPressed()
            2 -> {
                saveChannels()
            }
        }
    }

    /**
     * 处理返回结果
     */
    private fun handleResult(item: FavoriteListItem) {
        // The event's item type serves as the outcome: AddItem ends the screen with RESULT_OK,
        // GroupItem means the channel limit was hit, and anything else is ignored.
        when (item) {
            //返回参数
            is FavoriteListItem.AddItem -> {
                setResult(RESULT_OK)
                finish()
            }
            //收藏通道数量已达上限
            is FavoriteListItem.GroupItem -> {
                showToast(StringRes2.favorite_channel_maxnum)
            }
            else -> {

            }
        }
    }

    /**
     * 保存通道
     */
    private fun saveChannels() {
        // The outcome of saving comes back through the events observed in onCreate, not as a
        // return value.
        viewModel.save()
    }

    /**
     * Closes without saving even when there are unsaved changes.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
    }

}
