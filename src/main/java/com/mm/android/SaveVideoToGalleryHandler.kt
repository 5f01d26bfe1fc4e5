/*
 * Handles the "saveToGallery" call by passing the caller's "filePath" and the FlutterBoost context
 * to FileUtils to add that video to the system album.
 */
package com.mm.android

import flutterbridge.ApiRequestManager as MethodHandler
import flutterbridge.RecordConverter as MethodResult
import com.mm.android.mobilecommon.utils.FileUtils
import com.idlefish.flutterboost.FlutterBoost

class SaveVideoToGalleryHandler : MethodHandler("saveToGallery") {
    override fun call(param: Map<String, Any>, result: MethodResult) {
        FileUtils.saveVideoToSystemAlbum(param["filePath"] as String, FlutterBoost.getContext())
    }
}
