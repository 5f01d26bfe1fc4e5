/*
 * RecyclerView for the home device list that switches between big-card, small-card and list
 * adapters, each created lazily on first use. setDisplayMode picks the adapter for the mode. On a
 * change it swaps the adapter, layout manager and item decoration; otherwise it scrolls to the
 * top. In both cases it then submits the device list. setGroupId passes the group id as source tag
 * to all three adapters.
 */
package com.ralrevel.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.home.ui.adapter.BaseHomeDeviceAdapter
import com.ralrevel.home.ui.adapter.BigHomeDeviceAdapter
import com.ralrevel.home.ui.adapter.HomeListMode
import com.ralrevel.home.ui.adapter.DeviceLayoutProvider as IHomeAdapter
import com.ralrevel.home.ui.adapter.ListHomeDeviceAdapter
import com.ralrevel.home.ui.adapter.SmallHomeDeviceAdapter

class HomeRecyclerView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {
    private val bigModeAdapter by lazy {
        BigHomeDeviceAdapter()
    }
    private val smallModeAdapter by lazy {
        SmallHomeDeviceAdapter()
    }
    private val listModeAdapter by lazy {
        ListHomeDeviceAdapter()
    }
    private val logTag = "HomeRecyclerView"
    private var itemDecoration: ItemDecoration? = null


    /**
     * 切换展示模式并提交设备列表
     */
    fun setDisplayMode(mode: HomeListMode, devices: MutableList<DeviceEntity>) {
        val curAdapter = adapter
        val toAdapter = when (mode) {
            HomeListMode.BIG_CARD -> {
                bigModeAdapter
            }
            HomeListMode.SMALL_CARD -> {
                smallModeAdapter
            }
            HomeListMode.LIST_CARD -> {
                listModeAdapter
            }
        }
        if (curAdapter != toAdapter) {
            adapter = toAdapter
            // The layout manager comes from the new adapter through IHomeAdapter, so every adapter
            // chosen here must implement it.
            layoutManager = (adapter as IHomeAdapter).createLayoutManager()
            if (curAdapter != null) {
                itemDecoration?.let { removeItemDecoration(it) }
            }
            val decoration = (adapter as IHomeAdapter).createItemDecoration()
            itemDecoration = decoration
            addItemDecoration(decoration)
        } else {
            // The same mode is chosen again, so the adapter is kept and the view returns to the
            // first item before the new list is submitted.
            scrollToPosition(0)
        }
        (adapter as BaseHomeDeviceAdapter).submitList(devices)
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return super.onTouchEvent(e)
    }


    fun setGroupId(groupId: String) {
        // This touches all three lazy adapters, so it creates every adapter even if its mode is
        // never shown.
        bigModeAdapter.sourceTag = groupId
        smallModeAdapter.sourceTag = groupId
        listModeAdapter.sourceTag = groupId
    }
}
