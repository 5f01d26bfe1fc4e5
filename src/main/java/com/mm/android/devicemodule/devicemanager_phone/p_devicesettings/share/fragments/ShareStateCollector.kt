/*
 * Reacts to save, delete and error states emitted by the share view model for a
 * SharePermissionEditFragment. Each success state hides the loading indicator, shows a toast,
 * posts a share-success event, updates the cached data in DataManagementHelp, sets the
 * "edit_permission" fragment result with the channel and the serialized permission list, and
 * navigates up. A delete without a reply and the error state only hide loading and show a message.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments

import androidx.core.os.bundleOf
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.DataManagementHelp
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.ShareEvent
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.ShareState
import com.mm.android.mobilecommon.businesstip.ErrorCodeMsg
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.galtedex.core.utils.GsonUtils
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

/**
 * Holds the fragment and calls it directly, so it must only collect while that fragment is
 * attached, as in onFirstCreated's lifecycleScope.
 */
class ShareStateCollector(val fragment: SharePermissionEditFragment) : FlowCollector<ShareState> {
    override suspend fun emit(value: ShareState) {
        when (value) {
            is ShareState.SaveChnShareState -> {
                fragment.hideLoading()
                fragment.toast(com.mm.android.devicemodule.R.string.emap_save_success)
                EventBus.getDefault().post(ShareEvent(DMSSCommonEvent.SHARE_DEVICE_SUCCESS))
                DataManagementHelp.updateUserPermission(
                    SharePermissionEditFragment.getSharerUserId(fragment),
                    SharePermissionEditFragment.getPermissionString(fragment)
                )
                val result = bundleOf(
                    "channel_id" to fragment.requireArguments()
                        .getString("channel_id"),
                    "channel_name" to fragment.requireArguments()
                        .getString("channel_name"),
                    "PermissionList" to GsonUtils.toJson(
                        SharePermissionEditFragment.getPermissions(
                            fragment
                        )
                    ),
                    "edit_permission_result" to SharePermissionEditFragment.getRequestKey(
                        fragment
                    )
                )
                fragment.parentFragmentManager.setFragmentResult(
                    "edit_permission", result
                )
                fragment.navigateUp()
            }

            is ShareState.BatchDelChnShareState -> {
                fragment.hideLoading()
                // A delete without a reply failed: the channel stays shared and cached.
                if (value.resp == null) {
                    fragment.toast(com.mm.android.devicemodule.R.string.mobile_common_bec_account_save_icon_fail)
                    return
                }
                fragment.toast(com.mm.android.devicemodule.R.string.Device_Delete_Channel_Success_Tips)
                EventBus.getDefault().post(ShareEvent(DMSSCommonEvent.SHARE_DEVICE_SUCCESS))
                // Removes the channel from this sharer's cached data before the caller is told.
                DataManagementHelp.removeChannelByChannelId(
                    SharePermissionEditFragment.getSharerUserId(fragment),
                    fragment.requireArguments()
                        .getString("channel_id") ?: ""
                )
                val result = bundleOf(
                    "channel_id" to fragment.requireArguments()
                        .getString("channel_id"),
                    "channel_name" to fragment.requireArguments()
                        .getString("channel_name"),
                    "PermissionList" to GsonUtils.toJson(
                        SharePermissionEditFragment.getPermissions(
                            fragment
                        )
                    ),
                    "edit_permission_result" to "delete_permission"
                )
                fragment.parentFragmentManager.setFragmentResult(
                    "edit_permission", result
                )
                fragment.navigateUp()
            }

            is ShareState.ErrorState -> {
                fragment.hideLoading()
                // This default message is used when no ErrorCodeMsg entry has the returned code.
                var errorMsg = com.mm.android.devicemodule.R.string.mobile_common_bec_account_save_icon_fail
                // Linear scan that stops at the first entry whose code matches.
                for (codeMsg in ErrorCodeMsg.values()) {
                    if (value.errorCode == codeMsg.getErrorCode()) {
                        errorMsg = codeMsg.getErrorMsgResId()
                        break
                    }
                }
                fragment.toast(errorMsg)
            }
            else -> {}
        }
    }
}
