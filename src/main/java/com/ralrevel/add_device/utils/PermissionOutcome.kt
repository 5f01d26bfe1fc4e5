/*
 * Entry point for permission requests: request finds or adds a tagged PermissionFragment on the
 * activity and hands the work to its suspending requestPermissions, which returns one of the three
 * PermissionResult cases.
 */
package com.ralrevel.add_device.utils

import androidx.fragment.app.FragmentActivity

object PermissionOutcome {

    sealed class PermissionResult {
        object Granted : PermissionResult()
        object Denied : PermissionResult()
        object DeniedPermanently : PermissionResult()
    }

    suspend fun request(
        activity: FragmentActivity,
        permissions: Array<String>
    ): PermissionResult {
        val helper = getFragment(activity)
        return helper.requestPermissions(*permissions)
    }

    private fun getFragment(activity: FragmentActivity): PermissionFragment {
        val fm = activity.supportFragmentManager
        var fragment = fm.findFragmentByTag("PermissionHelperFragment") as? PermissionFragment
        if (fragment == null) {
            fragment = PermissionFragment()
            // commitNow attaches the fragment synchronously, so requireContext works when
            // requestPermissions runs right after.
            fm.beginTransaction().add(fragment, "PermissionHelperFragment").commitNow()
        }
        return fragment
    }
}
