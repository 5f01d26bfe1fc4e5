/*
 * Builds the playback window's bottom control bar from StatusImageOperation items. The left group
 * holds sound and, when allowed, fisheye; the right group holds speed and full screen, and both
 * groups are rebuilt for each camera. Every item click first passes a shared intercept filter that
 * restarts the auto-hide timer, then the operation's listener calls one private handler that
 * reports an analytics event and forwards to the presenter. The presenter and AutoHideController
 * are set from outside and held as nullable, so every step that needs them does nothing until
 * setPresenter and setControlManager have run.
 */
package com.mm.android.playphone.playback.camera.controlviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.resources2.DimenRes
import app.resources2.DrawableRes2
import com.android.dhsdk.play.camera.inner.Camera
import com.android.dhsdk.play.camera.inner.EmptyCamera
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import com.mm.android.playmodule.databinding.LayoutPlaybackControlBinding
import com.mm.android.playmodule.helper.PlayConstants
import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter2
import com.mm.android.playphone.isPlaybackCamera
import com.mm.android.playphone.views.AutoHideController
import com.mm.android.playphone.views.OperationClickInterceptor
import com.mm.android.playphone.views.SpacingConfig
import com.mm.android.playphone.views.StatusImageOperation
import com.mm.android.playphone.views.StatusImageView
import permission.DevicePermissions

class PBWindowControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    def: Int = 0,
) : LinearLayout(context, attrs, def) {
    private val binding =
        LayoutPlaybackControlBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The index values given to the four operations (0, 4, 1, 2) are fixed per operation and do
     * not follow the order in which they are listed or grouped.
     */
    private val soundOperation = StatusImageOperation(
        id = 0,
        baseImageResId = DrawableRes2.smb_ic_sound,
        listener = object : StatusImageOperation.OperationListener {
            override fun onBind(operation: StatusImageOperation, view: StatusImageView) {
                toggleSound()
            }
        },
    )

    private val fisheyeOperation = StatusImageOperation(
        id = 4,
        baseImageResId = DrawableRes2.smb_icon_live_fisheye_24,
        listener = object : StatusImageOperation.OperationListener {
            override fun onBind(operation: StatusImageOperation, view: StatusImageView) {
                toggleFisheye()
            }
        },
    )

    private val speedOperation = StatusImageOperation(
        id = 1,
        baseImageResId = DrawableRes2.smb_icon_live_speed,
        listener = object : StatusImageOperation.OperationListener {
            override fun onBind(operation: StatusImageOperation, view: StatusImageView) {
                onSpeedClick()
            }
        },
    )

    private val fullScreenOperation = StatusImageOperation(
        id = 2,
        baseImageResId = DrawableRes2.smb_icon_full_screen,
        listener = object : StatusImageOperation.OperationListener {
            override fun onBind(operation: StatusImageOperation, view: StatusImageView) {
                switchScreen()
            }
        },
    )

    private var presenter: PlaybackPresenter2<*, *>? = null
    private var controlManager: AutoHideController? = null

    init {
        // The filter is used only for its side effect of restarting the auto-hide timer on each
        // item click, and it always returns false.
        val autoDismissFilter = object : OperationClickInterceptor {
            override fun intercept(operation: StatusImageOperation): Boolean {
                controlManager?.scheduleAutoHide()
                return false
            }
        }
        binding.leftOperationView.itemClickIntercept = autoDismissFilter
        binding.rightOperationView.itemClickIntercept = autoDismissFilter
        orientation = HORIZONTAL
        setBackgroundResource(DrawableRes2.bg_play_bottom_control)
        applyOperationLayout(
            soundOperation,
            fisheyeOperation,
            speedOperation,
            fullScreenOperation,
        )
    }

    fun setControlManager(manager: AutoHideController) {
        // The manager binds this view before being stored, and only after the assignment does the
        // click filter start scheduling auto-hide through it.
        manager.addView(this)
        this.controlManager = manager
    }

    fun setPresenter(presenter: PlaybackPresenter2<*, *>) {
        this.presenter = presenter
    }

    fun updateCamera(camera: Camera?) {
        // Base enablement is computed at once from the presenter's current window, while the
        // operation lists are only rebuilt in the posted block.
        refreshEnabledState()
        // Until this runnable runs after the current message, the previous operation lists stay on
        // screen.
        post {
            // Without a real camera only sound is offered on the left, and speed is disabled while
            // full screen stays enabled.
            if (camera == null || camera is EmptyCamera) {
                binding.leftOperationView.setOperations(listOf(soundOperation))
                val actions = listOf(speedOperation, fullScreenOperation)
                actions.filter { it != fullScreenOperation }.forEach { it.updateEnabled(false) }
                binding.rightOperationView.setOperations(actions)
            } else {
                val leftActions = mutableListOf<StatusImageOperation>()
                // Sound is offered only when the audio-encode check passes for this camera.
                if (PlayHelper.isAudioEncodeAllowed(context, camera)) {
                    leftActions.add(soundOperation)
                }
                val window = presenter?.let { it.getWindowInfo(it.getCurrentWindow()) }
                // With no presenter or window info the id falls back to 0, which takes the else
                // branch below and so always adds fisheye.
                val deviceType = window?.device?.id ?: 0
                // Ids of 1000000 or more take the stricter path. For example, id 1000005 must pass
                // both the NoFisheye and the playback-camera checks before fisheye is added, while
                // id 42 gets fisheye directly.
                val isFishLibraryVideo =
                    deviceType >= 1000000
                if (isFishLibraryVideo) {
                    if (!PlayHelper.hasCameraAbility(context, camera, "NoFisheye") && !isPlaybackCamera(
                            context,
                            camera
                        )
                    ) {
                        leftActions.add(fisheyeOperation)
                    }
                } else {
                    leftActions.add(fisheyeOperation)
                }
                binding.leftOperationView.setOperations(leftActions)
                val rightActions = listOf(speedOperation, fullScreenOperation)
                binding.rightOperationView.setOperations(rightActions)
            }
            updateSoundState()
            // The fisheye icon is selected only when the presenter reports fisheye window mode,
            // and it is cleared when there is no presenter.
            setFisheyeSelected(presenter?.getWindowMode() == PlayHelper.WindowMode.fisheye)
            refreshSpeedLabel()
        }
    }

    fun setFisheyeSelected(selected: Boolean) {
        fisheyeOperation.setSelected(selected)
    }

    private fun applyOperationLayout(vararg operations: StatusImageOperation) {
        // One dp_12 pixel value is read once and used as both the inner and the icon padding of
        // every operation, with a start offset of 0.
        val paddingPx = resources.getDimensionPixelSize(DimenRes.dp_12)
        operations.forEach { op ->
            op.setSpacing(
                SpacingConfig().apply {
                    setInnerPadding(paddingPx)
                    setIconPadding(paddingPx)
                    setStartOffset(0)
                },
            )
        }
    }

    private fun toggleSound() {
        DHPerformanceEngine.uploadEventReport(
            context,
            DHPerformanceEngine.EventID.playback_sound.toString(),
        )
        presenter?.selectWindow(PlayConstants.PLAYBACK)
        // The sound icon is re-read from the presenter after the call rather than flipped locally,
        // so it always shows what the presenter reports.
        updateSoundState()
    }

    private fun onSpeedClick() {
        DHPerformanceEngine.uploadEventReport(
            context,
            DHPerformanceEngine.EventID.playback_speed.toString()
        )
        presenter?.showPlayingState()
    }

    private fun switchScreen() {
        DHPerformanceEngine.uploadEventReport(
            context,
            DHPerformanceEngine.EventID.playback_switch_screen.toString()
        )
        presenter?.onPlayResumed()
    }

    private fun toggleFisheye() {
        presenter?.let {
            // Dewarping is requested as false when the window is already in fisheye mode and as
            // true in any other mode. Without a presenter, nothing happens.
            val shouldDewarp = it.getWindowMode() != PlayHelper.WindowMode.fisheye
            presenter?.switchFisheyeStream(PlayConstants.PLAYBACK, shouldDewarp)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshSpeedLabel() {
        presenter?.let {
            val speed = it.getPlaySpeed()
            // Speeds map to levels on an ascending scale: 0.125→0, 0.25→1, 0.5→2, 2→4, 4→5, 8→6.
            // Every other value, including 1, goes to 3. The match is exact float equality, so 4f
            // gives 5 and 3f gives 3.
            val speedIndex = when (speed) {
                2f -> 4
                4f -> 5
                8f -> 6
                0.5f -> 2
                0.25f -> 1
                0.125f -> 0
                else -> 3
            }

            speedOperation.setLevel(speedIndex)
            // After the level change the whole right-side adapter is notified. When that adapter
            // is null, nothing is redrawn here.
            binding.rightOperationView.adapter?.notifyDataSetChanged()
        }
    }

    fun updateSoundState() {
        // A missing presenter counts as audio off.
        soundOperation.setSelected(presenter?.isCurrentAudioOn() ?: false)
    }

    /**
     * Full screen is left out here, so it keeps its own enabled state whatever is passed.
     */
    fun setOperationControlEnabled(enable: Boolean) {
        soundOperation.updateEnabled(enable)
        fisheyeOperation.updateEnabled(enable)
        speedOperation.updateEnabled(enable)
    }

    /**
     * While the stream plays in the floating window the bar's operations are off; when it comes
     * back they are on again if the presenter is playing.
     */
    fun onFloatPlayChanged(enabled: Boolean) {
        setOperationControlEnabled(!enabled && presenter?.isPlaying() ?: false)
    }

    fun refreshEnabledState() {
        // Both key parts go through toString() on a nullable value. A missing presenter or window
        // therefore gives the string "null" for that part instead of failing.
        val ctrl =
            DevicePermissions.getInstance(presenter?.let { it.getWindowInfo(it.getCurrentWindow())?.deviceSn }.toString(), presenter?.let { it.getWindowInfo(it.getCurrentWindow())?.channelNum }.toString())
        // Operations are enabled when the permission check passes or the presenter reports
        // playing. With no presenter, only the permission decides.
        val enabledOperation = ctrl.hasPermission() ||
                presenter?.isPlaying() ?: false

        soundOperation.setBaseEnabled(enabledOperation)
        fisheyeOperation.setBaseEnabled(enabledOperation)
        speedOperation.setBaseEnabled(enabledOperation)
    }
}
