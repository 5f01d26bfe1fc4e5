/*
 * Account security screen that opens the update-password screen with the current extras, and opens
 * terminal management.
 */
package com.mm.android.phone.account

import android.content.Intent
import com.mm.android.phone.terminal.UserTerminalManageActivity
import com.mm.android.usermodule.account.AccountSecurityActivity
import com.mm.android.usermodule.account.UpdatePasswordActivity

class WrapperAccountSecurityActivity:AccountSecurityActivity() {

    override fun onModifyPasswordClick() {
        val i = Intent(this, UpdatePasswordActivity::class.java)
        val extras = intent.extras
        // The launching intent must carry extras, otherwise the !! throws. They include
        // "password" when the caller passed one.
        i.putExtras(extras!!)
        startActivityForResult(i, 3)
    }

    override fun onTerminalManagementClick() {
        startActivity(Intent(this, UserTerminalManageActivity::class.java))
    }
}
