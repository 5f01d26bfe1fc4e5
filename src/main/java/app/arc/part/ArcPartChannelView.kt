/*
 * Provides an abstract base for a part-channel settings view. A subclass supplies a layout id and
 * initViews; this class inflates the layout, caches child views it has looked up, and acts as the
 * click listener that routes each known view id either to a wheel-picker dialog or to a detail
 * activity. attachView must run before any other call, because the handlers dereference context
 * and presenter with !!, and detachView drops both again. Detail activities get the presenter's
 * arguments under AppConstant.BUNDLE_KEY, some with extra keys, and several are started for a
 * result through the host activity. Dialog confirmations update the local selection fields and
 * then pass the new value to the presenter. The context must be a BaseMvpActivity, since
 * transitions, results and dialog fragments all go through it.
 */
package app.arc.part

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import app.contract.DeviceInfoPresenter
import app.layoutids.ArrayResources as ArrayIds
import com.ralrevel.add_device.StringResourceIds as StringIds
import app.ids.ViewIds
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcChannelControlAuthorityActivity
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcDelayedTimeActivity
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcLineTailActivity
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartChannelCommonListItemActivity
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartMultiOutputModeActivity
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartMultiOutputTypeActivity
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartSceneSettingActivity
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcResistanceValueActivity
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ChannelAllocateAreaActivity
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ChannelEditNameActivity
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ChannelForbidActivity
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ChannelIntensityCheckActivity
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ChannelLinkDeviceListActivity
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceTextMapper
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dialog.SingleWheelPickerDialog
import com.mm.android.mobilecommon.entity.arc.ExternalOutputElement
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps
import com.mm.android.mobilecommon.entity.cloud.SensorCaps
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.UIUtils
import java.lang.ref.WeakReference

/**
 * Subclasses render device data through the abstract update and set methods. This class handles
 * only navigation and the picker dialogs triggered by views registered with bindClickListener.
 */
abstract class ArcPartChannelView<P : DeviceInfoPresenter> : View.OnClickListener {

    /**
     * Set by attachView and cleared by detachView. While it is null, findViewById returns null for
     * every id.
     */
    var rootView: View? = null
        private set
    /**
     * Used for resources and string lookups, and also cast to BaseMvpActivity for starting
     * activities, transitions and showing dialog fragments.
     */
    protected var context: Context? = null
        private set

    protected var presenter: P? = null// 所有view的基础presenter
        private set

    /**
     * Holds weak references, so a cached entry never keeps a child view alive by itself. The cache
     * is created once, on the first attachView, and emptied by detachView.
     */
    private var viewCache//视图缓存
            : SparseArray<WeakReference<View?>?>? = null

    private var externalOutputElement //外部输出元素
            : ExternalOutputElement? = null
    /**
     * Read with !! by the detector-type, contact-type, zone-type, alarm-type, line-tail and
     * resistance-value launches. setExternalSensorBean must therefore have supplied a bean before
     * those rows are clicked.
     */
    private var externalSensorBean //外部传感器属性
            : ExternalSensorBean? = null

    /**
     * Holds the displayed text of a control method, not a key, and is compared against localized
     * strings. The empty default matches no option, so the picker then starts at index 0 and the
     * type dialog shows its three-item list.
     */
    private var controlMethod: String? = "" //控制方式
    private var controlType: String? = "" //控制类型

    /**
     * Must be digits followed by "s", because the confirm handler parses everything before the
     * first "s" as seconds.
     */
    var countingPeriod: String? = "5s" //脉冲计数周期
    /**
     * Compared as text against the picker's "2" to "10" options. The default "5" preselects index
     * 3.
     */
    var pulsesNumber: String? = "5" //脉冲次数

    /**
     * The cache exists before inflation, and initViews runs last so that subclass setup can
     * already use findViewById, context and presenter.
     */
    open fun attachView(context: Context, presenter: P) {
        if (viewCache == null) viewCache = SparseArray()
        rootView = View.inflate(context, getLayoutId(), null)
        this.context = context
        this.presenter = presenter
        initViews()
    }

    /**
     * Clearing the cache stops weak references to views of the discarded root from being returned
     * after a later attachView. This method needs a prior attachView, since viewCache is
     * dereferenced with !!.
     */
    open fun detachView() {
        rootView = null
        context = null
        presenter = null
        viewCache!!.clear()
    }

    /**
     * Forwards straight to the presenter's setVisible. It needs an attached presenter.
     */
    fun setSwitchEnabled(enable: Boolean) {
        presenter!!.setVisible(enable)
    }

    /**
     * Forwards to the presenter's setCheckedAll. Subclasses may override it.
     */
    open fun setCheckedAll(enable: Boolean) {
        presenter!!.setCheckedAll(enable)
    }

    fun setControlMethod(controlMethod: String?) {
        this.controlMethod = controlMethod
    }

    fun setControlType(controlType: String?) {
        this.controlType = controlType
    }

    /**
     * The id must exist in the inflated layout, because the lookup result is dereferenced with !!.
     * Once bound, clicks on that view arrive in onClick.
     */
    open fun bindClickListener(viewId: Int) {
        findViewById(viewId)!!.setOnClickListener(this)
    }

    /**
     * Forwards to the presenter's setSelectable.
     */
    fun setForceDeployEnabled(enable: Boolean) {
        presenter!!.setSelectable(enable)
    }

    abstract fun updateSensorBean(externalSensorBean: ExternalSensorBean?)
    /**
     * The stored bean feeds the extra bundle values of several detail launches. It is separate
     * from updateSensorBean, which subclasses implement.
     */
    open fun setExternalSensorBean(externalSensorBean: ExternalSensorBean?) {
        this.externalSensorBean = externalSensorBean
    }

    open fun setExternalOutputElement(externalOutputElement: ExternalOutputElement?) {
        this.externalOutputElement = externalOutputElement
    }

    abstract fun setDeployState(deployState: Boolean?)

    abstract fun setDeviceName(deviceName: String?)

    abstract fun setSwitchState(switchState: Boolean?)

    abstract fun setDeviceState(deviceState: Int)

    abstract fun setSensorState(sensorState: String?)

    abstract fun setPulseList(pulseList: MutableList<Int>?)

    abstract fun updateSensorCaps(sensorCaps: SensorCaps?)

    abstract fun updateDeviceCaps(deviceCaps: DeviceCaps?)

    /** 获取布局文件资源 */
    abstract fun getLayoutId(): Int

    abstract fun initViews()

    /**
     * Returns the cached view while its weak reference still holds it, and otherwise searches
     * rootView and caches any hit. A miss is never cached, so an id absent from the layout is
     * searched again on every call.
     */
    open fun findViewById(viewId: Int): View? {
        val viewReference = viewCache?.get(viewId)
        var view = viewReference?.get()
        if (view == null) {
            view = rootView?.findViewById(viewId)
            if (view != null) {
                viewCache?.put(viewId, WeakReference(view))
            }
        }
        return view
    }

    /**
     * Dispatches by view id. Ids that match no branch, along with the home-mode, home-mode-delay
     * and force-deploy switches, fall through without any action here.
     */
    override fun onClick(v: View) {
        val i = v.id
        if (i == ViewIds.part_channel_cloud_device_name) {
            startEditNameActivity()
        } else if (i == ViewIds.part_channel_allocation_area) {
            startAllocateAreaActivity()
        } else if (i == ViewIds.part_channel_side_line) {
            startSideChannelForbidActivity()
        } else if (i == ViewIds.part_channel_permanent_deactivation) {
            startChannelForbidActivity()
        } else if (i == ViewIds.part_channel_external_detector_type) {
            startExternalDetectorTypeActivity()
        } else if (i == ViewIds.part_channel_contact_type) {
            startContactTypeActivity()
        } else if (i == ViewIds.part_channel_pulse_count_period) {
            showPulseCountPeriodDialog()
        } else if (i == ViewIds.part_channel_pulses_number) {
            showPulsesNumberDialog()
        } else if (i == ViewIds.part_channel_line_tail_resistance) {
            startLineTailActivity()
        } else if (i == ViewIds.part_channel_resistance_value) {
            startResistanceValueActivity()
        } else if (i == ViewIds.part_channel_alarm_type) {
            startAlarmTypeActivity()
        } else if (i == ViewIds.part_channel_stand_type) {
            startZoneTypeActivity()
        } else if (
            i == ViewIds.part_channel_home_mode_switch
            || i == ViewIds.part_channel_home_mode_delay_switch
        ) {
            // no action for these switches here
        } else if (i == ViewIds.part_channel_delayed_time) {
            startDelayedTimeActivity()
        } else if (i == ViewIds.part_channel_control_auth) {
            startControlAuthorityActivity()
        } else if (i == ViewIds.part_channel_control_method) {
            showControlMethodDialog()
        } else if (i == ViewIds.part_channel_control_type) {
            showControlTypeDialog()
        } else if (i == ViewIds.part_channel_force_deploy_switch) {
            // no action for this switch here
        } else if (i == ViewIds.part_channel_video_channel) {
            startLinkDeviceListActivity()
        } else if (i == ViewIds.part_channel_detector_test) {
            startDetectorTestActivity()
        } else if (i == ViewIds.item_output_type) {
            startMultiOutputTypeActivity()
        } else if (i == ViewIds.item_output_mode) {
            startMultiOutputModeActivity()
        } else if (i == ViewIds.item_scene_setting) {
            startSceneSettingActivity()
        } else if (i == ViewIds.device_function_delete) {
            showDeleteConfirmDialog()
        }
    }

    private fun startMultiOutputModeActivity() {
        // Every launcher starts from the presenter's arguments. The plain launchers like this
        // one add nothing to it and open the screen with the right-to-left transition.
        val bundle = presenter!!.arguments
        val intent = Intent(context, ArcPartMultiOutputModeActivity::class.java)
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
        context!!.startActivity(intent)
        (context as BaseMvpActivity<*>).overridePendingTransition(
            R.anim.activity_right, R.anim.activity_left)
    }

    private fun startMultiOutputTypeActivity() {
        val bundle = presenter!!.arguments
        val intent = Intent(context, ArcPartMultiOutputTypeActivity::class.java)
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
        context!!.startActivity(intent)
        (context as BaseMvpActivity<*>).overridePendingTransition(
            R.anim.activity_right, R.anim.activity_left)
    }

    private fun startChannelForbidActivity() {
        val bundle = presenter!!.arguments
        // The same activity also serves the side-line row. Only the "source" extra, "forbid" here
        // and "side" there, distinguishes the two launches.
        val intent = Intent(context, ChannelForbidActivity::class.java)
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
        intent.putExtra("source", "forbid")
        context!!.startActivity(intent)
        (context as BaseMvpActivity<*>).overridePendingTransition(
            R.anim.activity_right, R.anim.activity_left)
    }

    private fun showPulseCountPeriodDialog() {
        // The options come from the counting_period string array. periodList is kept for lookups
        // on confirm, and an ArrayList copy is handed to the dialog.
        val periodList = context!!.resources.getStringArray(ArrayIds.counting_period).toList()
        val periodArrayList = ArrayList(periodList)
        // last matching entry is preselected, first entry if none matches
        var selectedIndex = 0
        for ((index, item) in periodArrayList.withIndex()) {
            if (countingPeriod == item) {
                selectedIndex = index
            }
        }
        val dialog = SingleWheelPickerDialog.newInstance(
            context!!.resources.getString(StringIds.counting_period),
            "", periodArrayList,
            selectedIndex
        )
        dialog.setConfirmButtonClickListener {
            // The dialog closes before any check. An unchanged choice or a fast double click then
            // ends the handler without touching countingPeriod or the presenter.
            dialog.dismiss()
            val currentSelected = dialog.currentSelectedIndex
            if (countingPeriod == periodList[currentSelected]) {
                return@setConfirmButtonClickListener
            }
            if (UIUtils.isFastDoubleClick()) {
                return@setConfirmButtonClickListener
            }
            countingPeriod = periodList[currentSelected]
            var periodSecond: Int? = null
            if (countingPeriod != null) {
                // The seconds value is the text before the first "s". For example, "10s" gives an
                // indexOf of 2, then the substring "10", and the presenter's showStatus receives
                // 10.
                val sIndex = countingPeriod!!.indexOf("s")
                periodSecond = Integer.valueOf(countingPeriod!!.substring(0, sIndex))
            }
            presenter!!.showStatus(periodSecond!!)
        }
        dialog.show(
            (context as BaseMvpActivity<*>).supportFragmentManager,
            "PulseCountPeriodDialog")
    }

    private fun showPulsesNumberDialog() {
        val numberArrayList = ArrayList<String>()
        // Builds the nine options "2" to "10" as text, so that they can be compared directly with
        // pulsesNumber.
        for (number in 2..10) {
            numberArrayList.add(number.toString())
        }
        var selectedIndex = 0
        for ((index, item) in numberArrayList.withIndex()) {
            if (pulsesNumber == item) {
                selectedIndex = index
            }
        }
        val dialog = SingleWheelPickerDialog.newInstance(
            context!!.resources.getString(StringIds.pulses_number),
            "", numberArrayList,
            selectedIndex)
        dialog.setConfirmButtonClickListener {
            dialog.dismiss()
            val currentSelected = dialog.currentSelectedIndex
            // An unchanged pick or a fast double click returns without any update. Otherwise the
            // field is stored first, and its integer value, for example 7 from "7", goes to the
            // presenter's showLevel.
            if (pulsesNumber == numberArrayList[currentSelected]) {
                return@setConfirmButtonClickListener
            }
            if (UIUtils.isFastDoubleClick()) {
                return@setConfirmButtonClickListener
            }
            pulsesNumber = numberArrayList[currentSelected]
            presenter!!.showLevel(pulsesNumber!!.toInt())
        }
        dialog.show(
            (context as BaseMvpActivity<*>).supportFragmentManager,
            "PulsesNumberDialog")
    }

    private fun startResistanceValueActivity() {
        val bundle = presenter!!.arguments
        // LineTailType is derived from the bean's termination through
        // DeviceTextMapper.toLinkValue. startLineTailActivity derives it the same way.
        bundle.putString(
            "LineTailType", DeviceTextMapper.toLinkValue(
                context!!, externalSensorBean!!.termination))
        val intent = Intent(context, ArcResistanceValueActivity::class.java)
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
        context!!.startActivity(intent)
        (context as BaseMvpActivity<*>).overridePendingTransition(
            R.anim.activity_right, R.anim.activity_left
        )
    }

    private fun startSceneSettingActivity() {
        val bundle = presenter!!.arguments
        val intent = Intent(context, ArcPartSceneSettingActivity::class.java)
        // Adds "type" set to "arc_part_alarm_type" to the bundle. startControlAuthorityActivity
        // sends the same value to its own screen.
        bundle.putString(
            "type", "arc_part_alarm_type")
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
        context!!.startActivity(intent)
        (context as BaseMvpActivity<*>).overridePendingTransition(
            R.anim.activity_right, R.anim.activity_left
        )
    }

    private fun startSideChannelForbidActivity() {
        val bundle = presenter!!.arguments
        val intent = Intent(context, ChannelForbidActivity::class.java)
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
        intent.putExtra("source", "side")
        context!!.startActivity(intent)
        (context as BaseMvpActivity<*>).overridePendingTransition(
            R.anim.activity_right, R.anim.activity_left)
    }

    private fun startZoneTypeActivity() {
        val bundle = presenter!!.arguments
        val intent = Intent(
            context,
            ArcPartChannelCommonListItemActivity::class.java
        )
        // ArcPartChannelCommonListItemActivity is launched from four rows. The launches differ
        // only in the "type" string, in one screen-specific key holding the current value's label,
        // and in the request code.
        bundle.putString("type",
            "arc_part_zone_type")
        bundle.putString(
            "external_input_zone_type",
            DeviceTextMapper.getAreaLabel(
                context!!, externalSensorBean!!.defenceAreaType))
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
        (context as BaseMvpActivity<*>).startActivityForResult(
            intent, 1002)
        (context as BaseMvpActivity<*>).overridePendingTransition(
            R.anim.activity_right, R.anim.activity_left
        )
    }

    private fun startLinkDeviceListActivity() {
        val bundle = presenter!!.arguments
        val intent = Intent(context, ChannelLinkDeviceListActivity::class.java)
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
        context!!.startActivity(intent)
        (context as BaseMvpActivity<*>).overridePendingTransition(
            R.anim.activity_right, R.anim.activity_left)
    }

    private fun startAlarmTypeActivity() {
        val bundle = presenter!!.arguments
        val intent = Intent(context, ArcPartChannelCommonListItemActivity::class.java)
        bundle.putString("type", "arc_part_multi_alarm_type")
        // Both the bean and its alarmType must be non-null here. The label passed on comes from
        // DeviceTextMapper.getAlarmTypeName.
        bundle.putString(
            "external_input_alarm_type",
            DeviceTextMapper.getAlarmTypeName(
                context!!,
                externalSensorBean!!.alarmType!!
            )
        )
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
        (context as BaseMvpActivity<*>)
            .startActivityForResult(intent, 1003)
        (context as BaseMvpActivity<*>)
            .overridePendingTransition(
                R.anim.activity_right, R.anim.activity_left)
    }

    private fun startAllocateAreaActivity() {
        val bundle = presenter!!.arguments
        val intent = Intent(context, ChannelAllocateAreaActivity::class.java)
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
        context!!.startActivity(intent)
        (context as BaseMvpActivity<*>).overridePendingTransition(
            R.anim.activity_right, R.anim.activity_left)
    }

    private fun startContactTypeActivity() {
        val bundle = presenter!!.arguments
        val intent = Intent(context, ArcPartChannelCommonListItemActivity::class.java)
        bundle.putString("type", "arc_part_contact_type")
        // The current contact label is derived from externalSensorType, which must be non-null.
        // The result returns under code 1004.
        bundle.putString(
            "external_input_contact_type",
            DeviceTextMapper.getSensorTypeName(
                context!!, externalSensorBean!!.externalSensorType!!
            )
        )
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
        (context as BaseMvpActivity<*>).startActivityForResult(
            intent, 1004)
        (context as BaseMvpActivity<*>).overridePendingTransition(
            R.anim.activity_right, R.anim.activity_left
        )
    }

    private fun startControlAuthorityActivity() {
        val bundle = presenter!!.arguments
        val intent = Intent(context, ArcChannelControlAuthorityActivity::class.java)
        bundle.putString("type", "arc_part_alarm_type")
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
        context!!.startActivity(intent)
        (context as BaseMvpActivity<*>).overridePendingTransition(
            R.anim.activity_right, R.anim.activity_left
        )
    }

    private fun showControlMethodDialog() {
        val methodArrayList = ArrayList<String>()
        // There are two method options. Choosing the first, arc_open_times, later limits the
        // control type dialog to two entries.
        methodArrayList.add(context!!.getString(StringIds.arc_open_times))
        methodArrayList.add(context!!.getString(StringIds.web_cos_gateway_controlModeByKeyswitchStatus))
        var selectedIndex = 0
        for ((index, item) in methodArrayList.withIndex()) {
            if (controlMethod == item) {
                selectedIndex = index
            }
        }
        val dialog = SingleWheelPickerDialog.newInstance(
            context!!.resources.getString(StringIds.arc_control_mode),
            "", methodArrayList,
            selectedIndex)
        dialog.setConfirmButtonClickListener {
            dialog.dismiss()
            val currentSelected = dialog.currentSelectedIndex
            // Uses TextUtils.equals, which also handles a null controlMethod. An unchanged pick or
            // a fast double click stops here, after the dialog is already dismissed.
            if (TextUtils.equals(controlMethod, methodArrayList[currentSelected])) return@setConfirmButtonClickListener
            if (UIUtils.isFastDoubleClick()) {
                return@setConfirmButtonClickListener
            }
            controlMethod = methodArrayList[currentSelected]
            // switching the control method resets the control type to its first option
            controlType =
                if (controlMethod == context!!.getString(StringIds.arc_open_times)) context!!.resources.getString(
                    StringIds.arc_arm_disarm
                ) else context!!.resources.getString(
                    StringIds.arm_arming
                )
            // The presenter receives the mapped method key and arm-mode index, not the display
            // strings. For example, picking the second method resets controlType to the arm_arming
            // text, the first of the three entries the type dialog then offers.
            presenter!!.showStatusText(
                DeviceTextMapper.toControlModeKey(context!!, controlMethod!!),
                DeviceTextMapper.toArmModeIndex(context!!, controlType!!)
            )
        }
        dialog.show(
            (context as BaseMvpActivity<*>).supportFragmentManager,
            "ControlMethodDialog")
    }

    private fun showControlTypeDialog() {
        val methodArrayList = ArrayList<String>()
        // The option list depends on the current method text. arc_open_times yields two entries,
        // and any other value, including the empty default, yields three.
        if (controlMethod == context!!.getString(StringIds.arc_open_times)) {
            methodArrayList.add(context!!.getString(StringIds.arc_arm_disarm))
            methodArrayList.add(context!!.getString(StringIds.arc_home_disarm))
        } else {
            methodArrayList.add(context!!.getString(StringIds.arm_arming))
            methodArrayList.add(context!!.getString(StringIds.alarmbox_state_disarm))
            methodArrayList.add(context!!.getString(StringIds.mode_home))
        }
        var selectedIndex = 0
        // The last entry equal to controlType is preselected, or index 0 if none matches. This
        // covers a type left over from a different method.
        for ((index, item) in methodArrayList.withIndex()) {
            if (controlType == item) {
                selectedIndex = index
            }
        }
        val dialog = SingleWheelPickerDialog.newInstance(
            context!!.resources.getString(StringIds.arc_control_type),
            "", methodArrayList,
            selectedIndex)
        // Follows the same dismiss, unchanged-check and double-click order as the method dialog.
        // Only the new type's arm-mode index is sent, through the presenter's showCount.
        dialog.setConfirmButtonClickListener(View.OnClickListener {
            dialog.dismiss()
            val currentSelected = dialog.currentSelectedIndex
            if (TextUtils.equals(controlType, methodArrayList[currentSelected])) return@OnClickListener
            if (UIUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
            controlType = methodArrayList[currentSelected]
            presenter!!.showCount(DeviceTextMapper.toArmModeIndex(context!!, controlType!!))
        })
        dialog.show(
            (context as BaseMvpActivity<*>).supportFragmentManager,
            "ControlTypeDialog")
    }

    private fun startDelayedTimeActivity() {
        val bundle = presenter!!.arguments
        val intent = Intent(context, ArcDelayedTimeActivity::class.java)
        // The delayed-time screen is started for a result under code 1007, unlike the plain
        // launchers, which only start and animate.
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
        (context as BaseMvpActivity<*>).startActivityForResult(
            intent, 1007)
        (context as BaseMvpActivity<*>).overridePendingTransition(
            R.anim.activity_right, R.anim.activity_left)
    }

    private fun showDeleteConfirmDialog() {
        // The dialog cannot be cancelled by back or outside touch. Cancel has no listener, and
        // only the delete button reaches the presenter, through showNoData.
        CommonAlertDialog.Builder(context).setMessage(
            StringIds.common_msg_del_confirm).setCancelable(
            false).setNegativeButton(StringIds.common_cancel,
            null).setPositiveButton(StringIds.common_title_del,
            { _, _ -> presenter!!.showNoData() }).show()
    }

    private fun startDetectorTestActivity() {
        // Opens the intensity-check screen with the unmodified bundle.
        val bundle = presenter!!.arguments
        val intent = Intent(context, ChannelIntensityCheckActivity::class.java)
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
        context!!.startActivity(intent)
        (context as BaseMvpActivity<*>).overridePendingTransition(
            R.anim.activity_right, R.anim.activity_left
        )
    }

    private fun startEditNameActivity() {
        // Opens the name editor with the unmodified bundle. The edit screen receives no current
        // name from this class.
        val bundle = presenter!!.arguments
        val intent = Intent(context, ChannelEditNameActivity::class.java)
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
        context!!.startActivity(intent)
        (context as BaseMvpActivity<*>).overridePendingTransition(
            R.anim.activity_right, R.anim.activity_left
        )
    }

    private fun startExternalDetectorTypeActivity() {
        val bundle = presenter!!.arguments
        val intent = Intent(
            context,
            ArcPartChannelCommonListItemActivity::class.java
        )
        // The current detector label is derived from externalSensorInputType, which must be
        // non-null, and the result returns under code 1001.
        bundle.putString("type",
            "arc_part_multi_external_detector_type")
        bundle.putString(
            "external_input_detector_type",
            DeviceTextMapper.getPartTypeName(
                context!!, externalSensorBean!!.externalSensorInputType!!))
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
        (context as BaseMvpActivity<*>).startActivityForResult(
            intent, 1001)
        (context as BaseMvpActivity<*>).overridePendingTransition(
            R.anim.activity_right, R.anim.activity_left)
    }

    private fun startLineTailActivity() {
        val bundle = presenter!!.arguments
        // The bean must be set, since termination is read through it. The mapped value travels as
        // LineTailType, and the screen's result returns under code 1005.
        val lineTailType = DeviceTextMapper.toLinkValue(context!!, externalSensorBean!!.termination)
        val intent = Intent(context, ArcLineTailActivity::class.java)
        bundle.putString(
            "LineTailType", lineTailType)
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
        (context as BaseMvpActivity<*>)
            .startActivityForResult(intent, 1005)
        (context as BaseMvpActivity<*>)
            .overridePendingTransition(
                R.anim.activity_right, R.anim.activity_left)
    }
}
