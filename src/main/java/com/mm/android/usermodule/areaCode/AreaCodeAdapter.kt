/*
 * Binds each AreaCodeBean to a list row, drawing it either as a letter header or as a country
 * entry. convert tells the two apart by the dialing code and then restyles the same recycled
 * views: text size, colour, visibility and RelativeLayout rules. Rows are reused, so each branch
 * resets every property the other branch changes; otherwise a header's styling would carry over
 * into a country row.
 */
package com.mm.android.usermodule.areaCode

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mm.android.qrscan.ColorRes as ColorResIds
import app.ids.ViewIds as IdRes2
import app.res2.LayoutResourceIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mm.android.mobilecommon.entity.AreaCodeBean
import density.DensityUtils

class AreaCodeAdapter(private val selectType: String) :
    BaseQuickAdapter<AreaCodeBean, BaseViewHolder>(LayoutResourceIds.item_area_code) {
    override fun convert(holder: BaseViewHolder, item: AreaCodeBean) {
        //获取到控件
        val show_country_short_name_tv: TextView = holder.getView(IdRes2.tv_country_name)
        val show_country_code_tv: TextView = holder.getView(IdRes2.tv_area_code)
        val item_divider: View = holder.getView(IdRes2.v_area_code_divider)
        // A dialing code of "-1" marks a letter header row
        val isItemTitle = "-1" == item.internationalDialingCode
        // Header branch: 14sp title-coloured short name, with the code and divider hidden.
        if (isItemTitle) {
            show_country_short_name_tv.textSize = 14f
            show_country_short_name_tv.text = item.shortName
            show_country_code_tv.visibility = View.GONE
            item_divider.visibility = View.GONE
            show_country_short_name_tv.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorResIds.area_code_item_title_color
                )
            )
            val layoutParams =
                show_country_short_name_tv.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(DensityUtils.dpToPx(12), DensityUtils.dpToPx(12), 0, 0)
            // RelativeLayout rules pile up on reused params, so the centring left by a country row
            // is removed before anchoring the name to the bottom with 12dp left and top margins.
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            show_country_short_name_tv.layoutParams = layoutParams
        } else {
            show_country_short_name_tv.textSize = 16f
            // A country with an empty dialing code hides the code view, but its text is still set.
            show_country_code_tv.visibility =
                if (item.internationalDialingCode.isNotEmpty()) View.VISIBLE else View.GONE
            // A dialing code of "86" shows as "+86".
            show_country_code_tv.text = String.format("+%s", item.internationalDialingCode)
            show_country_short_name_tv.text = item.fullName
            item_divider.visibility = View.VISIBLE
            show_country_short_name_tv.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorResIds.area_code_item_name_color
                )
            )
            val layoutParams =
                show_country_short_name_tv.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(
                DensityUtils.dpToPx(12),
                DensityUtils.dpToPx(12),
                0,
                DensityUtils.dpToPx(14)
            )
            // This clears the bottom anchor a header may have left on this view, then centres the
            // name; the 14dp bottom margin sets the row's height.
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            show_country_short_name_tv.layoutParams = layoutParams
        }
    }
}
