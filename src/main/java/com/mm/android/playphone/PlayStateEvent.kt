/*
 * Pairs a new PlayState with whether the previous state was StateDefault.
 */
package com.mm.android.playphone

class PlayStateEvent(val state: PlayState, val updateChannel: Boolean)
