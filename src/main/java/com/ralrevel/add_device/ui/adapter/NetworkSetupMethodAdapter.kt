/*
 * Builds the list of network setup methods. Each item becomes a card with its title and
 * description, plus a static diagram, a Lottie animation, both or neither. A tap on a card passes
 * that item to an optional listener.
 */
package com.ralrevel.add_device.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralrevel.add_device.Layout2

/**
 * 网络设置方式选择适配器
 */
class NetworkSetupMethodAdapter : BaseQuickAdapter<NetworkSetupMethod, NetworkSetupMethodVH>() {

    /**
     * Null makes taps do nothing. The field is read when the click happens, not at bind time, so a
     * listener set after binding still receives taps.
     */
    private var itemClickListener: ((NetworkSetupMethod) -> Unit)? = null

    fun setItemClickListener(listener: ((NetworkSetupMethod) -> Unit)?) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): NetworkSetupMethodVH {
        return NetworkSetupMethodVH(Layout2.smb_add_device_item_network_setup_method, parent)
    }

    override fun onBindViewHolder(holder: NetworkSetupMethodVH, position: Int, item: NetworkSetupMethod?) {
        // The click handler is set again on every bind because holders are recycled. A null item
        // never reaches the listener.
        holder.itemView.setOnClickListener {
            item?.let { itemClickListener?.invoke(it) }
        }

        holder.titleView.text = item?.title
        holder.descView.text = item?.desc

        // Each diagram view is shown or hidden on every bind so that a recycled holder does not
        // keep the previous item's picture. The two checks are independent, so an item with both
        // fields set shows both views.
        if (item?.diagram != null) {
            holder.diagramImage.visibility = View.VISIBLE
            holder.diagramImage.setImageResource(item.diagram)
        } else {
            holder.diagramImage.visibility = View.GONE
        }
        if (item?.diagramLottie != null) {
            holder.diagramLottie.visibility = View.VISIBLE
            holder.diagramLottie.setAnimation(item.diagramLottie)
            holder.diagramLottie.playAnimation()
        } else {
            holder.diagramLottie.visibility = View.GONE
        }
    }
}
