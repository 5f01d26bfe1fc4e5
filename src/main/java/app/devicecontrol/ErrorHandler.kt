/*
 * Declares how a business error is handled and which texts an error page shows, plus getting,
 * setting and normalizing a host or URL value. It extends FeatureFlags only, not ContextProvider.
 */
package app.devicecontrol

import base.FeatureFlags
import com.talberel.base.business.BusinessException

interface ErrorHandler : FeatureFlags {
    fun handleBusinessError(exception: BusinessException, throwSmbException: Boolean)

    fun getRetryText(): String

    fun getErrorHint(): String?

    fun getErrorTitle(): String?

    fun getErrorDetail(): String?

    fun getErrorMessage(): String

    fun setHost(host: String)

    fun buildErrorUrl(url: String): String?
}
