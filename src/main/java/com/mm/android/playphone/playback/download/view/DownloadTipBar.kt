/*
 * The tip bar the playback page shows over the event list while record downloads are running;
 * the page listens to its clicks to open the download dialog.
 */
package com.mm.android.playphone.playback.download.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.resources4.StringIds

class DownloadTipBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        addView(TextView(context).apply {
            setText(StringIds.localfile_share_downloading_tips)
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
