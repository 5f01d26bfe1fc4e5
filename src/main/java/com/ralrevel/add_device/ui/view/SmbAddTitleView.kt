/*
 * Bold-title variant of AddDeviceCommonTitle whose left image becomes a 44dp square. With 16dp
 * left and 10dp vertical padding, the icon keeps 28dp by 24dp.
 */
package com.ralrevel.add_device.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.galtedex.core.utils.dp

class SmbAddTitleView(context: Context, attrs: AttributeSet?) : AddDeviceCommonTitle(context, attrs) {
    init {
        titleTextView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        image_Left?.let {
            val layoutParams = it.layoutParams
            layoutParams.width = 44.dp
            layoutParams.height = 44.dp
            it.setPadding(16.dp, 10.dp, 0, 10.dp)
            it.layoutParams = layoutParams
        }
    }
}
