/*
 * Marks the home ViewModel ready and triggers home data loading when a cached flag allows it.
 */
package com.ralrevel.home.ui

import app.storage.DhCacheHelper as CacheHelper

/**
 * 置首页 ViewModel 为就绪；缓存项 `smb_home_newbie_guide`（缺省为 true）为 true 时，
 * 再调 [TabHomeFragment.loadHomeDataIfNeeded]。
 */
public fun checkNewbieGuide(fragment: TabHomeFragment) {
    // Readiness is set even when the cache flag is false and no load follows.
    fragment.HomeViewModel().isReady = true
    if (CacheHelper.getValue("smb_home_newbie_guide", true)) {
        fragment.loadHomeDataIfNeeded()
    }
}
