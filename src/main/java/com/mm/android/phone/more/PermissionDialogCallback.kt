/*
 * Handles the HiPermission outcome for the camera request made from RelateDeviceListActivity. On
 * grant it opens CaptureActivity with the same type and request code 124, so the activity's
 * onActivityResult gets the scan. On denial it shows a long toast, and close and finish do
 * nothing.
 */
package com.mm.android.phone.more

import android.content.Intent
import android.widget.Toast
import com.mm.android.devicemodule.devicemanager_base.views.CaptureActivity
import me.weyye.hipermission.PermissionCallback
import com.ralrevel.add_device.StringResourceIds as StringRes

class PermissionDialogCallback(
		private val activity: RelateDeviceListActivity<*>,
		private val type: String
) : PermissionCallback {
	override fun onClose() {}

	override fun onFinish() {}

	override fun onDeny(permission: String, position: Int) {
		Toast.makeText(activity, StringRes.permission_refused_tips, Toast.LENGTH_LONG).show()
	}

	override fun onGuarantee(permission: String, position: Int) {
		val intent = Intent(activity, CaptureActivity::class.java)
		intent.putExtra("type", type)
		activity.startActivityForResult(intent, 124)
	}
}
