/*
 * Two View extensions load a slide-in or slide-out animation resource, one set for the bottom menu
 * and one for the right menu. Each runs the animation on the view and sets visibility around it,
 * then calls the optional callback when it ends.
 */
package com.mm.android.playphone.views

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

fun View.animateMenuVisibility(visible: Boolean, callback: (() -> Unit)? = null) {
    val animation = AnimationUtils.loadAnimation(context,
        if (visible) R.anim.play_bottom_menu_in else R.anim.play_bottom_menu_out
    )
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            // Made visible at the start so that an out animation on a GONE view is drawn at all.
            this@animateMenuVisibility.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation?) {
            // An out animation ends with GONE, so the view stops taking layout space; the callback
            // runs only after visibility is final.
            this@animateMenuVisibility.visibility = if( visible ) View.VISIBLE else View.GONE
            callback?.invoke()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

    })
    startAnimation(animation)
}

fun View.animateRightMenuVisibility(visible: Boolean, callback: (() -> Unit)? = null) {
    val animation = AnimationUtils.loadAnimation(context,
        if (visible) R.anim.land_record_right_menu_in else R.anim.land_record_right_menu_out
    )
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            // Same visibility handling as animateMenuVisibility, applied to the right-menu
            // animations.
            this@animateRightMenuVisibility.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation?) {
            this@animateRightMenuVisibility.visibility = if( visible ) View.VISIBLE else View.GONE
            callback?.invoke()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

    })
    startAnimation(animation)
}
