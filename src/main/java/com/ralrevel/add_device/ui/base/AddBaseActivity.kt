/*
 * Base for add-device screens. It fixes portrait orientation, fills the shared title bar from
 * overridable properties, and routes title clicks to back or to a right-side action. The right
 * action suspends on a list popup until ItemSelectListener resumes it with a pick, then hands that
 * add type to the current flow. The class also sends toasts through AddDeviceToast, moves
 * showLoading onto the main thread and builds a two-button dialog.
 */
package com.ralrevel.add_device.ui.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.mm.android.qrscan.ColorRes
import com.ralrevel.add_device.DrawableIds
import com.ralrevel.add_device.AddDeviceViewIds
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.ui.add_type.SmbChooseAddTypeActivity
import com.ralrevel.add_device.ui.view.AddDeviceCommonTitle
import com.ralrevel.add_device.ui.view.AddDeviceDialogPopup
import com.ralrevel.add_device.ui.view.SmbAddTitleView
import com.ralrevel.add_device.utils.AddDeviceToast
import com.mm.android.qrscan.ColorRes as ColorIds
import com.galtedex.core.base.BaseActivity
import app.popup.CancelListener
import app.popup.ConfirmListener
import app.popup.PopupListenerAdapter
import com.galtedex.core.base.app.AppBarConfig
import com.galtedex.core.utils.launchOnMainSafe
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

abstract class AddBaseActivity<VB : ViewBinding> : BaseActivity<VB>,
    ViewInitializer {

    private var titleView: SmbAddTitleView? = null

    private val bindingInflater: (LayoutInflater) -> VB

    constructor(layoutInflater: (LayoutInflater) -> VB) : super(layoutInflater) {
        bindingInflater = layoutInflater
    }

    protected val commonTitleView: SmbAddTitleView?
        get() = titleView

    /**
     * Null leaves the title text as it is; subclasses return a string resource id to set it.
     */
    protected open fun getTitleResId(): Int? = null

    /**
     * Defaults to the back icon; an override returning null skips setting any left icon.
     */
    protected open fun getLeftIconRes(): Int? = DrawableIds.smb_icon_common_back_24_n

    /**
     * Only the more icon has any effect here; see the checks in initViewSMB.
     */
    protected open fun getRightIconRes(): Int? = null

    override fun fitStatusBar(): Boolean {
        return false
    }

    override fun getAppBarConfig(): AppBarConfig {
        return AppBarConfig(fitsSystemWindows = false)
    }

    override fun getBarColor(): Int {
        return ColorIds.neutral_bg_6_normal
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requested before super.onCreate runs the base activity setup.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
    }

    override fun initDataSMB() {
        initData()
    }

    override fun initViewSMB() {
        // The title view is found before initView, so subclasses can already read commonTitleView
        // there. Title text, icons and the click listener are applied after initView returns.
        titleView = findViewById(AddDeviceViewIds.common_title)
        initView()
        getTitleResId()?.let {
            titleView?.setTitle(getString(it))
        }
        getLeftIconRes()?.let { drawableId ->
            titleView?.setLeftIcon(drawableId)
        }
        getRightIconRes()?.let { drawableId ->
            if (drawableId == DrawableIds.smb_icon_homepage_more_24_n) {
                if (AddDeviceFlowProvider.stepList.size > 1) {
                    if (AddDeviceContext.debugFlag) {
                        titleView?.setRightIcon(drawableId)
                    } else if (AddDeviceContext.testFlag) {
                        titleView?.setRightText("联网方式")
                    }
                }
            }
        }
        titleView?.setOnTitleClickListener(object : AddDeviceCommonTitle.OnTitleClickListener {
            override fun onCommonTitleClick(clickId: Int) {
                // Click id 0 means back and 1 means the right side; any other id is ignored.
                when (clickId) {
                    0 -> {
                        onTitleBack()
                    }

                    1 -> {
                        titleRightClick()
                    }
                }
            }
        })
    }

    protected open fun onTitleBack() {
        onBackPressed()
    }

    protected open fun titleRightClick() {
        // Launched on the main dispatcher because pickNewAddType shows a popup and suspends until
        // a pick arrives. A -1 result is passed to setAddType unchanged.
        launchOnMainSafe {
            val addType = pickNewAddType(AddDeviceFlowProvider.addStep, AddDeviceFlowProvider.stepList)
            setAddType(addType)
        }
    }

    protected fun setAddType(newAddType: Int) {
        AddDeviceFlowProvider.asDeviceStateFlow().switchAddType(newAddType)
    }

    /**
     * Shows the other supported add types in a list popup and returns the picked one.
     */
    protected suspend fun pickNewAddType(currentAddType: Int, supportAddTypes: List<Int>): Int {
        // Drops the current type and any type without a title. For example, current 2 with
        // supported [1, 2, 3] leaves [1, 3].
        val allItems = SmbChooseAddTypeActivity.getAllItems()
        val addTypes = supportAddTypes.filter {
            it != currentAddType && allItems[it]?.title != null
        }
        // Types without a title are already filtered out, so each type adds one item and
        // ItemSelectListener can map a position back through addTypes.
        val items = addTypes.mapNotNull { allItems[it]?.title }
        // Suspends until ItemSelectListener resumes the continuation with the picked type, or with
        // -1; a list closed without a pick also resumes with -1.
        return suspendCancellableCoroutine {
            val build = XPopup.Builder(this@AddBaseActivity)
                .isDestroyOnDismiss(true).hasBlurBg(false).hasShadowBg(true).autoOpenSoftInput(false)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .setPopupCallback(object : PopupListenerAdapter() {
                    override fun onAfterDismiss(popupView: BasePopupView?) {
                        super.onAfterDismiss(popupView)
                        if (!it.isCompleted) it.resume(-1)
                    }
                })
                .asCustom(
                    XPopup.Builder(this@AddBaseActivity).isDestroyOnDismiss(true).isDestroyOnDismiss(true).hasShadowBg(false).autoOpenSoftInput(false)
                        .dismissOnTouchOutside(true).dismissOnBackPressed(true).borderRadius(30f)
                        .asCenterList("", items.toTypedArray(), ItemSelectListener(addTypes, it))
                        .show()
                )
            build.show()
        }

    }

    override fun toast(tip: String) {
        AddDeviceToast.show(tip)
    }

    override fun toast(@StringRes resId: Int) {
        // Resolves the resource to text first, then shows it the same way as the String overload.
        val tipStr = getString(resId)
        AddDeviceToast.show(tipStr)
    }

    override fun showLoading() {
        // Does nothing once the activity is finishing or destroyed.
        if (isFinishing || isDestroyed) {
            return
        }
        // Off the main looper, the base call is posted with runOnUiThread; on the main looper, it
        // runs directly.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread {
                super.showLoading()
            }
        } else {
            super.showLoading()
        }
    }

    /**
     * 创建一个非Cancel的，确定|取消按钮同时存在的Dialog，一般用作提示。
     */
    protected fun showCommonDialog(
        title: String,
        content: String,
        cancelStr: String? = getString(StringResourceIds.common_cancel),
        confirmStr: String = getString(StringResourceIds.common_button_setting),
        cancelInvoked: () -> Unit,
        confirmInvoked: () -> Unit,

        ) {
        // Default labels come from the common cancel and setting strings. Each caller callback is
        // wrapped in its own lambda and passed to AddDeviceDialogPopup along with the brand
        // confirm colour.
        val common = XPopup.Builder(this).isDestroyOnDismiss(true).hasShadowBg(false).autoOpenSoftInput(false)
            .dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asCustom(
                AddDeviceDialogPopup(
                    context = this,
                    title = title,
                    content = content,
                    cancelText = cancelStr,
                    okText = confirmStr,
                    okColorRes = ColorRes.brand_fg_2_normal,
                    cancelListener = CancelListener {
                        cancelInvoked()
                    },
                    confirmListener = ConfirmListener {
                        confirmInvoked()
                    }
                )
            )
        common.show()
    }
}
