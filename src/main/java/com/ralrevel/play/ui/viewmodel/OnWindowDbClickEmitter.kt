/*
 * Forwards the double-clicked window's index unchanged to the model's windowIndexFlow.
 */
package com.ralrevel.play.ui.viewmodel

internal class OnWindowDbClickEmitter(private val model: MultiWindowPreviewViewModel, private val winIndex: Int) {
    suspend operator fun invoke() {
        model.recordRequests.emit(winIndex)
    }
}
