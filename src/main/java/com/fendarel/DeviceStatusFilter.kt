/*
 * The filter service HomeViewModel reaches as RouterProviders.getFilterProvider(): whether the
 * home list's device-status filter is switched off. Nothing in the app switches it off, so the
 * filter stays as ProjectConfig.isDeviceStatusFilterEnabled() sets it.
 */
package com.fendarel

object DeviceStatusFilter {

    fun isFilterDisabled(): Boolean = false
}
