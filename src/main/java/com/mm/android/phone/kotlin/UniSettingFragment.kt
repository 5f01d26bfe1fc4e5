/*
 * Drives the account and settings page: it inflates a view binding, attaches click listeners that
 * open activities or post FlutterExEvent messages on EventBus, and shows or hides sections from
 * AppManager2 providers, OEMMoudle flags and a stored country setting. The call order matters:
 * onCreateView must run first because every method reads the lateinit binding, then
 * onActivityCreated calls initData and setupClicks, and onResume rebuilds the login, debug and
 * test sections each time the page returns. The presenter is built in initPresenter and answers
 * through showFileList, onHeadBitmapLoaded and sendAlarmGateways. Shared state is the needShowUpgrade
 * flag, the fileList preview list that the adapter holds, and the device list read live from
 * DeviceCache. onMessageEvent updates the same views from EventBus messages.
 */
package com.mm.android.phone.kotlin

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager

import com.mm.android.devicemodule.devicemanager_phone.p_home.GenerateDevicecardActivity
import com.mm.android.devicemodule.devicemanager_phone.p_home.HomeDeviceShareActivity
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeAlarmOperationGateway
import com.mm.android.devicemodule.devicemanager_phone.widget.UpdateTipDialog
import com.mm.android.direct.gdmssphone.R
import com.mm.android.direct.gdmssphone.databinding.UniSettingLayoutNewBinding
import com.mm.android.messagemodule.phone.PersonMessageActivity
import com.mm.android.mobilecommon.cache.WeakDataHolder
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.eventbus.event.LogoutSuccessEvent
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent
import com.mm.android.mobilecommon.ext.checkStoragePermission
import com.mm.android.mobilecommon.ext.isThirdAccount
import com.mm.android.mobilecommon.mvp.BaseMvpFragment
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle
import com.mm.android.mobilecommon.utils.BitmapHelper
import com.mm.android.mobilecommon.utils.CommonHelper
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import com.mm.android.mobilecommon.utils.JsonUtil
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.mobilecommon.utils.SDCardUtil
import com.mm.android.mobilecommon.utils.SPUtils
import com.mm.android.mobilecommon.utils.StatusBarUtils
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.phone.account.QRCodeActivity
import com.mm.android.phone.account.UserAccountInfoActivity
import com.mm.android.phone.kotlin.adapter.MyVideoAndImageFileAdapter
import com.mm.android.phone.kotlin.presenter.UniSettingFragmentPresenter
import com.mm.android.phone.main.DeviceCache
import com.mm.android.phone.me.checkTool.TestOptionActivity
import com.mm.android.phone.me.checkTool.ToolManagerActivity
import com.mm.android.phone.more.PasswordSettingActivity
import com.nostra13.universalimageloader.core.download.ImageDownloader
import com.ralrevel.extensions.RouteBuilder

import java.io.File
import java.util.ArrayList

import contract.SettingPresenterApi
import contract.UniSettingView
import jk.FileItem
import avatar.HeadImageLoader
import session.AppManager2
import reset.RecordConverter

import org.greenrobot.eventbus.EventBus

/**
 * Implements HeadImageLoader.HeadImageCallback so downloaded avatars arrive in onHeadBitmapLoaded, and
 * UniSettingView so the presenter can push file lists and alarm gateways back.
 */
class UniSettingFragment : BaseMvpFragment<SettingPresenterApi>(), HeadImageLoader.HeadImageCallback, UniSettingView {
    /**
     * Assigned in onCreateView. Touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: UniSettingLayoutNewBinding
    /**
     * Main-looper handler used to post the delayed login redirect after the account page returns.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Preview items for the horizontal file list. The adapter is built once around this same
     * instance, so showFileList refills it in place and never replaces it.
     */
    private var fileList: ArrayList<FileItem> = ArrayList()
    /**
     * Controls whether the upgrade badge may show. It is set from fragment arguments or an
     * upgrade-check event, cleared on logout, and forwarded to the about page. Other classes can
     * read it, but only this class writes it.
     */
    var needShowUpgrade = false
        private set
    /**
     * Null until the first showFileList call creates it.
     */
    private var videoImageAdapter: MyVideoAndImageFileAdapter? = null
    /**
     * Request code for the account-info page. A RESULT_OK for it makes onActivityResult redirect
     * to login.
     */
    private val loginRequestCode = 20000

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching, because the fragment container attaches the returned root
        // itself.
        binding = UniSettingLayoutNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View?) {
        // The stored flag defaults to true, so the batch-deposit row shows unless the saved
        // country setting turns it off.
        val isSupportDeposit = SPUtils.get("select_country_support_deposit", "is_support_deposit", true) as Boolean
        binding.deviceMultiDepositLl.visibility = if (isSupportDeposit) View.VISIBLE else View.GONE
    }

    override fun initData() {
        // Clears the DeviceCache pending-refresh mark before any click handler reads it. The
        // CHECKUPGRADERESULT_ACTION2 event can set it again later.
        DeviceCache.clearPendingRefresh()
        if (arguments != null) {
            // getBoolean returns false for a missing key, so an absent argument means no badge.
            needShowUpgrade = arguments?.getBoolean("needShowUpgrade") as Boolean
        }
        // Asks the presenter for up to nine recent files. The answer arrives in showFileList.
        mPresenter.showRecentFiles(9)
    }

    private fun refreshUpgradeBadge() {
        // The badge shows only when four conditions all hold: an upgrade is flagged, the password
        // is verified, the login mode is 100, and the account name is non-empty. In every other
        // case it is hidden, so a stale badge never lingers.
        if (needShowUpgrade && AppManager2.appProvider().hasVerifiedPassword() && AppManager2.loginProvider().loginMode == 100
                && !TextUtils.isEmpty(AppManager2.accountProvider().account)) {
            binding.upgradeTip.visibility = View.VISIBLE
        } else {
            binding.upgradeTip.visibility = View.GONE
        }
    }

    override fun initPresenter() {
        // Called by the base class. The presenter keeps this fragment as its view.
        mPresenter = UniSettingFragmentPresenter(this, mContext)
    }

    /**
     * Runs after onCreateView, so binding exists. initData loads arguments and recent files, then
     * setupClicks attaches every listener and acts on the general_goto and sys_push arguments.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
        setupClicks()
    }

    private fun refreshNetworkDebugEntry() {
        // In demo builds the entry is shown and gets a listener. In all other builds it is hidden
        // and gets no listener.
        val isDemoV = AppManager2.debugProvider().isDemoVersion()
        if (isDemoV) {
            binding.networkDebugLayout.visibility = View.VISIBLE
            binding.networkDebugLayout.setOnClickListener {
                // When DeviceCache holds no list, the click does nothing.
                val devices = deviceList ?: return@setOnClickListener
                val bundle = Bundle().apply {
                    // The cast to ArrayList is what allows the list to be stored with
                    // putSerializable under the deviceList key.
                    putSerializable("deviceList", devices as ArrayList<*>)
                }
                EventBus.getDefault().post(FlutterExEvent("networkDebugPage", bundle))
            }
        } else {
            binding.networkDebugLayout.visibility = View.GONE
        }
    }


    private fun refreshLoginState() {
        // The maintain-service row depends on login state and mode, so it is refreshed first.
        refreshDepositLayout()

        // A non-empty account name counts as logged in. This choice decides which of the two
        // header layouts is visible.
        val isLogined = !TextUtils.isEmpty(AppManager2.accountProvider().account)
        binding.loginedLayout.visibility = if (isLogined) View.VISIBLE else View.GONE
        binding.loginingLayout.visibility = if (isLogined) View.GONE else View.VISIBLE

        val userInfo = AppManager2.accountProvider().userInfo
        // Falls back to the email when the nickname is empty. The shown name is blank when logged
        // out.
        var userName = userInfo.nickName
        if (TextUtils.isEmpty(userName)) {
            userName = userInfo.email
        }
        binding.loginedName.text = if (isLogined) userName else ""

        if (isLogined) {
            // Anchors the content below whichever header is visible. addRule overwrites the
            // earlier BELOW anchor, so toggling the login state moves the content.
            val layoutParams = binding.contentLayout.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.BELOW, R.id.logined_layout)
        } else {
            val layoutParams = binding.contentLayout.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.BELOW, R.id.logining_layout)
        }

        // OEM builds without cloud accounts hide both headers, overriding the visibility chosen
        // above.
        if (!OEMMoudle.instance().isNeedCloudAccount()) {
            binding.loginedLayout.visibility = View.GONE
            binding.loginingLayout.visibility = View.GONE
        }

        //cos 定制
        if (AppManager2.appProvider().isCosEnabled) {
            // With the cos option on, the title switches to the web setting string, the right
            // title button shows, the left one hides and the separate web row is hidden. Otherwise
            // the right button hides and the row shows.
            binding.title.titleRight.visibility = View.VISIBLE
            binding.title.titleLeft.visibility = View.GONE
            binding.title.titleCenter.setText(R.string.web_cos_setting)
            binding.webCosLayout.visibility = View.GONE
            binding.localConfig.setBackgroundResource(R.drawable.cameralist_list_bg_selector)
        } else {
            binding.title.titleRight.visibility = View.GONE
            binding.webCosLayout.visibility = View.VISIBLE
            binding.localConfig.setBackgroundResource(R.drawable.cameralist_list_bg_selector)
        }

        if (OEMMoudle.instance().isCustomVersion()) {
            binding.previewHelpText.text=getString(R.string.preview_help_back)
        }
        // Each refresh reloads the avatar, the badge and the recent files, since any of them may
        // have changed while the page was away.
        loadHeadPhoto()
        refreshUpgradeBadge()
        mPresenter.showRecentFiles(9)

        // Repeats the deposit flag check from initView so that a country change made elsewhere
        // takes effect on resume.
        val isSupportDeposit = SPUtils.get("select_country_support_deposit", "is_support_deposit", true) as Boolean
        if (isSupportDeposit) {
            binding.deviceMultiDepositLl.visibility = View.VISIBLE
        } else {
            binding.deviceMultiDepositLl.visibility = View.GONE
        }
        // Runs last so that the favorite row's background and margins match the final alarm row
        // visibility.
        refreshGeneralSettingsLayout()
    }

    private fun goToLogin() {
        DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_login.toString())
        // Sets login mode 101 when the password is verified and 100 otherwise. The badge, share
        // and deposit handlers branch on these values later.
        if (AppManager2.appProvider().hasVerifiedPassword() == true) {
            AppManager2.loginProvider().setLoginMode(101)
        } else {
            AppManager2.loginProvider().setLoginMode(100)
        }

        // Routing needs an activity. When the fragment is detached, the click only reports the
        // event and sets the mode.
        activity?.let {
            RouteBuilder.build("/UserModule/activity/LoginActivity").withInt("from", 0).prepare().navigation(it)
        }
    }

    private fun loadHeadPhoto() {
        //加载头像
        if (!TextUtils.isEmpty(AppManager2.accountProvider().account)) {
            // A plain thread does the file check and the bitmap decode and scaling. View updates
            // go back to the UI thread through runOnUiThread.
            Thread {
                val activity = requireActivity()
                if (activity.checkStoragePermission()) {
                    val path: String = SDCardUtil.getThumbPath()
                    // The cached avatar lives in the thumbnail folder, named from the lowercased
                    // uid with a .0 suffix.
                    val photoName: String = AppManager2.accountProvider().uid.toString().lowercase()
                    val photoFile = File(path, "$photoName.0")
                    if (photoFile.exists()) {
                        LogHelper.d("blue", "mPhotoFile exist", null)
                        val filePath: String = ImageDownloader.Scheme.FILE.wrap(photoFile.path)
                        if (!TextUtils.isEmpty(filePath)) {
                            val bitmap: Bitmap? = BitmapHelper.getImage(photoFile.path)
                            if (bitmap != null) {
                                // Cropped to a 400 by 400 circle before display, the same
                                // treatment onHeadBitmapLoaded applies.
                                val bitmapCircularExtend: Bitmap = makeCircleBitmap(bitmap)
                                this@UniSettingFragment.activity?.runOnUiThread {
                                    binding.loginedIcon.setImageBitmap(bitmapCircularExtend)
                                }
                            }
                        }
                    } else {
                        // When no cached file exists, the stored head photo path is cleared.
                        AppManager2.accountProvider().setHeadPhotoPath("")
                        LogHelper.d("blue", "mPhotoFile not exist", null)
                    }
                }
                // The remote fetch runs whether or not a local file was found, so a server image
                // can replace the cached one. This fragment is passed as the callback, and the
                // result comes back in onHeadBitmapLoaded.
                val headUrl = AppManager2.accountProvider().userInfo.avatarUrl
                LogHelper.d("blue", "handleHeadImg = $headUrl", null)
                // Fetches only when CommonHelper allows photo loading and the URL starts with
                // http, which covers both http and https.
                if (CommonHelper.isLoadPhoto()) {
                    if (headUrl.startsWith("http")) {
                        LogHelper.d("blue", "handleHeadImg reload", null)
                        HeadImageLoader.load(this@UniSettingFragment, headUrl)
                    }
                }
            }.start()
        }
    }

    private fun refreshTestOption() {
        // Same demo-build gate as the network debug entry. Other builds hide the row and attach no
        // listener.
        val isDemoV = AppManager2.debugProvider().isDemoVersion()
        if (isDemoV) {
            binding.llTestOption.visibility = View.VISIBLE
            binding.llTestOption.setOnClickListener {
                startActivity(Intent(requireActivity(), TestOptionActivity::class.java))
            }
        } else {
            binding.llTestOption.visibility = View.GONE
        }
    }


    @RequiresApi(Build.VERSION_CODES.M)
    private fun setupClicks() {
        binding.loginingBtn.setOnClickListener {
            goToLogin()
        }

        // The avatar, the name and the arrow all open the account page with loginRequestCode, so a
        // RESULT_OK from any of them leads to a fresh login.
        binding.loginedIcon.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_account_manager.toString())
            goToActivityForResult(Intent(context, UserAccountInfoActivity::class.java).putExtra("from", "0"), loginRequestCode)
        }

        binding.loginedName.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_account_manager.toString())
            goToActivityForResult(Intent(context, UserAccountInfoActivity::class.java).putExtra("from", "0"), loginRequestCode)
        }

        binding.userCard.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_qr_code.toString())
            goToActivity(Intent(context, QRCodeActivity::class.java))
        }

        binding.localConfig.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_setting.toString())
            goToActivity(Intent(context, UniLocalSettingActivity::class.java))
        }

        binding.alarmOperationLl.setOnClickListener {
            // The presenter loads the gateways and answers through sendAlarmGateways.
            mPresenter.loadAlarmOperationGateways()
        }

        binding.generalSetting.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_general_setting.toString())
            goToActivity(Intent(context, UniGeneralSettingActivity::class.java))
        }

        binding.sysMsg.setOnClickListener {
            goToActivity(Intent(context, PersonMessageActivity::class.java))
        }

        binding.pwdProtect.setOnClickListener {
            goToActivityForResult(Intent(context, PasswordSettingActivity::class.java), 1)
        }

        binding.llMaintainService.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_maintain_service.toString())
            goToActivity(MaintainServiceActivity::class.java)
        }

        binding.help.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_help.toString())
            goToActivity(Intent(context, UniNewHelperActivity::class.java))
        }

        binding.suggestionFeedback.setOnClickListener {
            goToActivity(Intent(context, UniFeedbackActivity::class.java))
        }

        binding.mineSettingPrivacy.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_privacy.toString())
            goToActivity(Intent(context, UniPrivacyActivity::class.java))
        }

        binding.about.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_about.toString())
            val intent = Intent(context, UniAboutActivity::class.java)
            intent.putExtra("needShowUpgrade", needShowUpgrade)
            goToActivity(intent)
        }

        binding.moreFunc.setOnClickListener {
            goToActivity(Intent(context, UniMoreFuncActivity::class.java))
        }

        binding.checkTool.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_tool_housekeeper.toString())
            // Copies the cached devices into a fresh list, which stays empty when DeviceCache has
            // none. Its JSON is stored in WeakDataHolder under devicesJson before the tool page
            // opens.
            val deviceList = ArrayList<Device>()
            this@UniSettingFragment.deviceList?.let { deviceList.addAll(it) }
            val json = JsonUtil.toJson(deviceList)
            WeakDataHolder.getInstance().saveData("devicesJson", json)
            goToActivity(Intent(context, ToolManagerActivity::class.java))
        }

        // Arguments can open a page right away: general_goto equal to 1 opens general settings at
        // once, and a true sys_push opens messages after a 300 ms delay.
        if (arguments != null) {
            if (requireArguments().getInt("general_goto", -1) == 1) {
                goToActivity(UniGeneralSettingActivity::class.java)
            }
            Handler().postDelayed({
                if (requireArguments().getBoolean("sys_push")) {
                    goToActivity(Intent(context, PersonMessageActivity::class.java))
                }
            }, 300)
        }

        // A user who is not logged in goes to login first. In login mode 100, the deposit page
        // opens only when no refresh is pending and the password is verified. Every other case
        // opens the share activity.
        binding.deviceShareLl.setOnClickListener {
            if (!AppManager2.accountProvider().isLogin) {
                goToLogin()
                return@setOnClickListener
            }
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_device_share.toString())
            if (AppManager2.loginProvider().loginMode == 100) {
                if (!DeviceCache.isPendingRefresh() && AppManager2.appProvider().hasVerifiedPassword() == true)
                    goToActivity(AppManager2.routeProvider().getDepositPage())
                else
                    goToActivity(Intent(context, HomeDeviceShareActivity::class.java))
            } else {
                goToActivity(Intent(context, HomeDeviceShareActivity::class.java))
            }
        }

        // Outcomes: without login, the user goes to login. In mode 100 with a refresh pending, an
        // unverified password shows a toast and a verified one shows a non-cancelable
        // UpdateTipDialog. In mode 100 with no refresh pending, an unverified password shows a
        // toast and a verified one opens the deposit page. Any other mode posts
        // ServiceProviderListPage.
        binding.deviceMultiDepositLl.setOnClickListener {
            if (!AppManager2.accountProvider().isLogin) {
                goToLogin()
                return@setOnClickListener
            }
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_batch_managed.toString())
            if (AppManager2.loginProvider().loginMode == 100) {
                if (DeviceCache.isPendingRefresh()) {
                    if (!AppManager2.appProvider().hasVerifiedPassword()) {
                        Toast.makeText(mContext, getString(R.string.verify_pwd_not_support), Toast.LENGTH_LONG).show()
                    } else {
                        val tipDialog = UpdateTipDialog(activity)
                        tipDialog.setCancelable(false)
                        tipDialog.show(requireActivity().supportFragmentManager, "UpdateTipDialog")
                    }
                } else {
                    if (!AppManager2.appProvider().hasVerifiedPassword()) {
                        Toast.makeText(mContext, getString(R.string.verify_pwd_not_support), Toast.LENGTH_LONG).show()
                    } else {
                        goToActivity(AppManager2.routeProvider().getDepositPage())
                    }
                }
            } else {
                EventBus.getDefault().post(FlutterExEvent("ServiceProviderListPage", null))
            }
        }

        // Uses the same devicesJson handoff through WeakDataHolder as the tool button, this time
        // before opening the device-card page.
        binding.createDeviceCardLl.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_device_export.toString())
            val intent = Intent(context, GenerateDevicecardActivity::class.java)
            val deviceList = ArrayList<Device>()
            this@UniSettingFragment.deviceList?.let { deviceList.addAll(it) }
            val json = JsonUtil.toJson(deviceList)
            WeakDataHolder.getInstance().saveData("devicesJson", json)
            goToActivity(intent)
        }

        // The file row and its arrow both open the main activity with index_type 6 and
        // from_home_page false. The favorite row below uses index_type 8 instead.
        binding.myFileRl.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_files.toString())
            val bundle = Bundle()
            bundle.putBoolean("from_home_page", false)
            val intent = Intent(mContext, AppManager2.routeProvider().getMainActivityClass())
            intent.putExtra("index_type", 6)
            intent.putExtra("index_params", bundle)
            goToActivity(intent)
        }

        binding.myFileArrow.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_files.toString())
            val bundle = Bundle()
            bundle.putBoolean("from_home_page", false)
            val intent = Intent(mContext, AppManager2.routeProvider().getMainActivityClass())
            intent.putExtra("index_type", 6)
            intent.putExtra("index_params", bundle)
            goToActivity(intent)
        }

        binding.favoriteLl.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.home_menu_favorite.toString())
            val intent = Intent(mContext, AppManager2.routeProvider().getMainActivityClass())
            intent.putExtra("index_type", 8)
            val bundle = Bundle()
            bundle.putBoolean("from_home_page", false)
            intent.putExtra("index_params", bundle)
            goToActivity(intent)
        }

        binding.arrorwNextIv.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_account_manager.toString())
            goToActivityForResult(Intent(context, UserAccountInfoActivity::class.java).putExtra("from", "0"), loginRequestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 124 that carries data has its result string sent as a reset
        // request.
        if (requestCode == 124 && data != null) {
            handleActivityData(data)
        }

        if (resultCode == Activity.RESULT_OK && requestCode == loginRequestCode) {
            // goToLogin is posted with a 100 ms delay on the main handler instead of being called
            // inside the result callback.
            mainHandler.postDelayed({
                goToLogin()
            }, 100)
        }
    }

    private fun handleActivityData(data: Intent) {
        showProgressDialog(R.layout.common_progressdialog_layout)
        // The progress dialog is dismissed in the callback whatever the outcome. A result of 1
        // shows the success toast. Any other result shows the failure text with the returned
        // string appended in parentheses.
        RecordConverter.sendResetRequest({ intResult, str ->
            dismissProgressDialog()
            if (intResult == 1) {
                toast(R.string.more_reset_request_success, 20000)
            } else {
                val content = getString(R.string.more_reset_request_failed) + "($str)"
                toast(content, 0)
            }
        }, data.getStringExtra("result"), "DMSS")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paints the status bar in the page list background. onHiddenChanged swaps the color when
        // this page is hidden or shown again.
        StatusBarUtils.setStatusBarColor(activity, getResources().getColor(R.color.color_common_all_page_list_bg))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the page, so login changes made in other activities show up
        // here.
        refreshLoginState()
        refreshNetworkDebugEntry()
        refreshTestOption()
        // Third-party accounts never show the user card.
        val thirdAccount = isThirdAccount()
        if (thirdAccount) {
            binding.userCard.visibility = View.GONE
        } else {
            binding.userCard.visibility = View.VISIBLE
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            StatusBarUtils.setStatusBarColor(activity, getResources().getColor(com.mm.android.mobilecommon.R.color.color_common_background_new))
        } else {
            StatusBarUtils.setStatusBarColor(activity, getResources().getColor(R.color.color_common_all_page_list_bg))
        }
    }


    override fun onMessageEvent(event: BaseEvent?) {
        super.onMessageEvent(event)
        // Compares the code case-insensitively. A scroll-to-top request returns early, so no other
        // branch runs for it.
        if ("device_list_smooth_scroll_top".equals(event!!.code, true)) {
            binding.scrollView.smoothScrollTo(0, 0)
            return
        }

        if (event is DMSSCommonEvent) {
            if (DMSSCommonEvent.USER_HEAD_IMG_UPDATE == event.code) {
                loadHeadPhoto()
            } else if (DMSSCommonEvent.UPDATE_PLATFORM_ACTION == event.code) {
                refreshUpgradeBadge()
            } else if (DMSSCommonEvent.CHECKUPGRADERESULT_ACTION == event.code) {
                // Without a bundle the old flag is kept, but the badge is still refreshed.
                if (event.bundle != null) {
                    needShowUpgrade = event.bundle.getBoolean("bool_param")
                }
                refreshUpgradeBadge()
            } else if (DMSSCommonEvent.CHECKUPGRADERESULT_ACTION2.equals(event.code, true)) {
                // Stores the isImouLC flag, defaulting to false, as the DeviceCache
                // pending-refresh mark that the share and deposit clicks read.
                DeviceCache.setPendingRefresh(event.bundle.getBoolean("isImouLC", false))
            } else if (DMSSCommonEvent.DELETE_LOCAL_VIDEO_IMAGE_FILE == event.code) {
                mPresenter.showRecentFiles(9)
            }
        } else if (event is LogoutSuccessEvent) {
            refreshLoginState()
            // Clearing the flag keeps the badge off until a new upgrade-check event arrives.
            needShowUpgrade = false
            binding.upgradeTip.visibility = View.GONE
        } else if (event is DeviceManagerCommonEvent) {
            // A device manager event refreshes only the display name, with the same email
            // fallback.
            val userInfo = AppManager2.accountProvider().userInfo
            var userName = userInfo.nickName
            if (TextUtils.isEmpty(userName)) {
                userName = userInfo.email
            }
            binding.loginedName.text = userName
        }
    }

    /**
     * Scales the source to 400 by 400 without keeping its aspect ratio. It then draws an opaque
     * circle of diameter 400, centered at (200, 200), on a transparent ARGB canvas. Finally it
     * draws the scaled image with SRC_IN, so only pixels inside the circle remain. For example, an
     * 800 by 600 photo is scaled by 0.5 across and about 0.67 down, so it ends up squeezed
     * horizontally inside a 400 by 400 circle.
     */
    fun makeCircleBitmap(bitmap: Bitmap): Bitmap {
        val reqW = 400;
        val reqH = 400;
        val rBitmap = Bitmap.createScaledBitmap(bitmap, reqW, reqH, true)
        val newBitmap = Bitmap.createBitmap(reqW, reqH, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val radius = Math.min(reqW, reqH);
        canvas.drawCircle(radius.toFloat() / 2, radius.toFloat() / 2, radius.toFloat() / 2, paint);
        // reset also drops the anti-alias flag. Edge smoothing still comes from the circle's
        // alpha, which SRC_IN keeps.
        paint.reset()
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        canvas.drawBitmap(rBitmap, 0f, 0f, paint)
        return newBitmap
    }

    override fun onHeadBitmapLoaded(bitmap: Bitmap?) {
        // The circle crop runs on the calling thread, and only setImageBitmap is posted to the UI
        // thread.
        val iconBitmap = makeCircleBitmap(bitmap!!)
        activity?.runOnUiThread {
            binding.loginedIcon.setImageBitmap(iconBitmap)
        }
    }

    override fun showFileList(imagePathList: ArrayList<String>, videoPathList: ArrayList<String>, filePathList: ArrayList<FileItem>) {
        // The format string is filled with the image count first, then the video count.
        binding.myFileCount.text = String.format(getString(R.string.my_module_picture_and_video), imagePathList.size, videoPathList.size)
        fileList.clear()
        // Traced: zero files give a single item of type 4. Five files give those five plus one
        // type 3 item. Twelve files give the first nine plus one type 3 item, so the list never
        // exceeds ten entries.
        if (filePathList.isEmpty()) {
            fileList.addAll(filePathList)
            fileList.add(FileItem(4, null))
        } else if (filePathList.size <= 9) {
            fileList.addAll(filePathList)
            fileList.add(FileItem(3, null))
        } else {
            // only the first nine files are previewed, followed by a "more" item
            for (i in 0 until 9) {
                fileList.add(filePathList[i])
            }
            fileList.add(FileItem(3, null))
        }
        // The first call builds the adapter around fileList and attaches a horizontal layout
        // manager. Later calls only pass the new image list and notify, because the adapter
        // already holds fileList.
        if (videoImageAdapter == null) {
            videoImageAdapter = MyVideoAndImageFileAdapter(fileList, mContext, this, imagePathList)
            val manager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            manager.setRecycleChildrenOnDetach(true)
            binding.myFileList.layoutManager = manager
            binding.myFileList.adapter = videoImageAdapter
        } else {
            videoImageAdapter!!.updateImagePathList(imagePathList)
            videoImageAdapter!!.notifyDataSetChanged()
        }
    }

    private fun refreshGeneralSettingsLayout() {
        // Sets the non-cloud look first, then the branch below decides the final state from
        // isServiceEnabled alone. With cloud service, the alarm row and its subrow show, the
        // favorite row gets the plain selector and a zero top margin. Without it, both rows hide
        // and the favorite row gets the top-rounded selector and a 20 dp top margin.
        binding.alarmOperationLl.visibility = View.GONE
        binding.alarmSubLayout.subll.visibility = View.GONE
        binding.favoriteLl.background = context?.getDrawable(R.drawable.cameralist_list_bg_top_radius_selector)
        var layoutParams = binding.favoriteLl.layoutParams as LinearLayout.LayoutParams
        // Side margins are 14 dp in every case.
        layoutParams.setMargins(UIUtils.dip2px(context, 14f), UIUtils.dip2px(context, 20f),
                UIUtils.dip2px(context, 14f), 0)
        binding.favoriteLl.layoutParams = layoutParams
        val isCloudService = AppManager2.loginProvider().isServiceEnabled()
        if (isCloudService) {
            binding.alarmOperationLl.visibility = View.VISIBLE
            binding.alarmSubLayout.subll.visibility = View.VISIBLE
            binding.favoriteLl.background = context?.getDrawable(R.drawable.cameralist_list_bg_selector)
            var layoutParams = binding.favoriteLl.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(UIUtils.dip2px(context, 14f), 0,
                    UIUtils.dip2px(context, 14f), 0)
            binding.favoriteLl.layoutParams = layoutParams
        } else {
            binding.alarmOperationLl.visibility = View.GONE
            binding.alarmSubLayout.subll.visibility = View.GONE
            binding.favoriteLl.background = context?.getDrawable(R.drawable.cameralist_list_bg_top_radius_selector)
            var layoutParams = binding.favoriteLl.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(UIUtils.dip2px(context, 14f), UIUtils.dip2px(context, 20f),
                    UIUtils.dip2px(context, 14f), 0)
            binding.favoriteLl.layoutParams = layoutParams
        }
    }

    private fun refreshDepositLayout() {
        // The maintain-service row and its subrow show only with cloud service enabled and login
        // mode 101.
        var isCloudService = AppManager2.loginProvider().isServiceEnabled()
        if (isCloudService && AppManager2.loginProvider().loginMode == 101) {
            binding.llMaintainService.visibility = View.VISIBLE
            binding.depositSubLayout.subll.visibility = View.VISIBLE
        } else {
            binding.llMaintainService.visibility = View.GONE
            binding.depositSubLayout.subll.visibility = View.GONE
        }
    }

    /**
     * Read fresh from DeviceCache on each access, and may be null.
     */
    private val deviceList: List<Device>?
        get() = DeviceCache.getDevices()

    /**
     * Serializes the gateways to JSON under gatewayList and posts them with the
     * gatewayAlarmOperationFromMy page name.
     */
    override fun sendAlarmGateways(gatewayList: ArrayList<HomeAlarmOperationGateway>) {
        val bundle = Bundle()
        bundle.putString("gatewayList", JsonUtil.toJson(gatewayList))
        EventBus.getDefault().post(FlutterExEvent("gatewayAlarmOperationFromMy", bundle))
    }

    companion object
}
