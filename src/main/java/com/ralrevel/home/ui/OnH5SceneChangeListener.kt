package com.ralrevel.home.ui

import com.galtedex.core.utils.launchCatchFlow as catchFlow

/**
 * 执行场景切换
 */
internal suspend fun TabHomeFragment.onH5SceneChangeListener(companyId: String) =
    catchFlow({ fetchScene(this, companyId) }, catchCallback = { println("异常信息：${it.message}") })
        .collect(SceneChangeCollector(this))
