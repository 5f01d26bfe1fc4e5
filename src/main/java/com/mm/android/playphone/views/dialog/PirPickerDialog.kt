/*
 * Shows a two-row bottom picker whose rows toggle items through the presenter. The first row flips
 * item 0 at once. The second row flips item 1 directly only when it is already selected, and
 * otherwise asks for confirmation first. newInstance packs the title, icons and texts into the
 * arguments the base dialog reads when it builds its views. Every row tap and the cancel button
 * post PIR_CLOSE_ACTION and close the picker, and updateSelection lets the caller show item 1's
 * current state in the view.
 */
package com.mm.android.playphone.views.dialog

import android.os.Bundle
import android.view.View

import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.playmodule.helper.PlayHelper

import java.util.ArrayList

import app.action.ControlActionEvent
import com.ralrevel.add_device.StringResourceIds as StringRes2

class PirPickerDialog : SingleItemPickerDialog() {
    companion object{
        /**
         * The keys must match the ones SingleItemPickerDialog.initView reads, and that method
         * applies the icons and texts only when each list holds exactly two entries.
         */
        fun newInstance(
            dialogTitle:String,
            titleIcons : ArrayList<Int>,
            contentTexts: ArrayList<String>
        ): PirPickerDialog {
            var dialog = PirPickerDialog()
            val bd: Bundle = Bundle()
            bd.putString("SINGLE_ITEM_PICKER_DIALOG_TITLE",dialogTitle)
            bd.putIntegerArrayList("SINGLE_ITEM_PICKER_TITLE_ICONS",titleIcons)
            bd.putStringArrayList("SINGLE_ITEM_PICKER_TITLE_TEXTS",contentTexts)
            dialog.arguments = bd

            return dialog
        }
    }
    override fun setupContent() {

    }

    /**
     * Runs from onCreateView after the views are looked up, so the getters return the inflated
     * views; a view that is missing is skipped instead of causing a failure.
     */
    override fun bindClickListeners() {
        getCancelButton()?.let {
            it.setOnClickListener {
                onCancelClick(it)
            }
        }
        getItem1Layout()?.let {
            it.setOnClickListener {
                onItem1Click(it)
            }
        }

        getItem2Layout()?.let {
            it.setOnClickListener {
                onItem2Click(it)
            }
        }
    }

    private fun onItem1Click(view: View) {

        // Requests the opposite of the icon's current selected state, so an unselected icon sends
        // true; the icon itself is not changed here.
        getPresenter()!!.setItemSelected(0,!getTitleIcon1()!!.isSelected)
        PlayHelper.postEvent(ControlActionEvent.PIR_CLOSE_ACTION)
        dismiss()
    }

    private fun onItem2Click(view: View) {

        // Turning item 1 off needs no confirmation, but turning it on goes through the alert, and
        // the change is sent only if the user confirms.
        if (getTitleIcon2()!!.isSelected) {
            getPresenter()!!.setItemSelected(1, !getTitleIcon2()!!.isSelected)

        } else {
            // ask for confirmation first
            showSirenConfirmDialog()


        }

            // Both branches post the close event and dismiss the picker right away, without
            // waiting for the alert's answer.
            PlayHelper.postEvent(ControlActionEvent.PIR_CLOSE_ACTION)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        PlayHelper.postEvent(ControlActionEvent.PIR_CLOSE_ACTION)

        dismiss()
    }

    private fun showSirenConfirmDialog() {
        // The alert cannot be cancelled, so the user can only leave it through its two buttons.
        CommonAlertDialog.Builder(context)
            .setMessage(StringRes2.device_function_siren_switch_tag)
            .setCancelable(false)
            .setPositiveButton(StringRes2.mobile_common_confirm) { dialog, which ->
                onSirenConfirmed(dialog, which)
            }
            .setNegativeButton(StringRes2.common_cancel) { dialog, which ->
                dismissAlert(dialog, which)
            }
            .show()
    }

    private fun dismissAlert(
        dialog: CommonAlertDialog,
        which: Int
    ) {
        dialog.dismiss()
    }

    private fun onSirenConfirmed(dialog: CommonAlertDialog, which: Int) {
        // Reads the icon state when the user confirms; if the icon is still unselected, this sends
        // true.
        getPresenter()!!.setItemSelected(1, !getTitleIcon2()!!.isSelected)

    }

    /**
     * Clears both check marks and then shows item 1's state only: the second mark comes back when
     * selected, and the first mark stays hidden.
     */
    fun updateSelection(isSelected:Boolean){
        resetSelectIcons()

        getTitleIcon2()?.isSelected = isSelected
        if (isSelected){
            getSelect2()?.visibility = View.VISIBLE
        }
    }
}
