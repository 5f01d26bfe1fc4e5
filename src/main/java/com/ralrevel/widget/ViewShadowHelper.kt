/*
 * Reads the rounded-rectangle and shadow attributes from a view's XML and applies them through the
 * view's outline, elevation and shadow colour. The outline comes from RoundRectOutlineProvider,
 * which gives the corner radius and the outline alpha that the shadow uses. The other methods
 * later strip the shadow, the radius or both. applyAttributes is meant to run once with the view's
 * AttributeSet.
 */
package com.ralrevel.widget

import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.mm.android.qrscan.ColorRes as ColorIds
import app.resources2.DimenRes as IStepOneView
import com.ralrevel.common.R.styleable as StyleableAttrs
import ext.colorInt
import ext.dimenPx

class ViewShadowHelper(private val view: View) {

    fun applyAttributes(attrs: AttributeSet) {
        // The TypedArray is read in full and recycled before any view property changes, so the
        // steps below work only on plain local values.
        val t = view.context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.RoundRectShadow, 0, 0
        )
        val radius = t.getDimensionPixelOffset(
            StyleableAttrs.RoundRectShadow_round_radius,
            IStepOneView.corner_rectangle_card_type.dimenPx()
        )
        val shadowEnabled = t.getBoolean(StyleableAttrs.RoundRectShadow_shadow_enable, false)
        val shadowColor = t.getColor(
            StyleableAttrs.RoundRectShadow_shadow_color,
            ColorIds.neutral_bg_shadow.colorInt(view.context)
        )
        val shadowElevation = t.getDimensionPixelOffset(
            StyleableAttrs.RoundRectShadow_shadow_elevation,
            IStepOneView.home_shadow_size.dimenPx()
        )
        // Defaults to 1, which keeps the shadow fully opaque on API 28 and above. Pre-P devices
        // never read this value.
        val customShadowAlpha = t.getFloat(StyleableAttrs.RoundRectShadow_shadow_alpha, 1F)
        t.recycle()
        if (shadowEnabled) {
            view.elevation = shadowElevation.toFloat()
            // outlineSpotShadowColor exists only from API 28, so only those devices get the custom
            // colour and the custom alpha.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                view.outlineSpotShadowColor = shadowColor
                view.outlineProvider = RoundRectOutlineProvider(radius, customShadowAlpha)
            } else {
                // Below API 28 the shadow colour can't be set, so the outline alpha is fixed at
                // 0.1 whatever the XML says.
                view.outlineProvider = RoundRectOutlineProvider(radius, 0.1F)
            }
        }else {
            // With shadow disabled the outline still gives the corner radius, with the default
            // alpha of 1.
            view.outlineProvider = RoundRectOutlineProvider(radius)
        }
        // Clipping is switched on in every branch, so the content is always cut to the rounded
        // outline.
        view.clipToOutline = true
    }

    /**
     * Sets a square outline and removes the shadow, but leaves clipToOutline as it was.
     */
    fun resetOutline() {
        view.outlineProvider = RoundRectOutlineProvider(0)
        view.elevation = 0F
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            view.outlineSpotShadowColor = Color.TRANSPARENT
        }
    }

    /**
     * The new provider uses the default alpha of 1, so any custom shadow alpha from
     * applyAttributes is lost.
     */
    fun setOutlineRadius(radius: Int) {
        view.outlineProvider = RoundRectOutlineProvider(radius)
    }

    /**
     * Removes the shadow only. The outline and its radius stay in place.
     */
    fun clearShadow() {
        view.elevation = 0F
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            view.outlineSpotShadowColor = Color.TRANSPARENT
        }
    }
}
