/*
 * Shows the "mine" tab: the user's avatar and name, QR-code and user-info visibility, and buttons
 * that open other screens. onResume and incoming bus events call refreshSettingsVisibility or
 * refreshUserInfo, and both read the view binding set in onCreateView. To load the avatar, a
 * worker thread reads a cached thumbnail named after the user id, crops it to a circle and posts
 * it to the UI thread. It then passes a remote URL to HeadImageLoader with this fragment as
 * listener, and onImageLoaded crops and shows that result the same way. A flow collected in the
 * view lifecycle's scope swaps the root view's background.
 */
package com.mm.android.phone.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import avatar.HeadImageLoader
import com.mm.android.direct.gdmssphone.databinding.FragmentSettingsMineBinding
import com.mm.android.messagemodule.phone.PersonMessageActivity
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.cache.WeakDataHolder
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.eventbus.event.LogoutSuccessEvent
import com.mm.android.mobilecommon.ext.checkStoragePermission
import com.mm.android.mobilecommon.ext.isThirdAccount
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle
import com.mm.android.mobilecommon.utils.BitmapHelper
import com.mm.android.mobilecommon.utils.CommonHelper
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import com.mm.android.mobilecommon.utils.JsonUtil
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.mobilecommon.utils.SDCardUtil
import com.mm.android.phone.account.QRCodeActivity
import com.mm.android.phone.account.UserAccountInfoActivity
import com.mm.android.phone.kotlin.UniAboutAndLegalActivity
import com.mm.android.phone.kotlin.UniGeneralSettingActivity
import com.mm.android.phone.kotlin.UniLocalSettingActivity
import com.mm.android.phone.main.DeviceCache
import com.mm.android.phone.me.checkTool.ToolManagerActivity
import com.mm.android.webview.bean.HReqParam
import com.mm.android.webview.ui.CommonDHBridgeWebActivity
import com.nostra13.universalimageloader.core.download.ImageDownloader
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.ralrevel.extensions.RouteBuilder
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import app.web.H5ParamUrlBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.anko.onClick
import session.AppManager2
import java.io.File
import java.util.Locale

class SettingsMineFragment : BaseFragment(), HeadImageLoader.HeadImageCallback {
    /**
     * lateinit and assigned in onCreateView, so any refresh that runs before the view exists
     * throws.
     */
    private lateinit var binding: FragmentSettingsMineBinding

    /**
     * Sent with the account-info screen launch in onAccountManagerClick.
     */
    private val requestCode = 20000

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentSettingsMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onMessageEvent(event: BaseEvent?) {
        super.onMessageEvent(event)
        // Events that match no branch are ignored after the base class has handled them.
        when (event) {
            is DMSSCommonEvent ->
                when {
                    DMSSCommonEvent.USER_HEAD_IMG_UPDATE == event.code -> {
                        // 更新头像
                        refreshUserInfo()
                    }
                    DMSSCommonEvent.UPDATE_PLATFORM_ACTION == event.code -> {
                        // 无需处理
                    }

                    DMSSCommonEvent.CHECKUPGRADERESULT_ACTION == event.code -> {
                        // 无需处理
                    }
                    // Unlike the other codes, this one is matched ignoring case. The isImouLC flag
                    // defaults to false when absent and is stored as DeviceCache's pending-refresh
                    // state.
                    DMSSCommonEvent.CHECKUPGRADERESULT_ACTION2.equals(event.code, ignoreCase = true) -> {
                        val bundle = event.bundle
                        val isImouLC = bundle.getBoolean("isImouLC", false)
                        DeviceCache.setPendingRefresh(isImouLC)
                    }
                }
            is LogoutSuccessEvent -> refreshSettingsVisibility()
            is DeviceManagerCommonEvent -> {
                refreshUserInfo()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a login or logout done in another screen shows up when the user
        // returns.
        refreshSettingsVisibility()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener always returns true, so touches that reach the root are consumed and never
        // passed on to views behind the fragment.
        view.setOnTouchListener { itemView, event -> onViewTouch(itemView, event) }
        // 添加单击事件
        initClickListeners()
        collectBackground(view)
    }

    // 监听背景切换事件
    private fun collectBackground(itemView: View) {
        val lifecycleOwner = viewLifecycleOwner
        // The scope belongs to viewLifecycleOwner, so collection stops when the view is destroyed
        // and restarts with a new view.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            FlowEventBus.getFlow(RouterEvent.Background::class.java.simpleName, true)
                .collect {
                    // Each background change waits until the view lifecycle is at least CREATED
                    // before it replaces root_view's background with bgRes.
                    lifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                        if (it is RouterEvent.Background) {
                            itemView.findViewById<View>(ViewIds.root_view)
                                .setBackgroundResource(it.bgRes)
                        }
                    }
                }
        }
    }

    private fun refreshUserInfo() {
        // The user counts as logged in when the account service holds a non-empty session id.
        if (isLoggedIn()) {
            val userInfo = AppManager2.getAccountService().getLastUserInfo()
            // The nickname is preferred; a null or empty nickname falls back to the email.
            if (!userInfo.nickName.isNullOrEmpty()) {
                // show user NickName
                binding.tvMineName.text = userInfo.nickName
            } else {
                // default show user email
                binding.tvMineName.text = userInfo.email
            }
            val drawable = ResourcesCompat.getDrawable(
                resources,
                DrawableRes2.common_arrow_right,
                null
            )
            drawable?.let {
                // setCompoundDrawables draws only a drawable with bounds set, so its intrinsic
                // minimum size is applied first.
                it.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                // 设置在右侧
                binding.tvMineName.setCompoundDrawables(null, null, drawable, null)
            }
            // Only the logged-in branch loads an avatar; the other branch restores the placeholder
            // image and login text and removes the arrow.
            loadHeadImage()
        } else {
            binding.ivMinePhoto.setImageResource(DrawableRes2.me_body_account_n)
            binding.tvMineName.text = getString(StringRes2.common_login)
            binding.tvMineName.setCompoundDrawables(null, null, null, null)
        }
    }

    private fun isLoggedIn() =
        !AppManager2.getAccountService().getSessionId().isNullOrEmpty()

    private fun showAvatarOnUi(userBitmap: Bitmap) {
        binding.ivMinePhoto?.setImageBitmap(userBitmap)
    }

    private fun handleLoginClick() {
        DHPerformanceEngine.uploadEventReport(
            context,
            DHPerformanceEngine.EventID.mine_login.toString()
        )
        // Which login-place code is recorded depends on the guide-refresh flag; both the code and
        // the event report are set before the attachment check below.
        if (AppManager2.getUserModuleService().isRefreshHomeWithGuide()) {
            AppManager2.getDeviceModuleService().setLoginPlace(101)
        } else {
            AppManager2.getDeviceModuleService().setLoginPlace(100)
        }

        // Navigation is skipped when the fragment has no activity, although the report and login
        // place were already recorded.
        if (activity == null) {
            return
        }
        // 跳转登录页面
        RouteBuilder
            .build("/UserModule/activity/LoginActivity")
            .withInt("from", 0)
            .prepare()
            .navigation(activity)
    }

    private fun refreshSettingsVisibility() {
        // Whenever an arguments bundle exists, every call re-checks general_goto and re-schedules
        // the push check; each key is removed once acted on, so its screen opens only once.
        arguments?.let {
            if (requireArguments().getInt("general_goto", -1) == 1) {
                requireArguments().remove("general_goto")
                goToActivity(UniGeneralSettingActivity::class.java)
            }
            // Handler() binds to the calling thread's looper, and openPushMessage runs 300 ms
            // later.
            Handler().postDelayed({ openPushMessage() }, 300)
        }
        refreshUserInfo()
        val isLoggedIn = isLoggedIn()

        // Logged out hides only the QR code. Logged in with an own account that needs a cloud
        // account shows both. Otherwise the QR code is hidden, and the user-info row is hidden
        // only when no cloud account is needed.
        if (!isLoggedIn) {
            binding.ivMineQrcode.visibility = View.GONE
        } else if (!isThirdAccount() && OEMMoudle.instance().isNeedCloudAccount()) {
            binding.ivMineQrcode.visibility = View.VISIBLE
            binding.llUserInfo.visibility = View.VISIBLE
        } else {
            binding.ivMineQrcode.visibility = View.GONE
            if (!OEMMoudle.instance().isNeedCloudAccount()) {
                binding.llUserInfo.visibility = View.GONE
            }
        }
    }

    private fun makeCircleBitmap(input: Bitmap): Bitmap {
        // Output is a fixed 400 × 400 px square.
        val circleSize = 200 * 2

        // Scaling ignores aspect ratio, so an 800 × 600 photo is squeezed to 400 × 400.
        val circularImage = Bitmap.createScaledBitmap(input, circleSize, circleSize, true)
        // 创建一个圆形遮罩
        val maskBitmap = Bitmap.createBitmap(circleSize, circleSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(maskBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Mask circle is centred at (200, 200) with radius 192, leaving an 8 px transparent ring
        // inside the square.
        canvas.drawCircle(circleSize / 2f, circleSize / 2f, circleSize / 2f - 8, paint)

        // reset clears the anti-alias flag as well; only the mask circle was drawn anti-aliased.
        paint.reset()
        // 将原始图像绘制到圆形遮罩上
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(circularImage, 0f, 0f, paint)
        return maskBitmap
    }

    // 推送
    private fun openPushMessage() {
        // requireArguments throws without arguments; the only caller schedules this inside
        // arguments?.let. A missing sys_push key reads as false.
        if (requireArguments().getBoolean("sys_push")) {
            requireArguments().remove("sys_push")
            // 跳转到消息页
            goToActivity(PersonMessageActivity::class.java)
        }
    }

    private fun initClickListeners() {
        binding.ivMineQrcode.onClick {
            DHPerformanceEngine.uploadEventReport(
                context,
                DHPerformanceEngine.EventID.mine_qr_code.toString()
            )
            goToActivity(Intent(context, QRCodeActivity::class.java))
        }
        binding.mivMyFiles.onClick {
            DHPerformanceEngine.uploadEventReport(
                context,
                DHPerformanceEngine.EventID.mine_files.toString()
            )
            // The index activity receives index_type 6 (the local files) and a nested bundle with
            // from_home_page set to false.
            val bundle = Bundle()
            bundle.putBoolean("from_home_page", false)
            val intent = Intent(mContext, AppManager2.getAppProvider().getIndexActivity())
            intent.putExtra("index_type", 6)
            intent.putExtra("index_params", bundle)
            goToActivity(intent)
        }
        binding.mivUserService.onClick {
            goToActivity(UserServiceActivity::class.java)
        }

        binding.mivValueAddedService.onClick {
            goToActivity(ValueAddedServicesActivity::class.java)
        }

        binding.mivSettings.onClick {
            DHPerformanceEngine.uploadEventReport(
                context,
                DHPerformanceEngine.EventID.mine_setting.toString()
            )
            goToActivity(Intent(context, UniLocalSettingActivity::class.java))
        }
        binding.mivToolManager.onClick {
            DHPerformanceEngine.uploadEventReport(
                context,
                DHPerformanceEngine.EventID.mine_tool_housekeeper.toString()
            )

            // The device list is handed over as JSON through WeakDataHolder under "devicesJson"
            // rather than as an intent extra, so the key must match the reading side.
            val devicesJson = JsonUtil.toJson(DeviceCache.getDevices())
            WeakDataHolder.getInstance().saveData("devicesJson", devicesJson)
            goToActivity(Intent(context, ToolManagerActivity::class.java))
        }
        binding.mivHelpFeedback.onClick {
            context?.let { context ->
                val hReqParam = HReqParam(
                    "dmss-h5-help/beginnerGuide"
                )
                // The H5 path is turned into a full URL before the bridge web page opens, titled
                // with the help/feedback string and sharing enabled.
                val toUrl = H5ParamUrlBuilder.addCommonParams(hReqParam, false, false)
                CommonDHBridgeWebActivity.open(
                    context = getContext(),
                    webUrl = toUrl,
                    title = context.getString(StringRes2.home_feedback_help),
                    needControl = true
                )
            }
        }
        // 用户信息
        binding.llUserInfo.onClick {
            onAccountManagerClick()
        }

        binding.aboutAndLegal.onClick {
            goToActivity(UniAboutAndLegalActivity::class.java)
        }
    }

    /**
     * A logged-in user opens account info for a result with from "0"; otherwise the login flow
     * starts.
     */
    private fun onAccountManagerClick() {
        if (isLoggedIn()) {
            DHPerformanceEngine.uploadEventReport(
                context,
                DHPerformanceEngine.EventID.mine_account_manager.toString()
            )
            goToActivityForResult(
                Intent(
                    context, UserAccountInfoActivity::class.java
                ).putExtra("from", "0"),
                requestCode
            )
        } else {
            // 登录
            handleLoginClick()
        }
    }

    // 拦截触摸事件
    private fun onViewTouch(itemView: View, event: MotionEvent): Boolean {
        return true
    }

    private fun loadHeadImage() {
        if (isLoggedIn()) {
            // A separate thread is used because syncHeadIcon reads a file and decodes a bitmap;
            // its UI updates go back through runOnUiThread.
            Thread { syncHeadIcon() }.start()
        }
    }

    private fun syncHeadIcon() {
        // On the worker thread, the fragment may have detached in the meantime; then nothing is
        // loaded.
        val activity = this.activity ?: return
        if (checkStoragePermission(activity)) {
            // mPhotoFile不存在或者为空不显示
            val filePath = SDCardUtil.getThumbPath()
            var fileName: String = AppManager2.getAccountService().getUserId().toString()
            // File name is the user id lowercased plus ".0": id "AB12" gives "ab12.0" in the thumb
            // directory.
            fileName = fileName.lowercase(Locale.getDefault()) + ".0"
            val mPhotoFile = File(filePath, fileName)
            if (mPhotoFile.exists()) {
                LogHelper.d("blue", "mPhotoFile exist", null)
                // The wrapped URI is only checked for emptiness; decoding uses the plain file
                // path.
                val imageUriString = ImageDownloader.Scheme.FILE.wrap(mPhotoFile.path)
                if (!TextUtils.isEmpty(imageUriString)) {
                    val bitmap = BitmapHelper.getImage(mPhotoFile.path)
                    if (bitmap != null) {
                        // 创建圆形背景图像
                        val circleBackgroundBitmap = makeCircleBitmap(bitmap)
                        // this.activity is re-read here, so a fragment detached while decoding
                        // skips the update.
                        this.activity?.runOnUiThread {
                            showCircleAvatar(circleBackgroundBitmap)
                        }
                    }
                }
            } else {
                // With no cached file, the stored old portrait value is cleared.
                AppManager2.getAccountService().setPortraitUOld("")
                LogHelper.d("blue", "mPhotoFile not exist", null)
            }
        }
        // The remote check runs whatever the permission and cache outcome, and reloads only when
        // photo loading is enabled and the URL starts with "http", which also covers https.
        val headImg = AppManager2.getAccountService()
            .getLastUserInfo().avatarUrl
        LogHelper.d("blue", "handleHeadImg = $headImg", null)
        if (CommonHelper.isLoadPhoto()) {
            if (headImg.startsWith("http")) {
                LogHelper.d("blue", "handleHeadImg reload", null)
                HeadImageLoader.load(this, headImg)
            }
        }
    }

    private fun showCircleAvatar(bitmap: Bitmap) {
        binding.ivMinePhoto?.setImageBitmap(bitmap)
    }

    override fun onHeadBitmapLoaded(bitmap: Bitmap?) {
        // bitmap!! throws if the loader reports a null bitmap; cropping runs on the calling thread
        // and only display is posted to the UI thread.
        val circleBackgroundBitmap = makeCircleBitmap(bitmap!!)
        activity?.runOnUiThread {
            showAvatarOnUi(circleBackgroundBitmap)
        }
    }
}
