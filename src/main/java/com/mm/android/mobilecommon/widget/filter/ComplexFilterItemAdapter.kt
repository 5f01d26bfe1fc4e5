/*
 * Binds FilterEntity items to tab rows and marks as selected the row whose code equals selectCode.
 * changeSelect stores a new code and rebinds every row. The initial "-1" selects nothing unless an
 * entity has that code.
 */
package com.mm.android.mobilecommon.widget.filter

import android.content.Context
import android.view.View
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.databinding.CommonLayoutFilterTabItemBinding
import com.mm.android.mobilecommon.widget.recyclerview.base.BaseRecycleAdapter

class ComplexFilterItemAdapter constructor(context: Context) : BaseRecycleAdapter<FilterEntity>(context,R.layout.common_layout_filter_tab_item) {
    var selectCode: String =  "-1"
    fun getSelect(): String = selectCode

    fun changeSelect(code: String) {
        this.selectCode = code
        notifyDataSetChanged()
    }

    override fun convert(view: View, data: FilterEntity, position: Int) {
        val itemDate = CommonLayoutFilterTabItemBinding.bind(view)
        itemDate.tvTabName.text = data.name
        itemDate.tvTabName.isSelected = data.code == selectCode
    }
}
