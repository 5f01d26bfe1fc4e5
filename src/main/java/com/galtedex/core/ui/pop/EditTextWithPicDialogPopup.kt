/*
 * Shows a centred dialog with a title, an optional picture, a text field, a check box and an
 * optional extra section, and passes the entered text to a confirm callback. The constructor takes
 * the Context with the texts, options and listeners; an empty imageUrl, digits or hint leaves that
 * part as the layout has it, while the title and button texts are set as given. onCreate binds the
 * views from pop_edit_pic_dialog and applies the preset text, key listener and filters.
 * It also registers a watcher that toggles the confirm button and the clear icon as the field
 * empties or fills. The check box state lives in isChecked, and every change, including the
 * initial draw, is reported to checkedChangeListener.
 */
package com.galtedex.core.ui.pop

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.ralrevel.common.R
import com.galtedex.core.utils.ToastUtils
import com.galtedex.core.utils.clickWithTrigger
import com.galtedex.core.utils.getChineseAlnumFilter
import app.popup.CancelListener
import app.popup.ConfirmListener2

@SuppressLint("ViewConstructor")
class EditTextWithPicDialogPopup(
    context: Context,
    private val title: String = "",
    private val content: String = "",
    private val imageUrl: String = "",
    private val digits: String = "",
    private val hint: String = "",
    private val maxLength: Int = 0,
    private val cancelText: String = "",
    private val okText: String = "",
    private val hideCancel: Boolean = false,
    private val cancelColorRes: Int? = null,
    private val okColorRes: Int? = null,
    private val confirmListener: ConfirmListener2? = null,
    // Receives the new check state each time updateCheckView runs, starting with the initial state
    // drawn in onCreate.
    private val checkedChangeListener: ((Boolean) -> Unit)? = null,
    private val cancelListener: CancelListener? = null,
    private val isOkDismiss: Boolean? = null,
    private var isChecked: Boolean = false,
    private val showDormantLayout: Boolean = false,
    private val showClearButton: Boolean = false,
    private val extraFilter: InputFilter? = null
) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val mTvTitle = findViewById<TextView>(R.id.tv_title)
        val mEtContent = findViewById<EditText>(R.id.et_content)
        val mIvPic = findViewById<ImageView>(R.id.iv_pic)
        val mTvCommit = findViewById<TextView>(R.id.tv_sure)
        val mTvCancel = findViewById<TextView>(R.id.tv_cancel)
        val ivCheckView = findViewById<ImageView>(R.id.check_view)
        val ivDeleteTip = findViewById<ImageView>(R.id.iv_delete_tip)
        // Clearing the text fires the watcher below, which disables confirm and, when
        // showClearButton is set, hides this icon.
        ivDeleteTip.clickWithTrigger {
            mEtContent.setText("")
        }
        mTvTitle.text = title
        mTvCommit.setOnClickListener {
            onOkClick(mEtContent, it)
        }
        mTvCommit.isClickable = false
        // The text watcher is registered later, so preset content has to enable confirm here
        // directly. Without okColorRes the neutral_bg_5_normal colour is used.
        if (!TextUtils.isEmpty(content)) {
            mEtContent.setText(content)
            mEtContent.setSelection(content.length)
            mTvCommit.setTextColor(context.resources.getColor(okColorRes ?: R.color.neutral_bg_5_normal))
            mTvCommit.isClickable = true
        }

        if (hideCancel) {
            mTvCancel.visibility = GONE
        } else {
            mTvCancel.visibility = VISIBLE
        }
        mTvCancel.text = cancelText
        cancelColorRes?.let {
            mTvCancel.setTextColor(context.resources.getColor(it))
        }
        mTvCancel.setOnClickListener {
            onCancelClick(it)
        }
        // An empty imageUrl skips loading and leaves the picture view as the layout defines it.
        if (imageUrl.isNotEmpty()) {
            Glide.with(context).load(imageUrl).placeholder(R.drawable.ic_collect_default).into(mIvPic)
        }
        mTvCommit.text = okText

        if (digits.isNotEmpty()) {
            mEtContent.keyListener = DigitsKeyListener.getInstance(digits)
            mEtContent.keyListener = object : DigitsKeyListener() {
                override fun getAcceptedChars(): CharArray {
                    return digits.toCharArray()
                }

                override fun getInputType(): Int {
                    return InputType.TYPE_CLASS_TEXT
                }
            }
        }
        if (hint.isNotEmpty()) {
            mEtContent.hint = hint
        }
        // 定义 InputFilter
        var filter = arrayOf<InputFilter>()
        // extraFilter replaces the default Chinese-and-alphanumeric filter rather than adding to
        // it. With maxLength 20 the array holds that filter and a 20-character LengthFilter, and a
        // maxLength of 0 adds no length limit.
        filter += arrayOf(extraFilter ?: getChineseAlnumFilter())
        if (maxLength != 0) {
            filter += arrayOf(
                InputFilter.LengthFilter(maxLength)
            )
        }
        mEtContent.filters = filter
        mEtContent.addTextChangedListener(object : com.mm.android.devicemodule.devicemanager_phone.widget.SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (s == null) {
                    return
                }
                if (s.toString().isNotEmpty()) {
                    okColorRes?.let {
                        mTvCommit.setTextColor(context.resources.getColor(it))
                    }
                    mTvCommit.isClickable = true
                    if (showClearButton) {
                        ivDeleteTip.visibility = VISIBLE
                    }
                } else {
                    // Empty text always falls back to the dialog_ok colour, whatever okColorRes
                    // was set to.
                    mTvCommit.setTextColor(context.resources.getColor(R.color.dialog_ok))
                    mTvCommit.isClickable = false
                    if (showClearButton) {
                        ivDeleteTip.visibility = GONE
                    }
                }
            }

        })

        // Draws the initial check state, which also reports it to checkedChangeListener if one is
        // set.
        updateCheckView(ivCheckView, isChecked)
        ivCheckView.setOnClickListener {
            onCheckClick(ivCheckView, it)
        }

        if (showDormantLayout) {
            findViewById<ConstraintLayout>(R.id.layout_dormant_edit).visibility = VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.layout_dormant_edit).visibility = GONE
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_edit_pic_dialog
    }

    private fun onOkClick(text: EditText, view: View) {
        // Empty text shows a toast and returns, so this button never passes an empty string to the
        // confirm listener.
        if (TextUtils.isEmpty(text.text.toString())) {
            ToastUtils.showToast(
                context,
                "输入内容不能为空"
            )
            return
        }
        KeyboardUtils.hideSoftInput(this)
        // A null isOkDismiss counts as false, so the dialog stays open unless the flag was set to
        // true.
        if (isOkDismiss == true) {
            dismiss()
        }
        confirmListener?.onConfirm(text.text.toString())
    }

    private fun onCancelClick(view: View) {
        dismiss()
        cancelListener?.onCancel()
    }

    private fun onCheckClick(checkView: ImageView, view: View) {
        // Flips the stored state first so that updateCheckView draws and reports the new value.
        isChecked = !isChecked
        updateCheckView(checkView, isChecked)
    }

    private fun updateCheckView(imageView: ImageView, isChecked: Boolean) {
        imageView.setImageResource(
            if (isChecked) R.drawable.iv_check_list_item_p
            else R.drawable.iv_check_list_item_n
        )
        checkedChangeListener?.invoke(isChecked)
    }
}
