/*
 * Reports that there is no priority by calling the callback with null on the calling thread.
 */
package com.mm.android.deviceaddbase.viewmodel

import com.mm.android.deviceaddbase.bean.ARCNetAccessPriorityBean

fun ARCCellularViewModel.notifyNetAccessPriorityEmpty(callback: ((ARCNetAccessPriorityBean?) -> Unit)?) {
	callback?.invoke(null)
}
