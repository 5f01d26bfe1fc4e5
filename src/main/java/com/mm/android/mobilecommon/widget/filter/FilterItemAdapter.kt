/*
 * Binds plain string items to tab rows and marks as selected the row whose position equals
 * selectPosition. The default 0 selects the first item, and changeSelect stores a new position and
 * rebinds all rows.
 */
package com.mm.android.mobilecommon.widget.filter

import android.content.Context
import android.view.View
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.databinding.CommonLayoutFilterTabItemBinding
import com.mm.android.mobilecommon.widget.recyclerview.base.BaseRecycleAdapter

class FilterItemAdapter constructor(context: Context) : BaseRecycleAdapter<String>(context,R.layout.common_layout_filter_tab_item) {
    var selectPosition = 0
    fun getSelect(): Int = selectPosition

    fun changeSelect(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
    }

    override fun convert(view: View, data: String, position: Int) {
        val itemDate = CommonLayoutFilterTabItemBinding.bind(view)
        itemDate.tvTabName.text = data
        itemDate.tvTabName.isSelected = position == selectPosition
    }
}
