/*
 * Base chain step tied to a FragmentActivity, with an empty execute and a prepare hook.
 */
package com.galtedex.core.utils

import androidx.fragment.app.FragmentActivity

/**
 * Activity 专用的可链式操作抽象类
 *
 * <p>用于处理 Activity 相关的操作，默认不会在执行后立即启动下一个操作。
 *
 */
open class ActivityAction(activity: FragmentActivity) : ChainableAction() {
    init {
        // Turns off auto-advance, so start only runs execute and the next step waits for
        // startNext.
        super.setSync(false)
    }

    /**
     * 获取 Activity 实例
     *
     * @return FragmentActivity 实例
     */
    val activity: FragmentActivity = activity

    override fun execute() {}

    /**
     * 准备执行操作
     *
     * <p>子类可以重写此方法进行准备工作。
     */
    open fun prepare() {}
}
