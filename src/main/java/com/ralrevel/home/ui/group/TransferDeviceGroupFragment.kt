/*
 * The dialog that picks the group a device is moved to: it lists the groups other than the device's
 * current one, and tapping a group hands it to the listener given to show. The dialog stays open
 * until its opener closes it by TAG once the move has a result. Create group opens the create page
 * and closes the dialog; cancel closes it.
 */
package com.ralrevel.home.ui.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources2.StringResourceIds
import com.ralrevel.bean.GroupEntity
import com.ralrevel.home.bean.GroupDeviceItem
import com.ralrevel.home.databinding.FragmentDeviceMoveGroupBinding
import com.ralrevel.home.manager.GroupManager2
import com.ralrevel.home.ui.fragment.PageNavigator

class TransferDeviceGroupFragment : DialogFragment() {

    companion object {
        const val TAG = "TransferDeviceGroupFragment"
        private const val CURRENT_GROUP_ID = "current_group_id"

        /**
         * Shows the dialog under TAG; nothing is shown when fragmentManager is null.
         */
        fun show(
            fragmentManager: FragmentManager?,
            currentGroupId: String,
            deviceItem: GroupDeviceItem,
            listener: (group2: GroupEntity) -> Unit
        ) {
            if (fragmentManager == null) {
                return
            }
            val fragment = TransferDeviceGroupFragment()
            fragment.arguments = Bundle().apply {
                putString(CURRENT_GROUP_ID, currentGroupId)
            }
            fragment.listener = listener
            fragment.show(fragmentManager, TAG)
        }
    }

    private var listener: (GroupEntity) -> Unit = {}

    private var binding: FragmentDeviceMoveGroupBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDeviceMoveGroupBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentGroupId = arguments?.getString(CURRENT_GROUP_ID)
        // Copies, unmarked: the adapter marks the tapped row on its items, and the stored groups'
        // mark is the home page's selected group.
        val groups = GroupManager2.getGroups().filter { it.groupId != currentGroupId }
            .map { GroupEntity(it.groupId, it.groupName, it.deviceCount) }
        val adapter = TransferGroupAdapter { listener(it) }
        binding?.title?.setText(StringResourceIds.Common_Home_Group_Move_Select)
        binding?.cancelButton?.setText(StringResourceIds.common_cancel)
        binding?.createGroupButton?.setText(StringResourceIds.Common_Home_Group_Create)
        binding?.groupList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.groupList?.adapter = adapter
        adapter.submitList(groups)
        binding?.cancelButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding?.createGroupButton?.setOnClickListener {
            PageNavigator.showCreateGroup(requireActivity())
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
