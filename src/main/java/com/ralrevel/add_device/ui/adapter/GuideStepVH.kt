/*
 * Holds the image view and the multi-line text view of one guide step row. Both are found once, at
 * creation, so DeviceGuideStepAdapter can set text and image on each bind.
 */
package com.ralrevel.add_device.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.add_device.R
import com.ralrevel.add_device.ui.view.MultiLinesView

class GuideStepVH(layoutId: Int, parent: ViewGroup) :
    QuickViewHolder(layoutId, parent) {
    private val imageView = itemView.findViewById<ImageView>(R.id.image)
    /**
     * This is a MultiLinesView rather than a TextView, so its text is set through setMultiText.
     */
    private val contentView = itemView.findViewById<MultiLinesView>(R.id.tv_content)

    fun getImageView(): ImageView = imageView
    fun getContentView(): MultiLinesView = contentView
}
