/*
 * Shows a bottom-sheet form for naming a favorite group, either creating a new one or renaming an
 * existing one. The sealed base inflates the shared layout, wires the title bar's cancel and
 * confirm actions, keeps the confirm button enabled only while the name field has text, and strips
 * disallowed characters as the user types. Each subclass supplies onConfirm: New creates a group
 * with the chosen device type, and Edit renames the group whose name arrives in its arguments.
 * Both check the name on the IO dispatcher, then post FavoriteChangedEvent on success, show a
 * toast and dismiss.
 */
package com.mm.android.phone.favorite.view

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mm.android.base.mvp.model.FavoriteNewNameModel
import com.mm.android.mobilecommon.dialog.SingleWheelPickerDialog
import com.mm.android.mobilecommon.mm.db.Group
import com.mm.android.mobilecommon.mm.db.GroupManager
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.CommonTitle
import event.FavoriteChangedEvent
import java.util.ArrayList
import java.util.regex.Pattern
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2 as DrawableRes
import app.res5.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes
import app.ids.ViewIds
import session.AppManager

/**
 * Subclasses must call super.onViewCreated first, because it assigns etName and tvType before they
 * read them.
 */
sealed class FavoriteDialog : BottomSheetDialogFragment() {

    /**
     * Each pair holds a device-type code and its display label. New's type picker and Edit's type
     * label both look up entries by the code.
     */
    protected val types by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            5 to getString(StringRes.Common_Home_Favor_Video),
            3 to getString(StringRes.Common_Home_Favor_Gateway)
        )
    }

    protected lateinit var etName: EditText
    protected lateinit var tvType: TextView
    /**
     * Holds the type code that New passes to the created group; it changes only through the type
     * picker.
     */
    protected var devType = 5

    // Strips punctuation and full-width symbols that are not allowed in a group name
    private fun String.sanitize(): String {
        // Every character in the class is removed and all other characters are kept, so the result
        // is never longer than the input.
        val p = Pattern.compile("[`~!#$%^&*+=|{}()':;',\\[\\]<>/?~！#¥%\u22ef\u22ef&*（）——+|{}【】‘；：”“’。，、？]")
        return p.matcher(this).replaceAll("")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Resizing the window lets the sheet stay above the soft keyboard, which is opened
        // automatically when the view is created.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.dialog_create_favorite, container, false)
    }

    override fun onPause() {
        super.onPause()
        // The hide is posted to the field's queue, so it runs after the current frame rather than
        // during the pause callback itself.
        etName.post {
            UIUtils.hideSoftInput(etName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do not close the sheet, so only the cancel action or a
        // successful confirm dismisses it.
        isCancelable = false

        tvType = view.findViewById(ViewIds.tv_type)
        val title = view.findViewById<CommonTitle>(ViewIds.title)
        title.setTitleTextLeft(StringRes.common_cancel)
        title.setTitleCenter(StringRes.add_favorite)
        title.setTitleTextRight(StringRes.mobile_common_confirm)
        title.setTextColorRight(ColorRes.color_common_default_main_bg)
        // The index 2 matches the confirm id handled in the click listener below. Confirm starts
        // disabled and half-transparent because the field is empty at first.
        val confirmView: View = title.findParentViewById(2)
        confirmView.run {
            isEnabled = false
            alpha = 0.5f
        }
        title.setOnTitleClickListener { viewId ->
            when (viewId) {
                0 -> dismiss()
                2 -> {
                    // Only spaces are removed for this emptiness check, so a name of only spaces
                    // shows the empty-name toast and onConfirm is not called.
                    val groupName = etName.text.toString().replace(" ", "")
                    if (groupName.isEmpty()) {
                        toast(StringRes.device_soft_ap_step8_device_name_null)
                    } else {
                        onConfirm()
                    }
                }
                else -> {
                }
            }
        }

        // The click listener above reads etName only when a title item is clicked, which is after
        // this assignment.
        etName = view.findViewById(ViewIds.et_name)

        // The 50 ms delay gives the field time to attach before the keyboard is requested for it.
        etName.postDelayed({
            UIUtils.showSoftInput(etName)
        }, 50)

        etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The field is read again instead of using s, but both hold the same current text.
                val text = etName.text.toString()
                if (text.isNotEmpty()) {
                    confirmView.run {
                        isEnabled = true
                        alpha = 1f
                    }
                    val validateText = text.sanitize()
                    // Calling setText fires this listener again. On that second pass the text is
                    // already sanitized, so it equals validateText and no further setText or toast
                    // happens.
                    if (text != validateText) {
                        val cursor = etName.selectionEnd - (text.length - validateText.length)
                        etName.setText(validateText)
                        etName.setSelection(cursor.coerceIn(0, validateText.length))
                        toast(StringRes.common_msg_illeagl_unicode)
                    }
                } else {
                    confirmView.run {
                        isEnabled = false
                        alpha = 0.5f
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    protected fun toast(res: Int) {
        val msg = getString(res)
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT)
            .apply {
                // The toast uses the app's own layout for its text and is centered on screen
                // instead of keeping the default placement.
                val view = LayoutInflater.from(requireContext()).inflate(LayoutIds.toast_layout, null)
                view.findViewById<TextView>(ViewIds.toast_text).text = msg
                setView(view)
                setGravity(Gravity.CENTER, 0, 0)
            }.show()
    }

    abstract fun onConfirm()

    class New : FavoriteDialog() {


        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            tvType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                DrawableRes.devicemanager_arrow_select,
                0
            )
            tvType.text = types.first { it.first == devType }.second

            view.findViewById<View>(ViewIds.tv_type).setOnClickListener {
                showTypePicker()
            }
        }

        private fun showTypePicker() {
            // Selects the wheel row whose code matches devType. When no code matches, indexOfFirst
            // returns -1 and coerceAtLeast turns it into row 0. For example, devType 3 selects row
            // 1.
            val checked = types.indexOfFirst { it.first == devType }.coerceAtLeast(0)
            val dialog = SingleWheelPickerDialog.newInstance(
                getString(StringRes.channel_type),
                "",
                ArrayList(types.map { it.second }),
                checked
            )
            dialog.setConfirmButtonClickListener {
                dialog.dismiss()
                // The wheel lists types in the same order, so the selected index maps back to the
                // same pair.
                val type = types[dialog.currentSelectedIndex]
                devType = type.first
                tvType.text = type.second
            }
            dialog.show(childFragmentManager, "favorite_type")
        }

        override fun onConfirm() {
            // Trimming removes only leading and trailing whitespace, so inner spaces stay part of
            // the stored name.
            createGroup(etName.text.toString().trim())
        }

        private fun createGroup(groupName: String) {
            if (groupName.isNotEmpty()) {
                lifecycleScope.launch {
                    // The IO block returns -2 when name validation fails; otherwise it returns the
                    // id from addGroupBackId. Only a result above zero counts as success, so any
                    // other value shows the failure toast.
                    val newId = withContext(Dispatchers.IO) {
                        if (!GroupManager.instance().volidateGroupName(groupName)) {
                            -2
                        } else {
                            val group = Group()
                            group.setGroupName(groupName)
                            group.setDevType(devType)
                            GroupManager.instance().addGroupBackId(
                                group,
                                requireContext().applicationContext,
                                AppManager.getInstance().getUsername(3)
                            )
                        }
                    }
                    if (newId > 0) {
                        // Posting FavoriteChangedEvent lets any registered subscriber react to the
                        // new group before this sheet closes.
                        EventBus.getDefault().post(FavoriteChangedEvent())
                        toast(StringRes.mobile_common_bec_operate_success)
                        dismiss()
                    } else {
                        if (newId == -2) {
                            toast(StringRes.mobile_flutter_device_error_dc10050123)
                        } else {
                            toast(StringRes.mobile_common_bec_operate_fail)
                        }
                    }
                }
            } else
                toast(StringRes.common_name_input)
        }
    }

    class Edit : FavoriteDialog() {
        /**
         * The model is built on first use, which happens inside the IO block of onConfirm.
         */
        private val favoriteModel by lazy(LazyThreadSafetyMode.NONE) {
            FavoriteNewNameModel(requireContext())
        }

        /**
         * Holds the name passed to createEdit. It fills the field and identifies the group passed
         * to renameGroup.
         */
        private var groupId: String = ""
        private var groupType = 0

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val arguments = arguments
            groupId = arguments?.getString("key_group_id") ?: ""
            // getInt returns 0 when the key is missing, so a missing type ends up as 5 through the
            // check below.
            groupType = arguments?.getInt("key_group_type") ?: 0

            if (groupType == 0 || groupType == 1) {
                groupType = 5
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Edit never attaches a picker to the type label, and disabling it keeps the type
            // fixed during a rename.
            tvType.isEnabled = false
            etName.setText(groupId)
            // Places the cursor after the prefilled name so typing continues at the end.
            etName.setSelection(etName.text.length)

            val title = view.findViewById<CommonTitle>(ViewIds.title)
            title.setTitleTextLeft(StringRes.common_cancel)
            title.setTitleCenter(StringRes.edit_favorite_name)
            title.setTitleTextRight(StringRes.mobile_common_confirm)
            title.setTextColorRight(ColorRes.color_common_default_main_bg)
            // Shows the label of the first pair whose code equals groupType. If none matches, the
            // label keeps its text from the layout.
            for (type in types) {
                if (groupType == type.first) {
                    tvType.text = type.second
                    break
                }
            }
        }

        override fun onConfirm() {
            val name = etName.text.toString().trim()
            // An unchanged name (after trimming) shows the same toast as a failed name check, and
            // no rename is attempted.
            if (name == groupId) {
                toast(StringRes.mobile_flutter_device_error_dc10050123)
            } else {
                lifecycleScope.launch {
                    val result = withContext(Dispatchers.IO){
                        if (!GroupManager.instance().volidateGroupName(name)) {
                            -2
                        } else {
                            // Any exception from renameGroup is caught and turned into -1, so the
                            // failure toast is shown instead of the coroutine failing.
                            try {
                                favoriteModel.renameGroup(groupId, name)
                                0
                            } catch (e: Exception) {
                                e.printStackTrace()
                                -1
                            }
                        }
                    }
                    if (result == -2) {
                        toast(StringRes.mobile_flutter_device_error_dc10050123)
                    } else {
                        if (result == 0) {
                            EventBus.getDefault().post(FavoriteChangedEvent())
                            toast(StringRes.mobile_common_bec_operate_success)
                            dismiss()
                        } else {
                            toast(StringRes.mobile_common_bec_operate_fail)
                        }
                   }
                }
            }
        }

    }

    companion object {
        /**
         * Only these factories are shown creating the two variants; New needs no arguments.
         */
        fun createNew(): FavoriteDialog = New()

        /**
         * Edit reads both values back in onCreate from the same two keys.
         */
        fun createEdit(groupName: String, type: Int): FavoriteDialog = Edit().apply {
            arguments = Bundle().apply {
                putString("key_group_id", groupName)
                putInt("key_group_type", type)
            }
        }
    }

}
