/*
 * Emits true on the model's deviceEntities flow and takes no other input.
 */
package com.ralrevel.play.ui.viewmodel

internal class OnWindowVisibleChangedDeviceEmitter(private val model: MultiWindowPreviewViewModel) {
    suspend operator fun invoke() {
        model.deviceEntities.emit(true)
    }
}
