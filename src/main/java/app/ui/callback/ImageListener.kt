/*
 * Callback for showing messages, loading an image by position and reporting readiness.
 */
package app.ui.callback

import android.widget.ImageView

interface ImageListener {
    fun showMessage(message: String)

    fun loadImage(imageView: ImageView, position: Int)

    fun isReady(): Boolean
}
