/*
 * Outline of the device "more" bottom sheet: the top corners are rounded and the bottom edge stays
 * square (the rounded rect reaches one radius below the view, so its lower corners are cut off).
 */
package com.ralrevel.home.ui.fragment

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.resources2.DimenRes
import utils.DimenUtils

class DeviceMoreOutlineProvider : ViewOutlineProvider() {

    private val radius = DimenUtils.getDimenPx(DimenRes.corner_normal_container)

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
    }
}
