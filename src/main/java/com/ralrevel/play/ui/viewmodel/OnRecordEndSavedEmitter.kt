/*
 * Looks up the record-file-saved string through the model and emits it onto the model's
 * messageFlow.
 */
package com.ralrevel.play.ui.viewmodel

import app.resources4.StringIds

internal class OnRecordEndSavedEmitter(private val model: MultiWindowPreviewViewModel) {
    suspend operator fun invoke() {
        model.messageFlow.emit(model.getStringOrEmpty(StringIds.Video_Record_File_Saved))
    }
}
