/*
 * Shows a bottom picker with a row of preset color swatches, ending in a swatch that opens the
 * full color wheel dialog. pendingRgb holds the current choice. It starts from the color passed in
 * arguments or from defaultRgb(), and preset clicks replace it. Confirming the nested wheel dialog
 * also sets it and then fires this dialog's own confirm listener, so code run by
 * confirmClickListener can read the choice from pendingRgb.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.eventlinkage.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.eventlinkage.dialog.ColorDefaults.colorToRgb
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.eventlinkage.dialog.ColorDefaults.defaultRgb
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.eventlinkage.dialog.ColorDefaults.pendingColorMap

class ColorPickerWithPendingColorsDialog : CommonPickerDialog<View>() {
    private var initialRgb: Triple<Int, Int, Int>? = null
    var pendingRgb: Triple<Int, Int, Int>? = null
    var colorPickerDialog: ColorPickerDialog? = null

    /**
     * Lets the nested dialog's callback fire the confirm listener given to this dialog, as if OK
     * had been pressed here.
     */
    fun confirmListener(): View.OnClickListener? {
        return confirmClickListener
    }

    fun createIndicator(context: Context, pendingColor: Int): SingleColorIndicator {
        return SingleColorIndicator(context).apply {
            setInnerCircleColor(pendingColor)
        }
    }

    override fun createPickerView(dialog: CommonPickerDialog<View>): View? {
        val context = context ?: return null
        val colorSelected =
            arguments?.getSerializable("COLOR_PICKER_DIALOG_ARGUMENT_COLOR_SELECTED") as? Triple<Int, Int, Int>
        // initialRgb stays fixed for this view, while pendingRgb starts equal to it and changes
        // with later clicks.
        initialRgb = colorSelected ?: defaultRgb()
        pendingRgb = initialRgb
        return LinearLayout(dialog.context).also { ll ->
            ll.orientation = LinearLayout.HORIZONTAL
            val height = UIUtils.dp2px(ll.context, 50F)
            ll.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height
            ).also { lp ->
                lp.leftMargin = UIUtils.dp2px(ll.context, 16F)
                lp.rightMargin = UIUtils.dp2px(ll.context, 16F)
            }
            var foundSpecificColor = false
            for (pair in pendingColorMap()) {
                val pendingColor = pair.key
                val colorValue = pair.value
                val indicator = createIndicator(ll.context, pendingColor).also { v ->
                    v.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                }.also { ll.addView(it) }
                // Triple compares by value, so a swatch is marked only when its converted color
                // equals the pending one exactly.
                indicator.isSelected = colorToRgb(colorValue) == pendingRgb
                if (indicator.isSelected) {
                    foundSpecificColor = true
                }
                indicator.setOnClickListener {
                    pendingRgb = colorToRgb(colorValue)
                    // Selection is exclusive across every child of the row, and that includes the
                    // multi-color swatch.
                    ll.forEachChild {
                        it.isSelected = it == indicator
                    }
                }
            }
            MultipleColorIndicator(ll.context).also { v ->
                v.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            }.also { ll.addView(it) }.also { indicator ->
                indicator.isSelected = !foundSpecificColor
                indicator.setOnClickListener {
                    // foundSpecificColor is read at click time but is only changed by the loop
                    // above, so it still describes the initial color. The wheel opens on
                    // defaultRgb() when that color was a preset and on initialRgb when it was
                    // custom. Its title button closes both dialogs.
                    colorPickerDialog = createColorPickerDialog(
                        requireActivity(),
                        titleText,
                        if (foundSpecificColor) defaultRgb() else initialRgb,
                        showTitleRightBtn = true,
                        onTitleRightBtnClick = {
                            dismiss()
                            colorPickerDialog?.dismiss()
                            colorPickerDialog = null
                        },
                        noAnimation = true
                    ) {
                        // Returning true makes the nested dialog dismiss itself once this dialog's
                        // confirm listener has run with a null view.
                        pendingRgb = it
                        confirmListener()?.onClick(null)
                        true
                    }
                }
            }
        }
    }

    private fun createColorPickerDialog(
        activity: FragmentActivity,
        titleText: String?,
        rgbTriple: Triple<Int, Int, Int>?,
        colorPickerHeight: Int = 317,
        showTitleRightBtn: Boolean = false,
        onTitleRightBtnClick: (() -> Unit)? = null,
        noAnimation: Boolean = false,
        onPickedConfirm: (Triple<Int, Int, Int>) -> Boolean
    ): ColorPickerDialog {
        return ColorPickerDialog().also {
            // Set before show because CommonPickerDialog attaches confirmClickListener to the OK
            // button only once, in onViewCreated.
            it.confirmClickListener = View.OnClickListener { v ->
                val rgb = it.picker?.getCurrentColorRGB() ?: defaultRgb()
                if (onPickedConfirm.invoke(rgb)) {
                    it.dismiss()
                }
            }
            it.setOnTitleRightBtnClick(onTitleRightBtnClick)
            // The first three keys are the ones CommonPickerDialog.onCreate reads, and the
            // selected color uses the same key this class reads at creation. That color may be
            // null.
            Bundle().also { args ->
                args.putBoolean("COMMON_PICKER_DIALOG_NO_ANIMATION", noAnimation)
                args.putString("COMMON_PICKER_DIALOG_TITLE", titleText)
                args.putBoolean("COMMON_PICKER_DIALOG_SHOW_TITLE_RIGHT_BUTTON", showTitleRightBtn)
                args.putSerializable("COLOR_PICKER_DIALOG_ARGUMENT_COLOR_SELECTED", rgbTriple)
                args.putInt("CUSTOM_PICKER_VIEW_HEIGHT", colorPickerHeight)
                it.setArguments(args)
            }

            it.show(activity.supportFragmentManager, null)
        }
    }
}
