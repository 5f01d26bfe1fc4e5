/*
 * Binds a list of plain strings to the shared-device channel item layout. Each row shows one
 * string in its channel-name text view.
 */
package com.mm.android.messagemodule.ui.activity

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ids.ViewIds as IdRes2
import app.resources.LayoutResources
import com.mm.android.mobilecommon.widget.recyclerview.base.BaseRecycleAdapter

class ShareChannelInfoAdapter(context: Context) :
    BaseRecycleAdapter<String>(context, LayoutResources.layout_share_detail_device_channel_item) {

    /**
     * The text view is looked up again on every bind. The row's text is just the raw string.
     */
    override fun convert(view: View, data: String, position: Int) {
        val tvChannelname = view.findViewById<AppCompatTextView>(IdRes2.tv_channel_name)
        tvChannelname.text = data
    }

}
