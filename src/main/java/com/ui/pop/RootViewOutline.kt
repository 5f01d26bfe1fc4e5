/*
 * Gives the popup's outer container a rounded outline that fills the view's bounds.
 */
package com.ui.pop

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.resources2.DimenRes as IStepOneView
import ext.dimenFloat

/**
 * 裁剪弹窗外容器为圆角矩形
 */
class RootViewOutline : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // Uses the same radius as MarkItemPopupOutline, so the popup looks the same in either
        // layout.
        outline.setRoundRect(
            0, 0, view.width, view.height,
            IStepOneView.home_pop_radius.dimenFloat()
        )
    }
}
