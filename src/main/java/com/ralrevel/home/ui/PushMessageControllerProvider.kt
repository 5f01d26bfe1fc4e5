/*
 * Builds a new PushMessageController on every call, so instances are never shared.
 */
package com.ralrevel.home.ui

/**
 * 推送消息控制器 Provider
 */
private object PushMessageControllerProvider : () -> PushMessageController {
    override fun invoke(): PushMessageController =
        PushMessageController()
}
