/*
 * Returns the activity's ViewModelStore on each invoke, wrapped as a no-argument function object.
 */
package com.ralrevel.play.ui.video.occlusion

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

@Suppress("UNCHECKED_CAST")
class VideoOcclusionActivityStoreProducer(private val thisViewModels: ComponentActivity) :
    Function0<ViewModelStore>  {
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
