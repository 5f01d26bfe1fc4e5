/*
 * Told by UserProvider when the user logs in or out; an implementer overrides only the change it
 * cares about.
 */
package listener

interface FragmentVisibilityListener {
    fun onLogin() {}

    fun onLogout() {}

    fun onFragmentHidden() {}
}
