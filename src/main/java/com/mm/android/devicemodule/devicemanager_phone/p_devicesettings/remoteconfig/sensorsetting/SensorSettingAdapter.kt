/*
 * Renders each CommonSpinnerItem as a row with its title and a check icon that shows only when
 * isChecked is true, and forwards row taps to one callback with the item and its position.
 * Selection state lives in the items themselves, so callers change isChecked and call refreshDatas
 * to redraw.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.sensorsetting

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.devicemanager_base.entity.CommonSpinnerItem
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder

class SensorSettingAdapter : BaseSingleTypeAdapter<CommonSpinnerItem, SensorSettingAdapter.SensorSettingViewHolder> (R.layout.item_seneor_setting_list) {

    /**
     * Stays null until setItemClickListener is called, and taps made before then do nothing.
     */
    private var itemClickListener: ((CommonSpinnerItem, Int) -> Unit)? = null

    fun setItemClickListener(itemClick : (CommonSpinnerItem, Int) -> Unit) {
        this.itemClickListener = itemClick
    }

    override fun bindDataToViewHolder(viewHolder: SensorSettingViewHolder?, itemData: CommonSpinnerItem?, position: Int) {
        // A null holder or item skips binding entirely, so the row keeps whatever it showed
        // before.
        viewHolder?:return
        itemData?:return
        viewHolder.itemTitleTV?.text = (itemData.title)
        if (itemData.isChecked) {
            viewHolder.itemSelectedIV?.visibility = android.view.View.VISIBLE
            viewHolder.itemSelectedIV?.setBackgroundResource(R.drawable.common_list_choice_n)
        } else {
            // The icon must be hidden explicitly because view holders are reused; otherwise a
            // recycled row could keep a stale check.
            viewHolder.itemSelectedIV?.visibility = android.view.View.GONE
        }
        // The lambda captures the position given at bind time, so the tap reports that index.
        viewHolder.itemView.setOnClickListener {
            itemClickListener?.invoke(itemData, position)
        }
    }

    override fun buildViewHolder(itemView: View?): SensorSettingViewHolder {
        return SensorSettingViewHolder(itemView)
    }

    class SensorSettingViewHolder constructor(itemView: View?) : BaseViewHolder(itemView) {
        /**
         * Each view is looked up once per holder. A null itemView leaves both fields null, and the
         * safe calls in bindDataToViewHolder allow for that.
         */
        val itemTitleTV: TextView? = itemView?.findViewById<TextView>(R.id.item_name_tv)
        val itemSelectedIV: ImageView? = itemView?.findViewById<ImageView>(R.id.item_select_iv)
    }
}
