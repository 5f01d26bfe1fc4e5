/*
 * Whether a device gets the event-subscription (ESF) settings: devices marked newAddESF by the
 * cloud or locally.
 */
package com.mm.android.mobilecommon.entity.db

fun Device.showEsf(): Boolean {
    return newAddESF == 1 || cloudDevice?.newAddESF == 1
}
