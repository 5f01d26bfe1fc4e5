/*
 * Handles a failed preset request by hiding the progress indicator and toasting the message that
 * UniBusinessErrorTip builds from the exception for the host activity.
 */
package com.mm.android.playphone.views.ptzmenu.collection.home

import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.exception.BusinessException

internal fun dealPresetError(fragment: CollectionFragment, e: BusinessException) {
    fragment.hideProgressFragmentFor()
    val errorTip = UniBusinessErrorTip.getErrorTip(
        e,
        fragment.getHostActivity()
    )
    fragment.showToastInfo(errorTip, 0)
}
