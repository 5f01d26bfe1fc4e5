/*
 * Shows a playback time label inside the play window, driven by custom messages from the player.
 * Its layout sits in a ViewStub added at construction and is inflated only when the text view is
 * first used, so it stays uninflated until a show message arrives.
 */
package com.mm.android.playphone.playback.camera.controlviews

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.resources2.DimenRes
import app.ids.ViewIds as IdRes2
import app.ui.res.ResourceIds
import com.android.dhsdk.play.common.CustomMessage
import com.android.dhsdk.play.customview.SimpleCustomBaseView
import com.android.dhsdk.play.windowcomponent.CustomViewType
import ext.dimenPx

class PlaybackTimeCustomView(context: Context) : SimpleCustomBaseView(context) {
    private val viewStub by lazy {
        ViewStub(context, ResourceIds.play_window_custom_view_playback_time).also {
            val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.topMargin = DimenRes.dp_13.dimenPx()
            it.layoutParams = lp
        }
    }
    private var inflatedView: View? = null

    /**
     * Reuses the view recorded by the inflate listener if present, otherwise inflates the stub;
     * the layout root must be a FrameLayout or the cast throws.
     */
    private val parentView by lazy { (inflatedView ?: viewStub.inflate()) as FrameLayout }

    private val tvTime by lazy {
        parentView.findViewById<AppCompatTextView>(IdRes2.actv_time)
    }

    init {
        // The stub needs a parent ViewGroup before inflate() can replace itself with the inflated
        // layout.
        addView(viewStub)
        viewStub.setOnInflateListener { _, inflated ->
            inflatedView = inflated
        }
    }

    override fun getCustomViewType(): CustomViewType = CustomViewType.IN_PLAY_WINDOW

    override fun onCustomMessage(winIndex: Int, subIndex: Int, customMessage: CustomMessage?) {
        super.onCustomMessage(winIndex, subIndex, customMessage)
        customMessage ?: return
        if (customMessage.type == 1010) {
            // "1010003" shows the time text carried in the message, "1010004" hides it
            when (customMessage.code) {
                "1010003" -> {
                    show()
                    // Non-string data leaves the previous text unchanged while the view is still
                    // shown.
                    if (customMessage.data is String) {
                        tvTime.text = customMessage.data as String
                    }
                }
                "1010004" -> {
                    hide()
                }
            }
        }
    }

    companion object {
        private const val KEY_PLAYBACK_TIME = "custom_view_playback_time"

        @JvmStatic
        val CUSTOM_VIEW_PLAYBACK_TIME: String get() = KEY_PLAYBACK_TIME

    }

    override fun getKey(): String {
        return CUSTOM_VIEW_PLAYBACK_TIME
    }

}
