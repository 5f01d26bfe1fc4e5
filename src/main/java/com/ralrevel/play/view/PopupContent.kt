/*
 * Contract for a popup body: it supplies a layout id and binds views once the popup exists.
 * Handling configuration changes is required, while the show, dismiss and destroy hooks default to
 * doing nothing.
 */
package com.ralrevel.play.view

import android.content.res.Configuration

import com.lxj.xpopup.core.BasePopupView

/**
 * 弹窗内容接口
 */
interface PopupContent {
    fun getLayoutId(): Int
    
    fun bindPopupView(popupView: BasePopupView)
    
    /**
     * 配置变化时调用
     */
    fun onConfigurationChanged(newConfig: Configuration)

    /**
     * 弹窗显示时调用
     */
    fun onShow() {
    }

    /**
     * 弹窗隐藏时调用
     */
    fun onDismiss() {
    }

    /**
     * 弹窗销毁时调用
     */
    fun onDestroy() {
    }
}
