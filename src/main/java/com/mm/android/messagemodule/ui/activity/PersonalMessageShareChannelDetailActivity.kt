/*
 * Shows the detail of one shared channel. It reads a ShareChannelModifyInfo from the
 * "channel_detail_info" intent extra and shows its channel name. One permission row is shown for
 * each function token found in the info's functions string. Clicking the title bar at index 0
 * closes the screen.
 */
package com.mm.android.messagemodule.ui.activity

import android.os.Bundle
import android.view.View
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.messagemodule.databinding.ActivityDeviceChannelShareDetailBinding
import com.mm.android.mobilecommon.base.BaseActivity

class PersonalMessageShareChannelDetailActivity : BaseActivity() {
    private lateinit var viewBinding: ActivityDeviceChannelShareDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityDeviceChannelShareDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // The extra must be present, because a null result fails the non-null cast before any view
        // is filled.
        val shareInfo = intent.getSerializableExtra("channel_detail_info") as ShareChannelModifyInfo
        viewBinding.titleBar.textViewCenter.text = getString(StringRes2.Device_Share_Detail_Info)
        viewBinding.titleBar.setOnTitleClickListener {
            onTitleBarClick(it)
        }
        viewBinding.tvChannelName.text = shareInfo.channelName

        // When functions is null, the permission title is left as it is and no row visibility is
        // changed.
        shareInfo.functions?.let { functions ->
            viewBinding.layoutShareDevicePermissionList.tvPermissionListTitle.text = "${getString(StringRes2.share_permission)}（${functions.countFeatures()}）"
            // Each check is a substring test on the functions string, not a match against a parsed
            // list.
            viewBinding.layoutShareDevicePermissionList.clPermissionPlayVideo.visibility = if (functions.contains("realtime")) View.VISIBLE else View.GONE
            viewBinding.layoutShareDevicePermissionList.clPermissionMessage.visibility = if (functions.contains("message")) View.VISIBLE else View.GONE
            viewBinding.layoutShareDevicePermissionList.clPermissionVideoControl.visibility = if (functions.contains("videoControl")) View.VISIBLE else View.GONE
            viewBinding.layoutShareDevicePermissionList.clPermissionPlayback.visibility =
                if (functions.contains("localRecord") || functions.contains("cloudRecord")) View.VISIBLE else View.GONE
            viewBinding.layoutShareDevicePermissionList.clPermissionConfig.visibility = if (functions.contains("configure")) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only index 0 finishes the activity. Other title-bar indexes do nothing.
     */
    private fun onTitleBarClick(index: Int) {
        if (index == 0) {
            finish()
        }
    }
}
