/*
 * The multi-window preview's receiver for play-service messages: it holds the preview's play
 * manager and the player ability that owns the windows.
 */
package com.ralrevel.play.ui.viewmodel.dispatcher

import com.android.dhsdk.play.PlayManagerProxy
import com.ralrevel.play.customview.PlayerAbility
import message.MessageDispatcher

class PlayEventDispatcher(
    val playManager: PlayManagerProxy,
    val playerAbility: PlayerAbility
) : MessageDispatcher
