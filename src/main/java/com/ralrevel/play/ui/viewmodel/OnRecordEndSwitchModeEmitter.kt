/*
 * Emits ss[1] paired with the movie media type onto the model's switchRequests flow. ss must hold
 * at least two elements, or the indexing throws.
 */
package com.ralrevel.play.ui.viewmodel

import device.constants.MediaType2

internal class OnRecordEndSwitchModeEmitter(private val model: MultiWindowPreviewViewModel, private val ss:Array<String?>) {
    suspend operator fun invoke() {
        model.switchRequests.emit((ss[1] ?: "") to MediaType2.movieType)
    }
}
