/*
 * Supplies the SceneManager, fetched afresh from RouterProviders each time it is invoked.
 */
package com.ralrevel.home.ui

import com.fendarel.RouterProviders
import scene.SceneManager

/**
 * 场景管理器 Provider
 */
private object SceneManagerProvider : () -> SceneManager {
    override fun invoke(): SceneManager =
        RouterProviders.sceneProvider
}
