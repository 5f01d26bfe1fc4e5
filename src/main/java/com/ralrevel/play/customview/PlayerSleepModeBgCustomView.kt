/*
 * Shows a full-size sleep-mode background over the surface when a matching custom message arrives,
 * inflating its layout only on first show. The layout sits in a ViewStub that is added at
 * construction. The stub's inflate listener records the inflated view and applies the background
 * resource from SMBPlayUtil, so the background is set only once inflation has happened.
 */
package com.ralrevel.play.customview

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources4.LayoutIds
import com.android.dhsdk.play.common.CustomMessage
import com.android.dhsdk.play.customview.SimpleCustomBaseView
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.ralrevel.play.util.SMBPlayUtil

class PlayerSleepModeBgCustomView(
    context: Context, 
    var playWindowMode: PlayWindowMode,
    val playerAbility: PlayerAbility
) : SimpleCustomBaseView(context) {

    private var inflatedView: View? = null

    /**
     * Created on first access in init and added there with match-parent size, so it is in place
     * before any message arrives.
     */
    private val viewStub: ViewStub by lazy {
        ViewStub(context, LayoutIds.layout_custom_view_player_sleep_mode_bg).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Resolving this inflates the stub the first time; the inflated root must be a
     * ConstraintLayout or the cast throws.
     */
    private val parentView: ConstraintLayout by lazy {
        if (inflatedView != null) {
            inflatedView as ConstraintLayout
        } else {
            viewStub.inflate() as ConstraintLayout
        }
    }

    init {
        addView(viewStub)
        viewStub.setOnInflateListener { _, p1 ->
            inflatedView = p1
            setBackgroundResource(SMBPlayUtil.getBackgroundRes())
        }
    }


    override fun getKey(): String {
        return "player_sleep_mode_bg"
    }

    override fun getCustomViewType(): CustomViewType {
        return CustomViewType.IN_SURFACE_WINDOW
    }

    override fun onCustomMessage(winIndex: Int, subIndex: Int, customMessage: CustomMessage?) {
        super.onCustomMessage(winIndex, subIndex, customMessage)
        // Only type 1010 with code 1010002 for this window is handled. A data value of true shows
        // the background, and any other value, including null, hides it.
        if (customMessage?.type == 1010 && customMessage.code == "1010002" && checkWinIndexHit(winIndex)) {
            if (customMessage.data == true) {
                show()
            } else {
                hide()
            }
        }
    }

    override fun show() {
        super.show()
        // Accessing parentView here is what triggers inflation, so hiding never inflates the
        // layout.
        parentView.visibility = View.VISIBLE
    }
}
