/*
 * Defines three singleton play states, each carrying a tab and page index, with StateOne and
 * StateTwo sharing page 1. stateForPosition maps 1 and 2 to them and anything else to
 * StateDefault.
 */
package com.mm.android.playphone

sealed class PlayState(val tabIndex: Int, val pageIndex: Int) {
    companion object {
         fun stateForPosition(position: Int): PlayState {
            return when (position) {
                1 -> StateOne
                2 -> StateTwo
                else -> StateDefault
            }
        }
    }

    object StateDefault : PlayState(0, 0)

    object StateOne : PlayState(1, 1)

    object StateTwo : PlayState(2, 1)

    fun isStateTwo(): Boolean = this == StateTwo
    fun isStateOne(): Boolean = this == StateOne
    fun isStateDefault(): Boolean = this == StateDefault
}
