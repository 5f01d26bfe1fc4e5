/*
 * Opens the screen's audio settings dialog whenever the flow emits true. False values are ignored.
 */
package com.ralrevel.play.ui.activity

import kotlinx.coroutines.flow.FlowCollector

/**
 * 音频设置对话框触发收集器。
 */
class AudioSettingDialogCollector(
    private val activity: MultiWindowPreviewActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        showAudioSettingDialogIfNeeded(value)
    }

    /**
     * 收到 true 时弹出音频设置对话框
     */
    suspend fun showAudioSettingDialogIfNeeded(show: Boolean) {
        if (show) {
            // Every true opens the dialog again, because repeated values are not filtered here.
            activity.showAudioSettingDialog()
        }
    }
}
