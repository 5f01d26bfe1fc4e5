/*
 * Maps channel id "-1" to "-7"; every other id passes through unchanged.
 */
package app.web

fun normalizeChannelId(channelId: String): String = mapMinusOneChannel(channelId)

private fun mapMinusOneChannel(channelId: String): String =
    if (channelId == "-1") CHANNEL_ID else channelId

private const val CHANNEL_ID = "-7"
