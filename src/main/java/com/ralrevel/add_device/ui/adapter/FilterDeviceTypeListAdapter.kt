/*
 * Lists device models found by a search. For each row it passes the model name, the current
 * keyword and a highlight color to highlightText, loads the model image, and reports the clicked
 * DeviceType to the registered listener.
 */
package com.ralrevel.add_device.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralrevel.add_device.R
import com.ralrevel.add_device.data.model.DeviceType
import com.ralrevel.add_device.utils.AddDeviceUtil

class FilterDeviceTypeListAdapter : BaseQuickAdapter<DeviceType, FilterDeviceTypeVH>() {

    private var onItemClickListener: ((DeviceType) -> Unit)? = null
    /**
     * The keyword is read at bind time, so a new one only shows on rows bound after setKeyword. A
     * null keyword is passed on as an empty string.
     */
    private var keyword: String? = null

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): FilterDeviceTypeVH {
        return FilterDeviceTypeVH(
            R.layout.smb_add_device_filter_device_type_item,
            parent
        )
    }

    override fun onBindViewHolder(holder: FilterDeviceTypeVH, position: Int, item: DeviceType?) {
        holder.getTypeNameView().highlightText(item?.deviceModel?:"",keyword?:"",holder.getTypeNameView().context.resources.getColor(R.color.HDUIColorT1))

        AddDeviceUtil.loadDeviceImage(holder.getTypeImgView(), item?.deviceImageUrl.orEmpty())

        holder.itemView.setOnClickListener {
            // A null item or a missing listener makes the click do nothing.
            onItemClickListener?.let { listener ->
                item?.let(listener)
            }
        }
    }

    fun setOnItemClickListener(listener: ((DeviceType) -> Unit)?) {
        onItemClickListener = listener
    }

    fun setKeyword(keyword: String?) {
        this.keyword=keyword
    }

}
