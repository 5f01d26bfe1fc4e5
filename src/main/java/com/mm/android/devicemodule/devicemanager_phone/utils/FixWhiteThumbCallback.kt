/*
 * Handles Picasso load results for an ImageView by falling back to a bitmap decoded from the local
 * file at path. On success it scans the shown bitmap and swaps in the local decode only when the
 * image is mostly pure white. On error it swaps in the local decode unconditionally. Both paths
 * run decoding and pixel scanning on an IO coroutine in the view context's lifecycleScope, then
 * set the bitmap back on Main.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.mm.android.mobilecommon.entity.db.Channel
import com.mm.android.mobilecommon.utils.BitmapHelper
import com.mm.android.mobilecommon.utils.LogHelper
import com.squareup.picasso.Callback
import session.AppManager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FixWhiteThumbCallback(private val imageView: ImageView, private val path:String, private val channel: Channel?= null) : Callback{
    private val logTag = "FixWhiteCallback"
    //偏白界限值:白色像素占比
    private val whiteThreshold = 0.95f

    private fun checkWhiteBitmapAndReload(imageView: ImageView?, localUrl: String?, channel: Channel?) {
        if (imageView == null) return
        if (localUrl.isNullOrEmpty() ) {
            return
        }
        //检测本次加载图片是否为白屏
        val originBitmap = (imageView.drawable as BitmapDrawable?)?.bitmap
        LogHelper.i(logTag, "device name = ${channel?.name}, load image success, origin bitmap is ${if(originBitmap == null) "null" else "not null"}",null)
        val activity = (imageView.context as? LifecycleOwner)
        activity?.lifecycleScope?.launch(Dispatchers.IO){
            if (isWhiteBitmap(originBitmap)) {
                LogHelper.i(logTag, "monitor white bitmap, use local file to create bitmap", null)
                // Decoded at the view's current width and height.
                val bitmap = BitmapHelper.getImageCompact(localUrl, imageView.width, imageView.height)
                // This second check is only logged. A local bitmap that is also white still
                // replaces the image.
                LogHelper.i(logTag, "decode local bitmap ${if (isWhiteBitmap(bitmap))"is white bitmap" else "is regular bitmap"}" ,null)
                if (bitmap!=null){
                    withContext(Dispatchers.Main){
                        if (AppManager2.getConfigProvider().isDebug() && channel!= null){
                            // The debug toast needs a channel for its name. The image update below
                            // does not.
                            Toast.makeText(imageView.context, channel.name + "缩略图白屏", Toast.LENGTH_SHORT).show()
                        }
                        imageView.setImageBitmap(bitmap)
                    }
                }
            }
        }
    }

    /**
     * Compares every pixel by exact ARGB value, so near-white or translucent white pixels do not
     * count. Cost grows with width times height.
     */
    private fun isWhiteBitmap(bitmap: Bitmap?): Boolean {
        if (bitmap == null ) return true
        val width = bitmap.width
        val height = bitmap.height
        var whiteCount = 0
        for (x in 0 until width) {
            for (y in 0 until height) {
                val pixel = bitmap.getPixel(x, y)
                if (pixel == Color.WHITE) {
                    whiteCount += 1
                }
            }
        }
        // A zero-sized bitmap gives 0/0 = NaN, and NaN >= threshold is false, so it is not treated
        // as white.
        val whiteRate = whiteCount * 1f / width / height
        LogHelper.i(logTag, "whiteRate = $whiteRate", null)
        return whiteRate >= whiteThreshold
    }

    private fun reloadLocalOnError(imageView: ImageView?, localUrl: String?, channel: Channel?){
        if (imageView == null) return
        LogHelper.i(logTag, "device name = ${channel?.name}, loadBitmapError",null)
        val activity = (imageView.context as? LifecycleOwner)
        activity?.lifecycleScope?.launch(Dispatchers.IO){
            // Unlike the success path, localUrl is passed through without an empty check.
            val localPictureBitmap = BitmapHelper.getImageCompact(localUrl, imageView.width, imageView.height)
            if (localPictureBitmap != null) {
                withContext(Dispatchers.Main) {
                    if (AppManager2.getConfigProvider().isDebug()) {
                        Toast.makeText(
                            imageView.context,
                            "直接加载本地图片文件",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    imageView.setImageBitmap(localPictureBitmap)//直接使用本地图片路径使用BitmapHelper.getImageCompact方法获得的bitmap
                }
            }
        }
    }

    /**
     * Runs after Picasso has set the drawable, so the white check sees the loaded image.
     */
    override fun onSuccess() {
        checkWhiteBitmapAndReload(imageView, path, channel)
    }

    override fun onError() {
        reloadLocalOnError(imageView, path, channel)
    }
}
