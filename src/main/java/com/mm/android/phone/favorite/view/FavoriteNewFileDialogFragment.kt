/*
 * Shows a dialog where the user names a new favorite group and sends it to the presenter together
 * with the favorite items passed in as arguments. initData reads the arguments, initView wires the
 * buttons and text watcher, and the TextWatcher callbacks strip matched characters from the name
 * and enable Confirm only when the trimmed name is non-empty. Confirm validates the name through
 * GroupManager before asking the presenter to create the group, and onLocalFilesDeleted closes the
 * dialog and posts a DMSSCommonEvent for other listeners.
 */
package com.mm.android.phone.favorite.view

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.mm.android.base.mvp.presenter.FavoriteNewNameDialogPresenter
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.ListElement
import com.mm.android.mobilecommon.mm.db.Group
import com.mm.android.mobilecommon.mm.db.GroupManager
import com.mm.android.mobilecommon.mvp.BaseMvpDialogFragment
import com.mm.android.mobilecommon.widget.ClearPasswordEditText

import app.ids.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds

import com.mm.android.base.mvp.constract.FavoriteNewNameContract.DialogPresenter as FavoriteNewNameDialogContractPresenter
import com.mm.android.base.mvp.constract.FavoriteNewNameContract.DialogView as FavoriteNewNameDialogContractView

import org.greenrobot.eventbus.EventBus

import java.util.regex.Pattern

class FavoriteNewFileDialogFragment<T : FavoriteNewNameDialogContractPresenter> :
    BaseMvpDialogFragment<T>(), FavoriteNewNameDialogContractView, View.OnClickListener,
    TextWatcher {

    /**
     * Overwritten in initData from the "type" argument; Bundle.getInt yields 0, not -1, when that
     * key is absent.
     */
    private var deviceType = -1
    private var favoriteDataList: List<ListElement>? = null
    lateinit var nameText: ClearPasswordEditText
    lateinit var mConfirm: TextView
    override fun initData() {
        deviceType = requireArguments().getInt("type")
        favoriteDataList = requireArguments().getSerializable("favorite_data_list") as List<ListElement>?
    }

    override fun initPresenter() {
        mPresenter = FavoriteNewNameDialogPresenter<FavoriteNewFileDialogFragment<T>, contract.NewNameDialogModel>(this) as T?
    }

    /**
     * Removes every character matched by the pattern and keeps the rest in order.
     */
    private fun filterIllegalChars(str: String): String {
        val p = Pattern.compile("[`~!#\$%^&*+=|{}()':;',\\[\\]<>/?~\uff01#\u00a5%\u22ef\u22ef&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]")
        val m = p.matcher(str)
        return m.replaceAll("")
    }

    /**
     * Confirm starts disabled at half alpha until afterTextChanged sees a non-blank name, and the
     * length filter caps input at 64 characters.
     */
    override fun initView(view: View) {
        view.findViewById<View>(ViewIds.cancel_tv).setOnClickListener(this)
        mConfirm = view.findViewById(ViewIds.confirm_tv)
        mConfirm.setOnClickListener(this)
        mConfirm.isEnabled = false
        mConfirm.alpha = 0.5f
        nameText = view.findViewById(ViewIds.name_text)
        nameText.setNeedEye(false)
        nameText.filters = arrayOf(InputFilter.LengthFilter(64))
        nameText.addTextChangedListener(this)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == ViewIds.confirm_tv) {
            val str = nameText.text.toString()
            // Only an empty string is caught here; a whitespace-only name cannot reach this point
            // because afterTextChanged keeps Confirm disabled for it.
            if (str.isNotEmpty()) {
                val valid = GroupManager.instance().volidateGroupName(str)
                if (!valid) {
                    showToastInfo(StringRes2.mobile_flutter_device_error_dc10050123, 0)
                } else {
                    val groupData = Group()
                    groupData.groupName = str
                    groupData.devType = deviceType
                    // The group carries only the name and deviceType; the presenter receives it
                    // with the favorite items read in initData.
                    mPresenter?.addFavoriteFile(favoriteDataList ?: emptyList(), groupData)
                }
            } else {
                showToastInfo(com.ralrevel.add_device.StringResourceIds.common_name_input, 0)
            }
        } else if (id == ViewIds.cancel_tv) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assumes the fragment is shown as a dialog, since both dialog and window are
        // force-unwrapped.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        return inflater.inflate(LayoutIds.favorite_new_file_name_layout, container, false)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val content = nameText.text.toString()
        val str = filterIllegalChars(content)
        // setText re-enters onTextChanged, but the filtered text then matches itself, so the
        // recursion stops after one extra pass.
        if (content != str) {
            nameText.setText(str)
            Toast.makeText(
                activity,
                com.ralrevel.add_device.StringResourceIds.common_msg_illeagl_unicode,
                Toast.LENGTH_LONG
            ).show()
        }
        // Keeps the cursor at the end, because setText would otherwise move it.
        nameText.setSelection(nameText.length())
    }

    /**
     * Trims characters with code at most that of a space from both ends, like String.trim. For "
     * ab ", st advances to 2, the scan switches to the end, and end drops from 4 to 3. That gives
     * "ab", which enables Confirm. Empty or all-blank text gives an empty substring, which
     * disables it.
     */
    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        var st = 0
        var end = text.length - 1
        var start = true
        while (st <= end) {
            val index = if (!start) end else st
            // Check if the character is less than or equal to a space
            val isSpaceOrLess = text[index].code <= ' '.code
            if (!start) {
                if (!isSpaceOrLess) break
                end--
            } else if (!isSpaceOrLess) {
                start = false
            } else {
                st++
            }
        }
        val realName = text.subSequence(st, end + 1).toString()
        if (realName.isNotEmpty()) {
            mConfirm.isEnabled = true
            mConfirm.alpha = 1f
        } else {
            mConfirm.isEnabled = false
            mConfirm.alpha = 0.5f
        }
    }

    /**
     * Posting DELETE_LOCAL_VIDEO_IMAGE_FILE is what makes the hosting screen reload its groups and
     * select the new one.
     */
    override fun onLocalFilesDeleted(result: Boolean) {
        dismiss()
        EventBus.getDefault().post(DMSSCommonEvent(DMSSCommonEvent.DELETE_LOCAL_VIDEO_IMAGE_FILE))
    }
}
