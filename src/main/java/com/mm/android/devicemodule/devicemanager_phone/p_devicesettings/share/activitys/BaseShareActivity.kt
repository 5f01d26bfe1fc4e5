/*
 * Base for share screens. onCreate inflates the subclass binding, sets up the shared title bar
 * through overridable hooks, and registers with DataManagementHelp so data changes reach
 * onShareInfoChanged. It then runs initData, initView and initEvents in that order. The title's
 * left action and system back both go to onBackAction, which finishes by default, and the listener
 * is removed in onDestroy.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.activitys

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import com.ralrevel.add_device.StringResourceIds as StringRes
import app.ids.ViewIds
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.DataManagementHelp
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.ShareCommonTitle
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo

abstract class BaseShareActivity<VB : ViewBinding> : BaseActivity() {

    /**
     * Assigned at the start of onCreate, before any init hook, so reading it earlier throws.
     */
    lateinit var mBinding: VB

    abstract fun inflateBinding(): VB

    /**
     * Kept in a field so the same instance registered in onCreate is the one unregistered in
     * onDestroy.
     */
    private val shareDataListener = object : DataManagementHelp.DataListener {
        override fun onSharedUserInfoChanged(newData: DeviceShareInfo) {
            onShareInfoChanged(newData)
        }
    }

    protected open fun getTitleRes(): Int {
        return StringRes.message_msgtype_deviceshare
    }

    protected open fun shouldShowLeftAction(): Boolean {
        return true
    }

    protected open fun onBackAction() {
        finish()
    }

    protected open fun onRightAction() {

    }

    protected open fun onShareInfoChanged(data: DeviceShareInfo) {

    }

    abstract fun initEvents()

    abstract fun initData()

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = inflateBinding()
        setContentView(mBinding.root)
        // The lookup may return null, in which case layouts without this title skip the setup.
        findViewById<ShareCommonTitle>(ViewIds.common_title)?.apply {
            setLeftActionVisible(shouldShowLeftAction())
            setTitleCenter(getTitleRes())
            setLeftActionClickListener { onBackAction() }
            setRightActionClickListener { onRightAction() }
        }
        // Registered before the init hooks run, so they may already see change callbacks.
        DataManagementHelp.registerListener(shareDataListener)
        //初始化参数
        initData()
        //初始化布局
        initView()
        initEvents()
        // The callback is enabled from the start, so system back calls onBackAction instead of the
        // default finish, and subclasses control both back paths with one override.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackAction()
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        DataManagementHelp.unregisterListener(shareDataListener)
    }
}
