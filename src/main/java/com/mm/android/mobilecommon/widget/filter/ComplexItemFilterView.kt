/*
 * Titled filter section: a header with a toggle arrow above a grid of FilterEntity tabs, with
 * selection tracked by code in ComplexFilterItemAdapter. Tapping a tab stores its code, and
 * callers read it with getSelectData or preset it with setFilterPosition. The arrow shows or hides
 * the grid and rotates to match. Title, start state, arrow visibility and span count come from
 * TPFilterItemAttr attributes, read once in init.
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
class ComplexItemFilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val binding: CommonLayoutItemFilterBinding =
        CommonLayoutItemFilterBinding.inflate(LayoutInflater.from(context), this, true)
    private var expand = true
    private var expandShow = true
    private var rowCount = 2
    private val mAdapter: ComplexFilterItemAdapter

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TPFilterItemAttr)

        val titleId = typedArray.getResourceId(R.styleable.TPFilterItemAttr_tpFilterTitleText, -1)
        // -1 is the fallback when no title resource is given, leaving the layout's own title text.
        if (titleId != -1) {
            binding.tvTitle.setText(titleId)
        }

        expand = typedArray.getBoolean(R.styleable.TPFilterItemAttr_tpFilterExpand, true)
        expandShow = typedArray.getBoolean(R.styleable.TPFilterItemAttr_tpFilterExpandShow, true)
        binding.imgMore.visibility = if (this.expandShow) View.VISIBLE else View.GONE
        // Used as the grid's span count, so with the default vertical orientation 2 means two tabs
        // per row.
        rowCount = typedArray.getInt(R.styleable.TPFilterItemAttr_tpFilterRowCount, 2)

        mAdapter = ComplexFilterItemAdapter(context)
        mAdapter.setItemClick { _, data, _ -> mAdapter.changeSelect(data.code) }
        binding.rlvItemDatas.visibility = if (expand) View.VISIBLE else View.GONE
        binding.rlvItemDatas.let {
            it.setHasFixedSize(true)
            it.isNestedScrollingEnabled = false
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
     * The arrow rests at 0 degrees while expanded and turns to 180 when collapsed, each over 300
     * ms; its starting rotation is left at the layout's value whatever expand starts as.
     */
    private fun displayButton(iv: ImageView, expand: Boolean) {
        if (expand) {
            iv.clearAnimation()
            iv.animate().rotation(0.0f).setDuration(300L).start()
        } else {
            iv.animate().rotation(180.0f).setDuration(300L).start()
        }
    }

    fun getSelectData(): String {
        return mAdapter.getSelect()
    }

    fun setFilterData(items: List<FilterEntity>) {
        // Items go to the adapter's addAll; the selected code is untouched, so call
        // setFilterPosition to mark one.
        mAdapter.addAll(items)
    }

    fun setFilterPosition(code: String) {
        mAdapter.changeSelect(code)
    }
}
