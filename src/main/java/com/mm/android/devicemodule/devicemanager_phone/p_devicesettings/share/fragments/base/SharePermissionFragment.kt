/*
 * Shows a list of share permissions built from a JSON argument. Each change to an item goes both
 * to an activity-scoped view model and to an optional listener. newInstance packs the JSON, the
 * item spacing, the divider flag and the edit mode into the arguments. initData filters the items,
 * builds the adapter and sets up the RecyclerView. After that, the view model's share-user data
 * and submitPermissions can each replace the whole list.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mm.android.qrscan.ColorRes
import com.mm.android.devicemodule.databinding.FragmentSharePermissionLayoutBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.PermissionAdapter
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.SharePermissionItem
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.VerticalSpaceItemDecoration
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.PermissionChange
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.SharePermissionViewModel
import com.mm.android.mobilecommon.base.ViewBindingDelegate
import com.galtedex.core.utils.GsonUtils
import com.mm.android.mobilecommon.utils.UIUtils as DisplayUtils

class SharePermissionFragment : BaseShareFragment<FragmentSharePermissionLayoutBinding>() {
    /**
     * Built in initData, so initView and submitPermissions need initData to have run first.
     */
    private lateinit var adapter: PermissionAdapter
    private val bindingDelegate = ViewBindingDelegate {
        FragmentSharePermissionLayoutBinding.inflate(it)
    }
    /**
     * Scoped to the host activity, so the state set here is shared with other fragments of that
     * activity that use the same view model.
     */
    private val viewModel: SharePermissionViewModel by activityViewModels()

    private var permissionListener: ((PermissionChange) -> Unit)? = null

    /**
     * Holds only the items that passed the edit-mode filter.
     */
    private val permissions = mutableListOf<SharePermissionItem>()
    private var needDriver = true
    private var permissionRect = Rect(0, 0, 0, 0)
    private var editable = true

    override fun initData() {
        needDriver = requireArguments().getBoolean("Need_Driver", true)
        editable = requireArguments().getBoolean("Permission_Edit", true)
        // A missing rect becomes an empty one, so the spacing decoration gets no extra padding.
        permissionRect = requireArguments().getParcelable("Permission_Rect") ?: Rect(0, 0, 0, 0)
        GsonUtils.fromJsonList(
            requireArguments().getString("PermissionList"),
            SharePermissionItem::class.java
        )
            .forEach { permissionItem ->
                if (editable) {
                    if (permissionItem.isEditable()) {
                        permissions.add(permissionItem)
                    }
                } else {
                    if (permissionItem.isSelected()) {
                        permissions.add(permissionItem)
                    }
                }
            }


        // Each change is reported twice: first to the shared view model, then to the host's
        // listener if one is set.
        adapter = PermissionAdapter(requireContext(), editable) {item, changeType ->
            viewModel.setShareState(PermissionChange(item, changeType))

            permissionListener?.invoke(PermissionChange(item, changeType))
        }

        // Adds a 1dp divider in the neutral background colour between rows; this is turned on by
        // default.
        if (needDriver) {
            val dividerHeight = DisplayUtils.dp2px(requireContext(), 1.0f).toInt()
            val dividerLineColor = requireContext().resources.getColor(ColorRes.neutral_bg_6_normal)
            requireBinding().recyclerView.addItemDecoration(
                CustomDividerItemDecoration(
                    dividerHeight,
                    dividerLineColor
                )
            )
        }
        requireBinding().recyclerView.addItemDecoration(VerticalSpaceItemDecoration(permissionRect))
        // Setting the animator to null turns off change animations, so rows swap in place when the
        // list is resubmitted.
        requireBinding().recyclerView.itemAnimator = null
        requireBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
        requireBinding().recyclerView.adapter = adapter
        adapter.submitList(permissions)
    }

    override fun initView() {
        // The observer is tied to the view lifecycle, and each update replaces the whole list,
        // including the filtered list set in initData.
        viewModel.shareUsers.observe(viewLifecycleOwner) { data ->
            adapter.submitList(data)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSharePermissionLayoutBinding {
        return requireBinding()
    }

    /**
     * Only one listener is kept; calling this again replaces the earlier one.
     */
    fun setPermissionListener(action: (PermissionChange) -> Unit) {
        this.permissionListener = action
    }

    private fun requireBinding(): FragmentSharePermissionLayoutBinding {
        return bindingDelegate.getValue(this, this::bindingDelegate)
    }

    /**
     * Lets the host replace the list directly; the items passed here skip the edit-mode filter.
     */
    fun submitPermissions(data: List<SharePermissionItem>?) {
        adapter.submitList(data)
    }

    companion object {
        fun newInstance(
            data: String,
            rect: Rect = Rect(0, 0, 0, 0),
            needDriver: Boolean = true,
            editable: Boolean = true
        ): SharePermissionFragment {
            return SharePermissionFragment().apply {
                arguments = Bundle().apply {
                    putString("PermissionList", data)
                    putBoolean("Need_Driver", needDriver)
                    putBoolean("Permission_Edit", editable)
                    putParcelable("Permission_Rect", rect)
                }
            }
        }
    }
}
