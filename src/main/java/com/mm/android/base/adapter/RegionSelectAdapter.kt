/*
 * Shows AreaCodeBean entries in a RecyclerView with two row kinds. Entries with an empty
 * isDCloud() become header rows from titleLayout, and the rest become item rows from itemLayout.
 * selectedIndex is the only shared state: selectRegion or setSelectedIndex sets it, and
 * onBindViewHolder compares each row with it to pick highlight colours and the header icon. A
 * click reports only the row position to itemClickCallBack.
 */
package com.mm.android.base.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.mobilecommon.entity.AreaCodeBean
import com.mm.android.mobilecommon.utils.appendAreaCode
import com.mm.android.qrscan.ColorRes as AppColors
import app.resources2.DrawableRes2 as AppDrawables
import app.ids.ViewIds

class RegionSelectAdapter(
    @LayoutRes private val itemLayout: Int,
    @LayoutRes private val titleLayout: Int,
    val data: List<AreaCodeBean>,
    private val itemClickCallBack: (position: Int) -> Unit
) : RecyclerView.Adapter<RegionSelectAdapter.ViewHolder>() {

    /**
     * These codes must match what getItemViewType returns, because onCreateViewHolder treats any
     * code other than itemViewType as a header.
     */
    private val itemViewType = 0
    private val headerViewType = 1
    /**
     * -1 means nothing is selected, and binding checks for it before indexing data.
     */
    private var selectedIndex = -1

    /**
     * 选择区域
     *
     * @param regionName     区域名称
     * @param regionCode     区域区号
     * @return  选择区域选中下标
     */
    fun selectRegion(regionName: String, regionCode: String): Int {
        // Only item rows (non-empty isDCloud) can match, by short name and dialing code. When none
        // matches, bean is null and indexOf returns -1, which clears the selection.
        val bean = data.firstOrNull { it.shortName == regionName && it.internationalDialingCode == regionCode && it.isDCloud().isNotEmpty() }
        selectedIndex = data.indexOf(bean)
        return selectedIndex
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    // Entries without a cloud value are shown as header rows
    override fun getItemViewType(position: Int): Int {
        return if (data[position].isDCloud().isEmpty()) (headerViewType) else (itemViewType)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows match the selection by full name and dialing code rather than by index, so a header
        // that shares both values with the selected item is highlighted too.
        val isSelectedRegion = selectedIndex != -1 && data[selectedIndex].fullName == data[position].fullName && data[selectedIndex].internationalDialingCode == data[position].internationalDialingCode
        // Only header rows have an icon view. Selected headers get the selected-location icon,
        // and the others get the layout's own icon back.
        if (holder is HeaderViewHolder) {
            if (isSelectedRegion) {
                holder.icon.setImageResource(AppDrawables.smb_icon_signin_location_28_s)
            } else {
                holder.icon.setImageDrawable(holder.defaultIcon)
            }
        }
        holder.nameView.text = data[position].fullName
        holder.nameView.setTextColor(
            if (isSelectedRegion) (ContextCompat.getColor(
                holder.itemView.context,
                AppColors.color_gateway_area_text
            )) else (ContextCompat.getColor(holder.itemView.context, AppColors.neutral_fg_1_normal))
        )
        holder.areaCodeView.text = data[position].internationalDialingCode.appendAreaCode()
        holder.areaCodeView.setTextColor(
            if (isSelectedRegion) (ContextCompat.getColor(
                holder.itemView.context,
                AppColors.color_gateway_area_text
            )) else (ContextCompat.getColor(holder.itemView.context, AppColors.neutral_fg_3_normal))
        )
        // The position known at bind time is the value handed to the callback.
        holder.itemView.setOnClickListener { itemClickCallBack.invoke(position) }
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == itemViewType) {
            val view = LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)
            ViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(titleLayout, parent, false)
            HeaderViewHolder(view)
        }
    }

    /**
     * The class is open so that HeaderViewHolder can add the icon while reusing both text views,
     * which means both layouts must contain tv_name and tv_area_id.
     */
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById<View>(ViewIds.tv_name) as TextView
        val areaCodeView: TextView = itemView.findViewById<View>(ViewIds.tv_area_id) as TextView
    }

    class HeaderViewHolder(itemView: View) : ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById<View>(ViewIds.iv_location) as ImageView
        val defaultIcon: Drawable? = icon.drawable
    }
}
