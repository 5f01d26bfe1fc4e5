/*
 * Shows the list of groups, lets the user reorder them by dragging while a sort mode is on, and
 * offers rename and delete from a menu on each row. The shared view model's loading flow acts as
 * the sort-mode switch. The title's right button toggles it, and its collector relabels that
 * button and sets the adapter's sortMode, which turns long-press dragging on or off. A drag only
 * reorders the adapter's own items and sets editMode; tapping done sends the new order to
 * GroupRepository and stores it in GroupManager2, while back restores the stored order. Event-bus
 * collectors keep device counts, names and new groups in step with changes made on other screens.
 */
package com.ralrevel.home.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.talberel.huadesign.popup.ListPopup
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.ralrevel.bean.GroupEntity
import com.ralrevel.home.databinding.FragmentGroupListBinding
import com.ralrevel.home.manager.GroupManager2
import com.ralrevel.home.ui.activity.GroupViewModel
import com.ralrevel.home.ui.adapter.GroupListAdapter
import com.ralrevel.home.utils.HomePopHelper
import com.mm.android.mobilecommon.widget.CommonTitle
import com.galtedex.core.utils.launchCatchFlow
import ext.dimen as getDimen
import ext.stringOf
import popitem.AddPopItem
import group.GroupManager2 as GroupRepository
import app.resources2.DimenRes
import app.ids.ViewIds as ResIds
import app.resources2.StringResourceIds
import ui.popup.Dismissible
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupListFragment : BaseGroupFragment<FragmentGroupListBinding>(FragmentGroupListBinding::inflate),
    CommonTitle.OnTitleClickListener, BaseQuickAdapter.OnItemClickListener<GroupEntity> {

    /**
     * Assigned in initData; initView and the collectors in initObserver read it, so reading it
     * before initData runs throws.
     */
    private lateinit var groupListAdapter: GroupListAdapter

    /**
     * Scoped to the host activity, so the sort-mode flag is shared with the activity and outlives
     * this fragment's view.
     */
    private val viewModel: GroupViewModel by activityViewModels()

    private fun updateRightTextVisibility() {
        // The sort button is hidden whenever groupListAdapter.displayEmptyView() returns true and shown
        // otherwise; it is called after every add or remove so the button follows the list
        // contents.
        binding?.title?.setVisibleRight(if (groupListAdapter.displayEmptyView()) View.GONE else View.VISIBLE)
    }

    /**
     * Deletes the group at position on the server, then from GroupManager2 and from the adapter.
     * Loading is hidden both on error and on any response. A null or false response leaves the
     * list unchanged and shows no message.
     */
    private fun deleteGroup(position: Int) {
        showLoading()
        groupListAdapter.getItem(position)?.let {
            lifecycleScope.launch {
                launchCatchFlow({
                    GroupRepository.getInstance()?.deleteGroups(mutableListOf(it.groupId))
                }, catchCallback = {
                    hideLoading()
                }).collect { response ->
                    hideLoading()
                    // Only an exact true counts as success.
                    if (response == true) {
                        toast(StringResourceIds.play_module_delete_success)
                        // The cache is updated too, so a later reload from GroupManager2 does not
                        // bring the deleted group back.
                        GroupManager2.removeGroupById(it.groupId)
                        groupListAdapter.removeAt(position)
                        updateRightTextVisibility()
                    }
                }
            }
        }
    }

    override fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // A true value labels the button done and sets sortMode, which enables dragging; false
            // labels it sort and disables dragging.
            viewModel.loading.collect {
                if (it) {
                    binding?.title?.setTitleTextRight(StringResourceIds.common_button_done)
                } else {
                    binding?.title?.setTitleTextRight(StringResourceIds.sort_text)
                }
                groupListAdapter.sortMode = it
            }
        }
        // Devices moved from one group to another: adjust both counts
        val changedOwner = viewLifecycleOwner
        // Scoped to the view lifecycle, so collection stops when the view is destroyed;
        // whenStateAtLeast holds handling until the view is at least CREATED.
        changedOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Events are keyed by the event class's simple name; the is-check below still filters
            // the type.
            FlowEventBus.getFlow(RouterEvent.DeviceGroupChanged::class.java.simpleName, false).collect {
                changedOwner.lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                    it?.let {
                        if (it is RouterEvent.DeviceGroupChanged) {
                            // Entities are changed in place, so notifyItemChanged is needed to
                            // rebind the row; a group matching neither id is left untouched.
                            groupListAdapter.items.forEachIndexed { index, groupEntity ->
                                if (groupEntity.groupId == it.fromGroupId) {
                                    groupEntity.deviceCount = groupEntity.deviceCount - it.count
                                    // Example: a count of 3 with 5 devices moved out gives -2,
                                    // which is clamped to 0; the receiving group gains 5 with no
                                    // upper limit.
                                    if (groupEntity.deviceCount < 0) {
                                        groupEntity.deviceCount = 0
                                    }
                                    groupListAdapter.notifyItemChanged(index)
                                } else if (groupEntity.groupId == it.toGroupId) {
                                    groupEntity.deviceCount = groupEntity.deviceCount + it.count
                                    groupListAdapter.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                }
            }
        }

        // A new group goes to the top of the list
        val createdOwner = viewLifecycleOwner
        createdOwner.lifecycleScope.launch(Dispatchers.Main) {
            FlowEventBus.getFlow(RouterEvent.GroupAdded::class.java.simpleName, false).collect {
                createdOwner.lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                    it?.let {
                        if (it is RouterEvent.GroupAdded) {
                            // Inserting at 0 and scrolling to 0 keep the new group visible at the
                            // top.
                            groupListAdapter.add(0, it.group)
                            binding?.groupList?.scrollToPosition(0)
                            updateRightTextVisibility()
                        }
                    }
                }
            }
        }
        val renamedOwner = viewLifecycleOwner
        renamedOwner.lifecycleScope.launch(Dispatchers.Main) {
            FlowEventBus.getFlow(RouterEvent.GroupRenamed::class.java.simpleName, false).collect {
                renamedOwner.lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                    it?.let {
                        if (it is RouterEvent.GroupRenamed) {
                            for ((index, groupEntity) in groupListAdapter.items.withIndex()) {
                                // Only the first group with a matching id is renamed; the loop
                                // stops there.
                                if (groupEntity.groupId == it.id) {
                                    groupEntity.groupName = it.newName
                                    groupListAdapter.notifyItemChanged(index)
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Set once the order has been changed by dragging
    var editMode: Boolean = false

    /**
     * Opens the detail page for the row that was tapped, read from the adapter's items at tap
     * time.
     */
    override fun onClick(adapter: BaseQuickAdapter<GroupEntity, *>, view: View, position: Int) {
        PageNavigator.showSingleGroupManager(requireActivity(), adapter.items[position])
    }

    override fun initData() {
        // The adapter is built here, before initView binds it to the list and before
        // initObserver's collectors read it.
        groupListAdapter = GroupListAdapter().also { it.setOnItemClickListener(this)}
    }

    override fun initView() {
        super.initView()
        // The left side of the title stays visible, but its right side starts hidden.
        binding?.title?.setVisibleRight(View.GONE)
        binding?.title?.setOnTitleClickListener(this)
        binding?.groupList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.groupList?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every row, including the first, gets the same top gap.
                outRect.top = getDimen(DimenRes.spacing_atom_endwise_input)
            }
        })
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
            ): Int {
                // Only vertical drags are allowed; the swipe flags are 0, so onSwiped is never
                // triggered.
                return makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                    0
                )
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder,
            ): Boolean {
                val from = viewHolder.bindingAdapterPosition
                val to = target.bindingAdapterPosition
                // Each callback moves the row by one step. For example, dragging a row from 2 to 4
                // arrives as the swaps 2→3 and then 3→4, which keeps the adapter's items in
                // display order. Because of this, the items list must be mutable.
                Collections.swap(groupListAdapter.items, from, to)
                groupListAdapter.notifyItemMoved(from, to)
                // Marks that the order has changed, so done knows it must send the order to the
                // server.
                editMode = true
                return true
            }

            override fun isLongPressDragEnabled(): Boolean {
                // Long-press dragging works only in sort mode.
                return groupListAdapter.sortMode
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        }).attachToRecyclerView(binding?.groupList)
        binding?.groupList?.adapter = groupListAdapter
        // toMutableList gives the adapter its own copy, so drag swaps do not touch GroupManager2's
        // list until the order is saved.
        groupListAdapter.submitList(GroupManager2.getGroups().toMutableList())
        updateRightTextVisibility()
        // Taps on a row's aciv_right view open the rename and delete menu; they are ignored in
        // sort mode.
        groupListAdapter.addOnItemChildClickListener(ResIds.aciv_right) { adapter, view, position ->
            if (!groupListAdapter.sortMode) {
                val popupItems: MutableList<AddPopItem> = ArrayList<AddPopItem>()
                val leftPopupButton = AddPopItem(
                    requireContext(),
                    StringResourceIds.Common_Group_Edit_Name,
                    null
                ) {
                    // Uses the position captured when the menu was opened.
                    PageNavigator.showEditGroupName(requireActivity(), adapter.items[position])
                }
                popupItems.add(leftPopupButton)
                val rightPopupButton = AddPopItem(
                    requireContext(),
                    StringResourceIds.Common_Group_Delete_Group,
                    null
                ) {
                    // Ask for confirmation only when the group still holds devices
                    if (adapter.items[position].deviceCount > 0) {
                        // Uses an empty title; confirming runs deleteGroup, and cancelling deletes
                        // nothing.
                        HomePopHelper.showDialog(
                            requireContext(), "", stringOf(
                                StringResourceIds.Common_Group_Confirm_Delete_Detail
                            )
                        ) {
                            deleteGroup(position)
                        }
                    } else {
                        deleteGroup(position)
                    }
                }
                popupItems.add(rightPopupButton)
                HomePopHelper.showMarkItemPopWindowAt(
                    requireContext(), popupItems, view, getDimen(
                        DimenRes.spacing_frame_around_margins
                    ),
                    object : ListPopup.OnItemClickListener<AddPopItem> {
                        override fun onItemClick(position: Int, item: AddPopItem, popup: Dismissible) {
                            // Runs the chosen item's action and then dismisses the popup.
                            item.action.invoke()
                            popup.dismiss()
                        }
                    }
                )
            }
        }
        binding?.createGroupButton?.setOnClickListener {
            PageNavigator.showCreateGroup(requireActivity())
        }
    }

    override fun onCommonTitleClick(id: Int) {
        // id 0 is the back button and id 2 is the right button; any other id is ignored.
        when (id) {
            0 -> {
                requireActivity().onBackPressed()
            }
            2 -> {
                // isLoading is true while sort mode is on, so this tap means done.
                if (viewModel.isLoading) {
                    lifecycleScope.launch {
                        // If nothing was dragged, the code leaves sort mode without calling the
                        // server.
                        if (editMode) {
                            showLoading()
                            launchCatchFlow({
                                // Sends the group ids in the order currently shown.
                                GroupRepository.getInstance()?.modifyGroupSort(groupListAdapter.items.map { it.groupId }.toMutableList())
                            }, completeCallback = {
                                hideLoading()
                            }).collect {
                                // Only on true is the order stored in GroupManager2, sort mode
                                // left and editMode cleared. On any other result sort mode stays
                                // on, so the user can tap done again.
                                if (it == true) {
                                    toast(StringResourceIds.mobile_common_bec_operate_success)
                                    GroupManager2.setGroups(groupListAdapter.items.toMutableList(), 2)
                                    viewModel.mutableLoading.value = false
                                    editMode = false
                                }
                            }
                        } else {
                            viewModel.mutableLoading.value = false
                        }
                    }
                } else {
                    // Enters sort mode; the loading collector then relabels the button and enables
                    // dragging.
                    viewModel.mutableLoading.value = true
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Registered with the fragment's view as its lifecycle owner. In sort mode, back discards
                // the dragged order by resubmitting GroupManager2's list and then leaves sort
                // mode.
                override fun handleOnBackPressed() {
                    // Leaving sort mode restores the stored order
                    if (viewModel.isLoading) {
                        groupListAdapter.submitList(GroupManager2.getGroups().toMutableList())
                        viewModel.mutableLoading.value = false
                    } else {
                        // Outside sort mode the callback disables itself before passing back on,
                        // so the dispatcher skips it and the next handler or the activity handles
                        // the press.
                        isEnabled = false
                        activity?.onBackPressed()
                    }
                }
            })
    }

    companion object {
        /**
         * Plain factory that takes no arguments and sets no arguments bundle.
         */
        fun createInstance(): GroupListFragment {
            val fragment = GroupListFragment()
            return fragment
        }
    }
}
