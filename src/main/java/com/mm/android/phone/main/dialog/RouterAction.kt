/*
 * On execute, starts the play provider from the router registry and never calls startNext itself.
 */
package com.mm.android.phone.main.dialog

import androidx.fragment.app.FragmentActivity
import com.fendarel.RouterProviders
import com.galtedex.core.utils.ActivityAction

class RouterAction(activity: FragmentActivity):ActivityAction(activity) {
    override fun execute() {
        RouterProviders.providers.getPlayProvider().start()
    }
}
