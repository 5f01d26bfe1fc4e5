/*
 * Hands a listener a BaseCustomView once that view is ready.
 */
package com.mm.android.playmodule.base

interface CustomViewCallback {
    /**
     * @param view 自定义视图
     */
    fun onCustomViewReady(view: BaseCustomView)
}
