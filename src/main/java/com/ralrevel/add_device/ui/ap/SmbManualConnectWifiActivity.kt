/*
 * Guides the user through joining the device's hotspot by hand. initView builds numbered steps and
 * shows the hotspot name from deviceAlias. When the model needs a password, it adds a step with a
 * tappable copy word that puts deviceName on the clipboard. tvGo sends the user to system Wi-Fi
 * settings. On each later onResume, unless the view model reports connected or searching, a
 * hotspot search starts with deviceAlias, deviceName and deviceProduct. When the view model's
 * result flow emits, the screen moves on and finishes.
 */
package com.ralrevel.add_device.ui.ap

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.MediaController
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.R
import com.ralrevel.add_device.databinding.SmbAddDeviceManualConnectDeviceWifiActivityBinding
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.ui.arc.WiredNetworkConfigActivity
import com.ralrevel.add_device.ui.base.BaseVMActivity
import com.ralrevel.add_device.ui.help.SmbAddDeviceHelpActivity
import com.ralrevel.add_device.utils.SmbWifiHelper
import com.galtedex.core.utils.clickWithTrigger
import views.setVisible

/**
 * 手动连接wifi
 *
 */
class SmbManualConnectWifiActivity :
    BaseVMActivity<SmbAddDeviceManualConnectDeviceWifiActivityBinding, ManualConnectWifiViewViewModel>(
        SmbAddDeviceManualConnectDeviceWifiActivityBinding::inflate
    ) {
    /**
     * Read from the "addType" intent extra in initData, defaulting to 0 when absent.
     */
    private var addType: Int = 0

    //是否通过有线网络进入，是通过有线网络dhcp成功的，非有线网络配网添加方式
    private var isFromArcDhcp: Boolean = false
    /**
     * Copies deviceName, the same value later passed as pwd to the hotspot search, as plain text;
     * returns silently if the clipboard service cannot be obtained.
     */
    private fun copyPasswordToClipboard() {
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        val clip = ClipData.newPlainText("dh_device_password", AddDeviceFlowProvider.deviceName)
        cm.setPrimaryClip(clip)
    }

    companion object {
        /**
         * Stores both values under the extra keys that initData reads back, so the key strings
         * must stay identical on both sides.
         */
        fun start(context: ComponentActivity, addType: Int, isFromArcDhcp: Boolean) {
            val intent = Intent(context, SmbManualConnectWifiActivity::class.java).apply {
                putExtra("addType", addType)
                putExtra("isFromArcDhcp", isFromArcDhcp)
            }
            context.startActivity(intent)
        }
    }

    /**
     * createViewModel hands this same lazily created instance to the base class, so the observers,
     * onResume and onPause all work on one object.
     */
    private val viewModel: ManualConnectWifiViewViewModel by viewModels()


    override fun getRightIconRes(): Int? {
        return R.drawable.smb_icon_homepage_more_24_n
    }

    override fun initData() {
        addType = intent.getIntExtra("addType", 0)
        isFromArcDhcp = intent.getBooleanExtra("isFromArcDhcp", false)
    }

    override fun initObserver() {
        super.initObserver()
        // Any emission ends this screen: with isFromArcDhcp true it opens wired network
        // configuration instead of advancing the add-device flow, and finish runs in both cases.
        viewModel.resultFlow.collectOnLifecycleScope {
            if (isFromArcDhcp) {
                WiredNetworkConfigActivity.start(this)
            } else {
                AddDeviceFlowProvider.asDeviceStateFlow().onNextStep()
            }
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Step numbers are prefixed in code. With the password step, the copy text is step 3 and
        // the settings step is 4. Without it, step 3 is hidden and the settings step is renumbered
        // 3.
        actViewBinding.tvManualMessage1.text = "1." + getString(R.string.Device_Add_Hotspot_Manual_Message1)
        actViewBinding.tvManualMessage2.text = "2." + getString(R.string.Device_Add_Hotspot_Manual_Message2)
        actViewBinding.wifiSsid.text = AddDeviceFlowProvider.deviceAlias
        // 需要密码时增加一步：展示可复制的热点密码
        if (AddDeviceFlowProvider.deviceModel.needApPassword() && AddDeviceFlowProvider.deviceName.length > 0) {
            actViewBinding.tvManualMessage4.text = "4." + getString(R.string.Device_Add_Hotspot_Manual_Message4)
            val rawTip = "3." + getString(
                R.string.Device_Add_Hotspot_Manual_Message3,
                AddDeviceFlowProvider.deviceName
            )
            val clickWord = getString(R.string.remote_copy_time)
            val fullText = "$rawTip $clickWord"
            val spannable = SpannableString(fullText)

            // indexOf returns the first occurrence. For example, a 20-character rawTip and a
            // 4-character word give start 21 and end 25, since the word follows the space,
            // provided the word does not already appear inside rawTip.
            val start = fullText.indexOf(clickWord, startIndex = 0, ignoreCase = false)
            val end = start + clickWord.length
            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    copyPasswordToClipboard()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Paints only the clickable word in the brand color, resolved through the app
                    // context, and removes the default link underline.
                    ds.color = ContextCompat.getColor(AddDeviceContext.instance.app, R.color.brand_fg_2_normal)
                    ds.isUnderlineText = false     // 不要下划线
                }
            }
            spannable.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            actViewBinding.tvManualMessage3.apply {
                text = spannable
                movementMethod = LinkMovementMethod.getInstance()   // 关键：让 LinkMovementMethod 处理点击
                // A transparent highlight hides the colored flash that LinkMovementMethod would
                // otherwise draw on tap.
                highlightColor = android.graphics.Color.TRANSPARENT
            }

        } else {
            // Fallback numbering when no password step is shown.
            actViewBinding.tvManualMessage4.text = "3." + getString(R.string.Device_Add_Hotspot_Manual_Message4)
            actViewBinding.tvManualMessage3.setVisible(false)
        }
        actViewBinding.tvHelpEntrance.text = getString(R.string.dev_ap_err) + "?"
        actViewBinding.tvHelpEntrance.setOnClickListener {
            SmbAddDeviceHelpActivity.start(this)
        }

        actViewBinding.tvGo.setOnClickListener {
            SmbWifiHelper.openWifiSettings(this)
        }
        setupVideo()
    }

    private fun setupVideo() {
        val videoView = actViewBinding.videoView
        val uri = Uri.parse("https://www.w3schools.com/html/mov_bbb.mp4")
        val mediaController = MediaController(this)
        mediaController.setAnchorView(videoView)
        videoView.setMediaController(mediaController)
        videoView.setVideoURI(uri)
        videoView.requestFocus()
        // Playback begins only when the overlay is tapped; the overlay then hides itself so it no
        // longer covers the video.
        actViewBinding.layoutVideoStart.clickWithTrigger {
            videoView.start()
            it.setVisible(false)
        }


    }

    override fun createViewModel() = viewModel

    // 首次 onResume 不触发热点搜索
    private var isFirstResume = true
    /**
     * The first onResume comes right after creation, before the user has visited Wi-Fi settings.
     * Later resumes, such as returning from settings, start a search only when not connected and
     * no search is running.
     */
    override fun onResume() {
        super.onResume()
        if (!isFirstResume) {
            if (!viewModel.wifiConnected && !viewModel.searching) {
                viewModel.startSearchHotWifi(
                    PreWifiSSID = AddDeviceFlowProvider.deviceAlias,
                    scCode = AddDeviceFlowProvider.deviceName,
                    sn = AddDeviceFlowProvider.deviceProduct
                )
            }
        }
        if (isFirstResume) {
            isFirstResume = false
        }
    }

    /**
     * Clearing isWifiConnected on pause makes the next resume search again instead of trusting
     * connection state from before the user left.
     */
    override fun onPause() {
        super.onPause()
        viewModel.wifiConnected = false
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
