/*
 * Boolean callback that gets the frame provider from the "/frame/event" route and sets the "事件"
 * tab dot to 1 when there are unread messages, otherwise 0.
 */
package com.galtedex.core.push

import frame.IDHFrameProvider
import router.RouteNavigator

internal object TabMessageDotUpdater : (Boolean) -> Unit {
    override fun invoke(hasUnread: Boolean) {
        val frame = RouteNavigator.getInstance().build("/frame/event").navigation() as IDHFrameProvider
        frame.setTabDot("事件", if (hasUnread) 1 else 0)
    }
}
