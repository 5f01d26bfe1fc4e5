/*
 * Callback that RecordTypeDialog invokes with the tapped type and event flag.
 */
package com.mm.android.playphone.playback.dialog

import com.mm.android.mobilecommon.entity.PBRecordType

interface RecordTypeSelectListener {
    fun onRecordTypeSelected(type: PBRecordType?, isEvent: Boolean?)
}
