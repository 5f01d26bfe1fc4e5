/*
 * Shows one shared device as a row with its icon, name and a user-count line, and tells a host
 * when the row is tapped. newInstance packs the entity, the optional share info and the click flag
 * into the arguments, and initData reads them back to fill the views. The click flag decides two
 * things: whether the arrow shows and whether the count line shows a share ratio or the getSn()
 * value. Taps reach the host only through the callback that setClickListener stores.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.devicemodule.databinding.FragmentShareDeviceDetailLayoutBinding
import com.mm.android.mobilecommon.base.ViewBindingDelegate
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.extensions.loadImage
import java.util.Locale

class DeviceDetailFragment : BaseShareFragment<FragmentShareDeviceDetailLayoutBinding>() {
    private val bindingDelegate = ViewBindingDelegate { inflater ->
        FragmentShareDeviceDetailLayoutBinding.inflate(inflater)
    }
    private var clickListener: (() -> Unit)? = null
    /**
     * Set from the arguments in initData, so it must not be read before initData runs.
     */
    private lateinit var deviceEntity: DeviceEntity
    private var shareInfo: DeviceShareInfo? = null

    override fun initData() {
        // The "entity" argument is required; if newInstance was not used and the key is missing,
        // the !! throws.
        deviceEntity = requireArguments().getParcelable("entity")!!
        shareInfo = requireArguments().getSerializable("DeviceShareInfo") as DeviceShareInfo?
        val isClickable = requireArguments().getBoolean("is_item_click", true)
        requireBinding().ivArrow.visibility = if (isClickable) View.VISIBLE else View.GONE
        // A null or empty icon URL goes straight to the local icon, so loadImage is never called
        // with nothing to load.
        if (deviceEntity.getIconUrl()?.isNotEmpty() == true) {
            loadImage(
                requireContext(),
                requireBinding().ivDeviceIcon,
                deviceEntity.getIconUrl(),
                requireBinding().ivDeviceIcon.measuredWidth,
                requireBinding().ivDeviceIcon.measuredHeight
            ) {
                // Fall back to the local device icon when the remote one cannot be loaded
                requireBinding().ivDeviceIcon.setImageResource(getPermissionLevel(deviceEntity))
            }
        } else {
            requireBinding().ivDeviceIcon.setImageResource(getPermissionLevel(deviceEntity))
        }
        requireBinding().tvDeviceName.text = deviceEntity.getDeviceName()
        // In a right-to-left locale the name is aligned to the end, which puts it on the left.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            requireBinding().tvDeviceName.gravity = Gravity.END
        }
        // A row that cannot be clicked shows the getSn() value as it is, with no ratio.
        val shareCount = deviceEntity.getSn()
        val userNum = if (isClickable) {
            // Without a count in the share info, use the device's list of sent shares
            val countFromInfo = shareInfo?.getShareCount()?.toIntOrNull() ?: 0
            val shareRealCount = if (countFromInfo == 0) {
                deviceEntity.getDeviceStatus()?.sendShare?.size ?: 0
            } else {
                countFromInfo
            }
            // A missing allowance and an allowance of 0 both become 16. For example, a count of 3
            // with no share info shows "tip (3/16)".
            val allowShareCount = shareInfo?.getAllowShareCount() ?: 16
            val shareNum = if (allowShareCount == 0) 16 else allowShareCount
            val tips = getString(StringRes2.Common_Home_Ipc_Alert_Share_Tip)
            "$tips ($shareRealCount/$shareNum)"
        } else {
            shareCount
        }
        showUserNum(userNum)
    }

    override fun initView() {
        requireBinding().itemLayout.setOnClickListener { v -> onViewClick(v) }
    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentShareDeviceDetailLayoutBinding {
        return requireBinding()
    }

    private fun onViewClick(view: View) {
        // Does nothing until setClickListener has been called.
        clickListener?.invoke()
    }

    fun setClickListener(action: () -> Unit) {
        this.clickListener = action
    }

    fun showUserNum(num: String) {
        // Posting queues the update on the view's message queue, so the text is set on the UI
        // thread after any work already waiting there.
        requireBinding().tvUserNum.post {
            setUserNumText(num)
        }
    }

    private fun setUserNumText(num: String) {
        requireBinding().tvUserNum.text = num
    }

    private fun requireBinding(): FragmentShareDeviceDetailLayoutBinding {
        return bindingDelegate.getValue(this, this::bindingDelegate)
    }

    companion object {
        fun newInstance(
            data: DeviceEntity,
            shareInfo: DeviceShareInfo?,
            isItemClick: Boolean = true
        ): DeviceDetailFragment {
            return DeviceDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("entity", data)
                    putSerializable("DeviceShareInfo", shareInfo)
                    putBoolean("is_item_click", isItemClick)
                }
            }
        }
    }
}
