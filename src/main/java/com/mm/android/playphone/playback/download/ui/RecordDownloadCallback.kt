/*
 * Declares the two events a download item reports to its host: a state tap and a delete.
 */
package com.mm.android.playphone.playback.download.ui

import com.mm.android.playphone.playback.download.State
import playback.download.RecordInfo2 as RecordInfo

interface RecordDownloadCallback {
    fun onStateChanged(state: State, recordInfo: RecordInfo)
    fun onRecordDelete(recordInfo: RecordInfo)
}
