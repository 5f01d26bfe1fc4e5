/*
 * Shows up to three resistance values for one external sensor input of a part, lets the user pick
 * a new value for any one of them, and pushes the updated list to the cloud. initData reads the
 * device, part and sensor from the launch bundle and fills the rows. A row click records the
 * chosen row in resistanceType and opens ArcResistanceValueListActivity with request code 1006.
 * Its result patches resistanceValues, and ResistanceSubmitSubscriber submits the list on a worker
 * thread. On success only the chosen row is refreshed, and an EventBus event carries the whole
 * list.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import com.mm.android.alarmgatewaymodule.databinding.ActivityArcResistanceValueBinding
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceTextMapper
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe
import com.mm.android.mobilecommon.thread.RxThread
import com.mm.android.mobilecommon.utils.AppConstant
import session.AppManager
import org.greenrobot.eventbus.EventBus
import app.resources2.DrawableRes2 as DrawableRes
import app.ids.ViewIds as IdRes
import com.ralrevel.add_device.StringResourceIds as StringRes

class ArcResistanceValueActivity: BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityArcResistanceValueBinding

    private lateinit var deviceEntity: DeviceEntity
    private lateinit var arcPartInfo: ArcPartInfo
    private lateinit var externalSensor: ExternalSensorBean
    /**
     * "1" leaves only the R1 row visible, "2" shows R1 and R2, and null or any other value keeps
     * all three rows.
     */
    private var lineTailType: String? = null
    /**
     * Holds the localized label of the clicked row. It is set in onClick and compared again in
     * onActivityResult and updateResistanceView, so those two only act on the row the user picked.
     */
    private var resistanceType: String? = null
    /**
     * Holds the same list object as externalSensor.resistance when that is non-null, so index
     * edits here also change the sensor's list.
     */
    private var resistanceValues: java.util.ArrayList<String> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityArcResistanceValueBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bindClickListeners()
        initData()
    }

    private fun initData() {
        // The launch intent must carry this bundle with all three serializable entries. A missing
        // bundle or entry throws here.
        val bundle = intent.getBundleExtra(AppConstant.BUNDLE_KEY)!!
        deviceEntity = bundle.getSerializable("device") as DeviceEntity
        arcPartInfo = bundle.getSerializable("ArcPartInfo") as ArcPartInfo
        externalSensor = bundle.getSerializable("inputDevice") as ExternalSensorBean
        lineTailType = bundle.getString("LineTailType")

        setupTitleBar()

        // Values are shown in kilo-ohm with the omega sign. A list of any size other than 1 to 3
        // leaves every row at its layout default.
        externalSensor.resistance?.let {
            when(it.size) {
                1 -> {
                    binding.itemR1.setRightContent(DeviceTextMapper.toKiloOhmUnitOmega(it[0]))
                }
                2 -> {
                    binding.itemR1.setRightContent(DeviceTextMapper.toKiloOhmUnitOmega(it[0]))
                    binding.itemR2.setRightContent(DeviceTextMapper.toKiloOhmUnitOmega(it[1]))
                }
                3 -> {
                    binding.itemR1.setRightContent(DeviceTextMapper.toKiloOhmUnitOmega(it[0]))
                    binding.itemR2.setRightContent(DeviceTextMapper.toKiloOhmUnitOmega(it[1]))
                    binding.itemR3.setRightContent(DeviceTextMapper.toKiloOhmUnitOmega(it[2]))
                }
            }
        }

        // 根据线尾类型隐藏不需要显示的item
        if ("1" == lineTailType) {
            binding.itemR2.visibility = View.GONE
            binding.itemR3.visibility = View.GONE
        } else if ("2" == lineTailType) {
            binding.itemR3.visibility = View.GONE
        }
        // The empty default stays in place only when the sensor has no list.
        externalSensor.resistance?.let {
            resistanceValues = ArrayList(it)
        }
    }

    private fun setupTitleBar() {
        binding.titleBar.titleLeft.setBackgroundResource(DrawableRes.title_btn_back)
        binding.titleBar.titleLeft.visibility = View.VISIBLE
        binding.titleBar.titleLeft.setOnClickListener { finish() }
        binding.titleBar.titleCenter.text = resources.getString(StringRes.resistance_value)
        binding.titleBar.titleRightText.text = resources.getString(StringRes.mobile_common_confirm)
        binding.titleBar.titleRightText.visibility = View.GONE
        binding.titleBar.titleRightText.setOnClickListener { }
    }

    private fun bindClickListeners() {
        binding.itemR1.setOnClickListener(this)
        binding.itemR2.setOnClickListener(this)
        binding.itemR3.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            IdRes.item_r1 -> {
                resistanceType = getString(StringRes.arc_r1)
                // Passes the row's displayed text, already in kilo-ohm omega form, so the list
                // screen can mark the current value.
                startResistanceListActivity(binding.itemR1.getRightContent())
            }
            IdRes.item_r2 -> {
                resistanceType = getString(StringRes.arc_r2)
                startResistanceListActivity(binding.itemR2.getRightContent())
            }
            IdRes.item_r3 -> {
                resistanceType = getString(StringRes.arc_r3)
                startResistanceListActivity(binding.itemR3.getRightContent())
            }
        }
    }

    private fun startResistanceListActivity(resistanceValue: String) {
        // Reuses the launch bundle, so the list screen also receives the device, part, sensor and
        // line tail type besides the two keys added below.
        val bundle = intent.getBundleExtra(AppConstant.BUNDLE_KEY)

        val intent = Intent(this, ArcResistanceValueListActivity::class.java)
        bundle!!.putString("ResistanceType",resistanceType)
        bundle!!.putString("ResistanceValue", resistanceValue)
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
        startActivityForResult(intent, 1006)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == 1006) {
            var value = data?.getStringExtra("external_input_resistance_value")

            // Empty strings pad the list so that index 0, 1 and 2 always match R1, R2 and R3. For
            // example, with an empty list and R3 picked as "5", the list becomes ["", "", "5"].
            // With one entry and R2 picked, the value is appended as index 1. A result without the
            // extra makes value null and the !! throws.
            when (resistanceType) {
                getString(StringRes.arc_r1) -> {
                    if (resistanceValues.size > 0) {
                        resistanceValues[0] = value!!
                    } else {
                        resistanceValues.add(value!!)
                    }
                }
                getString(StringRes.arc_r2) -> {
                    if (resistanceValues.size > 1) {
                        resistanceValues[1] = value!!
                    } else if (resistanceValues.size > 0) {
                        resistanceValues.add(value!!)
                    } else {
                        resistanceValues.add("")
                        resistanceValues.add(value!!)
                    }
                }
                getString(StringRes.arc_r3) -> {
                    if (resistanceValues.size > 2) {
                        resistanceValues[2] = value!!
                    } else if (resistanceValues.size > 1) {
                        resistanceValues.add(value!!)
                    } else if (resistanceValues.size > 0) {
                        resistanceValues.add("")
                        resistanceValues.add(value!!)
                    } else {
                        resistanceValues.add("")
                        resistanceValues.add("")
                        resistanceValues.add(value!!)
                    }
                }
            }

            // Stores the patched list back on the sensor before submitting it.
            externalSensor.resistance = resistanceValues

            submitResistance(resistanceValues)
        }
    }

    private fun submitResistance(resistances: java.util.ArrayList<String>?) {
        if (deviceEntity != null && resistances != null) {
            // The wait dialog cannot be cancelled, and it is closed only in handleBusiness.
            showProgressDialog(StringRes.common_msg_wait, false)
            val handler: LCBusinessHandler = object : LCBusinessHandler(this) {
                override fun handleBusiness(msg: Message) {
                    hindProgressDialog()
                    // what 1 is sent by ResistanceSubmitSubscriber after the cloud call returns.
                    // Any other message is expected to hold a BusinessException in obj, which
                    // becomes a toast.
                    if (msg.what === 1) {
                        updateResistanceView(resistances)
                    } else {
                        showToast(UniBusinessErrorTip.getErrorTip(msg.obj as BusinessException, baseContext, *intArrayOf(0)))
                    }
                }
            }
            RxThread().createThread(ResistanceSubmitSubscriber(handler, resistances, this))
        }
    }

    /**
     * Runs doTask off the main thread through RxThread. It reads deviceEntity, arcPartInfo and
     * externalSensor straight from the activity and reports back only through the handler.
     */
    internal class ResistanceSubmitSubscriber(val handler: LCBusinessHandler, val resistances: java.util.ArrayList<String>, val activity: ArcResistanceValueActivity) : BaseRxOnSubscribe(handler) {
        @Throws(BusinessException::class)
        override fun doTask() {
            // Each stored value, padding entries included, is converted to the kilo-ohm K form
            // before sending. An empty list is sent as an empty list.
            val resistanceK = ArrayList<String>()
            if (resistances.isNotEmpty()) {
                for (resistanceOm in resistances) {
                    resistanceK.add(DeviceTextMapper.toKiloOhmUnitK(resistanceOm))
                }
            }
            // Sends the device SN, the part SN, the sensor channel and the converted list in one
            // call.
            val result = AppManager.getDeviceCloudApi().setDeviceTags(activity.deviceEntity.getSN(), activity.arcPartInfo.getSn(), activity.externalSensor.channel, resistanceK, 15000)
            // Signals success with what 1. The handler does not read the result object.
            handler.obtainMessage(1, result).sendToTarget()
        }
    }

    /**
     * Only the row named by resistanceType is updated, and only when the list reaches that index.
     * It receives the list as stored, not the converted K form sent to the cloud.
     */
    private fun updateResistanceView(resistance: ArrayList<String>) {
        if (resistanceType == this@ArcResistanceValueActivity.getString(StringRes.arc_r1)) {
            if (resistance.size > 0) {
                binding.itemR1.setRightContent(resistance[0])
            }
        } else if (resistanceType == this@ArcResistanceValueActivity.getString(StringRes.arc_r2)) {
            if (resistance.size > 1) {
                binding.itemR2.setRightContent(resistance[1])
            }
        } else if (resistanceType == this@ArcResistanceValueActivity.getString(StringRes.arc_r3)) {
            if (resistance.size > 2) {
                binding.itemR3.setRightContent(resistance[2])
            }
        }

        // The full list is posted under "seria_param" with the
        // "device_part_channel_resistance_value_over" key, so screens subscribed to that event
        // receive all values, not just the changed one.
        val sParam= Bundle()
        sParam.putStringArrayList("seria_param", resistance)
        EventBus.getDefault().post(DeviceManagerCommonEvent("device_part_channel_resistance_value_over", sParam))
    }
}
