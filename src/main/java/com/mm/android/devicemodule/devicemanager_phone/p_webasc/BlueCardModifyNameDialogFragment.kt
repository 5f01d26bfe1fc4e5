/*
 * Shows a dialog where the user types a new name for a blue card and submits it through the
 * presenter. initData reads the BlueCardInfo argument, and it must have run before confirm is
 * tapped, because onClick dereferences it with !!. initView disables confirm until the trimmed
 * text is non-blank. Confirm passes the trimmed name to renameBlueCard. The presenter answers
 * through showResult, which shows a toast, posts an EventBus event on success and always dismisses
 * the dialog.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ids.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.mvp.BaseMvpDialogFragment
import com.mm.android.mobilecommon.utils.NameLengthFilter
import com.mm.android.mobilecommon.utils.WordInputFilter
import com.mm.android.mobilecommon.widget.ClearPasswordEditText
import org.greenrobot.eventbus.EventBus

class BlueCardModifyNameDialogFragment<T : BlueCardRenamePresenter> : BaseMvpDialogFragment<T>(), View.OnClickListener,
    BlueCardResultView, TextWatcher {

    lateinit var editText: ClearPasswordEditText
    private var blueCardInfo: BlueCardInfo? = null
    lateinit var confirm: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Makes the window background transparent, so only the inflated layout's own drawing shows
        // and not the default dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(LayoutIds.device_module_modify_blue_card_name_layout, container, false)
    }

    override fun initView(inflatedView: View) {

        val cancel = inflatedView.findViewById<View>(ViewIds.modify_name_cancel)
        cancel.setOnClickListener(this)
        confirm = inflatedView.findViewById<TextView>(ViewIds.modify_name_confirm)
        confirm.setOnClickListener(this)
        // Confirm starts disabled and half transparent, because the field is empty and
        // afterTextChanged has not run yet.
        confirm.isEnabled = false
        confirm.setAlpha(0.5f)
        editText = inflatedView.findViewById<ClearPasswordEditText>(ViewIds.modify_name_edittext)
        // The regex matches any character that is not an ASCII letter, a digit, a hyphen, an
        // underscore, an @ or a CJK ideograph, and it is handed to WordInputFilter.
        // NameLengthFilter gets the limit 32.
        editText.setFilters(
            arrayOf<InputFilter>(
                WordInputFilter("[^a-zA-Z0-9\\-\\u4e00-\\u9fa5\\_\\@]"),
                NameLengthFilter(32)
            )
        )
        editText.addTextChangedListener(this)
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == ViewIds.modify_name_confirm) {
            // The name is trimmed of leading and trailing characters up to space, so "  ab " is
            // sent as "ab".
            this.mPresenter!!.renameBlueCard(blueCardInfo!!, editText.text.toString().trim { it <= ' ' })
        } else if (id == ViewIds.modify_name_cancel) {
            this.dismiss()
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Uses the same trim rule as onClick, so "   " leaves confirm disabled and "a " enables it at
     * full opacity.
     */
    override fun afterTextChanged(editable: Editable) {
        if (editable.toString().trim { it <= ' ' }.isNotEmpty()) {
            confirm.isEnabled = true
            confirm.setAlpha(1F)
        } else {
            confirm.isEnabled = false
            confirm.setAlpha(0.5F)
        }
    }

    override fun showResult(success: Boolean, error: String?) {
        // The toast text depends only on success; the error description passed in is not shown.
        toast(if (success) StringRes2.device_module_blue_card_rename_success else StringRes2.device_module_blue_card_rename_fail)
        if (success) {
            EventBus.getDefault().post(DMSSCommonEvent(DMSSCommonEvent.BLUETOOTH_CARD_MODIFY_RESULT))
        }
        dismiss()
    }

    override fun initData() {
        arguments
        // The key "BlueCardInfo" must match the one the caller used when it built the arguments.
        blueCardInfo = requireArguments().getParcelable("BlueCardInfo")
    }

    override fun initPresenter() {
        // The cast is unchecked, because the presenter's concrete type cannot be checked against
        // the generic T at runtime.
        this.mPresenter = BlueCardModifyNamePresenter(this) as T
    }
}
