/*
 * Glide model for a shared user's avatar: loads the avatar URL but caches it under cacheId (the
 * URL path joined with the user name), so a signed URL whose query changes still hits the cache.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share

import com.bumptech.glide.load.model.GlideUrl

class AvatarKeyModel(url: String, private val cacheId: String) : GlideUrl(url) {
    override fun getCacheKey(): String = cacheId
}
