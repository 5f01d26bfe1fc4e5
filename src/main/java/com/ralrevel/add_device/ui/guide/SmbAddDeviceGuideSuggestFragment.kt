/*
 * Last page of the add-device guide when the chosen way did not work: suggests trying another way
 * of connecting the device and opens the choice of the ways the device supports, or goes on with
 * the current way.
 */
package com.ralrevel.add_device.ui.guide

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ids.ViewIds
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.ui.add_type.SmbChooseAddTypeActivity

class SmbAddDeviceGuideSuggestFragment : Fragment() {

    companion object {
        fun newInstance() = SmbAddDeviceGuideSuggestFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(TextView(context).apply {
                text = getString(StringResourceIds.Device_Add_Other_Add_Way_Tip)
            })
            addView(Button(context).apply {
                text = getString(StringResourceIds.Device_Add_Other_Add_Way)
                setOnClickListener {
                    SmbChooseAddTypeActivity.start(context, AddDeviceFlowProvider.stepList)
                }
            })
            // Goes on with the current way: the guide's view model ends the guide (endGuide).
            addView(Button(context).apply {
                id = ViewIds.tv_bottom_button
                text = getString(StringResourceIds.nextToCouse)
                setOnClickListener {
                    ViewModelProvider(requireActivity())[AddDeviceGuideViewViewModel::class.java].endGuide()
                }
            })
        }
    }
}
