/*
 * Presents a bottom sheet tip dialog whose only control is a close button. show2 creates a new
 * instance and shows it under a fixed tag.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ui.res.StyleRes as StyleIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mm.android.devicemodule.databinding.FragmentDynamicTipDialogBinding

class DeviceDynamicTipDialogFragment : BottomSheetDialogFragment() {

    companion object {
        fun show2(manager: FragmentManager){
            DeviceDynamicTipDialogFragment().show(manager,"DeviceDynamicTipDialogF")
        }
    }


    private lateinit var binding: FragmentDynamicTipDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it belongs in onCreate rather than
        // onCreateView.
        setStyle(STYLE_NORMAL, StyleIds.HomeDialogBottomStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDynamicTipDialogBinding.inflate(layoutInflater)
        // dismissAllowingStateLoss still closes the sheet if the tap comes after the state is
        // saved, instead of throwing.
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

}
