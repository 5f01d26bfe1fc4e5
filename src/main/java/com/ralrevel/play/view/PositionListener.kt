/*
 * Callback for reporting a new left and top position as integers.
 */
package com.ralrevel.play.view

interface PositionListener {
    fun onPositionChanged(left: Int, top: Int)
}
