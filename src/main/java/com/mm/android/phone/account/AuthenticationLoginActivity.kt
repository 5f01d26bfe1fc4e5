/*
 * Verification screen shown before the main screen when biometric or gesture authentication is
 * enabled. onCreate inflates the layout, then initView either hosts the matching verification
 * fragment in the container or forwards straight to CCTVMainActivity. initData then observes the
 * states of both view models. Success on either path opens the main screen with the incoming
 * extras. Failure, or a tap on the action button, clears local session data and opens the main
 * screen flagged to show the login page.
 */
package com.mm.android.phone.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.BaseApp
import com.mm.android.messagemodule.common.PushMessageManager
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.eventbus.event.LogoutSuccessEvent
import com.mm.android.mobilecommon.mm.db.PushManager
import com.mm.android.mobilecommon.utils.AreaCodeManager
import com.mm.android.mobilecommon.utils.DMSSThreadPool
import com.mm.android.mobilecommon.utils.InterfaceCacheManager
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.phone.main.CCTVMainActivity
import com.mm.android.usermodule.account.AuthenticationManager
import com.mm.android.usermodule.account.GestureHomeFragment
import com.mm.android.usermodule.account.GestureVerifyManager
import com.mm.android.usermodule.databinding.ActivityAuthenticationLoginBinding
import com.mm.android.usermodule.login.BiometricLoginFragment
import com.mm.android.usermodule.viewmodel.AuthenticationLoginViewModel
import com.mm.android.usermodule.viewmodel.GestureVerifyViewModel
import com.galtedex.core.utils.clickWithTrigger as clickWithDebounce
import app.ralbera.PreviewLauncher
import com.mm.android.qrscan.ColorRes
import app.ids.ViewIds as IdRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import session.AppManager2
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus

class AuthenticationLoginActivity: BaseActivity() {

    /**
     * The binding is lazy without synchronization, and it is first read in onCreate on the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityAuthenticationLoginBinding.inflate(layoutInflater) }

    private val gestureVerifyViewModel by viewModels<GestureVerifyViewModel>()
    private val authenticationLoginViewModel by viewModels<AuthenticationLoginViewModel>()

    /**
     * Copies every extra of the launching intent onto the main-screen intent, then finishes this
     * activity so it does not stay in the back stack.
     */
    private fun onMainRequested() {
        val intent = intent
        if (intent != null) {
            val launcher = Intent(this@AuthenticationLoginActivity, CCTVMainActivity::class.java)
            launcher.putExtras(intent)
            startActivity(launcher)
            finish()
        }
    }

    private fun onMainWithLoginRequested() {
        val intent = intent
        if (intent != null) {
            val launcher = Intent(this@AuthenticationLoginActivity, CCTVMainActivity::class.java)
            // The flag is put before the incoming extras are copied, so a needOpenLoginPage value
            // already in the launching intent replaces it.
            launcher.putExtra("needOpenLoginPage", true)
            launcher.putExtras(intent)
            startActivity(launcher)
            finish()
        }
    }

    private fun onLogoutRequested() {
        logout()
    }

    /**
     * Clears the interface cache and queues device cleanup on DMSSThreadPool, then rebroadcasts
     * the area code and resets the PTZ flip setting. The queued work may still be running when
     * callers move on to the main screen.
     */
    private fun logout() {
        InterfaceCacheManager.clear()
        DMSSThreadPool.getInstance().execute(Runnable { onHandleLogout() })
        AreaCodeManager.broadAreaCodeByShortName(AppManager2.getUserConfig().userAreaCode)
        AppManager2.getUserConfig().setPtzFlip(null)
    }

    /**
     * Runs on a pool thread. For each stored device it unbinds push messages and deletes its push
     * entries, then releases previews and posts LogoutSuccessEvent; the database helper is cleared
     * last, after the device list has been read.
     */
    private fun onHandleLogout() {
        val dao = DeviceDao.getInstance(AppManager2.getAppConfig().getContext(), AppManager2.getAccount().getUsername(3))
        for (entity in dao.deviceList) {
            val device = entity.toDevice()
            PushMessageManager.getInstance(BaseApp.getInstance()).unbindDevice(device.id)
            PushManager.instance().delPushByDeviceId(entity.id + 1000000)
        }
        LogHelper.i("blue", "onHandleLogout logout", null)
        PreviewLauncher.release(this)
        EventBus.getDefault().post(LogoutSuccessEvent(null))
        DatabaseHelper.clearHelper()
    }

    private fun initView() {
        // The action button always logs out and reopens the main screen asking for the login page,
        // whatever verification is in progress.
        binding.actionText.clickWithDebounce {
            onLogoutRequested()
            onMainWithLoginRequested()
        }
        // Biometric takes priority over gesture; with neither enabled there is nothing to verify,
        // so the main screen opens at once.
        if (AuthenticationManager.isBiometricEnabled()) {
            binding.titleText.visibility = View.GONE
            supportFragmentManager.beginTransaction()
                .add(IdRes2.container, BiometricLoginFragment())
                .commitAllowingStateLoss()
        } else if (AuthenticationManager.isGestureEnabled()) {
            binding.titleText.visibility = View.VISIBLE
            // This intent only carries the verify type into the gesture view model and is never
            // started.
            val intent = Intent().putExtra("gesture_verify_type", 2)
            gestureVerifyViewModel.readVerifyType(intent)
            supportFragmentManager.beginTransaction()
                .add(IdRes2.container, GestureHomeFragment())
                .commitAllowingStateLoss()
        } else {
            onMainRequested()
        }
    }

    private fun handleGestureVerifyError() {
        // Resets the retry counter to its default and clears the lock time, so gesture attempts
        // after the next login start unlocked.
        GestureVerifyManager.setRemainingTimes(GestureVerifyManager.getMaxTimes())
        GestureVerifyManager.setLockTime(0L)
        onLogoutRequested()
        toast(StringRes2.web_cos_errorcode_DC10110116)
        onMainWithLoginRequested()
    }

    private fun initData() {
        // Observers follow this activity's lifecycle, and any state other than the two handled is
        // ignored.
        gestureVerifyViewModel.stateLiveData.observe(this) {
            when (it) {
                GestureVerifyViewModel.ResetState -> handleGestureVerifyError()
                GestureVerifyViewModel.SucceededState -> onMainRequested()
                else -> Unit
            }
        }
        authenticationLoginViewModel.state.observe(this) {
            when (it) {
                // A biometric failure goes down the same reset-and-logout path as a gesture reset.
                AuthenticationLoginViewModel.FailureState -> handleGestureVerifyError()
                AuthenticationLoginViewModel.SuccessState -> onMainRequested()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initView, because the fragments are added into the
        // container that lives in this layout.
        setContentView(binding.root)
        initView()
        initData()
    }

    override fun getBarColor(): Int = ColorRes.neutral_bg_4_normal

}
