/*
 * Shows the given push messages in a full-width bottom sheet with a checkbox on each row, so the
 * user can select some of them and then mark them read or delete them. onViewCreated calls
 * initView, which loads the adapter from messages and wires up the select-all, mark-read, delete
 * and done controls. Every selection change is stored in the isSelected flag of a PushMsgHolder in
 * the adapter's data, and updateButtons then re-derives the enabled state of both action buttons
 * from those flags. Results reach the caller only through the callbacks given to setMarkCallback
 * and setDeleteCallback; a callback that was never set is skipped.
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
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mm.android.messagemodule.databinding.MessageModuleDialogSelectedLayoutBinding
import com.mm.android.messagemodule.ui.adapter.AlarmLocalMessageNewAdapter
import com.mm.android.messagemodule.widget.SimpleDividerItemDecoration
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.db.PushMsgHolder

class LocalMessageSelectedDialog(
    private val context: Context,
    private val device: Device?,
    private val messages: List<PushMsgHolder>
) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so any access before the view exists throws.
     */
    private lateinit var binding: MessageModuleDialogSelectedLayoutBinding
    /**
     * Stays null until initView runs, which is why getAdapterItems needs a fallback.
     */
    private var adapter: AlarmLocalMessageNewAdapter? = null

    private var markCallback: ((List<PushMsgHolder>) -> Unit)? = null
    private var deleteCallback: ((List<PushMsgHolder>) -> Unit)? = null

    /**
     * Returns the adapter's own backing list, so flag changes and removals made through it act on
     * the rows being shown. Before initView it returns a new empty list, so the loops that use it
     * do nothing.
     */
    private fun getAdapterItems(): MutableList<PushMsgHolder> {
        return adapter?.data ?: mutableListOf()
    }


    /**
     * Both action layouts are enabled and switched to the other icon set only when at least one
     * item is selected; for example, five items with one checked enable them. A null list or view
     * leaves the buttons unchanged.
     */
    private fun updateButtons(items: List<PushMsgHolder>?, rootView: View?) {
        if (items == null) {
            return
        }
        if (rootView == null) {
            return
        }
        val result = items.filter { it.isSelected }
        val hasSelected = result.isNotEmpty()
        if (hasSelected) {
            binding.llMarkRead.isEnabled = true
            binding.llDeleteMessage.isEnabled = true
            binding.ivMarkRead.setImageResource(DrawableRes2.message_popup_clear_h)
            binding.ivDeleteMessage.setImageResource(DrawableRes2.message_popup_delete_h)
        } else {
            binding.llMarkRead.isEnabled = false
            binding.llDeleteMessage.isEnabled = false
            binding.ivMarkRead.setImageResource(DrawableRes2.message_popup_clear_d)
            binding.ivDeleteMessage.setImageResource(DrawableRes2.message_popup_delete_d)
        }
    }

    private fun initView(rootView: View) {

        // Visibility is decided once here from the constructor list; later deletions do not
        // revisit it.
        if (messages.isEmpty()) {
            binding.emptyMessageLv.contentLayout.visibility = View.VISIBLE
            binding.rvMessage.visibility = View.GONE
        } else {
            binding.emptyMessageLv.contentLayout.visibility = View.GONE
            binding.rvMessage.visibility = View.VISIBLE
        }
        (rootView.parent as View).let { parent: View ->
            val bottomSheetBehavior: BottomSheetBehavior<View> = BottomSheetBehavior.from<View>(parent)
            bottomSheetBehavior.peekHeight = 1000
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.skipCollapsed = true
        }

        adapter = AlarmLocalMessageNewAdapter(device, true).apply {
            setList(messages)
            // Child clicks are forwarded together with this adapter, so onItemCheckClick can
            // refresh a single row.
            setOnItemChildClickListener { adapter, view, position ->
                onItemCheckClick(this, rootView, adapter, view, position)
            }
        }
        binding.rvMessage.apply {
            addItemDecoration(SimpleDividerItemDecoration(context))
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside apply, adapter refers to the
            // RecyclerView's own property.
            adapter = this@LocalMessageSelectedDialog.adapter
        }

        binding.ivSelectedAll.setOnClickListener {
            onSelectAllClick(rootView, it)
        }

        binding.llMarkRead.setOnClickListener {
            onMarkReadClick(rootView, it)
        }

        binding.llDeleteMessage.setOnClickListener {
            showDeleteConfirm(rootView, it)
        }

        binding.tvDone.setOnClickListener {
            closeDialog(it)
        }

        // Sets the initial button state from any isSelected flags the items already carry.
        updateButtons(getAdapterItems(), rootView)
    }

    private fun onItemCheckClick(
        alarmAdapter: AlarmLocalMessageNewAdapter,
        rootView: View,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val itemId: Int = view.id
        val item = adapter.getItem(position) as PushMsgHolder
        // Only taps on the checkbox child toggle selection; other child views are ignored.
        if (itemId == IdRes2.iv_selected) {
            item.isSelected = !item.isSelected
            alarmAdapter.notifyItemChanged(position)
            updateButtons(getAdapterItems(), rootView)
            // Recomputed by scanning every item. With two items both checked the select-all icon
            // becomes selected, and it becomes unselected as soon as one is unchecked.
            var isAll = true
            for (i in getAdapterItems()) {
                if (!i.isSelected) {
                    isAll = false
                }
            }
            binding.ivSelectedAll.isSelected = isAll
        }
    }

    private fun onSelectAllClick(rootView: View, view: View) {
        // The icon is flipped first and its new state is then copied to every item, so a tap after
        // a partial selection selects all items.
        binding.ivSelectedAll.isSelected = !binding.ivSelectedAll.isSelected
        getAdapterItems().forEach {
            it.isSelected = binding.ivSelectedAll.isSelected
        }
        // A full refresh, because every row's flag may have changed.
        adapter?.notifyDataSetChanged()

        updateButtons(getAdapterItems(), rootView)
    }

    private fun onMarkReadClick(rootView: View, view: View) {
        // In one pass, collects the selected items, marks them read and clears their selection, so
        // the callback receives exactly the items that were just marked.
        val result = ArrayList<PushMsgHolder>()
        getAdapterItems().forEach {
            if (it.isSelected) {
                result.add(it)
                it.setmMsgRead(true)
                it.isSelected = false
            }
        }

        // Reset because no item is left selected after marking.
        binding.ivSelectedAll.isSelected = false
        binding.tvSelectAll.text = getString(StringRes2.device_module_select_all)

        adapter?.notifyDataSetChanged()

        updateButtons(getAdapterItems(), rootView)

        markCallback?.invoke(result)
    }


    private fun showDeleteConfirm(rootView: View, view: View) {
        CommonAlertDialog
            .Builder(context)
            .setMessage(StringRes2.common_msg_del_confirm)
            .setPositiveButton(StringRes2.mobile_common_confirm) { dialog: CommonAlertDialog, which: Int ->
                dialog.dismiss()

                // filter builds a separate list, so the loop below does not remove from the same
                // list it is iterating.
                val result = getAdapterItems().filter { it.isSelected }
                val items = result.toList()
                items.forEach {
                    getAdapterItems().remove(it)
                }

                // The rows left after deletion are all unselected, so select-all is cleared to
                // match.
                binding.ivSelectedAll.isSelected = false
                binding.tvSelectAll.text = getString(StringRes2.device_module_select_all)

                adapter?.notifyDataSetChanged()

                updateButtons(getAdapterItems(), rootView)

                // Invoked after the list and buttons are updated, and with only the items that
                // were removed.
                deleteCallback?.invoke(items)
            }
            .setNegativeButton(StringRes2.common_cancel, null)
            .setCancelable(false)
            .show()
    }

    private fun closeDialog(view: View) {
        dismiss()
    }

    // 默认是需要点击item 选中/取消的，所以每次关闭弹窗都无条件取消所有条目的选中状态
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal path, including the done icon, swiping the sheet away and
        // tapping outside it.
        getAdapterItems().forEach {
            it.isSelected = false
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // A transparent window background leaves the visible edges to the sheet's own layout.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            // 设置宽度全屏
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be inflated here, because onViewCreated then calls initView, which reads binding
        // right away.
        binding = MessageModuleDialogSelectedLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    /**
     * Returns this, so the setters can be chained when the dialog is built.
     */
    fun setDeleteCallback(callback: (List<@JvmSuppressWildcards PushMsgHolder>) -> Unit): LocalMessageSelectedDialog {
        deleteCallback = callback
        return this
    }

    fun setMarkCallback(callback: (List<@JvmSuppressWildcards PushMsgHolder>) -> Unit): LocalMessageSelectedDialog {
        markCallback = callback
        return this
    }
}
