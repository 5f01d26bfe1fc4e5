/*
 * Declares how a business error is handled and which texts an error page shows, plus getting,
 * setting and normalizing a host or URL value. It extends FeatureFlags only, not ContextProvider.
 */
package app.devicecontrol

import base.FeatureFlags
import com.talberel.base.business.BusinessException

interface ErrorHandler : FeatureFlags {
    fun handleBusinessError(exception: BusinessException, throwSmbException: Boolean)

    fun getRetryButtonText(): String

    fun getBackHintText(): String

    fun getErrorTitle(): String

    fun getDetailDescription(): String

    fun getHost(): String

    fun setErrorMessage(host: String?)

    /**
     * Accepts null and always returns a non-null String.
     */
    fun normalizeUrlValue(url: String?): String
}
