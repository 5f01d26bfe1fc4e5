/*
 * Clears the home newbie-guide cache flag by writing false to it.
 */
package com.ralrevel.home.ui

import app.storage.DhCacheHelper

/**
 * 首页新手引导回调：清除新手引导标记
 */
object HomeGuideAction : () -> Unit {
    override fun invoke() {
        DhCacheHelper.putValue("smb_home_newbie_guide", false)
    }
}
