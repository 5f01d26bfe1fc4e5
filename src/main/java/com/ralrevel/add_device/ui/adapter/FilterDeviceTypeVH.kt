/*
 * Caches the image and name views of one search result cell when it is created.
 * FilterDeviceTypeListAdapter reads them through the getters on every bind instead of looking them
 * up again.
 */
package com.ralrevel.add_device.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.add_device.R

class FilterDeviceTypeVH(layoutId: Int, parent: ViewGroup) :
    QuickViewHolder(layoutId, parent) {
    private val typeImgView = itemView.findViewById<ImageView>(R.id.type_img)
    private val typeNameView = itemView.findViewById<TextView>(R.id.type_name)
    fun getTypeImgView(): ImageView = typeImgView
    fun getTypeNameView(): TextView = typeNameView
}
