/*
 * Decides whether to warn that message push is switched off before running a caller's follow-up
 * action. getMessagePushState reuses a push state cached on the activity-scoped
 * MessagePushViewModel, or fetches it once while a wait dialog shows on a BaseActivity. It then
 * passes the result to showOpenStateDialog. A dialog appears only when the state reads "false",
 * ignoring case, and the callback runs after the user confirms it; on every other path the
 * callback runs at once.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils

import android.text.TextUtils
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.mm.android.devicemodule.R
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.viewmodel.MessagePushViewModel

fun FragmentActivity?.getMessagePushState(isOpenState: Boolean, device: Device?, channelNum: Int,
                                          callback: (() -> Unit)?) {
    // A null activity or device returns here without ever invoking callback.
    if (this == null || device == null) return
    if (isOpenState) {
        // viewModels() ties the model to this activity, so a state cached by an earlier call skips
        // the request.
        val viewModel: MessagePushViewModel by viewModels()
        LogUtil.i("blue", "getNewMessageState MessagePushViewModel: " + viewModel)
        if (!TextUtils.isEmpty(viewModel.isMessagePushOpenState)) {
            showOpenStateDialog(
                viewModel.isMessagePushOpenState.equals("false", true),
                callback
            )
        } else {
            // A channelNum of -1 is sent as the device-level flag, and the channel number itself
            // travels as a string.
            val getNewMsgState = {
                viewModel.getNewMsgReceiveState(
                    channelNum == -1,
                    device,
                    device.cloudDevice?.sn ?: "",
                    channelNum.toString()
                ) { success, isOpen, isOpenExtra, isNvrOpen, flag4, message ->
                    if (this is BaseActivity) {
                        // Closes the wait dialog opened below before either result path runs.
                        hindProgressDialog()
                    }
                    if (success) {
                        // NVR channels report their own state; everything else uses the device state
                        viewModel.isMessagePushOpenState = if (device.cloudDevice?.isNVRDevice == true && channelNum != -1) {
                            // For example, an NVR with channelNum 3 caches isNvrOpen, while
                            // channelNum -1 caches isOpen.
                            isNvrOpen.toString()
                        } else {
                            isOpen.toString()
                        }
                        showOpenStateDialog(
                            viewModel.isMessagePushOpenState.equals("false", true),
                            callback
                        )
                    } else {
                        // On failure nothing is cached, so the next call requests again, and the
                        // action continues without any warning.
                        callback?.invoke()
                    }
                }
            }
            if (this is BaseActivity) {
                showProgressDialog(R.string.common_msg_wait, false)
            }
            getNewMsgState.invoke()
        }
    } else {
        // A closed isOpenState skips the check and runs the callback directly.
        callback?.invoke()
    }
}

/**
 * Shows a non-cancelable confirm dialog only when isShowDialog is true and holds callback until
 * the user confirms; otherwise it runs callback immediately, and a null activity runs nothing.
 */
fun FragmentActivity?.showOpenStateDialog(isShowDialog: Boolean, callback: (() -> Unit)?) {
    if (this == null) return
    if (isShowDialog) {
        CommonAlertDialog.Builder(this).apply {
            setCancelable(false)
            setMessage(R.string.Device_Message_Push_Open_State_Tip)
            setPositiveButton(R.string.mobile_common_confirm) { dialog, which ->
                dialog.dismiss()
                callback?.invoke()
            }
            show()
        }
    } else {
        callback?.invoke()
    }
}
