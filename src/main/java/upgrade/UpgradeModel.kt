/*
 * Sends the account upgrade request for AccountUpgradeActivity off the main thread and reports
 * back through the caller's Handler: what 1 with the UniUserInfo on success, any other what with
 * the BusinessException on failure.
 */
package upgrade

import android.os.Handler
import com.mm.android.mobilecommon.base.ThreadPool
import com.mm.android.mobilecommon.exception.BusinessException
import session.AppManager2

class UpgradeModel {

    fun upgradePlatform(user: String, signature: String, oldPassword: String, country: String, handler: Handler) {
        ThreadPool.submit {
            try {
                val info = AppManager2.getCountryService().getUserInfoByToken(user, signature, oldPassword, country, 15000)
                handler.obtainMessage(1, info).sendToTarget()
            } catch (e: BusinessException) {
                handler.obtainMessage(2, e).sendToTarget()
            }
        }
    }
}
