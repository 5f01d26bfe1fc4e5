/*
 * Tracks NVR add progress as one of idle, loading, success or failure.
 */
package com.ralrevel.add_device.ui.nvr

sealed class NvrAddState {
    object Idle : NvrAddState()
    object Loading : NvrAddState()
    object Success : NvrAddState()
    object Failure : NvrAddState()
}
