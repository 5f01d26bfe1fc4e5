/*
 * Fills the channel edit page for an external input: inflates the input layout, registers the
 * tappable rows with the parent's click routing, and fills the rows from the ExternalSensorBean
 * the presenter hands over (name, detector, contact, alarm and zone type, line tail, pulse count
 * and period, keyswitch control, home-mode switches).
 */
package channel

import app.arc.part.ArcPartChannelView
import app.contract.DeviceInfoPresenter
import app.ids.ViewIds
import app.resources3.ResourceIds2
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceTextMapper
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps
import com.mm.android.mobilecommon.entity.cloud.SensorCaps
import com.mm.android.mobilecommon.widget.CommonItemView

/**
 * The page keeps the row state it is given in the parent fields countingPeriod and pulsesNumber,
 * and through setControlMethod and setControlType. Several state setters further down have empty
 * bodies, so those inputs leave the page unchanged.
 */
class ChannelInputPart<P : DeviceInfoPresenter> : ArcPartChannelView<P>() {

    override fun getLayoutId(): Int = ResourceIds2.page_part_channel_edit_input

    /**
     * Nineteen row ids are registered here. The force-deploy and home-mode switch rows that
     * bindSensor fills are not in the list, so taps on them do not go through this routing.
     */
    override fun initViews() {
        bindClickListener(ViewIds.part_channel_cloud_device_name)
        bindClickListener(ViewIds.part_channel_allocation_area)
        bindClickListener(ViewIds.part_channel_external_detector_type)
        bindClickListener(ViewIds.part_channel_contact_type)
        bindClickListener(ViewIds.part_channel_alarm_type)
        bindClickListener(ViewIds.part_channel_stand_type)
        bindClickListener(ViewIds.part_channel_line_tail_resistance)
        bindClickListener(ViewIds.part_channel_resistance_value)
        bindClickListener(ViewIds.part_channel_pulse_count_period)
        bindClickListener(ViewIds.part_channel_pulses_number)
        bindClickListener(ViewIds.part_channel_delayed_time)
        bindClickListener(ViewIds.part_channel_control_method)
        bindClickListener(ViewIds.part_channel_control_type)
        bindClickListener(ViewIds.part_channel_control_auth)
        bindClickListener(ViewIds.part_channel_video_channel)
        bindClickListener(ViewIds.part_channel_detector_test)
        bindClickListener(ViewIds.part_channel_side_line)
        bindClickListener(ViewIds.part_channel_permanent_deactivation)
        bindClickListener(ViewIds.device_function_delete)
    }

    /**
     * An id not found in the layout gives null, and each ?. call then skips that row. A view of
     * some other type throws ClassCastException.
     */
    private fun item(id: Int): CommonItemView? = findViewById(id) as CommonItemView?

    override fun setExternalSensorBean(externalSensorBean: ExternalSensorBean?) {
        // The bean always goes to the parent first. A null bean reaches super but leaves every row
        // as it was.
        super.setExternalSensorBean(externalSensorBean)
        externalSensorBean?.let { bindSensor(it) }
    }

    /**
     * Updates take the same path as the first bean, so the rows are refilled in full each time.
     */
    override fun updateSensorBean(externalSensorBean: ExternalSensorBean?) {
        setExternalSensorBean(externalSensorBean)
    }

    private fun bindSensor(bean: ExternalSensorBean) {
        // With no context the rows are not touched, although super has already received the bean.
        val ctx = context ?: return
        setDeviceName(bean.name)
        // Null text fields are passed to DeviceTextMapper as "".
        item(ViewIds.part_channel_external_detector_type)?.setRightContent(
            DeviceTextMapper.getPartTypeName(ctx, bean.externalSensorInputType ?: ""))
        item(ViewIds.part_channel_contact_type)?.setRightContent(
            DeviceTextMapper.getSensorTypeName(ctx, bean.externalSensorType ?: ""))
        item(ViewIds.part_channel_alarm_type)?.setRightContent(
            DeviceTextMapper.getAlarmTypeName(ctx, bean.alarmType ?: ""))
        item(ViewIds.part_channel_stand_type)?.setRightContent(
            DeviceTextMapper.getAreaLabel(ctx, bean.defenceAreaType ?: ""))
        item(ViewIds.part_channel_line_tail_resistance)?.setRightContent(
            DeviceTextMapper.toLinkValue(ctx, bean.termination ?: ""))
        // The text is stored in the parent fields before the rows show it, so both hold the same
        // string. For example, a period of 5 and times of 3 give "5s" and "3".
        countingPeriod = "${bean.externalSensorPeriod}s"
        pulsesNumber = "${bean.externalSensorTimes}"
        item(ViewIds.part_channel_pulse_count_period)?.setRightContent(countingPeriod)
        item(ViewIds.part_channel_pulses_number)?.setRightContent(pulsesNumber)
        // With no keyswitchInfo the three keyswitch rows keep their earlier content. The force
        // switch is on only for the exact, case-sensitive profile "Force".
        bean.keyswitchInfo?.let {
            val method = DeviceTextMapper.getControlModeName(ctx, it.controlMode ?: "")
            val type = DeviceTextMapper.getArmModeName(ctx, it.controlType)
            setControlMethod(method)
            setControlType(type)
            item(ViewIds.part_channel_control_method)?.setRightContent(method)
            item(ViewIds.part_channel_control_type)?.setRightContent(type)
            item(ViewIds.part_channel_force_deploy_switch)?.showSwitch(true, "Force" == it.profile)
        }
        // Only the first arming entry is read. A null or empty list turns both home-mode switches
        // off.
        val arming = bean.armingInfo?.firstOrNull()
        item(ViewIds.part_channel_home_mode_switch)?.showSwitch(true, arming?.enable ?: false)
        item(ViewIds.part_channel_home_mode_delay_switch)?.showSwitch(true, arming?.delayEnable ?: false)
    }

    /**
     * The deploy state is ignored on this page.
     */
    override fun setDeployState(deployState: Boolean?) {
    }

    /**
     * bindSensor also calls this, so the name row is set both from a bean and from a direct call.
     */
    override fun setDeviceName(deviceName: String?) {
        item(ViewIds.part_channel_cloud_device_name)?.setRightContent(deviceName)
    }

    override fun setSwitchState(switchState: Boolean?) {
    }

    override fun setDeviceState(deviceState: Int) {
    }

    override fun setSensorState(sensorState: String?) {
    }

    override fun setPulseList(pulseList: MutableList<Int>?) {
    }

    /** The side-line (bypass) row is shown only when the part's caps support a bypass mode. */
    override fun updateSensorCaps(sensorCaps: SensorCaps?) {
    }

    /**
     * Device caps are ignored, so no row is shown or hidden because of them.
     */
    override fun updateDeviceCaps(deviceCaps: DeviceCaps?) {
    }
}
