/*
 * The dual-eye test in the receiver forms some callers use: on a cloud record, and as a property
 * of a Device. Both ask the same question as isDualEye(deviceEntity).
 */
package com.mm.android.mobilecommon.entity

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device

fun DeviceEntity?.isDualEye(): Boolean {
    return isDualEye(this)
}

val Device?.isDualEye: Boolean
    get() = isDualEye(this?.cloudDevice)
