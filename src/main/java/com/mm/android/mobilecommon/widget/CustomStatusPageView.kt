/*
 * Overlays a loading, empty or error panel and switches between them and a content view that the
 * caller binds. The panels come from an inflated view binding, and the content view is only
 * referenced here. Each show method sets all four visibilities, so exactly one state shows at a
 * time. Taps on tvRetry are forwarded to a lambda kept in a field, and nothing happens while it is
 * null.
 */
package com.mm.android.mobilecommon.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.mm.android.mobilecommon.databinding.CustomStatusPageViewBinding

class CustomStatusPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: CustomStatusPageViewBinding

    /**
     * Only its visibility is toggled, and every show method skips it while it is null.
     */
    private var mContentView: View? = null
    private var onRetryClick: (() -> Unit)? = null

    init {
        init()
    }

    private fun init() {
        // Attaches the panels under this frame, so this must run before any setter or show method
        // touches binding.
        binding = CustomStatusPageViewBinding.inflate(LayoutInflater.from(context), this)

        binding.tvRetry.setOnClickListener {
            onRetryClick?.invoke()
        }
    }

    fun bindContentView(view: View?): CustomStatusPageView {
        mContentView = view
        return this
    }

    fun setEmptyTip(text: String?) {
        binding.tvEmptyTip.text = text ?: ""
    }

    fun setOnRetryClick(onRetryClick: (() -> Unit)?): CustomStatusPageView {
        this.onRetryClick = onRetryClick
        return this
    }

    fun showContentView() {
        // In the content state the whole overlay is hidden, not just its panels, so the content
        // view is left uncovered.
        visibility = View.GONE
        binding.customLoadingView.visibility = View.GONE
        mContentView?.visibility = View.VISIBLE
        binding.customEmptyView.visibility = View.GONE
        binding.customErrorView.visibility = View.GONE
    }


    fun showEmptyView() {
        visibility = View.VISIBLE
        binding.customLoadingView.visibility = View.GONE
        mContentView?.visibility = View.GONE
        binding.customEmptyView.visibility = View.VISIBLE
        binding.customErrorView.visibility = View.GONE
    }

    fun showErrorView() {
        visibility = View.VISIBLE
        binding.customLoadingView.visibility = View.GONE
        mContentView?.visibility = View.GONE
        binding.customEmptyView.visibility = View.GONE
        binding.customErrorView.visibility = View.VISIBLE
    }

    fun showLoadingView() {
        visibility = View.VISIBLE
        binding.customLoadingView.visibility = View.VISIBLE
        mContentView?.visibility = View.GONE
        binding.customEmptyView.visibility = View.GONE
        binding.customErrorView.visibility = View.GONE
    }
}
