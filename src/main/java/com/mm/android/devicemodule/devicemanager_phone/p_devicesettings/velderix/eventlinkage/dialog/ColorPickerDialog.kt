/*
 * The light strip color wheel as a bottom picker: a ColorPickerView in CommonPickerDialog's frame,
 * CUSTOM_PICKER_VIEW_HEIGHT dp high (317 unless given), set on the color given under
 * COLOR_PICKER_DIALOG_ARGUMENT_COLOR_SELECTED when there is one. Its caller reads the picked
 * color from picker when OK is tapped.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.eventlinkage.dialog

import android.view.ViewGroup
import com.mm.android.mobilecommon.utils.UIUtils

class ColorPickerDialog : CommonPickerDialog<ColorPickerView>() {

    override fun createPickerView(dialog: CommonPickerDialog<ColorPickerView>): ColorPickerView? {
        val context = context ?: return null
        val height = arguments?.getInt("CUSTOM_PICKER_VIEW_HEIGHT", 317) ?: 317
        return ColorPickerView(context).also { view ->
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(context, height.toFloat()))
            (arguments?.getSerializable("COLOR_PICKER_DIALOG_ARGUMENT_COLOR_SELECTED") as? Triple<*, *, *>)?.let {
                view.setRgb(it.first as Int, it.second as Int, it.third as Int)
            }
        }
    }
}
