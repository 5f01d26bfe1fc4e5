/*
 * Checks for a newer app version inside the activity's lifecycle coroutine. When one exists and no
 * upgrade dialog is already under way, it marks the shared flag and shows the dialog, whose
 * callback calls startNext. Otherwise it calls startNext at once, and startNext is also passed as
 * the undo-state callback.
 */
package com.mm.android.phone.main.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.mm.android.devicemodule.devicemanager_phone.upgrade.AppUpgradeManger
import com.galtedex.core.utils.ActivityAction
import com.galtedex.core.utils.launchCatchFlow
import kotlinx.coroutines.launch

class UpdateAppAction(activity:FragmentActivity) :ActivityAction(activity) {
    override fun execute() {
        activity.lifecycleScope.launch {
            launchCatchFlow(requestBlock = {AppUpgradeManger.hasNewVersion(activity)},catchCallback ={startNext()}).collect {
                if (it&&!updateInProgress) {
                    updateInProgress = true
                    AppUpgradeManger.showUpgradeDialog(activity) {
                        startNext()
                    }
                }else{
                    startNext()
                }
            }
        }
    }

    companion object{
        /**
         * The flag lives in the companion object, so every instance shares it. This code only sets
         * it to true, and clearing it goes through the setter.
         */
        private var updateInProgress = false
        fun getUpdateInProgress(): Boolean {
            return updateInProgress
        }

        fun setUpdateInProgress(value: Boolean) {
            updateInProgress = value
        }
    }

}
