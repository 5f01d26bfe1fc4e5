/*
 * Fish-eye mode picker with two items that sets the camera's correction mode through the
 * presenter, always with the ceiling mount type. Each item click checks whether its own icon is
 * already selected; if so it turns correction off, otherwise it applies that item's mode. Both
 * item paths record the choice in selectedMode, post EXIT_FISH_EYE_VIEW_ACTION and dismiss. Cancel
 * posts EXIT_FISH_EYE_DIALOG instead.
 */
package com.mm.android.playphone.views.dialog

import app.action.ControlActionEvent
import android.os.Bundle
import android.view.View
import com.android.dhsdk.play.common.CorrectMode
import com.android.dhsdk.play.common.InstallType
import com.mm.android.playmodule.helper.PlayConstants
import com.mm.android.playmodule.helper.PlayHelper

class FishEyePickerDialog : SingleItemPickerDialog() {
    /**
     * Stays -1 until an item is clicked; the first item then sets 1 or 2, and the second item sets
     * 3 or 4.
     */
    var selectedMode: Int = -1

    private fun onCalibrateClick(view: View) {
        // An already selected calibrate item switches correction off (mode 4); otherwise phone
        // calibration is applied (mode 3).
        if (titleIcon2!!.isSelected) {
            presenter!!.setFishEyeMode(
                InstallType.getValue(InstallType.FISHEYEMOUNT_MODE_CEIL),
                CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_OFF)
            )
            selectedMode = 4
        } else {
            presenter!!.setFishEyeMode(
                InstallType.getValue(InstallType.FISHEYEMOUNT_MODE_CEIL),
                CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_PHONE)
            )
            selectedMode = 3
        }

        PlayHelper.postEvent(ControlActionEvent.EXIT_FISH_EYE_VIEW_ACTION)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        PlayHelper.postEvent(ControlActionEvent.EXIT_FISH_EYE_DIALOG)
        dismiss()
    }

    private fun onOriginalClick(view: View) {
        // An already selected original item switches correction off and sets the realtime
        // FISH_EYE_FLAG (mode 2); otherwise the original view plus three ePTZ regions is applied
        // (mode 1).
        if (titleIcon1!!.isSelected) {
            presenter!!.setFishEyeMode(
                InstallType.getValue(InstallType.FISHEYEMOUNT_MODE_CEIL),
                CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_OFF)
            )
            presenter!!.setRealtimeFlagAsync(PlayConstants.FISH_EYE_FLAG, true)
            selectedMode = 2
        } else {
            presenter!!.setFishEyeMode(
                InstallType.getValue(InstallType.FISHEYEMOUNT_MODE_CEIL),
                CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_THREE_EPTZ_REGION)
            )
            selectedMode = 1
        }

        PlayHelper.postEvent(ControlActionEvent.EXIT_FISH_EYE_VIEW_ACTION)
        dismiss()
    }

    override fun bindClickListeners() {
        cancelButton?.let { button ->
            button.setOnClickListener { view -> onCancelClick(view) }
        }

        item1Layout?.let { layout ->
            layout.setOnClickListener { view -> onOriginalClick(view) }
        }

        item2Layout?.let { layout ->
            layout.setOnClickListener { view -> onCalibrateClick(view) }
        }
    }

    override fun setupContent() {
        // Both icons start unselected. The click handlers force-unwrap the presenter and these
        // icons, so both must exist by the time an item is tapped.
        titleIcon1?.let { image -> image.setSelected(false) }
        titleIcon2?.let { image -> image.setSelected(false) }
    }

    companion object {

        fun newInstance(
            dialogTitle: String,
            titleIcons: ArrayList<Int>,
            contentTexts: ArrayList<String>
        ): FishEyePickerDialog {
            // Packs the title, icon ids and texts into the fragment arguments so they survive
            // recreation of the dialog.
            return FishEyePickerDialog().apply {
                arguments = Bundle().apply {
                    putString("SINGLE_ITEM_PICKER_DIALOG_TITLE", dialogTitle)
                    putIntegerArrayList("SINGLE_ITEM_PICKER_TITLE_ICONS", titleIcons)
                    putStringArrayList("SINGLE_ITEM_PICKER_TITLE_TEXTS", contentTexts)
                }
            }
        }
    }
}
