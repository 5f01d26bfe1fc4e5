/*
 * Gets the permissions and Bluetooth in place before the device setup guide opens. Each check, run
 * when the view is set up and again on every tap of the open button, asks for the required
 * permissions. When they are granted and Bluetooth is off, it asks the system to turn Bluetooth
 * on, and once Bluetooth is on it opens the guide. The user's refusal of the system prompt is kept
 * in a field, so later checks show a dialog instead of asking again.
 */
package com.ralrevel.add_device.ui.guide

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.ralrevel.add_device.DrawableIds
import com.ralrevel.add_device.databinding.SmbAddDeviceOpenBluetoothActivityBinding
import com.ralrevel.add_device.ui.base.AddBaseActivity
import com.ralrevel.add_device.ui.view.BluetoothOpenDialog
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.ralrevel.add_device.utils.PermissionOutcome
import com.galtedex.core.utils.clickWithTrigger
import com.galtedex.core.utils.launchOnMainSafe

class SmbBluetoothPermissionActivity: AddBaseActivity<SmbAddDeviceOpenBluetoothActivityBinding>(
  SmbAddDeviceOpenBluetoothActivityBinding::inflate
) {

  companion object {
    /**
     * Passes add type 4 and clearTask to the activity; with clearTask set, an existing instance on
     * top is reused and activities above it are closed.
     */
    fun start(context: Context, clearTask: Boolean) {
      val intent = Intent(context, SmbBluetoothPermissionActivity::class.java).apply {
        putExtra("addType", 4)
        putExtra("clearTask", clearTask)
        if (clearTask) {
          addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
      }
      context.startActivity(intent)
    }
  }

  private var resultLauncher: ActivityResultLauncher<Intent>? = null
  /**
   * Set only when the system enable prompt comes back without RESULT_OK, and never cleared, so
   * from then on a check that finds Bluetooth off shows BluetoothOpenDialog instead.
   */
  private var userDeclined = false

  override fun getRightIconRes(): Int? = DrawableIds.smb_icon_homepage_more_24_n

  override fun initData() {
    // Until this runs the launcher is null, and requestEnableBluetooth quietly does nothing.
    resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
      if (result.resultCode == Activity.RESULT_OK) {
        next()
      } else {
        userDeclined = true
      }
    }
  }

  override fun initView() {
    checkPermission(this)

    actViewBinding.openButton.clickWithTrigger {
      checkPermission(this)
    }
  }

  private fun checkPermission(context: FragmentActivity) {
    launchOnMainSafe {
      val permissions = AddDeviceUtil.getRequiredPermissions()
      val permissionResult = AddDeviceUtil.requestPermissionFromList(this@SmbBluetoothPermissionActivity, permissions)
      if (permissionResult == PermissionOutcome.PermissionResult.Granted) {
        if (!AddDeviceUtil.isBluetoothEnabled()) {
          if (userDeclined) {
            BluetoothOpenDialog.show(this@SmbBluetoothPermissionActivity)
          } else {
            requestEnableBluetooth()
          }
        } else {
          next()
        }
      } else {
        // Even if the request is not reported as granted, Bluetooth permissions may already be
        // held, and then the enable prompt is still shown when Bluetooth is off.
        if (AddDeviceUtil.hasBluetoothPermissions(context) && !AddDeviceUtil.isBluetoothEnabled()) {
          requestEnableBluetooth()
        }
      }
    }
  }

  private fun requestEnableBluetooth() {
    val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
    resultLauncher?.launch(enableBtIntent)
  }

  private fun next() {
    // Passes on the clearTask value this activity was started with, defaulting to false when the
    // extra is missing.
    val clearTask = intent.getBooleanExtra("clearTask", false)
    SmbAddDeviceGuideActivity.start(this, 4, clearTask)
  }


}
