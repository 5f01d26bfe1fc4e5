/*
 * Shows and changes a camera's night-vision mode for one lens or, on a multi-lens device, two.
 * newInstance stores a serialized mode bean and device in the arguments. initView reads them back,
 * putting the first DataBean and channel into the primary slot and later ones into the secondary
 * slot. updateModeView draws the mode rows, the selection, the preview image and the white-light
 * slider from the active DataBean, and fetches the anti-overexposure setting for the active
 * channel. Row taps and slider releases go to saveNightVisionMode, which sends a
 * SetNightVisionModeParam through the view model and, on success, updates both the screen and the
 * cached DataBean.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.nightvision

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.talberel.autonet.dhcorecommon.bean.GetNightVisionModeResp
import com.talberel.autonet.dhcorecommon.bean.GetNightVisionModeResp.DataBean
import com.talberel.autonet.dhcorecommon.bean.SetNightVisionModeParam
import com.mm.android.devicemodule.databinding.FragmentNightVisionLayoutBinding
import com.mm.android.devicemodule.devicemanager_phone.bean.NightVisionModeBean
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.NightVisionSettingViewModel
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao
import com.mm.android.mobilecommon.dialog.SingleWheelPickerDialog
import com.mm.android.mobilecommon.entity.getChannelEntityBySnFromDB
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import session.AppManager2

/**
 * Create it through newInstance. If arguments is null, initView skips all setup and modeBean and
 * deviceEntity stay uninitialized. If arguments is present, the "mode" and "device" casts only
 * succeed when both entries were stored as those types.
 */
class NightVisionFragment : BaseFragment() {
    companion object Factory {
        /**
         * Both objects go in with putSerializable under the keys "mode" and "device". initView
         * reads the same keys, so a key renamed here must be renamed there too.
         */
        fun newInstance(bean: NightVisionModeBean, device: DeviceEntity): NightVisionFragment {
            val fragment = NightVisionFragment()
            val args = Bundle()
            args.putSerializable("mode", bean)
            args.putSerializable("device", device)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * DataBean for the primary stream, taken from index 0 of NightVisionModeBean.beans. It is
     * lateinit, so reading it before initView has assigned it throws.
     */
    lateinit var modeBean: DataBean
    /**
     * DataBean for every later entry of beans, so with three or more entries the last one wins. It
     * stays null for a single entry. Non-null is what shows the lens tabs and sends
     * hasFillLightAbility down the channel-list path.
     */
    private var ptzModeBean: DataBean? = null// 辅码流
    lateinit var deviceEntity: DeviceEntity
    private lateinit var binding: FragmentNightVisionLayoutBinding
    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first use, which is
     * the observeLoading call or the first request.
     */
    private val viewModel: NightVisionSettingViewModel by lazy {
        ViewModelProvider(this).get(NightVisionSettingViewModel::class.java)
    }
    /**
     * Picks the data the screen works on: true uses modeBean and primaryChannel, false uses
     * ptzModeBean and secondaryChannel. Only the two lens tab listeners change it.
     */
    private var primaryMode = true// true: 主码流
    /**
     * Channels of the device, loaded from ChannelDao on the first two-lens call of
     * hasFillLightAbility and reused on later calls.
     */
    private val channelEntities = mutableListOf<ChannelEntity>()

    /**
     * Returns the secondary DataBean, including any fields saveNightVisionMode patched after a
     * successful save.
     */
    fun getPtzModeBean(): DataBean? {
        return ptzModeBean
    }

    /**
     * Runs after onCreateView because it writes to binding. Channels are split the same way as
     * beans: index 0 becomes primaryChannel and each later entry overwrites secondaryChannel. For
     * example, channels [1, 2] give primary 1 and secondary 2.
     */
    private fun initView() {
        arguments?.apply {
            // This local name shadows the field, which is why the field is written and read
            // through this@NightVisionFragment below.
            val modeBean = getSerializable("mode") as NightVisionModeBean
            // A single bean leaves ptzModeBean null. An empty list leaves the lateinit field
            // unset, so updateModeView below throws when it reads it.
            modeBean.beans.forEachIndexed { index, dataBean -> if (index == 0) this@NightVisionFragment.modeBean = dataBean else ptzModeBean = dataBean }
            modeBean.channels.forEachIndexed { index, channel -> if (index == 0) primaryChannel = channel else secondaryChannel = channel }
            deviceEntity = getSerializable("device") as DeviceEntity
            // The lens tabs appear only when the device has the "MultiFlag" ability and a second
            // DataBean arrived. Otherwise the screen stays on the primary DataBean for its whole
            // life.
            if (deviceEntity.hasAbility("MultiFlag") && ptzModeBean != null) {
                binding.llMultiLens.visibility = View.VISIBLE// 多目的时候才展示
                // Switching lens highlights this tab, dims the other, flips primaryMode, clears
                // the old marks and then redraws. The reset has to come first, because
                // updateModeView only sets selection marks and never clears them.
                binding.myTextView1.setOnClickListener {
                    binding.myTextView1.background = requireContext().getDrawable(DrawableRes2.text_view_background_click)
                    binding.myTextView1.setTextColor(requireContext().getColor(ColorRes.color_homepage_top_gradient_1))
                    binding.myTextView2.background = requireContext().getDrawable(DrawableRes2.text_view_background_unclick)
                    binding.myTextView2.setTextColor(requireContext().getColor(ColorRes.black))
                    primaryMode = true
                    resetModeSelection()
                    updateModeView(this@NightVisionFragment.modeBean)
                }
                binding.myTextView2.setOnClickListener {
                    binding.myTextView2.background = requireContext().getDrawable(DrawableRes2.text_view_background_click)
                    binding.myTextView2.setTextColor(requireContext().getColor(ColorRes.color_homepage_top_gradient_1))
                    binding.myTextView1.background = requireContext().getDrawable(DrawableRes2.text_view_background_unclick)
                    binding.myTextView1.setTextColor(requireContext().getColor(ColorRes.black))
                    primaryMode = false
                    resetModeSelection()
                    // The non-null assertion holds because this listener is only attached after
                    // the ptzModeBean != null check above passed.
                    updateModeView(ptzModeBean!!)
                }
            }
            // The first draw always uses the primary DataBean, matching primaryMode's initial
            // value of true.
            updateModeView(this@NightVisionFragment.modeBean)
        }
    }

    /**
     * Shows the wait dialog while showLoading is true and hides it when false. It observes through
     * viewLifecycleOwner, so updates stop once the view is destroyed.
     */
    private fun observeLoading() {
        viewModel.showLoading.observe(viewLifecycleOwner, Observer { show ->
            if (show) {
                showProgressDialog(StringRes2.common_msg_wait)
            } else {
                hideProgressDialogFragment()
            }
        })
    }

    // 更新对应mode的UI
    private fun updateModeView(modeBean: DataBean) {
        // All mode rows are hidden first, so only modes listed in this DataBean's modes end up
        // visible. Any string other than the three checked names is ignored.
        binding.itemFullColor.isVisible = false
        binding.itemInfrared.isVisible = false
        binding.itemIntelligent.isVisible = false
        modeBean.modes.forEach { mode ->
            if (mode == "FullColor") {
                binding.itemFullColor.isVisible = true
                // Listeners are set again on every redraw, replacing the ones from the previous
                // lens.
                binding.itemFullColor.setOnClickListener { saveNightVisionMode("FullColor") }
            }
            if (mode == "Infrared") {
                binding.itemInfrared.isVisible = true
                binding.itemInfrared.setOnClickListener { saveNightVisionMode("Infrared") }
            }
            if (mode == "Intelligent") {
                // 智能补光
                binding.itemIntelligent.isVisible = true
                binding.itemIntelligent.setOnClickListener { saveNightVisionMode("Intelligent") }
            }
        }
        binding.itemTurnOff.isVisible = true
        binding.itemTurnOff.setOnClickListener { saveNightVisionMode("turn_off") }
        // Title colour for the selected row, the same one saveNightVisionMode uses after a save.
        val cl = ContextCompat.getColor(requireContext(), ColorRes.color_wifidetection_testing)
        // The turn-off row ends up visible only if at least one of the three modesEx entries lists
        // "off" among its modes. For example, FullColor modes [auto, off] show it, and lists
        // without "off" leave it hidden.
        binding.itemTurnOff.isVisible = false//默认打开的UI隐藏
        if (modeBean.modesEx?.fullColor?.modes?.contains("off") == true) {
            binding.itemTurnOff.isVisible = true
        }
        if (modeBean.modesEx?.Infrared?.modes?.contains("off") == true) {
            binding.itemTurnOff.isVisible = true
        }
        if (modeBean.modesEx?.Intelligent?.modes?.contains("off") == true) {
            binding.itemTurnOff.isVisible = true
        }
        // Only the branch for the DataBean's current mode marks a row. A sub-mode of "on" or
        // "auto" selects that mode's row, "off" selects the turn-off row, and any other value
        // marks nothing. A main mode outside the three names leaves the slider row as it was.
        when (modeBean.mode) {
            "FullColor" -> {
                modeBean.modesEx?.fullColor?.apply {
                    when (mode) {
                        "on", "auto" -> {
                            binding.itemFullColor.showSelect(true)
                            binding.itemFullColor.setTitleColor(cl)
                            context?.let {
                                Glide.with(it).load(DrawableRes2.smb_img_detail_fullcolornightvision_n).into(binding.ivNightVision)
                            }
                        }

                        "off" -> {
                            binding.itemTurnOff.showSelect(true)
                            binding.itemTurnOff.setTitleColor(cl)
                            context?.let {
                                Glide.with(it).load(DrawableRes2.smb_img_detail_turnoffnight_vision).into(binding.ivNightVision)
                            }
                        }
                    }
                }
                var mode = modeBean.modesEx?.fullColor?.mode
                var whiteLight = modeBean.modesEx?.fullColor?.whiteLightValue
                // The slider row shows only when the sub-mode is not "off" and whiteLightValue is
                // present and not "-1". For example, "auto" with "60" shows it, while "off" with
                // "60" and "auto" with "-1" both hide it.
                setSeekBarVisible(!(mode == "off" || (whiteLight == null || whiteLight == "-1")))
                val whiteLightValue = modeBean.modesEx.fullColor.whiteLightValue
                if (whiteLightValue != null && whiteLightValue != "-1") {
                    binding.itemWhiteLight.setRightContent(whiteLightValue)
                    // whiteLightValue is a string here, and toInt throws NumberFormatException
                    // unless it is a whole number.
                    binding.sbWhiteLight.progress = whiteLightValue.toInt()
                }
            }

            "Infrared" -> {
                modeBean.modesEx.Infrared?.apply {
                    when (mode) {
                        "on", "auto" -> {
                            binding.itemInfrared.showSelect(true)
                            binding.itemInfrared.setTitleColor(cl)
                            context?.let {
                                Glide.with(it).load(DrawableRes2.smb_img_detail_infrarednightvision_n).into(binding.ivNightVision)
                            }
                        }

                        "off" -> {
                            binding.itemTurnOff.showSelect(true)
                            binding.itemTurnOff.setTitleColor(cl)
                            context?.let {
                                Glide.with(it).load(DrawableRes2.smb_img_detail_turnoffnight_vision).into(binding.ivNightVision)
                            }
                        }
                    }
                }
                var mode = modeBean.modesEx?.Infrared?.mode
                var whiteLight = modeBean.modesEx?.infrared?.whiteLightValue
                // Same visibility rule as the FullColor branch, applied to the Infrared entry.
                setSeekBarVisible(!(mode == "off" || (whiteLight == null || whiteLight == "-1")))
                val whiteLightValue = modeBean.modesEx.infrared.whiteLightValue
                if (whiteLightValue != null && whiteLightValue != "-1") {
                    binding.itemWhiteLight.setRightContent(whiteLightValue)
                    binding.sbWhiteLight.progress = whiteLightValue.toInt()
                }
            }

            "Intelligent" -> {
                modeBean.modesEx.Intelligent?.apply {
                    when (mode) {
                        "on", "auto" -> {
                            binding.itemIntelligent.showSelect(true)
                            binding.itemIntelligent.setTitleColor(cl)
                            context?.let {
                                Glide.with(it).load(DrawableRes2.smb_img_detail_intelligentnightvision).into(binding.ivNightVision)
                            }
                        }

                        "off" -> {
                            binding.itemTurnOff.showSelect(true)
                            binding.itemTurnOff.setTitleColor(cl)
                            context?.let {
                                Glide.with(it).load(DrawableRes2.smb_img_detail_turnoffnight_vision).into(binding.ivNightVision)
                            }
                        }
                    }
                }
                var mode = modeBean.modesEx?.Intelligent?.mode
                var whiteLight = modeBean.modesEx?.Intelligent?.whiteLightValue
                // Same visibility rule again, applied to the Intelligent entry.
                setSeekBarVisible(!(mode == "off" || (whiteLight == null || whiteLight == "-1")))
                val whiteLightValue = modeBean.modesEx.Intelligent.whiteLightValue
                if (whiteLightValue != null && whiteLightValue != "-1") {
                    binding.itemWhiteLight.setRightContent(whiteLightValue)
                    binding.sbWhiteLight.progress = whiteLightValue.toInt()
                }
            }
        }
        // Replaced on every redraw. While the user drags, only the label follows the slider; one
        // save is sent when the drag is released.
        binding.sbWhiteLight.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.itemWhiteLight.setRightContent(progress.toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Sends the active DataBean's current main mode together with the released
                // progress, so brightness is saved under whichever mode is active on the chosen
                // lens.
                if (isPrimaryMode) {
                    saveNightVisionMode(modeBean.mode, seekBar!!.progress)
                } else {
                    saveNightVisionMode(ptzModeBean!!.mode, seekBar!!.progress)
                }
            }

        })
        //设备防过曝与补光
        if ((isPrimaryMode && hasFillLightAbility(primaryChannel)) || (!isPrimaryMode && hasFillLightAbility(secondaryChannel)) || deviceEntity.hasAbility("AFLOE")) {
            // The anti-overexposure row is loaded when the active lens's channel passes
            // hasFillLightAbility, or when the device itself has "AFLOE". Until the reply arrives
            // the row shows a spinner and is disabled.
            binding.llAntiOverExposure.isVisible = true
            binding.itemAntiOverExposure.showLoading(true)
            binding.itemAntiOverExposure.isEnabled = false
            // The reply is dropped if it failed, or if its channel no longer equals channelId
            // because the user switched lens meanwhile. In either case the spinner keeps running
            // and the row stays disabled.
            viewModel.getAntiFillLightOverExposure(deviceEntity.sn, channelId) { success, dataRspBeans, channel ->
                if (channel != channelId || !success) return@getAntiFillLightOverExposure
                binding.itemAntiOverExposure.showLoading(false)
                binding.itemAntiOverExposure.rightContentTV.isVisible = true
                dataRspBeans?.apply {
                    // Maps the current mode to its label. Any value other than "off", "face" or
                    // "plate" leaves the previous text in place.
                    when (mode) {
                        "off" -> {
                            binding.itemAntiOverExposure.setRightContent(requireContext().getString(StringRes2.mobile_flutter_system_power_wait_close))
                        }

                        "face" -> {
                            // 人脸
                            binding.itemAntiOverExposure.setRightContent(requireContext().getString(StringRes2.Device_Overexposure_Face_First))
                        }

                        "plate" -> {
                            // 车牌
                            binding.itemAntiOverExposure.setRightContent(requireContext().getString(StringRes2.Device_Overexposure_CarCard_First))
                        }
                    }
                }
                // The row is enabled, and its tap listener replaced, only after a matching
                // successful reply.
                binding.itemAntiOverExposure.isEnabled = true
                binding.itemAntiOverExposure.setOnClickListener {
                    // Labels line up index for index with modesCap, so the picked index can be
                    // sent back as modesCap[index]. Unknown entries become empty labels but still
                    // take a slot.
                    val data = dataRspBeans?.modesCap?.mapTo(ArrayList()) {
                        when (it) {
                            "off" -> requireContext().getString(StringRes2.mobile_flutter_system_power_wait_close)
                            "face" -> requireContext().getString(StringRes2.Device_Overexposure_Face_First)
                            "plate" -> requireContext().getString(StringRes2.Device_Overexposure_CarCard_First)
                            else -> ""
                        }
                    }
                    // Preselects the modesCap entry equal to the current mode; if it appears twice
                    // the last one wins, and if none matches the index stays 0.
                    var index = 0
                    dataRspBeans?.modesCap?.forEachIndexed { i, s ->
                        if (s == dataRspBeans.mode) {
                            index = i
                        }
                    }
                    val singleWheelPickerDialog = SingleWheelPickerDialog.newInstance(requireContext().getString(StringRes2.Device_Overexposure_Fill_Light), "", data, index)// 弹框
                    singleWheelPickerDialog.setConfirmButtonClickListener {
                        // Sends the chosen modesCap entry for the same channel. The dialog closes
                        // only on success, so after a failure it stays open for another try.
                        // dataRspBeans itself is not changed, so a later tap preselects the mode
                        // from the original reply.
                        viewModel.setAntiFillLightOverExposure(deviceEntity.sn, channelId, dataRspBeans!!.modesCap[singleWheelPickerDialog.currentSelectedIndex]) { isSuccess ->
                            if (isSuccess) {
                                binding.itemAntiOverExposure.setRightContent(data?.get(singleWheelPickerDialog.currentSelectedIndex))
                                singleWheelPickerDialog.dismiss()
                            }
                        }
                    }
                    singleWheelPickerDialog.show(childFragmentManager, "SingleWheelPickerDialog")
                }
            }
        } else {
            // Hides the whole anti-overexposure block when neither the active channel nor the
            // device qualifies.
            binding.llAntiOverExposure.isVisible = false
        }
    }

    /**
     * Clears the selection mark and title colour on all four rows. Callers run it before marking a
     * new row, since nothing else removes the old mark.
     */
    private fun resetModeSelection() {
        val unSelectColor = ContextCompat.getColor(requireContext(), ColorRes.neutral_fg_2_normal)
        binding.itemIntelligent.setTitleColor(unSelectColor)
        binding.itemFullColor.setTitleColor(unSelectColor)
        binding.itemInfrared.setTitleColor(unSelectColor)
        binding.itemTurnOff.setTitleColor(unSelectColor)
        binding.itemIntelligent.showSelect(false)
        binding.itemFullColor.showSelect(false)
        binding.itemInfrared.showSelect(false)
        binding.itemTurnOff.showSelect(false)
    }

    /**
     * Shows or hides the whole white-light row, so the label and the slider always change
     * together.
     */
    private fun setSeekBarVisible(isShow: Boolean) {
        binding.llWhiteLight.isVisible = isShow
    }

    /**
     * Inflates with attachToRoot false because the fragment manager attaches the returned root.
     * binding has to be set here before initView or any listener uses it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNightVisionLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initView needs the binding made in onCreateView, and observeLoading needs
     * viewLifecycleOwner, which is available from this point on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeLoading()
    }

    /**
     * 设置当前夜视模式
     * @param mode 夜视模式名称
     */
    private fun saveNightVisionMode(mode: String, progress: Int = -1) {
        // Builds one request for the active lens and channel. For the three modes it sends
        // sub-mode "auto" with a whiteLightValue taken from progress if given, otherwise from the
        // cached value, otherwise 0. For example, a release at 45 sends 45, and a tap with cached
        // "70" sends 70. "turn_off" sends the current mode with sub-mode "off" instead.
        var nightVisionModeParam = SetNightVisionModeParam()
        if ("Intelligent" == mode) {
            nightVisionModeParam.mode = "Intelligent"
            val modesExBean = SetNightVisionModeParam.ModesExBean()
            val intelligentBean = SetNightVisionModeParam.IntelligentBean()
            intelligentBean.mode = "auto"
            if (isPrimaryMode) {
                // progress defaults to -1, which marks a row tap as opposed to a slider release
                // that passes the real position.
                intelligentBean.whiteLightValue = if (progress == -1) if (modeBean.modesEx.intelligent.whiteLightValue != null) modeBean.modesEx.intelligent.whiteLightValue.toInt() else 0 else progress
            } else {
                intelligentBean.whiteLightValue = if (progress == -1) if (ptzModeBean!!.modesEx.intelligent.whiteLightValue != null) ptzModeBean!!.modesEx.intelligent.whiteLightValue.toInt() else 0 else progress
            }
            modesExBean.Intelligent = intelligentBean
            nightVisionModeParam.modesEx = modesExBean
            nightVisionModeParam.deviceId = deviceEntity.sn
            nightVisionModeParam.channelId = channelId.toString()
        } else if ("FullColor" == mode) {
            nightVisionModeParam.mode = "FullColor"
            val modesExBean = SetNightVisionModeParam.ModesExBean()
            val fullColorBean = SetNightVisionModeParam.FullColorBean()
            fullColorBean.mode = "auto"
            if (isPrimaryMode) {
                fullColorBean.whiteLightValue = if (progress == -1) if (modeBean.modesEx.fullColor.whiteLightValue != null) modeBean.modesEx.fullColor.whiteLightValue.toInt() else 0 else progress
            } else {
                fullColorBean.whiteLightValue = if (progress == -1) if (ptzModeBean!!.modesEx != null && ptzModeBean!!.modesEx.fullColor != null && ptzModeBean!!.modesEx.fullColor.whiteLightValue != null) ptzModeBean!!.modesEx.fullColor.whiteLightValue.toInt() else 0 else progress
            }
            modesExBean.FullColor = fullColorBean
            nightVisionModeParam.modesEx = modesExBean
            nightVisionModeParam.deviceId = deviceEntity.sn
            nightVisionModeParam.channelId = channelId.toString()
        } else if ("Infrared" == mode) {
            nightVisionModeParam.mode = "Infrared"
            val modesExBean = SetNightVisionModeParam.ModesExBean()
            val infraredBean = SetNightVisionModeParam.InfraredBean()
            infraredBean.mode = "auto"
            if (isPrimaryMode) {
                infraredBean.whiteLightValue = if (progress == -1) if (modeBean.modesEx.infrared.whiteLightValue != null) modeBean.modesEx.infrared.whiteLightValue.toInt() else 0 else progress
            } else {
                infraredBean.whiteLightValue = if (progress == -1) if (ptzModeBean!!.modesEx.infrared.whiteLightValue != null) ptzModeBean!!.modesEx.infrared.whiteLightValue.toInt() else 0 else progress
            }
            modesExBean.setInfrared(infraredBean)
            nightVisionModeParam.modesEx = modesExBean
            nightVisionModeParam.deviceId = deviceEntity.sn
            nightVisionModeParam.channelId = channelId.toString()
        } else if ("turn_off" == mode) {
            // Turning off keeps the current main mode and only sets its sub-mode to "off",
            // carrying over the cached whiteLightValue when there is one. If the current mode
            // matches none of the three names, the request holds only mode, device and channel,
            // with no modesEx.
            if (isPrimaryMode) {
                nightVisionModeParam.mode = modeBean.mode
                if ("FullColor" == modeBean.mode) {
                    val modesExBean = SetNightVisionModeParam.ModesExBean()
                    val fullColorBean = SetNightVisionModeParam.FullColorBean()
                    fullColorBean.mode = "off"
                    if (modeBean.modesEx != null && modeBean.modesEx.fullColor != null && modeBean.modesEx.fullColor.whiteLightValue != null) {
                        fullColorBean.whiteLightValue = modeBean.modesEx.fullColor.whiteLightValue.toInt()
                    }
                    modesExBean.FullColor = fullColorBean
                    nightVisionModeParam.modesEx = modesExBean
                } else if ("Infrared" == modeBean.mode) {
                    val modesExBean = SetNightVisionModeParam.ModesExBean()
                    val infraredBean = SetNightVisionModeParam.InfraredBean()
                    infraredBean.mode = "off"
                    if (modeBean.modesEx != null && modeBean.modesEx.infrared != null && modeBean.modesEx.infrared.whiteLightValue != null) {
                        infraredBean.whiteLightValue = modeBean.modesEx.infrared.whiteLightValue.toInt()
                    }
                    modesExBean.setInfrared(infraredBean)
                    nightVisionModeParam.modesEx = modesExBean
                } else if ("Intelligent" == modeBean.mode) {
                    // A current mode of "Intelligent" is turned off through the FullColor entry:
                    // the main mode is overwritten to "FullColor" and FullColor's cached value is
                    // sent.
                    nightVisionModeParam.mode = "FullColor"
                    val modesExBean = SetNightVisionModeParam.ModesExBean()
                    val fullColorBean = SetNightVisionModeParam.FullColorBean()
                    fullColorBean.mode = "off"
                    if (modeBean.modesEx != null && modeBean.modesEx.fullColor != null && modeBean.modesEx.fullColor.whiteLightValue != null) {
                        fullColorBean.whiteLightValue = modeBean.modesEx.fullColor.whiteLightValue.toInt()
                    }
                    modesExBean.FullColor = fullColorBean
                    nightVisionModeParam.modesEx = modesExBean
                }
                nightVisionModeParam.deviceId = deviceEntity.sn
                nightVisionModeParam.channelId = channelId.toString()
            } else {
                // Same rules as the primary branch, applied to the secondary DataBean.
                nightVisionModeParam.mode = ptzModeBean!!.mode
                if ("FullColor" == ptzModeBean!!.mode) {
                    val modesExBean = SetNightVisionModeParam.ModesExBean()
                    val fullColorBean = SetNightVisionModeParam.FullColorBean()
                    fullColorBean.mode = "off"
                    if (ptzModeBean!!.modesEx != null && ptzModeBean!!.modesEx.fullColor != null && ptzModeBean!!.modesEx.fullColor.whiteLightValue != null)
                        fullColorBean.whiteLightValue = ptzModeBean!!.modesEx.fullColor.whiteLightValue.toInt()
                    modesExBean.FullColor = fullColorBean
                    nightVisionModeParam.modesEx = modesExBean
                } else if ("Infrared" == ptzModeBean!!.mode) {
                    val modesExBean = SetNightVisionModeParam.ModesExBean()
                    val infraredBean = SetNightVisionModeParam.InfraredBean()
                    infraredBean.mode = "off"
                    if (ptzModeBean!!.modesEx != null && ptzModeBean!!.modesEx.infrared != null && ptzModeBean!!.modesEx.infrared.whiteLightValue != null) {
                        infraredBean.whiteLightValue = ptzModeBean!!.modesEx.infrared.whiteLightValue.toInt()
                    }
                    modesExBean.setInfrared(infraredBean)
                    nightVisionModeParam.modesEx = modesExBean
                } else if ("Intelligent" == ptzModeBean!!.mode) {
                    nightVisionModeParam.mode = "FullColor"
                    val modesExBean = SetNightVisionModeParam.ModesExBean()
                    val fullColorBean = SetNightVisionModeParam.FullColorBean()
                    fullColorBean.mode = "off"
                    if (ptzModeBean!!.modesEx != null && ptzModeBean!!.modesEx.fullColor != null && ptzModeBean!!.modesEx.fullColor.whiteLightValue != null)
                        fullColorBean.whiteLightValue = ptzModeBean!!.modesEx.fullColor.whiteLightValue.toInt()
                    modesExBean.FullColor = fullColorBean
                    nightVisionModeParam.modesEx = modesExBean
                }
                nightVisionModeParam.deviceId = deviceEntity.sn
                nightVisionModeParam.channelId = channelId.toString()
            }
        }
        // On failure nothing changes: the old selection stays marked and the cache keeps its old
        // values. On success the screen and the active DataBean are brought in line with the
        // request, so switching lens back redraws the new state without another fetch.
        viewModel.setNightVisionMode(nightVisionModeParam) { isSuccess, whiteLight ->
            if (!isSuccess) return@setNightVisionMode
            val sc = ContextCompat.getColor(requireContext(), ColorRes.color_wifidetection_testing)
            if ("Intelligent" == mode) {
                resetModeSelection()
                binding.itemIntelligent.showSelect(true)
                binding.itemIntelligent.setTitleColor(sc)
                context?.let {
                    Glide.with(it).load(DrawableRes2.smb_img_detail_intelligentnightvision).into(binding.ivNightVision)
                }
                // The DataBean of the lens this request was sent for, which is then patched to
                // match it.
                val bean = if (isPrimaryMode) modeBean else ptzModeBean
                // A whiteLight reply other than -1 is written into the cache of the lens the
                // request was for.
                if (whiteLight != -1) {
                    bean?.modesEx?.intelligent?.whiteLightValue = whiteLight.toString();
                }
                bean?.apply {
                    this.mode = "Intelligent";
                    setSeekBarVisible(!(modesEx.intelligent.whiteLightValue == null || modesEx.intelligent.whiteLightValue == "-1"))
                    // A slider release leaves the slider where the user dropped it. A tap moves
                    // the slider and the label to the cached value.
                    if (progress != -1) {
                        // 手动调整亮度
                        binding.sbWhiteLight.progress = progress
                    } else {
                        // 切换模式
                        val whiteLightValue = modesEx.intelligent.whiteLightValue
                        if (whiteLightValue != null && whiteLightValue != "-1") {
                            binding.sbWhiteLight.progress = whiteLightValue.toInt()
                            binding.itemWhiteLight.setRightContent(whiteLightValue)
                        }
                    }
                    // Patches the cache to read sub-mode "auto", creating modesEx or the
                    // Intelligent entry with an empty modes list when missing. progress is stored,
                    // as a string, only for slider releases.
                    val modesEx = modesEx
                    if (modesEx == null) {
                        val modesExBean = GetNightVisionModeResp.ModesExBean()
                        val intelligentBean = GetNightVisionModeResp.IntelligentBean()
                        intelligentBean.mode = "auto";
                        if (progress != -1) {
                            intelligentBean.whiteLightValue = progress.toString();
                        }
                        intelligentBean.modes = arrayListOf()
                        modesExBean.Intelligent = intelligentBean
                        this.modesEx = modesExBean
                    } else {
                        val intelligentBean = modesEx.Intelligent
                        if (intelligentBean == null) {
                            val intelligentBean = GetNightVisionModeResp.IntelligentBean()
                            intelligentBean.mode = "auto";
                            if (progress != -1) {
                                intelligentBean.whiteLightValue = progress.toString();
                            }
                            intelligentBean.modes = arrayListOf()
                            modesEx.Intelligent = intelligentBean
                        } else {
                            intelligentBean.mode = "auto";
                            if (progress != -1) {
                                intelligentBean.whiteLightValue = progress.toString();
                            }
                        }
                    }
                }
            } else if ("Infrared" == mode) {
                // Same steps as the Intelligent branch, for Infrared, except that the reply's
                // whiteLight is not written back into any cache.
                resetModeSelection()
                binding.itemInfrared.showSelect(true)
                binding.itemInfrared.setTitleColor(sc)
                context?.let {
                    Glide.with(it).load(DrawableRes2.smb_img_detail_infrarednightvision_n).into(binding.ivNightVision)
                }
                // Picks the lens DataBean the request was for, as in the Intelligent branch.
                val bean = if (isPrimaryMode) modeBean else ptzModeBean
                bean?.apply {
                    this.mode = "Infrared";
                    setSeekBarVisible(!(modesEx.infrared.whiteLightValue == null || modesEx.infrared.whiteLightValue == "-1"))
                    if (progress != -1) {
                        // 手动调整亮度
                        binding.sbWhiteLight.progress = progress;
                    } else {
                        // 切换模式
                        val whiteLightValue = modesEx.infrared.whiteLightValue
                        if (whiteLightValue != null && whiteLightValue != "-1") {
                            binding.sbWhiteLight.progress = whiteLightValue.toInt()
                            binding.itemWhiteLight.setRightContent(whiteLightValue)
                        }
                    }
                    // Same patching as for Intelligent: the Infrared entry is created or updated
                    // to read "auto", storing progress only on a slider release.
                    val modesEx = modesEx
                    if (modesEx == null) {
                        val modesExBean = GetNightVisionModeResp.ModesExBean()
                        val infraredBean = GetNightVisionModeResp.InfraredBean()
                        infraredBean.mode = "auto";
                        if (progress != -1) {
                            infraredBean.whiteLightValue = progress.toString();
                        }
                        infraredBean.modes = arrayListOf()
                        modesExBean.Infrared = infraredBean
                        this.modesEx = modesExBean
                    } else {
                        val infraredBean = modesEx.Infrared
                        if (infraredBean == null) {
                            val infraredBean = GetNightVisionModeResp.InfraredBean()
                            infraredBean.mode = "auto";
                            if (progress != -1) {
                                infraredBean.whiteLightValue = progress.toString();
                            }
                            infraredBean.modes = arrayListOf()
                            modesEx.Infrared = infraredBean
                        } else {
                            infraredBean.mode = "auto";
                            if (progress != -1) {
                                infraredBean.whiteLightValue = progress.toString();
                            }
                        }
                    }
                }
            } else if ("FullColor" == mode) {
                // Same steps as the Intelligent branch, for FullColor, including writing a
                // whiteLight reply other than -1 into the active lens's DataBean.
                resetModeSelection()
                binding.itemFullColor.showSelect(true)
                binding.itemFullColor.setTitleColor(sc)
                context?.let {
                    Glide.with(it).load(DrawableRes2.smb_img_detail_fullcolornightvision_n).into(binding.ivNightVision);
                }
                val bean = if (isPrimaryMode) modeBean else ptzModeBean
                if (whiteLight != -1) {
                    bean?.modesEx?.fullColor?.whiteLightValue = whiteLight.toString();
                }
                bean?.apply {
                    this.mode = "FullColor";
                    setSeekBarVisible(!(modesEx?.fullColor?.whiteLightValue == null || modesEx?.fullColor?.whiteLightValue == "-1"))
                    if (progress != -1) {
                        // 手动调整亮度
                        binding.sbWhiteLight.progress = progress;
                    } else {
                        // 切换模式
                        val whiteLightValue = modesEx?.fullColor?.whiteLightValue;
                        if (whiteLightValue != null && whiteLightValue != "-1") {
                            binding.sbWhiteLight.progress = whiteLightValue.toInt()
                            binding.itemWhiteLight.setRightContent(whiteLightValue)
                        }
                    }

                    // Creates or updates the FullColor entry to read "auto", storing progress only
                    // when a slider release triggered the save.
                    val modesEx = modesEx
                    if (modesEx == null) {
                        val modesExBean = GetNightVisionModeResp.ModesExBean()

                        val fullColorBean = GetNightVisionModeResp.FullColorBean()
                        fullColorBean.mode = "auto";
                        if (progress != -1) {
                            fullColorBean.whiteLightValue = progress.toString();
                        }
                        fullColorBean.modes = arrayListOf()
                        modesExBean.FullColor = fullColorBean
                        this.modesEx = modesExBean
                    } else {
                        val fullColorBean = modesEx.FullColor
                        if (fullColorBean == null) {
                            val fullColorBean = GetNightVisionModeResp.FullColorBean()
                            fullColorBean.mode = "auto";
                            if (progress != -1) {
                                fullColorBean.whiteLightValue = progress.toString();
                            }
                            fullColorBean.modes = arrayListOf()
                            modesEx.FullColor = fullColorBean
                        } else {
                            fullColorBean.mode = "auto";
                            if (progress != -1) {
                                fullColorBean.whiteLightValue = progress.toString();
                            }
                        }
                    }
                }
            } else if ("turn_off" == mode) {
                // Hides the slider and marks the turn-off row, then sets the current mode's cached
                // sub-mode to "off" when that entry exists. The main mode stays the same, so a
                // later redraw shows this mode in its off state on the turn-off row.
                resetModeSelection()
                setSeekBarVisible(false)
                binding.itemTurnOff.showSelect(true)
                binding.itemTurnOff.setTitleColor(sc)
                context?.let {
                    Glide.with(it).load(DrawableRes2.smb_img_detail_turnoffnight_vision).into(binding.ivNightVision)
                }
                // Only the active lens's DataBean is changed; the other lens keeps its cached
                // sub-mode.
                if (isPrimaryMode) {
                    if ("FullColor" == modeBean.mode) {
                        if (modeBean.modesEx != null && modeBean.modesEx.FullColor != null) {
                            modeBean.modesEx.FullColor.mode = "off"
                        }
                    } else if ("Infrared" == modeBean.mode) {
                        if (modeBean.modesEx != null && modeBean.modesEx.Infrared != null) {
                            modeBean.modesEx.Infrared.mode = "off"
                        }
                    } else if ("Intelligent" == modeBean.mode) {
                        if (modeBean.modesEx != null && modeBean.modesEx.Intelligent != null) {
                            modeBean.modesEx.Intelligent.mode = "off"
                        }
                    }
                } else {
                    if ("FullColor" == ptzModeBean!!.mode) {
                        if (ptzModeBean!!.modesEx != null && ptzModeBean!!.modesEx.FullColor != null) {
                            ptzModeBean!!.modesEx.FullColor.mode = "off"
                        }
                    } else if ("Infrared" == ptzModeBean!!.mode) {
                        if (ptzModeBean!!.modesEx != null && ptzModeBean!!.modesEx.Infrared != null) {
                            ptzModeBean!!.modesEx.Infrared.mode = "off"
                        }
                    } else if ("Intelligent" == ptzModeBean!!.mode) {
                        if (ptzModeBean!!.modesEx != null && ptzModeBean!!.modesEx.Intelligent != null) {
                            ptzModeBean!!.modesEx.Intelligent.mode = "off"
                        }
                    }
                }
            }
        }
    }


    // 多目模式切换
    private var primaryChannel = -1
    /**
     * Channel numbers from NightVisionModeBean.channels, where -1 means none was supplied. The
     * secondary channel holds the last of the later entries.
     */
    private var secondaryChannel = -1
    /**
     * Read-only access to primaryMode for code that needs the active lens.
     */
    val isPrimaryMode: Boolean
        get() = primaryMode
    /**
     * Channel of the active lens, used in every request and to match anti-overexposure replies. It
     * is -1 if that lens had no channel.
     */
    private val channelId: Int
        get() = if (primaryMode) primaryChannel else secondaryChannel

    /**
     * 通道是否支持补光防过曝
     */
    private fun hasFillLightAbility(channelId: Int): Boolean {
        // 双目模式
        if (ptzModeBean != null) {
            // With a second DataBean, the device's channel list is loaded by serial number from
            // ChannelDao once and cached. An empty result leaves the cache empty, so the next call
            // loads it again.
            if (channelEntities.size == 0) {
                channelEntities.addAll(ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3)).getChannelListBySN(deviceEntity.sn))
            }
            // When no cached channel has num equal to channelId, for example when channelId is
            // -1, the channel counts as lacking the ability.
            return channelEntities.firstOrNull { it.num == channelId }?.hasAbility("ChnAFLOE") == true
        } else { // 单目模式
            // Single lens: an NVR device with a known primary channel checks that channel's
            // "ChnAFLOE" ability in the database, and a missing record counts as false. Any other
            // device uses its own "AFLOE" ability. The channelId argument is not used on this
            // path.
            return if (deviceEntity.isNVRDevice && primaryChannel != -1) {
                val channelEntityBySnFromDB = getChannelEntityBySnFromDB(deviceEntity.sn, primaryChannel)
                channelEntityBySnFromDB != null && channelEntityBySnFromDB.hasAbility("ChnAFLOE")
            } else {
                deviceEntity.hasAbility("AFLOE")
            }
        }
    }
}
