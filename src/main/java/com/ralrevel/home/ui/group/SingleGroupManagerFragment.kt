/*
 * Shows the devices of one group and lets the user transfer a device to another group, remove it
 * from the group, or open the screen for adding devices. initData reads the group passed through
 * newInstance, builds the list and asks the activity-scoped view model for the group's devices.
 * Each view model flow is collected in its own coroutine, and results come back through those
 * flows. The position field links a menu action to its later result: it must be set before the
 * view model call, so that a successful change removes the right row.
 */
package com.ralrevel.home.ui.group

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DimenRes
import app.ids.ViewIds as ResIds
import app.resources2.StringResourceIds
import com.chad.library.adapter4.BaseQuickAdapter
import com.talberel.huadesign.popup.ListPopup
import com.ralrevel.bean.GroupEntity
import com.ralrevel.home.bean.GroupDeviceItem
import com.ralrevel.home.databinding.FragmentSingleGroupManagerBinding
import com.ralrevel.home.ui.fragment.BaseGroupFragment
import com.ralrevel.home.ui.fragment.PageNavigator
import com.ralrevel.home.utils.HomePopHelper
import com.mm.android.mobilecommon.widget.CommonTitle
import com.galtedex.core.utils.ContextUtils
import utils.DimenUtils
import kotlinx.coroutines.launch
import popitem.AddPopItem
import ui.popup.Dismissible

class SingleGroupManagerFragment :
    BaseGroupFragment<FragmentSingleGroupManagerBinding>(FragmentSingleGroupManagerBinding::inflate),
    CommonTitle.OnTitleClickListener {

    companion object {
        private const val GROUP_DATA = "group_data"

        /**
         * Stores the group as a parcelable under GROUP_DATA, where initData reads it back; a
         * fragment built without these arguments keeps groupEntity null and never loads devices.
         */
        fun newInstance(smbGroup: GroupEntity): SingleGroupManagerFragment {
            val fragment = SingleGroupManagerFragment()
            val bundle = Bundle()
            bundle.putParcelable(GROUP_DATA, smbGroup)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The view model is scoped to the hosting activity, so it outlives this fragment and is shared
     * with other fragments that request the same type from that activity.
     */
    private val viewModel by activityViewModels<SingleGroupViewModel>()

    private lateinit var mAdapter: SingleGroupManagerAdapter

    /**
     * Null until initData runs; while null, loadDevices does nothing and the group id falls back
     * to an empty string or null.
     */
    private var groupEntity: GroupEntity? = null

    // Adapter position of the item whose removal or transfer is pending
    private var position = 0

    /**
     * Each collect suspends its coroutine, so every flow gets its own launch; in a single
     * coroutine, later collectors would never start.
     */
    override fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.groupDeviceListFlow.collect {
                hideLoading()
                mAdapter.submitList(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorsFlow.collect {
                hideLoading()
                toast(StringResourceIds.Common_Home_Group_Device_Error)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.changeResultFlow.collect {
                hideLoading()
                // Only a true result removes the row at the stored position; the transfer dialog
                // is closed whatever the result.
                if (it) {
                    mAdapter.removeAt(position)
                    toast(StringResourceIds.mobile_common_bec_operate_success)
                }
                // The dialog is looked up by tag in the activity's fragment manager;
                // dismissAllowingStateLoss lets it close even after state has been saved.
                val dialogFragment =
                    requireActivity().supportFragmentManager.findFragmentByTag(TransferDeviceGroupFragment.TAG)
                if (dialogFragment is TransferDeviceGroupFragment) dialogFragment.dismissAllowingStateLoss()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.addResultFlow.collect {
                // Reloads after an add without showing the loading spinner; the list collector
                // hides loading once the new list arrives.
                loadDevices(false)
            }
        }
    }

    override fun initData() {
        groupEntity = arguments?.getParcelable(GROUP_DATA)
        binding?.title?.setTitleTextCenter(groupEntity?.groupName)
        initAdapter()
        loadDevices()
    }

    private fun initAdapter() {
        mAdapter = SingleGroupManagerAdapter()
        binding?.groupList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.groupList?.adapter = mAdapter
        binding?.groupList?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds the same top spacing above every row, the first one included.
                outRect.top = DimenUtils.dimenToPx(DimenRes.spacing_atom_endwise_input)
            }
        })
        // Forwards the clicked view and its adapter position to showOperationMenu.
        mAdapter.addOnItemChildClickListener(ResIds.group_operation_more) { adapter, view, position ->
            showOperationMenu(adapter, view, position)
        }
    }

    override fun initView() {
        super.initView()
        binding?.title?.setOnTitleClickListener(this)
        binding?.addDeviceText?.setOnClickListener { view -> openGroupSettings(view) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun openGroupSettings(view: View) {
        // Passes an empty group id when no group was supplied.
        PageNavigator.showTransferDeviceForGroup(
            requireActivity(),
            groupEntity?.groupId ?: ""
        )
    }

    override fun onCommonTitleClick(i: Int) {
        // Only title index 0 leaves the screen by popping the back stack; other indices are
        // ignored.
        if (i == 0) {
            ContextUtils.getFragmentManager(requireActivity())?.popBackStack()
        }
    }

    private fun loadDevices(showLoading: Boolean = true) {
        groupEntity?.run {
            if (showLoading) {
                showLoading()
            }
            viewModel.getDeviceList(groupId)
        }
    }

    /**
     * The position is captured when the menu opens, but the item is read again when an action
     * runs; a null item leaves the menu action without effect.
     */
    private fun showOperationMenu(adapter: BaseQuickAdapter<GroupDeviceItem, *>, view: View, position: Int) {
        val popList: MutableList<AddPopItem> = ArrayList()
        popList.add(AddPopItem(requireContext(), StringResourceIds.Common_Home_Group_Transfer_Group, null) {
            val item = mAdapter.getItem(position)
            if (item != null) {
                // Set before navigating, so that a successful transfer result removes this row;
                // the callback receives the chosen target group.
                this@SingleGroupManagerFragment.position = position
                PageNavigator.showTransferDevice(requireActivity(), groupEntity?.groupId, item) {
                    showLoading()
                    val groupId = groupEntity?.groupId
                    if (groupId != null) {
                        viewModel.transferGroupDevice(groupId, it.groupId, item)
                    }
                }
            }
        })
        popList.add(AddPopItem(requireContext(), StringResourceIds.Common_Home_Group_Transfer_Out_Group, null) {
            showDelPop(position)
        })
        // PopupItemClickListener runs the chosen item's action and then closes the popup.
        HomePopHelper.showMarkItemPopWindowAt(
            requireContext(),
            popList,
            view,
            0,
            PopupItemClickListener()
        )
    }

    private fun showDelPop(position: Int) {
        val message = String.format(getString(StringResourceIds.Common_Home_Group_Del_Device_Tip), groupEntity?.groupName)
        HomePopHelper.showDialog(requireActivity(), message = message) {
            val item = mAdapter.getItem(position)
            if (item != null) {
                showLoading()
                // Stored before the request, so a successful removal result deletes this row from
                // the adapter.
                this.position = position
                viewModel.removeGroupDevice(groupEntity?.groupId, item)
            }
        }
    }

    // Runs the clicked menu item's action and closes the popup
    class PopupItemClickListener : ListPopup.OnItemClickListener<AddPopItem> {
        override fun onItemClick(position: Int, variable: AddPopItem, popup: ui.popup.Dismissible) {
            // The action runs before the popup is dismissed.
            variable.action.invoke()
            popup.dismiss()
        }
    }
}
