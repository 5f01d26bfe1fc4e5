/*
 * Factory that builds a PlayViewController from the given context, the view's play window and the
 * view itself.
 */
package com.ralrevel.play.view

import android.content.Context

internal class PlayManagerInitializer(private val context: Context, private val view: SimpleStatusPlayerView) : () -> PlayViewController {
    override fun invoke(): PlayViewController {
        return PlayViewController(context, view.playWindow, view)
    }
}
