/*
 * Lets the user choose which of five screens opens at start and saves that choice. initData reads
 * the stored key from DssConfigPreferencesUtils, falls back to the home key, and shows it with the
 * save button disabled; tapping an icon selects its key and enables save. Saving goes through
 * UpdatePhonePresenter for one login type with a known account and otherwise completes at once.
 * Either way onSaveSuccess stores the key, returns the display name as the activity result and
 * finishes. The current choice is held in defaultView and defaultViewName.
 */
package com.mm.android.phone.kotlin

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.base.mvp.presenter.UpdatePhonePresenter
import com.mm.android.direct.gdmssphone.databinding.ActivityStartDefaultviewSetBinding
import com.mm.android.mobilecommon.entity.config.UpdatePhoneConfig
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils
import com.mm.android.mobilecommon.utils.StringUtils
import contract.UpdatePhoneContract
import contract.UpdatePhoneView
import session.AppManager2

class StartDefaultViewSettingActivity<T: UpdatePhoneContract> : BaseMvpActivity<T>(), View.OnClickListener, UpdatePhoneView {

    private lateinit var binding: ActivityStartDefaultviewSetBinding
    /**
     * Key of the selected screen; it starts as the home key and is replaced by a non-empty stored
     * value in initData.
     */
    private var defaultView: String = "default_view_home"
    private var defaultViewName: String? = null

    public override fun initView() {
        initTitle()
    }

    override fun initLayout() {
        binding = ActivityStartDefaultviewSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    public override fun initData() {
        // An empty or null stored value keeps the home key, so a first run shows home selected.
        val startDefaultViewSetting = DssConfigPreferencesUtils.getInstance(this).startDefaultViewSetting
        if (StringUtils.notNullNorEmpty(startDefaultViewSetting)) {
            defaultView = startDefaultViewSetting
        }
        defaultViewName = getViewDisplayName(defaultView)
        // Passing false leaves save disabled until the user taps an icon. For example, a stored
        // "default_view_alarm" selects the alarm icon and sets the alarm name, with save still
        // off.
        updateSelection(false, defaultView, defaultViewName!!)
    }

    public override fun bindEvent() {
        binding.defaultviewSetHomeIv.setOnClickListener(this)
        binding.defaultviewSetAlarmIv.setOnClickListener(this)
        binding.defaultviewSetDoorAccessIv.setOnClickListener(this)
        binding.defaultviewSetDoorIv.setOnClickListener(this)
        binding.defaultviewSetPreviewIv.setOnClickListener(this)
    }

    override fun initPresenter() {
        mPresenter = UpdatePhonePresenter(this, this) as T
    }

    /**
     * Each branch pairs a key with its display string, and these keys must match the ones in
     * getViewDisplayName and updateSelection. Tapping the already selected icon still enables
     * save.
     */
    override fun onClick(v: View?) {
        val id = v!!.id
        if (id == ViewIds.defaultview_set_home_iv) {
            val viewName = resources.getString(StringRes2.bottom_bar_index)
            updateSelection(true, "default_view_home", viewName)
        } else if (id == ViewIds.defaultview_set_alarm_iv) {
            val alarm = resources.getString(StringRes2.home_menu_alarm)
            updateSelection(true, "default_view_alarm", alarm)
        } else if (id == ViewIds.defaultview_set_door_access_iv) {
            val door = resources.getString(StringRes2.device_type_door_access)
            updateSelection(true, "default_view_door_access", door)
        } else if (id == ViewIds.defaultview_set_door_iv) {
            val door = resources.getString(StringRes2.home_menu_door)
            updateSelection(true, "default_view_door", door)
        } else if (id == ViewIds.defaultview_set_preview_iv) {
            val videoPreview = resources.getString(StringRes2.videoPreview)
            updateSelection(true, "default_view_preview", videoPreview)
        }
    }

    override fun onUpdatePhoneFailed() {
        showToast(resources.getString(StringRes2.emap_save_failed))
    }

    /**
     * Called by the presenter after a remote save, or directly by saveDefaultView. The key is
     * stored only if non-empty. The caller receives the name under
     * "default_view_activity_result_default_view_name" with RESULT_OK.
     */
    override fun onUpdatePhoneSuccess(phoneConfig: UpdatePhoneConfig, defaultViewName: String) {
        val startDefaultViewSetting = phoneConfig.startDefaultViewSetting
        persistDefaultView(startDefaultViewSetting)
        val intent = Intent()
        intent.putExtra("default_view_activity_result_default_view_name", defaultViewName)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Maps a key to its display string. A null, empty or unknown key yields the home name, but
     * defaultView keeps the unknown key, so updateSelection then selects no icon.
     */
    private fun getViewDisplayName(mDefaultView: String?): String {
        var viewName: String = resources.getString(StringRes2.bottom_bar_index)
        mDefaultView ?: return viewName
        if (StringUtils.notNullNorEmpty(mDefaultView)) {
            when(mDefaultView) {
                "default_view_home" -> viewName = resources.getString(StringRes2.bottom_bar_index)
                "default_view_door" -> viewName = resources.getString(StringRes2.home_menu_door)
                "default_view_door_access" -> viewName = resources.getString(StringRes2.device_type_door_access)
                "default_view_preview" -> viewName = resources.getString(StringRes2.videoPreview)
                "default_view_alarm" -> viewName = resources.getString(StringRes2.home_menu_alarm)
            }
        }
        return viewName
    }

    // 0 is the title's left (back) button, 2 the right (save) button
    private fun onTitleClick(clickIDflag: Int) {
        when (clickIDflag) {
            0 -> finish()
            2 -> saveDefaultView()
        }
    }

    private fun saveDefaultView() {
        val updatePhoneConfig = UpdatePhoneConfig()
        updatePhoneConfig.startDefaultViewSetting = defaultView

        val manager = AppManager2.getLoginManager()
        // Only login type 101 with a non-empty account id and email sends the change to the
        // presenter. Any other session skips the remote call and finishes as if the save had
        // succeeded.
        if (manager.getLoginType() == 101
                && !TextUtils.isEmpty(AppManager2.getAccountManager().getAccountId())
                && !TextUtils.isEmpty(AppManager2.getAccountManager().accountEmail)) {
            mPresenter.updatePhone(updatePhoneConfig, defaultViewName)
        } else {
            onUpdatePhoneSuccess(updatePhoneConfig, defaultViewName.orEmpty())
        }
    }

    private fun persistDefaultView(startDefaultViewSetting: String) {
        if (StringUtils.notNullNorEmpty(startDefaultViewSetting)) {
            DssConfigPreferencesUtils.getInstance(this).startDefaultViewSetting = startDefaultViewSetting
        }
    }

    /**
     * Index 2 is the right-hand save button, the same index onTitleClick handles. Both selected
     * and enabled follow one flag, so the selector set in initTitle can reflect it.
     */
    private fun setRightButtonEnabled(enable: Boolean) {
        binding.commonTitle.setTitleSelected(enable, 2)
        binding.commonTitle.setTitleEnabled(enable, 2)
    }

    /**
     * The parameters shadow the fields, hence the this. assignments. Each icon's selected state is
     * a key comparison, so at most one icon is selected at a time, and exactly one when the key is
     * among the five known ones.
     */
    private fun updateSelection(rightBtnEnable: Boolean, defaultView: String, defaultViewName: String) {
        setRightButtonEnabled(rightBtnEnable)
        this.defaultView = defaultView
        this.defaultViewName = defaultViewName
        binding.defaultviewSetHomeIv.isSelected = defaultView == "default_view_home"
        binding.defaultviewSetAlarmIv.isSelected = defaultView == "default_view_alarm"
        binding.defaultviewSetDoorAccessIv.isSelected = defaultView == "default_view_door_access"
        binding.defaultviewSetDoorIv.isSelected = defaultView == "default_view_door"
        binding.defaultviewSetPreviewIv.isSelected = defaultView == "default_view_preview"
    }

    private fun initTitle() {
        // The right-hand text is the save label; it starts disabled via
        // setRightButtonEnabled(false) and is enabled by updateSelection(true, ...).
        binding.commonTitle.initView(DrawableRes2.mobile_common_title_back, StringRes2.common_save, StringRes2.general_setting_default_preview)
        binding.commonTitle.setVisibleBottom(View.VISIBLE)
        binding.commonTitle.setTextColorRight(DrawableRes2.selector_mobile_common_title_right)
        setRightButtonEnabled(false)
        binding.commonTitle.setOnTitleClickListener {
            onTitleClick(it)
        }
    }
}
