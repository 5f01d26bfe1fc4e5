/*
 * Callback for preset results: the first load, a load failure, later updates and collection
 * points.
 */
package app.ui.callback

import com.mm.android.mobilecommon.entity.preset.CollectionPointSelectBean
import com.mm.android.mobilecommon.entity.preset.PresetInfo

import java.util.ArrayList

interface PresetCallback {
    fun onPresetsLoaded(presets: ArrayList<PresetInfo>)

    fun onLoadFailed()

    fun onPresetsUpdated(presets: ArrayList<PresetInfo>)

    fun onCollectionPointsLoaded(collectionPoints: ArrayList<CollectionPointSelectBean>)
}
