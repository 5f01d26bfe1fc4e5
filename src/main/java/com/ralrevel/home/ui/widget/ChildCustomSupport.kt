/*
 * Styles the child picture-in-picture cell: a black border, a border width and corner radius taken
 * from dimension resources, and the child view kept visible in picture-in-picture.
 */
package com.ralrevel.home.ui.widget

import com.android.dhsdk.play.InnerCustomSupport
import resources.R
import utils.DimenUtils.dpToPx

class ChildCustomSupport : InnerCustomSupport() {
    override fun childBorderColor(): Int {
        return R.color.black
    }

    override fun childBorderWidth(): Int {
        return dpToPx(R.dimen.dp_1)
    }

    override fun childCornerRadius(): Int {
        return dpToPx(R.dimen.dp_2)
    }

    override fun hideChildViewInPIPEnable(): Boolean {
        return false
    }
}
