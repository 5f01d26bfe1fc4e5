/*
 * The DMSS app's dialog and page-address services for the router: the ESF update page is the
 * ESF device tip page, and its dialog is the notice web dialog showing that page.
 */
package com.mm.android.provider

import androidx.fragment.app.FragmentActivity
import app.devicecontrol.DialogProvider
import app.devicecontrol.PageConfigProvider
import app.play.base.ContextHolder
import app.web.H5PageUrls
import com.mm.android.phone.main.NoticeDialogFragment

class DmssDialogProvider : ContextHolder(), DialogProvider, PageConfigProvider {

    override fun showEsfUpdateDialog(activity: FragmentActivity, onDismiss: () -> Unit) {
        val fragment = NoticeDialogFragment()
        fragment.setDismissCallback {
            onDismiss()
        }
        fragment.showNotice(activity.supportFragmentManager, "", getEsfUpdateUrl())
    }

    override fun getEsfUpdateUrl(): String = H5PageUrls.esfDeviceTipUrl()
}
