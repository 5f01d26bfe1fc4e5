/*
 * Shows a successful share: the device name and image, an optional count of shared channels, and a
 * read-only permission list with a selected/enabled tally. newInstance stores the device, the
 * permission JSON, the channel flag and the channel count in arguments. initData reads them back,
 * reshapes the image area for NVR devices, loads the icon with a local fallback, and embeds a
 * SharePermissionFragment. initView does nothing.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.share_result

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.resources2.DimenRes as Dimen
import app.ids.ViewIds as Id
import com.ralrevel.add_device.StringResourceIds as Strings
import com.mm.android.devicemodule.databinding.FragmentShareDeviceSuccessLayoutBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.SharePermissionItem
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.BaseShareFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.SharePermissionFragment
import com.mm.android.mobilecommon.base.ViewBindingDelegate
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.common.DeviceType
import com.ralrevel.extensions.loadImage
import com.galtedex.core.utils.GsonUtils
import ext.dimenPx as toDimensionPixel
import com.mm.android.mobilecommon.utils.UIUtils as ApiRequestManager

class ShareDeviceSuccessFragment : BaseShareFragment<FragmentShareDeviceSuccessLayoutBinding>() {

    companion object Factory {
        fun newInstance(
            isFromChannel: Boolean,
            deviceEntity: DeviceEntity,
            permissions: String,
            channelNum: Int
        ): ShareDeviceSuccessFragment {
            // The keys must match those read in initData; "entity" is required there, so always
            // build this fragment through newInstance.
            val shareDeviceSuccessFragment = ShareDeviceSuccessFragment()
            val bundle = Bundle()
            bundle.putString("PermissionList", permissions)
            bundle.putParcelable("entity", deviceEntity)
            bundle.putBoolean("FromChannelShare", isFromChannel)
            bundle.putInt("Share_Channel_Success_Number", channelNum)
            shareDeviceSuccessFragment.arguments = bundle
            return shareDeviceSuccessFragment
        }
    }

    private lateinit var mDeviceEntity: DeviceEntity

    private val mBinding by ViewBindingDelegate(FragmentShareDeviceSuccessLayoutBinding::inflate)

    private var permissions: List<SharePermissionItem> = ArrayList()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShareDeviceSuccessLayoutBinding {
        return mBinding
    }

    override fun initData() {
        val fromChannelShare = arguments?.getBoolean("FromChannelShare", false)
        // The cast throws if "entity" is missing.
        mDeviceEntity = arguments?.getParcelable<DeviceEntity>("entity") as DeviceEntity
        val deviceName = mDeviceEntity.deviceName
        getPermissionLevel(mDeviceEntity)
        // This parsed list drives both the tally label and the embedded permission list below.
        permissions = GsonUtils.fromJsonList(arguments?.getString("PermissionList"), SharePermissionItem::class.java)


        // Only channel shares show the count line; a count of 3 renders as the label text followed
        // by ": 3".
        if(fromChannelShare == true) {
            val shareNum = arguments?.getInt("Share_Channel_Success_Number", 0)
            mBinding.tvShareChannelNum.visibility = View.VISIBLE
            mBinding.tvShareChannelNum.text = "${getString(Strings.Common_Share_Channels_Num)}: $shareNum"
        }

        //修改NVR类型的间距
        if (mDeviceEntity.deviceType == DeviceType.NVR) {
            // requireView means initData must run after the view exists. The constraints are
            // cloned, the image background's end margin is zeroed, its bottom margin is set from
            // dp_25, and the result is applied back to cl_device_img.
            val mConstraintLayout: ConstraintLayout = requireView().findViewById(Id.cl_device_img)
            val mConstraintSet = ConstraintSet()
            mConstraintSet.clone(mConstraintLayout)
            val bottomMargin = resources.getDimensionPixelSize(Dimen.dp_25)
            mConstraintSet.setMargin(mBinding.deviceImgBg.id, ConstraintSet.END, 0)
            mConstraintSet.setMargin(mBinding.deviceImgBg.id, ConstraintSet.BOTTOM, bottomMargin)
            mConstraintSet.applyTo(mConstraintLayout)
        }
        mBinding.tvDeviceName.text = deviceName
        // With no icon URL, the local image from getPermissionLevel is shown directly. The
        // callback passed to loadImage sets that same local resource.
        if(!TextUtils.isEmpty(mDeviceEntity.iconUrl)) {
            loadImage(
                requireContext(),
                mBinding.ivDevice,
                mDeviceEntity.iconUrl,
                Dimen.dp_100.toDimensionPixel(),
                Dimen.dp_100.toDimensionPixel()
            ) {
                mBinding.ivDevice.setImageResource(getPermissionLevel(mDeviceEntity))
            }
        } else {
            mBinding.ivDevice.setImageResource(getPermissionLevel(mDeviceEntity))
        }
        // Example: five items, four enabled and two selected, render as "(2/4)".
        val totalShared = permissions.count { it.isSelected() }
        val totalEnabled = permissions.count { it.isEnabled() }
        mBinding.tvSharePermission.text = "${getString(Strings.share_permission)} (${totalShared}/${totalEnabled})"

        // Only the top is set, from 12dp converted to pixels; the child receives this as its
        // offset bounds.
        val offsetViewBounds = Rect()
        offsetViewBounds.top = ApiRequestManager.dp2px(requireContext(), 12.0f).toInt()
        val mPermissionFragment = SharePermissionFragment.newInstance(
            GsonUtils.toJson(permissions),
            offsetViewBounds,
            false,
            false
        )
        // The child fills this layout's fragment_container; apply configures the transaction and
        // commit runs after it.
        if (childFragmentManager.findFragmentById(Id.fragment_container) == null) childFragmentManager.beginTransaction().apply {
            add(Id.fragment_container, mPermissionFragment)
        }.commit()
    }

    override fun initView() {

    }

}
