/*
 * Draws one bottom-navigation tab from its own inflated layout, with an icon, a label and a Lottie
 * view. setBottomItem fills them from a config item. setSelect swaps the static icon for a
 * one-time animation when the tab is chosen and shows the icon again once the animation ends or
 * the tab is deselected.
 */
package com.mm.android.phone.main

import android.animation.Animator
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.res5.LayoutIds
import app.ids.ViewIds
import com.airbnb.lottie.LottieAnimationView
import bottomtab.BottomTabConfig

class HomeBottomTabView(context: Context) : LinearLayout(context, null) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this inflate must
     * stay above the findViewById fields below or they would find nothing.
     */
    init {
        LayoutInflater.from(context).inflate(LayoutIds.main_center_bottom_bar_item, this)
    }

    private val iconView: ImageView = findViewById(ViewIds.menu_bottom_iv)
    private val textView: TextView = findViewById(ViewIds.menu_bottom_tv)
    private val lottieView: LottieAnimationView = findViewById(ViewIds.menu_lottie_view)

    /**
     * 将 Menu Item 设置到 View 上
     */
    fun setBottomItem(bottomItem: BottomTabConfig.TabItem) {
        iconView.setImageDrawable(ContextCompat.getDrawable(context, bottomItem.icon))
        textView.setText(bottomItem.name)
        // An empty animation name leaves the Lottie view unchanged. Selecting the tab still hides
        // the icon and plays whatever animation it holds.
        if (!TextUtils.isEmpty(bottomItem.animationFile)) {
            lottieView.setAnimation(bottomItem.animationFile)
        }
    }

    /**
     * 选中状态或者非选择状态，设置动画
     */
    fun setSelect(select: Boolean) {
        // On selection the icon is hidden while Lottie plays. The listener shows the icon again
        // when playback ends.
        if (select) {
            this.isSelected = true
            iconView.visibility = View.GONE
            lottieView.visibility = View.VISIBLE
            lottieView.removeAllAnimatorListeners()
            lottieView.playAnimation()
            lottieView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    lottieView.visibility = View.GONE
                    iconView.visibility = View.VISIBLE
                }
            })
        } else {
            // Deselection cancels any running animation and shows the icon right away, without
            // waiting for an end callback.
            this.isSelected = false
            lottieView.cancelAnimation()
            lottieView.visibility = View.GONE
            iconView.visibility = View.VISIBLE
        }
    }
}
