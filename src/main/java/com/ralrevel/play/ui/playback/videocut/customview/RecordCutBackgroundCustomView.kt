/*
 * The cut page's background under its window's picture: the snapshot the playback page took of
 * the window (its path from the ability) until the picture plays.
 */
package com.ralrevel.play.ui.playback.videocut.customview

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.FrameLayout
import android.widget.ImageView
import com.android.dhsdk.play.customview.SimpleCustomBaseView
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo
import com.ralrevel.play.customview.PlayerAbility

/**
 * Shown on every bindWindow and hidden on onPlayBegan, so binding a window again after play starts
 * shows the snapshot again until play begins anew.
 */
class RecordCutBackgroundCustomView(
    context: Context,
    val ability: PlayerAbility
) : SimpleCustomBaseView(context) {

    private val snapshotView = ImageView(context)

    init {
        // CENTER_CROP fills the window and crops the overflow, keeping the image's aspect ratio.
        snapshotView.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(snapshotView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    override fun getKey(): String = "custom_view_record_cut_background"

    override fun getCustomViewType(): CustomViewType = CustomViewType.IN_SURFACE_WINDOW

    override fun bindWindow(winIndex: Int, subIndex: Int, playerWindowInfo: PlayerWindowInfo?) {
        super.bindWindow(winIndex, subIndex, playerWindowInfo)
        // Looked up by both indices at each bind.
        val path = ability.getSnapshotPath(winIndex, subIndex)
        // A null or empty path sets a null bitmap, clearing any snapshot from an earlier binding;
        // decodeFile also returns null for a missing or undecodable file, leaving the view blank.
        snapshotView.setImageBitmap(if (path.isNullOrEmpty()) null else BitmapFactory.decodeFile(path))
        show()
    }

    override fun onPlayBegan(winIndex: Int, subIndex: Int, playerWindowInfo: PlayerWindowInfo?) {
        super.onPlayBegan(winIndex, subIndex, playerWindowInfo)
        hide()
    }
}
