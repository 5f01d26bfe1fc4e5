/*
 * Every field is nullable with a null default, so any subset may be given.
 */
package com.ralrevel.add_device.sdk.nearby

data class ARCWiredConfigBean(
    var jsonContent: String? = null,
    val id: Int? = null,
    val result: Boolean? = null,
    val session: Long? = null,
    val params: ApRequestParameters? = null
)
