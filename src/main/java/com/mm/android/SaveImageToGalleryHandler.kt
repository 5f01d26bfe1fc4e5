/*
 * Decodes image bytes passed through the method channel into a bitmap and writes it as a PNG file
 * named by the caller. It then asks FileUtils to add that file to the system album, using the app
 * context held by FlutterBoost.
 */
package com.mm.android

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import flutterbridge.ApiRequestManager as MethodHandler
import flutterbridge.RecordConverter as MethodResult
import com.mm.android.mobilecommon.utils.FileUtils
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.PathUtil
import com.idlefish.flutterboost.FlutterBoost
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SaveImageToGalleryHandler : MethodHandler("saveImageToGallery"){
    override fun call(param: Map<String, Any>, result: MethodResult) {
        val imageBytes = param["imageBytes"] as ByteArray
        val name = param["name"] as String
        val image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        // The suffix ".png" and the current millisecond timestamp are passed here, and the
        // returned file serves as the parent of the output file.
        val sDcardDCIMFile = PathUtil.getSDcardDCIMFile(".png", System.currentTimeMillis().toString())
        val file = File(sDcardDCIMFile, name)
        try {
            // Quality 100 is ignored because PNG is lossless; use closes the stream even if
            // compress throws.
            FileOutputStream(file).use { out -> image.compress(Bitmap.CompressFormat.PNG, 100, out) }
        } catch (e: IOException) {
            LogUtil.e("保存失败")
            return
        }
        FileUtils.saveImgToSystemAlbum(file.absolutePath, FlutterBoost.getContext())
    }
}
