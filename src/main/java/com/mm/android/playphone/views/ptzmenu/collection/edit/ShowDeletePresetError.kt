/*
 * Handles a deletion request that threw by hiding the progress dialog and toasting the tip
 * UniBusinessErrorTip builds from the exception.
 */
package com.mm.android.playphone.views.ptzmenu.collection.edit

import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.exception.BusinessException

internal suspend fun CollectionPointEditActivity.showDeletePresetError(
    e: BusinessException
) {
    hideProgress()
    callShowToast(UniBusinessErrorTip.getErrorTip(e, this), 0)
}
