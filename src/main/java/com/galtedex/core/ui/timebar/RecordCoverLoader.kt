/*
 * Loads a record cover image into the list, in place of the default Glide loading.
 */
package com.galtedex.core.ui.timebar

import android.widget.ImageView

interface RecordCoverLoader {
    fun loadCover(imageView: ImageView, thumbnail: String)
}
