/*
 * Shows a single picture in a zoomable PhotoView from pop_common_pic_preview. It loads url through
 * Glide when url is non-empty and otherwise shows bitmap.
 */
package com.galtedex.core.ui.pop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.photoview.PhotoView
import com.ralrevel.common.R

@SuppressLint("ViewConstructor")
class PicPreviewPopup(
    context: Context,
    val url: String? = null,
    val bitmap: Bitmap? = null
) : BasePopupView(context) {


    override fun onCreate() {
        super.onCreate()
        val ivView = findViewById<PhotoView>(R.id.pv_view)
        // A null or empty url falls through to bitmap. If both are absent, the view is left
        // without an image.
        if (url?.isNotEmpty() == true) {
            Glide.with(context).load(url).into(ivView)
        } else if (bitmap != null) {
            ivView.setImageBitmap(bitmap)
        }
    }

    override fun getInnerLayoutId(): Int {
        return R.layout.pop_common_pic_preview
    }

}
