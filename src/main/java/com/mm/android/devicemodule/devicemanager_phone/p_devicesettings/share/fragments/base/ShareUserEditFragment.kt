/*
 * Shows one shared user's avatar, name and account from fragment arguments, and lets the name be
 * edited in a dialog. newInstance packs five strings into the arguments, and initData reads them
 * back under the same keys. initData loads the avatar with Glide, fills the text views, and wires
 * the edit button to one dialog instance. When that dialog reports a new name, the on-screen name
 * is replaced.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mm.android.devicemodule.databinding.FragmentShareUserEditLayoutBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.AvatarKeyModel
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.dialog.EditSharedUserNameDialog
import com.mm.android.mobilecommon.base.ViewBindingDelegate
import com.mm.android.mobilecommon.utils.DisplayUtil
import com.mm.android.mobilecommon.utils.RoundCornersTransformation

import app.resources2.DrawableRes2

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ShareUserEditFragment : BaseShareFragment<FragmentShareUserEditLayoutBinding>() {

    private val mBinding by ViewBindingDelegate(FragmentShareUserEditLayoutBinding::inflate)

    companion object {
        // The keys written here must match the ones initData reads; a mismatched key yields null
        // for that value.
        fun newInstance(
            targetAvatar: String,
            targetUserName: String,
            targetAccount: String,
            userId: String,
            deviceId: String
        ): ShareUserEditFragment {
            val share = ShareUserEditFragment()
            val bundle = Bundle()
            bundle.putString("Target_Avatar", targetAvatar)
            bundle.putString("Target_User_Name", targetUserName)
            bundle.putString("Target_Account", targetAccount)
            bundle.putString("Open_User_Id", userId)
            bundle.putString("device_id", deviceId)
            share.arguments = bundle
            return share
        }

        private fun showEditNameDialog(
            editSharedUserNameDialog: EditSharedUserNameDialog,
            fragment: ShareUserEditFragment,
            deviceId: String?,
            openUserId: String?,
            targetUserName: String?,
            view: View
        ) {
            val bundle = Bundle()
            val arrayList = ArrayList<String>()
            deviceId?.let { arrayList.add(it) }
            // Here "device_id" holds a string list rather than a single string, and a null device
            // id gives an empty list.
            bundle.putStringArrayList("device_id", arrayList)
            bundle.putString("Open_User_Id", openUserId)
            bundle.putString("Target_User_Name", targetUserName)
            editSharedUserNameDialog.arguments = bundle
            editSharedUserNameDialog.show(fragment.childFragmentManager, EditSharedUserNameDialog::class.java.name)
        }
    }

    /**
     * Returns the delegated binding and does not use the inflater or container passed in.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShareUserEditLayoutBinding {
        return mBinding
    }

    override fun initData() {
        val targetAvatar = requireArguments().getString("Target_Avatar")
        var targetUserName = requireArguments().getString("Target_User_Name")
        val targetAccount = requireArguments().getString("Target_Account")
        val openUserId = requireArguments().getString("Open_User_Id")
        val deviceId = requireArguments().getString("device_id")
        // A null avatar becomes an empty string, so the parse and load below both take their empty
        // branches.
        val safeTargetAvatar = targetAvatar ?: ""
        try {
            // For an avatar URI whose path is "/img/1.png" and user name "guest", the key below is
            // "/img/1.png_guest". With no avatar it is "_guest", and an empty string is loaded
            // instead of a key model.
            val pathRegion = if (safeTargetAvatar.isEmpty()) "" else (Uri.parse(safeTargetAvatar).path ?: "")
            // Cache key combines the avatar path with the user name
            val cacheId = pathRegion + "_" + (targetUserName ?: "")
            Glide.with(requireContext().applicationContext)
                .load(if (safeTargetAvatar.isEmpty()) "" else AvatarKeyModel(safeTargetAvatar, cacheId))
                .placeholder(DrawableRes2.me_body_account)
                .error(DrawableRes2.me_body_account)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .timeout(10000)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(
                    RoundCornersTransformation(
                        requireContext(),
                        DisplayUtil.dip2px(requireContext(), 48.0f),
                        RoundCornersTransformation.CornerType.ALL
                    )
                )
                .into(mBinding.ivAvatar)
        } catch (e: Exception) {
            // A failure in parsing or loading only prints the trace, and the name and account are
            // still set below.
            e.printStackTrace()
        }

        mBinding.tvUserName.text = targetUserName
        mBinding.tvAccount.text = targetAccount

        // One dialog is built per initData call and reused on every click, so the listener set
        // below stays attached to each showing.
        val editSharedUserNameDialog = EditSharedUserNameDialog.newInstance()

        mBinding.btnEditName.setOnClickListener {
            if (editSharedUserNameDialog.isAdded) return@setOnClickListener
            showEditNameDialog(
                editSharedUserNameDialog,
                this,
                deviceId,
                openUserId,
                targetUserName,
                it
            )
        }
        // The text view and the captured targetUserName both change, so reopening the dialog
        // passes the name shown on screen.
        editSharedUserNameDialog.setOnNameChangedListener {
            mBinding.tvUserName.text = it
            targetUserName = it
        }
    }

    /**
     * All view setup happens in initData, so nothing is done here.
     */
    override fun initView() {
    }
}
