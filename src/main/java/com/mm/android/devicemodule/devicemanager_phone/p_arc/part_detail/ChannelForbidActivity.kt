/*
 * Lets the user choose one of three modes for a single input or output channel of an alarm part
 * and sends that choice to the device. Two values from the launch data drive every branch.
 * "source" picks the side-line bypass path, which stores the mode as a string, or the
 * permanent-deactivation path, which stores it as an integer state. "type" picks a sensor input or
 * an output. onCreate sets up the view models and listeners, then initData reads the bundle and
 * checks the current mode. Row taps update both fields, and Save sends only the one the source
 * needs, posts an EventBus result event and closes.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.mm.android.alarmgatewaymodule.databinding.ActivityChannelForbidBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ChannelEditDetailModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.ExternalOutputElement
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.viewmodel.MessagePushViewModel
import com.mm.android.mobilecommon.utils.AppConstant
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.backgroundResource

class ChannelForbidActivity : BaseActivity(), View.OnClickListener {

    /**
     * Both view models expose loading and toast LiveData, which subscribeUI observes.
     * ChannelEditDetailModel also performs the four update calls.
     */
    private lateinit var messagePushViewModel: MessagePushViewModel
    private lateinit var channelEditDetailModel: ChannelEditDetailModel
    lateinit var alarmPartEntity: AlarmPartEntity
    /**
     * Its sn and deviceEntity's sn are passed to every update call along with the channel number.
     */
    private var arcPartInfo: ArcPartInfo? = null
    private var deviceEntity: DeviceEntity? = null
    /**
     * Only one of these two is filled, depending on type; the other stays null for the life of the
     * screen.
     */
    private var externalSensorBean: ExternalSensorBean? = null
    private var externalOutputElement: ExternalOutputElement? = null
    // "Active" "DisableTamper" "Bypassed"
    private var bypassMode: String? = null
    // 0 、1、2
    private var state = 0
    private lateinit var binding: ActivityChannelForbidBinding
    /**
     * Overwritten in initData by the intent extra. If that extra is absent it becomes null, which
     * is not equal to "side", so the deactivation path is taken.
     */
    private var source: String? = "side"
    private var type: String = "input"

    /**
     * Clears all three check marks so that exactly one can be shown after each selection.
     */
    private fun hideAllViews() {
        binding.bypassedCheck.visibility = View.GONE
        binding.disableTamperCheck.visibility = View.GONE
        binding.activeCheck.visibility = View.GONE
    }

    /**
     * The callback's Int result is posted under "integer_param" with an output-specific event name
     * so listening screens can react. finish runs only inside the callback, so the screen stays
     * open until the model answers.
     */
    private fun submitOutputForbid() {
        channelEditDetailModel.updateOutputForbid(deviceEntity?.sn, arcPartInfo?.sn,
                externalOutputElement?.channel, state) {
            val bundle = Bundle()
            bundle.putInt("integer_param", it)
            val broadcastEvent = DeviceManagerCommonEvent("device_part_set_output_state_over", bundle)
            EventBus.getDefault().post(broadcastEvent)
            finish()
        }
    }

    /**
     * Same flow as submitOutputForbid, but it sends the string bypassMode and forwards a String
     * result under "string_param".
     */
    private fun submitOutputBypass() {
        channelEditDetailModel.updateOutputSide(deviceEntity?.sn, arcPartInfo?.sn,
                externalOutputElement?.channel, bypassMode) {
            val bundle = Bundle()
            bundle.putString("string_param", it)
            val broadcastEvent = DeviceManagerCommonEvent("device_part_set_output_bypass_over", bundle)
            EventBus.getDefault().post(broadcastEvent)
            finish()
        }
    }

    /**
     * Input version of the forbid submit; only the channel source and the event name differ from
     * the output one.
     */
    private fun submitSensorForbid() {
        channelEditDetailModel.updateInputForbid(deviceEntity?.sn, arcPartInfo?.sn,
                externalSensorBean?.channel, state) {
            val bundle = Bundle()
            bundle.putInt("integer_param", it)
            val broadcastEvent = DeviceManagerCommonEvent("device_part_set_state_over", bundle)
            EventBus.getDefault().post(broadcastEvent)
            finish()
        }
    }

    /**
     * Input version of the bypass submit, reading the channel from externalSensorBean.
     */
    private fun submitSensorBypass() {
        channelEditDetailModel.updateInputSide(deviceEntity?.sn, arcPartInfo?.sn,
                externalSensorBean?.channel, bypassMode) {
            val bundle = Bundle()
            bundle.putString("string_param", it)
            val broadcastEvent = DeviceManagerCommonEvent("device_part_set_bypass_over", bundle)
            EventBus.getDefault().post(broadcastEvent)
            finish()
        }
    }

    /**
     * Copies the stored mode into the field Save will send, so pressing Save without tapping a row
     * resends the current value. A value that matches no case leaves every check hidden.
     */
    private fun initInputState() {
        hideAllViews()
        val isSide = "side" == source
        if (isSide) {
            bypassMode = externalSensorBean?.bypassMode
            when(externalSensorBean?.bypassMode) {
                "Active" -> {
                    binding.activeCheck.visibility = View.VISIBLE
                }
                "DisableTamper" -> {
                    binding.disableTamperCheck.visibility = View.VISIBLE
                }
                "Bypassed" -> {
                    binding.bypassedCheck.visibility = View.VISIBLE
                }
            }
        } else {
            state = externalSensorBean?.state!!
            when(externalSensorBean?.state) {
                0 -> {
                    binding.activeCheck.visibility = View.VISIBLE
                }
                1 -> {
                    binding.disableTamperCheck.visibility = View.VISIBLE
                }
                2 -> {
                    binding.bypassedCheck.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Outputs have only Active and Bypassed rows. State 1 marks Active and state 2 marks Bypassed,
     * the same mapping onClick uses when an output's Active row is tapped.
     */
    private fun initOutputState() {
        val isSide = "side" == source
        if (isSide) {
            bypassMode = externalOutputElement?.bypassMode
            if ("Active" == bypassMode) {
                binding.activeCheck.visibility = View.VISIBLE
            } else if ("Bypassed" == bypassMode) {
                binding.bypassedCheck.visibility = View.VISIBLE
            }
        } else {
            state = externalOutputElement?.state!!
            when(externalOutputElement?.state) {
                1 -> {
                    binding.activeCheck.visibility = View.VISIBLE
                }
                2 -> {
                    binding.bypassedCheck.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The same three observers are attached to both view models. A true loading flag shows the
     * wait dialog and false hides it. All observers are bound to this activity's lifecycle.
     */
    private fun subscribeUI() {
        messagePushViewModel.showLoading.observe(
            this
        ) { isShow: Boolean ->
            if (isShow) {
                showProgressDialog(StringRes2.common_msg_wait, false);
            } else {
                hideProgressDialogFragment()
            }
        }
        messagePushViewModel.toastTip.observe(
            this
        ) { id: Int? ->
            showToast(
                id!!)
        }
        messagePushViewModel.toastTipStr.observe(
            this
        ) { tips: String? ->
            showToast(
                tips)
        }
        channelEditDetailModel.showLoading.observe(
            this
        ) { isShow: Boolean ->
            if (isShow) {
                showProgressDialog(StringRes2.common_msg_wait, false);
            } else {
                hideProgressDialogFragment()
            }
        }
        channelEditDetailModel.toastTip.observe(
            this
        ) { id: Int? ->
            showToast(
                id!!)
        }
        channelEditDetailModel.toastTipStr.observe(
            this
        ) { tips: String? ->
            showToast(
                tips)
        }

    }

    /**
     * Must run after the binding is inflated, because it sets the title and row visibility. type
     * is read before choosing which bundle key to deserialize.
     */
    private fun initData() {
        // The opener (ArcPartChannelView) puts the extras under AppConstant.BUNDLE_KEY.
        val bundle = intent.getBundleExtra(AppConstant.BUNDLE_KEY)
        alarmPartEntity = bundle!!.getSerializable("device_part") as AlarmPartEntity
        arcPartInfo = bundle?.getSerializable("ArcPartInfo") as ArcPartInfo?
        deviceEntity = bundle?.getSerializable("device") as DeviceEntity?
        source = intent.getStringExtra("source")
        type = bundle?.getString("type")!!

        val isSide = "side" == source
        if (isSide) {
            binding.title.titleCenter.text = getString(StringRes2.part_channel_side_line)
            binding.sideLayout.visibility = View.VISIBLE
            // The DisableTamper row is hidden for outputs on both paths, since outputs have no
            // tamper mode.
            binding.disableTamperLayout.visibility = if ("output" == type) View.GONE else View.VISIBLE
        } else {
            binding.title.titleCenter.text = getString(StringRes2.permanent_deactivation)
            binding.sideLayout.visibility = View.GONE
            binding.disableTamperLayout.visibility = if ("output" == type) View.GONE else View.VISIBLE
        }
        if ("input" == type) {
            // Only this branch fills externalSensorBean, and the output branch only fills
            // externalOutputElement, matching the submit that onClick chooses later.
            externalSensorBean = bundle?.getSerializable("inputDevice") as ExternalSensorBean?
            initInputState()
        } else {
            externalOutputElement = bundle?.getSerializable("outputDevice") as ExternalOutputElement?
            initOutputState()
        }
    }

    private fun initView() {
        binding.title.titleLeftImage.backgroundResource = DrawableRes2.title_manage_back_btn
        // The activity is the single listener for back, Save and the three rows, and onClick tells
        // them apart by view id.
        binding.title.titleLeftImage.setOnClickListener(this)
        binding.title.titleRightText.text = getString(StringRes2.common_save)
        binding.title.titleRightText.visibility = View.VISIBLE
        binding.title.titleRightText.setOnClickListener(this)
        binding.bypassedLayout.setOnClickListener(this)
        binding.disableTamperLayout.setOnClickListener(this)
        binding.activeLayout.setOnClickListener(this)
    }

    /**
     * Row taps change only local fields and check marks; nothing reaches the device until Save.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == binding.title.titleLeftImage.id) {
            finish()
        } else if (id == binding.title.titleRightText.id) {
            // Save picks one of four submits from source and type, the same two values that chose
            // which fields initData filled.
            if ("side" == source) {
                if ("output" == type) {
                    submitOutputBypass()
                } else {
                    submitSensorBypass()
                }
            } else {
                if ("output" == type) {
                    submitOutputForbid()
                } else {
                    submitSensorForbid()
                }
            }
        } else if (id == binding.bypassedLayout.id) {
            hideAllViews()
            // Every row sets both bypassMode and state, so whichever submit runs sees the latest
            // choice.
            bypassMode = "Bypassed"
            state = 2
            binding.bypassedCheck.visibility = View.VISIBLE
        } else if (id == binding.disableTamperLayout.id) {
            hideAllViews()
            bypassMode = "DisableTamper"
            state = 1
            binding.disableTamperCheck.visibility = View.VISIBLE
        } else if (id == binding.activeLayout.id) {
            // Active maps to state 0 for inputs but 1 for outputs. For example, tapping Active on
            // an output sets state 1, and updateOutputForbid then sends 1.
            hideAllViews()
            if ("output" == type) {
                bypassMode = "Active"
                state = 1
            } else {
                bypassMode = "Active"
                state = 0
            }
            binding.activeCheck.visibility = View.VISIBLE
        }
    }

    /**
     * Order matters here. The binding must exist before any view access, the view models before
     * subscribeUI, and initData runs last so the rows it shows already have click listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChannelForbidBinding.inflate(layoutInflater)
        setContentView(binding.root)
        messagePushViewModel = ViewModelProvider(this).get(
        MessagePushViewModel::class.java)
        channelEditDetailModel= ViewModelProvider(this).get(
        ChannelEditDetailModel::class.java)
        subscribeUI()
        initView()
        initData()
    }

}
