/*
 * Shows a non-cancelable popup describing one device attribute, choosing an icon and a text
 * resource from a type string and a level string. Callers chain setAttributeType and
 * setAttributeValue, which store null as an empty string. Both setters must run before the view is
 * created, because initView reads the two fields only once, from onViewCreated, and nothing
 * refreshes the views afterwards. Only the close button dismisses the dialog, since onStart turns
 * off back-press and outside-touch cancelling.
 */
package com.mm.android.devicemodule.devicemanager_phone.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources2.DrawableRes2 as DrawableRes
import com.mm.android.devicemodule.databinding.DialogSimCardSignalBinding
import com.mm.android.mobilecommon.base.BaseDialogFragment

class DeviceAttributeInfoDialog : BaseDialogFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws UninitializedPropertyAccessException
     * because it is lateinit.
     */
    private lateinit var binding: DialogSimCardSignalBinding

    /**
     * Compared exactly and case-sensitively against "SIMCard", "Wifi", "LAN" and "Battery"; any
     * other value leaves the defaults in place.
     */
    private var attributeType = ""

    /**
     * Level as a digit string: "1" to "5" select a level for SIMCard and Wifi, and "1" to "3" for
     * Battery; anything else falls back.
     */
    private var attributeValue = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSimCardSignalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        // A transparent window background lets the layout's own background show, with the dialog
        // centred at full width and its height wrapping the content.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        // Defaults to SIM level 0. These values stay in effect for unknown types and for Battery
        // values outside 1..3, so type "Battery" with value "4" shows the SIM level-0 icon and
        // text.
        var netLevelRes: Int = com.ralrevel.add_device.StringResourceIds.device_sim_card_signal_0
        var netLevelDrawableRes: Int = DrawableRes.devicemanager_simcard_signal_pop_0
        // SIMCard and Wifi share the level branches below. This flag only picks the icon family,
        // and both types use the SIM signal strings: type "Wifi" with value "3" gives the Wifi
        // pop_3 icon with the device_sim_card_signal_3 text.
        val isSim = attributeType == "SIMCard"
        when (attributeType) {
            "SIMCard",
            "Wifi" -> {
                when (attributeValue) {
                    "1" -> {
                        netLevelDrawableRes = if (isSim) {
                            DrawableRes.devicemanager_simcard_signal_pop_1
                        } else {
                            DrawableRes.devicemanager_wifi_signal_pop_1
                        }
                        netLevelRes = com.ralrevel.add_device.StringResourceIds.device_sim_card_signal_1
                    }
                    "2" -> {
                        netLevelDrawableRes = if (isSim) {
                            DrawableRes.devicemanager_simcard_signal_pop_2
                        } else {
                            DrawableRes.devicemanager_wifi_signal_pop_2
                        }
                        netLevelRes = com.ralrevel.add_device.StringResourceIds.device_sim_card_signal_2
                    }
                    "3" -> {
                        netLevelDrawableRes = if (isSim) {
                            DrawableRes.devicemanager_simcard_signal_pop_3
                        } else {
                            DrawableRes.devicemanager_wifi_signal_pop_3
                        }
                        netLevelRes = com.ralrevel.add_device.StringResourceIds.device_sim_card_signal_3
                    }
                    "4" -> {
                        netLevelDrawableRes = if (isSim) {
                            DrawableRes.devicemanager_simcard_signal_pop_4
                        } else {
                            DrawableRes.devicemanager_wifi_signal_pop_4
                        }
                        netLevelRes = com.ralrevel.add_device.StringResourceIds.device_sim_card_signal_4
                    }
                    "5" -> {
                        netLevelDrawableRes = if (isSim) {
                            DrawableRes.devicemanager_simcard_signal_pop_5
                        } else {
                            DrawableRes.devicemanager_wifi_signal_pop_5
                        }
                        netLevelRes = com.ralrevel.add_device.StringResourceIds.device_sim_card_signal_5
                    }
                    else -> {
                        netLevelDrawableRes = if (isSim) {
                            DrawableRes.devicemanager_simcard_signal_pop_0
                        } else {
                            DrawableRes.devicemanager_wifi_signal_pop_0
                        }
                        netLevelRes = com.ralrevel.add_device.StringResourceIds.device_sim_card_signal_0
                    }
                }
            }
            "LAN" -> {
                // A wired connection has no level, so attributeValue is ignored here.
                netLevelDrawableRes = DrawableRes.devicemanager_lan_signal_pop_0
                netLevelRes = com.ralrevel.add_device.StringResourceIds.device_type_wired
            }
            "Battery" -> {
                when (attributeValue) {
                    "1" -> {
                        netLevelDrawableRes = DrawableRes.devicemanager_battery_strength_pop_1
                        netLevelRes = com.ralrevel.add_device.StringResourceIds.Device_Device_Battery_Strength_1
                    }
                    "2" -> {
                        netLevelDrawableRes = DrawableRes.devicemanager_battery_strength_pop_2
                        netLevelRes = com.ralrevel.add_device.StringResourceIds.Device_Battery_Strength_2
                    }
                    "3" -> {
                        netLevelDrawableRes = DrawableRes.devicemanager_battery_strength_pop_3
                        netLevelRes = com.ralrevel.add_device.StringResourceIds.Device_Battery_Strength_3
                    }
                }
            }
            else -> {}

        }
        // Applied once; changing the type or value after this point has no visible effect.
        binding.ivSignal.setImageResource(netLevelDrawableRes)
        binding.tvSignal.setText(netLevelRes)
    }

    /**
     * Returns this so the setters can be chained before the dialog is shown.
     */
    fun setAttributeValue(attributeValue: String?): DeviceAttributeInfoDialog {
        this.attributeValue = attributeValue?:""
        return this
    }

    fun setAttributeType(attributeType: String?): DeviceAttributeInfoDialog {
        this.attributeType = attributeType?:""
        return this
    }

}
