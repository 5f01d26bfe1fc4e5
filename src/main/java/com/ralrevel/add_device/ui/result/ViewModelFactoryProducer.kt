/*
 * Function object that returns the activity's default ViewModel factory, read anew on every
 * invocation.
 */
package com.ralrevel.add_device.ui.result

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
