/*
 * Binds guide steps. Each row shows the step text in its multi-line view, plus an image that is
 * either fetched from a web address or taken from the mipmap resource with the same name.
 */
package com.ralrevel.add_device.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralrevel.add_device.R
import com.ralrevel.add_device.data.model.DocContentInfo
import com.ralrevel.add_device.ext.resolveDisplayString
import com.ralrevel.add_device.utils.AddDeviceImageLoader

class DeviceGuideStepAdapter : BaseQuickAdapter<DocContentInfo, GuideStepVH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): GuideStepVH {
        return GuideStepVH(R.layout.smb_add_device_guide_step_item, parent)
    }

    override fun onBindViewHolder(holder: GuideStepVH, position: Int, item: DocContentInfo?) {
        // The text goes through resolveDisplayString first, and a null result is shown as an empty
        // string.
        holder.getContentView().setMultiText(context.resolveDisplayString(item?.docContentText) ?: "")
        val image = item?.docContentImage
        // The prefix check also matches https addresses. Any other non-null value is treated as a
        // resource name.
        if (image != null && image.startsWith("http")) {
            AddDeviceImageLoader.load(context, image, holder.getImageView())
        } else {
            if (image != null) {
                // Local images are looked up by name among the mipmap resources
                val resourceName = image
                var drawableResId = context.resources.getIdentifier(
                    resourceName,
                    "mipmap",
                    context.packageName
                )
                
                // getIdentifier returns 0 when no mipmap has that name. In that case the image
                // view is cleared, just as it is when the image is null.
                if (drawableResId != 0) {
                    holder.getImageView().setImageResource(drawableResId)
                } else {
                    holder.getImageView().setImageDrawable(null)
                }
            } else {
                holder.getImageView().setImageDrawable(null)
            }
        }
    }
}
