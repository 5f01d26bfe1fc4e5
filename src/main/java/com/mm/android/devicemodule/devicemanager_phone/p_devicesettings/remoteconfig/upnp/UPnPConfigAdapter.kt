/*
 * Binds each UPnPConfig to a list row that shows its name, internal port, switch state, and a
 * label for mapping success or failure. Clicks on a row's switch go to a single listener, set
 * through setItemClickListener, together with the item and its position. If no listener is set,
 * the clicks do nothing.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.upnp

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.mm.android.devicemodule.R
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder
import com.mm.android.mobilecommon.entity.wifi.UPnPConfig

class UPnPConfigAdapter: BaseSingleTypeAdapter<UPnPConfig, UPnPConfigAdapter.UPnPConfigViewHolder>(R.layout.item_upnp_config_list){

    /**
     * There is only one listener. Setting a new one replaces the old one.
     */
    private var itemClick: ((view: View?, item: UPnPConfig, i: Int) -> Unit)? = null

    override fun buildViewHolder(itemView: View?): UPnPConfigViewHolder {
        return UPnPConfigViewHolder(itemView)
    }

    override fun bindDataToViewHolder(holder: UPnPConfigViewHolder?, item: UPnPConfig?, position: Int) {
        if (holder == null) return
        if (item == null) return

        holder.titleView?.text = item.name
        holder.subTitleView?.text = mContext.getString(R.string.remote_config_internal_port) + ": " +  item.innerPort
        holder.switchView?.isSelected = item.enable
        // The label follows the working flag, which only the working-status data sets.
        holder.errorView?.text = if (item.working) {
            mContext.getString(R.string.remote_upnp_map_success)
        } else {
            mContext.getString(R.string.remote_upnp_map_failed)
        }
        // The click handler is set again on every bind, so a recycled row reports the item and
        // position it was last bound to.
        holder.switchView?.setOnClickListener {
            onItemClick(holder, item, position, it)
        }
    }

    private fun onItemClick(holder: UPnPConfigViewHolder, item: UPnPConfig, position: Int, view: View?) {
        // The switch view is passed, which is the same view the click listener is attached to.
        itemClick?.invoke(holder.switchView, item, position)
    }

    fun setItemClickListener( itemClick: (view: View?, item: UPnPConfig, i: Int) -> Unit) {
        this.itemClick = itemClick
    }

    class UPnPConfigViewHolder(itemView: View?): BaseViewHolder(itemView) {
        val titleView: TextView? = itemView?.findViewById(R.id.tv_title)
        val subTitleView: TextView? = itemView?.findViewById(R.id.tv_sub_title)
        val errorView: TextView? = itemView?.findViewById(R.id.tv_right_error)
        val switchView: ImageView? = itemView?.findViewById(R.id.iv_switch)
    }


}
