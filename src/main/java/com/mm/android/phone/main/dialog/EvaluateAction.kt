/*
 * Shows the app evaluation dialog only while promptEnabled is set, waits until the
 * current thread's queue is idle, and then clears the flag.
 */
package com.mm.android.phone.main.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.mm.android.mobilecommon.ext.showAppEvaluateDialog
import com.galtedex.core.utils.ActivityAction

class EvaluateAction(activity: FragmentActivity) : ActivityAction(activity) {
    override fun execute() {
        if(promptEnabled){
            // Returning false removes the idle handler after one run; if showAppEvaluateDialog
            // returns false, no dialog callback will come, so the chain advances directly.
            Looper.myQueue().addIdleHandler {
                if(!activity.showAppEvaluateDialog { startNext() }){
                    startNext()
                }
                false
            }
            promptEnabled = false
        }else{
            startNext()
        }
    }
}
