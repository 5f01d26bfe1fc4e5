/*
 * Adds a Fragment accessor, whose result may be null, to ContextProvider.
 */
package app.devicecontrol

import androidx.fragment.app.Fragment

interface FragmentProvider : ContextProvider {
    fun getFragment(): Fragment?
}
