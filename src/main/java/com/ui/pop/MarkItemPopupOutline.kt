/*
 * Rounds a view's outline to the popup corner radius. It is used when the item list is shown
 * without its container.
 */
package com.ui.pop

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.resources2.DimenRes as IStepOneView
import ext.dimenFloat

class MarkItemPopupOutline : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // The radius resource is read on every call, so it follows the current resources.
        outline.setRoundRect(
            0, 0, view.width, view.height,
            IStepOneView.home_pop_radius.dimenFloat()
        )
    }
}
