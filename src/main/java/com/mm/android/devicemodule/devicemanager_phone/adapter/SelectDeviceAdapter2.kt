/*
 * Binds selectable DeviceItem rows whose selection lives in each item's deleStatus flag, shown as
 * a blue point with a success tick when set and a grey point otherwise. Tapping a row flips that
 * flag, redraws the list and then reports to the optional callback. isAllSelected and selectAll
 * read and write the same flag across the adapter's data.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter

import alarm.DeviceItem
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.mm.android.devicemodule.R
import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder
import com.mm.android.mobilecommon.utils.UIUtils

/**
 * itemClickCallback is optional and receives the item after its flag has been flipped, along with
 * its position.
 */
class SelectDeviceAdapter2(context: Context, layout: Int,
    private val itemClickCallback: ((DeviceItem?, i: Int) -> Unit)?
) : DHBaseAdapter<DeviceItem?>(context, layout) {
    override fun convert(holder: DHBaseViewHolder?, item: DeviceItem?, position: Int, parent: ViewGroup?) {
        val itemMainLayout = holder?.findViewById(R.id.ll_item_main) as LinearLayout?
        val alarmTypeView = holder?.findViewById(R.id.subscribe_alarm_type) as TextView?
        val ivBgView = holder?.findViewById(R.id.iv_success_bg) as ImageView?
        val ivSuccessView = holder?.findViewById(R.id.iv_success) as ImageView?

        mContext?.let {
            // Rows get 16dp side margins, 0dp top and 8dp bottom; the first row gets 4dp top and
            // the last gets 28dp bottom, so a one-item list gets both. With no list the last index
            // is -1 and never matches.
            val marginLeft = UIUtils.dp2px(mContext, 16f)
            var marginTop = UIUtils.dp2px(mContext, 0f)
            val marginRight = UIUtils.dp2px(mContext, 16f)
            var marginBottom = UIUtils.dp2px(mContext, 8f)
            if (position == 0) {
                marginTop = UIUtils.dp2px(mContext, 4f)
            }
            if (position == (mList?.size ?: 0) - 1) {
                marginBottom = UIUtils.dp2px(mContext, 28f)
            }
            // Margins apply only when the row sits in a RelativeLayout; any exception is caught
            // and ignored, so binding goes on without them.
            try {
                val params = itemMainLayout?.layoutParams
                var layoutParams: RelativeLayout.LayoutParams? = null
                if (params is RelativeLayout.LayoutParams) {
                    layoutParams = params
                }
                layoutParams?.setMargins(marginLeft, marginTop, marginRight, marginBottom)
                itemMainLayout?.layoutParams = layoutParams
            } catch (e: Exception) {
            }
        }

        alarmTypeView?.text = item?.name ?: ""
        if (item?.deleStatus == true) {
            ivBgView?.setImageResource(R.drawable.bg_select_blue_point)
            ivSuccessView?.visibility = View.VISIBLE
            ivSuccessView?.setImageResource(R.drawable.success)
        } else {
            ivBgView?.setImageResource(R.drawable.bg_select_not_grey_point)
            ivSuccessView?.visibility = View.GONE
        }

        itemMainLayout?.setOnClickListener {
            if (item != null) {
                item.deleStatus = !item.deleStatus
            }
            notifyDataSetChanged()
            itemClickCallback?.invoke(item, position)
        }


    }

    /**
     * Returns false when data is null, but true for an empty list, since all() holds when there is
     * nothing to check.
     */
    fun isAllSelected(): Boolean {
        var isSelected = false
        data?.let { list ->
            isSelected = list.all { it?.deleStatus == true }
        }
        return isSelected
    }

    /**
     * Sets every item's flag first and refreshes the list once afterwards.
     */
    fun selectAll(isAllSelect: Boolean) {
        data?.let { list ->
            list.forEach {
                it?.deleStatus = isAllSelect
            }
        }
        notifyDataSetChanged()
    }
}
