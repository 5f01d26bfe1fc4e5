/*
 * Centers a group screen's title between its side views. initView looks up the shared title widget
 * and posts the margin adjustment to it, so widths are read after layout; subclasses get this by
 * calling super.initView.
 */
package com.ralrevel.home.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galtedex.core.base.BaseFragment
import com.galtedex.core.ui.title.CommonTitle
import app.ids.ViewIds as ResIds

open class BaseGroupFragment<VB : ViewBinding>(inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    BaseFragment<VB>(inflater) {
    override fun initData() {

    }

    override fun initView() {
        val commonTitle = binding?.root?.findViewById<CommonTitle>(ResIds.common_title)
        commonTitle?.let { commonTitle ->
            commonTitle.post {
                adjustTitleMargins(commonTitle)
            }
        }
    }

    companion object {
        // Gives the title the same margin on both sides so it stays centered between the side views.
        private fun adjustTitleMargins(commonTitle: CommonTitle) {
            val titleTextView = commonTitle.getTextViewCenter()
            titleTextView?.let {
                val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                val imageWidth = commonTitle.getImageViewLeft().width ?: 0
                val textWidth = commonTitle.getTextViewRight()?.width ?: 0
                // For example, a 48px left image and an 80px right text give 80px margins on both
                // sides; a missing side view counts as 0.
                val maxWidth = maxOf(imageWidth, textWidth)

                layoutParams.marginStart = maxWidth
                layoutParams.marginEnd = maxWidth
                layoutParams.width = 0
                it.layoutParams = layoutParams
            }
        }
    }
}
