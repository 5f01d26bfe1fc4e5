/*
 * The presenter of the settings drawer: recent local media files and the alarm gateways.
 */
package kk

import com.mm.android.mobilecommon.mvp.IBasePresenter
import rx.Subscription

interface SettingPresenterApi : IBasePresenter {

    fun onResume()

    fun addRxSubscription(subscription: Subscription?)

    /** Loads the recent images and videos; the result goes to UniSettingView.showMediaFiles. */
    fun showRecentFiles(num: Int)

    /** Loads the account's alarm gateways; the result goes to showGatewayAlarmOperation. */
    fun loadAlarmOperationGateways()
}
