/*
 * Opens the home screen's popups: confirmation dialogs, anchored mark-item menus, device detail
 * sheets and offline help. Every dialog is built through showDialog, and the cancel-alarm flow
 * chains that dialog to a coroutine that shows loading, calls the device provider and reports the
 * Boolean result as a toast. Arm and VTH menus take their items from the adapter builders and are
 * displayed with showMarkItemPopWindow. Their listeners fire an item's callback only on a real
 * change. Device sheets first resolve a fragment manager from the given context.
 */
package com.ralrevel.home.utils

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.mm.android.qrscan.ColorRes
import app.resources2.DimenRes
import app.resources2.StringResourceIds
import app.devicecontrol.RouterServices
import app.popup.ConfirmListener
import com.talberel.huadesign.popup.ListPopup
import com.lxj.xpopup.XPopup
import com.fendarel.RouterManager
import com.fendarel.RouterProviders
import session.AppManager2
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.bean.SubSystem
import com.ralrevel.home.ui.adapter.buildArmPopItems
import com.ralrevel.home.ui.adapter.buildVTHPopItems
import com.ralrevel.home.ui.fragment.DeviceBaseInfoFragment
import com.ralrevel.home.ui.fragment.DeviceMoreFragment
import com.ralrevel.home.ui.fragment.DeviceOffLineHelpFragment
import com.ui.pop.MarkItemPopWindow
import com.galtedex.core.base.BaseActivity
import com.galtedex.core.ui.pop.DialogPopup
import com.galtedex.core.utils.ContextUtils
import com.galtedex.core.utils.launchCatchFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import popup.ArmPopupItem as BindThirdAccountPresenter
import popup.VthPopupItem as SortMenuItem
import router.RouteNavigator
import utils.DimenUtils
import ui.popup.Dismissible
import ui.popup.MenuItem2

object HomePopHelper {

    /**
     * Runs the callback only when checkLoginState returns false; a true result returns early. The
     * context must be a FragmentActivity because it is cast before the check.
     */
    fun runNegativeCallback(context: Context, negativeCallback: () -> Unit) {
        if (RouterManager.getInstance()
            .checkLoginState(context as FragmentActivity)
        ) {
            return
        }
        negativeCallback.invoke()
    }

    /**
     * Asks for confirmation first. item.sn and index reach the provider's cancelAlarm unchanged,
     * and only after the positive button is pressed.
     */
    fun showCancelAlarmDialog(activity: BaseActivity<*>, item: IDeviceEntity, index: Int) {
        showDialog(
            context = activity,
            title = "",
            message = DimenUtils.getString(StringResourceIds.Common_Home_Confirm_Cancel_All_Alarm),
            positiveCallback = {
                activity.lifecycleScope.launch {
                    activity.showLoading()
                    // Loading is shown just before the flow starts and hidden in onCompletion. An
                    // error shows the generic failure toast, while a normal result goes to the
                    // collector.
                    launchCatchFlow({
                        AppManager2.getDeviceApi().setDeviceOnline(
                            item.sn,
                            index
                        )
                    }, completeCallback = {
                        activity.hideLoading()
                    }, catchCallback = {
                        activity.toast(StringResourceIds.mobile_common_bec_operate_fail)
                    }).collect(CancelAlarmResultCollector(activity))
                }

            }
        )
    }

    /**
     * Turns each Boolean the cancel-alarm flow emits into one toast. True gives the success
     * message; false gives the operate-fail message, the same text used for errors.
     */
    private class CancelAlarmResultCollector(
        private val activity: BaseActivity<*>
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            handleResult(value)
        }

        private suspend fun handleResult(success: Boolean) {
            if (success) {
                activity.toast(StringResourceIds.alarmbox_message_cancel_alarm_success)
            } else {
                activity.toast(StringResourceIds.mobile_common_bec_operate_fail)
            }
        }
    }

    fun showDeviceBaseInfo(context: Context, type: Int, data: IDeviceEntity) {
        // The fragment manager comes from ContextUtils for the given context; type and data are
        // forwarded unchanged.
        val manager = ContextUtils.getFragmentManager(context)
        DeviceBaseInfoFragment.showDeviceInfo(manager, type, data)
    }

    /**
     * showTopItem defaults to true and is forwarded together with position to DeviceMoreFragment.
     */
    fun showDeviceMore(context: Context, data: IDeviceEntity, position: Int, showTopItem: Boolean = true) {
        val manager = ContextUtils.getFragmentManager(context)
        DeviceMoreFragment.show(manager, data, position, showTopItem)
    }

    fun <T : MenuItem2> showMarkItemPopWindowAt(context: Context, items: List<T>, anchor: View, offsetY: Int,
                                                listener: ListPopup.OnItemClickListener<T>) {
        // The width is fixed at dp_150. The negative X offset shifts the window left by the frame
        // margin, so a 16px margin becomes setOffsetX(-16), while offsetY is used as given.
        val window = MarkItemPopWindow(
            context, DimenUtils.getDimenPx(DimenRes.dp_150),
            listener
        )
        window.setItems(items)
        window.setOffsetY(offsetY)
        window.setOffsetX(-DimenUtils.getDimenPx(DimenRes.spacing_frame_around_margins))
        // Items and offsets are set before showAtAnchor(anchor), so they are in place when the window
        // is tied to the anchor.
        window.showAtAnchor(anchor)
    }

    fun <T : MenuItem2> showMarkItemPopWindow(context: Context, items: List<T>, anchor: View,
                                              listener: ListPopup.OnItemClickListener<T>) {
        // Same flow as showMarkItemPopWindowAt, but with the constructor's default width and no
        // offsets.
        val window = MarkItemPopWindow(context, listener)
        window.setItems(items)
        window.showAtAnchor(anchor)
    }

    /**
     * Default button texts are read from string resources on every call, since Kotlin evaluates
     * default arguments at call time. The positive button uses brand_fg_2_normal, and the title
     * row is visible only when title is non-empty.
     */
    fun showDialog(context: Context, title: String = "",
                   message: String,
                   negativeText: String = DimenUtils.getString(StringResourceIds.common_cancel),
                   positiveText: String = DimenUtils.getString(StringResourceIds.confirm),
                   positiveCallback: () -> Unit) {
        XPopup.Builder(context).isDestroyOnDismiss(true).autoOpenSoftInput(false).dismissOnTouchOutside(true).dismissOnBackPressed(true)
            .asCustom(
                DialogPopup(
                    context, title, message, negativeText,
                    positiveText, okColorRes = ColorRes.brand_fg_2_normal,
                    confirmListener = ConfirmListener { positiveCallback.invoke() }
                ).apply { setTitleVisible(title.isNotEmpty()) }
            ).show()
    }

    // Only fires the item's callback when the chosen arm status differs from the current one.
    internal class ArmStatusListener : ListPopup.OnItemClickListener<BindThirdAccountPresenter> {
        /**
         * The popup is dismissed in every case, so picking the status that is already active just
         * closes the menu without calling onConfirm.
         */
        override fun onItemClick(position: Int, item: BindThirdAccountPresenter, popup: Dismissible) {
            if (item.status != item.armConfig.armStatusEnum) {
                item.onConfirm.invoke()
            }
            popup.dismiss()
        }
    }

    // Only fires the item's callback when the chosen VTH arm mode differs from the current one.
    internal class VthArmStatusListener : ListPopup.OnItemClickListener<SortMenuItem> {
        /**
         * onConfirm runs only when status differs from vthArmEnum, and dismiss always follows.
         */
        override fun onItemClick(position: Int, item: SortMenuItem, popup: Dismissible) {
            if (item.status != item.armConfig.vthArmEnum) {
                item.onConfirm.invoke()
            }
            popup.dismiss()
        }
    }

    fun showOfflineHelp(context: Context, data: IDeviceEntity) {
        // When the project config supports offline help, navigation goes to the
        // "/deviceOffline/helper" route and returns, so data is unused on that branch. Otherwise
        // DeviceOffLineHelpFragment is shown with data.
        if (RouterServices.getProjectConfig().isOfflineHelpEnabled()) {
            val providers = RouteNavigator.getInstance().build("/deviceOffline/helper")
            providers.navigation()
            return;
        }
        val fragmentManager = ContextUtils.getFragmentManager(context)
        DeviceOffLineHelpFragment.helper.show(fragmentManager, data)
    }

    fun showSubSystemPop(activity: BaseActivity<*>, view: View,
                         item: IDeviceEntity?, result: () -> Unit) {
        // A null item shows nothing. A non-null item is cast to SubSystem, so callers must pass a
        // SubSystem; result is handed to the item builder.
        if (item == null) return
        val config = buildArmPopItems(activity, item as SubSystem, result)
        showMarkItemPopWindow(activity, config, view, ArmStatusListener())
    }

    fun showDeviceListPop(activity: BaseActivity<*>, view: View,
                          item: IDeviceEntity?, result: () -> Unit) {
        // A null item shows nothing. Unlike the sub-system menu, no cast is made, and the anchor
        // view is also passed to buildVTHPopItems.
        if (item == null) return
        val config = buildVTHPopItems(activity, view, item, result)
        showMarkItemPopWindow(activity, config, view, VthArmStatusListener())
    }
}
