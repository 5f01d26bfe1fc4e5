/*
 * Shows the second step of an unbind appeal, where the user photographs the device and submits the
 * photo to reset its binding state. The auth code is drawn over a background image and sized as a
 * fraction of that image's measured width. For a system appeal, an animated PNG replays through a
 * main-thread Handler. The camera activity returns an image URL, which is shown on screen and
 * compressed into Base64 for upload. Submission calls resetDeviceState off the main thread, then
 * maps the result code to navigation, a toast or an error dialog that offers to reshoot or change
 * the auth code.
 */
package com.mm.android.deviceaddphone.p_scan

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.mm.android.deviceaddbase.model.DeviceAddModel
import com.mm.android.deviceaddmoudle.databinding.AppealCancelLayoutStep2Binding
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.CompressImageUtil
import com.mm.android.mobilecommon.utils.LogHelper
import app.deviceadd.navigation.DeviceAddNavigator
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import session.AppManager2
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.enabled

/**
 * Delegates CoroutineScope to a MainScope, so launch runs on the main thread and every launched
 * job ends when onDestroyView cancels that scope's jobs.
 */
class AppealUnbindStep2Fragment : BaseFragment(), CoroutineScope {

    companion object {
        /**
         * Stores the appeal type on the new instance before its view exists, because onViewCreated
         * and every later branch read appealType.
         */
        fun newInstance(type: Int): AppealUnbindStep2Fragment {
            val fragment = AppealUnbindStep2Fragment()
            fragment.appealType = type
            return fragment
        }
    }

    // 0: manual appeal, 1: system appeal
    private var appealType: Int = 0
    /**
     * Assigned in onCreateView, so it must not be read before that callback runs.
     */
    private lateinit var binding: AppealCancelLayoutStep2Binding
    /**
     * Created in onViewCreated; each message it handles starts one run of the animation.
     */
    private var handler: FragmentHandler? = null

    /**
     * Registered in onViewCreated; launchCamera depends on it being initialised first.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private var apngDrawable: APNGDrawable? = null

    /**
     * Filled from DeviceAddModel in onViewCreated, with a null auth code replaced by an empty
     * string.
     */
    private lateinit var authCode: String
    private lateinit var deviceSn: String

    /**
     * Its jobs are cancelled in onDestroyView, so a submission still running stops there and does
     * not touch the released binding.
     */
    private val coroutineScope = MainScope()
    override val coroutineContext: CoroutineContext get() = coroutineScope.coroutineContext

    /**
     * Comes from the "QRSn" extra of the camera result; a system appeal compares it against
     * deviceSn, and it is also sent with the reset request.
     */
    private var qrSn: String? = null

    /**
     * Keeps only a weak reference, so a message that arrives after the fragment has been collected
     * is ignored; otherwise any message replays the animation.
     */
    class FragmentHandler(fragment: AppealUnbindStep2Fragment?) : Handler(Looper.getMainLooper()) {
        private val fragmentWeakReference = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            val fragment = fragmentWeakReference.get()
            fragment?.playApngAnimation()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AppealCancelLayoutStep2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops any pending delayed replay, so playApngAnimation cannot run after the view is
        // gone.
        handler?.removeCallbacksAndMessages(null)
        stopApng()
        super.onDestroyView()
        coroutineScope.coroutineContext.cancelChildren()
    }

    private fun stopApng() {
        apngDrawable?.stop()
        apngDrawable?.clearAnimationCallbacks()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragmentWeakReference = WeakReference(this)
        handler = FragmentHandler(fragmentWeakReference.get())
        
        binding.title.titleCenter.text = getString(StringRes2.message_msgtype_unbindtitle)
        binding.title.titleLeftImage.setBackgroundResource(DrawableRes2.title_btn_back)
        binding.title.titleLeftImage.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        binding.doneButton.setOnClickListener {
            onDoneBtnClick()
        }

        updateDoneButton()

        // Turns a null auth code into an empty string, so the lateinit field is always set and the
        // label stays blank.
        authCode = if (DeviceAddModel.getAddDeviceInfo().deviceAuthCode == null) {
            ""
        } else {
            DeviceAddModel.getAddDeviceInfo().deviceAuthCode
        }
        deviceSn = DeviceAddModel.getAddDeviceInfo().sn

        binding.authCode.text = authCode
        // These params are captured now and changed later inside the post block.
        val layoutParams = binding.authCode.layoutParams as ViewGroup.MarginLayoutParams
        if (context != null) {
            if (appealType == 1) {
                binding.authCodeTip.text = resources.getString(StringRes2.device_check_unbind_take_pic_tip)
            }

            // Waits with post until layout has run, because ivAuthCodeBg.width is still 0 before
            // measurement.
            binding.authCodeBg.post {
                if (binding.authCodeBg != null) {
                    val bgWidth = binding.authCodeBg.width
                    val oldLp = binding.authCodeBg.layoutParams
                    var oldStartMargin = 0
                    if (oldLp is ViewGroup.MarginLayoutParams) {
                        oldStartMargin = (oldLp as ViewGroup.MarginLayoutParams).marginStart
                    }

                    // Example: with bgWidth 1000 and an old start margin of 16, a system appeal
                    // gets start 16 + 222 = 238 and a manual appeal gets 16 + 207 = 223; both get
                    // width 247.
                    val ratio = if (appealType == 1) 0.222f else 0.207f
                    val startMargin = oldStartMargin + (bgWidth * ratio)
                    val width = bgWidth * 0.247f

                    layoutParams.width = width.toInt()
                    layoutParams.marginStart = startMargin.toInt()
                    binding.authCode.layoutParams = layoutParams
                }
            }

            // Plays the animation once right away; only a system appeal reacts to it.
            handler?.sendMessage(Message.obtain())
        }

        // Acts only on RESULT_OK with data; qrSn is overwritten by the extra even when that extra
        // is missing.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    val picUrl = data.getStringExtra("picUrl")
                    qrSn = data.getStringExtra("QRSn")
                    LogHelper.e("picUrl", "picUrl: $picUrl", null)
                    if (picUrl != null) {
                        loadImage(picUrl)
                    }
                }
            }
        }

        binding.devicePic.setOnClickListener {
            launchCamera()
        }

        // The disclaimer works as a checkbox through its selected state, and the done button is
        // re-evaluated on every toggle.
        binding.disclaimer.setOnClickListener {
            binding.disclaimer.isSelected = !binding.disclaimer.isSelected
            updateDoneButton()
        }
    }

    /**
     * The button is enabled at full opacity only when an encoded photo exists and the disclaimer
     * is selected; otherwise it is disabled at half opacity.
     */
    private fun updateDoneButton() {
        if (imageBase64.isNullOrEmpty() || !binding.disclaimer.isSelected) {
            binding.doneButton.enabled = false
            binding.doneButton.alpha = 0.5f
        } else {
            binding.doneButton.enabled = true
            binding.doneButton.alpha = 1.0f
        }
    }

    /**
     * Stays null until loadImage encodes the first photo.
     */
    private var imageBase64: String? = null

    private fun onDoneBtnClick() {
        // Repeats the checks behind the button state; validateDeviceSn may also open an error
        // dialog.
        if (imageBase64.isNullOrEmpty() || deviceSn.isEmpty() || !validateDeviceSn()) {
            return
        }

        // The progress dialog opens on the main thread and the service call runs on IO. A normal
        // return becomes 10000, and a BusinessException becomes its errorCode.
        launch {
            showProgressDialog(0)
            val code = withContext(Dispatchers.IO) {
                try {
                    AppManager2.getDeviceService().resetDeviceState(deviceSn, imageBase64, qrSn, appealType)
                    10000
                } catch (e: BusinessException) {
                    e.errorCode
                }
            }
            handleResultCode(code)
            dismissProgressDialog()
        }
    }

    /**
     * A manual appeal always passes. A system appeal needs deviceSn to equal the scanned qrSn, so
     * a null qrSn always fails and shows the error dialog.
     */
    private fun validateDeviceSn(): Boolean {
        if (appealType == 0) {
            return true
        }
        if (deviceSn != qrSn) {
            showErrorDialog(StringRes2.device_unbind_sn_code_illegal)
            return false
        }
        return true
    }

    private fun loadImage(url: String) {
        // FIT_XY replaces the CENTER scale that launchCamera set for the placeholder.
        binding.devicePic.scaleType = ImageView.ScaleType.FIT_XY

        val apngFactory = Glide
            .with(this)
            .load(url)
            .placeholder(DrawableRes2.menu_list_default_bg)
            .error(DrawableRes2.menu_list_default_bg)
            .transition(DrawableTransitionOptions.withCrossFade())

        apngFactory.into(binding.devicePic)

        // The URL is parsed as a Uri and compressed with an argument of 4096. NO_WRAP keeps the
        // Base64 output on one line with no line breaks.
        val uri = Uri.parse(url)
        val byteArray = CompressImageUtil.compressImage(requireContext(), uri, 4096)
        imageBase64 = Base64.encodeToString(byteArray, Base64.NO_WRAP)

        updateDoneButton()
    }

    /**
     * The message is the error text followed by the help text, and only the help part is
     * clickable, opening AppealUnbindTipActivity with the appeal type.
     */
    private fun showErrorDialog(i: Int) {
        dismissProgressDialog()
        val toString = getString(i)
        val espotstring = getString(StringRes2.add_device_wifi_config_view_help)

        val pre: String = toString
        val suf: String  = espotstring
        val tipInfo = pre+suf;

        AppealUnbindDialog.Builder(requireContext()).apply {
            val ssb = SpannableString(tipInfo)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // 执行跳转或其他动作
                    (widget as? TextView)?.setHighlightColor(Color.TRANSPARENT)
                    AppealUnbindTipActivity.start(requireContext(), appealType)
                }
                // Draws the link part in the main colour with no underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(requireContext(), ColorRes.color_common_default_main_bg)
                }
            }
            ssb.setSpan(null, 0, pre.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The span covers the help part: for an error text of 20 characters and a total of 30,
            // it spans characters 20 to 29.
            ssb.setSpan(clickableSpan, pre.length, tipInfo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            setTitle(StringRes2.common_alert_hint)
            setMessage(ssb)
            setMessageMovementMethod(LinkMovementMethod.getInstance())
            setNegativeButton(StringRes2.common_cancel) { dialog, _, _ ->
                dialog.dismiss()
            }
            // Leaves this step and posts RefreshAuthCodeEvent on the default EventBus for its
            // subscribers.
            setMiddleButton(StringRes2.device_unbind_change_auth_code) { dialog, _, _ ->
                parentFragmentManager.popBackStack()
                EventBus.getDefault().post(RefreshAuthCodeEvent())
                dialog.dismiss()
            }
            // Only the label differs between appeal types; both buttons reopen the camera.
            val codeId = if (appealType == 0) {
                StringRes2.common_pic_reshoot
            } else {
                StringRes2.device_unbind_reupload
            }
            setPositiveButton(codeId) { _, _, _ ->
                launchCamera()
            }
        }.create().show(requireActivity().supportFragmentManager, null)
    }

    /**
     * The reload layout is hidden first and shown again only for the two codes that also open the
     * error dialog.
     */
    private fun handleResultCode(code: Int) {
        binding.reloadLayout.visibility = View.GONE
        when (code) {
            10000 -> {
                // 10000 is the value onDoneBtnClick returns when the reset call does not throw.
                DeviceAddNavigator.showAppealUnbindDone(this, appealType)
            }
            15009, 23033 -> toast(StringRes2.device_check_pic_result_device_bind_by_other)
            50040008 -> {
                showErrorDialog(StringRes2.device_check_pic_result_aucode_failed)
                binding.reloadLayout.visibility = View.VISIBLE
            }
            50040005 -> toast(StringRes2.device_check_pic_result_unbind) // 设备未绑定
            50040012 -> toast(StringRes2.device_unbind_authocode_over_time)
            50040009 -> {
                showErrorDialog(StringRes2.device_unbind_sn_code_illegal)
                binding.reloadLayout.visibility = View.VISIBLE
            }
            50040011 -> toast(StringRes2.user_account_info_unbind_account_failed) // 解绑失败
            12109 -> toast(StringRes2.device_unbind_pic_upload_failed) // 上传文件失败
            else -> {
                // Any code not listed above gets the generic failure toast.
                toast(StringRes2.commit_failed)
            }
        }
    }

    private fun launchCamera() {
        binding.reloadLayout.visibility = View.GONE
        // Shows the placeholder picture while the camera activity is open.
        binding.devicePic.scaleType = ImageView.ScaleType.CENTER
        binding.devicePic.setImageResource(DrawableRes2.device_unbind_appeal_pic)
        // A manual appeal opens the manual capture activity and a system appeal opens the system
        // one; both receive the auth code.
        val intent: Intent = if (appealType == 0) {
            Intent(requireContext(), NewTakePicFromManualActivity::class.java)
        } else {
            Intent(requireContext(), TakePicFromSystemActivity::class.java)
        }

        intent.putExtra("deviceAuthCode", authCode)
        launcher.launch(intent)
    }

    /**
     * Runs only for a system appeal and hides the auth code while the animation plays. When a run
     * ends, the callback shows the code again and queues a message 3000 ms later, so the animation
     * repeats every 3 seconds until onDestroyView clears the handler.
     */
    fun playApngAnimation() {
        if (appealType == 1) {
            binding.authCode.visibility = View.GONE
            val openInputStream = AssetStreamLoader(requireContext(), if (appealType == 1) "apng_device_unbind_system_appeal.png" else "apng_device_unbind_manual_appeal.png")
            val callback: Animatable2Compat.AnimationCallback = object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    binding.authCode.visibility = View.VISIBLE
                    super.onAnimationEnd(drawable)
                    handler?.sendMessageDelayed(Message.obtain(), 3000)
                }
            }
            val apngDrawable = APNGDrawable(openInputStream).also { this.apngDrawable = it }
            binding.authCodeBg.setImageDrawable(apngDrawable)
            apngDrawable.setAutoPlay(true)
            apngDrawable.setLoopLimit(1)
            apngDrawable.start()
            apngDrawable.registerAnimationCallback(callback)
        }
    }
}
