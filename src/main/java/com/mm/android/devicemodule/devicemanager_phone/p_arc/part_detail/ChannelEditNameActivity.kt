/*
 * Lets the user rename one channel of an alarm part, either an input sensor or an output element.
 * onCreate inflates the binding, gets two view models and wires their loading and toast LiveData
 * to the progress dialog and toasts, then sets up the title bar and name field, then fills the
 * field from the launch extras. The "type" extra picks which extras are read and which model call
 * saving makes. A successful rename posts a DeviceManagerCommonEvent carrying the new name over
 * EventBus and closes the screen.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.mm.android.alarmgatewaymodule.databinding.ActivityChannelEditDetailBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ChannelEditDetailModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.ExternalOutputElement
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.utils.GateWayNameInputFilter
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.viewmodel.MessagePushViewModel
import app.resources2.DrawableRes2 as DrawableRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.backgroundResource

class ChannelEditNameActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityChannelEditDetailBinding

    private var device: DeviceEntity? = null
    private lateinit var messagePushViewModel: MessagePushViewModel
    private var arcPartInfo: ArcPartInfo? = null
    //区域
    lateinit var partEntity: AlarmPartEntity
    private lateinit var channelEditModel: ChannelEditDetailModel
    /**
     * Holds "input" or "output" from the extras; with any other value, saving does nothing once
     * the name is non-empty.
     */
    private var type: String? = null
    private var inputSensor: ExternalSensorBean? = null
    private var outputElement: ExternalOutputElement? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChannelEditDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        messagePushViewModel = ViewModelProvider(this)[MessagePushViewModel::class.java]
        channelEditModel = ViewModelProvider(this)[ChannelEditDetailModel::class.java]
        // Observers and field setup run before initData, so the filters are already on the field
        // when the current name is put into it.
        subscribeUi()
        initView()
        initData()
    }

    private fun saveName() {

        // A blank name is rejected with a toast and the screen stays open for another try.
        if (binding.channelEditName.text.isEmpty()) {
            showToast(StringRes.emptyDeviceName, 0)
            return
        }
        when (type) {
            "input" -> {
                if (inputSensor != null) {
                    // An unchanged name closes the screen without any request or event.
                    if (inputSensor?.name == binding.channelEditName.text.toString()) {
                        finish()
                        return
                    }
                }
                hideSoftKeyBoard()
                // The callback gets the name back from the model; it goes in the bundle under
                // "string_param" with the "device_part_set_name_over" key, so listeners can tell
                // an input rename from an output one.
                channelEditModel.modifyChannelName(device?.sn,arcPartInfo?.sn,inputSensor?.channel!!,binding.channelEditName.text.toString()){
                    val bundle = Bundle()
                    bundle.putString("string_param", it)
                    EventBus.getDefault().post(
                        DeviceManagerCommonEvent("device_part_set_name_over", bundle))
                    finish()
                }
            }
            "output" -> {
                if (arcPartInfo != null) {
                    // This comparison runs only when arcPartInfo is present; without it, the
                    // update request is made even for an unchanged name.
                    if (outputElement!!.getName() == binding.channelEditName.text.toString()) {
                        finish()
                        return
                    }
                }
                hideSoftKeyBoard()

                // Same flow as the input branch, but through updateOutputDeviceName, and the event
                // key is "device_part_set_output_name_over".
                channelEditModel.updateOutputDeviceName(device?.sn,arcPartInfo?.sn,outputElement!!.channel,binding.channelEditName.text.toString(),this){ name ->
                    val bundle = Bundle()
                    bundle.putString("string_param", name)
                    EventBus.getDefault().post(
                        DeviceManagerCommonEvent("device_part_set_output_name_over", bundle))
                    finish()
                }
            }

        }
    }

    private fun subscribeUi() {

        // Both view models show and hide the same "please wait" dialog, so whichever call is
        // running shows it.
        messagePushViewModel.showLoading.observe(this) {
            if (it) {
                showProgressDialog(StringRes.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }
        messagePushViewModel.toastTip.observe(this) {
            showToast(it)
        }
        messagePushViewModel.toastTipStr.observe(this) {
            showToast(it)
        }
        channelEditModel.showLoading.observe(this) {
            if (it) {
                showProgressDialog(StringRes.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }
        channelEditModel.toastTip.observe(this) {
            showToast(it)
        }
        channelEditModel.toastTipStr.observe(this) {
            showToast(it)
        }


    }

    private fun initData() {
        // Reads the launch extras from the bundle the opener (ArcPartChannelView) puts under
        // AppConstant.BUNDLE_KEY; "device_part" must be present, since the cast and the !! fail
        // otherwise.
        val bundle = intent.getBundleExtra(AppConstant.BUNDLE_KEY)
        partEntity = bundle!!.getSerializable("device_part") as AlarmPartEntity
        arcPartInfo = bundle?.getSerializable("ArcPartInfo") as ArcPartInfo?
        device = bundle.getSerializable("device") as DeviceEntity?
        type = bundle.getString("type")
        if (type == "input") {
            inputSensor = bundle.getSerializable("inputDevice") as ExternalSensorBean?
            binding.channelEditName.setText(inputSensor?.name)
        } else if (type == "output") {
            // For "output" the extra is cast to a non-null type, so launching with that type and
            // no "outputDevice" throws here.
            outputElement = bundle.getSerializable("outputDevice") as ExternalOutputElement
            binding.channelEditName.setText(outputElement!!.name)
        }
    }

    private fun initView() {


        binding.title.titleLeftImage.backgroundResource = DrawableRes.title_manage_back_btn
        binding.title.titleLeftImage.setOnClickListener(this)
        binding.title.tvTitle.text = resources.getString(StringRes.cloud_device_name)
        binding.title.tvTitleRight.text = resources.getString(StringRes.common_save)
        binding.title.tvTitleRight.visibility = View.VISIBLE
        binding.title.tvTitleRight.setOnClickListener(this)

        binding.channelEditName.setNeedEye(false)
        // Names pass through GateWayNameInputFilter and are capped at 63 characters.
        binding.channelEditName.filters = arrayOf<InputFilter>(
            GateWayNameInputFilter(),
            InputFilter.LengthFilter(63)
        )

    }

    fun hideSoftKeyBoard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden through the root content view's window token, and only when the
        // input method is active or a view has focus.
        if (imm.isActive || currentFocus != null) {
            imm.hideSoftInputFromWindow(
                findViewById<View>(android.R.id.content).windowToken,
                0
            )
        }
    }

    override fun onClick(view: View?) {
        // Only the back icon and the right-hand "save" text are registered, so these two ids cover
        // every click this listener gets.
        when (view!!.id) {
            binding.title.titleLeftImage.id -> finish()
            binding.title.tvTitleRight.id -> saveName()
        }
    }
}
