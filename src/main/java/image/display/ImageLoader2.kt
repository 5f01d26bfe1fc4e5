/*
 * Loads an image from a Uri into an ImageView, full size or thumbnail.
 */
package image.display

import android.net.Uri
import android.widget.ImageView

interface ImageLoader2 {
    fun load(target: ImageView, loadUrl: Uri)

    fun loadThumbnail(target: ImageView, loadUrl: Uri)
}
