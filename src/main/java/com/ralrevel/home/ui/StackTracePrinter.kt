/*
 * Error handler that can be passed wherever a (Throwable) -> Unit is expected.
 */
package com.ralrevel.home.ui

// 场景查询出错时打印异常栈
internal object StackTracePrinter : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
