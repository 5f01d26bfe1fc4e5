/*
 * Shows the offline help popup for a device when its offline help text is clicked, using the
 * status view's context.
 */
package com.ralrevel.home.ui.widget

import androidx.appcompat.widget.AppCompatTextView
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.utils.HomePopHelper

private class OfflineHelpClickListener(
    private val favorite: HomeDeviceStatusViewFavorite,
    private val item: IDeviceEntity
) : Function1<AppCompatTextView, Unit> {
    override fun invoke(it: AppCompatTextView) {
        HomePopHelper.showOfflineHelp(favorite.context, item)
    }
}
