/*
 * Always reports that there are no areas: the callback, if present, receives null.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean

internal fun notifyAreaRoomInfoDelayEmpty(callback: ((ArrayList<AreaRoomBean>?) -> Unit)?){
    callback?.invoke(null)
}
