/*
 * Drives a gesture password screen as a state machine. setState publishes each new state, restores
 * the retry counters on ResetState, and, for states that map to a tip string, publishes the tip
 * text paired with an error flag. The verify mode is read from the launching Intent into its own
 * LiveData.
 */
package com.mm.android.usermodule.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.BaseApp
import com.mm.android.usermodule.account.GestureVerifyManager
import ext.id2String

class GestureVerifyViewModel: ViewModel() {
    /**
     * 状态机的状态
     */
    sealed interface GestureState

    object DrawState : GestureState

    object DrawGestureState: GestureState
    object DrawGestureAgainState: GestureState
    object DrawConfirmState: GestureState
    object ConfirmState: GestureState

    object ResetState: GestureState

    object SucceededState: GestureState

    object InitialState: GestureState

    object NotMatchDrawAgainState: GestureState

    object TrackNotMatchState: GestureState

    object FirstSetFinishedState: GestureState
    /**
     * 状态机对应的描述文案
     */
    private val gestureStateMap: Map<GestureState, Int> by lazy {
        val map = mapOf(
            DrawGestureState to StringRes2.Me_Draw_Gesture,
            FirstSetFinishedState to StringRes2.Me_Gesture_FirstSettingFinsh,
            DrawGestureAgainState to StringRes2.Me_Draw_Gesture,
            DrawConfirmState to StringRes2.Me_Gesture_DrawConfirm,
            ConfirmState to StringRes2.Me_Gesture_Confirm,
            NotMatchDrawAgainState to StringRes2.Me_Gesture_NotMatchDrawAgain,
            DrawState to StringRes2.Me_Gesture_Draw,
            TrackNotMatchState to StringRes2.pattern_check_pswd_err
        )
        map
    }

    /**
     * Supplies the Boolean sent with each tip, so TrackNotMatchState gives true and DrawState
     * gives false.
     */
    private fun isErrorState(state: GestureState) =
        state == NotMatchDrawAgainState || state == SucceededState ||
        state == DrawGestureAgainState ||
        state == TrackNotMatchState

    /**
     * 手势验证的模式，未传入时为 1
     */
    val typeLiveData = MutableLiveData<Int>()


    val tipLiveData = MutableLiveData<Pair<String, Boolean>>()

    val stateLiveData = MutableLiveData<GestureState>()

    fun readVerifyType(intent: Intent?) {
        // A missing intent and a missing extra both give mode 1.
        val type = intent?.getIntExtra("gesture_verify_type", 1) ?: 1
        typeLiveData.value = type
    }

    fun setState(state: GestureState) {
        stateLiveData.value = state
        // ResetState restores the full attempt count from getMaxTimes and clears the lock time to
        // 0; it has no tip entry, so tipLiveData keeps its previous value.
        if (state == ResetState) {
            GestureVerifyManager.setRemainingTimes(GestureVerifyManager.getMaxTimes())
            GestureVerifyManager.setLockTime(0L)
        }
        gestureStateMap[state]?.let {
            // Only the track-mismatch tip is formatted, filled with the attempts still remaining,
            // so with 3 left the message carries 3; other tips are plain strings.
            val message = if(state == TrackNotMatchState) {
                BaseApp.getInstance().getString(it, GestureVerifyManager.getRemainingTimes())
            } else {
                it.id2String()
            }
            tipLiveData.value = Pair(message, isErrorState(state))
        }
    }
}
