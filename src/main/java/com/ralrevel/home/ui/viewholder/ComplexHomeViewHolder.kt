/*
 * Base holder for home cards that show a nested list of sub-devices with an expand/collapse
 * toggle. bind first runs the base binding, then loads the sub-devices from DeviceManager using
 * the adapter's sourceTag. It hides the nested list when there are none, refreshes the toggle's
 * arrow and label, and hands the list to the subclass's bindSubItems. The adapter's sourceTag also
 * serves as the search text passed to isRetracted.
 */
package com.ralrevel.home.ui.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.manager.DeviceManager
import com.ralrevel.home.ui.adapter.BaseHomeDeviceAdapter
import com.ralrevel.home.manager.DeviceExpandState.isExpanded as isRetracted
import com.galtedex.core.utils.ActivityUtils
import app.resources2.DrawableRes2
import app.ids.ViewIds as ResIds
import app.resources2.StringResourceIds

/**
 * 首页多设备主ItemType Holder父类
 * 带子设备列表
 *
 */
abstract class ComplexHomeViewHolder(itemView: View) : BaseHomeViewHolder(itemView) {

    // 子设备列表视图容器
    protected val subDeviceList = getView<RecyclerView>(ResIds.rv_sub_devices).apply {
        // Item刷新时不需要动画
        itemAnimator = null
        // With nested scrolling off, all scrolling is left to the outer home list.
        isNestedScrollingEnabled = false
    }

    // 收缩/打开通道父布局
    protected val retractContainer: LinearLayout = getView(ResIds.ll_retract_container)

    // 收缩/打开按钮
    private val retractAllView: AppCompatTextView = getView(ResIds.actv_retract_all)

    private val upArrowDrawable = ContextCompat.getDrawable(itemView.context, DrawableRes2.smb_icon_card_uparrow_16grey_n)

    private val downArrowDrawable = ContextCompat.getDrawable(itemView.context, DrawableRes2.smb_icon_common_downarrow_16grey_n)

    // 通道数显示时扣除的数量
    open val baseCount: Int
        get() = 0

    private fun updateRetractText(item: IDeviceEntity, subChannels: List<IDeviceEntity>, retractAll: AppCompatTextView) {
        retractAll.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (isRetracted(item, searchText)) upArrowDrawable else downArrowDrawable,
            null
        )

        // The count shown is the list size minus baseCount; for example, 10 channels with
        // baseCount 2 display 8. isRetracted chooses whether the label is the retract string or
        // the expand string, matching the arrow chosen above.
        val string: String? = if (isRetracted(item, searchText)) {
            String.format(
                ActivityUtils.getApplication().getString(StringResourceIds.Common_Home_Retract_Channels),
                subChannels.size - baseCount
            )
        } else {
            String.format(
                ActivityUtils.getApplication().getString(StringResourceIds.Common_Home_Expand_Channels),
                subChannels.size - baseCount
            )
        }
        retractAll.text = string
    }

    /**
     * 获取子设备列表
     */
    open fun getSubDevices(item: IDeviceEntity): List<IDeviceEntity> {
        // This cast requires the holder to be bound to a BaseHomeDeviceAdapter. A null sourceTag
        // is passed on as an empty string.
        val sourceTag = (bindingAdapter as BaseHomeDeviceAdapter).sourceTag ?: ""
        return DeviceManager.instance.getDeviceChannels(item, sourceTag)
    }

    /**
     * 是否可以展开收起通道
     */
    open fun isRetractable(subItemSize: Int): Boolean = subItemSize >= 8


    /**
     * 子类重写必须调用super.bind(holder, position, item)方法
     */
    override fun bind(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity) {
        // The base binding must run first, so that deviceEntity and the preload status are updated
        // before the sub-items are bound.
        super.bind(holder, position, item)
        val subItems = getSubDevices(item)

        // An empty sub-device list hides the nested list, but the toggle text and bindSubItems
        // still run.
        subDeviceList.visibility = if (subItems.isNotEmpty()) View.VISIBLE else View.GONE
        updateRetractText(item, subItems, retractAllView)
        bindSubItems(item, subItems)
    }

    // 子类绑定通道列表
    abstract fun bindSubItems(item: IDeviceEntity, subItems: List<IDeviceEntity>)

    // 搜索关键字
    val searchText: String
        get() {
            // Because the cast is to a nullable type, a null bindingAdapter gives an empty string
            // here, whereas getSubDevices requires an adapter.
            return (bindingAdapter as BaseHomeDeviceAdapter?)?.sourceTag ?: ""
        }

}
