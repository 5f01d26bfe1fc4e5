/*
 * Handles the string result of a privacy-mode request for one device channel: it updates the view
 * model's state on success and emits a matching message either way.
 */
package com.ralrevel.play.ui.viewmodel

import androidx.lifecycle.viewModelScope
import app.resources4.StringIds
import com.ralrevel.play.bean.DevicePlayEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import utils.DimenUtils

internal class PrivacyModeCollector(
    private val model: MultiWindowPreviewViewModel,
    private val entity: DevicePlayEntity,
    private val openPrivateMode: Boolean
) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {

        // Only the exact string "true" counts as success; any other value, including "TRUE", emits
        // the generic failure message.
        if ("true" == value) {

            // State is updated before the message coroutine is launched; a null device id becomes
            // an empty string and a null channel id reaches ValueConverter as 0.
            model.updatePrivateMode(
                entity.deviceId.orEmpty(),
                DimenUtils.parseInt(entity.channelId),
                openPrivateMode
            )

            model.viewModelScope.launch {

                val message = if (openPrivateMode) {
                    model.getStringOrEmpty(StringIds.Video_Privacy_Mode_Opened)
                } else {
                    model.getStringOrEmpty(StringIds.Video_Privacy_Mode_Close)
                }

                model.messageFlow.emit(message)
            }

        } else {

            model.viewModelScope.launch {
                model.messageFlow.emit(
                    model.getStringOrEmpty(
                        StringIds.mobile_common_bec_operate_fail
                    )
                )
            }
        }
    }
}
