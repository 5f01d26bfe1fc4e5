/*
 * Applies each openState value to the fragment's item view. A non-null value shows the switch in
 * that state and passes wideDynamicIv, with the on or off drawable, to h_2.c. A null value shows
 * the error view instead.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import app.resources2.DrawableRes2
import kotlinx.coroutines.flow.FlowCollector
import org.jetbrains.anko.imageResource

internal class SwitchStateCollector(private val fragment: WideDynamicSettingFragment) :
    FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) = with(fragment) {
        with(binding.commonItemView) {
            if (value != null) {
                showSwitch(true, value)
                binding.wideDynamicIv.imageResource = if (value) DrawableRes2.smb_img_detail_widedynamicon_343_200_n
                    else DrawableRes2.smb_img_detail_widedynamicoff_343_200_n
            } else showErrorView(true)
        }
    }


}
