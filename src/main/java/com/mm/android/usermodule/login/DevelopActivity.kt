/*
 * The engineers' developer page, opened by a long press on the login screen's toolbar: it offers
 * the server switch (ChangeServerDialogV2).
 */
package com.mm.android.usermodule.login

import android.os.Bundle
import com.mm.android.mobilecommon.base.BaseFragmentActivity

class DevelopActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            ChangeServerDialogV2().show(supportFragmentManager, "ChangeServerDialogV2")
        }
    }
}
