/*
 * Top-level functions, exposed to Java as SceneViewHelper. They choose the homepage background
 * drawable and read or write a switch-view flag in SpUtils, keyed by the companyId of the selected
 * organization.
 */
@file:JvmName("SceneViewHelper")

package app.storage

import android.content.Context
import androidx.annotation.DrawableRes
import app.resources2.DrawableRes2 as ItemSpacing
import com.galtedex.core.utils.SpUtils
import com.galtedex.protocol.router.scene.SceneBean
import app.devicecontrol.RouterServices

@DrawableRes
fun getHomepageBackground(isLite: Boolean) : Int {
    // When the project config disables the feature, lite and non-lite both get background2.
    return if (RouterServices.getProjectConfig().isHomepageBackgroundEnabled) {
        val res = if (isLite) ItemSpacing.smb_img_homepage_background2_n
        else ItemSpacing.smb_img_homepage_background3_n
        res
    }
    else {
        // default background
        ItemSpacing.smb_img_homepage_background2_n
    }
}

fun isSwitchViewOn(context: Context, sceneBean: SceneBean?): Boolean {
    if (sceneBean?.toC?.selected == true) {
        return true
    }

    // With a null scene or no selected org, cid is null and the key becomes "null_switch_view".
    val cid = sceneBean?.toB?.firstOrNull { it.selected }?.companyId
    return SpUtils.getInstance(context).getBoolean("${cid}_switch_view", false)
}

fun setSwitchViewOn(context: Context, sceneBean: SceneBean?, value: Boolean){
    // For a personal scene nothing is written, while isSwitchViewOn always reports true.
    if (sceneBean?.toC?.selected == true) {
        return
    }
    val cid = sceneBean?.toB?.firstOrNull { it.selected }?.companyId
    SpUtils.getInstance(context).putBoolean("${cid}_switch_view", value)
}
