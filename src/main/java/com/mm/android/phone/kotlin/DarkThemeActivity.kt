/*
 * Lets the user choose whether the app's appearance follows the system night mode or is fixed to
 * dark or light, and stores that choice through DrakThemeUtils. initData reads the stored flags
 * into the follow-system switch and the two mode icons. Every tap on the switch or an icon then
 * goes through saveCurrentDarkMode, which compares the on-screen state with the loaded baseline.
 * If the difference needs the app restarted, a confirmation dialog appears: confirm writes the
 * settings and restarts the app, and cancel reloads the stored state into the views.
 */
package com.mm.android.phone.kotlin

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mm.android.direct.gdmssphone.databinding.ActivityUniDarkThemeBinding
import com.mm.android.mobilecommon.AppManager
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.utils.DrakThemeUtils
import com.mm.android.mobilecommon.utils.LogUtil
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds

class DarkThemeActivity : BaseActivity(), View.OnClickListener{
    private val tag = "DarkThemeActivity"

    private lateinit var binding: ActivityUniDarkThemeBinding

    /**
     * Follow-system flag as last loaded by initData or stored without a prompt; isSystemModeChanged
     * compares the live switch state against it.
     */
    private var modeFollowingSystem = false
    /**
     * Besides initData, toggleFollowSystem overwrites this with the system's current mode when
     * following is turned off, so later comparisons are made against that value.
     */
    private var rawLocalNightMode = Configuration.UI_MODE_NIGHT_NO   //刚进入darkThemeActivity,获取到的夜间模式，未改变
    /**
     * Starts as UI_MODE_NIGHT_NO and is changed by onModeSelected and toggleFollowSystem; initData
     * never loads it from storage.
     */
    private var currentLocalNightMode = Configuration.UI_MODE_NIGHT_NO   //手动选择后改变的夜间模式

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUniDarkThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initTitle() {
        findViewById<ImageView>(ViewIds.title_left_image).apply {
            setBackgroundResource(DrawableRes2.title_btn_back)
            setOnClickListener(this@DarkThemeActivity)
        }

        findViewById<TextView>(ViewIds.title_center).setText(StringRes2.appearance_mode)

        (findViewById<View>(ViewIds.title_right_text) as TextView).apply {
            setText(StringRes2.mobile_common_confirm)
            visibility = View.GONE
            setOnClickListener(this@DarkThemeActivity)
        }
    }

    private fun initView() {
        initTitle();
        binding.followSystemSwitch.setOnClickListener(this)
        binding.darkThemeDarkIv.setOnClickListener(this)
        binding.darkThemeLightIv.setOnClickListener(this)
    }

    /**
     * Runs from onCreate and again when the dialog is cancelled, so it must fully reset the switch
     * and icon selection from storage. The icon container is hidden while following the system;
     * otherwise the icons show the stored local mode, with any value other than UI_MODE_NIGHT_YES
     * shown as light.
     */
    private fun initData(){
        //--是否跟随系统
        modeFollowingSystem = DrakThemeUtils.isNightModeFollowingSystem(this)
        binding.followSystemSwitch.isSelected = modeFollowingSystem

        //--是否手动设置过夜间模式
        rawLocalNightMode = DrakThemeUtils.getLocalNightMode(this)

        if (modeFollowingSystem) {
            binding.darkThemeLlContainer.visibility = View.INVISIBLE
        } else {
            binding.darkThemeLlContainer.visibility = View.VISIBLE
            if (rawLocalNightMode == Configuration.UI_MODE_NIGHT_YES) {
                selectDarkModeView()
            } else {
                selectLightModeView()
            }
        }

        LogUtil.d(tag,"isLocalDarkMode:" + DrakThemeUtils.isLocalDarkMode(this)
                + "--modeFollowingSystem:" + modeFollowingSystem
                + "--rawLocalNightMode:" + rawLocalNightMode)
    }

    /**
     * Every branch except back ends in saveCurrentDarkMode, so each toggle or icon tap is checked
     * and possibly stored straight away.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.title_left_image -> onBackPressed()
            ViewIds.follow_system_switch -> toggleFollowSystem();
            ViewIds.dark_theme_dark_iv -> onModeSelected(true);
            ViewIds.dark_theme_light_iv -> onModeSelected(false);
            ViewIds.title_right_text -> saveCurrentDarkMode();
        }
    }

    private fun toggleFollowSystem() {
        // The switch's selected state is the live on-screen value, while modeFollowingSystem keeps
        // the stored one; saveCurrentDarkMode reads both.
        binding.followSystemSwitch.isSelected = !binding.followSystemSwitch.isSelected

        if (binding.followSystemSwitch.isSelected) {
            binding.darkThemeLlContainer.visibility = View.INVISIBLE
        } else {
            binding.darkThemeLlContainer.visibility = View.VISIBLE
            // Turning following off presets the icons to the system's current mode and makes that
            // mode the baseline, so picking the same mode afterwards counts as no manual change.
            if (DrakThemeUtils.isSystemDarkMode(this)) {
                selectDarkModeView()
                rawLocalNightMode = Configuration.UI_MODE_NIGHT_YES
                currentLocalNightMode = Configuration.UI_MODE_NIGHT_YES
            } else {
                selectLightModeView()
                rawLocalNightMode = Configuration.UI_MODE_NIGHT_NO
                currentLocalNightMode = Configuration.UI_MODE_NIGHT_NO
            }
        }

        saveCurrentDarkMode()
    }

    /**
     * The icon already shown still sets currentLocalNightMode. For example, with stored local mode
     * YES, tapping dark compares YES with YES, so there is no dialog and nothing is written.
     */
    private fun onModeSelected(isDarkMode: Boolean) {
        if (isDarkMode) {
            binding.darkThemeDarkIv.isSelected = true
            binding.darkThemeLightIv.isSelected = false
            currentLocalNightMode = Configuration.UI_MODE_NIGHT_YES
        } else {
            binding.darkThemeDarkIv.isSelected = false
            binding.darkThemeLightIv.isSelected = true
            currentLocalNightMode = Configuration.UI_MODE_NIGHT_NO
        }

        saveCurrentDarkMode()
    }

    private fun selectDarkModeView() {
        binding.darkThemeDarkIv.isSelected = true
        binding.darkThemeLightIv.isSelected = false
    }
    private fun selectLightModeView() {
        binding.darkThemeDarkIv.isSelected = false
        binding.darkThemeLightIv.isSelected = true
    }

    //保存当前夜间模式设置
    private fun saveCurrentDarkMode() {
        val modeChanged = isSystemModeChanged()
        val manualModeChanged = isLocalNightModeChanged()
        // With the switch on, only a change of the follow flag raises the restart prompt; with it
        // off, only a difference between the baseline and the chosen local mode does.
        val shouldNoticeChange = if (binding.followSystemSwitch.isSelected) {
            modeChanged
        } else {
            manualModeChanged
        }

        LogUtil.d(tag,"saveCurrentDarkMode:"
                + "--rawLocalNightMode:" + rawLocalNightMode
                + "--currentLocalNightMode:" + currentLocalNightMode
                + "--manualModeChanged:" + manualModeChanged
                + "--modeChanged:" + modeChanged
                + "--isSelected:" + binding.followSystemSwitch.isSelected)

        if (shouldNoticeChange) {
            CommonAlertDialog.Builder(this)
                    .setMessage(StringRes2.dark_theme_tip)
                    .setPositiveButton(StringRes2.mobile_common_confirm) { dialog, i ->  applyDarkModeAndRestart(modeChanged,this,manualModeChanged,dialog,i)}
                    .setNegativeButton(StringRes2.common_cancel) { dialog, i -> onDialogCancel(this,dialog,i) }
                    .show()
        } else {
            // With the switch on, modeChanged is always false here, so the follow flag is written
            // only when following was just turned off with no manual difference. Example: stored
            // following, system light, user turns the switch off; the baseline is NO and the
            // current mode is NO, so there is no prompt, the follow flag is stored as false and
            // local mode NO is stored.
            if (modeChanged) {
                DrakThemeUtils.setNightModeFollowingSystem(this, binding.followSystemSwitch.isSelected)
                modeFollowingSystem = binding.followSystemSwitch.isSelected
            }

            if (manualModeChanged) {
                DrakThemeUtils.setLocalNightMode(this, currentLocalNightMode)
            } else if (modeChanged) {
                if (!binding.followSystemSwitch.isSelected) {
                    DrakThemeUtils.setLocalNightMode(this, currentLocalNightMode)
                }
            }
        }
    }

    private fun isSystemModeChanged(): Boolean {
        return modeFollowingSystem != binding.followSystemSwitch.isSelected
    }

    private fun isLocalNightModeChanged(): Boolean {
        return rawLocalNightMode != currentLocalNightMode
    }

    /**
     * Called from the dialog's confirm button and applies the same write rules as the no-dialog
     * branch: the follow flag only if it changed, and the local mode if it differs from the
     * baseline or if following was just turned off. It then restarts the app.
     */
    private fun applyDarkModeAndRestart(modeChanged: Boolean, darkThemeActivity: DarkThemeActivity, manualModeChanged: Boolean, dialog: CommonAlertDialog, i: Int) {
        if (modeChanged) {
            DrakThemeUtils.setNightModeFollowingSystem(darkThemeActivity, darkThemeActivity.binding.followSystemSwitch.isSelected)
        }
        if (manualModeChanged) {
            DrakThemeUtils.setLocalNightMode(darkThemeActivity, darkThemeActivity.currentLocalNightMode)
        } else if (modeChanged) {
            if (!darkThemeActivity.binding.followSystemSwitch.isSelected) {
                DrakThemeUtils.setLocalNightMode(darkThemeActivity, darkThemeActivity.currentLocalNightMode)
            }
        }
        //--保存后重启应用
        AppManager.getAppManager().restartApp(darkThemeActivity)
    }

    /**
     * Reloading through initData puts the switch, icon container and icons back to the stored
     * settings, which undoes the on-screen change before the dialog closes.
     */
    private fun onDialogCancel(darkThemeActivity: DarkThemeActivity, dialog: CommonAlertDialog, i: Int) {
        darkThemeActivity.initData()
        dialog.cancel()
    }

}
