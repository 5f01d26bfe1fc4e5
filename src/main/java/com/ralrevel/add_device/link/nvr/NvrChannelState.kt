/*
 * Steps of the channel-link flow; the state machine's transitionTo runs each one's action.
 */
package com.ralrevel.add_device.link.nvr

internal sealed class NvrChannelState {
    // 空闲状态
    object Idle: NvrChannelState()
    // 关联引导状态
    object Guiding : NvrChannelState()
    // 搜索状态
    object Searching : NvrChannelState()

    object Finished: NvrChannelState()

}
