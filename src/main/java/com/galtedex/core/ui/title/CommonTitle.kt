/*
 * The title bar the core and home screens put in their layouts: the common title bar, plus
 * access to its left icon so a screen can centre the title between the side items.
 */
package com.galtedex.core.ui.title

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.mm.android.mobilecommon.widget.CommonTitle as BaseCommonTitle

open class CommonTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCommonTitle(context, attrs) {

    fun getImageViewLeft(): ImageView = mTitleLeftIv
}
