/*
 * The block puzzle of the slider captcha: the picture with its gap, the block laid over it at the
 * left edge and a slider under them. Moving the slider moves the block along the picture (one step a
 * picture pixel); letting go reports the block's left edge in the picture's own pixels to
 * onDragFinished. setImages shows
 * a loaded puzzle (both pictures as Base64) and lets the slider move, setSBUnMove(false) holds it
 * still, reset puts the block back, showSuccess holds it where it is and says the check passed.
 */
package com.mm.android.usermodule.widget.captcha

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.isVisible
import app.resources4.StringIds

class PuzzleView(context: Context) : LinearLayout(context) {

    /** Called with the x the block was let go at, in the picture's pixels. */
    var onDragFinished: ((Float) -> Unit)? = null

    private val picture = ImageView(context)
    private val block = ImageView(context)
    private val slider = SeekBar(context)
    private val result = TextView(context)
    private var pictureWidth = 0
    private var blockWidth = 0

    init {
        orientation = VERTICAL
        val frame = FrameLayout(context)
        picture.adjustViewBounds = true
        frame.addView(picture, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        frame.addView(block, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT))
        addView(frame)
        slider.max = 100
        slider.isEnabled = false
        slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                block.translationX = (picture.width - block.width).coerceAtLeast(0) * progress / seekBar.max.toFloat()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                onDragFinished?.invoke(seekBar.progress.toFloat())
            }
        })
        addView(slider)
        result.setText(StringIds.check_success_text)
        result.gravity = Gravity.CENTER
        result.isVisible = false
        addView(result)
    }

    fun setImages(originalImageBase64: String?, jigsawImageBase64: String) {
        val original = decode(originalImageBase64)
        val jigsaw = decode(jigsawImageBase64)
        pictureWidth = original?.width ?: 0
        blockWidth = jigsaw?.width ?: 0
        slider.max = (pictureWidth - blockWidth).coerceAtLeast(1)
        picture.setImageBitmap(original)
        block.setImageBitmap(jigsaw)
        reset()
        setSBUnMove(true)
    }

    fun setSBUnMove(move: Boolean) {
        slider.isEnabled = move
    }

    fun reset() {
        slider.progress = 0
        block.translationX = 0f
        result.isVisible = false
    }

    fun showSuccess() {
        setSBUnMove(false)
        result.isVisible = true
    }

    private fun decode(base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) return null
        val bytes = try {
            Base64.decode(base64, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return null
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
