/*
 * A channel-picker section that the search box narrows. search applies the query (an empty query
 * restores the section) and returns whether the section is now filtering; the picker then reads
 * the section's visibility to decide whether to show the empty view.
 */
package com.ralrevel.play.view.channelSelect

interface ChannelSearchable {

    fun search(query: String): Boolean
}
