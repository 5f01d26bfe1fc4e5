/*
 * Where a device page was opened from: the home list card or the card's "more" sheet.
 */
package com.ralrevel.bean

enum class OpenSource {
    HOME_PAGE,
    DEVICE_MORE
}
