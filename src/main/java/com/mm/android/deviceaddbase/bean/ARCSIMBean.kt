/*
 * The cellular settings of one SIM slot of an ARC device (its "3G1"/"3G2" table entry).
 */
package com.mm.android.deviceaddbase.bean

data class ARCSIMBean(
    var enable: Boolean? = null,
    var apn: String? = null,
    var authMode: String? = null,
    var userName: String? = null,
    var password: String? = null,
    var dailNumber: String? = null,
    var roamingEnable: Boolean? = null,
    var pin: String? = null,
)
