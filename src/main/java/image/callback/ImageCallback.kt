/*
 * Callback for an image load: a start signal, then a nullable bitmap.
 */
package image.callback

import android.graphics.Bitmap

interface ImageCallback {
    fun onStart()
    fun onBitmapLoaded(bitmap: Bitmap?)
}
