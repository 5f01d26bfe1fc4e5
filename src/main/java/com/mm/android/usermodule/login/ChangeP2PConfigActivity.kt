/*
 * Lets the user enter an address, a port and two key strings, saves them to the config provider
 * and restarts the app so they take effect. The clear button logs out of the cloud config and
 * restarts. Buttons are found by id rather than through the binding. The only input check is that
 * the port is an integer. Any exception thrown while saving is shown as a toast and the restart is
 * skipped.
 */
package com.mm.android.usermodule.login

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import app.ids.ViewIds as IdRes2
import com.mm.android.mobilecommon.AppManager
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.utils.NumberUtilty
import com.mm.android.usermodule.databinding.ActivityChangeP2pConfigBinding
import session.AppManager2 as ProviderManager

class ChangeP2PConfigActivity : BaseActivity() {

    private lateinit var binding: ActivityChangeP2pConfigBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeP2pConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<ImageView>(IdRes2.title_left_image).setOnClickListener {
            onBackClick(it)
        }

        findViewById<View>(IdRes2.confirm).setOnClickListener {
            onConfirmClick(it)
        }

        findViewById<View>(IdRes2.clear).setOnClickListener {
            onClearClick(it)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onConfirmClick(view: View) {
        try {
            // Non-integer input stops here with a toast before any value is written.
            if (!NumberUtilty.isInteger(binding.portEdit.text.toString())) {
                Toast.makeText(this, "请输入正确的端口号", Toast.LENGTH_SHORT).show()
            } else {
                // A number out of Int range, such as 99999999999, makes toInt throw, and the catch
                // below shows that as a toast.
                val port = binding.portEdit.text.toString().toInt()
                ProviderManager.getConfigProvider().setLocale(binding.addressEdit.text.toString())
                ProviderManager.getConfigProvider().setRefreshInterval(port)
                ProviderManager.getConfigProvider().setUserToken(binding.akEdit.text.toString())
                ProviderManager.getConfigProvider().setCloudAccount(binding.skEdit.text.toString())

                // The restart runs only after all four setters return, so a failure in any of them
                // skips it, though earlier setters have already written their values.
                AppManager.getAppManager().restartApp(this)
            }
        } catch (e: Throwable) {
            Toast.makeText(this, e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    private fun onClearClick(view: View) {
        ProviderManager.getConfigProvider().logoutCloud()
        AppManager.getAppManager().restartApp(this)
    }

}
