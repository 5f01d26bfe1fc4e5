/*
 * Collects the support tags the cloud lists for a device model; processTag reads one tag at a time.
 */
package com.ralrevel.add_device.data.model

class DeviceCapability {
    private val tags = HashSet<String>()

    /** True once a WifiSearch tag was read. */
    val isWifiSearch: Boolean
        get() = tags.any { it.equals("WifiSearch", ignoreCase = true) }

    fun processTag(tag: String?) {
        if (!tag.isNullOrBlank()) tags.add(tag.trim())
    }
}
