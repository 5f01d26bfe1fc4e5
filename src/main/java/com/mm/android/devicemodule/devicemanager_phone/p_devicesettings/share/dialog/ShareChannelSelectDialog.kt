/*
 * Lets the user pick channels of the device to share. The items arrive as a JSON list of
 * ChannelCheckItem; confirming hands the checked channels to the callback. When onlyNewChannels is
 * set, the channels that start checked are already shared and stay fixed, and only the newly
 * checked ones are handed back.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.galtedex.core.utils.GsonUtils
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.ChannelCheckItem
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.ralrevel.bean.ChannelEntity

class ShareChannelSelectDialog : DialogFragment() {

    private var onConfirm: ((List<ChannelEntity>) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val items = GsonUtils.fromJsonList(requireArguments().getString(KEY_CHANNELS), ChannelCheckItem::class.java)
        val onlyNewChannels = requireArguments().getBoolean(KEY_ONLY_NEW, false)
        val initiallyChecked = items.map { it.isSelected }
        val names = items.map { it.channel.getChannelName() ?: "" }.toTypedArray()
        val checked = initiallyChecked.toBooleanArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(StringRes2.Video_Select_Channel_Title)
            .setMultiChoiceItems(names, checked) { dialog, which, isChecked ->
                if (onlyNewChannels && initiallyChecked[which]) {
                    // An already shared channel cannot be unchecked here.
                    checked[which] = true
                    (dialog as AlertDialog).listView.setItemChecked(which, true)
                } else {
                    checked[which] = isChecked
                }
            }
            .setNegativeButton(StringRes2.common_cancel, null)
            .setPositiveButton(StringRes2.confirm) { _, _ ->
                val result = items.filterIndexed { index, _ ->
                    checked[index] && !(onlyNewChannels && initiallyChecked[index])
                }.map { it.channel }
                onConfirm?.invoke(result)
            }
            .create()
    }

    companion object {
        private const val KEY_CHANNELS = "channel_check_items"
        private const val KEY_ONLY_NEW = "only_new_channels"

        fun show(
            fragmentManager: FragmentManager?,
            channelsJson: String,
            onlyNewChannels: Boolean = false,
            onConfirm: (List<ChannelEntity>) -> Unit
        ) {
            if (fragmentManager == null) {
                return
            }
            val dialog = ShareChannelSelectDialog()
            dialog.arguments = Bundle().apply {
                putString(KEY_CHANNELS, channelsJson)
                putBoolean(KEY_ONLY_NEW, onlyNewChannels)
            }
            dialog.onConfirm = onConfirm
            dialog.show(fragmentManager, ShareChannelSelectDialog::class.java.name)
        }
    }
}
