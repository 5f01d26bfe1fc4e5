/*
 * Declares a single Context accessor on top of the FeatureFlags contract.
 */
package app.devicecontrol

import android.content.Context
import base.FeatureFlags

interface ContextProvider : FeatureFlags {
    fun getContext(): Context
}
