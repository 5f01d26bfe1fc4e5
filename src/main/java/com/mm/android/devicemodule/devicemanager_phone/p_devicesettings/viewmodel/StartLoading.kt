/*
 * Turns on the loading indicator of an item view; a null view is ignored.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.mm.android.mobilecommon.widget.CommonItemView

fun startLoading(view: CommonItemView?) {
    view?.showLoading(true);
}
