/*
 * Context extensions for the device-adding screens: a suspending Wi-Fi precheck and a bottom-sheet
 * picker over a list of strings. ensureWifiConnected asks SmbWifiHelper to enable Wi-Fi and, when
 * that fails, shows a picture tip popup whose confirm button calls SmbWifiHelper.openWifiSettings.
 * showBottomListDialog inflates a list layout into a BottomSheetDialog, fills its RecyclerView
 * with the strings, and reports the chosen index and text.
 */
package com.ralrevel.add_device.ext

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.popup.ConfirmListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lxj.xpopup.XPopup
import com.ralrevel.add_device.R
import com.ralrevel.add_device.ui.view.TipWithPictureBottomPopup
import com.ralrevel.add_device.utils.SmbWifiHelper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Returns true when Wi-Fi is ready; otherwise shows a guide popup and returns false. */
suspend fun Context.ensureWifiConnected(): Boolean = suspendCancellableCoroutine { cont ->
    val enableWifiOk = SmbWifiHelper.enableWifi(this@ensureWifiConnected)
    if (!enableWifiOk) {
        XPopup.Builder(this@ensureWifiConnected).isDestroyOnDismiss(true)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(
                TipWithPictureBottomPopup(
                    this@ensureWifiConnected, getString(R.string.Device_Add_Connect_WiFi_First),
                    getString(R.string.Device_Add_WIFI_ConnectDevice_And_OpenSet),
                    R.drawable.smb_img_adddevice_wifischematic_n,
                    getString(R.string.device_add_smartconfig_step0_error_connect_wifi),
                    object : ConfirmListener {
                        override fun onConfirm() {
                            SmbWifiHelper.openWifiSettings(this@ensureWifiConnected)
                        }

                    }
                )
            ).show()

        // Resumes as soon as the popup is shown, without waiting for the user to confirm, so the
        // caller gets false while the popup is still on screen.
        cont.resume(false)
    } else {
        cont.resume(true)
    }
}

fun Context.showBottomListDialog(
    itemList: List<String>,
    itemClickListener: ItemClickListener?
) {
    val contentView = LayoutInflater.from(this).inflate(
        R.layout.smb_add_device_common_bottom_list, null, false
    )
    // An item click and the cancel button both dismiss this same dialog instance.
    val bottomDialog = BottomSheetDialog(this, R.style.smb_add_device_bottom_sheet_dialog)
    bottomDialog.apply {
        setDismissWithAnimation(true)
        setContentView(contentView)
    }
    val adapter = BottomDialogItemAdapter()
    adapter.submitList(itemList)
    adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
        bottomDialog.dismiss()
        // The text is read from itemList, not from the adapter, so the position must index the
        // list submitted above. With a null listener, a click still closes the sheet.
        itemClickListener?.itemClick(position, itemList[position])
    }
    val bottomListView: RecyclerView =
        contentView.findViewById(R.id.rv_bottom)
    bottomListView.layoutManager = LinearLayoutManager(this)
    bottomListView.adapter = adapter
    contentView.findViewById<TextView>(R.id.tv_cancel).apply {
        setOnClickListener {
            bottomDialog.dismiss()
        }
    }
    bottomDialog.show()
}
