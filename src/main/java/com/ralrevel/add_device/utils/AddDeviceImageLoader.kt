/*
 * Loads a URL into an ImageView through Glide. Options for caching, offline cache-only loading and
 * placeholders are built first. The request is then posted to the view so its laid-out size can be
 * used, and listener callbacks report success or failure to the caller. Both callbacks return
 * false, so Glide still sets the image or the error drawable itself.
 */
package com.ralrevel.add_device.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.galtedex.core.utils.isNetworkAvailable

/**
 * 封装 Glide 加载逻辑，支持缓存策略、加载回调、无网络强制缓存。
 */
object AddDeviceImageLoader {

    /**
     * 加载图片到指定 ImageView。
     *
     * @param context 上下文
     * @param url 图片 URL
     * @param imageView 目标 ImageView
     * @param placeholderResId 自定义占位图资源 ID
     * @param onSuccess 加载成功回调
     * @param onFailure 加载失败回调
     * @param disableCache 是否禁用缓存
     */
    @SuppressLint("CheckResult")
    fun load(
        context: Context,
        url: String,
        imageView: ImageView,
        placeholderResId: Int? = null,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((Exception?) -> Unit)? = null,
        disableCache: Boolean = false
    ) {
        // Holds true when isNetworkAvailable reports no network, and that value drives cache-only
        // loading below.
        val isNetworkAvailable = !isNetworkAvailable(context)

        val options = RequestOptions().apply {
            // disableCache bypasses both the memory and disk caches; otherwise original and
            // transformed data are both cached on disk.
            if (disableCache) {
                skipMemoryCache(true)
                diskCacheStrategy(DiskCacheStrategy.NONE)
            } else {
                skipMemoryCache(false)
                diskCacheStrategy(DiskCacheStrategy.ALL)
            }
            // When true, a URL that is not already cached fails instead of going to the network,
            // which triggers onFailure.
            onlyRetrieveFromCache(isNetworkAvailable) // 无网络时强制使用缓存
            placeholderResId?.let {
                placeholder(it)
                // The same drawable serves as both placeholder and error image.
                error(it)
            }
        }
        // Posting runs after pending layout, so width and height are usually measured rather than
        // zero.
        imageView.post {
            val imageWidth: Int = imageView.getWidth()
            val imageHeight: Int = imageView.getHeight()
            // The 0.1 thumbnail shows a low-resolution preview while the full image loads.
            val requestBuilder = Glide.with(context)
                .load(url)
                .apply(options)
                .thumbnail(0.1f)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        onSuccess?.invoke()
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        onFailure?.invoke(e)
                        return false
                    }
                })

            // An unmeasured view with zero size skips override, which leaves Glide to size the
            // target itself.
            if (imageWidth > 0 && imageHeight > 0) {
                requestBuilder.override(imageWidth, imageHeight)
            }
            requestBuilder.into(imageView)
        }
    }
}
