/*
 * Passes RouterEvent objects from senders to listeners through hot SharedFlows keyed by the
 * event's simple class name. post emits into the normal or the sticky map. observe and
 * observeForever collect from the flow named after their type parameter, so a sender and a
 * listener meet only when both the class and the isSticky flag match. Sticky flows replay the
 * latest event to each new collector.
 */
package com.fendarel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

object FlowEventBus {

    /**
     *  一、 热数据流
     *
     *  1. mutableSharedFlow<T>(replay = 0) //replay=0不需要粘性事件
     *  2. mutableSharedFlow<T>(replay = 1) //replay=1支持设置粘性事件
     */

    // 普通通道（不支持粘性事件）
    private val channels = ConcurrentHashMap<String, MutableSharedFlow<RouterEvent>>()
    // 粘性通道（支持粘性事件）
    private val stickyChannels = ConcurrentHashMap<String, MutableSharedFlow<RouterEvent>>()

    /**
     * 获取 SharedFlow 通道
     * @param key 事件类型
     * @param isSticky 是否支持粘性事件
     */
    fun getFlow(key: String, isSticky: Boolean = false): MutableSharedFlow<RouterEvent> {
        val map = if (isSticky) stickyChannels else channels
        var flow = map[key]
        if (flow == null) {
            // With replay 0 and no extra buffer, an event emitted while nobody collects is
            // dropped, and emit suspends until every active collector has taken it.
            flow = MutableSharedFlow(replay = if (isSticky) 1 /* 支持快照重播 */ else 0 /* 不支持快照重播 */)
            map[key] = flow
        }
        return flow
    }

    /**
     * 发送事件
     * @param event 事件体
     * @param isSticky 是否是粘性事件
     */
    fun post(event: RouterEvent, isSticky: Boolean = false) {
        // 启动协程发送事件（SharedFlow 跨线程发送也是线程安全的）
        MainScope().launch {
            // The key comes from the runtime class, so a subclass instance goes to its own flow
            // and never reaches observers of its parent type.
            getFlow(event::class.java.simpleName, isSticky).emit(event)
        }
    }

    /**
     * 监听事件（受生命周期控制）
     * @param lifecycleOwner 生命周期提供者
     * @param minState 生命周期状态
     * @param isSticky 是否监听粘性事件
     * @param onReceived 接收消息回调
     */
    inline fun <reified T : RouterEvent> observe(
        lifecycleOwner: LifecycleOwner,
        minState: Lifecycle.State,
        isSticky: Boolean = false,
        crossinline onReceived: suspend (T) -> Unit
    ) {
        // 监听事件通道（使用 .launch 协程启动 SharedFlow 的监听）
        lifecycleOwner.lifecycleScope.launch {
            getFlow(T::class.java.simpleName, isSticky).collect {
                // 控制生命周期
                lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
                    if (it is T) {
                        onReceived(it)
                    }
                }
            }
        }
    }

    /**
     * 持续监听普通事件（不受生命周期控制）
     * @param onReceived 接收消息回调
     */
    inline fun <reified T : RouterEvent> observeForever(
        crossinline onReceived: (T) -> Unit
    ) {
        // 监听事件通道（使用 .launch 协程启动 SharedFlow 的监听）
        MainScope().launch {
            // Always reads the non-sticky flow, so only events posted with isSticky false arrive
            // here.
            getFlow(T::class.java.simpleName).collect {
                if (it is T) {
                    onReceived(it)
                }
            }
        }
    }

}
