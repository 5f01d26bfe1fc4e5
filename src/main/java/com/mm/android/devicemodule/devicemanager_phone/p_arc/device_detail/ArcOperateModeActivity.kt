/*
 * Lets the user choose an operation mode, Panic or Control, for an alarm part and saves it after a
 * password check. The stored mode decides which check mark is shown first. Tapping a row swaps the
 * marks and records the choice. Confirm sends the device credentials, the part serial and the mode
 * to the presenter. Its answer arrives in showSuccess, which posts the new mode on EventBus and
 * closes the page.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcOperateModePresenter
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.widget.CommonTitle
import app.contract.PasswordCheckPresenter
import app.contract.PasswordChecker
import app.contract.SuccessView
import org.greenrobot.eventbus.EventBus
import com.mm.android.qrscan.ColorRes as Colors
import app.resources2.DrawableRes2 as Drawables
import app.res5.LayoutIds as Layouts
import com.ralrevel.add_device.StringResourceIds as Strings
import app.ids.ViewIds

class ArcOperateModeActivity<T : PasswordCheckPresenter> : BaseMvpActivity<T>(), SuccessView, View.OnClickListener {
    private var deviceEntity: DeviceEntity? = null
    private var alarmPartEntity: AlarmPartEntity? = null
    private var arcPartInfo: ArcPartInfo? = null
    private var panicIcon: ImageView? = null
    private var controlIcon: ImageView? = null
    /**
     * Starts as the part's stored mode and is set in onClick to "Panic" or "Control"; both the
     * password check and the success event
     * carry this value.
     */
    private var operationMode: String? = null

    override fun initLayout() {
        setContentView(Layouts.activity_operate_mode)
    }

    override fun initPresenter() {
        // The presenter is later cast to PasswordCheckPresenter for checking and cancelling, so it
        // must implement that contract.
        mPresenter = ArcOperateModePresenter<ArcOperateModeActivity<T>, PasswordChecker>(this) as T
    }

    /**
     * Each extra is cast to a non-null type, so every key must be present and hold the matching
     * entity.
     */
    private fun initBundle() {
        val mBundle = bundle
        deviceEntity = mBundle?.getSerializable("device") as DeviceEntity
        alarmPartEntity = mBundle.getSerializable("device_part") as AlarmPartEntity
        arcPartInfo = mBundle.getSerializable("ArcPartInfo") as ArcPartInfo
    }

    override fun initView() {
        initTitle()
        (findViewById(ViewIds.area_panic) as LinearLayout).setOnClickListener(this)
        (findViewById(ViewIds.area_control) as LinearLayout).setOnClickListener(this)
        panicIcon = findViewById(ViewIds.iv_panic) as ImageView
        controlIcon = findViewById(ViewIds.iv_control) as ImageView
    }

    private fun initTitle() {
        val title = findViewById(ViewIds.title) as CommonTitle
        title.initView(Drawables.mobile_common_title_back, Strings.mobile_common_confirm, Strings.operate_mode)
        title.setTextColorRight(Colors.color_common_default_main_bg)
        // 0: back button, 2: confirm button
        title.setOnTitleClickListener { status ->
            when (status) {
                0 -> finish()
                // Serials, user name, password and mode go to the presenter, and the result comes
                // back through showSuccess.
                2 -> {
                    (mPresenter as PasswordCheckPresenter).checkPassword(
                        deviceEntity?.sn,
                        deviceEntity?.userName,
                        deviceEntity?.realPwd,
                        alarmPartEntity?.sn,
                        operationMode
                    )
                }
            }
        }
    }

    override fun initData() {
        initBundle()
        operationMode = arcPartInfo?.operationMode
        // Only the mark for the part's stored mode is shown; the icons come from initView, and the
        // safe calls do nothing while they are null.
        if (TextUtils.equals(arcPartInfo?.operationMode, "Panic")) {
            panicIcon?.visibility = View.VISIBLE
        } else if (TextUtils.equals(arcPartInfo?.operationMode, "Control")) {
            controlIcon?.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id

        // The two rows act as a single choice: each tap shows its own mark, hides the other and
        // overwrites operationMode.
        when (id) {
            ViewIds.area_panic -> {
                panicIcon?.visibility = View.VISIBLE
                controlIcon?.visibility = View.GONE
                operationMode = "Panic"
            }

            ViewIds.area_control -> {
                panicIcon?.visibility = View.GONE
                controlIcon?.visibility = View.VISIBLE
                operationMode = "Control"
            }
        }
    }

    override fun showSuccess(success: Boolean) {
        if (success) {
            val arg = Bundle()
            arg.putString("operation_mode", operationMode)
            EventBus.getDefault()
                .post(DeviceManagerCommonEvent("device_arc_part_operation_mode", arg))
            finish()
        } else {
            // On failure the page stays open, so confirm can be pressed again.
            showToast(getString(Strings.emap_save_failed))
        }
    }

    override fun onDestroy() {
        // Asks the presenter to cancel its password check when the page is destroyed.
        super.onDestroy()
        (mPresenter as PasswordCheckPresenter).cancelCheck()
    }
}
