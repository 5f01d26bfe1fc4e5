/*
 * Implements SceneManager with fixed answers: no selected or active scene, no scene for any
 * company, a blank Fragment for any scene bean, and no-op setters and listener methods. Only the
 * cache and the default scene are computed, both delegated to SceneManager.SceneUtils with this
 * instance. init only logs the context and the calling thread.
 */
package app.scene

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galtedex.protocol.router.scene.SceneBean
import logging.AppLogger
import scene.SceneListener
import scene.SceneManager

class HomeTabService : SceneManager {
    override fun init(context: Context?) {
        AppLogger.log("leer", "DHFrameTabHomeService context:$context,thread:${Thread.currentThread()}")
    }

    override val selectedScene: SceneBean?
        get() = null

    override val activeScene: SceneBean?
        get() =  null

    /**
     * The getter runs createSceneCache on each access instead of storing a result.
     */
    override val sceneCache: Map<Any, Any>
        get() = SceneManager.SceneUtils.createSceneCache(this)

    override val defaultScene: SceneBean?
        get() = SceneManager.SceneUtils.findScene(this)

    /**
     * Ignores sceneBean, including null, and returns a new empty Fragment each time.
     */
    override fun createSceneFragment(sceneBean: SceneBean?): Fragment {
        return Fragment()
    }

    override fun hasScene(companyId: String?): Boolean {
        return false
    }

    override fun getSceneByCompany(companyId: String?): SceneBean? {
        return null
    }

    override fun setScene(scene: SceneBean) {
    }

    override fun startScene(scene: SceneBean, activity: FragmentActivity) {
    }

    override fun addSceneListener(listener: SceneListener) {
    }

    override fun removeSceneListener(listener: SceneListener) {
    }
}
