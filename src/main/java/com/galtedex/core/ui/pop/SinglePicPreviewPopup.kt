/*
 * Shows one picture in a zoomable PhotoView from pop_common_single_pic_preview, with a close icon
 * that dismisses the popup.
 */
package com.galtedex.core.ui.pop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.photoview.PhotoView
import com.ralrevel.common.R

@SuppressLint("ViewConstructor")
class SinglePicPreviewPopup(
    context: Context,
    val url: Any? = null,
    val bitmap: Bitmap? = null
) : BasePopupView(context) {


    override fun onCreate() {
        super.onCreate()
        val ivView = findViewById<PhotoView>(R.id.single_pv_view)
        // url is typed Any and handed to Glide's load unchanged. Any non-null value, even an empty
        // string, is chosen over bitmap.
        if (url != null) {
            Glide.with(context).load(url).into(ivView)
        } else if (bitmap != null) {
            ivView.setImageBitmap(bitmap)
        }

        // The close icon still dismisses the popup when neither url nor bitmap produced an image.
        findViewById<AppCompatImageView>(R.id.close_iv).setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun getInnerLayoutId(): Int {
        return R.layout.pop_common_single_pic_preview
    }

}
