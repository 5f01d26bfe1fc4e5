/*
 * A function object that builds a new RecordDownloadManager each time it is invoked.
 */
package com.mm.android.playphone.playback.download

internal object RecordDownloadManagerFactory : () -> RecordDownloadManager {
    override fun invoke(): RecordDownloadManager {
        return com.mm.android.playphone.playback.download.RecordDownloadManager()
    }
}
