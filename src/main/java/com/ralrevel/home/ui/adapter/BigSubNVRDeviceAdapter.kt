/*
 * Shows every item with one card type: A ignores viewType and always inflates BigIPCViewHolder
 * with the normal IPC layout. Because hasFooter returns true, the inherited
 * onAttachedToRecyclerView returns before its F and G calls.
 */
package com.ralrevel.home.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.resources2.LayoutIds
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.viewholder.big.BigIPCViewHolder

/**
 * Description: 背景列表-子设备适配器
 * Package: com.ralrevel.home.ui.adapter
 */
class BigSubNVRDeviceAdapter : BigHomeDeviceAdapter() {
    override fun hasFooter(): Boolean {
        return true
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseHomeViewHolder {
        return BigIPCViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.item_home_big_normal_ipc, parent, false))
    }
}
