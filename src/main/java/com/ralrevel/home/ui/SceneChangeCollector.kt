/*
 * Saves each fetched scene and then pushes it to the home page, skipping null results.
 */
package com.ralrevel.home.ui

import com.galtedex.protocol.router.scene.SceneBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集查询到的场景：非空时经场景 provider 保存，再更新主页场景。
 */
internal class SceneChangeCollector<T>(
    private val fragment: TabHomeFragment,
) : FlowCollector<T> {

    suspend fun saveScene(scene: SceneBean?) {
        if (scene == null) return
        fragment.mSceneProvider.setScene(scene)
        // The update runs only after the save returns, so a save that throws also skips it.
        fragment.updateScene(scene)
    }

    override suspend fun emit(value: T) = saveScene(value as SceneBean?)

}
