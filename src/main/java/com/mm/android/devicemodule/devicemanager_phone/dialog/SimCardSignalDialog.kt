/*
 * Shows a non-cancelable popup with a signal icon and a caption for a device's network connection.
 * The views are filled once in onViewCreated from values set through the chained setNetType and
 * setSimIntensity. Both setters store null as an empty string and must be called before the view
 * is created. Only the close button dismisses the dialog.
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
import com.ralrevel.add_device.StringResourceIds as StringRes
import com.mm.android.devicemodule.databinding.DialogSimCardSignalBinding
import com.mm.android.mobilecommon.base.BaseDialogFragment

class SimCardSignalDialog : BaseDialogFragment() {
    private lateinit var binding: DialogSimCardSignalBinding

    /**
     * Compared ignoring case, so "simcard" or "lan" also match.
     */
    private var netType = ""

    /**
     * Read only for SIM cards: "1" to "5" pick a level, and anything else means level 0.
     */
    private var simIntensity = ""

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
        // Transparent background, with a full-width, wrap-height window centred on screen.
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
        // For "SIMCard" with intensity "4", the level-4 icon and the signal_4 text are shown.
        // Types other than SIMCard and LAN set nothing and leave the layout's own defaults.
        if (netType.equals("SIMCard", ignoreCase = true)) {
            var simLevelRes: Int
            var sim_level_hint_Res: Int
            when (simIntensity) {
                "1" -> {
                    simLevelRes = DrawableRes.devicemanager_simcard_signal_pop_1
                    sim_level_hint_Res = StringRes.device_sim_card_signal_1
                }
                "2" -> {
                    simLevelRes = DrawableRes.devicemanager_simcard_signal_pop_2
                    sim_level_hint_Res = StringRes.device_sim_card_signal_2
                }
                "3" -> {
                    simLevelRes = DrawableRes.devicemanager_simcard_signal_pop_3
                    sim_level_hint_Res = StringRes.device_sim_card_signal_3
                }
                "4" -> {
                    simLevelRes = DrawableRes.devicemanager_simcard_signal_pop_4
                    sim_level_hint_Res = StringRes.device_sim_card_signal_4
                }
                "5" -> {
                    simLevelRes = DrawableRes.devicemanager_simcard_signal_pop_5
                    sim_level_hint_Res = StringRes.device_sim_card_signal_5
                }
                else -> {
                    simLevelRes = DrawableRes.devicemanager_simcard_signal_pop_0
                    sim_level_hint_Res = StringRes.device_sim_card_signal_0
                }
            }
            binding.ivSignal.setImageResource(simLevelRes)
            binding.tvSignal.setText(sim_level_hint_Res)
        } else if (netType.equals("LAN", ignoreCase = true)) {
            // Wired connections ignore simIntensity and always show the same icon and text.
            binding.ivSignal.setImageResource(DrawableRes.devicemanager_wired_signal_pop)
            binding.tvSignal.setText(StringRes.device_type_wired)
        }
    }

    fun setSimIntensity(simIntensity: String?): SimCardSignalDialog {
        this.simIntensity = simIntensity?:""
        return this
    }

    fun setNetType(netType: String?): SimCardSignalDialog {
        this.netType = netType?:""
        return this
    }

}
