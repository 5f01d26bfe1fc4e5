/*
 * Builds the body of a popup that shows one row of radio buttons for each of two lenses, filled
 * from a pair of ResolutionItem lists. bindPopupView must run first: it stores the popup, looks up
 * the views, fills both groups through updateResolutions and then attaches the change listeners.
 * The n-th button in a group stands for the n-th item in its list. Whenever either group's checked
 * button changes, notifySelection turns both checked buttons back into list indices and passes the
 * two matching items to callBack together.
 */
package com.ralrevel.play.view

import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mm.android.qrscan.ColorRes as BrandColorRes
import app.resources2.DimenRes
import app.resources2.DrawableRes2 as DrawableIds
import app.ids.ViewIds as IdRes2
import app.resources4.LayoutIds
import app.resources4.StringIds

import com.lxj.xpopup.core.BasePopupView
import com.ralrevel.play.bean.ResolutionItem

import extensions.dimenPx
import extensions.setSpTextSize

/**
 * The first list feeds the first lens row and the second list feeds the second;
 * isFirstLenSupportPTZ only decides which row gets which lens label.
 */
class MultiResolutionPopup(
    private var resolutionsPair: Pair<List<ResolutionItem>, List<ResolutionItem>>,
    private val callBack: (Pair<ResolutionItem, ResolutionItem>) -> Unit,
    private val title: String,
    private val isFirstLenSupportPTZ: Boolean
) : PopupContent {
    /**
     * Stays null until bindPopupView runs; updateResolutions and styleViews only build or style
     * the rows when it is set.
     */
    private var popupView: BasePopupView? = null
    private lateinit var llRoot: LinearLayout
    private lateinit var tvTitle: TextView
    private lateinit var tvFirstLenName: TextView
    private lateinit var tvSecondLenName: TextView
    private lateinit var btnClose: ImageButton
    private lateinit var rgFirstLen: RadioGroup
    private lateinit var rgSecondLen: RadioGroup

    override fun getLayoutId(): Int {
        return LayoutIds.layout_play_video_multi_resolution_select
    }

    override fun bindPopupView(popupView: BasePopupView) {
        this.popupView = popupView

        llRoot = popupView.findViewById(IdRes2.ll_root)
        tvTitle = popupView.findViewById(IdRes2.tv_title)
        tvFirstLenName = popupView.findViewById(IdRes2.tv_first_lens_name)
        tvSecondLenName = popupView.findViewById(IdRes2.tv_second_lens_name)
        btnClose = popupView.findViewById(IdRes2.btn_close)

        // 设置关闭按钮点击事件
        btnClose.setOnClickListener {
            dismissPopup(popupView, it)
        }

        rgFirstLen = popupView.findViewById(IdRes2.rg_first_len)
        rgSecondLen = popupView.findViewById(IdRes2.rg_second_len)

        // 设置选择监听器
        updateResolutions(resolutionsPair, isFirstLenSupportPTZ)
        // The listeners are attached only after the first fill, so the check() calls made there
        // never reach callBack. Later updateResolutions calls run check() with the listeners in
        // place, so they can reach notifySelection.
        rgFirstLen.setOnCheckedChangeListener { group, firstId ->
            onFirstLenChecked(this, group, firstId)
        }

        rgSecondLen.setOnCheckedChangeListener { group, secondId ->
            onSecondLenChecked(this, group, secondId)
        }

        // 设置标题
        tvTitle.text = title
        styleViews()
    }

    fun updateResolutions(
        info: Pair<List<ResolutionItem>, List<ResolutionItem>>,
        isFirstLenSupportPTZ: Boolean
    ) {
        // The stored pair is replaced even before binding, so notifySelection always indexes the
        // latest lists.
        resolutionsPair = info
        if (popupView == null) return
        // When the first lens supports PTZ, the first row gets the rotating label and the second
        // row gets the fixed label; otherwise the two labels swap.
        tvFirstLenName.text = if (isFirstLenSupportPTZ) {
            llRoot.context.getString(StringIds.device_rotating_lens_name)
        } else {
            llRoot.context.getString(StringIds.device_fixed_lens_name)
        }
        tvSecondLenName.text = if (isFirstLenSupportPTZ) {
            llRoot.context.getString(StringIds.device_fixed_lens_name)
        } else {
            llRoot.context.getString(StringIds.device_rotating_lens_name)
        }
        popupView?.let { popupView ->
            var checkedFirstID = -1
            var checkedSecondID = -1
            rgFirstLen.removeAllViews()
            rgSecondLen.removeAllViews()
            // Buttons are added in list order, and notifySelection depends on child index matching
            // list index.
            resolutionsPair.first.forEachIndexed { index, it ->
                val firstLenRadio = RadioButton(popupView.context)
                // An item with a null name shows as a blank button.
                setupRadioButton(firstLenRadio, popupView.context, index, it.name ?: "")
                if (it.isChecked) {
                    checkedFirstID = firstLenRadio.id
                }
                rgFirstLen.addView(firstLenRadio)
            }
            rgFirstLen.check(checkedFirstID)

            resolutionsPair.second.forEachIndexed { index, it ->
                val radioButton = RadioButton(popupView.context)
                setupRadioButton(radioButton, popupView.context, index, it.name ?: "")
                if (it.isChecked) {
                    checkedSecondID = radioButton.id
                }
                rgSecondLen.addView(radioButton)
            }
            rgSecondLen.check(checkedSecondID)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // 配置变化时不需要特殊处理
    }

    private fun setupRadioButton(radioButton: RadioButton, context: Context, index: Int, text: String) {
        // Every button gets a fresh id so RadioGroup can tell the dynamically added buttons apart
        // and check them by id.
        radioButton.id = View.generateViewId()
        radioButton.text = text
        radioButton.setTextColor(
            ContextCompat.getColorStateList(
                context,
                BrandColorRes.selector_multi_resoluton_select_radio_text_color
            )
        )
        radioButton.background = ContextCompat.getDrawable(
            context,
            DrawableIds.selector_multi_resolution_select_radio
        )
        // Removing the radio circle leaves the background selector and the text colour selector as
        // the only signs of checked state.
        radioButton.setButtonDrawable(null)
        val layoutParams = LinearLayout.LayoutParams(
            radioButton.dimenPx(DimenRes.dp_76),
            radioButton.dimenPx(DimenRes.dp_29)
        )

        // The first button sits flush at the start, and every later button is spaced 12dp from the
        // one before it.
        layoutParams.marginStart = if(index == 0) {
            0
        } else {
            layoutParams.dimenPx(DimenRes.dp_12)
        }
        radioButton.layoutParams = layoutParams
        radioButton.gravity = Gravity.CENTER
        radioButton.setSpTextSize(DimenRes.sp_14)
    }

    private fun styleViews() {
        popupView?.let { popupView ->
            tvTitle.setTextColor(
                ContextCompat.getColor(
                    popupView.context,
                    BrandColorRes.neutral_fg_1_normal
                )
            )
            // 设置关闭按钮图标
            btnClose.setImageResource(DrawableIds.smb_icon_multiscreen_close_20_n)
            llRoot.setBackgroundResource(DrawableIds.shape_play_bottom_popview_bg)
            // The root is forced to full width and wrap-content height, whatever the layout file
            // says.
            llRoot.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            llRoot.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    // 选择监听事件
    private fun onFirstLenChecked(container: MultiResolutionPopup, group: RadioGroup, checkedId: Int) {
        // Both listeners ignore the group and id they receive and re-read the state of both
        // groups, so either change reports the full pair.
        container.notifySelection()
    }

    private fun onSecondLenChecked(container: MultiResolutionPopup, group: RadioGroup, checkedId: Int) {
        container.notifySelection()
    }

    private fun dismissPopup(container: BasePopupView, view: View?) {
        container.dismiss()
    }

    /**
     * An id becomes a child index through findViewById and indexOfChild. With no checked button,
     * the id is -1, the lookup finds nothing and the index is -1. For example, checking the second
     * button of the first group gives index 1 and selects resolutionsPair.first[1].
     */
    private fun notifySelection() {
        val firstCheckId = rgFirstLen.checkedRadioButtonId
        val firstChecked = rgFirstLen.findViewById<RadioButton>(firstCheckId)
        val firstLenIndex = rgFirstLen.indexOfChild(firstChecked)
        val secondCheckId = rgSecondLen.checkedRadioButtonId
        val secondChecked = rgSecondLen.findViewById<RadioButton>(secondCheckId)
        val secondLenIndex = rgSecondLen.indexOfChild(secondChecked)
        // The callback fires only when both groups have a checked child, so a change in one group
        // alone reports nothing while the other group is cleared.
        if (firstLenIndex > -1 && secondLenIndex > -1) {
            // The size checks keep a stale index from reading past the end of a list that has been
            // replaced with a shorter one.
            if (!resolutionsPair.first.isNullOrEmpty() && firstLenIndex < resolutionsPair.first!!.size &&
                !resolutionsPair.second.isNullOrEmpty() && secondLenIndex < resolutionsPair.second!!.size
            ) {
                callBack.invoke(
                    Pair(
                        first = resolutionsPair.first!![firstLenIndex],
                        second = resolutionsPair.second!![secondLenIndex]
                    )
                )
            }
        }
    }
}
