/*
 * Renders one row of a share settings list: an icon, a description, optional tag views and either
 * a toggle switch or an arrow on the right. The row is set up first from XML attributes in init,
 * then from a ShareItem through bind, which overrides what the attributes set. An integer mode
 * picks the right-hand control: 1 shows the switch and 0 shows the arrow.
 */
package com.ralrevel.home.ui.widget

import ext.setRedPointVisible
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.devicecontrol.RouterServices
import app.resources2.DimenRes
import app.resources2.LayoutIds
import app.ids.ViewIds as ResIds
import app.resources2.R.styleable as StyleableResources
import com.talberel.huadesign.widgets.PointImageView
import utils.DimenUtils

open class HomeShareItemView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Holds the mode read from XML; bind compares item.mode directly and never reads this field.
     */
    private var shareItemMode = shareItemModeSwitch
    private var shareIcon: PointImageView
    private var descText: AppCompatTextView
    private var tagContainer: LinearLayout
    private var shareSwitch: SmbCheckBox
    private var arrowIcon: AppCompatImageView

    init {
        LayoutInflater.from(context).inflate(LayoutIds.item_share_info_view, this)
        shareIcon = findViewById(ResIds.aciv_share_icon)
        descText = findViewById(ResIds.actv_share_desc)
        tagContainer = findViewById(ResIds.ll_tag_container)
        shareSwitch = findViewById(ResIds.accb_share_switch)
        arrowIcon = findViewById(ResIds.aciv_share_arrow)

        // The path only takes effect when the switch resolves to its in-place animation loading
        // type; the switch ignores it otherwise.
        shareSwitch.setLottiePath(RouterServices.getAppBridge().lottiePath())
        var typeArray = context.obtainStyledAttributes(attrs, StyleableResources.HomeShareItemView)
        typeArray?.let {
            if (it.hasValue(StyleableResources.HomeShareItemView_icon)) {
                shareIcon.setImageDrawable(it.getDrawable(StyleableResources.HomeShareItemView_icon))
            }
            if (it.hasValue(StyleableResources.HomeShareItemView_desc)) {
                descText.setText(it.getString(StyleableResources.HomeShareItemView_desc))
            }
            // Visibility changes only when the attribute is present, so without it both controls
            // keep the visibility set by the inflated layout.
            if (it.hasValue(StyleableResources.HomeShareItemView_shareItemMode)) {
                shareItemMode = it.getInt(StyleableResources.HomeShareItemView_shareItemMode, shareItemModeSwitch)
                shareSwitch.visibility = if (shareItemMode == shareItemModeSwitch) View.VISIBLE else View.GONE
                arrowIcon.visibility = if (shareItemMode == shareItemModeArrow) View.VISIBLE else View.GONE
            }
            it.recycle()
        }
    }

    companion object {
        private const val shareItemModeSwitch = 1 // 开关模式
        private const val shareItemModeArrow = 0 // 箭头样式
    }

    /**
     * Makes the container visible and appends the tag after any views already in it.
     */
    private fun addTagView(tagView: View) {
        tagContainer.run {
            visibility = View.VISIBLE
            addView(tagView)
        }
    }
    open fun bind(item: ShareItem) {
        descText.setText(item.itemDesc)
        shareIcon.setImageResource(item.leftIcon)
        setRedPointVisible(shareIcon, item.showPoint)
        item.tagView?.let {
            addTagView(it)
        }
        // Example: mode 1 shows the switch and hides the arrow, mode 0 does the reverse, and any
        // other value hides both.
        if (item.mode == shareItemModeSwitch) {
            shareSwitch.visibility = VISIBLE
        } else {
            shareSwitch.visibility = GONE
        }
        if (shareItemModeSwitch == item.mode) {
            shareSwitch.setCheck(item.switchOn)
            // Listeners are set only when non-null, so a null in the item leaves any listener from
            // an earlier bind in place.
            item.onClickListener?.let {
                shareSwitch.setOnClickListener(it)
            }
            // Sizes the switch's loading animation to 20dp square, converted to pixels.
            shareSwitch.lottieAnimView?.let { lottieView ->
                val layoutParams = lottieView.layoutParams as ViewGroup.LayoutParams
                layoutParams.width = DimenUtils.dpToPx(DimenRes.dp_20)
                layoutParams.height = DimenUtils.dpToPx(DimenRes.dp_20)
                lottieView.layoutParams = layoutParams
            }
        }
        arrowIcon.visibility = if (item.mode == shareItemModeArrow) VISIBLE else GONE
        item.onItemClick?.let {
            setOnClickListener(it)
        }
    }

    /**
     * Exposes the switch; assigning it replaces only the reference that bind uses, not the view in
     * the layout.
     */
    var accb_share_switch:SmbCheckBox
        get() = shareSwitch
        set(value) {
            shareSwitch = value
        }

}
