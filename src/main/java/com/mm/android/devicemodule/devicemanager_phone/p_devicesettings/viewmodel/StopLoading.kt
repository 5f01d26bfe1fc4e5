/*
 * Hides the loading indicator of an item view; a null view is ignored.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.mm.android.mobilecommon.widget.CommonItemView

fun stopLoading(view: CommonItemView?) {
    view?.showLoading(false)
}
