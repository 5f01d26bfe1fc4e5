/*
 * Reacts to the end of a Glide image load for the success view. Failure and success run the same
 * steps: hide the loading indicator, show the icon layout, and hide successImage when the view
 * model reports a Wi-Fi device. Both callbacks return false, so Glide goes on with its normal
 * handling and the target still gets the drawable or its error placeholder.
 */
package com.ralrevel.add_device.ui.result

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralrevel.add_device.databinding.SmbAddDeviceLinkResultSuccessViewV2Binding
import views.setVisible

class GlideImageListener(
    private val binding: SmbAddDeviceLinkResultSuccessViewV2Binding,
    private val activity: SmbLinkResultActivity,
) : RequestListener<Drawable> {
    /**
     * Failure gets the same layout as success, so the screen never stays stuck on the loading
     * indicator when the icon cannot be fetched.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>,
        isFirstResource: Boolean,
    ): Boolean {
        binding.run {
            deviceIconLoading.setVisible(false)
            successDeviceIconLayout.setVisible(true)
            // The Wi-Fi check reads the view model at callback time, not when the listener was
            // built.
            if (activity.viewModel.isWifiDevice()) {
                successImage.setVisible(false)
            }
        }
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable?>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        binding.run {
            deviceIconLoading.setVisible(false)
            successDeviceIconLayout.setVisible(true)
            if (activity.viewModel.isWifiDevice()) {
                successImage.setVisible(false)
            }
        }
        // Returning true here would tell Glide the resource was handled, and the loaded icon would
        // not be set on the target.
        return false
    }
}
