/*
 * Passes the given priority bean, null included, straight to the callback on the calling thread. A
 * null callback means nothing happens.
 */
package com.mm.android.deviceaddbase.viewmodel

import com.mm.android.deviceaddbase.bean.ARCNetAccessPriorityBean

fun ARCCellularViewModel.notifyNetAccessPriority(callback: ((ARCNetAccessPriorityBean?) -> Unit)?, arcNetAccessPriorityBean: ARCNetAccessPriorityBean?) {
	callback?.invoke(arcNetAccessPriorityBean)
}
