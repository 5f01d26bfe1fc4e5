/*
 * Provides a bottom-anchored dialog frame with a title, an OK button and a Cancel button, into
 * which a subclass's picker view is inserted. onCreate reads the style and title from arguments.
 * onViewCreated sizes the window, wires the buttons, and swaps the placeholder for the view
 * returned by createPickerView, storing it in picker. confirmClickListener must be set before the
 * view is created, while the title button callback is looked up only when the click happens.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.eventlinkage.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.mm.android.mobilecommon.base.BaseDialogFragment

import app.ids.LayoutIds
import app.ui.res.StyleRes as StyleIds
import app.ids.ViewIds

abstract class CommonPickerDialog<Picker : View> : BaseDialogFragment(), View.OnClickListener {

    override fun onClick(v: View?) {
        // Only the title's left image is handled: the dialog dismisses first, and then the title
        // button callback runs.
        when (v?.id ?: -1) {
            ViewIds.title_left_image -> {
                dismiss()
                onTitleRightBtnClick?.invoke()
            }
        }
    }

    var titleText: String? = null
        private set
    var picker: Picker? = null
        private set
    private var showTitleRightButton: Boolean = false

    var confirmClickListener: View.OnClickListener? = null

    private val cancelClickListener = View.OnClickListener {
        dismiss()
    }

    private var onTitleRightBtnClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.mobile_common_checks_dialog_NoTitle)
        val noAnimation = arguments?.getBoolean("COMMON_PICKER_DIALOG_NO_ANIMATION", false) ?: false
        // The style must be set in onCreate, before DialogFragment builds its dialog, and the
        // no-animation flag picks which variant is used.
        setStyle(
            STYLE_NORMAL,
            if (noAnimation) StyleIds.mobile_common_checks_dialog_NoTitle_NoAnimation
            else StyleIds.mobile_common_checks_dialog_NoTitle
        )

        titleText = arguments?.getString("COMMON_PICKER_DIALOG_TITLE")
        showTitleRightButton = arguments?.getBoolean("COMMON_PICKER_DIALOG_SHOW_TITLE_RIGHT_BUTTON", false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.mobile_common_picker_dialog, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.setCanceledOnTouchOutside(true)

        val window: Window? = this.dialog!!.window
        if (window != null) {
            // A transparent window background, full width, wrap height and bottom gravity together
            // make the layout sit as a sheet at the bottom of the screen.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val mLayoutParams = window.attributes
            mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            mLayoutParams.gravity = Gravity.BOTTOM
            dialog!!.window!!.attributes = mLayoutParams
        }
        view.findViewById<TextView>(ViewIds.tv_common_picker_dialog_title).text = titleText
        val txtConfirm = view.findViewById<TextView>(ViewIds.ok_tv)
        val txtCancel = view.findViewById<TextView>(ViewIds.cancel_tv)
        // The listener is read once here, so assigning confirmClickListener after this point does
        // not reach the button.
        txtConfirm.setOnClickListener(confirmClickListener)
        txtCancel.setOnClickListener(cancelClickListener)
        // mobile_common_picker_dialog may have no title button, so it is wired only when present.
        view.findViewById<View>(ViewIds.title_left_image)?.let {
            it.visibility = if (showTitleRightButton) View.VISIBLE else View.GONE
            it.setOnClickListener(this)
        }
        val mPickerRoot = view.findViewById<View>(ViewIds.stub_for_picker)
        val mPickerParent = mPickerRoot.parent as ViewGroup
        val mPickerIndex = mPickerParent.indexOfChild(mPickerRoot)

        // The picker takes the placeholder's index, so it keeps its place in the layout. If
        // createPickerView returns null, the placeholder stays and picker remains null.
        createPickerView(this)?.let {
            picker = it
            mPickerParent.removeViewAt(mPickerIndex)
            mPickerParent.addView(it, mPickerIndex)
        }
    }

    abstract fun createPickerView(dialog: CommonPickerDialog<Picker>): Picker?

    fun setOnTitleRightBtnClick(l: (() -> Unit)?) {
        onTitleRightBtnClick = l
    }
}
