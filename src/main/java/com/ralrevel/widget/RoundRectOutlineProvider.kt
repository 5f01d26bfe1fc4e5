/*
 * Gives a view a rounded-rectangle outline that fills its current size, with a fixed corner radius
 * and outline alpha.
 */
package com.ralrevel.widget

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import app.resources2.DimenRes as IStepOneView
import ext.dimenPx

class RoundRectOutlineProvider(
    private val radius: Int = IStepOneView.corner_rectangle_card_type.dimenPx(),
    private val alpha: Float = 1.0F
) : ViewOutlineProvider() {


    override fun getOutline(view: View?, outline: Outline?) {
        // A null view gives a 0×0 rectangle, and a null outline makes the call do nothing.
        val rect = Rect(0,0,view?.width?:0,view?.height?:0)
        outline?.setRoundRect(rect,radius.toFloat())
        outline?.setAlpha(alpha)
    }

}
