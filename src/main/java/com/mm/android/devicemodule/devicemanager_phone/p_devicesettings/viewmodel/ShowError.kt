/*
 * Switches an item view into its error state; a null view is skipped.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.mm.android.mobilecommon.widget.CommonItemView

fun showError(view: CommonItemView?) {
    view?.showErrorView(true)
}
