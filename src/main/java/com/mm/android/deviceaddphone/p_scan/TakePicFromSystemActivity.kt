/*
 * Lets the user scan a device QR code inside a framed area and, once they confirm, hands the
 * captured picture and the parsed serial back to the caller. onCreate runs initScanner, which
 * attaches the scanner with this activity as its decode listener and waits for the first layout
 * before sizing the mask and scan box from the scanner view's dimensions. Each decode arrives in
 * onDecodeResult. A complete result saves the frame to the external cache, stores picUrl and qrSn,
 * and shows the Confirm and Rescan buttons. Confirm returns both values with RESULT_OK, Rescan
 * resumes decoding, and onDestroy detaches the scanner attached in initScanner.
 */
package com.mm.android.deviceaddphone.p_scan

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.widget.TextViewCompat
import com.mm.android.deviceaddmoudle.databinding.ActivityTakePicScanQrcodeBinding
import com.mm.android.dhqrscanner.ScanResult
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.utils.FileUtils
import com.mm.android.mobilecommon.utils.StatusBarUtils
import ui.mask.MaskDrawable
import app.deviceadd.navigation.MaskInfo
import maskinfo.MaskInfoProvider
import qrcode.DeviceQrCodeParser
import qrdecode.QrDecodeCallback
import java.io.File

class TakePicFromSystemActivity : BaseActivity(), QrDecodeCallback {

    private lateinit var viewBinding: ActivityTakePicScanQrcodeBinding
    /**
     * Serial taken from the last decoded code; it stays null until a decode succeeds and is
     * returned under the key "QRSn".
     */
    private var qrSn: String? = null
    private var picUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTakePicScanQrcodeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        StatusBarUtils.setStatusBarColor(this, Color.BLACK, false, true)

        initScanner()
        setupClickListeners()
    }

    override fun initImmersionBar(immerseColor: Int, isFillBar: Boolean) {

    }

    override fun initImmerse() = false

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.scannerView.detach(this)
    }

    /**
     * 更新扫描框布局参数
     */
    private fun updateScanLayout(maskInfo: MaskInfo) {
        // 更新授权码文本区域
        (viewBinding.tvAuthCode.layoutParams as ViewGroup.MarginLayoutParams).apply {
            val shadeRect = maskInfo.maskRect
            marginStart = shadeRect.left.toInt()
            width = shadeRect.width().toInt()
            height = shadeRect.height().toInt()
        }

        // 更新扫描框
        (viewBinding.scanBoxView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            val scanRect = maskInfo.scanRect
            // The scan box is shifted left by half the stroke width, so scanRect.left = 100 with
            // strokeWidth = 4 gives a margin of 98. The width is still the plain scanRect width.
            marginStart = (scanRect.left - maskInfo.strokeWidth / 2f).toInt()
            width = scanRect.width().toInt()
            height = scanRect.height().toInt()

            // 更新扫描框尺寸
            viewBinding.scanBoxView.apply {
                // These calls pass the same size into the box view itself, separately from its
                // layout params.
                setScanRectWidth(scanRect.width().toInt())
                setScanRectHeight(scanRect.height().toInt())
            }
        }

        // 更新扫描区域
        viewBinding.scannerView.bindScanBoxView(viewBinding.scanBoxView)
        // The box is bound to the scanner only after its size is set, and a layout pass is then
        // requested so the new margins and sizes take effect.
        viewBinding.scannerView.requestLayout()
    }

    /**
     * 设置点击事件监听
     */
    private fun setupClickListeners() {
        viewBinding.btnClose.setOnClickListener { finish() }

        // Confirm is only visible after a successful decode, so picUrl has been set by the time
        // this runs.
        viewBinding.btnConfirm.setOnClickListener {
            Intent().apply {
                putExtra("picUrl", picUrl)
                putExtra("QRSn", qrSn)
            }.also { intent ->
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }

        // Hides both buttons until the next successful decode shows them again.
        viewBinding.btnRescan.setOnClickListener {
            restartScan()
            viewBinding.btnConfirm.visibility = View.GONE
            viewBinding.btnRescan.visibility = View.GONE
        }
    }

    /**
     * 初始化扫描器
     */
    private fun initScanner() {
        viewBinding.scannerView.apply {
            setScanInRect(true)
            setDecodeListener(this@TakePicFromSystemActivity)
            attach(this@TakePicFromSystemActivity)
            setScanRetBitmap(true)
        }

        // Views report zero size before their first layout, so the mask waits for a global layout.
        // The listener then removes itself so the mask is built only once. The isAlive check is
        // there because removing a listener from a dead observer throws.
        viewBinding.maskView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 获取扫描视图尺寸
                val containerWidth = viewBinding.scannerView.width
                val containerHeight = viewBinding.scannerView.height
                val maskInfo = MaskInfoProvider.createMaskInfo(containerWidth, containerHeight)
                updateScanLayout(maskInfo)
                val maskDrawable = MaskDrawable(maskInfo)
                viewBinding.maskView.background = maskDrawable
                if (viewBinding.maskView.viewTreeObserver.isAlive) {
                    viewBinding.maskView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })

        // Uniform auto-sizing shrinks the auth code to fit the area sized from maskRect.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            viewBinding.tvAuthCode,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        )

        // The auth code comes from the "deviceAuthCode" extra, and a missing extra leaves the text
        // empty.
        viewBinding.tvAuthCode.text = intent.getStringExtra("deviceAuthCode")
    }

    /**
     * 重新启动扫描
     */
    private fun restartScan() {
        // Reverses what a successful decode does by resuming decoding and re-enabling the scan
        // box.
        viewBinding.scannerView.resumeDecode()
        viewBinding.scanBoxView.isEnabled = true
    }

    override fun onDecodeResult(result: ScanResult?) {
        // An incomplete result shows nothing to the user and goes straight back to scanning.
        if (result == null || result.result == null || result.bitmap == null) {
            restartScan()
            return
        }

        // The box stays disabled and the buttons stay shown until the user picks Confirm or
        // Rescan.
        viewBinding.scanBoxView.isEnabled = false
        viewBinding.btnConfirm.visibility = View.VISIBLE
        viewBinding.btnRescan.visibility = View.VISIBLE

        externalCacheDir!!.absolutePath.also { path ->
            System.currentTimeMillis().toString().also { fileName ->
                FileUtils.saveImageToLocalFile(result.bitmap, fileName, path)
                picUrl = "file://" + File(path, fileName).absolutePath
            }
        }
        qrSn = DeviceQrCodeParser.parse(result.result).sn
    }

    override fun onStop() {
        super.onStop()
        // The activity closes as soon as it is no longer visible. Leaving the screen therefore
        // ends the scan without a result.
        finish()
    }

}
