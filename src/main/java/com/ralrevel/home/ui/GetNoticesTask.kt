/*
 * Checks unread messages only when the app config supports PC.
 */
package com.ralrevel.home.ui

suspend fun TabHomeFragment.getNoticesTask() {
    if (appConfig.supportPc()) {
        checkUnReadMessages()
    }
}
