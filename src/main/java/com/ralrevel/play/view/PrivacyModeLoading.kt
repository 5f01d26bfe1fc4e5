package com.ralrevel.play.view

import com.galtedex.core.base.BaseActivity
import com.galtedex.core.utils.ContextUtils

/**
 * - 开启/关闭隐私模式时显示页面级加载态。
 * - 通过 ContextUtils 从当前视图上下文取 Activity，并以 BaseActivity 触发 loading。
 */
internal suspend fun showPrivacyModeLoading(view: SimpleStatusPlayerView) {
    (ContextUtils.findActivity(view.context) as BaseActivity<*>?)?.showLoading()
}
