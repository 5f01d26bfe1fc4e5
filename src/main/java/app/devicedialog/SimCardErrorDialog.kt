/*
 * Shows a bottom-sheet dialog with the BottomSheetDialog style and animated dismissal; its confirm
 * button only dismisses it.
 */
package app.devicedialog

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mm.android.deviceaddmoudle.R
import com.mm.android.deviceaddmoudle.databinding.DialogSimCardErrorBinding

fun Context.showSimCardErrorDialog() {
    // Inflated without a parent because the bottom sheet supplies the container through
    // setContentView.
    val bindingView = DialogSimCardErrorBinding.inflate(LayoutInflater.from(this), null, false)
    val dialogView = bindingView.root
    val bottomDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
    bottomDialog.dismissWithAnimation = true
    bottomDialog.setContentView(dialogView)

    bindingView.btnConfirm.setOnClickListener {
        bottomDialog.dismiss()
    }
    bottomDialog.show()
}
