/*
 * Holds the title, description, image and Lottie views of a setup-method row. The views are looked
 * up once by id when the holder is created, so binding can use them directly.
 */
package com.ralrevel.add_device.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.add_device.AddDeviceViewIds

class NetworkSetupMethodVH(layoutId: Int, parent: ViewGroup): QuickViewHolder(layoutId, parent) {
    val titleView = itemView.findViewById<TextView>(AddDeviceViewIds.method_title)
    val diagramLottie = itemView.findViewById<LottieAnimationView>(AddDeviceViewIds.method_diagram_lottie)
    val diagramImage = itemView.findViewById<ImageView>(AddDeviceViewIds.method_diagram)
    val descView = itemView.findViewById<TextView>(AddDeviceViewIds.method_desc)
}
