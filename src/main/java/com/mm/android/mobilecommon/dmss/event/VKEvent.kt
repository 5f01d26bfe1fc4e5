/*
 * Carries a verification key (vk) that arrived for a running task: the download task index the
 * key belongs to, the key itself and the channel id it was issued for (an access controller's
 * door index when the key opens a door).
 */
package com.mm.android.mobilecommon.dmss.event

class VKEvent(val taskIndex: Int, val vk: String?, val cid: Int)
