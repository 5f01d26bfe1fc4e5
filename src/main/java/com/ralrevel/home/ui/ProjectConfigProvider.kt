/*
 * Supplies the ProjectConfig by reading RouterServices.getProjectConfig() anew on each invocation.
 */
package com.ralrevel.home.ui

import app.devicecontrol.ProjectConfig
import app.devicecontrol.RouterServices

/**
 * 项目配置 Provider
 */
private object ProjectConfigProvider : () -> ProjectConfig {
    override fun invoke(): ProjectConfig =
        RouterServices.getProjectConfig()
}
