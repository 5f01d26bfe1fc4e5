/*
 * Contract for supplying a RecyclerView layout manager and item decoration; isDefaultEnabled
 * returns false unless overridden.
 */
package com.ralrevel.home.ui.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * 提供布局管理器创建与间距配置。
 */
interface DeviceLayoutProvider {
    fun createLayoutManager(): RecyclerView.LayoutManager
    fun createItemDecoration(): RecyclerView.ItemDecoration
    fun isDefaultEnabled(): Boolean = false
}
