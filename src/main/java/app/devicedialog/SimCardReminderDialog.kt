/*
 * Shows a bottom-sheet reminder whose text and image depend on the current device's network
 * configuration type. The wired type asks for a network cable, while type 5 and every other value
 * ask for a SIM card. The confirm button only dismisses the sheet.
 */
@file:JvmName("SimCardReminderDialog")

package app.devicedialog

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mm.android.deviceaddbase.model.DeviceAddModel
import com.mm.android.deviceaddmoudle.R
import com.mm.android.deviceaddmoudle.databinding.DialogSimCardReminderBinding

fun Context.showSimCardReminderDialog() {
    // These defaults apply to any type other than 2 or 5.
    var tip = getString(R.string.device_add_insert_sim_card)
    var imageRes = R.drawable.adddevice_sim_card_4g_reminder
    // 配网类型：2为有线，5为4G
    if (DeviceAddModel.getDeviceInfo().configNetworkType == 2) {
        tip = getString(R.string.device_add_insert_network_cable)
        imageRes = R.drawable.adddevice_sim_card_wired_reminder
    } else if (DeviceAddModel.getDeviceInfo().configNetworkType == 5) {
        tip = getString(R.string.device_add_insert_sim_card)
        imageRes = R.drawable.adddevice_sim_card_4g_reminder
    }

    val bindingView = DialogSimCardReminderBinding.inflate(LayoutInflater.from(this), null, false)
    val dialogView = bindingView.root
    val bottomDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
    bottomDialog.dismissWithAnimation = true
    bottomDialog.setContentView(dialogView)

    bindingView.tvMessage.text = tip
    bindingView.ivImage.setImageResource(imageRes)
    bindingView.btnConfirm.setOnClickListener {
        bottomDialog.dismiss()
    }
    bottomDialog.show()
}
