/*
 * Supplies, as a callable object, a fixed list of eight panel modes; each invoke returns a new
 * list in the same order.
 */
package com.mm.android.playphone.preview.camera.controlviews.land

import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomControlViewHorNew.Mode

object MaskModes : () -> List<Mode> {
    override fun invoke(): List<Mode> {
        return listOf(
            Mode.rainbrush,
            Mode.pir,
            Mode.fishEye,
            Mode.light,
            Mode.doubleCameraStream,
            Mode.moreFunc,
            Mode.lock,
            Mode.split
        )
    }
}
