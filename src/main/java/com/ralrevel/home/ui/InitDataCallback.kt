/*
 * Forwards non-null init data to the home bridge; a null string is ignored.
 */
package com.ralrevel.home.ui

import com.fendarel.RouterProviders

object InitDataCallback : (String?) -> Unit {
    override fun invoke(it: String?) {
        it?.let {
            RouterProviders.RouterManager.getHomeBridge()
                .handleInitData(it)
        }
    }
}
