/*
 * Loads a picture from a URL into an ImageView with Glide, sized to width x height when both are
 * known. When the picture cannot be loaded, onFailed runs (callers put a local picture instead).
 */
package com.ralrevel.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun loadImage(
    context: Context,
    imageView: ImageView,
    url: String?,
    width: Int,
    height: Int,
    callback: (() -> Unit)? = null
) {
    if (url.isNullOrEmpty()) {
        callback?.invoke()
        return
    }
    var request = Glide.with(context).load(url)
    if (width > 0 && height > 0) {
        request = request.override(width, height)
    }
    request.listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            imageView.post { callback?.invoke() }
            return callback != null
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean = false
    }).into(imageView)
}

/**
 * loadImage for Java callers whose fallback returns nothing: fallback runs when the picture cannot
 * be loaded.
 */
fun loadImageWithFallback(
    context: Context,
    imageView: ImageView,
    url: String?,
    width: Int,
    height: Int,
    fallback: Runnable
) {
    loadImage(context, imageView, url, width, height) { fallback.run() }
}
