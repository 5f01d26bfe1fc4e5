/*
 * NVR sub-item adapter, laid out two per row, with a footer. getItemCount pads an odd count to an
 * even one, and getItemViewType gives that extra index view type -102. onCreateViewHolder builds a
 * plain coloured view in a placeholder holder for that type, or a small camera card with rounded
 * clipping and tighter padding for any other type. onBindViewHolder skips placeholders and
 * restyles real cards after their own bind.
 */
package com.ralrevel.home.ui.viewholder.small

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.R
import com.ralrevel.home.ui.adapter.SmallHomeDeviceAdapter
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.widget.HomeDeviceStatusView
import com.ralrevel.widget.RoundRectConstraintLayout
import com.ralrevel.widget.RoundRectOutlineProvider
import utils.DimenUtils

/**
 * @description:NVR 子项
 */
class SmallNVRSubItemAdapter : SmallHomeDeviceAdapter() {
    override fun hasFooter(): Boolean = true

    /**
     * These pixel sizes are resolved once, when the adapter is constructed.
     */
    private val smallPadding: Int = DimenUtils.getDimenPx(R.dimen.dp_8)
    private val largePadding: Int = DimenUtils.getDimenPx(R.dimen.dp_12)

    override fun onBindViewHolder(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity?) {
        if (item == null) {
            return
        }
        if (holder is SmallNVRPlaceHolderViewHolder) {
            return
        }
        // After the card's own bind, the name is switched to the body_m size with a normal
        // typeface, and rounded corners are cleared on the root view.
        holder.bind(holder, position, item)
        val tvDeviceName = holder.getView<AppCompatTextView>(R.id.actv_device_name)
        DimenUtils.setTextSizeRes(tvDeviceName, R.dimen.font_size_body_m)
        tvDeviceName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        val ivDeviceStatus = holder.getView<HomeDeviceStatusView>(R.id.hdsv)
        ivDeviceStatus.updateStatus(item, true)
        (holder.itemView as RoundRectConstraintLayout).clearRoundRect()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseHomeViewHolder {
        // -102 is the type that getItemViewType returns for the padding slot.
        val holder = if (viewType == -102) {
            val view = View(context)
            val color = DimenUtils.getColor(R.color.neutral_bg_4_normal, context)
            view.background = ColorDrawable(color)
            SmallNVRPlaceHolderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_small_ipc, parent, false)
            SmallIPCViewHolder(view).also {
                // Clipping to a RoundRectOutlineProvider rounds the top container's content with
                // the corner_normal_container radius.
                it.getView<ConstraintLayout>(R.id.rrcl_top_container).clipToOutline =
                    true
                val radius = DimenUtils.getDimenPx(R.dimen.corner_normal_container)
                it.getView<ConstraintLayout>(R.id.rrcl_top_container).outlineProvider =
                    RoundRectOutlineProvider(radius)
                (it.itemView as RoundRectConstraintLayout).setRadius(
                    DimenUtils.getDimenPx(
                        R.dimen.corner_normal_container
                    )
                )
                // The name keeps its existing bottom padding; only its left, top and right padding
                // become 8dp.
                it.getView<AppCompatTextView>(R.id.actv_device_name).setPadding(
                    smallPadding,
                    smallPadding,
                    smallPadding,
                    it.getView<AppCompatTextView>(R.id.actv_device_name).paddingBottom
                )
                // The more icon gets 8dp padding on three sides and 12dp at the bottom.
                it.getView<AppCompatImageView>(R.id.aciv_more).setPadding(
                    smallPadding,
                    smallPadding,
                    smallPadding,
                    largePadding
                )
            }
        }
        return holder
    }

    override fun getItemCount(items: List<IDeviceEntity>): Int {
        val baseCount = super.getItemCount(items)
        // For example, 5 items become 6 so the last row is filled, while 4 stay 4.
        val totalCount = if (1 == baseCount % 2) { //2列显示，由于需要补充显示一个空，所以单数需要多一个占位
            baseCount + 1
        } else {
            baseCount
        }
        return totalCount
    }

    override fun getItemViewType(
        position: Int,
        list: List<IDeviceEntity>
    ): Int {
        // With 5 devices, position 5 falls past the list and maps to the placeholder type.
        if (position == list.size) {
            //补充处理的位置
            return -102
        }
        return super.getItemViewType(position,list)
    }
}
