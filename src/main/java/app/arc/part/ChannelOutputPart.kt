/*
 * Fills the channel edit page for an external output. It inflates the output layout, registers the
 * tappable rows, and fills the name and type rows once an ExternalOutputElement arrives.
 * updateSensorCaps separately decides whether the bypass row is shown, based on the sensor
 * capabilities.
 */
package app.arc.part

import android.view.View
import app.contract.DeviceInfoPresenter
import app.ids.ViewIds as IdRes2
import app.resources3.ResourceIds2
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceTextMapper
import com.mm.android.mobilecommon.entity.arc.ExternalOutputElement
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps
import com.mm.android.mobilecommon.entity.cloud.SensorCaps
import com.mm.android.mobilecommon.widget.CommonItemView

class ChannelOutputPart <P : DeviceInfoPresenter> : ArcPartChannelView<P> (){

    override fun getLayoutId(): Int {
       return ResourceIds2.page_part_channel_edit_output
    }

    override fun updateDeviceCaps(deviceCaps: DeviceCaps?) {
    }

    override fun setDeployState(yesOrNo: Boolean?) {
        TODO("Not yet implemented")
    }

    override fun setDeviceName(name: String?) {
        (findViewById(IdRes2.part_channel_cloud_device_name) as CommonItemView?)?.let {
            it.setRightContent(name)
        }
    }

    override fun setSwitchState(state: Boolean?) {

    }

    override fun setSensorState(state: String?) {
    }

    override fun setDeviceState(state: Int) {
    }

    override fun setPulseList(pulseList: MutableList<Int>?) {
        TODO("Not yet implemented")
    }
    /**
     * 初始化界面
     */
    override fun initViews() {
        // Each id listed here is passed to the parent's bindClickListener, so a new tappable row
        // in the layout also needs an entry here.
        bindClickListener(IdRes2.part_channel_cloud_device_name)
        bindClickListener(IdRes2.part_channel_allocation_area)
        bindClickListener(IdRes2.part_channel_side_line)
        bindClickListener(IdRes2.part_channel_permanent_deactivation)
        bindClickListener(IdRes2.item_output_type)
        bindClickListener(IdRes2.item_output_mode)
        bindClickListener(IdRes2.item_scene_setting)
        bindClickListener(IdRes2.device_function_delete)
    }

    override fun setExternalOutputElement(outputElement: ExternalOutputElement?) {
        // The parent receives the element before this part fills its rows from it.
        super.setExternalOutputElement(outputElement)
        // A null element throws here.
        outputElement!!.let {
            if (it.roomName?.isNotEmpty() == true) {
            }
            bindOutputElement(it)
        }
    }

    /**
     * 绑定输出配置界面
     * @param element ExternalOutputElement
     */
    private fun bindOutputElement(element: ExternalOutputElement) {
        // If the view is missing or is not a CommonItemView, this cast throws.
        val itemDeviceName = findViewById(IdRes2.part_channel_cloud_device_name) as CommonItemView
        itemDeviceName.apply {
            setRightContent(element.name)
        }
        // The numeric outputType is turned into display text by DeviceTextMapper, which needs the
        // context; if the context is null, the !! throws.
        val typeStr = DeviceTextMapper.getSensorTypeName(context!!, element.outputType)
        val itemOutputType=findViewById(IdRes2.item_output_type) as CommonItemView
        itemOutputType.apply {
            setRightContent(typeStr)
        }
        // The element's state and bypassMode go through the same setters that are used for direct
        // updates.
        setDeviceState(element.state)
        setSensorState(element.bypassMode)
    }

    override fun setExternalSensorBean(sensorBean: ExternalSensorBean?) {
    }

    override fun updateSensorBean(updatedBean: ExternalSensorBean?) {

    }

    /**
     * 更新传感器设备
     * @param sensorCaps SensorCaps?
     */
    override fun updateSensorCaps(sensorCaps: SensorCaps?) {
        val itemBtnSideLine = findViewById(IdRes2.part_channel_side_line) as CommonItemView?
        // Safe calls turn a missing caps object or feature block into null. For example, a value
        // of 1 shows the row, while 0, 2 or null give GONE.
        val bypassMode = sensorCaps?.supportExternalOutputFeatures?.supportBypassMode
        // If the layout has no side-line row, findViewById yields null and the !! throws.
        itemBtnSideLine!!.visibility = if (bypassMode != null && bypassMode == 1) View.VISIBLE else View.GONE
    }
}
