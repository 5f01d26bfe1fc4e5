/*
 * Lets the user take a photo with the back camera or pick one from the gallery, and hands the
 * chosen image's URI back to the caller as the "picUrl" extra with RESULT_OK. onCreate inflates
 * the layout, starts the camera and wires the buttons. A capture is written to MediaStore, then
 * shown for review, where confirm returns it and retake goes back to shooting. A gallery pick
 * skips the review and returns at once through onActivityResult under request code 111.
 */
package com.mm.android.deviceaddphone.p_scan

import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.bumptech.glide.Glide
import com.google.common.util.concurrent.ListenableFuture
import com.mm.android.deviceaddmoudle.databinding.ActivityNewTakePicManualBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.ext.checkStoragePermission
import com.mm.android.mobilecommon.ext.requestStoragePermission
import com.mm.android.mobilecommon.permission.ImagePickActivity
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.mobilecommon.utils.StatusBarUtils
import com.mm.android.mobilecommon.utils.UIUtils
import imageload.ItemSpacing

class NewTakePicFromManualActivity : BaseActivity() {

    private lateinit var binding: ActivityNewTakePicManualBinding

    private val TAG = NewTakePicFromManualActivity::class.java.name
    /**
     * String form of the URI of the last captured or picked image, or null until one exists;
     * returnResult passes it on unchanged.
     */
    private var picUrl: String? = null

    /**
     * Stays null until startCamera builds it; takePhoto does nothing while it is null.
     */
    private var imageCapture: ImageCapture? = null

    override fun initImmersionBar(barColor: Int, fitsSystemWindows: Boolean) {

    }

    override fun initImmerse(): Boolean {
        return false
    }

    private fun onShutterClick(view: View) {
        takePhoto()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * Goes back to the shooting state, the reverse of showPreviewImage. picUrl keeps the rejected
     * capture's URI until the next capture overwrites it.
     */
    private fun onRetakeClick(view: View) {
        binding.previewImage.visibility = View.GONE
        binding.confirmButton.visibility = View.GONE
        binding.retakeButton.visibility = View.GONE
        binding.shutterButton.visibility = View.VISIBLE
        binding.galleryButton.visibility = View.VISIBLE
    }

    private fun onConfirmClick(view: View) {
        returnResult()
    }

    /**
     * Every outcome starts an activity under request code 111. If permission is granted and the
     * check passes, the system picker opens. If it is granted but the check fails,
     * ImagePickActivity opens. If it is refused, a toast is shown and the system picker opens
     * anyway.
     */
    private fun onGalleryClick(view: View) {
        requestStoragePermission(
            this, String.format(
                getString(StringRes2.permission_storage_scan_picture_tips),
                UIUtils.getAppName(this)
            )
        ) { b ->
            if (b) {
                if(checkStoragePermission(this)) {
                    val intent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    startActivityForResult(intent, 111)
                }
                else{
                    val intent = Intent(this, ImagePickActivity::class.java)
                    startActivityForResult(intent, 111)
                }
            } else {
                toast(StringRes2.permission_refused_tips)
                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                startActivityForResult(intent, 111)
            }
        }
    }

    /**
     * The caller reads the image from the "picUrl" extra; this is reached only after a capture or
     * a pick has set picUrl.
     */
    private fun returnResult() {
        val data = Intent()
        data.putExtra("picUrl", picUrl)
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * Shows the default drawable while the URI loads and if loading fails, then swaps the shutter
     * and gallery buttons for confirm and retake.
     */
    private fun showPreviewImage() {
        Glide.with(this).load(picUrl).placeholder(DrawableRes2.menu_list_default_bg)
            .error(DrawableRes2.menu_list_default_bg).apply(ItemSpacing.defaultOptions())
            .into(binding.previewImage)
        binding.previewImage.visibility = View.VISIBLE
        binding.confirmButton.visibility = View.VISIBLE
        binding.retakeButton.visibility = View.VISIBLE
        binding.galleryButton.visibility = View.GONE
        binding.shutterButton.visibility = View.GONE
    }

    /**
     * imageCapture is built right away on this thread, but the listener runs only after the
     * provider future completes, on the main executor. That ordering ensures bindCameraPreview
     * never receives a null imageCapture.
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        cameraProviderFuture.addListener({
            bindCameraPreview(cameraProviderFuture)
        }, ContextCompat.getMainExecutor(this))

        imageCapture = ImageCapture.Builder()
            .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
            .setTargetAspectRatio(AspectRatio.RATIO_16_9)
            .build()
    }

    private fun bindCameraPreview(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        // get() returns without waiting here, because the listener runs only after the future has
        // completed.
        val cameraProvider = cameraProviderFuture.get()

        val preview = Preview.Builder().build().also {
            it.setSurfaceProvider(binding.viewFinder.surfaceProvider)
        }

        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        try {
            // Clearing earlier bindings first lets binding run again without clashing; tying the
            // use cases to this activity's lifecycle makes the camera start and stop with it.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageCapture
            )
        } catch (exc: Exception) {
            // A failure is logged with its cause and shown to the user, and the shutter is
            // disabled because no capture can work without a bound camera.
            LogHelper.e(TAG, "Use case binding failed: ${exc.message}", null)
            toast("Camera start failed: ${exc.message}")
            binding.shutterButton.isEnabled = false
        }
    }

    private fun takePhoto() {
        val imageCapture = imageCapture ?: return
        // The display name is the current time in milliseconds, so a capture at millisecond 1234
        // is named "1234".
        val name = System.currentTimeMillis().toString()
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // The RELATIVE_PATH column exists only from Android 10 (API 29), the first version
            // above P, so older versions save to the default images location.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/CameraX-Image")
            }
        }

        val outputOptions = ImageCapture.OutputFileOptions
            .Builder(
                contentResolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            .build()
        // Callbacks run on the main executor, so onImageSaved can update views directly.
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    LogHelper.e(TAG, "Photo capture failed: ${exc.message}", null)
                    toast("Photo capture failed: ${exc.message}")
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val msg = "Photo capture succeeded: ${output.savedUri}"
                    LogHelper.e(TAG, msg, null)
                    // savedUri is the MediaStore content URI of the newly inserted image row.
                    picUrl = output.savedUri.toString()
                    showPreviewImage()
                }
            }
        )
    }

    /**
     * Only a successful request-111 result with data returns the picked image; a cancelled pick
     * leaves the user on the camera screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogHelper.d("blue", "add scan onActivityResult", null)
        if (requestCode == 111 && resultCode == RESULT_OK && data != null) {
            picUrl = data.data.toString()
            returnResult()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewTakePicManualBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatusBarColor(this, Color.BLACK, false, true)
        // Called before the listeners are set; a shutter tap that comes before imageCapture exists
        // is ignored by takePhoto.
        startCamera()

        binding.shutterButton.setOnClickListener { onShutterClick(it) }
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.retakeButton.setOnClickListener { onRetakeClick(it) }
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        binding.galleryButton.setOnClickListener { onGalleryClick(it) }
    }

}
