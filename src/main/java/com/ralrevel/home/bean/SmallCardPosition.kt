/*
 * Where a card sits in the two-column small-card grid: the left or right half of a row, or the
 * whole row (full-span cards and the footer).
 */
package com.ralrevel.home.bean

enum class SMALL_CARD_POSITION {
    LEFT,
    RIGHT,
    FULL
}
