/*
 * Returns the activity's default ViewModelProvider factory on each invoke, wrapped as a
 * no-argument function object.
 */
package com.ralrevel.play.ui.video.occlusion

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class VideoOcclusionActivityFactoryProducer(private val thisViewModels: ComponentActivity) :
    Function0<ViewModelProvider.Factory>  {
    override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}
