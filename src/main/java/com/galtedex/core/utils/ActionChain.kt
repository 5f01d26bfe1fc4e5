/*
 * Links a list of Activity actions in order, prepares each one, then starts the chain.
 */
package com.galtedex.core.utils

class ActionChain {
    /** 待执行的操作列表 */
    private var actions: MutableList<ActivityAction> = mutableListOf()

    /**
     * 设置操作列表
     *
     * @param actions 操作列表
     * @return ActionChain 实例
     */
    fun setActions(actions: MutableList<ActivityAction>): ActionChain {
        // Keeps the caller's list itself, not a copy.
        this.actions = actions
        return this
    }

    /**
     * 启动操作链
     *
     * <p>依次链接并准备所有操作，然后启动其中一个操作。
     */
    fun startChain() {
        actions.forEachIndexed { index, action ->
            if (index < actions.size - 1) {
                action.setNext(actions[index + 1])
            }
            action.prepare()
        }

        // Only the first action is started; each action starts its successor. An empty list
        // starts nothing.
        actions.firstOrNull()?.start()
    }
}
