/*
 * The entries of the home screen's popup menus: open live view or playback, switch the card
 * layout, edit the cards, or manage groups.
 */
package com.ralrevel.home.bean

enum class HomePopItemType {
    REAL_TIME,
    PLAYBACK,
    CHANGE_LIST,
    CHANGE_BIG,
    CHANGE_MODE,
    EDIT_CARD,
    GROUP_MANAGER
}
