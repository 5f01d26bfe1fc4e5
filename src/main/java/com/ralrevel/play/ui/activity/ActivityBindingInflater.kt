/*
 * Supplies the preview screen's view binding as a function object, so a caller can inflate it from
 * any LayoutInflater.
 */
package com.ralrevel.play.ui.activity

import android.view.LayoutInflater
import com.ralrevel.play.databinding.LayoutPlayMultiWindowPreviewBinding

internal object ActivityBindingInflater : (LayoutInflater) -> LayoutPlayMultiWindowPreviewBinding {
    override fun invoke(inflater: LayoutInflater) = LayoutPlayMultiWindowPreviewBinding.inflate(inflater)
}
