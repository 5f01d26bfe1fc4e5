/*
 * Shows a bottom sheet that lists cloud alarm messages with check marks, so the user can select
 * some or all of them and then mark them read or delete them. Selection is stored in each
 * message's own isSelected flag, and every change to it passes through updateButtons, which
 * enables or dims the two actions. Callers register callbacks through the chaining setters before
 * showing the sheet. Each callback gets the affected messages only after the local list and flags
 * have been updated.
 */
package com.mm.android.messagemodulephone.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mm.android.common.R
import com.mm.android.messagemodule.databinding.MessageModuleDialogSelectedLayoutBinding
import com.mm.android.messagemodule.ui.adapter.AlarmMessageNewAdapter
import com.mm.android.messagemodule.widget.SimpleDividerItemDecoration
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo
import com.mm.android.mobilecommon.entity.message.UniMessageInfo

/**
 * The context passed in is the one used for the confirm dialog. The device decides whether
 * deleting is offered, and messageList is the data shown in the list.
 */
class CloudMessageSelectedDialog(
    private val context: Context,
    private val device: Device?,
    private val messageList: MutableList<UniAlarmMessageInfo>
) :
    BottomSheetDialogFragment() {

    private var rootView: View? = null
    private lateinit var binding: MessageModuleDialogSelectedLayoutBinding
    private var adapter: AlarmMessageNewAdapter? = null
    /**
     * When adapter is still null, this returns a fresh empty list on every read, so changes made
     * through it before initView runs are lost.
     */
    private val adapterData
        get() = adapter?.data ?: mutableListOf()

    /**
     * Both callbacks are optional; if they are unset, marking and deleting still update the sheet
     * locally.
     */
    private var markCallback: ((messageList: MutableList<UniAlarmMessageInfo>) -> Unit)? = null
    private var deleteCallback: ((messageList: MutableList<UniAlarmMessageInfo>) -> Unit)? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so every helper below must run only after this point.
        binding = MessageModuleDialogSelectedLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // The transparent window background lets the layout's own background and shape show;
            // the sheet fills the width and wraps its height.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The flags live on the message objects themselves, so they are cleared here to keep a
        // selection from outliving the sheet.
        adapterData.forEach {
            it.isSelected = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        initView(view)
    }

    private fun initView(rootView: View) {
        // Delete is hidden only when the device's cloud entry reports isShared == 1; a null device
        // or cloud entry leaves it visible.
        if (device?.cloudDevice?.isShared == 1) {
            binding.llDeleteMessage.visibility = View.GONE
        } else {
            binding.llDeleteMessage.visibility = View.VISIBLE
        }
        // The empty view is decided once from the constructor list; later removals do not switch
        // to it even if the list empties.
        if (messageList.isEmpty()) {
            binding.emptyMessageLv.root.visibility = View.VISIBLE
            binding.rvMessage.visibility = View.GONE
        } else {
            binding.emptyMessageLv.root.visibility = View.GONE
            binding.rvMessage.visibility = View.VISIBLE
        }
        (rootView.parent as View).let {
            with(BottomSheetBehavior.from(it)) {
                // 设置默认展开高度
                peekHeight = 1000
                // 设置为展开状态
                this.state = BottomSheetBehavior.STATE_EXPANDED
                // 设置是否跳过折叠状态，默认false
                skipCollapsed = true
            }
        }
        adapter = AlarmMessageNewAdapter(device, true).apply {
            this.setList(messageList)
            this.setOnItemChildClickListener { adapter, view, position ->
                val id = view.id
                val info = adapter.getItem(position) as UniAlarmMessageInfo
                // Only taps on the selection mark change state; other child clicks are ignored.
                if (id == R.id.iv_selected) {
                    info.isSelected = !info.isSelected
                    notifyItemChanged(position)
                    updateButtons(adapterData, rootView)
                    // Select-all shows as checked when no item is unselected. For example, 3 of 3
                    // selected gives true and 2 of 3 gives false; an empty list also gives true.
                    binding.ivSelectedAll.isSelected = (adapterData.none { it.isSelected.not() })
                    binding.tvSelectAll.text =
                        if (binding.ivSelectedAll.isSelected) getString(com.mm.android.common.R.string.device_module_unselect_all) else getString(com.mm.android.common.R.string.device_module_select_all)
                }
            }
        }
        binding.rvMessage.apply {
            addItemDecoration(SimpleDividerItemDecoration(context))
            layoutManager = LinearLayoutManager(context)
            adapter = this@CloudMessageSelectedDialog.adapter
        }
        binding.ivSelectedAll.setOnClickListener {
            onSelectAllClick(rootView, it)
        }
        binding.tvSelectAll.setOnClickListener {
            onSelectAllClick(rootView, it)
        }
        binding.llMarkRead.setOnClickListener {
            // Only currently selected items are marked read and unselected, and the callback
            // receives just those items.
            val markMessageList = mutableListOf<UniAlarmMessageInfo>()
            adapterData.forEach {
                if (it.isSelected) {
                    markMessageList.add(it)
                    it.readType = UniMessageInfo.ReadType.Readed
                    it.isSelected = false
                }
            }
            binding.ivSelectedAll.isSelected = false
            binding.tvSelectAll.text =
                if (binding.ivSelectedAll.isSelected) getString(com.mm.android.common.R.string.device_module_unselect_all) else getString(com.mm.android.common.R.string.device_module_select_all)
            adapter?.notifyDataSetChanged()
            updateButtons(adapterData, rootView)
            markCallback?.invoke(markMessageList)
        }
        binding.llDeleteMessage.setOnClickListener {
            CommonAlertDialog.Builder(context).setMessage(R.string.common_msg_del_confirm).setPositiveButton(R.string.mobile_common_confirm) { alertDialog, _ ->
                alertDialog.dismiss()
                // The selection is read when the user confirms, not when delete is tapped, and it
                // is captured before removeMessages changes the list.
                val deleteMessageList = adapterData.filter {
                    it.isSelected
                }.toMutableList()
                binding.ivSelectedAll.isSelected = false
                binding.tvSelectAll.text =
                    if (binding.ivSelectedAll.isSelected) getString(com.mm.android.common.R.string.device_module_unselect_all) else getString(com.mm.android.common.R.string.device_module_select_all)
                // Local removal happens before the callback, so the caller sees the sheet already
                // updated.
                removeMessages(deleteMessageList)
                deleteCallback?.invoke(deleteMessageList)
            }.setNegativeButton(
                R.string.common_cancel,
                null
            ).setCancelable(false).show()
        }
        binding.tvDone.setOnClickListener {
            this.dismiss()
        }
        // The initial pass leaves both actions dimmed and unclickable unless items arrive already
        // selected.
        updateButtons(adapterData, rootView)
    }

    private fun onSelectAllClick(rootView: View, it: View) {
        // The header toggle is flipped first and then copied to every item. For example, with 2 of
        // 3 selected and the icon off, the icon turns on and all 3 become selected.
        binding.ivSelectedAll.isSelected = !binding.ivSelectedAll.isSelected
        binding.tvSelectAll.text =
            if (binding.ivSelectedAll.isSelected) getString(com.mm.android.common.R.string.device_module_unselect_all) else getString(com.mm.android.common.R.string.device_module_select_all)
        adapterData.forEach {
            it.isSelected = binding.ivSelectedAll.isSelected
        }
        adapter?.notifyDataSetChanged()
        updateButtons(adapterData, rootView)
    }


    /**
     * A null list or view makes this a no-op. For example, removeMessages called before
     * onViewCreated passes a null rootView.
     */
    private fun updateButtons(messageList: MutableList<UniAlarmMessageInfo>?, view: View?) {
        if (messageList == null) {
            return
        }
        if (view == null) {
            return
        }
        // One selected item is enough to enable both actions; with none, they are disabled through
        // isEnabled, isClickable and half alpha.
        val hasSelected = messageList.filter {
            it.isSelected
        }.isNotEmpty()
        if (hasSelected) {
            binding.llMarkRead.isEnabled = true
            binding.llDeleteMessage.isEnabled = true

            binding.ivMarkRead.setImageResource(R.drawable.message_popup_clear_d)
            binding.ivDeleteMessage.setImageResource(R.drawable.message_popup_delete_d)
            setActionsEnabled(true)
        } else {
            binding.llMarkRead.isEnabled = false
            binding.llDeleteMessage.isEnabled = false

            binding.ivMarkRead.setImageResource(R.drawable.message_popup_clear_d)
            binding.ivDeleteMessage.setImageResource(R.drawable.message_popup_delete_d)
            setActionsEnabled(false)
        }
    }

    /**
     * The alpha of 0.5 is the visual cue that an action is unavailable, and it pairs with turning
     * off clickability.
     */
    fun setActionsEnabled(enable: Boolean) {
        binding.llMarkRead.isClickable = enable
        binding.llMarkRead.alpha = if (enable) 1f else 0.5f
        binding.llDeleteMessage.isClickable = enable
        binding.llDeleteMessage.alpha = if (enable) 1f else 0.5f
    }

    /**
     * Returns the dialog so it can be chained with setMarkCallback.
     */
    fun setDeleteCallback(deleteCallback: (messageList: MutableList<UniAlarmMessageInfo>) -> Unit): CloudMessageSelectedDialog {
        this.deleteCallback = deleteCallback
        return this
    }

    fun setMarkCallback(markCallback: (messageList: MutableList<UniAlarmMessageInfo>) -> Unit): CloudMessageSelectedDialog {
        this.markCallback = markCallback
        return this
    }

    /**
     * removeAll drops every element equal to an entry of the given list, so removal depends on
     * UniAlarmMessageInfo equality; the list is then redrawn and the buttons are re-evaluated.
     */
    fun removeMessages(deleteMessageList: MutableList<UniAlarmMessageInfo>?) {
        if (deleteMessageList == null) {
            return
        }
        adapterData.removeAll(deleteMessageList)
        adapter?.notifyDataSetChanged()
        updateButtons(adapterData, rootView)
    }
}
