/*
 * Shared two-argument selection callback whose body is empty, so any index and item, including a
 * null item, have no effect.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import com.mm.android.mobilecommon.ext.BottomSelectItem
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

private object OnClickSelectAction : Lambda<Unit>(2), Function2<Int,BottomSelectItem?,Unit> {
    override fun invoke(index: Int, item: BottomSelectItem?) {
        // Selection is ignored here.
    }

}
