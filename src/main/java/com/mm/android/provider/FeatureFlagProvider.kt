/*
 * Answers the ProjectConfig capability queries for this build, mostly with fixed true or false
 * values. Three answers read live state: two flags come from PreferencesHelper booleans that
 * default to false, and isEnabled mirrors the app settings. It also supplies the default device
 * group list and a layout offset converted from a dimension resource.
 */
package com.mm.android.provider

import android.content.Context
import com.mm.android.mobilecommon.utils.PreferencesHelper
import com.ralrevel.bean.GroupEntity
import app.devicecontrol.ProjectConfig
import app.resources2.DimenRes
import com.ralrevel.add_device.StringResourceIds as StringRes2
import utils.DimenUtils
import session.AppManager2

class FeatureFlagProvider : ProjectConfig {
    override fun isSupportAudio(): Boolean {
        return true
    }

    override fun isSupportTalk(): Boolean {
        return false
    }

    override fun isSupportRecord(): Boolean {
        return true
    }

    override fun isSupportSnapshot(): Boolean {
        return true
    }

    override fun isSupportAlarm(): Boolean {
        return true
    }

    override fun isSupportPlayback(): Boolean {
        return false
    }

    override fun isSupportFisheye(): Boolean {
        // Keeps whatever the ProjectConfig default implementation returns.
        return super.isSupportFisheye()
    }

    override fun isSupportZoom(): Boolean {
        return true
    }

    override fun isSupportLock(): Boolean {
        return true
    }

    override fun isSupportWifi(): Boolean {
        // Reads the preference key Home_Preload_Anchor_View on every call, so changing that stored
        // boolean changes the answer without rebuilding. It is false when the key is absent.
        return PreferencesHelper.getInstance(AppManager2.getAppProvider().context).getBoolean("Home_Preload_Anchor_View", false)
    }

    override fun isSupportStorage(): Boolean {
        return false
    }

    override fun isSupportLinkage(): Boolean {
        return true
    }

    override fun isSupportPreview(): Boolean {
        return true
    }

    override fun isSupportDoor(): Boolean {
        // Follows the same pattern under the key Multi_Window_Play_Debug, also false when the key
        // is absent.
        return PreferencesHelper.getInstance(AppManager2.getAppProvider().context).getBoolean(
            "Multi_Window_Play_Debug",
            false
        )
    }

    override fun isSupportTwoWay(): Boolean {
        return false
    }

    override fun isSupportHeatmap(): Boolean {
        return false
    }

    override fun isSupportSync(): Boolean {
        return false
    }

    override fun isSupportNoise(): Boolean {
        return true
    }

    override fun isSupportMultiWindow(): Boolean {
        return false
    }

    override fun isSupportSmartSearch(): Boolean {
        return false
    }

    override fun isSupportMotion(): Boolean {
        return true
    }

    override fun isSupportIntercom(): Boolean {
        return false
    }

    override fun isSupportFace(): Boolean {
        return true
    }

    override fun isSupportPlate(): Boolean {
        return true
    }

    override fun isSupportCloud(): Boolean {
        return true
    }

    override fun isSupportPreset(): Boolean {
        return true
    }

    override fun isSupportEvent(): Boolean {
        return false
    }

    override fun isSupportAccess(): Boolean {
        return true
    }

    override fun isSupportSubStream(): Boolean {
        return false
    }

    override fun isEnabled(): Boolean {
        // Delegates to the shared settings rather than a constant, so callers see a changed
        // setting at once.
        return AppManager2.getSettings().isEnabled
    }

    override fun isSupportVoice(): Boolean {
        return false
    }

    override fun isSupportTiming(): Boolean {
        return false
    }

    override fun isSupportReboot(): Boolean {
        return true
    }

    override fun isSupportSecurity(): Boolean {
        return true
    }

    override fun getGroups(): List<GroupEntity> {
        // Builds a new one-element mutable list on every call. The list holds a group with id
        // "-2", the localized favorite label and 0 as its third value.
        return mutableListOf(
            GroupEntity(
                "-2",
                DimenUtils.getStringRes(StringRes2.fun_favorite),
                0
            )
        )
    }

    override fun isSupportPassword(): Boolean {
        return true
    }

    override fun isSupportRemote(): Boolean {
        return false
    }

    override fun isSupportRecall(): Boolean {
        return true
    }

    override fun isSupportSchedule(): Boolean {
        return true
    }

    override fun topBottomOffset(): Int {
        // Converts the dp_2 dimension to pixels for the current display density, so the offset
        // scales with the device.
        return DimenUtils.dpToPx(this, DimenRes.dp_2)
    }

    override fun isSupportUpgrade(): Boolean {
        return true
    }

    /**
     * Needs no setup, since every answer is computed when it is asked for.
     */
    override fun init(context: Context?) {
    }

}
