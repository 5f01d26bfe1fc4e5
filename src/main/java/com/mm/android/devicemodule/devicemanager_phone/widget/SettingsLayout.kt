/*
 * Builds a vertical list of setting rows, one per SelectableItem. Each row has a title, a switch
 * pushed to the right edge, an optional tip, and a divider on every row except the last. Assigning
 * items tears down and rebuilds every row and refills switchViews, which maps item keys to their
 * switches. That map backs selectList, setSwitchSelected and the key passed to
 * onSwitchClickListener, so all three only know about rows from the latest assignment.
 */
package com.mm.android.devicemodule.devicemanager_phone.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mm.android.mobilecommon.widget.SwitchView
import density.DensityUtils
import com.mm.android.qrscan.ColorRes

class SettingsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        orientation = VERTICAL
    }

    /**
     * Returns LinearLayout.LayoutParams, so callers can set weight and gravity on the result.
     */
    private fun createLayoutParams(width: Int, height: Int): LayoutParams {
        return LayoutParams(width, height)
    }

    /**
     * 同业务的 SelectableItem
     */
    var items: List<SelectableItem>? = null
        set(value) {
            field = value
            // Clearing both first means a null or empty list leaves the layout empty with no stale
            // switches. If two items share a key, the later switch replaces the earlier one in the
            // map.
            switchViews.clear()
            removeAllViews()
            value?.let {
                if (value.isNotEmpty()) {
                    value.forEachIndexed { index, item ->
                        addView(createItemView(item, index == value.lastIndex))
                    }
                }
            }
        }

    private fun createItemView(item: SelectableItem, isLast: Boolean): View {
        // 文本
        val title = TextView(context).apply {
            layoutParams = createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            text = item.title
            textSize = 15f
            setTextColor(ContextCompat.getColor(context, ColorRes.color_common_all_tabbar_text_n))
        }

        // 填充
        val space = Space(context).apply {
            // Zero size with weight 1 lets the spacer take all leftover width in the row, pushing
            // the switch to the far end.
            layoutParams = createLayoutParams(0, 0).run {
                weight = 1f
                this
            }
        }

        // 开关
        val switch = SwitchView(context).apply {
            isSelected = item.isSelected
            setOnClickListener {
                // The listener is read at click time, so it can be set after the items. It
                // receives the switch itself and the item's key.
                onSwitchClickListener?.invoke(this, item.key)
            }
        }
        // Registering the switch here is what selectList and setSwitchSelected rely on. selectList
        // reports selected keys in item order, since mutableMapOf keeps insertion order.
        switchViews[item.key] = switch

        // 标题行+开关
        val titleLayout = LinearLayout(context).apply {
            orientation = HORIZONTAL
            layoutParams = createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).run {
                gravity = Gravity.CENTER_VERTICAL
                setMargins(0, DensityUtils.dpToPx(12), 0, DensityUtils.dpToPx(12))
                this
            }
            addView(title)
            addView(space)
            addView(switch)
        }

        // 提示文本
        val tip = if (item.tip != null) {
            TextView(context).apply {
                layoutParams = createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).run {
                    setMargins(0, 0, 0, DensityUtils.dpToPx(12))
                    this
                }
                text = item.tip
                textSize = 12f
                setTextColor(ContextCompat.getColor(context, ColorRes.color_common_level2_text))
            }
        }
        else null

        // 分割线
        val line = View(context).apply {
            // Half a dp is converted to pixels and truncated, so at density 3 the divider is 1px
            // tall. Its 14dp side margins sit inside the row's 16dp padding.
            layoutParams = createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPxFloat(0.5f).toInt()).run {
                setMargins(DensityUtils.dpToPx(14), 0, DensityUtils.dpToPx(14), DensityUtils.dpToPx(12))
                this
            }
            setBackgroundResource(ColorRes.color_common_all_list_line_bg)
        }

        return LinearLayout(context).apply {
            layoutParams = createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = VERTICAL
            setPadding(DensityUtils.dpToPx(16), 0, DensityUtils.dpToPx(16), 0)
            setBackgroundResource(ColorRes.color_common_all_page_bg)
            addView(titleLayout)
            tip?.let { addView(tip) }
            if (!isLast)
                addView(line)
        }
    }

    // 开关容器
    private val switchViews = mutableMapOf<Int, View>()

    // 选中状态
    val selectList get() = switchViews.mapNotNull { if (it.value.isSelected) it.key else null }

    // 开关点击回调
    var onSwitchClickListener: ((View, Int) -> Unit)? = null

    // 外部手动设置开关的选中状态
    fun setSwitchSelected(key: Int, isSelected: Boolean) {
        // Keys absent from the current items are ignored.
        switchViews[key]?.isSelected = isSelected
    }
}
