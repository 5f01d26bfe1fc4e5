/*
 * The slider captcha dialog: on opening it loads a block puzzle from the gateway (a loading view
 * stands in for the puzzle meanwhile), and letting go of the slider sends the block's point to be
 * checked. A passed check hands the encoded point to onCaptchaSuccess; a refused or failed one
 * resets the slider and loads a new puzzle (LoadCaptcha* and CheckCaptcha* do the work and the
 * UI). Requests run on the IO dispatcher and stop when the dialog closes.
 */
package com.mm.android.usermodule.widget.captcha

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import app.resources4.StringIds
import com.talberel.autonet.dhcorecommon.bean.GetSliderCaptchaResp
import helper.CaptchaRequestHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import java.util.Locale

class BlockPuzzleDialog(context: Context) : Dialog(context) {

    /** The dialog's views: the puzzle and the loading view shown in its place while it loads. */
    class Binding(val root: View, val puzzleView: PuzzleView, val loadingView: View)

    val binding: Binding
    val presenter = CaptchaRequestHelper
    /** The puzzle last loaded (its repData); the point of the next check answers it. */
    var captchaRecord: GetSliderCaptchaResp.DataBean.RepDataBean? = null
    /** Called with the captcha verification once a check passes. */
    var onCaptchaSuccess: ((String) -> Unit)? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(context).apply {
            setText(StringIds.captcha_verify_title)
            gravity = Gravity.CENTER
        })
        root.addView(TextView(context).apply {
            setText(StringIds.captcha_verify_tip)
            gravity = Gravity.CENTER
        })
        val frame = FrameLayout(context)
        val puzzleView = PuzzleView(context)
        val loadingView = ProgressBar(context)
        frame.addView(puzzleView)
        frame.addView(loadingView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        root.addView(frame)
        binding = Binding(root, puzzleView, loadingView)
        puzzleView.onDragFinished = { x ->
            val pointStr = String.format(Locale.ROOT, "{\"x\":%.1f,\"y\":5.0}", x)
            scope.launch { CheckCaptchaCoroutine(this@BlockPuzzleDialog, pointStr).run() }
        }
        setContentView(root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadCaptcha()
    }

    fun loadCaptcha() {
        binding.puzzleView.isVisible = false
        binding.loadingView.isVisible = true
        scope.launch { LoadCaptchaCoroutine(this@BlockPuzzleDialog).run() }
    }

    override fun onStop() {
        super.onStop()
        scope.coroutineContext.cancelChildren()
    }
}
