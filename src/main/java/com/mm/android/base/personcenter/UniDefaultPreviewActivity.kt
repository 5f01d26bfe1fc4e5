/*
 * Lets the user choose which screen opens by default: home, preview, door, alarm or door access.
 * The choice is stored as a mode number (-1, 0, 3, 4 or 8) in the AddDeviceMenuItem singleton.
 * onCreate inflates the binding, bindViews wires every click to onClick, and initModeSelection
 * highlights the current mode. Each row click goes through selectModeLayout, which writes the mode
 * at once, or in save mode holds it in selectedMode until the right title button commits it. In
 * save mode, a one-time tip popup appears under the left title button and is hidden after five
 * seconds.
 */
package com.mm.android.base.personcenter

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import app.layoutids.AnimResources as AnimRes2
import app.resources2.DrawableRes2
import app.res5.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.direct.gdmssphone.databinding.ActivityUniDefaultPreviewBinding
import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils
import com.mm.android.mobilecommon.utils.UIUtils
import session.AddDeviceMenuItem

/**
 * 默认预览界面
 */
class UniDefaultPreviewActivity : Activity(), View.OnClickListener {

    /**
     * Created only by createTipPopup, on the first save-mode visit; show and dismiss use safe
     * calls, so they do nothing while it is null.
     */
    private var tipPopup: PopupWindow? = null

    /**
     * Pending mode for the save button, assigned only while saveMode is true. If no selection
     * happens in save mode it holds the stored mode, which the save button then writes back.
     */
    private var selectedMode: Int = -2

    private val tipHandler = Handler()
    /**
     * Decides whether a selection is written immediately or held in selectedMode; false until
     * initModeSelection reads the intent.
     */
    private var saveMode: Boolean = false
    /**
     * Module code taken from the intent in save mode; it picks the tip text and the preselected
     * row.
     */
    private var devModule: Int = -1;

    /**
     * lateinit, so it must be assigned in onCreate before any method reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: com.mm.android.direct.gdmssphone.databinding.ActivityUniDefaultPreviewBinding

    private fun exitWithAnimation() {
        finish()
        // Called right after finish so this exit uses these animations instead of the default
        // transition.
        overridePendingTransition(
            AnimRes2.activity_right_back,
            AnimRes2.activity_left_back
        )
    }

    /**
     * 获取指定控件的位置
     * @param mView 目标控件
     * @return 返回位置
     */
    private fun getViewLocation(mView: View): IntArray {
        // Filled by getLocationInWindow as [x, y] relative to the window, not the screen.
        val location = IntArray(2)
        mView.getLocationInWindow(location)
        return location
    }

    /**
     * 初始化模式选择
     */
    private fun initModeSelection() {
        // Stored mode; a value with no branch below, such as 5, leaves every row unselected.
        val defaultPreviewMode: Int =  AddDeviceMenuItem.getInstance().defaultPreviewMode
        val defaultHomeLayout: LinearLayout = viewBinding.defaultHomeLayout
        val defaultPreviewLayout: LinearLayout = viewBinding.defaultPreviewLayout
        val defaultDoorLayout: LinearLayout = viewBinding.defaultDoorLayout
        val defaultAlarmLayout: LinearLayout = viewBinding.defaultAlarmLayout
        val defaultLockLayout: LinearLayout = viewBinding.defaultDoorAccessLayout
        // This first selection runs before saveMode is read from the intent, so it always takes
        // the non-save path and writes the stored mode back unchanged instead of setting
        // selectedMode.
        when (defaultPreviewMode) {
            -1 -> {
                selectModeLayout(defaultHomeLayout)
            }
            0 -> {
                selectModeLayout(defaultPreviewLayout)
            }
            3 -> {
                selectModeLayout(defaultDoorLayout)
            }
            8 -> {
                selectModeLayout(defaultLockLayout)
            }
            4 -> {
                selectModeLayout(defaultAlarmLayout)
            }
        }
        // 保存模式
        saveMode = intent != null && intent.getBooleanExtra("isSaveMode", false)
        // Save mode swaps the back icon for a close icon and makes the save button visible.
        if (saveMode) {
            selectedMode = defaultPreviewMode
            viewBinding.title.titleLeftImage
                .setBackgroundResource(DrawableRes2.common_title_close)
            viewBinding.title.titleRightImage.visibility = View.VISIBLE
            devModule = intent.getIntExtra("devModule", -1)
            // devModule overrides the highlight chosen above: 0 gives preview, 1 door, 2 or 3
            // alarm, 4 door access. saveMode is now true, so these calls set selectedMode. Any
            // other value, including the default -1, keeps the earlier highlight and sets nothing.
            when (devModule) {
                0 -> {
                    // Fills the three placeholders of the shared tip format; only this branch
                    // passes a literal first argument instead of a string resource.
                    viewBinding.defaultPageTips.text = String.format(
                        getString(StringRes2.default_page_tip_str),
                        "Camera", getString(StringRes2.videoPreview),
                        getString(StringRes2.videoPreview)
                    )
                    selectModeLayout(defaultPreviewLayout)
                }
                2, 3 -> {
                    viewBinding.defaultPageTips.text = String.format(
                        getString(StringRes2.default_page_tip_str),
                        getString(StringRes2.default_page_tip_alarm),
                        getString(StringRes2.home_menu_alarm),
                        getString(StringRes2.home_menu_alarm)
                    )
                    selectModeLayout(defaultAlarmLayout)
                }
                1 -> {
                    viewBinding.defaultPageTips.text = String.format(
                        getString(StringRes2.default_page_tip_str),
                        getString(StringRes2.default_page_tip_door),
                        getString(StringRes2.home_menu_door),
                        getString(StringRes2.home_menu_door)
                    )
                    selectModeLayout(defaultDoorLayout)
                }
                4 -> {
                    viewBinding.defaultPageTips.text = String.format(
                        getString(StringRes2.default_page_tip_str),
                        getString(StringRes2.device_type_door_access),
                        getString(StringRes2.device_type_door_access),
                        getString(StringRes2.device_type_door_access)
                    )
                    selectModeLayout(defaultLockLayout)
                }
            }
            // The flag is set before the popup is shown, so the tip appears only on the first
            // save-mode visit, even if the screen closes before the delay ends.
            if (!DssConfigPreferencesUtils.getInstance(this).isShowDefaultPreviewTip) {
                DssConfigPreferencesUtils.getInstance(this)
                    .setDefaultPreviewTipFlag(true)
                createTipPopup()
                // The 100 ms delay lets the title view be attached and positioned before the popup
                // anchors to it.
                tipHandler.postDelayed({
                    showTipPopup()
                }, 100)
                // Hides the tip 5000 ms after creation whether or not the user touched it.
                tipHandler.postDelayed({
                    dismissTipPopup()
                }, 5 * 1000L)
            }
        }
    }

    private fun showTipPopup() {
        val location = getViewLocation(
            viewBinding.title.titleLeftImage
        )
        val xOffset = location[0]
        val yOffset = location[1]
        // showAsDropDown offsets are relative to the anchor, so passing the anchor's own window x
        // shifts the popup right by that amount, less 16dp. Example: anchor at x = 60 px with 16dp
        // = 48 px gives a 12 px offset.
        tipPopup?.showAsDropDown(
            viewBinding.title.titleLeftImage,
            xOffset - UIUtils.dip2px(this@UniDefaultPreviewActivity, 16f), 0
        )
    }

    private fun dismissTipPopup() {
        tipPopup?.dismiss()
    }

    private fun createTipPopup() {
        tipPopup = PopupWindow(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val tipView = LayoutInflater.from(this)
            .inflate(LayoutIds.default_tip_pop, null)
        tipPopup?.contentView = tipView
        // A transparent background drawable, together with isOutsideTouchable, lets a tap outside
        // the popup dismiss it.
        tipPopup?.setBackgroundDrawable(ColorDrawable(0))
        tipPopup?.isOutsideTouchable = true
    }

    /**
     * 绑定控件
     */
    private fun bindViews() {
        // title背景图片
        viewBinding.title.titleLeftImage.setBackgroundResource(DrawableRes2.title_btn_back)
        // Both title buttons and all five rows share this activity's onClick, which dispatches on
        // view id.
        viewBinding.title.titleLeftImage.setOnClickListener(this)
        viewBinding.title.titleText.setText(StringRes2.general_setting_default_preview)
        // 右侧按钮为保存
        viewBinding.title.titleRightImage.setBackgroundResource(DrawableRes2.title_save_btn)
        viewBinding.title.titleRightImage.setOnClickListener(this)
        // 默认
        viewBinding.defaultHomeLayout.setOnClickListener(this)
        // 预览
        viewBinding.defaultPreviewLayout.setOnClickListener(this)
        // 门禁
        viewBinding.defaultDoorLayout.setOnClickListener(this)
        // 报警
        viewBinding.defaultAlarmLayout.setOnClickListener(this)
        // 对讲
        viewBinding.defaultDoorAccessLayout.setOnClickListener(this)
    }

    /**
     * 根据当前点击控件设置
     * 相对应的颜色值及图标
     * @param view 当前被选中的控件布局
     */
    private fun selectModeLayout(view: View) {
        // Each branch marks its own text and image selected and the others unselected, so the
        // selector drawables show a single choice. It then stores the branch's mode code.
        when (view.id) {
            ViewIds.default_home_layout -> { // 主界面
                viewBinding.defaultHome.isSelected = true
                viewBinding.defaultPreview.isSelected = false
                viewBinding.defaultDoor.isSelected = false
                viewBinding.defaultAlarm.isSelected = false
                viewBinding.defaultHomeImg.isSelected = true
                viewBinding.defaultPreviewImg.isSelected = false
                viewBinding.defaultDoorImg.isSelected = false
                viewBinding.defaultAlarmImg.isSelected = false
                viewBinding.defaultDoorAccess.isSelected = false
                viewBinding.defaultDoorAccessImg.isSelected = false
                // Outside save mode the choice goes straight into the singleton, with no save
                // step.
                if (!saveMode) {
                    AddDeviceMenuItem.getInstance()
                        .setDefaultPreviewMode(-1)
                } else {
                    selectedMode = -1
                }
            }
            ViewIds.default_preview_layout -> { // 预览
                viewBinding.defaultHome.isSelected = false
                viewBinding.defaultPreview.isSelected = true
                viewBinding.defaultDoor.isSelected = false
                viewBinding.defaultAlarm.isSelected = false
                viewBinding.defaultHomeImg.isSelected = false
                viewBinding.defaultPreviewImg.isSelected = true
                viewBinding.defaultDoorImg.isSelected = false
                viewBinding.defaultAlarmImg.isSelected = false
                viewBinding.defaultDoorAccess.isSelected = false
                viewBinding.defaultDoorAccessImg.isSelected = false
                if (!saveMode) {
                    AddDeviceMenuItem.getInstance()
                        .setDefaultPreviewMode(0)
                } else {
                    selectedMode = 0
                }
            }
            ViewIds.default_door_layout -> { // 门禁
                viewBinding.defaultHome.isSelected = false
                viewBinding.defaultPreview.isSelected = false
                viewBinding.defaultDoor.isSelected = true
                viewBinding.defaultAlarm.isSelected = false
                viewBinding.defaultHomeImg.isSelected = false
                viewBinding.defaultPreviewImg.isSelected = false
                viewBinding.defaultDoorImg.isSelected = true
                viewBinding.defaultAlarmImg.isSelected = false
                viewBinding.defaultDoorAccess.isSelected = false
                viewBinding.defaultDoorAccessImg.isSelected = false
                if (!saveMode) {
                    AddDeviceMenuItem.getInstance()
                        .setDefaultPreviewMode(3)
                } else {
                    selectedMode = 3
                }
            }
            ViewIds.default_alarm_layout -> { // 报警
                viewBinding.defaultHome.isSelected = false
                viewBinding.defaultPreview.isSelected = false
                viewBinding.defaultDoor.isSelected = false
                viewBinding.defaultAlarm.isSelected = true
                viewBinding.defaultHomeImg.isSelected = false
                viewBinding.defaultPreviewImg.isSelected = false
                viewBinding.defaultDoorImg.isSelected = false
                viewBinding.defaultAlarmImg.isSelected = true
                viewBinding.defaultDoorAccess.isSelected = false
                viewBinding.defaultDoorAccessImg.isSelected = false
                if (!saveMode) {
                    AddDeviceMenuItem.getInstance()
                        .setDefaultPreviewMode(4)
                } else {
                    selectedMode = 4
                }
            }
            ViewIds.default_door_access_layout -> { //对讲
                viewBinding.defaultHome.isSelected = false
                viewBinding.defaultPreview.isSelected = false
                viewBinding.defaultDoor.isSelected = false
                viewBinding.defaultAlarm.isSelected = false
                viewBinding.defaultHomeImg.isSelected = false
                viewBinding.defaultPreviewImg.isSelected = false
                viewBinding.defaultDoorImg.isSelected = false
                viewBinding.defaultAlarmImg.isSelected = false
                viewBinding.defaultDoorAccess.isSelected = true
                viewBinding.defaultDoorAccessImg.isSelected = true
                if (!saveMode) {
                    AddDeviceMenuItem.getInstance()
                        .setDefaultPreviewMode(8)
                } else {
                    selectedMode = 8
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            ViewIds.title_left_image -> { // 返回键,关闭
                // Leaves without writing selectedMode, so a pending save-mode choice is dropped.
                exitWithAnimation()
            }
            ViewIds.title_right_image -> { // 保存设置
                // The only place selectedMode reaches the singleton.
                AddDeviceMenuItem.getInstance().setDefaultPreviewMode(selectedMode)
                exitWithAnimation()
            }
            // A matched id means view was non-null, so the non-null assertion below cannot throw.
            ViewIds.default_home_layout,
            ViewIds.default_preview_layout,
            ViewIds.default_door_layout,
            ViewIds.default_alarm_layout,
            ViewIds.default_door_access_layout ->
                selectModeLayout(view!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before bindViews and initModeSelection, which both read the lateinit binding.
        viewBinding = ActivityUniDefaultPreviewBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // bindViews must come first: initModeSelection replaces the back icon with a close icon in
        // save mode, and the reverse order would overwrite it.
        bindViews()
        initModeSelection()
    }

    override fun onDestroy() {
        tipHandler.removeCallbacksAndMessages(null)
        dismissTipPopup()
        tipPopup = null
        super.onDestroy()
    }
}
