/*
 * Screen for choosing whether the app starts on the home page or the alarm page. Taps on the two
 * items only tell DefaultPageSettingViewModel which key was chosen, and the activity redraws the
 * highlight from the key the view model publishes back. Saving is also run by the view model: the
 * activity shows a wait dialog when saving starts, and on a successful result it stores the
 * returned key as the start default view in DssConfigPreferencesUtils and closes.
 */
package com.mm.android.phone.kotlin

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.mm.android.direct.gdmssphone.databinding.ActivityDefaultPageSettingBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.base.ViewBindingDelegate
import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.widget.itemview.MultiItemView
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2

class DefaultPageSettingActivity : BaseActivity() {
    private val binding by ViewBindingDelegate(ActivityDefaultPageSettingBinding::inflate)
    private val viewModel by viewModels<DefaultPageSettingViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.commonTitle.apply {
            initView(
                DrawableRes2.mobile_common_title_back,
                StringRes2.common_save,
                StringRes2.general_setting_default_preview
            )
            setVisibleBottom(View.VISIBLE)
            setTextColorRight(ColorRes.color_common_default_main_bg)
            setOnTitleClickListener { onTitleClick(it) }
        }

        // Only the first element of the published pair is used, as the page key to highlight.
        viewModel.getPageStateLiveData().observe(this) {
            highlightSelectedView(it.first)
        }
        viewModel.getSaveEventSource().observe(this) {
            handleUiState(it)
        }
        binding.mivHomePage.setOnClickListener {
            onHomePageClick(it)
        }
        binding.mivAlarmControl.setOnClickListener {
            onAlarmPageClick(it)
        }
    }

    /**
     * The title callback passes an index: 0 closes without saving, 2 asks the view model to save,
     * and any other value is ignored.
     */
    private fun onTitleClick(it: Int) {
        when (it) {
            0 -> finish()
            2 -> viewModel.saveConfig()
        }
    }

    private fun handleUiState(it: DefaultPageSettingViewModel.SaveEvent) {
        when (it) {
            is DefaultPageSettingViewModel.SaveEvent.SaveStarted -> {
                showProgressDialog(StringRes2.common_msg_wait, true)
            }
            is DefaultPageSettingViewModel.SaveEvent.SaveResult -> {
                dismissProgressDialog()
                // Preferences are written only after the view model reports success, so a failed
                // save leaves the stored start page unchanged and keeps the screen open.
                if (it.isSuccess) {
                    saveDefaultViewSetting(it.pageKey)
                    finish()
                } else {
                    showToast(resources.getString(StringRes2.emap_save_failed))
                }
            }
        }


    }

    private fun onHomePageClick(view: View) {
        viewModel.selectPage("default_view_home")
    }

    private fun onAlarmPageClick(view: View) {
        viewModel.selectPage("default_view_alarm")
    }

    /**
     * Writes only when StringUtils.notNullNorEmpty accepts the key; otherwise the previous setting
     * stays in place.
     */
    private fun saveDefaultViewSetting(startDefaultViewSetting: String) {
        if (StringUtils.notNullNorEmpty(startDefaultViewSetting)) {
            DssConfigPreferencesUtils.getInstance(this)
                .setStartDefaultViewSetting(startDefaultViewSetting)
        }
    }

    /**
     * 高亮显示被选中的View
     */
    private fun highlightSelectedView(key: String) {
        // Any key other than "default_view_alarm", including an unknown one, highlights the home
        // item. The other item always gets the plain text colour and no icon, so exactly one item
        // is marked.
        val selectedMultiItemView: MultiItemView = when (key) {
            "default_view_alarm" -> {
                binding.mivAlarmControl
            }
            else -> binding.mivHomePage

        }
        val deselectedMultiItemView: MultiItemView =
            if (selectedMultiItemView == binding.mivAlarmControl) binding.mivHomePage else binding.mivAlarmControl
        selectedMultiItemView.setShowRightIcon(true)
        selectedMultiItemView.setRightIconResource(DrawableRes2.ic_active)
        selectedMultiItemView.setLeftTextColorResource(ColorRes.color_common_default_main_bg)
        deselectedMultiItemView.setLeftTextColorResource(ColorRes.item_view_left_text_color)
        deselectedMultiItemView.setShowRightIcon(false)
    }
}
