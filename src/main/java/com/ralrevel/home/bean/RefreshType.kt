/*
 * Why the home screen refreshes: first show, a new device list, login, logout or a new intent.
 */
package com.ralrevel.home.bean

enum class RefreshType {
    INIT,
    REFRESH_LIST,
    LOGIN,
    LGOUT,
    NEW_INTENT
}
