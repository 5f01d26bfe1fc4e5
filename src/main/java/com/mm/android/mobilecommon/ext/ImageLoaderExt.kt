/*
 * Loads a device's picture (an address from the cloud's device catalogue) into an image view.
 */
package com.mm.android.mobilecommon.ext

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

fun loadDeviceImage(context: Context?, imageView: ImageView?, imageUrl: String?) {
    if (context == null || imageView == null || imageUrl.isNullOrEmpty()) {
        return
    }
    Glide.with(context).load(imageUrl).into(imageView)
}
