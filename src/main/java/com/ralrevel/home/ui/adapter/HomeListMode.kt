/*
 * How the home screen lays out its device cards: big cards, small cards or a list.
 */
package com.ralrevel.home.ui.adapter

enum class HomeListMode {
    BIG_CARD,
    SMALL_CARD,
    LIST_CARD
}
