/*
 * Shows the outcome of sharing a device with another user and offers only one way out, back to the
 * start of the flow. The Navigator packs the share response JSON, the channel flag and the
 * permission JSON into arguments. initData parses them and embeds two children: a user-info panel,
 * and either a success or an error panel, chosen by whether any channel failed. The Done button
 * and system back both clear the back stack down to the graph's start destination.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.share_result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import app.layoutids.AnimResources as Anim
import app.ids.ViewIds as Id
import com.talberel.autonet.dhcorecommon.bean.BatchChnShareResp
import com.mm.android.devicemodule.databinding.ActivityShareDeviceSuccessLayoutBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.DataManagementHelp
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.BaseShareFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.ShareUserEditFragment
import com.mm.android.mobilecommon.base.ViewBindingDelegate
import com.ralrevel.bean.DeviceEntity
import com.galtedex.core.utils.GsonUtils

class ShareDeviceResultFragment : BaseShareFragment<ActivityShareDeviceSuccessLayoutBinding>() {

    companion object Navigator {
        /**
         * The bundle keys set here must match the keys initData reads back; the action must start
         * from the current destination.
         */
        fun navigateToShareResult(view: View, isFromChannel: Boolean, channelData: String, permission: String){
            val bundle = Bundle()
            bundle.putBoolean("FromChannelShare", isFromChannel)
            bundle.putString("Share_Result", channelData)
            bundle.putString("PermissionList", permission)
            view.findNavController().navigate(Id.action_share_user_to_share_result, bundle)
        }
    }

    private var fromChannel: Boolean = false
    private var fromSingleChannel: Boolean = false
    private lateinit var mDeviceEntity: DeviceEntity

    private val mBinding by ViewBindingDelegate(ActivityShareDeviceSuccessLayoutBinding::inflate)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityShareDeviceSuccessLayoutBinding {
        return mBinding
    }

    override fun initData() {
        // DataManagementHelp must already hold the device being shared, or this cast throws.
        mDeviceEntity = DataManagementHelp.getDeviceEntity() as DeviceEntity
        fromChannel = requireArguments().getBoolean("FromChannelShare", false)
        // Single-channel mode is read from the host activity's intent rather than from these
        // arguments, so it holds for every page the activity shows.
        fromSingleChannel = requireActivity().intent.getBooleanExtra("FromSingleChannelShare", false)
        val sn = mDeviceEntity.sn
        // A null or unparsable result gives a null rawData, so each user field below falls back to
        // an empty string.
        val rawData = GsonUtils.fromJson(requireArguments().getString("Share_Result"), BatchChnShareResp::class.java)
        val addedUserNickname = rawData?.data?.targetUserName ?: ""
        val addedUsername = rawData?.data?.targetAccount ?: ""
        val addedUserAvatarUrl = rawData?.data?.targetAvatar ?: ""
        val addedOpenUserId = rawData?.data?.targetOpenUserId ?: ""
        // For channel shares, an empty failShareChnList shows success with the success count (3
        // successes gives 3). A null list makes isEmpty() == true false, so the error panel is
        // shown. A plain device share always shows success with a count of 0.
        val successFragment = if(fromChannel || fromSingleChannel) {
            if(rawData?.data?.failShareChnList?.isEmpty() == true) {
                ShareDeviceSuccessFragment.newInstance(
                    fromChannel,
                    mDeviceEntity,
                    requireArguments().getString("PermissionList") ?: "",
                    rawData!!.data!!.successShareChnList.size
                )
            } else {
                ShareDeviceErrorFragment.newInstance(
                    rawData,
                    requireArguments().getString("PermissionList") ?: ""
                )
            }
        } else {
            ShareDeviceSuccessFragment.newInstance(
                fromChannel,
                mDeviceEntity,
                requireArguments().getString("PermissionList") ?: "",
                0
            )
        }
        val userInfoFragment = ShareUserEditFragment.newInstance(
            addedUserAvatarUrl,
            addedUserNickname,
            addedUsername,
            addedOpenUserId,
            sn
        )
        // Both children go into this layout's two containers in one transaction, so they appear
        // together.
        if (childFragmentManager.findFragmentById(Id.fragment_user_info) == null) childFragmentManager.beginTransaction().run {
            add(Id.fragment_user_info, userInfoFragment)
            add(Id.fragment_container, successFragment)
            commit()
        }

        mBinding.btnDone.setOnClickListener {
            navigateToStart()
        }
    }

    // 返回导航图的起始页，并清空返回栈
    private fun navigateToStart() {
        val controller = requireView().findNavController()
        // Popping inclusive up to the start destination and then navigating to it leaves one fresh
        // start page on the stack, shown with back-style animations.
        val options = NavOptions.Builder()
            .setPopUpTo(controller.graph.startDestination, true)
            .setEnterAnim(Anim.activity_right_back)
            .setExitAnim(Anim.activity_left_back)
            .build()
        controller.navigate(controller.graph.startDestination, null, options)
    }

    override fun initView() {
        // The callback is bound to viewLifecycleOwner, so it is removed with this view; while it
        // is active, back never returns to earlier share steps.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateToStart()
            }
        })
    }

    /**
     * The left title action is hidden, so Done and system back are the only exits, and both lead
     * to the start destination.
     */
    override val isLeftActionVisible: Boolean get() = false
}
