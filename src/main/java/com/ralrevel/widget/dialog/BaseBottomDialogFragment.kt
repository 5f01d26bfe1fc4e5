/*
 * Base for bottom-sheet dialog fragments. It keeps the sheet draggable and hideable and dismisses
 * the fragment once the sheet is swiped fully hidden.
 */
package com.ralrevel.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@SuppressLint("RestrictedApi")
open class BaseBottomDialogFragment : BottomSheetDialogFragment() {

    @SuppressLint("RestrictedApi")
    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast allows null, so a fragment with no dialog skips all the setup.
        val dialog = dialog as BottomSheetDialog?
        if (dialog != null) {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                // BottomSheetBehavior.from throws if the view's layout params carry no
                // BottomSheetBehavior.
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.isDraggable = true
                behavior.isHideable = true
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if(newState == BottomSheetBehavior.STATE_HIDDEN){
                            // Dismissing through the fragment also removes the fragment, not just
                            // the hidden dialog.
                            dismiss()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {

                    }

                })
            }
        }
    }
}
