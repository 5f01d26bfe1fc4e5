/*
 * Supplies, as a callable object, a fixed list of resource ids for the landscape panel's close and
 * cancel controls; each invoke builds a new list.
 */
package com.mm.android.playphone.preview.camera.controlviews.land

import app.ids.ViewIds as IdRes

object CloseIds : () -> List<Int> {
    override fun invoke(): List<Int> {
        return listOf(
            IdRes.rain_brush_cancel,
            IdRes.pir_cancel,
            IdRes.fish_eye_cancel,
            IdRes.light_cancel,
            IdRes.definition_close,
            IdRes.more_func_close,
            IdRes.vto_lock_close,
            IdRes.iv_split_screen_close

        )
    }
}
