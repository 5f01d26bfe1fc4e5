/*
 * Yields CreationExtras on invoke: the supplied producer's result if it is non-null, otherwise the
 * activity's default creation extras, including when no producer is given.
 */
package com.ralrevel.play.ui.video.occlusion

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("UNCHECKED_CAST")
class VideoOcclusionActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisViewModels: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
}
