/*
 * Implements ImageLoader2 with Glide, binding each request to the target view's context; full
 * images use centerInside so the whole picture fits, thumbnails use centerCrop.
 */
package app.image

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import image.display.ImageLoader2

class GlideImageLoader : ImageLoader2 {
    override fun load(target: ImageView, loadUrl: Uri) {
        val options = RequestOptions()
            .centerInside()
        val glide = Glide.with(target.context)
            .load(loadUrl)
            .apply(options)
        glide.into(target)
    }

    override fun loadThumbnail(target: ImageView, loadUrl: Uri) {
        val options = RequestOptions()
            .centerCrop()
        val glide = Glide.with(target.context)
            .load(loadUrl)
            .apply(options)
        glide.into(target)
    }
}
