/*
 * Declares a scene service that tracks active, default and selected scenes, notifies listeners,
 * builds scene fragments and finds scenes by company id, with static defaults for lookup and
 * caching.
 */
package scene

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galtedex.protocol.router.scene.SceneBean
import base.FeatureFlags

interface SceneManager : FeatureFlags {
    val activeScene: SceneBean?

    val sceneCache: Map<Any, Any>

    val defaultScene: SceneBean?

    val selectedScene: SceneBean?

    fun addSceneListener(listener: SceneListener)

    fun createSceneFragment(sceneBean: SceneBean?): Fragment?

    fun getSceneByCompany(companyId: String?): SceneBean?

    fun hasScene(companyId: String?): Boolean

    fun removeSceneListener(listener: SceneListener)

    fun setScene(scene: SceneBean)

    fun startScene(scene: SceneBean, activity: FragmentActivity)

    // Default values for the scene lookup and the scene cache
    object SceneUtils {
        // Ignores the manager and returns null on every call.
        @JvmStatic
        fun findScene(manager: SceneManager): SceneBean? {
            return null
        }

        // Each call returns a new, empty, insertion-ordered mutable map, so callers never share a
        // cache through it.
        @JvmStatic
        fun createSceneCache(manager: SceneManager): MutableMap<Any, Any> {
            return LinkedHashMap()
        }
    }
}
