/*
 * Shows Wi-Fi networks from a list of WifiInfo2, one row per network, all using the single row
 * layout created in A.
 */
package com.ralrevel.add_device.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.add_device.AddDeviceViewIds
import com.ralrevel.add_device.Layout2
import com.ralrevel.add_device.utils.WifiInfo2

class SmbSearchWifiAdapter : BaseQuickAdapter<WifiInfo2, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: WifiInfo2?) {
        // Null items are skipped; otherwise the ssid is handed to o with the et_wifi_name view id.
        item ?: return
        holder.setText(AddDeviceViewIds.et_wifi_name, item.ssid)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(Layout2.smb_add_device_search_wifi_adapter_item, parent)
    }


}
