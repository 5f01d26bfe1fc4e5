/*
 * Shows a channel share that failed in part: how many channels were shared and which channels
 * failed. newInstance stores the share response as JSON and the permission JSON in arguments.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.share_result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ids.LayoutIds
import app.ids.ViewIds as Id
import com.ralrevel.add_device.StringResourceIds as Strings
import com.talberel.autonet.dhcorecommon.bean.BatchChnShareResp
import com.galtedex.core.utils.GsonUtils

/**
 * Shows a partial share failure from arguments alone, so a recreated fragment can show the same
 * result again: newInstance writes the Bundle, and onViewCreated reads it back.
 */
class ShareDeviceErrorFragment : Fragment() {

    companion object Factory {
        /**
         * The share response goes into the arguments as JSON text and is parsed back in
         * onViewCreated, so only strings are stored in the Bundle.
         */
        fun newInstance(result: BatchChnShareResp?, permissions: String): ShareDeviceErrorFragment {
            val fragment = ShareDeviceErrorFragment()
            val bundle = Bundle()
            bundle.putString("Share_Result", GsonUtils.toJson(result))
            bundle.putString("PermissionList", permissions)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutIds.fragment_share_channel_error_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val result = GsonUtils.fromJson(arguments?.getString("Share_Result"), BatchChnShareResp::class.java)
        // A missing response, data block or success list counts as zero shared channels rather
        // than failing.
        val successCount = result?.data?.successShareChnList?.size ?: 0
        val failList = result?.data?.failShareChnList ?: emptyList()
        // Example: 2 shared channels gives the label text followed by ": 2".
        view.findViewById<TextView>(Id.tv_title).text = "${getString(Strings.Common_Share_Channels_Num)}: $successCount"
        // Each failed channel gets its own line, named by channelName, else channelId, else left
        // blank. Failures named "Front" and id "3" give the failed label, then "Front", then "3".
        // With no failures the text is the label followed by a single line break.
        view.findViewById<TextView>(Id.tv_content).text =
            getString(Strings.share_failed) + "\n" + failList.joinToString("\n") { it.channelName ?: it.channelId ?: "" }
    }
}
