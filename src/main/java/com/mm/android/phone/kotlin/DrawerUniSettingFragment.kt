/*
 * Builds the account and settings drawer: it shows either a logged-in header or a login prompt, a
 * horizontal row of recent photo and video files, and entry rows that open account, sharing,
 * deposit, help and other screens. Views come from the binding inflated in onCreateView, and
 * onActivityCreated then runs initData before setup, because setup dereferences the mTitleVg that
 * initData assigns. onResume and the EventBus messages handled in onMessageEvent keep the header,
 * the upgrade dot and the file row current by calling updateUserInfo, loadHeadImage and the
 * presenter again. The presenter answers through the UniSettingView callbacks showMediaFiles and
 * showGatewayAlarmOperation, and remote head images come back through onHeadBitmapLoaded.
 */
package com.mm.android.phone.kotlin

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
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
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import avatar.HeadImageLoader

import session.AppManager2

import com.mm.android.devicemodule.devicemanager_phone.p_home.GenerateDevicecardActivity
import com.mm.android.devicemodule.devicemanager_phone.p_home.HomeDeviceShareActivity
import com.mm.android.devicemodule.devicemanager_phone.p_home.MultiDepositActivity
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeAlarmOperationGateway
import com.mm.android.devicemodule.devicemanager_phone.widget.UpdateTipDialog
import com.mm.android.direct.gdmssphone.databinding.UniSettingLayoutDrawerBinding
import com.mm.android.messagemodule.phone.PersonMessageActivity
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.cache.WeakDataHolder
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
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
import com.mm.android.mobilecommon.widget.MyIconTitleViewGroup
import com.mm.android.phone.account.QRCodeActivity
import com.mm.android.phone.account.UserAccountInfoActivity
import com.mm.android.phone.kotlin.adapter.MyVideoAndImageFileAdapter
import com.mm.android.phone.kotlin.presenter.UniSettingFragmentPresenter
import com.mm.android.phone.main.DeviceCache
import com.mm.android.phone.me.checkTool.ToolManagerActivity
import com.mm.android.phone.more.PasswordSettingActivity
import com.nostra13.universalimageloader.core.download.ImageDownloader

import com.ralrevel.extensions.RouteBuilder

import java.io.File
import java.util.ArrayList

import jk.FileItem

import kk.SettingPresenterApi
import kk.UniSettingView

import org.greenrobot.eventbus.EventBus

import reset.RecordConverter

import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import app.res5.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds

/**
 * Fragment that serves as the view of a SettingPresenterApi presenter and as the callback target
 * for remote head-image loads. Its state is the binding, the two flags below, the adapter and the
 * list that feeds it.
 */
class DrawerUniSettingFragment : BaseMvpFragment<SettingPresenterApi>(),
    HeadImageLoader.HeadImageCallback, UniSettingView {

    /**
     * Assigned in initData from the binding's title layout. setup and handleTitleClick read it, so
     * nothing that reaches them may run before initData.
     */
    lateinit var mTitleVg: MyIconTitleViewGroup
    /**
     * Request code for the account page opened from the header icon and name. A RESULT_OK that
     * comes back with this code reopens the login flow in onActivityResult.
     */
    private val loginRequestCode = 20000
    private lateinit var binding: UniSettingLayoutDrawerBinding
    /**
     * Starts from the "needShowUpgrade" argument, is replaced by CHECKUPGRADERESULT_ACTION events
     * and is cleared on logout. It is one of four conditions in updateUpgradeVisibility and is
     * also passed on to the about screen.
     */
    private var needShowUpgrade: Boolean = false
    /**
     * Set only by CHECKUPGRADERESULT_ACTION2 events and false until one arrives. For login type
     * 100 it chooses between the account upgrade page and the update tip dialog or the share
     * screen.
     */
    private var imouLcEnabled: Boolean = false

    /**
     * Created on the first showMediaFiles call and reused afterwards, so later refreshes only swap
     * the image paths and notify.
     */
    private var fileAdapter: MyVideoAndImageFileAdapter? = null
    /**
     * Backing list for the file row. showMediaFiles clears and refills this same instance on every
     * refresh rather than replacing it.
     */
    private val fileItems: ArrayList<FileItem> = arrayListOf()

    fun getNeedShowUpgrade(): Boolean {
        return this.needShowUpgrade
    }
    
    fun isImouLcEnabled(): Boolean {
        return imouLcEnabled
    }

    /**
     * Main-looper handler, so the delayed login reopen in onActivityResult runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun initPresenter() {
        // mPresenter has to exist before initData, because initData calls showRecentFiles on it.
        mPresenter = UniSettingFragmentPresenter(this, mContext)
    }

    /**
     * A missing preference falls back to true, which keeps the deposit row visible. updateUserInfo
     * repeats the same check on every resume.
     */
    override fun initView(view: View) {
        binding.deviceMultiDepositLl.visibility = if ((SPUtils.get(
                "select_country_support_deposit",
                "is_support_deposit",
                true
            ) as Boolean)
        ) View.VISIBLE else View.GONE
    }

    override fun initData() {
        // When the fragment has no arguments, needShowUpgrade keeps its default of false.
        arguments?.let {
            needShowUpgrade = it.getBoolean("needShowUpgrade")
        }
        mTitleVg = binding.myTitleLayout as MyIconTitleViewGroup
        // Asks for at most 9 recent files. The result is delivered through showMediaFiles, which
        // rebuilds the file row.
        mPresenter.showRecentFiles(9)
        loadHeadImage()
    }

    /**
     * Order matters: initData sets mTitleVg and starts the first data loads, and setup then
     * attaches listeners that use mTitleVg.
     */
    @RequiresApi(23)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
        setup()
    }

    @RequiresApi(23)
    private fun setup() {
        // The back arrow finishes the hosting activity instead of popping this fragment.
        binding.backIv.setOnClickListener { activity?.finish() }
        binding.loginingBtn.setOnClickListener { goToLogin() }
        // The icon and the name open the account page for a result under loginRequestCode, so a
        // RESULT_OK return sends the user on to login.
        binding.loginedIcon.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(
                context,
                DHPerformanceEngine.EventID.mine_account_manager.toString()
            )
            goToActivityForResult(
                Intent(context, UserAccountInfoActivity::class.java).putExtra(
                    "from",
                    "0"
                ), loginRequestCode
            )
        }
        binding.loginedName.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(
                context,
                DHPerformanceEngine.EventID.mine_account_manager.toString()
            )
            goToActivityForResult(
                Intent(context, UserAccountInfoActivity::class.java).putExtra(
                    "from",
                    "0"
                ), loginRequestCode
            )
        }
        // Opens the QR card page. onResume hides this row for third-party accounts.
        binding.userCard.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(
                context,
                DHPerformanceEngine.EventID.mine_qr_code.toString()
            )
            goToActivity(Intent(context, QRCodeActivity::class.java))
        }
        binding.localConfig.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(
                context,
                DHPerformanceEngine.EventID.mine_setting.toString()
            )
            goToActivity(Intent(context, UniLocalSettingActivity::class.java))
        }
        // Only asks the presenter to load gateways; navigation happens later, when
        // showGatewayAlarmOperation posts the list to the Flutter side.
        binding.alarmOperationLl.setOnClickListener { mPresenter.loadAlarmOperationGateways() }
        binding.generalSetting.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(
                context,
                DHPerformanceEngine.EventID.mine_general_setting.toString()
            )
            goToActivity(Intent(context, UniGeneralSettingActivity::class.java))
        }
        binding.sysMsg.setOnClickListener { goToActivity(Intent(context, PersonMessageActivity::class.java)) }
        // Request code 1 gets no special handling in onActivityResult, which reacts only to 124
        // and loginRequestCode.
        binding.pwdProtect.setOnClickListener {
            goToActivityForResult(
                Intent(
                    context,
                    PasswordSettingActivity::class.java
                ), 1
            )
        }
        binding.llMaintainService.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(
                context,
                DHPerformanceEngine.EventID.mine_maintain_service.toString()
            )
            goToActivity(MaintainServiceActivity::class.java)
        }

        binding.help.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(
                context,
                DHPerformanceEngine.EventID.mine_help.toString()
            )
            goToActivity(Intent(context, UniNewHelperActivity::class.java))
        }
        binding.suggestionFeedback.setOnClickListener { goToActivity(Intent(context, UniFeedbackActivity::class.java)) }
        binding.mineSettingPrivacy.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(
                context,
                DHPerformanceEngine.EventID.mine_privacy.toString()
            )
            goToActivity(Intent(context, UniPrivacyActivity::class.java))
        }
        binding.about.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(
                context,
                DHPerformanceEngine.EventID.mine_about.toString()
            )
            val intent = Intent(context, UniAboutActivity::class.java)
            // Passes on the current upgrade flag, so the about screen sees the same state as the
            // dot in this drawer.
            intent.putExtra("needShowUpgrade", getNeedShowUpgrade())
            goToActivity(intent)
        }
        binding.moreFunc.setOnClickListener { goToActivity(Intent(context, UniMoreFuncActivity::class.java)) }
        binding.checkTool.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(
                context,
                DHPerformanceEngine.EventID.mine_tool_housekeeper.toString()
            )
            goToActivity(Intent(context, ToolManagerActivity::class.java))
        }
        // Launch arguments allow a direct entry. "general_goto" equal to 1 opens general settings
        // at once (a missing key reads as -1, which opens nothing). "sys_push" is checked 300 ms
        // later and opens the personal message list.
        arguments?.let { arg ->
            if (arg.getInt("general_goto", -1) == 1) {
                goToActivity(Intent(context, UniGeneralSettingActivity::class.java))
            }
            Handler().postDelayed({
                // Posted only from inside arguments?.let, so arguments were present when the
                // delayed check was scheduled.
                if (requireArguments().getBoolean("sys_push")) {
                    goToActivity(Intent(context, PersonMessageActivity::class.java))
                }
            }, 300)
        }

        // The name, icon and arrow of the title bar all share handleTitleClick, which decides
        // between closing, login and the account page.
        mTitleVg.mUserNameTv.setOnClickListener { handleTitleClick() }
        mTitleVg.mIconIv.setOnClickListener { handleTitleClick() }
        mTitleVg.mArrowIv.setOnClickListener { handleTitleClick() }

        binding.deviceShareLl.setOnClickListener {
            // Not logged in leads to login. Logged in with login type 100, imouLcEnabled false and
            // cloud supported leads to the account upgrade intent. Every other logged-in case
            // opens HomeDeviceShareActivity.
            if (AppManager2.getUserProvider().isLogin()) {
                DHPerformanceEngine.uploadEventReport(
                    context,
                    DHPerformanceEngine.EventID.mine_device_share.toString()
                )
                if (AppManager2.getAppProvider().getLoginType() == 100
                    && !isImouLcEnabled()
                    && AppManager2.getConfigProvider().isCloudSupported()
                ) {
                    goToActivity(AppManager2.getRouteProvider().getAccountUpgradeActivity())
                } else {
                    val intent = Intent(context, HomeDeviceShareActivity::class.java)
                    goToActivity(intent)
                }
            } else {
                goToLogin()
            }
        }

        binding.deviceMultiDepositLl.setOnClickListener {
            if (AppManager2.getUserProvider().isLogin()) {
                DHPerformanceEngine.uploadEventReport(
                    context,
                    DHPerformanceEngine.EventID.mine_batch_managed.toString()
                )

                // For login type 100, an unsupported cloud always shows a toast. With cloud
                // supported, imouLcEnabled true shows a non-cancelable UpdateTipDialog and false
                // opens the upgrade intent. Any other login type goes straight to the deposit
                // screen.
                val procFlag = AppManager2.getAppProvider().getLoginType()
                if (procFlag == 100) {
                    if (isImouLcEnabled()) {
                        if (!AppManager2.getConfigProvider().isCloudSupported()) {
                            Toast.makeText(
                                mContext,
                                getString(StringRes2.verify_pwd_not_support),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            val updateTipDialog = UpdateTipDialog(activity)
                            updateTipDialog.isCancelable = false
                            updateTipDialog.show(
                                requireActivity().supportFragmentManager,
                                "UpdateTipDialog"
                            )
                        }
                    } else {
                        if (!AppManager2.getConfigProvider().isCloudSupported()) {
                            Toast.makeText(
                                mContext,
                                getString(StringRes2.verify_pwd_not_support),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            goToActivity(AppManager2.getRouteProvider().getAccountUpgradeActivity())
                        }
                    }
                } else {
                    val intent = Intent(context, MultiDepositActivity::class.java)
                    // The device list travels to the next screen as JSON in WeakDataHolder under
                    // "devicesJson", not as an intent extra. It is serialized from DeviceCache
                    // right before launch, so it reflects the current cache.
                    val devicesJson = JsonUtil.toJson(DeviceCache.getDevices())
                    WeakDataHolder.getInstance().saveData("devicesJson", devicesJson)
                    goToActivity(intent)
                }
            } else {
                goToLogin()
            }
        }
        // Unlike sharing and deposit, exporting device cards does not check login before it hands
        // over the cached device list.
        binding.createDeviceCardLl.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(
                context,
                DHPerformanceEngine.EventID.mine_device_export.toString()
            )
            val intent = Intent(context, GenerateDevicecardActivity::class.java)
            val devicesJson = JsonUtil.toJson(DeviceCache.getDevices())
            WeakDataHolder.getInstance().saveData("devicesJson", devicesJson)
            goToActivity(intent)
        }
        binding.myFileTv.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(
                context,
                DHPerformanceEngine.EventID.mine_files.toString()
            )
            // "My files" opens the main activity with index_type 6 and a nested bundle marking
            // from_home_page false. The arrow below builds the same intent.
            val bundle = Bundle()
            bundle.putBoolean("from_home_page", false)

            val intent = Intent(
                mContext,
                AppManager2.getRouteProvider().getMainActivityClass()
            )
            intent.putExtra("index_type", 6)
            intent.putExtra("index_params", bundle)
            goToActivity(intent)
        }
        binding.myFileArrow.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(
                context,
                DHPerformanceEngine.EventID.mine_files.toString()
            )
            val bundle = Bundle()
            bundle.putBoolean("from_home_page", false)
            val intent =
                Intent(mContext, AppManager2.getRouteProvider().getMainActivityClass())
            intent.putExtra("index_type", 6)
            intent.putExtra("index_params", bundle)
            goToActivity(intent)
        }

        //主页滚动监听
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { view, scrollX, scrollY, unUsedOldScrollX, unUsedOldScrollY ->
            mTitleVg.setTitleScrollY(scrollY)
        })

        // Favorites uses the same main-activity route with index_type 8 and the same nested
        // bundle.
        binding.favoriteLl.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(
                context,
                DHPerformanceEngine.EventID.home_menu_favorite.toString()
            )
            val intent =
                Intent(mContext, AppManager2.getRouteProvider().getMainActivityClass())
            intent.putExtra("index_type", 8)
            val bundle = Bundle()
            bundle.putBoolean("from_home_page", false)
            intent.putExtra("index_params", bundle)
            goToActivity(intent)
        }

        // Opens the account page without a request code, so coming back from it never triggers the
        // login reopen.
        binding.arrorwNextIv.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(
                context,
                DHPerformanceEngine.EventID.mine_account_manager.toString()
            )
            goToActivity(
                Intent(context, UserAccountInfoActivity::class.java).putExtra(
                    "from",
                    "0"
                )
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar takes the drawer's top colour on creation, and onHiddenChanged swaps it
        // whenever the fragment is hidden or shown.
        StatusBarUtils.setStatusBarColor(activity, resources.getColor(ColorRes.color_me_top_bg_n))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit and every other method reads it, so it must be inflated here
        // before initView or initData touch any view.
        binding = UniSettingLayoutDrawerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Two independent checks run in turn: the first dispatches on the request code alone, the
        // second on the result code combined with loginRequestCode.
        when (requestCode) {
            124 -> {
                // Request code 124 is processed only when a data intent came back.
                data?.apply {
                    handleScanResult(data)
                }
                Unit
            }
            else -> Unit
        }
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (requestCode == loginRequestCode) {
                    // Login opens 100 ms after the account page returns OK, not inside the result
                    // callback itself.
                    handler.postDelayed({
                        goToLogin()
                    }, 100)
                }

            }
            else -> Unit
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hidden gives the common list background colour to the status bar; visible restores the
        // drawer's top colour.
        if (hidden) {
            StatusBarUtils.setStatusBarColor(
                activity,
                resources.getColor(R.color.color_common_all_page_list_bg)
            )
        } else {
            StatusBarUtils.setStatusBarColor(activity, resources.getColor(ColorRes.color_me_top_bg_n))
        }
    }


    /**
     * Routes EventBus messages by code and type. The scroll-to-top code is compared ignoring case
     * and checked before any type test, so it works for any BaseEvent subclass.
     */
    override fun onMessageEvent(event: BaseEvent?) {
        super.onMessageEvent(event)
        if ("device_list_smooth_scroll_top".equals(event!!.code, true)) {
            binding.scrollView.smoothScrollTo(0, 0)
        } else if (event is DMSSCommonEvent) {
            if (DMSSCommonEvent.USER_HEAD_IMG_UPDATE.equals(event.code)) {
                loadHeadImage()
            } else if (DMSSCommonEvent.UPDATE_PLATFORM_ACTION.equals(event.code)) {
                updateUpgradeVisibility()
            } else if (DMSSCommonEvent.CHECKUPGRADERESULT_ACTION.equals(event.code)) {
                // A missing bundle keeps the previous needShowUpgrade but still refreshes the dot.
                if (event.bundle != null) {
                    needShowUpgrade = event.bundle.getBoolean("bool_param")
                }
                updateUpgradeVisibility()
            } else if (DMSSCommonEvent.CHECKUPGRADERESULT_ACTION2.equals(event.code, true)) {
                // Reads "isImouLC" with a default of false; the flag then affects later share and
                // deposit clicks only, not any view shown now.
                imouLcEnabled = event.bundle.getBoolean("isImouLC", false)
            } else if (DMSSCommonEvent.DELETE_LOCAL_VIDEO_IMAGE_FILE == event.code) {
                // Deleting a local file reloads the file row with the same limit of 9 used
                // elsewhere.
                mPresenter.showRecentFiles(9)
            }
        } else if (event is LogoutSuccessEvent) {
            // After logout, updateUserInfo switches to the login prompt and the upgrade flag and
            // dot are cleared so they do not carry over to the next account.
            updateUserInfo()
            needShowUpgrade = false
            binding.upgradeDot.visibility = View.GONE
        } else if (event is DeviceManagerCommonEvent) {
            // The displayed name is the nickname, or the email when the nickname is empty; only
            // the header label is updated here.
            val userMode = AppManager2.getUserProvider().getUserInfo()
            var userName = userMode.nickName
            if (TextUtils.isEmpty(userName)) {
                userName = userMode.email
            }
            binding.loginedName.text = userName
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume rebuilds the header, the debug entry and the file row, so changes made on
        // other screens appear when the user comes back.
        updateUserInfo()
        updateNetworkDebugEntry()
        val isThirdAccount = isThirdAccount()
        // Third-party accounts have no QR user card, so the row is hidden for them and shown for
        // everyone else.
        if (isThirdAccount) {
            binding.userCard.visibility = View.GONE
        } else {
            binding.userCard.visibility = View.VISIBLE
        }
    }

    private fun goToLogin() {
        DHPerformanceEngine.uploadEventReport(
            context,
            DHPerformanceEngine.EventID.mine_login.toString()
        )
        // The login type is fixed before navigating: 101 when the cloud is supported, 100
        // otherwise. Other code here reads these values to choose upgrade and maintenance
        // behaviour.
        if (AppManager2.getConfigProvider().isCloudSupported()) {
            AppManager2.getAppProvider().setLoginType(101)
        } else {
            AppManager2.getAppProvider().setLoginType(100)
        }
        // With no attached activity the route is skipped, but the login type above has already
        // been changed.
        activity?.apply {
            RouteBuilder.build("/UserModule/activity/LoginActivity")
                .withInt("from", 0)
                .prepare().navigation(this)
        }
    }

    // Closes the drawer while the title is faded out, otherwise opens login or the account page
    private fun handleTitleClick() {
        // The title fades as the page scrolls; below half opacity a tap closes the hosting
        // activity. With alpha 0.3 the tap finishes; with 0.8 it goes on to the token check.
        if (mTitleVg.alpha < 0.5) {
            activity?.finish()
        } else {
            if (TextUtils.isEmpty(AppManager2.getUserProvider().getToken())) {
                goToLogin()
            } else {
                goToActivity(
                    Intent(context, UserAccountInfoActivity::class.java).putExtra(
                        "from",
                        "0"
                    )
                )
            }
        }
    }

    private fun handleScanResult(data: Intent?) {
        if (data != null) {
            // The progress dialog stays up until the reset callback runs, which dismisses it
            // whatever the outcome.
            showProgressDialog(LayoutIds.common_progressdialog_layout)
            // Sends the scanned "result" string with the tag "DMSS". An error code of 1 counts as
            // success; any other code shows the failure text with the error message in
            // parentheses.
            RecordConverter.requestReset({ errorCode, errorMessage ->
                dismissProgressDialog()
                if (errorCode == 1) {
                    toast(
                        StringRes2.more_reset_request_success,
                        20000
                    )
                } else {
                    toast(
                        getString(StringRes2.more_reset_request_failed) + "(" + errorMessage + ")",
                        0
                    )
                }
            }, data.getStringExtra("result"), "DMSS")
        }
    }

    /**
     * Maintenance service shows only when an account is logged in and the login type is 101; its
     * divider always follows the row's visibility.
     */
    private fun updateMaintainServiceVisibility() {
        val isLogined = AppManager2.getAppProvider().isAccountLogin()
        if (isLogined && AppManager2.getAppProvider().getLoginType() == 101) {
            binding.llMaintainService.visibility = View.VISIBLE
            binding.maintainServiceDivider.subll.visibility = View.VISIBLE
        } else {
            binding.llMaintainService.visibility = View.GONE
            binding.maintainServiceDivider.subll.visibility = View.GONE
        }
    }

    /**
     * The entry exists only while network debug is enabled. Its listener is attached again on each
     * resume while the entry stays visible.
     */
    private fun updateNetworkDebugEntry() {
        val show = AppManager2.getDebugProvider().isNetworkDebugEnabled()
        if (show) {
            binding.networkDebug.visibility = View.VISIBLE
            binding.networkDebug.setOnClickListener {
                // With no cached devices the tap does nothing, so the Flutter page never opens
                // with an empty list.
                if (DeviceCache.getDevices().isEmpty()) {
                    return@setOnClickListener
                }

                val bundle = Bundle()
                // Copied into an ArrayList so the list can go into the bundle as a Serializable
                // snapshot of the cache.
                val deviceList = ArrayList(DeviceCache.getDevices())
                bundle.putSerializable("deviceList", deviceList)
                EventBus.getDefault().post(FlutterExEvent("networkDebugPage",bundle))
            }
        } else {
            binding.networkDebug.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the whole header and list state from the providers. onResume and logout call it, so
     * it has to be idempotent: each branch sets both the visible and the hidden state.
     */
    private fun updateUserInfo() {

        updateMaintainServiceVisibility()
        // Login state here comes from a non-empty token, while maintenance and alarm rows use
        // isAccountLogin instead.
        val hasLogin = !TextUtils.isEmpty(AppManager2.getUserProvider().getToken())
        binding.loginedLayout.visibility = if (hasLogin) View.VISIBLE else View.GONE
        binding.loginingLayout.visibility = if (hasLogin) View.GONE else View.VISIBLE
        val userMode = AppManager2.getUserProvider().getUserInfo()
        var userName = userMode.nickName
        if (TextUtils.isEmpty(userName)) {
            userName = userMode.email
        }
        // The name label is cleared while logged out, so a previous account's name does not stay
        // visible.
        binding.loginedName.text = if (hasLogin) userName else ""
        // The content is anchored below whichever header is visible: the login prompt when logged
        // out, the account header otherwise.
        if (!hasLogin) {
            (binding.contentLayout.layoutParams as RelativeLayout.LayoutParams).addRule(
                RelativeLayout.BELOW,
                ViewIds.logining_layout
            )
            (binding.myTitleLayout as MyIconTitleViewGroup).setLoginName(mContext.getString(StringRes2.my_module_not_login))
            (binding.myTitleLayout as MyIconTitleViewGroup).mIconIv
                .setImageResource(DrawableRes2.me_body_account)
        } else {
            (binding.contentLayout.layoutParams as RelativeLayout.LayoutParams).addRule(
                RelativeLayout.BELOW,
                ViewIds.logined_layout
            )
            (binding.myTitleLayout as MyIconTitleViewGroup).setLoginName(userName)
        }
        // When the OEM build needs no cloud account, both headers are hidden after the branch
        // above has set them.
        if (!OEMMoudle.instance().isNeedCloudAccount()) {
            binding.loginedLayout.visibility = View.GONE
            binding.loginingLayout.visibility = View.GONE
        }
        // Web COS mode shows a plain title bar with its own caption and hides the settings group;
        // both modes give localConfig the same list background.
        if (AppManager2.getConfigProvider().isWebCosMode()) {
            binding.title.visibility = View.VISIBLE
            binding.title.setVisibleLeft(View.GONE)
            binding.title.setTitleCenter(StringRes2.web_cos_setting)
            binding.settingGroup.visibility = View.GONE
            binding.localConfig.setBackgroundResource(DrawableRes2.cameralist_list_bg_selector)
        } else {
            binding.title.visibility = View.GONE
            binding.settingGroup.visibility = View.VISIBLE
            binding.localConfig.setBackgroundResource(DrawableRes2.cameralist_list_bg_selector)
        }
        // Custom versions relabel the help row.
        if (OEMMoudle.instance().isCustomVersion()) {
            binding.helpTitle.text = getString(StringRes2.preview_help_back)
        }
        loadHeadImage()
        updateUpgradeVisibility()
        // Refreshes the file row on every call, so a resume always reloads the recent files.
        mPresenter.showRecentFiles(9)

        binding.deviceMultiDepositLl.visibility = if ((SPUtils.get(
                "select_country_support_deposit",
                "is_support_deposit",
                true
            ) as Boolean)
        ) View.VISIBLE else View.GONE

        // Runs last, because it depends on the account login state that the calls above may have
        // changed.
        updateListMargins()
    }

    /**
     * Lays out the alarm row and the favorites row as one group. When the alarm row is hidden,
     * favorites becomes the first item, with rounded top corners and a 20 dp top margin. When the
     * alarm row is shown, favorites uses the plain background and no top margin. Side margins stay
     * at 14 dp either way.
     */
    private fun updateListMargins() {

        // First resets to the hidden-alarm layout; the branch below then overrides it.
        binding.alarmOperationLl.visibility = View.GONE
        binding.alarmOperationDivider.subll.visibility = View.GONE
        binding.favoriteLl.background = context?.getDrawable(DrawableRes2.cameralist_list_bg_top_radius_selector)
        var params = binding.favoriteLl.layoutParams as LinearLayout.LayoutParams
        params.setMargins(UIUtils.dip2px(context, 14f),UIUtils.dip2px(context, 20f),UIUtils.dip2px(context, 14f),0)
        binding.favoriteLl.layoutParams = params

        //报警服务
        if (AppManager2.getAppProvider().isAccountLogin()) {
            // A logged-in account shows the alarm row and divider above favorites.
            binding.alarmOperationLl.visibility = View.VISIBLE
            binding.alarmOperationDivider.subll.visibility = View.VISIBLE
            binding.favoriteLl.background = context?.getDrawable(DrawableRes2.cameralist_list_bg_selector)
            params = binding.favoriteLl.layoutParams as LinearLayout.LayoutParams
            params.setMargins(UIUtils.dip2px(context, 14f),0,UIUtils.dip2px(context, 14f),0)
            binding.favoriteLl.layoutParams = params
        }else{
            binding.alarmOperationLl.visibility = View.GONE
            binding.alarmOperationDivider.subll.visibility = View.GONE
            binding.favoriteLl.background = context?.getDrawable(DrawableRes2.cameralist_list_bg_top_radius_selector)
            params = binding.favoriteLl.layoutParams as LinearLayout.LayoutParams
            params.setMargins(UIUtils.dip2px(context, 14f),UIUtils.dip2px(context, 20f),UIUtils.dip2px(context, 14f),0)
            binding.favoriteLl.layoutParams = params
        }
    }

    private fun updateUpgradeVisibility() {
        // All four conditions must hold: the upgrade flag, cloud support, login type 100 and a
        // non-empty token. For example, a cloud user of type 101 never sees the dot, even with the
        // flag set.
        if (getNeedShowUpgrade() && AppManager2.getConfigProvider()
                .isCloudSupported() && AppManager2.getAppProvider().getLoginType() == 100
            && !TextUtils.isEmpty(
                AppManager2.getUserProvider().getToken()
            )
        ) {
            binding.upgradeDot.visibility = View.VISIBLE
        } else {
            binding.upgradeDot.visibility = View.GONE
        }
    }

    /**
     * Loads the avatar only with a token. A local cached file is tried first, then a remote reload
     * may follow; both paint the same two image views.
     */
    private fun loadHeadImage() {
        if (!TextUtils.isEmpty(AppManager2.getUserProvider().getToken())) {
            // File checks and bitmap decoding run on a separate thread; view updates are posted
            // back to the UI thread.
            Thread {
                val activity: FragmentActivity = requireActivity()
                if (checkStoragePermission(activity)) {
                    val photoPath: String = SDCardUtil.getThumbPath()
                    // The cached file is named from the lowercased user id plus ".0", so user id
                    // 1234 maps to "1234.0" in the thumb path.
                    val photoName =
                        AppManager2.getUserProvider().getUserId().toString().lowercase() + ".0";
                    val mPhotoFile = File(photoPath, photoName);
                    if (mPhotoFile.exists()) {
                        LogHelper.d("blue", "mPhotoFile exist", null);
                        if (!TextUtils.isEmpty(
                                ImageDownloader.Scheme.FILE.wrap(mPhotoFile.path)
                            )
                        ) {
                            // A null bitmap, such as an unreadable file, leaves the current image
                            // unchanged.
                            val bitmap = BitmapHelper.getImage(mPhotoFile.path)
                            if (bitmap != null) {
                                val circleBitmap = toCircleBitmap(bitmap)
                                this@DrawerUniSettingFragment.activity?.runOnUiThread {
                                    binding.loginedIcon?.run {
                                        setImageBitmap(circleBitmap)
                                    }
                                    (binding.myTitleLayout as MyIconTitleViewGroup).mIconIv.setImageBitmap(circleBitmap)
                                }
                            }
                        }
                    } else {
                        // A missing local file clears the stored head icon path.
                        AppManager2.getUserProvider().setHeadIconPath("")
                        LogHelper.d("blue", "mPhotoFile not exist", null);
                    }
                }
                val headIconUrl = AppManager2.getUserProvider().getUserInfo().avatarUrl;
                LogHelper.d("blue", "handleHeadImg = $headIconUrl", null);
                // The remote reload is independent of the local file: with photo loading allowed
                // and an http URL, HeadImageLoader calls onHeadBitmapLoaded later, and the local
                // and remote results may overwrite each other.
                if (CommonHelper.isLoadPhoto()) {
                    if (headIconUrl.startsWith("http")) {
                        LogHelper.d("blue", "handleHeadImg reload", null);
                        HeadImageLoader.load(this@DrawerUniSettingFragment, headIconUrl);
                    }
                }
            }.start()
        }
    }

    /**
     * Callback from HeadImageLoader. It rounds the bitmap and posts the update to the UI thread; a
     * null bitmap throws, and a detached fragment skips the update.
     */
    override fun onHeadBitmapLoaded(headBitmap: Bitmap?) {
        val circleBitmap = toCircleBitmap(headBitmap!!)
        activity?.apply {
            runOnUiThread {
                binding.loginedIcon?.run {
                    setImageBitmap(circleBitmap)
                }
                (binding.myTitleLayout as MyIconTitleViewGroup).mIconIv.setImageBitmap(circleBitmap)
            }
        }
    }

    override fun showMediaFiles(
        imagePathList: ArrayList<String>,
        videoPathList: ArrayList<String>,
        filePathList: ArrayList<FileItem>
    ) {

        // The format string gets the image count and the video count, in that order.
        binding.myFileCountTv.text =
            String.format(getString(StringRes2.my_module_picture_and_video), imagePathList.size, videoPathList.size)
        fileItems.clear()
        // An empty list gives one item of type 4 and nothing else, so the row shows a single item.
        if (filePathList.isEmpty()) {
            fileItems.addAll(filePathList)
            fileItems.add(FileItem(4, null))
        } else if (filePathList.size > 9) { //最多显示9个，剩下的省略

            // More than 9 files keeps the first 9 and appends a type 3 item; 12 files become 10
            // items.
            for (i in 0..8) {
                fileItems.add(filePathList[i])
            }
            fileItems.add(FileItem(3, null))
        } else {
            // Nine or fewer files are kept whole, followed by a type 3 item; 5 files become 6
            // items.
            fileItems.addAll(filePathList)
            fileItems.add(FileItem(3, null))
        }

        if (fileAdapter == null) {
            // The adapter gets the fileItems instance and the image paths. The file list is
            // refilled in place on later calls, so only the image paths need passing again.
            fileAdapter = MyVideoAndImageFileAdapter(fileItems, mContext, this, imagePathList)
            val manager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            // Horizontal manager that recycles its children when the RecyclerView detaches.
            manager.recycleChildrenOnDetach = true

            binding.myFileRv.layoutManager = manager
            binding.myFileRv.adapter = fileAdapter

        } else {
            // Refreshing only swaps the image paths; the item list was already refilled above
            // before the adapter is notified.
            fileAdapter!!.imageFilePaths = imagePathList
            fileAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * The gateway list goes to the Flutter side as JSON under "gatewayList", tagged
     * "gatewayAlarmOperationFromMy".
     */
    override fun showGatewayAlarmOperation(gatewayList: ArrayList<HomeAlarmOperationGateway>) {
        val bundle = Bundle()
        bundle.putString("gatewayList", JsonUtil.toJson(gatewayList))

        EventBus.getDefault().post(FlutterExEvent("gatewayAlarmOperationFromMy",bundle))
    }

    companion object

    /**
     * Returns a 400×400 circular copy of the bitmap. The source is scaled to a square without
     * keeping its aspect ratio, so a 800×400 image is squeezed horizontally. A filled circle of
     * radius 200 centred at (200, 200) is drawn first, and SRC_IN then keeps the scaled pixels
     * only where the circle is opaque, leaving the corners transparent.
     */
    fun toCircleBitmap(bitmap: Bitmap): Bitmap {
        val len = 400

        //设置图像大小  
        val bitmapTmp = Bitmap.createScaledBitmap(bitmap, len, len, true)
        val output = Bitmap.createBitmap(
            len,
            len,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        //将bitmap变成圆形的bitmap
        canvas.drawCircle(len / 2f, len / 2f, len / 2f, paint)
        // The reset clears the paint before the transfer mode is set, so the second draw uses only
        // SRC_IN.
        paint.reset()
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmapTmp, 0f, 0f, paint)
        return output
    }
}
