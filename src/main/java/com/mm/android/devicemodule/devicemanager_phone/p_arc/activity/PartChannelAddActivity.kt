/*
 * Lets the user add an input or output channel to an alarm part. The user picks an area, a channel
 * type and a channel number on child screens and types a name. onCreate reads the device, part,
 * part info and area list from the launching bundle. Each picker is opened for a result, and its
 * reply reaches onActivityResult, which updates area, channelType or channel and the matching
 * label. updateSaveButton enables the title-bar save action only when those fields and the name
 * are filled. save asks the view model to add the channel, reloads the part's channel list and
 * returns it to the caller with RESULT_OK, while backing out posts an EventBus event with the part
 * data instead.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.alarmgatewaymodule.databinding.ActivityPartChannelAddBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ChannelEditDetailModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.viewmodel.MessagePushViewModel
import com.mm.android.mobilecommon.widget.ClearEditText
import com.mm.android.mobilecommon.widget.ClearPasswordEditText
import org.greenrobot.eventbus.EventBus
import java.io.Serializable

/**
 * The scroll listener has an empty body, and clicks on the area, type and channel rows all go
 * through onClick.
 */
class PartChannelAddActivity : BaseActivity(), View.OnClickListener, NestedScrollView.OnScrollChangeListener {
    private lateinit var mMessagePushViewModel: MessagePushViewModel
    private lateinit var mViewModel: ChannelEditDetailModel
    /**
     * Chosen area. It stays null until the area picker returns one, and while it is null save
     * stays disabled.
     */
    private var area: AreaRoomBean? = null
    /**
     * Holds "input" or "output". It decides which add call save makes and which sensor list it
     * searches. It starts as input, so a channel can be picked before a type is chosen.
     */
    private var channelType: String? = "input"
    /**
     * -1 marks that no channel is chosen yet. updateSaveButton treats any other value, null
     * included, as chosen.
     */
    private var channel: Int? = -1
    /**
     * Handed to the area picker and back to the caller, and replaced by whatever list the area
     * picker returns.
     */
    private var areaList: List<AreaRoomBean>? = ArrayList()

    private lateinit var binding: ActivityPartChannelAddBinding
    /**
     * These three are set in initData from the launching bundle and are read by onClick, save and
     * finishWithResult, so they must be present in the intent extras.
     */
    lateinit var mPartDevice: AlarmPartEntity
    lateinit var mArcPartInfo: ArcPartInfo
    lateinit var mDeviceEntity: DeviceEntity

    /**
     * 通道、分区和名称都已填写时才可保存
     */
    private fun updateSaveButton() {
        // Example: channel 2, an area picked and the name "Door" enable save. A channel still at
        // -1 leaves the button at half alpha and disabled.
        if ((channel == null || !channel!!.equals(-1)) && area != null && !StringUtils.isNullOrEmpty(binding.nameEdit.text.toString())) {
            binding.titleBar.textViewRight.alpha = 1f
            binding.titleBar.textViewRight.isEnabled = true
        } else {
            binding.titleBar.textViewRight.alpha = 0.5f
            binding.titleBar.textViewRight.isEnabled = false
        }
    }

    /**
     * 设置完成后监听实现
     * @param action 0 设置返回 2 设置完成
     */
    private fun onTitleAction(action: Int) {
        // Any other action code from the title bar is ignored.
        when (action) {
            0 -> {
                finishWithResult()
            }
            2 -> {
                save()
            }
        }
    }

    private fun save() {
        // Stops a save while a required field is missing. This also guarantees that area is
        // non-null for the !! below.
        if (!binding.titleBar.textViewRight.isEnabled) {
            return
        }
        var deviceId = mDeviceEntity.sn
        var partSn = mArcPartInfo.sn
        var loginName = mDeviceEntity.userName
        var loginPassword = mDeviceEntity.realPwd;
        if (channelType == "input") {
            // The area id is sent plus one, so an area with id 0 is sent as 1. The callback's
            // three arguments are not inspected before the list is reloaded.
            mViewModel.addInputChannel(deviceId, partSn, channel, area?.id!! + 1, binding.nameEdit.text.toString()) { _, _, _ ->
                mViewModel.getChannelList(deviceId, loginName, loginPassword, partSn) {
                    // On a null reply the screen stays open and no result is set.
                    if (it != null) {
                        this@PartChannelAddActivity.mArcPartInfo = it
                        var intent = Intent()
                        var bundle = Bundle()
                        // Finds the sensor whose channel equals the one just added. If several
                        // match, the last one wins, and if none matches the key is left out of the
                        // bundle.
                        for (arcExternalDevice in this@PartChannelAddActivity.mArcPartInfo.externalSensorList) {
                            if (channel != null && arcExternalDevice.channel == channel) {
                                bundle.putSerializable("inputDevice", arcExternalDevice)
                            }
                        }
                        bundle.putSerializable("device", this@PartChannelAddActivity.mDeviceEntity)
                        bundle.putSerializable("device_part", this@PartChannelAddActivity.mPartDevice)
                        bundle.putSerializable("ArcPartInfo", this@PartChannelAddActivity.mArcPartInfo)
                        if (areaList != null) {
                            bundle.putSerializable("areaList", areaList as Serializable)
                        }
                        bundle.putSerializable("type", channelType)
                        intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
                        // Returns the caller's own entities along with the refreshed part info, so
                        // the caller can redraw from the result.
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }

        } else if (channelType == "output") {
            // Same flow as the input branch, but it uses the output add call, searches
            // externalOutput and stores the match under "outputDevice".
            mViewModel.addOutputChannel(deviceId, partSn, channel, area?.id!! + 1, binding.nameEdit.text.toString()) { _, _, _ ->
                mViewModel.getChannelList(deviceId, loginName, loginPassword, partSn) {
                    if (it != null) {
                        this@PartChannelAddActivity.mArcPartInfo = it
                        var intent = Intent()
                        var bundle = Bundle()
                        for (arcExternalDevice in this@PartChannelAddActivity.mArcPartInfo.externalOutput) {
                            if (channel != null && arcExternalDevice.channel == channel) {
                                bundle.putSerializable("outputDevice", arcExternalDevice)
                            }
                        }

                        bundle.putSerializable("device", this@PartChannelAddActivity.mDeviceEntity)
                        bundle.putSerializable("device_part", this@PartChannelAddActivity.mPartDevice)
                        bundle.putSerializable("ArcPartInfo", this@PartChannelAddActivity.mArcPartInfo)
                        if (areaList != null) {
                            bundle.putSerializable("areaList", areaList as Serializable)
                        }
                        bundle.putSerializable("type", channelType)
                        intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }

    }

    private fun subscribeUI() {
        // Both view models drive the same progress dialog and toasts, so a load in either one
        // shows the wait dialog.
        mMessagePushViewModel.showLoading.observe(this) {
            if (it) {
                showProgressDialog(StringRes2.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }
        mMessagePushViewModel.toastTip.observe(this) {
            showToast(it)
        }
        mMessagePushViewModel.toastTipStr.observe(this) {
            showToast(it)
        }
        mViewModel.showLoading.observe(this) {
            if (it) {
                showProgressDialog(StringRes2.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }
        mViewModel.toastTip.observe(this) {
            showToast(it)
        }
        mViewModel.toastTipStr.observe(this) {
            showToast(it)
        }
    }

    /**
     * Handles the back action. There is no setResult call here, so the part data reaches listeners
     * only through the EventBus event.
     */
    private fun finishWithResult() {
        var bundle = Bundle()
        bundle.putSerializable("device_part", mPartDevice)
        bundle.putSerializable("ArcPartInfo", mArcPartInfo)
        if (areaList != null) {
            bundle.putSerializable("areaList", areaList as Serializable)
        }
        finish()
        // Posted after finish(). Subscribers recognise the event by this name.
        EventBus.getDefault().post(DeviceManagerCommonEvent("device_part_channel_add_back", bundle))
    }

    private fun initData() {
        // Throws if the launching intent lacks the bundle. The casts below also throw if an entry
        // is missing or of another type.
        val bundle = intent.getBundleExtra(AppConstant.BUNDLE_KEY)!!
        mDeviceEntity = bundle.getSerializable("device") as DeviceEntity
        mPartDevice = bundle.getSerializable("device_part") as AlarmPartEntity
        mArcPartInfo = bundle.getSerializable("ArcPartInfo") as ArcPartInfo
        // If the bundle carries no list, areaList keeps its empty default.
        if (bundle.getSerializable("areaList") != null) {
            areaList = bundle.getSerializable("areaList") as List<AreaRoomBean>
        }
    }

    private fun initView() {
        // Sets the back icon, the save text and the title. The right-hand text view is the save
        // button that updateSaveButton toggles.
        binding.titleBar.initView(DrawableRes2.title_btn_back, StringRes2.common_save, StringRes2.wire_device_add_tip)
        binding.titleBar.setTextColorRight(ColorRes.color_common_default_main_bg)
        binding.titleBar.setOnTitleClickListener { onTitleAction(it) }
        binding.nameEdit.setTextChangeListener(
            object : ClearPasswordEditText.ITextChangeListener {
                // Re-evaluates the save button after every edit of the name.
                override fun afterChanged(v: EditText, s: Editable) {
                    updateSaveButton()
                }
                override fun beforeChanged(v: EditText, s: CharSequence, start: Int, count: Int, after: Int) {
        
                }
                override fun onTextChanged(v: EditText, s: CharSequence, start: Int, before: Int, count: Int) {
        
                }
            }
        )
        binding.areaLayout.setOnClickListener(this)
        binding.typeLayout.setOnClickListener(this)
        binding.channelLayout.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_AREA -> {
                    val selectBundle = data?.getBundleExtra(AppConstant.BUNDLE_KEY)
                    // A reply without data throws here through !!.
                    if (selectBundle!!.getSerializable("area") != null) {
                        area = selectBundle.getSerializable("area") as AreaRoomBean
                        binding.areaText.text = area!!.name
                    }
                    // The list is replaced even when no area came back, and may become null.
                    areaList = selectBundle.getSerializable("areaList") as List<AreaRoomBean>?
                }
                REQUEST_CODE_TYPE -> {
                    val selectType: String? = data?.getStringExtra("type")
                    // Switching type clears the channel label, because the shown number was picked
                    // for the other type.
                    if (channelType != selectType) {
                        channelType = selectType
                        channel = -1
                        binding.channelText.text = ""
                    }
                    if (channelType == "input") {
                        binding.typeText.text = this@PartChannelAddActivity.getText(StringRes2.arc_box_more_router_input_channel)
                    } else {
                        binding.typeText.text = this@PartChannelAddActivity.getText(StringRes2.arc_box_more_router_output_channel)
                    }
                }
                REQUEST_CODE_CHANNEL -> {
                    // A reply with no data stores null. A reply without the extra stores -1 and
                    // leaves the label unchanged.
                    channel = data?.getIntExtra("channel", -1)
                    var newChannelName = ""
                    if (channel == null || !channel!!.equals(-1)) {
                        if (channelType == "input") {
                            // Example: picking channel 3 as input shows the input-channel label
                            // followed directly by 3.
                            newChannelName = this@PartChannelAddActivity.getText(StringRes2.arc_box_more_router_input_channel) as String + channel
                        } else if (channelType == "output") {
                            newChannelName = this@PartChannelAddActivity.getText(StringRes2.arc_box_more_router_output_channel) as String + channel
                        }
                        binding.channelText.text = newChannelName
                    }

                }

            }
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            binding.areaLayout.id -> {
                // Each picker receives the device, the part and the part info, plus the current
                // selection when one exists.
                getBundle().putSerializable("device", mDeviceEntity)
                getBundle().putSerializable("device_part", mPartDevice)
                getBundle().putSerializable("ArcPartInfo", mArcPartInfo)
                if (areaList != null) {
                    getBundle().putSerializable("areaList", areaList as Serializable)
                }
                area?.let {
                    getBundle().putSerializable("area", area)
                }
                // The reply is handled in onActivityResult under REQUEST_CODE_AREA.
                goToActivityForResult(PartChannelAreaActivity::class.java, getBundle(), REQUEST_CODE_AREA)
            }
            binding.typeLayout.id -> {
                getBundle().putSerializable("device", mDeviceEntity)
                getBundle().putSerializable("device_part", mPartDevice)
                getBundle().putSerializable("ArcPartInfo", mArcPartInfo)
                if (channelType != null) {
                    getBundle().putSerializable("type", channelType)
                }
                goToActivityForResult(PartChannelTypeActivity::class.java, getBundle(), REQUEST_CODE_TYPE)
            }
            binding.channelLayout.id -> {
                getBundle().putSerializable("device", mDeviceEntity)
                getBundle().putSerializable("device_part", mPartDevice)
                getBundle().putSerializable("ArcPartInfo", mArcPartInfo)
                // Passes the current type so the channel picker works for input or output.
                getBundle().putString("type", channelType)
                if (channel != null) {
                    getBundle().putSerializable("channel", channel)
                }
                goToActivityForResult(PartChannelSelectActivity::class.java, getBundle(), REQUEST_CODE_CHANNEL)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before subscribeUI and initView, which touch its views.
        binding = ActivityPartChannelAddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mMessagePushViewModel = ViewModelProvider(this).get(MessagePushViewModel::class.java)
        mViewModel = ViewModelProvider(this).get(ChannelEditDetailModel::class.java)
        subscribeUI()
        initView()
        // initData runs last. The fields it sets are read only on clicks, save or back, all of
        // which come after onCreate.
        initData()
    }


    override fun onResume() {
        super.onResume()
        // onActivityResult is delivered before onResume, so choices made in a picker are reflected
        // in the button state here.
        updateSaveButton()
    }

    /**
     * Required by the interface and does nothing.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    }

    /**
     * These request codes tell onActivityResult which picker answered.
     */
    companion object {
        private const val REQUEST_CODE_AREA = 1 //分区
        private const val REQUEST_CODE_TYPE = 2 //类型
        private const val REQUEST_CODE_CHANNEL = 3 //频道
    }
}
