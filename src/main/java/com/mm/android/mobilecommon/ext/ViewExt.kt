/*
 * View and string helpers of the device label page: the picture of a view as drawn, a QR code
 * bitmap of a text, and whether a text is an IPv4 address.
 */
package com.mm.android.mobilecommon.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.mm.android.mobilecommon.utils.StringHelper

/**
 * The view as drawn now, null before it has a size.
 */
fun View.getViewBitmap(): Bitmap? {
    if (width <= 0 || height <= 0) {
        return null
    }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

/**
 * A black-on-white QR code of the text in a bitmap of that size.
 */
fun String.generateQRCode(width: Int, height: Int): Bitmap {
    val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
    val matrix = QRCodeWriter().encode(this, BarcodeFormat.QR_CODE, width, height, hints)
    val pixels = IntArray(width * height) { index ->
        if (matrix.get(index % width, index / width)) Color.BLACK else Color.WHITE
    }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}

fun String?.isIP(): Boolean = StringHelper.isIP(this)
