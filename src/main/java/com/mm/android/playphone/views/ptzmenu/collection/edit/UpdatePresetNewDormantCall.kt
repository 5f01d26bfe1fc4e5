/*
 * Wraps the dormant rename request in a suspending call that runs it on Dispatchers.IO, so a
 * coroutine started on the main thread can await the result without running the request there.
 */
package com.mm.android.playphone.views.ptzmenu.collection.edit

import com.mm.android.mobilecommon.entity.preset.PresetInfo
import com.mm.android.mobilecommon.entity.preset.ResultBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdatePresetNewDormantCall(
    private val activity: CollectionPointEditActivity,
    private val name: String,
    private val item: PresetInfo,
    private val dormant: Boolean?
) {

    suspend operator fun invoke(): ResultBean {
        return withContext(Dispatchers.IO) {
            // Each invocation builds a new request from the same captured name, item and dormant
            // values.
            UpdatePresetNewDormantRequest(activity, name, item, dormant).run()
        }
    }
}
