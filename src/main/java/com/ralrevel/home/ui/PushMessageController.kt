/*
 * Handles the push message the app was woken with (PushMessageUtil.currentMessage) when the home
 * tab first shows its data. A message of another space switches to that space first; the fragment
 * then refreshes and opens the message through the callback.
 */
package com.ralrevel.home.ui

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.fendarel.RouterProviders
import com.galtedex.core.push.PushMessageBean
import com.galtedex.core.push.PushMessageUtil
import com.galtedex.protocol.router.scene.SceneBean

/**
 * 推送消息控制器
 */
class PushMessageController {

    /**
     * Returns false when no push message is waiting. A message whose space is known is handed to
     * [onSceneReady] with that space (after it is set as the current one); any other message is
     * dispatched by PushMessageUtil, which uses [launcher] for the space verification.
     */
    fun handlePushMessage(
        activity: FragmentActivity,
        launcher: ActivityResultLauncher<Intent>?,
        onSceneReady: (SceneBean?, PushMessageBean) -> Unit
    ): Boolean {
        val message = PushMessageUtil.currentMessage ?: return false
        PushMessageUtil.currentMessage = null
        val sceneProvider = RouterProviders.sceneProvider
        if (sceneProvider.hasScene(message.companyId)) {
            val scene = sceneProvider.getSceneByCompany(message.companyId)
            scene?.let { sceneProvider.setScene(it) }
            onSceneReady(scene, message)
        } else {
            PushMessageUtil.handlePushMessage(activity, message, launcher)
        }
        return true
    }
}
