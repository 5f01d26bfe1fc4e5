/*
 * Runs a full-screen camera screen. The user photographs something through a masked preview that
 * shows an auth code, and the screen returns the saved image's URI to its caller. onCreate starts
 * CameraX, wires the buttons and waits for the first layout to size the mask from the preview's
 * dimensions. Capture writes a JPEG through MediaStore, keeps the resulting URI in picUrl and
 * swaps to a review state. Confirm hands that URI back with RESULT_OK, and the screen finishes
 * itself whenever it stops.
 */
package com.mm.android.deviceaddphone.p_scan

import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.Glide
import com.mm.android.deviceaddmoudle.databinding.ActivityTakePicManualBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.mobilecommon.utils.StatusBarUtils
import ui.mask.MaskDrawable
import app.deviceadd.navigation.MaskInfo
import mask.MaskInfoCalculator
import app.resources2.DrawableRes2 as Drawables
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class TakePicFromManualActivity : BaseActivity() {
    private val tag = this::class.java.name

    /**
     * Stays null until startCamera builds it; takePicture returns without doing anything while it
     * is null.
     */
    private var imageCapture: ImageCapture? = null
    private lateinit var binding: ActivityTakePicManualBinding
    
    /**
     * Null until the first successful save; a later save overwrites it.
     */
    private var picUrl : String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTakePicManualBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatusBarColor(this, Color.BLACK, false, true)
        startCamera()

        binding.captureButton.setOnClickListener {
            takePicture()
        }
        binding.closeButton.setOnClickListener {
            finish()
        }

        // Returns to the capture state, mirroring showCapturedImage. picUrl keeps the previous URI
        // until a new save replaces it.
        binding.retakeButton.setOnClickListener {
            binding.capturedImage.visibility = View.GONE
            binding.confirmButton.visibility = View.GONE
            binding.retakeButton.visibility = View.GONE
            binding.hintView.visibility = View.GONE
            binding.captureButton.visibility = View.VISIBLE
        }

        binding.confirmButton.setOnClickListener {
            returnPicUrl()
        }

        // Uniform auto-size lets the auth code shrink to fit the box that applyMaskLayout sizes
        // from the mask rectangle.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.authCodeText, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        val text = intent.getStringExtra("deviceAuthCode")
        binding.authCodeText.text = text

        // The preview's width and height are zero until layout has run, so the mask is computed in
        // the first global layout pass. The listener then removes itself so the mask is built only
        // once.
        binding.maskContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val previewWidth = binding.previewView.width
                val previewHeight = binding.previewView.height

                val maskInfo = MaskInfoCalculator.calculate(previewWidth, previewHeight)
                val maskDrawable = MaskDrawable(maskInfo)
                applyMaskLayout(maskInfo)
                binding.maskContainer.background = maskDrawable

                // removeOnGlobalLayoutListener on a dead observer throws, so the observer is
                // checked first.
                if (binding.maskContainer.viewTreeObserver.isAlive) {
                    binding.maskContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    /**
     * The screen never survives being backgrounded, so a return from another app finds it gone.
     */
    override fun onStop() {
        super.onStop()
        finish()
    }

    /**
     * Both views must have MarginLayoutParams or the casts throw. The text box takes the mask
     * rectangle's left edge and size. The scan frame takes the hole rectangle, shifted left by
     * half the border width; for example, a hole whose left is 100 with a border of 8 gives a
     * marginStart of 96.
     */
    private fun applyMaskLayout(info: MaskInfo) {
        val paramsF = binding.authCodeText.layoutParams as ViewGroup.MarginLayoutParams
        val maskRect = info.maskRect()
        paramsF.marginStart = maskRect.left.toInt()
        paramsF.width = maskRect.width().toInt()
        paramsF.height = maskRect.height().toInt()
        binding.authCodeText.layoutParams = paramsF

        val paramsG = binding.scanFrame.layoutParams as ViewGroup.MarginLayoutParams
        val dummyRect = info.holeRect()
        paramsG.marginStart = (dummyRect.left - info.borderWidth() / 2f).toInt()
        paramsG.width = dummyRect.width().toInt()
        paramsG.height = dummyRect.height().toInt()
        binding.scanFrame.layoutParams = paramsG
    }

    /**
     * Glide loads the saved URI asynchronously. The same drawable covers both loading and failure,
     * so the review state still appears if decoding fails.
     */
    private fun showCapturedImage() = with(binding)  {
        Glide.with(this@TakePicFromManualActivity)
            .load(picUrl)
            .placeholder(Drawables.menu_list_default_bg)
            .error(Drawables.menu_list_default_bg)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.capturedImage)
        capturedImage.visibility = View.VISIBLE
        confirmButton.visibility = View.VISIBLE
        retakeButton.visibility = View.VISIBLE
        hintView.visibility = View.GONE
        captureButton.visibility = View.GONE
    }

    /**
     * A no-op override, so the base class applies no immersion bar here.
     */
    override fun initImmersionBar(barColor: Int, fitsSystemWindows: Boolean) {
    }

    override fun initImmerse(): Boolean {
        return false
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // ContextCompat's main executor posts this listener to the main thread, so it runs after
        // startCamera returns and after imageCapture below has been assigned.
        cameraProviderFuture.addListener({
            // Used to bind the lifecycle of cameras to the lifecycle owner
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

            // Preview
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.previewView.getSurfaceProvider())
            }

            // Select back camera as a default
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            // unbindAll clears any earlier binding so that binding again does not conflict.
            // Failures are only logged, which leaves the preview blank and the capture button with
            // no effect.
            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind use cases to camera
                cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageCapture)

            } catch(exc: Exception) {
                LogHelper.e(tag, "Use case binding failed", null)
            }

        }, ContextCompat.getMainExecutor(this))
        // The use case is created here but bound only inside the listener above. Flash is
        // automatic and the target aspect ratio is 16:9.
        imageCapture =
            ImageCapture.Builder().setFlashMode(ImageCapture.FLASH_MODE_AUTO).
            setTargetAspectRatio(AspectRatio.RATIO_16_9).build()
    }

    private fun takePicture() {
        // Get a stable reference of the modifiable image capture use case
        val imageCapture = imageCapture ?: return

        // Create time stamped name and MediaStore entry.
        val name = System.currentTimeMillis().toString()
        // The display name is the current time in milliseconds, so each capture gets a distinct
        // MediaStore entry.
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH exists from Android 10 (API 29); on older versions the entry goes to
            // the default images location.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/CameraX-Image")
            }
        }

        // Create output options object which contains the MediaStore entry and its metadata
        val outputOptions = ImageCapture.OutputFileOptions
            .Builder(contentResolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues)
            .build()

        // Set up image capture listener, which is triggered after photo has
        // been taken
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // Runs on the main thread. The screen stays in the capture state, so the user can
                // simply try again.
                override fun onError(exc: ImageCaptureException) {
                    LogHelper.e(tag, "Photo capture failed: ${exc.message}", null)
                    toast("Photo capture failed: ${exc.message}")
                }

                // Delivered on the main executor, so views can be changed directly.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val msg = "Photo capture succeeded: ${output.savedUri}"
                    LogHelper.e(tag, msg, null)
                    picUrl = output.savedUri.toString()

                    showCapturedImage()
                }
            }
        )
    }


    /**
     * Returns the URI string under the "picUrl" key. The confirm button is shown only after a
     * successful save has set picUrl.
     */
    private fun returnPicUrl() {
        val intent = Intent()
        intent.putExtra("picUrl", picUrl)
        setResult(RESULT_OK, intent)
        finish()
    }
}
