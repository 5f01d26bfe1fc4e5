/*
 * Lists UPnP port mappings from SmbUpnpBean items in one row layout. Each row shows the service
 * name, the internal port, a toggle bound to enable and a result text chosen by working. Moving
 * the toggle writes the new state straight back into the bean, so the adapter's list holds the
 * user's choices.
 */
package com.ralrevel.add_device.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ToggleButton
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talberel.autonet.smbadddeviceandroid.bean.SmbUpnpBean
import com.ralrevel.add_device.AddDeviceViewIds
import com.ralrevel.add_device.Layout2
import com.ralrevel.add_device.StringResourceIds

class SmbUpnpAdapter : BaseQuickAdapter<SmbUpnpBean, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: SmbUpnpBean?) {
        val tvTitle = holder.getView<TextView>(AddDeviceViewIds.tv_title)
        // Unlike the other adapters, this one does not skip null items: item!! throws if one is
        // bound.
        tvTitle.text = item!!.serviceName
        val tvSubTitle = holder.getView<TextView>(AddDeviceViewIds.tv_sub_title)
        tvSubTitle.text =
            "${context.getString(StringResourceIds.remote_config_internal_port)}: ${item.innerPort}"

        val btnStatus = holder.getView<ToggleButton>(AddDeviceViewIds.cl_right_content)
        btnStatus.setOnCheckedChangeListener(null)
        btnStatus.isChecked = item.enable

        val tvRightError = holder.getView<TextView>(AddDeviceViewIds.tv_right_error)
        // working picks the success text when true and the failed text otherwise, whether or not
        // the toggle is on.
        tvRightError.text = if (item.working) {
            context.getString(StringResourceIds.remote_upnp_map_success)
        } else {
            context.getString(StringResourceIds.remote_upnp_map_failed)
        }


        btnStatus.setOnCheckedChangeListener { _, isChecked ->
            item.enable = isChecked
        }
    }


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(Layout2.smb_add_device_item_upnp_config, parent)
    }

}
