/*
 * An ARC device's NetAccessPriority config as read over Bluetooth: the raw reply, kept so that a
 * save can edit it, and its parsed Enable flag.
 */
package com.mm.android.deviceaddbase.bean

class ARCNetAccessPriorityBean {
    var jsonContent: String? = null
    var enable: Boolean = false
}
