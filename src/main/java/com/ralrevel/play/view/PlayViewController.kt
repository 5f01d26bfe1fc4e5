/*
 * Sets up a single-window player around PlayManagerProxy and registers the overlay views drawn
 * over the video. The constructor initialises and configures the proxy, then registers
 * CustomViewFactory and the eleven keys it can build. The factory's match and generate decide, for
 * each window type and key, whether and which overlay exists. Cameras added later play in that
 * window, and the getters give overlays and callers access to the proxy, the window and per-window
 * info. Two interceptors attached to the failure overlay answer from window info and from incoming
 * messages.
 */
package com.ralrevel.play.view

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.android.dhsdk.play.CellWindowMode
import com.android.dhsdk.play.InnerCustomSupport
import com.android.dhsdk.play.PlayManagerProxy
import com.android.dhsdk.play.camera.inner.Camera
import com.android.dhsdk.play.common.CustomMessage
import com.android.dhsdk.play.common.PlayStatusType
import com.android.dhsdk.play.customview.ICustomViewGenerator
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.IPlayerScreenshotProvider
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView
import com.android.dhsdk.play.windowcomponent.window.PlayWindow
import com.ralrevel.play.customview.CustomMessageInterceptor
import com.ralrevel.play.customview.PlayStatusInterceptor
import com.ralrevel.play.customview.PlayerAbility
import com.ralrevel.play.customview.PlayerChannelInfoCustomView
import com.ralrevel.play.customview.PlayerFailedCustomView
import com.ralrevel.play.customview.PlayerLoadingCustomView
import com.ralrevel.play.customview.PlayerNoChannelCustomView
import com.ralrevel.play.customview.PlayerOfflineModeCustomView
import com.ralrevel.play.customview.PlayerPermissionErrorCustomView
import com.ralrevel.play.customview.PlayerPrivateModeCustomView
import com.ralrevel.play.customview.PlayerSleepModeBgCustomView
import com.ralrevel.play.customview.PlayerSleepModeCustomView
import com.ralrevel.play.customview.PlayerSnapshotAndRecordCustomView
import com.ralrevel.play.customview.PlayerSwapWindowFocusCustomView
import com.galtedex.core.utils.ContextUtils
import support.CustomSupportProvider

class PlayViewController(
    context: Context,
    private val playWindow: PlayWindow,
    playerAbility: PlayerAbility
) {

    /**
     * Created and owned here; every call in this class goes through it.
     */
    private val proxy = PlayManagerProxy()

    /**
     * A grid page sized to one window; the same instance goes to the proxy and to every overlay.
     */
    private val windowMode = PlayWindowMode.GRID_PAGE().apply {
        setWinCount(1)
    }

    init {
        proxy.apply {
            // Uses the application context for the proxy and the hosting activity's lifecycle;
            // when findActivity returns null, a null lifecycle is passed.
            init(
                context.applicationContext,
                playWindow,
                windowMode,
                (ContextUtils.findActivity(context) as LifecycleOwner?)?.lifecycle
            )
            // These settings are applied before any camera is added; the built-in loading view is
            // off while a player_loading overlay is registered below.
            setScreenShotEnable(true)
            setRequestTimeOut(40)
            setShowLoadingView(false)
            setNeedIndicator(false)
            setBitrateCallbackEnable(false)
            setNeedDeleteLayout(false)
            setDefaultCellWindowMode(CellWindowMode.TopBottom)
            setAddCustomViewWhenShow(true)
            // CustomSupport routes the top/bottom cell offset to CustomSupportProvider.
            setCustomSupportProxy(CustomSupport())
        }

        // Runs after the proxy is configured, so the generator and keys are registered on an
        // initialised proxy.
        registerCustomViews(context, windowMode, playerAbility)
    }

    fun addCamera(camera: Camera?) {
        // A null camera is ignored; otherwise it is passed as a one-element list.
        camera ?: return
        proxy.addCameras(listOf(camera))
    }

    fun getManagerProxy(): PlayManagerProxy = proxy

    fun getPlayWindow(): PlayWindow = playWindow

    /**
     * Null when the proxy has no info for that index; OfflineStatusInterceptor relies on this.
     */
    fun getWindowInfo(winIndex: Int): PlayerWindowInfo? = proxy.getPlayerWindowInfo(winIndex)

    fun setScreenshotProvider(provider: IPlayerScreenshotProvider) {
        proxy.setCustomPlayerScreenshotProvider(provider)
    }

    private fun registerCustomViews(
        context: Context,
        mode: PlayWindowMode,
        playerAbility: PlayerAbility
    ) {
        // The generator is registered before the keys, and each key here must appear in both
        // generate and match with the same window type, or generate returns null for it.
        proxy.addCustomViewGenerator(CustomViewFactory(context, mode, playerAbility, this))

        // The window type is part of the lookup: the same key under the other type falls through
        // to null.
        proxy.addCustomView(CustomViewType.IN_SURFACE_WINDOW, "player_loading")
        proxy.addCustomView(CustomViewType.IN_SURFACE_WINDOW, "player_failed")
        proxy.addCustomView(CustomViewType.IN_SURFACE_WINDOW, "custom_view_player_channel_info")
        proxy.addCustomView(CustomViewType.IN_SURFACE_WINDOW, "player_offline")
        proxy.addCustomView(CustomViewType.IN_CELL_WINDOW, "player_permission_error")
        proxy.addCustomView(CustomViewType.IN_CELL_WINDOW, "player_sleep_mode")
        proxy.addCustomView(CustomViewType.IN_SURFACE_WINDOW, "player_private_mode")
        proxy.addCustomView(CustomViewType.IN_CELL_WINDOW, "player_snap_and_record")
        proxy.addCustomView(CustomViewType.IN_CELL_WINDOW, "player_no_channel")
        proxy.addCustomView(CustomViewType.IN_CELL_WINDOW, "swap_window_focus")
        proxy.addCustomView(CustomViewType.IN_SURFACE_WINDOW, "player_sleep_mode_bg")
    }

    private class CustomViewFactory(
        private val context: Context,
        private val mode: PlayWindowMode,
        private val smbPlayerAbility: PlayerAbility,
        private val controller: PlayViewController,
    ) : ICustomViewGenerator {

        /**
         * Builds a new overlay for one type and key pair; for example IN_CELL_WINDOW with
         * player_no_channel gives a PlayerNoChannelCustomView bound to the controller's proxy, and
         * any unlisted pair gives null.
         */
        override fun generate(customViewType: CustomViewType, key: String): CustomBaseView? {
            return when {
                customViewType == CustomViewType.IN_SURFACE_WINDOW &&
                    key == "player_loading" ->
                    PlayerLoadingCustomView(context, mode, smbPlayerAbility, true, true)

                customViewType == CustomViewType.IN_SURFACE_WINDOW &&
                    key == "player_failed" -> {
                    // The failure overlay is the only one given interceptors: one consults window
                    // info for offline devices, the other reacts to one specific error message.
                    PlayerFailedCustomView(context, mode, controller.getManagerProxy()).apply {
                        setCustomInterceptor(OfflineStatusInterceptor(controller))
                        setCustomMessageInterceptor(ErrorMessageInterceptor(this))
                    }
                }

                // Unlike the other overlays, this one is built with the activity found from the
                // stored context.
                customViewType == CustomViewType.IN_SURFACE_WINDOW &&
                    key == "player_offline" ->
                    PlayerOfflineModeCustomView(
                        ContextUtils.findActivity(context) as Context,
                        mode,
                        smbPlayerAbility,
                        controller.getManagerProxy()
                    )

                customViewType == CustomViewType.IN_CELL_WINDOW &&
                    key == "player_permission_error" ->
                    PlayerPermissionErrorCustomView(context, mode, smbPlayerAbility)

                customViewType == CustomViewType.IN_CELL_WINDOW &&
                    key == "player_sleep_mode" ->
                    PlayerSleepModeCustomView(context, mode, smbPlayerAbility)

                customViewType == CustomViewType.IN_SURFACE_WINDOW &&
                    key == "player_private_mode" ->
                    PlayerPrivateModeCustomView(context, mode, smbPlayerAbility)

                customViewType == CustomViewType.IN_SURFACE_WINDOW &&
                    key == "custom_view_player_channel_info" ->
                    PlayerChannelInfoCustomView(context, mode)

                customViewType == CustomViewType.IN_CELL_WINDOW &&
                    key == "player_no_channel" ->
                    PlayerNoChannelCustomView(context, mode, controller.getManagerProxy())

                customViewType == CustomViewType.IN_CELL_WINDOW &&
                    key == "player_snap_and_record" ->
                    PlayerSnapshotAndRecordCustomView(context, mode, true, false)

                // Takes its resources from the play window rather than from the mode.
                customViewType == CustomViewType.IN_CELL_WINDOW &&
                    key == "swap_window_focus" ->
                    PlayerSwapWindowFocusCustomView(context, controller.getPlayWindow().customResource)

                customViewType == CustomViewType.IN_SURFACE_WINDOW &&
                    key == "player_sleep_mode_bg" ->
                    PlayerSleepModeBgCustomView(context, mode, smbPlayerAbility)

                else -> null
            }
        }

        /**
         * Accepts exactly the eleven pairs that generate builds; for example IN_SURFACE_WINDOW
         * with player_sleep_mode returns false because that key is registered only as a cell view.
         */
        override fun match(customViewType: CustomViewType, key: String): Boolean {
            return (customViewType == CustomViewType.IN_SURFACE_WINDOW &&
                (key == "player_failed" ||
                    key == "player_offline" ||
                    key == "player_private_mode")) ||
                (customViewType == CustomViewType.IN_CELL_WINDOW &&
                    (key == "player_permission_error" ||
                        key == "player_sleep_mode" ||
                        key == "player_no_channel" ||
                        key == "player_snap_and_record")) ||
                (customViewType == CustomViewType.IN_SURFACE_WINDOW &&
                    key == "player_loading") ||
                (customViewType == CustomViewType.IN_SURFACE_WINDOW &&
                    key == "custom_view_player_channel_info") ||
                (customViewType == CustomViewType.IN_CELL_WINDOW &&
                    key == "swap_window_focus") ||
                (customViewType == CustomViewType.IN_SURFACE_WINDOW &&
                    key == "player_sleep_mode_bg")
        }

        /**
         * Ignores subIndex and the status type and answers from window info alone.
         */
        private class OfflineStatusInterceptor(
            private val controller: PlayViewController
        ) : PlayStatusInterceptor {

            override fun onPlayStatusCallback(
                winIndex: Int,
                subIndex: Int,
                playStatusType: PlayStatusType?
            ): Boolean {
                // True only when window info exists and marks the device offline; a window with no
                // info yields false.
                return controller.getWindowInfo(winIndex)?.isOfflineDevice ?: false
            }
        }

        private class ErrorMessageInterceptor(
            private val view: PlayerFailedCustomView
        ) : CustomMessageInterceptor {

            override fun onCustomMessage(
                winIndex: Int,
                subIndex: Int,
                customMessage: CustomMessage?
            ): Boolean {
                return when {
                    // Matches only a message whose type is 1010 and whose code is the string
                    // 1010005; it then shows the failure view and returns true, while any other or
                    // null message returns false.
                    customMessage != null && customMessage.type == 1010 && "1010005" == customMessage.code -> {
                        view.show()
                        true
                    }

                    else -> false
                }
            }
        }
    }

    /**
     * Support hook whose topBottomOffset is read from CustomSupportProvider on every call, not
     * cached.
     */
    private class CustomSupport : InnerCustomSupport() {

        override fun topBottomOffset(): Int {
            return CustomSupportProvider.get().topBottomOffset()
        }
    }
}
