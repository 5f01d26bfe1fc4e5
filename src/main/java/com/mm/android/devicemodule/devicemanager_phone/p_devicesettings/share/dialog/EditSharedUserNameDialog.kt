/*
 * A bottom sheet that edits the remark name shown for a shared user on a list of devices. It reads
 * the device codes, the target's open user id and the current name from its arguments. It filters
 * the typed text and enables confirm only while the text is non-empty. Confirm sends the new name
 * through the activity-scoped view model. The observed result then either closes the sheet after
 * notifying the listener and event bus, or shows a failure toast.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.dialog

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mm.android.devicemodule.databinding.DialogEditSharedUserNameBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.ShareEvent
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.ShareDeviceViewModel
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.utils.NameLengthFilter
import com.mm.android.mobilecommon.utils.ToastUtil
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.CommonTitle
import session.AppManager
import com.mm.android.qrscan.ColorRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import app.ids.ViewIds
import org.greenrobot.eventbus.EventBus

class EditSharedUserNameDialog : BottomSheetDialogFragment() {
    private lateinit var binding: DialogEditSharedUserNameBinding

    /**
     * Scoped to the host activity, so the update result lives outside this dialog and is shared
     * with the activity.
     */
    private val viewModel by activityViewModels<ShareDeviceViewModel>()

    /**
     * Receives the confirmed name after a successful update; only the last listener set is kept.
     */
    private var listener: ((String)->Unit)? = null

    companion object {
        fun newInstance(): EditSharedUserNameDialog{
            return EditSharedUserNameDialog()
        }
    }

    /**
     * 判断该字符是否属于0-9或a-z或A-Z或下划线或减号或@或汉字。
     *
     * @param c 字符
     * @return true-属于  false-不属于
     */
    private fun isAllowedChar(c: Char) = c in '0'..'9' || c in 'a'..'z' || c in 'A'..'Z' ||
            c == '_' || c == '-' || c == '@' || c in '一'..'龥'

    fun setOnNameChangedListener(listener: (String)->Unit){
        this.listener = listener
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Removes the dialog through a new fragment transaction once the configuration reports the
        // keyboard hidden.
        if (newConfig.keyboardHidden == Configuration.KEYBOARDHIDDEN_YES) {   //判断键盘是否为隐藏状态
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.remove(this) //移除dialog
                ?.commit()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Resize mode lets the sheet move up above the soft keyboard instead of being covered
            // by it.
            window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogEditSharedUserNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing device list makes confirm do nothing, a missing open user id is sent as an
        // empty string, and a missing name starts the field empty.
        val list = arguments?.getStringArrayList("device_id")
        val openUserId = arguments?.getString("Open_User_Id")
        val targetUserInfo = arguments?.getString("Target_User_Name") ?: ""
        val userInfo = AppManager.getAccountProvider().getUserInfo()
        // Back presses and outside taps do not close the sheet, so only the cancel button or a
        // successful update dismisses it.
        this.isCancelable = false
        val titleCommon = view.findViewById<CommonTitle>(ViewIds.title)
        titleCommon.apply {
            setTitleTextLeft(StringRes.common_cancel)
            setTitleCenter(StringRes.Device_Set_Shared_User_Remark)
            setTitleTextRight(StringRes.mobile_common_confirm)
            setTextColorRight(ColorRes.color_common_default_main_bg)
        }
        // 2: right (confirm) button, 0: left (cancel) button
        val confirm = titleCommon.findParentViewById(2)
        // Confirm starts disabled and dimmed; the text watcher below re-enables it.
        confirm.isEnabled = false
        confirm.alpha = 0.5f
        titleCommon.setOnTitleClickListener {
            when(it){
                0 -> {
                    UIUtils.hideSoftInput(binding.editName)
                    this.dismiss()
                }
                2 -> {
                    list?.let{
                        val deviceCodeList = ArrayList<String>()
                        // The device codes are copied into a fresh list before being passed along
                        // with the current user's id, the target's id and the typed name.
                        deviceCodeList.addAll(it)
                        val currentOpenUserId = userInfo.openUserId
                        viewModel.updateTargetName(deviceCodeList, currentOpenUserId, openUserId?:"", binding.editName.text.toString())
                    }
                }
                else -> {}
            }
        }

        UIUtils.showSoftInput(binding.editName)
        binding.editName.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // Any disallowed character drops the whole inserted chunk, because returning "" replaces
        // the entire source range. For example, pasting "ab!c" inserts nothing, while null keeps
        // the input as typed.
        val inputFilter = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                if (!isAllowedChar(source[i])) {
                    return@InputFilter ""
                }
            }
            null
        }
        // The 32-length filter runs before the character filter.
        binding.editName.filters = arrayOf(NameLengthFilter(32), inputFilter)
        binding.editName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.editName.text.toString().isNotEmpty()) {
                    confirm.isEnabled = true
                    confirm.alpha = 1f
                } else {
                    confirm.isEnabled = false
                    confirm.alpha = 0.5f
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        // The watcher is already attached at this point, so a prefilled name enables confirm at
        // once; the cursor is then placed at the end.
        binding.editName.setText(targetUserInfo)
        binding.editName.setSelection(binding.editName.text.length)
        // The result is reset with clearTargetNameUpdated before dismissing. A null result falls
        // to the empty else branch and changes nothing.
        viewModel.targetNameUpdated.observe(this){ modified ->
            when(modified){
                true -> {
                    // The event bus hears of the success before the listener gets the edited text.
                    EventBus.getDefault().post(ShareEvent(DMSSCommonEvent.SHARE_DEVICE_SUCCESS))
                    listener?.invoke(binding.editName.text.toString())
                    viewModel.clearTargetNameUpdated()
                    ToastUtil.show(requireContext(), resources.getString(StringRes.deposit_fix_tips))
                    UIUtils.hideSoftInput(binding.editName)
                    this.dismiss()
                }
                false -> {
                    ToastUtil.show(requireContext(), resources.getString(StringRes.user_account_info_update_failed))
                    viewModel.clearTargetNameUpdated()
                }
                else -> {}
            }
        }

    }
}
