/*
 * Shows and edits a device's cellular settings for up to two SIM cards, using the presenter to
 * load and save them. On start, initData asks the presenter to read the intent, refresh and reset
 * the SIMs; the presenter then calls back through the SimInfoView methods to fill the form, apply
 * device capabilities and report switch state or errors. The last loaded ArcSIMNetWorkBean is kept
 * so that saving and the flux reset buttons can reuse its traffic values. Saving builds one enable
 * bean plus one bean per SIM, leaving out a SIM whose form is untouched, and checks PIN length
 * before sending.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.contract.SimCardPresenter
import app.contract.SimInfoView
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import app.res5.LayoutIds as LayoutRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.alarmgatewaymodule.databinding.ActivityArcNetworkSettingCellularBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.SimCardPresenterImpl
import com.mm.android.mobilecommon.dialog.alert.AlertDialog
import com.mm.android.mobilecommon.entity.alarmbox.SimInfoBean
import com.mm.android.mobilecommon.entity.arc.ArcSIMNetWorkBean
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps
import com.mm.android.mobilecommon.extensions.showByFlag
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.ByteUtils
import com.mm.android.mobilecommon.utils.NameLengthFilter
import com.mm.android.mobilecommon.utils.WordInputFilter
import com.mm.android.mobilecommon.widget.ClearPasswordEditText
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicRightInputView
import org.jetbrains.anko.onClick

class ArcNetworkSettingCellularActivity<T : SimCardPresenter> : BaseMvpActivity<T>(), SimInfoView {

    /**
     * Last bean passed to showSimNetwork; null until the first non-null load, so the flux values
     * copied on save are null before then.
     */
    private var simNetWorkBean: ArcSIMNetWorkBean? = null

    private lateinit var binding: ActivityArcNetworkSettingCellularBinding
    /**
     * A PIN row shows only when its list entry exists and passes isSimAvailable; a null or
     * one-item list hides the missing rows, because getOrNull returns null and the fallback is
     * false.
     */
    override fun showSimInfos(simPinLockStatusList: List<SimInfoBean>?) {
        binding.dbrivSimPin.showByFlag(simPinLockStatusList?.getOrNull(0)?.isSimAvailable() ?: false)
        binding.dbrivSim2Pin.showByFlag(simPinLockStatusList?.getOrNull(1)?.isSimAvailable() ?: false)
    }

    /**
     * The activity closes as soon as the presenter reports that no SIM is present.
     */
    override fun showSimNone() {
        finish()
    }

    /**
     * Wires the three toggle-style controls; the roaming toggles are wired later, in
     * showDeviceCaps, and only when the device supports roaming.
     */
    override fun bindEvent() {
        // This toggle only flips the icon and the settings panel locally; the enable flag reaches
        // the device only when Save reads the icon state.
        binding.dbtvCellularEnable.setRightIconClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.cellularSettingLayout.visibility = View.VISIBLE
            }
            else binding.cellularSettingLayout.visibility = View.GONE
        }
        // Asks for the opposite of the icon's current state; the icon itself changes only when the
        // presenter calls setSimEnabled.
        binding.dbtvNetworkSwitch.setRightIconClickListener {
            mPresenter.setSimEnabled(!it.isSelected)
        }
        // Tapping the right-hand text retries the reset and shows a loading state until
        // setSimEnabled or showSimError updates the row.
        binding.dbtvNetworkSwitch.getRightTvView().setOnClickListener { v ->
            mPresenter.resetSim()
            binding.dbtvNetworkSwitch.setLoading()
        }
    }

    /**
     * Hiding the right text also hides the retry action that bindEvent put on it.
     */
    override fun setSimEnabled(enable: Boolean) {
        binding.dbtvNetworkSwitch.setRightIvSelect(enable)
        binding.dbtvNetworkSwitch.getRightTvView().visibility = View.GONE
    }

    /**
     * A null bean is ignored, leaving the form and the stored bean as they were.
     */
    override fun showSimNetwork(bean: ArcSIMNetWorkBean?) {
        if (bean == null) return
        simNetWorkBean = bean
        bean.simBean?.let {
            // Enable state is read back from this icon on Save, so setting it here keeps an
            // unchanged save consistent with the device.
            binding.dbtvCellularEnable.getRightIvView().isSelected = it.isEnable
            if (binding.dbtvCellularEnable.getRightIvView().isSelected) {
                binding.cellularSettingLayout.visibility = View.VISIBLE
            }
            else binding.cellularSettingLayout.visibility = View.GONE
        }
        bean.sim1Bean?.let {
            binding.dbrivSimApn.setRightEtText(it.apn)
            binding.dbrivSimAuthMode.setRightEtText(it.authMode)
            binding.dbrivSimUserName.setRightEtText(it.userName)
            binding.dbrivSimPassword.setRightEtText(it.password)
            binding.dbrivSimDialNumber.setRightEtText(it.dailNumber)

            binding.dbtvSimRoaming.setRightIvSelect(it.isRoamingEnable)
            binding.dbrivSimPin.setRightEtText(it.pin)

            // Traffic is shown in MB: null, non-numeric or "0" give "0M", and any other number
            // goes through ByteUtils.byteToMB; for example "abc" fails toLongOrNull and shows
            // "0M".
            if (null != it.w3gflux) {
                val longW3Gflux = it.w3gflux.toLongOrNull()
                if (longW3Gflux== null){
                    binding.dbrivSimFlux.setRightEtText("0M")
                }else{
                    if("0".equals(it.w3gflux)) {
                        binding.dbrivSimFlux.setRightEtText("0M")
                    }
                    else binding.dbrivSimFlux.setRightEtText(ByteUtils.byteToMB(longW3Gflux))
                }

            } else binding.dbrivSimFlux.setRightEtText("0M")
        }
        // Same filling as SIM 1, applied to the second card's rows.
        bean.sim2Bean?.let {
            binding.dbrivSim2Apn.setRightEtText(it.apn)
            binding.dbrivSim2AuthMode.setRightEtText(it.authMode)
            binding.dbrivSim2UserName.setRightEtText(it.userName)
            binding.dbrivSim2Password.setRightEtText(it.password)
            binding.dbrivSim2DialNumber.setRightEtText(it.dailNumber)

            binding.dbtvSim2Roaming.setRightIvSelect(it.isRoamingEnable)
            binding.dbrivSim2Pin.setRightEtText(it.pin)
            if (null != it.w3gflux) {
                //以B为单位
                val longW3Gflux = it.w3gflux.toLongOrNull()
                if (longW3Gflux== null){
                    binding.dbrivSim2Flux.setRightEtText("0M")
                }else{
                    if("0".equals(it.w3gflux)) {
                        binding.dbrivSim2Flux.setRightEtText("0M")
                    }
                    else binding.dbrivSim2Flux.setRightEtText(ByteUtils.byteToMB(longW3Gflux))
                }

            } else binding.dbrivSim2Flux.setRightEtText("0M")
        }
    }

    /**
     * With null caps nothing changes, so every row keeps its layout default visibility.
     */
    override fun showDeviceCaps(deviceCaps: DeviceCaps?) {
        if (deviceCaps == null) return
        val supChangeNet = deviceCaps.supChangNet
        if (supChangeNet) {
            binding.dbtvNetworkSwitch.visibility = View.VISIBLE
        } else {
            binding.dbtvNetworkSwitch.visibility = View.GONE
        }
        // The flux rows and their reset buttons appear or hide together, as one traffic-statistics
        // feature.
        if (deviceCaps.supFluxStat) {
            binding.dbrivSimFlux.setVisibility(View.VISIBLE)
            binding.dbrivSim2Flux.setVisibility(View.VISIBLE)
            binding.resetSim1Btn.setVisibility(View.VISIBLE)
            binding.resetSim2Btn.setVisibility(View.VISIBLE)
        } else {
            binding.dbrivSimFlux.setVisibility(View.GONE)
            binding.dbrivSim2Flux.setVisibility(View.GONE)
            binding.resetSim1Btn.setVisibility(View.GONE)
            binding.resetSim2Btn.setVisibility(View.GONE)
        }
        // SIM info is requested only when PIN codes are supported, so without that capability the
        // PIN rows are not shown through showSimInfos.
        if(deviceCaps.getSupMobileFeatures().SupPINCode){
            mPresenter.showSimInfo()
        }

        // A supported roaming toggle only flips its own icon; Save reads the icon state, and only
        // while the row is visible.
        binding.dbtvSimRoaming.apply {
            deviceCaps.supMobileFeatures.SupCellularRoaming.also {
                visibility = if(it) View.VISIBLE else View.GONE
                if(it) setRightIconClickListener { view ->
                    view.isSelected = !view.isSelected
                }
            }
        }
        binding.dbtvSim2Roaming.apply {
            deviceCaps.supMobileFeatures.SupCellularRoaming.also {
                visibility = if(it) View.VISIBLE else View.GONE
                if(it) setRightIconClickListener { view ->
                    view.isSelected = !view.isSelected
                }
            }
        }
    }

    /**
     * The order follows the presenter contract: intent data first, so the later refresh and reset
     * calls have the device to act on.
     */
    override fun initData() {
        mPresenter.dispatchIntentData(intent)
        mPresenter.refreshSim()
        mPresenter.resetSim()
    }

    override fun initLayout() {
        binding = ActivityArcNetworkSettingCellularBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initPresenter() {
        // The cast to T is unchecked; it holds because SimCardPresenterImpl is a SimCardPresenter
        // and the activity is used with that type.
        mPresenter = SimCardPresenterImpl(this, this) as T
    }

    override fun initView() {
        binding.title.initView(
            DrawableRes2.mobile_common_title_back, StringRes2.common_save,
            StringRes2.text_wired_network_setting_cellular
        )
        binding.title.setVisibleBottom(View.VISIBLE)
        binding.title.setTextColorRight(ColorRes.color_common_default_main_bg)
        // Title click type 0 is the back icon and type 2 is the right-hand Save text set up just
        // above.
        binding.title.setOnTitleClickListener { type ->
            when (type) {
                0 -> {
                    finish()
                }
                2 -> {
                    // The overall cellular enable flag is always sent, even when both SIM beans
                    // are left out.
                    val simBean = ArcSIMNetWorkBean.ArcSIMBean()
                    simBean.isEnable = binding.dbtvCellularEnable.getRightIvView().isSelected
                    var notSave1 = false
                    // SIM 1 counts as untouched when every text field is empty, the PIN is hidden
                    // or empty, and the roaming toggle is hidden or equals the roaming value last
                    // loaded for SIM 1, or false if none was loaded.
                    var sim1Bean = ArcSIMNetWorkBean.ArcSIMBean().apply {
                        if (TextUtils.isEmpty(binding.dbrivSimApn.getRightEtText()) &&
                            TextUtils.isEmpty(binding.dbrivSimAuthMode.getRightEtText()) &&
                            TextUtils.isEmpty(binding.dbrivSimUserName.getRightEtText()) &&
                            TextUtils.isEmpty(binding.dbrivSimPassword.getRightEtText()) &&
                                TextUtils.isEmpty(binding.dbrivSimDialNumber.getRightEtText())&&
                                (binding.dbrivSimPin.visibility != View.VISIBLE || TextUtils.isEmpty(binding.dbrivSimPin.getRightEtText()))&&
                                (binding.dbtvSimRoaming.visibility != View.VISIBLE || (simNetWorkBean?.sim1Bean?.isRoamingEnable ?: false) == binding.dbtvSimRoaming.getRightIvSelect())){
                            notSave1 = true
                        } else {
                            val etText = binding.dbrivSimApn.getRightEtText()
                            apn = etText
                            authMode = binding.dbrivSimAuthMode.getRightEtText()
                            userName = binding.dbrivSimUserName.getRightEtText()
                            password = binding.dbrivSimPassword.getRightEtText()
                            dailNumber = binding.dbrivSimDialNumber.getRightEtText()
                            if (binding.dbtvSimRoaming.visibility == View.VISIBLE) {
                                isRoamingEnable = binding.dbtvSimRoaming.getRightIvSelect()
                            }
                            if (binding.dbrivSimPin.visibility == View.VISIBLE) {
                                pin = binding.dbrivSimPin.getRightEtText()
                            }
                            // Flux is not editable, so the stored value is sent back; it is "0" if
                            // the reset button was pressed, and null if nothing was loaded.
                            w3gflux = simNetWorkBean?.sim1Bean?.w3gflux
                        }
                    }
                    var notSave2 = false
                    var sim2Bean = ArcSIMNetWorkBean.ArcSIMBean()
                    // Same untouched test as SIM 1; here the roaming value is compared with the
                    // one last loaded for SIM 2.
                    if (TextUtils.isEmpty(binding.dbrivSim2Apn.getRightEtText()) &&
                        TextUtils.isEmpty(binding.dbrivSim2AuthMode.getRightEtText()) &&
                        TextUtils.isEmpty(binding.dbrivSim2UserName.getRightEtText()) &&
                        TextUtils.isEmpty(binding.dbrivSim2Password.getRightEtText()) &&
                            TextUtils.isEmpty(binding.dbrivSim2DialNumber.getRightEtText())&&
                            (binding.dbrivSim2Pin.visibility != View.VISIBLE || TextUtils.isEmpty(binding.dbrivSim2Pin.getRightEtText()))&&
                            (binding.dbtvSim2Roaming.visibility != View.VISIBLE || (simNetWorkBean?.sim2Bean?.isRoamingEnable ?: false) == binding.dbtvSim2Roaming.getRightIvSelect())){
                        notSave2 = true
                    } else {
                        // A new bean replaces the one used in the test above, so only the values
                        // set below are sent.
                        sim2Bean = ArcSIMNetWorkBean.ArcSIMBean()
                        sim2Bean.apply {
                            apn = binding.dbrivSim2Apn.getRightEtText()
                            authMode = binding.dbrivSim2AuthMode.getRightEtText()
                            userName = binding.dbrivSim2UserName.getRightEtText()
                            password = binding.dbrivSim2Password.getRightEtText()
                            dailNumber = binding.dbrivSim2DialNumber.getRightEtText()
                            if (binding.dbtvSim2Roaming.visibility == View.VISIBLE) {
                                isRoamingEnable = binding.dbtvSim2Roaming.getRightIvSelect()
                            }
                            if (binding.dbrivSim2Pin.visibility == View.VISIBLE) {
                                pin = binding.dbrivSim2Pin.getRightEtText()
                            }
                            w3gflux = simNetWorkBean?.sim2Bean?.w3gflux
                        }
                    }

                    // Length is checked for both SIMs before anything is sent, and the first
                    // failure stops the save after showing its toast.
                    if (!checkSimPinLength(binding.dbrivSimPin,this, StringRes2.text_cellular_sim1)){
                            return@setOnTitleClickListener
                        }
                    if (!checkSimPinLength(binding.dbrivSim2Pin,this, StringRes2.text_cellular_sim2)) return@setOnTitleClickListener
                    // If either visible PIN field holds a value, the user must first acknowledge a
                    // tip dialog; otherwise the save goes ahead at once.
                    val onlyCheckPin = (binding.dbrivSimPin.visibility == View.VISIBLE && !TextUtils.isEmpty(binding.dbrivSimPin.getRightEtText()))
                            || (binding.dbrivSim2Pin.visibility == View.VISIBLE && !TextUtils.isEmpty(binding.dbrivSim2Pin.getRightEtText()))

                    if (!onlyCheckPin){
                    mPresenter.saveSimCards(
                        simBean,
                        if (notSave1) null else sim1Bean,
                        if (notSave2) null else sim2Bean
                    )
                    }else {
                        // The dialog cannot be cancelled, so the save runs only through the
                        // acknowledge button; there is no way to abort from it.
                        val insertSimTipDialog = AlertDialog.Builder(this@ArcNetworkSettingCellularActivity)
                            .setContentView(LayoutRes2.dialog_click_tip)
                            .setCancelable(false)
                            .create()
                        insertSimTipDialog.findViewById<TextView>(IdRes2.dialog_msg).setText(StringRes2.input_pin_error_tip)
                        insertSimTipDialog.setOnClickListener(IdRes2.knowTv) {
                            insertSimTipDialog.dismiss()
                            mPresenter.saveSimCards(
                                simBean,
                                if (notSave1) null else sim1Bean,
                                if (notSave2) null else sim2Bean
                            )
                        }
                        insertSimTipDialog.show()
                    }

                }
            }
        }
        (binding.dbrivSimPin?.getRightEt() as ClearPasswordEditText).apply {
            // PIN input is limited by a pattern for anything other than digits and '+', and by a
            // length filter of 8, the upper bound that checkSimPinLength also enforces.
            filters = arrayOf(WordInputFilter("[^0-9\\+]"), NameLengthFilter(8))
        }
        (binding.dbrivSim2Pin?.getRightEt() as ClearPasswordEditText).apply {
            filters = arrayOf(WordInputFilter("[^0-9\\+]"), NameLengthFilter(8))
        }
        // Flux rows are display-only; their values change only through showSimNetwork and the
        // reset buttons.
        binding.dbrivSimFlux.getRightEt().setEnabled(false)
        binding.dbrivSim2Flux.getRightEt().setEnabled(false)
        // Reset only changes the stored bean and the display; the "0" reaches the device only when
        // SIM 1 is saved as changed.
        binding.resetSim1Btn.onClick {
            simNetWorkBean?.sim1Bean?.setW3gflux("0")
            binding.dbrivSimFlux.setRightEtText("0M")
        }
        binding.resetSim2Btn.onClick {
            simNetWorkBean?.sim2Bean?.setW3gflux("0")
            binding.dbrivSim2Flux.setRightEtText("0M")
        }
    }

    /**
     * The message argument is not used; the switch row always shows the same retry text, which
     * invites tapping its right text again.
     */
    override fun showSimError(errorMsg: String?) {
        binding.dbtvNetworkSwitch.setLoadFailMsg(getString(StringRes2.try_once_more))
    }

    companion object {
        /**
         * The comparisons ignore case. A SIM whose position is not "Exist" is unavailable;
         * otherwise it is available when "Offline", or when "Online" with pinStatus "PINLock". For
         * example, Online with another pin status gives false, because && binds tighter than ||.
         */
        private fun SimInfoBean.isSimAvailable(): Boolean {
            val statusAvailable = this.positionStatus.equals("Exist", true)
            if (!statusAvailable) return false
            return this.status.equals("Online", true) && this.pinStatus.equals("PINLock", true) ||
                    this.status.equals("Offline", true)
        }

        /**
         * A hidden or empty PIN passes; a visible PIN shorter than 4 or longer than 8 characters
         * fails. For example, "123" fails with a toast made of the SIM label, the PIN label and
         * the input tip, each separated by a space.
         */
        private fun <T : SimCardPresenter> checkSimPinLength(view: DHBasicRightInputView,activity : ArcNetworkSettingCellularActivity<T>, simTip : Int): Boolean{
            if (view.visibility == View.VISIBLE && !TextUtils.isEmpty(view.getRightEtText())
                && (view.getRightEtText().length < 4 || view.getRightEtText().length > 8)) {
                activity.showToastInfo(view.resources.getString(simTip) + " " + view.resources.getString(StringRes2.tv_pin) + " " + view.resources.getString(
                    StringRes2.input_pin_tip)
                )
                return false
            }
            return true
        }

    }
}
