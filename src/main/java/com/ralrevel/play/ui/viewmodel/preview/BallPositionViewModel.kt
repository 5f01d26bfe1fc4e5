/*
 * State of the ball-position (linked PTZ positioning) feature of the live preview, shared through
 * the activity by the preview fragment and its control views: whether the feature is open, whether
 * its view is visible and the player is in ball-position mode, the tip, edit mode, and whether
 * positioning is enabled while the player plays.
 */
package com.ralrevel.play.ui.viewmodel.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BallPositionViewModel : ViewModel() {

    private val ballPositionOpen = MutableLiveData(false)
    private val ballPositionVisible = MutableLiveData(false)
    private val ballPositionMode = MutableLiveData(false)
    private val ballPositionSync = MutableLiveData(false)
    private val tipVisible = MutableLiveData(false)
    private val editMode = MutableLiveData(false)
    private val positionEnabled = MutableLiveData(false)
    private val playing = MutableLiveData(false)
    private val showing = MutableLiveData(false)

    /** Whether ball position is open. */
    fun getBallPosition(): LiveData<Boolean> = ballPositionOpen

    fun getBallPositionOpen(): LiveData<Boolean> = ballPositionOpen

    fun switchBallPosition(open: Boolean) {
        ballPositionOpen.value = open
    }

    fun getBallPositionVisible(): LiveData<Boolean> = ballPositionVisible

    fun setBallPositionVisible(visible: Boolean) {
        ballPositionVisible.value = visible
    }

    fun getBallPositionMode(): LiveData<Boolean> = ballPositionMode

    fun setBallPositionMode(enabled: Boolean) {
        ballPositionMode.value = enabled
    }

    /** Whether ball position follows synchronised playback. */
    fun getBallPositionSync(): LiveData<Boolean> = ballPositionSync

    fun getTipVisible(): LiveData<Boolean> = tipVisible

    fun getTipVisibleData(): LiveData<Boolean> = tipVisible

    fun setTipVisible(visible: Boolean) {
        tipVisible.value = visible
    }

    fun getEditMode(): LiveData<Boolean> = editMode

    fun setPositionEnabled(enabled: Boolean) {
        positionEnabled.value = enabled
    }

    fun setPlaying(isPlaying: Boolean) {
        playing.value = isPlaying
    }

    fun setShowing(isShowing: Boolean) {
        showing.value = isShowing
    }
}
