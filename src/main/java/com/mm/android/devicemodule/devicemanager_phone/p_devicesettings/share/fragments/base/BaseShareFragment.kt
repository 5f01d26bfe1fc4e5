/*
 * Serves as the shared base for the device-sharing screens. It connects the common title bar to
 * overridable left and right actions and a title resource. In onCreate it registers with EventBus
 * and with DataManagementHelp, and in onDetach it removes both registrations. Each new
 * DeviceShareInfo is forwarded to onShareInfoChanged, which subclasses override. It also provides
 * a loading dialog that is created once and reused.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View

import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding

import app.devicecontrol.RouterServices

import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.DataManagementHelp
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.ShareCommonTitle
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.fendarel.RouterProviders
import com.ralrevel.bean.IDeviceEntity
import com.galtedex.core.base.BaseFragment2

import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseShareFragment<VB: ViewBinding> : BaseFragment2<VB>() {

    /**
     * Created on the first showLoading call and kept for later calls.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * By default the left action pops the navigation back stack; subclasses may override it.
     */
    protected open fun onLeftAction() {
        navigateUp()
    }

    protected open fun onRightAction() {

    }

    protected open val isLeftActionVisible = true


    protected open fun getTitleResId(): Int = StringRes2.message_msgtype_deviceshare


    /**
     * The permission level comes entirely from the app bridge.
     */
    fun getPermissionLevel(device: IDeviceEntity): Int {
        return RouterProviders.appBridge.getDeviceIcon(device)
    }

    protected open fun onShareInfoChanged(data: DeviceShareInfo) {}

    /**
     * One listener object per fragment, so the same instance can be unregistered in onDetach.
     */
    private val shareInfoListener = object : DataManagementHelp.DataListener {
        override fun onSharedUserInfoChanged(newData: DeviceShareInfo) {
            onShareInfoChanged(newData)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus registration requires at least one @Subscribe method, which onMessageEvent
        // provides even when not overridden.
        EventBus.getDefault().register(this)
        DataManagementHelp.registerListener(shareInfoListener)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
        DataManagementHelp.unregisterListener(shareInfoListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findViewById returns null when the layout has no common_title, so every call below uses
        // safe calls.
        val title = requireView().findViewById<ShareCommonTitle>(ViewIds.common_title)
        title?.setLeftActionVisible(isLeftActionVisible)
        title?.setTitleCenter(getTitleResId())
        title?.setLeftActionClickListener {
            onLeftAction()
        }
        title?.setRightActionClickListener {
            onRightAction()
        }

    }

    fun navigateUp() {
        requireView().findNavController().navigateUp()
    }

    override fun showLoading() {
        if (null == progressDialog) {
            progressDialog = BaseFragment2.CustomLoadingDialog(context)
            progressDialog?.setCanceledOnTouchOutside(false)
        }
        // Returns early so a dialog that is already showing is not shown twice.
        if (progressDialog?.isShowing == true) {
            return
        }
        progressDialog?.show()
        // The content is set after show(), replacing the dialog's layout with the one from the app
        // bridge.
        progressDialog?.setContentView(RouterServices.getAppBridge().loadingContentView())
    }

    override fun hideLoading() {
        if (progressDialog?.isShowing == true) {
            progressDialog?.setCancelable(true)
            // Dismissal is skipped while the host activity is finishing or destroyed.
            if (context is Activity && ((context as Activity).isFinishing || (context as Activity).isDestroyed)) {
                return
            }
            progressDialog?.dismiss()
        }
    }

    /**
     * Delivered on the main thread; the default does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: BaseEvent) {

    }

}
