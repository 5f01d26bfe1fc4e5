/*
 * Content of the player's side sheet for a door device with two locks: a list of the two locks;
 * tapping one opens that lock (cloud devices through the Sass provider, local devices through
 * NetSDK with their login handle), tells the result in a toast and closes the sheet.
 */
package com.mm.android.playphone.views

import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.res5.LayoutIds
import com.fendarel.RouterProviders
import com.galtedex.core.base.BaseActivity
import com.galtedex.core.utils.launchCatchFlow
import com.lxj.xpopup.core.BasePopupView
import com.mm.android.mobilecommon.utils.DataBridgeUtil
import com.mm.android.playphone.getDeviceHandle
import com.mm.android.playphone.openAccessControl
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.play.view.PopupContent
import kotlinx.coroutines.launch
import session.AppManager2
import com.ralrevel.add_device.StringResourceIds as StringRes

/**
 * Fills a popup sheet with a list of a door device's two locks and opens the tapped one.
 * bindPopupView fills the list and wires each tap to unlock, using the row position as the lock
 * type, then closes the sheet at once. The result therefore arrives later, as a toast. unlock runs
 * on the activity's lifecycle scope: a cloud device goes through the Sass provider with its
 * address and login, a local device through openAccessControl with its login handle.
 * onConfigurationChanged keeps the rows' landscape layout in step with rotation.
 */
class MultiWindowPreviewDoubleLockDelegate(
    private val activity: BaseActivity<*>,
    private val item: DeviceEntity,
    private var isLandscape: Boolean,
) : PopupContent {

    /**
     * Built with the orientation at construction; later rotations reach it only through
     * onConfigurationChanged.
     */
    private val lockAdapter = MultiWindowPreviewDoubleLockAdapter(isLandscape)

    override fun getLayoutId(): Int = LayoutIds.popup_window_vto_unlock

    override fun bindPopupView(popupView: BasePopupView) {
        val lockList: RecyclerView = popupView.findViewById(ViewIds.rv)
        lockList.layoutManager = LinearLayoutManager(popupView.context)
        lockList.adapter = lockAdapter
        // Row 0 is the first lock (type 0), row 1 the second (type 1).
        lockAdapter.submitList(listOf("1", "2"))
        lockAdapter.setOnItemClickListener { _, _, position ->
            unlock(position)
            // Closes the sheet without waiting for the unlock; the loading indicator belongs to
            // the activity, so it outlives the sheet.
            popupView.dismiss()
        }
        popupView.findViewById<View>(ViewIds.dismiss_popup_iv).setOnClickListener { popupView.dismiss() }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        lockAdapter.setLandscape(isLandscape)
        // Rebinds every row so the new orientation reaches rows already on screen.
        lockAdapter.notifyDataSetChanged()
    }

    private fun unlock(type: Int) {
        activity.showLoading()
        activity.lifecycleScope.launch {
            // The block's last expression, the Boolean from either branch, is the value collect
            // receives as opened.
            launchCatchFlow({
                if (item.isFromCloud) {
                    val device = DataBridgeUtil.getInstance.transformSMBDevice(item)
                    AppManager2.getSassProvider().openDoor(device.ip, device.userName, device.passWord, type, null, 15000)
                } else {
                    val handle = getDeviceHandle(item)
                    // A zero handle skips openAccessControl and yields false, so the user sees the
                    // failure toast.
                    handle != 0L && openAccessControl(handle, type)
                }
            }, completeCallback = {
                activity.hideLoading()
            }, catchCallback = {
                RouterProviders.appBridge.showToast(activity, activity.getString(StringRes.open_door_failed))
            }).collect { opened ->
                RouterProviders.appBridge.showToast(
                    activity,
                    activity.getString(if (opened) StringRes.open_door_success else StringRes.open_door_failed)
                )
            }
        }
    }
}
