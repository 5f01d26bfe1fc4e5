/*
 * Holds download and database channel ids with their sub-channel ids, each defaulting to -1.
 */
package playback.download

data class DownloadChannelInfo(
    val downloadChannelId: Int = -1, val subDownloadChannelId: Int = -1, val dbChannelId: Int = -1, val subDBChannelId: Int = -1
)
