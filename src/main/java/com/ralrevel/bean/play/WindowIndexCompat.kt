/*
 * A play window with its sub window (the second lens of a dual-lens camera); equal pairs name the
 * same window, so it serves as a map key.
 */
package com.ralrevel.bean.play

data class WindowIndexCompat(
    val winIndex: Int,
    val subWinIndex: Int
)
