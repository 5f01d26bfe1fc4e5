/*
 * Supplies CreationExtras for building a ViewModel, preferring an optional caller-supplied
 * producer and resolving the extras on each invocation rather than at construction.
 */
package com.ralrevel.add_device.ui.result

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Falls back to the activity's default extras when no producer is given or it yields none.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
