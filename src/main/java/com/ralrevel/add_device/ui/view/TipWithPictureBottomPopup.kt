/*
 * Shows a bottom popup with a title, body text, a picture and a single confirm button.
 * getImplLayoutId supplies the layout, and onCreate fills the views from the constructor values
 * and wires up the button. Tapping the button calls dismiss() and then notifies the optional listener.
 */
package com.ralrevel.add_device.ui.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.lxj.xpopup.core.BottomPopupView
import com.ralrevel.add_device.AddDeviceViewIds
import com.ralrevel.add_device.Layout2
import app.popup.ConfirmListener

class TipWithPictureBottomPopup(
    context: Context,
    private val title: String,
    private val content: String,
    @DrawableRes private val drawableId: Int,
    private val confirmText: String,
    private val confirmListener: ConfirmListener?,
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return Layout2.smb_add_device_pop_common_tip_with_picture_dialog
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(AddDeviceViewIds.tv_title).text = title
        findViewById<TextView>(AddDeviceViewIds.tv_content).text = content
        findViewById<ImageView>(AddDeviceViewIds.tip_image).setImageResource(drawableId)
        findViewById<TextView>(AddDeviceViewIds.tv_sure).apply {
            text = confirmText
            setOnClickListener {
                onConfirmClicked(it)
            }
        }
    }

    /**
     * The listener is nullable, so a popup built without one only runs dismiss().
     */
    private fun onConfirmClicked(v: View) {
        dismiss()
        confirmListener?.onConfirm()
    }
}
