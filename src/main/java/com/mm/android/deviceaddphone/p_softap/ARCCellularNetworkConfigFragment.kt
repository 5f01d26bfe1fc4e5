/*
 * Shows and edits the cellular settings of two SIM slots as one step of adding a device over
 * SoftAP. When the view is created, it builds two view models, sets up the title bar, limits and
 * enables the PIN fields, then fetches the current config and copies each SIM's values into the
 * inputs. Save checks both PIN lengths and shows a warning dialog that cannot be cancelled. Only
 * the dialog's acknowledge button writes the inputs back into the same fetched bean and sends it.
 * The next screen depends on the gateway id and the device type, while the loading and toast
 * LiveData of both view models drive one shared progress dialog and toasts.
 */
package com.mm.android.deviceaddphone.p_softap

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.mm.android.deviceaddbase.bean.ARCSIMConfigBean
import com.mm.android.deviceaddbase.model.DeviceAddModel
import com.mm.android.deviceaddbase.viewmodel.ARCCellularViewModel
import com.mm.android.deviceaddbase.viewmodel.ARCExitApViewModel
import com.mm.android.deviceaddmoudle.R
import com.mm.android.deviceaddmoudle.databinding.FragmentArcCellularNetworkConfigBinding
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.dialog.alert.AlertDialog
import com.mm.android.mobilecommon.widget.ClearPasswordEditText
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicRightInputView
import app.deviceadd.navigation.DeviceAddNavigator
import session.AppManager2

class ARCCellularNetworkConfigFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, which runs before onViewCreated, so every later access finds it
     * set.
     */
    private lateinit var binding: FragmentArcCellularNetworkConfigBinding

    /**
     * Holds the bean given to the getCellularConfig callback; it stays null until that callback
     * runs, or after a failed load. saveConfig writes the edits into this same object, so if it is
     * still null the copying is skipped and null is passed to saveCellularConfig.
     */
    private var simConfig: ARCSIMConfigBean? = null

    /**
     * Lateinit and assigned only in initView, so any use before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cellularViewModel: ARCCellularViewModel
    private lateinit var exitApViewModel: ARCExitApViewModel


    companion object FACTORY{
        /**
         * Takes no arguments; the screen reads everything it needs from its view models and
         * DeviceAddModel.
         */
        fun create2(): Fragment {
            return ARCCellularNetworkConfigFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentArcCellularNetworkConfigBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must come first, because subscribeUi reads the view models that initView
        // assigns.
        initView(view)
        subscribeUi()

    }

    private fun subscribeUi() {

        cellularViewModel.apply {
            // Observed with viewLifecycleOwner, so the observers are removed when the view is
            // destroyed and added again when it is recreated.
            showLoading.observe(viewLifecycleOwner) { b ->
                if (b) {
                    showProgressDialog(R.string.common_msg_wait)
                } else {
                    hideProgressDialogFragment()
                }
            }
            toastTip.observe(viewLifecycleOwner) { stringId ->
                toast(stringId)
            }
        }
        exitApViewModel.apply {
            showLoading.observe(viewLifecycleOwner) { b ->
                if (b) {
                    showProgressDialog(R.string.common_msg_wait)
                } else {
                    hideProgressDialogFragment()
                }
            }
            toastTip.observe(viewLifecycleOwner) { stringId ->
                toast(stringId)
            }
        }
    }

    private fun initView( view: View) {
        // Scoped to this fragment, so the same instances come back after a configuration change
        // for as long as the fragment exists.
        cellularViewModel = ViewModelProvider(this)[ARCCellularViewModel::class.java]
        exitApViewModel = ViewModelProvider(this)[ARCExitApViewModel::class.java]
        /**
         * 标题
         */
        binding.titleBar.tvTitle.text = getString(R.string.text_wired_network_setting_cellular)
        /**
         * 添加保存按钮
         */
        binding.titleBar.tvRight.apply {
            visibility = View.VISIBLE
            text = getString(R.string.common_save)
            setOnClickListener {
                onSaveClick(it)
            }
        }
        /**
         * 返回按钮
         */
        binding.titleBar.ivLeft.apply {
            setBackgroundResource(R.drawable.title_manage_back_btn)
            setOnClickListener {
                onBackClick(it)
            }
        }
        // Matches the upper bound in validateSimPin; the LengthFilter blocks typed input past 8
        // characters, so in practice only the lower bound of 4 can fail.
        val maxLength = 8
        // rightEt is nullable, so the block is skipped when it is null; the cast throws if the
        // view is of any other type. The field is only disabled when the device has no SIM1, and
        // the loaded text is still filled in later.
        binding.dbrivSimPin.rightEt?.let {
            (it as ClearPasswordEditText).filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(maxLength)
            )
            it.isEnabled = DeviceAddModel.getAddDeviceInfo().isHasSIM1()
        }
        binding.dbrivSim2Pin.rightEt?.let {
            (it as ClearPasswordEditText).filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(maxLength)
            )
            it.isEnabled = DeviceAddModel.getAddDeviceInfo().isHasSIM2()
        }
        binding.dbtvSimRoaming.setRightIconClickListener {
            // Flips the icon's selected state; saveConfig later reads this as rightIvSelect to get
            // the roaming flag.
            it.isSelected = !it.isSelected
        }
        binding.dbtvSim2Roaming.setRightIconClickListener {
            it.isSelected = !it.isSelected
        }
        requestConfigData()
    }

    private fun requestConfigData() {
        cellularViewModel.getCellularConfig { config ->
            simConfig = config
            // A null config means the load failed; the fields stay empty and only a toast is
            // shown.
            if (simConfig == null) {
                //获取蜂窝网络配置失败
                toast(R.string.common_msg_get_cfg_failed)
            } else {
                simConfig?.let {
                    // Each SIM section is filled only if that SIM object exists in the response,
                    // so a missing sim2 leaves its inputs blank.
                    it.sim1?.let { sim1 ->
                        binding.dbrivSimApn.setRightEtText(sim1.apn)
                        binding.dbrivSimAuthMode.setRightEtText(sim1.authMode)
                        binding.dbrivSimUserName.setRightEtText(sim1.userName)
                        binding.dbrivSimPassword.setRightEtText(sim1.password)
                        binding.dbrivSimDialNumber.setRightEtText(sim1.dailNumber)
                        // roamingEnable may be null, and null is shown as roaming off.
                        binding.dbtvSimRoaming.setRightIvSelect(sim1.roamingEnable ?: false)
                        binding.dbrivSimPin.setRightEtText(sim1.pin)
                    }

                    it.sim2?.let { sim2 ->
                        binding.dbrivSim2Apn.setRightEtText(sim2.apn)
                        binding.dbrivSim2AuthMode.setRightEtText(sim2.authMode)
                        binding.dbrivSim2UserName.setRightEtText(sim2.userName)
                        binding.dbrivSim2Password.setRightEtText(sim2.password)
                        binding.dbrivSim2DialNumber.setRightEtText(sim2.dailNumber)
                        binding.dbtvSim2Roaming.setRightIvSelect(sim2.roamingEnable ?: false)
                        binding.dbrivSim2Pin.setRightEtText(sim2.pin)
                    }
                }
            }
        }
    }


    /**
     * Returns false only when the field is visible, not empty, and its length is outside 4..8; a
     * hidden or empty field always passes. For example, "123" shows a toast made of the SIM label,
     * the PIN label and the tip text, then returns false, while "1234" returns true.
     */
    private fun validateSimPin(inputView: DHBasicRightInputView, simStringId: Int): Boolean {
        if (inputView.visibility == View.VISIBLE && !TextUtils.isEmpty(inputView.rightEtText)) {
            if (inputView.rightEtText.length < 4 || inputView.rightEtText.length > 8) {
                toast("${inputView.resources.getString(simStringId)} ${
                    inputView.resources.getString(
                        R.string.tv_pin
                    )} ${
                    inputView.resources.getString(
                        R.string.input_pin_tip
                    )
                }")

                return false
            }
        }
        return true
    }

    private fun onBackClick(v: View) {
        // Leaves without saving; any edits stay only in the view and are dropped.
        DeviceAddNavigator.returnToSoftApStep4(fragmentManager)
     }

    private fun onSaveClick(v: View) {
        // SIM1 is checked first, and a failure returns at once, so at most one toast is shown and
        // SIM2 is not checked.
        if (!validateSimPin(binding.dbrivSimPin, R.string.text_cellular_sim1)) {
            return
        }
        if (!validateSimPin(binding.dbrivSim2Pin, R.string.text_cellular_sim2)) {
            return
        }
        // Cannot be cancelled, so the knowTv button is the only way to close it and the only path
        // that reaches saveConfig.
        val dialog = AlertDialog.Builder(mContext)
            .setContentView(R.layout.dialog_click_tip)
            .setCancelable(false)
            .create()
        dialog.findViewById<TextView>(R.id.dialog_msg).setText(R.string.input_pin_error_tip)
        dialog.setOnClickListener(R.id.knowTv) {
            dialog.dismiss()
            saveConfig()
        }
        dialog.show()
    }

    private fun saveConfig() {
        // Edits are copied only into SIM objects that existed when the config loaded; inputs for a
        // missing SIM are ignored.
        simConfig?.let { config ->
            config.sim1?.let { sim1 ->
                binding.run {
                    sim1.apn = dbrivSimApn.rightEtText
                    sim1.authMode = dbrivSimAuthMode.rightEtText
                    sim1.userName = dbrivSimUserName.rightEtText
                    sim1.password = dbrivSimPassword.rightEtText
                    sim1.dailNumber = dbrivSimDialNumber.rightEtText
                    sim1.roamingEnable = dbtvSimRoaming.rightIvSelect
                    sim1.pin = dbrivSimPin.rightEtText
                }
            }

            config.sim2?.let { sim2 ->
                binding.run {
                    sim2.apn = dbrivSim2Apn.rightEtText
                    sim2.authMode = dbrivSim2AuthMode.rightEtText
                    sim2.userName = dbrivSim2UserName.rightEtText
                    sim2.password = dbrivSim2Password.rightEtText
                    sim2.dailNumber = dbrivSim2DialNumber.rightEtText
                    sim2.roamingEnable = dbtvSim2Roaming.rightIvSelect
                    sim2.pin = dbrivSim2Pin.rightEtText
                }
            }
        }

        // On true, it shows a success toast and moves to the next screen; on false, it shows a
        // failure toast and stays here so the user can try again.
        cellularViewModel.saveCellularConfig(simConfig) { result ->
            if (result) {
                toast(R.string.common_msg_save_cfg_success)
                //保存成功
               navigateNextStep()
            } else {
                //保存失败
                toast(R.string.common_msg_save_cfg_failed)
            }
        }
    }

    private fun navigateNextStep() {
        // Three-way choice using substring matches on deviceType. With a non-empty gateway id and
        // a type containing ALARMBOX or ARC3000H, it shows the gateway tip. Otherwise, a type
        // containing ARC3800H first leaves AP mode, and every other type goes straight to the
        // network confirmation.
        if (!TextUtils.isEmpty(AppManager2.getCurrentSession().getSessionId()) &&
            (DeviceAddModel.getAddDeviceInfo().deviceType.contains(DeviceAddModel.ALARMBOX) || DeviceAddModel.getAddDeviceInfo().deviceType.contains(
                DeviceAddModel.ARC3000H
            ))
        ) {
            DeviceAddNavigator.showSoftApStep6GateTip(this)
        } else if (DeviceAddModel.getAddDeviceInfo().deviceType.contains(DeviceAddModel.ARC3800H)) {
            // The success flag is not checked; the confirmation screen opens as soon as the
            // callback runs, whatever the result.
            exitApViewModel.exitApMode { success ->
                DeviceAddNavigator.showSoftApStep7ConfirmNet(this)
            }
        } else {
            DeviceAddNavigator.showSoftApStep7ConfirmNet(this)
        }
    }

}
