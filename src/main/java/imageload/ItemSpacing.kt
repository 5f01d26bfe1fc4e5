/*
 * The Glide request options the add-device screens load their preview pictures with.
 */
package imageload

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

object ItemSpacing {

    /** Centre-cropped, with the picture kept in the disk cache. */
    @JvmStatic
    fun defaultOptions(): RequestOptions {
        return RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
    }
}
