/*
 * Titled filter section showing string tabs in a grid that the header arrow can hide, with
 * selection tracked by position in FilterItemAdapter. Tapping a tab selects its position,
 * getSelectData returns it, and setFilterData or setFilterPosition set it from code. Title, start
 * state, arrow visibility and span count come from TPFilterItemAttr attributes, read once in init
 * before the array is recycled.
 */
package com.mm.android.mobilecommon.widget.filter

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.databinding.CommonLayoutItemFilterBinding

@SuppressLint("CustomViewStyleable")
class ItemFilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val binding: CommonLayoutItemFilterBinding =
        CommonLayoutItemFilterBinding.inflate(LayoutInflater.from(context), this, true)
    private var expand = true
    private var expandShow = true
    private var rowCount = 2
    private val mAdapter: FilterItemAdapter

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TPFilterItemAttr)

        val titleId = typedArray.getResourceId(R.styleable.TPFilterItemAttr_tpFilterTitleText, -1)
        if (titleId != -1) {
            binding.tvTitle.setText(titleId)
        }

        expand = typedArray.getBoolean(R.styleable.TPFilterItemAttr_tpFilterExpand, true)
        expandShow = typedArray.getBoolean(R.styleable.TPFilterItemAttr_tpFilterExpandShow, true)
        binding.imgMore.visibility = if (this.expandShow) View.VISIBLE else View.GONE
        rowCount = typedArray.getInt(R.styleable.TPFilterItemAttr_tpFilterRowCount, 2)

        mAdapter = FilterItemAdapter(context)
        // Reapplies the default position 0 and triggers a refresh while the adapter is still
        // empty.
        mAdapter.changeSelect(mAdapter.getSelect())
        // Selection follows the tapped position, not the string, so duplicate labels stay
        // distinct.
        mAdapter.setItemClick { _, _, position -> mAdapter.changeSelect(position) }
        binding.rlvItemDatas.visibility = if (expand) View.VISIBLE else View.GONE
        binding.rlvItemDatas.let {
            it.setHasFixedSize(true)
            it.isNestedScrollingEnabled = false
            // rowCount becomes the span count, e.g. 2 lays out two tabs per row in the default
            // vertical grid.
            it.layoutManager = GridLayoutManager(context, rowCount)
            it.adapter = mAdapter
        }
        binding.imgMore.setOnClickListener {
            expand = !expand
            binding.rlvItemDatas.visibility = if (expand) View.VISIBLE else View.GONE
            displayButton(binding.imgMore, expand)
        }

        typedArray.recycle()
    }

    /**
     * Rotates the arrow to 0 degrees when expanded and 180 when collapsed, over 300 ms.
     */
    private fun displayButton(iv: ImageView, expand: Boolean) {
        if (expand) {
            iv.clearAnimation()
            iv.animate().rotation(0.0f).setDuration(300L).start()
        } else {
            iv.animate().rotation(180.0f).setDuration(300L).start()
        }
    }

    fun getSelectData(): Int {
        return mAdapter.getSelect()
    }

    fun setFilterData(position: Int, items: List<String>) {
        mAdapter.addAll(items)
        // The position indexes the adapter's whole list, e.g. 1 highlights its second row.
        mAdapter.changeSelect(position)
    }

    fun setFilterPosition(position: Int) {
        mAdapter.changeSelect(position)
    }
}
