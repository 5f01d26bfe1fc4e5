/*
 * A compound button that inflates an icon and a caption, and reports a tap on either one as a
 * click on the container itself. The icon resource and text are read from XML attributes before
 * inflation, so initViews can apply them. The overridden setOnClickListener keeps the listener in
 * a field instead of registering it on the container. onClick then forwards only taps that land on
 * the two children.
 */
package com.mm.android.playphone.preview.door.controlviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.mm.android.playmodule.R

class PlayCallingButtonContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), View.OnClickListener {

    var mIconResId = 0

    lateinit var mIconIv: ImageView
    lateinit var mTipTv: TextView

    var mTipContent: String? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PlayCallingButtonContainer)
        mIconResId = ta.getResourceId(R.styleable.PlayCallingButtonContainer_icon, 0)
        mTipContent = ta.getString(R.styleable.PlayCallingButtonContainer_content_text)
        ta.recycle()

        val rootView = LayoutInflater.from(context).inflate(R.layout.play_calling_button_view, this, true)
        initViews(rootView)
    }

    private fun initViews(view: View) {
        mIconIv = view.findViewById(R.id.icon_iv)
        mTipTv = view.findViewById(R.id.tip_tv)
        mIconIv.setImageResource(mIconResId)
        mTipTv.text = mTipContent
        mIconIv.setOnClickListener(this)
        mTipTv.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view == mIconIv || view == mTipTv) {
            // Passes the container, not the tapped child, so callers see a single clickable view.
            clickListener?.onClick(this)
        }
    }

    private var clickListener: OnClickListener? = null

    fun setIconRes(res: Int) {
        // Takes effect only after init has assigned mIconIv; mIconResId is not updated here.
        mIconIv.setImageResource(res)
    }

    /**
     * The listener is never registered on the container view itself, so taps on its padding do
     * nothing.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

}
