/*
 * Caches the image and name views of one device model cell when the holder is created.
 * DeviceTypeListAdapter reads them through the getters on every bind instead of searching the
 * layout again.
 */
package com.ralrevel.add_device.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.add_device.R

class DeviceTypeVH(layoutId: Int, parent: ViewGroup) : QuickViewHolder(layoutId, parent) {
    private val typeImgView = itemView.findViewById<ImageView>(R.id.type_img)
    private val typeNameView = itemView.findViewById<TextView>(R.id.type_name)

    fun getTypeImgView(): ImageView = typeImgView
    fun getTypeNameView(): TextView = typeNameView
}
