/*
 * Builds the overlay views that the player window framework shows over the multi-window preview,
 * choosing each one by a window-layer type and a string key. The framework can ask match whether a
 * type-key pair is handled and call generate to build that view. Both methods list the same twelve
 * pairs, so a pair accepted by match but missing from generate would give null. Every view is
 * built with the window mode value that windowModeFlow holds at the moment of creation.
 */
package com.ralrevel.play.ui.viewmodel

import android.content.Context

import com.android.dhsdk.play.customview.ICustomViewGenerator
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.CustomViewType.IN_CELL_WINDOW
import com.android.dhsdk.play.windowcomponent.CustomViewType.IN_PLAY_WINDOW
import com.android.dhsdk.play.windowcomponent.CustomViewType.IN_SURFACE_WINDOW
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView
import com.ralrevel.play.customview.MultiWindowInfoCustomView
import com.ralrevel.play.customview.PlayerDebugCustomView
import com.ralrevel.play.customview.PlayerEmptyDeviceListCustomView
import com.ralrevel.play.customview.PlayerFailedCustomView
import com.ralrevel.play.customview.PlayerLoadingCustomView
import com.ralrevel.play.customview.PlayerNoChannelCustomView
import com.ralrevel.play.customview.PlayerOfflineModeCustomView
import com.ralrevel.play.customview.PlayerPermissionErrorCustomView
import com.ralrevel.play.customview.PlayerPrivateModeCustomView
import com.ralrevel.play.customview.PlayerSleepModeBgCustomView
import com.ralrevel.play.customview.PlayerSleepModeCustomView
import com.ralrevel.play.customview.PlayerSnapshotAndRecordCustomView

/**
 * Keeps the context used to build each view and the preview model. The views receive the model's
 * windowModeFlow value, its playManagerProxy, or the model itself.
 */
class CustomViewGenerator(private val context: Context, private val model: MultiWindowPreviewViewModel) : ICustomViewGenerator {
    /**
     * A branch is taken only when both the window type and the key match. For example,
     * player_failed with IN_CELL_WINDOW matches no branch, so the result is null.
     */
    override fun generate(customViewType: CustomViewType, key: String): CustomBaseView? = when {
        customViewType == IN_CELL_WINDOW && key == "multi_window_info" -> MultiWindowInfoCustomView(context, model.windowModeState.value, model.getPlayManager())
        customViewType == IN_SURFACE_WINDOW && key == "player_failed" -> PlayerFailedCustomView(context, model.windowModeState.value, model.getPlayManager())
        // This view and the loading view are the only ones built with an extra flag, multiPlay
        // here and localPlay below, and both flags are set to true.
        customViewType == IN_CELL_WINDOW && key == "player_snap_and_record" -> PlayerSnapshotAndRecordCustomView(context, model.windowModeState.value, multiPlay = true, showPlayTime = false)
        customViewType == IN_SURFACE_WINDOW && key == "player_offline" ->PlayerOfflineModeCustomView(context, model.windowModeState.value, model, model.getPlayManager())
        customViewType == IN_CELL_WINDOW && key == "player_permission_error" -> PlayerPermissionErrorCustomView(context, model.windowModeState.value, model)
        customViewType == IN_SURFACE_WINDOW && key == "player_private_mode" ->PlayerPrivateModeCustomView(context, model.windowModeState.value, model)
        customViewType == IN_CELL_WINDOW && key == "player_sleep_mode" ->PlayerSleepModeCustomView(context, model.windowModeState.value, model)
        customViewType == IN_SURFACE_WINDOW && key == "player_sleep_mode_bg" ->PlayerSleepModeBgCustomView(context, model.windowModeState.value, model)
        // The empty-list view is the only one attached at the IN_PLAY_WINDOW level, and it
        // receives neither the model nor the proxy.
        customViewType == IN_PLAY_WINDOW && key == "player_empty_list" ->PlayerEmptyDeviceListCustomView(context, model.windowModeState.value)
        customViewType == IN_CELL_WINDOW && key == "player_no_channel" ->PlayerNoChannelCustomView(context, model.windowModeState.value, model.getPlayManager())
        customViewType == IN_SURFACE_WINDOW && key == "player_loading" -> PlayerLoadingCustomView(context, model.windowModeState.value, model)
        customViewType == IN_CELL_WINDOW && key == "player_debug_info" ->PlayerDebugCustomView(context, model.windowModeState.value, model.getPlayManager())
        else -> null
    }

    /**
     * Returns true for exactly the pairs that generate builds, each checked as a plain boolean
     * test. Adding a view means adding its pair both here and in generate, and the order of the
     * pairs does not matter in either place.
     */
    override fun match(customViewType: CustomViewType, key: String) = customViewType == IN_CELL_WINDOW && key == "multi_window_info" ||
            customViewType == IN_SURFACE_WINDOW && key == "player_failed" ||
            customViewType == IN_SURFACE_WINDOW && key == "player_offline" ||
            customViewType == IN_CELL_WINDOW && key == "player_snap_and_record" ||
            customViewType == IN_CELL_WINDOW && key == "player_permission_error" ||
            customViewType == IN_SURFACE_WINDOW && key == "player_private_mode" ||
            customViewType == IN_CELL_WINDOW && key == "player_sleep_mode" ||
            customViewType == IN_SURFACE_WINDOW && key == "player_sleep_mode_bg" ||
            customViewType == IN_PLAY_WINDOW && key == "player_empty_list" ||
            customViewType == IN_CELL_WINDOW && key == "player_no_channel" ||
            customViewType == IN_SURFACE_WINDOW && key == "player_loading" ||
            customViewType == IN_CELL_WINDOW && key == "player_debug_info"
}
