/*
 * Shows selectable work modes, each with a name, a description, a selection hint and an optional
 * sub-setting entry. Selection is set from outside through selectedValue, which rewrites every
 * item's selected flag and redraws the list. Taps on an unselected row go to onItemClickListener,
 * and taps on the sub-setting area go to onSubSettingClickListener.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.ids.LayoutIds
import app.ids.ViewIds
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder
import com.mm.android.mobilecommon.extensions.showByFlag

class DeviceWorkModeAdapter : BaseSingleTypeAdapter<WorkModeItem, DeviceWorkModeAdapter.DeviceWorkModeViewHolder>(LayoutIds.item_device_work_mode) {

    var selectedValue: String? = null
        set(value) {
            // Marks as selected exactly the items whose workMode equals the new value and clears
            // all the others. It then refreshes the whole list, because any row's state may have
            // changed.
            field = value
            // 更新items中的selected状态
            mData.forEach { item ->
                item.isSelected = item.workMode == value
            }
            notifyDataSetChanged()
        }



    class DeviceWorkModeViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(ViewIds.tv_work_mode_name)
        val descView: TextView = itemView.findViewById(ViewIds.tv_work_mode_desc)
        /**
         * Nullable because the inflated layout may not contain this view, in which case the
         * sub-setting block is skipped.
         */
        val subSettingView: View? = itemView.findViewById(ViewIds.tv_work_mode_sub_setting)
        val selectedHintView: View = itemView.findViewById(ViewIds.iv_selected_hint)
        val subSettingLayout: View = itemView.findViewById(ViewIds.work_mode_sub_setting_ll)
    }

    override fun buildViewHolder(itemView: View): DeviceWorkModeViewHolder {
        return DeviceWorkModeViewHolder(itemView)
    }

    override fun bindDataToViewHolder(
        holder: DeviceWorkModeViewHolder,
        wrapper: WorkModeItem,
        position: Int
    ) {
        holder.itemView.isSelected = wrapper.isSelected
        holder.nameView.text = wrapper.workName // 设置模式名称
        holder.descView.text = wrapper.workDesc // 设置模式描述
        holder.subSettingView?.apply {
            isVisible = wrapper.showSubSetting
            if (wrapper.showSubSetting) {
                // 置灰效果控制
                isEnabled = wrapper.isSelected
                // The sub-setting entry is active only on the selected mode; unselected modes show
                // it at 30% opacity.
                alpha = if (isEnabled) 1f else 0.3f
            }
        }
        showByFlag(holder.selectedHintView, wrapper.isSelected) // 控制选中提示显隐
        // 单个点击事件处理
        holder.itemView.setOnClickListener {
            // Tapping the mode that is already selected does nothing, so the listener only hears
            // about real changes.
            if (wrapper.isSelected) return@setOnClickListener
            onItemClickListener?.invoke(wrapper)
        }

        // Fires whatever the selection state, so the caller decides whether a sub-setting tap on
        // an unselected mode matters.
        holder.subSettingLayout.setOnClickListener {
            onSubSettingClickListener?.invoke(wrapper)
        }
    }

    var onItemClickListener: ((WorkModeItem) -> Unit)? = null

    var onSubSettingClickListener: ((WorkModeItem) -> Unit)? = null
}
