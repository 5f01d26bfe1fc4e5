/*
 * Light picker with two options that toggles a light through presenter.controlLight, passing 0 for
 * the first item and 2 for the second. Every click, cancel included, posts LIGHT_CLOSE_ACTION and
 * then dismisses. setLightMode copies the device state onto the item icons, and a click sends the
 * opposite of what its icon shows.
 */
package com.mm.android.playphone.views.dialog

import app.action.ControlActionEvent
import android.os.Bundle
import android.view.View
import com.mm.android.playmodule.helper.PlayHelper

class LightPickerDialog : SingleItemPickerDialog() {

    private fun onCloseClick(view: View) {
        PlayHelper.postEvent(ControlActionEvent.LIGHT_CLOSE_ACTION)
        dismiss()
    }

    private fun onFirstOptionClick(view: View) {
        // Sends the inverse of the icon state: a selected icon sends false, and an unselected one
        // sends true.
        presenter!!.controlLight(0, !titleIcon1!!.isSelected)
        PlayHelper.postEvent(ControlActionEvent.LIGHT_CLOSE_ACTION)
        dismiss()
    }

    private fun onSecondOptionClick(view: View) {
        presenter!!.controlLight(2, !titleIcon2!!.isSelected)
        PlayHelper.postEvent(ControlActionEvent.LIGHT_CLOSE_ACTION)
        dismiss()
    }

    override fun bindClickListeners() {
        cancelButton?.let { button ->
            button.setOnClickListener { view -> onCloseClick(view) }
        }
        item1Layout?.let { layout ->
            layout.setOnClickListener { view -> onFirstOptionClick(view) }
        }
        item2Layout?.let { layout ->
            layout.setOnClickListener { view -> onSecondOptionClick(view) }
        }
    }

    override fun setupContent() {}

    fun setLightMode(lightMode: String, isSelected: Boolean) {
        // Clears both icons first, so at most one is ever selected.
        titleIcon1?.let { image -> image.setSelected(false) }
        titleIcon2?.let { image -> image.setSelected(false) }

        // The match ignores case, and any other mode string selects the first icon instead.
        if ("SuperWhiteLight".equals(lightMode, ignoreCase = true)) {
            titleIcon2?.let { image -> image.setSelected(isSelected) }
        } else {
            titleIcon1?.let { image -> image.setSelected(isSelected) }
        }
    }

    companion object {
        fun newInstance(
            dialogTitle: String,
            titleIcons: ArrayList<Int>,
            contentTexts: ArrayList<String>
        ): LightPickerDialog {
            return LightPickerDialog().apply {
                arguments = Bundle().apply {
                    putString("SINGLE_ITEM_PICKER_DIALOG_TITLE", dialogTitle)
                    putIntegerArrayList("SINGLE_ITEM_PICKER_TITLE_ICONS", titleIcons)
                    putStringArrayList("SINGLE_ITEM_PICKER_TITLE_TEXTS", contentTexts)
                }
            }
        }
    }
}
