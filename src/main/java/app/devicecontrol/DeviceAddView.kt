/*
 * Declares what a device-add or device-list screen relies on: scanning and binding devices,
 * showing popups, dialogs, toasts and loading states, opening playback, detail, login and message
 * pages, and reading device, channel and account data. It extends ContextProvider, so every
 * implementer also supplies a Context and feature flags. Nearly every member is abstract;
 * getThemeColor and the defaulted parameters are the only behavior declared here.
 */
package app.devicecontrol

import com.ralrevel.home.ui.widget.DeviceRightActionView
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.WorkerThread
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.loading.LoadingView
import app.res5.LayoutIds
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult
import com.talberel.base.business.BusinessException
import com.talberel.huadesign.popup.ListPopup
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.bean.message.MessageEntity
import com.ralrevel.common.DeviceType
import com.ralrevel.common.PreloadChannelInfo
import com.mm.android.mobilecommon.base.dialog.ProgressDialogFragment as DeviceInfoProvider
import ui.popup.MenuItem2

interface DeviceAddView : ContextProvider {
    /**
     * The layout a loading dialog shows as its content.
     */
    fun loadingContentView(): Int = LayoutIds.common_loading_layout

    /**
     * The icon of a device, by its kind.
     */
    fun getDeviceIcon(device: com.ralrevel.bean.IDeviceEntity): Int = com.ralrevel.home.ui.getDeviceIcon(device)


    fun scanQrCode(context: Context)

    fun bindDevice(deviceEntity: DeviceEntity)

    /**
     * Accepts Any, and the nullable result leaves room for inputs that cannot be turned into a
     * DeviceEntity.
     */
    fun convertToDevice(deviceEntity: Any): DeviceEntity?

    fun getDeviceType4(deviceEntity: DeviceEntity): DeviceType?

    val serialNumber: String?

    fun finishPage(activity: FragmentActivity)

    /**
     * Generic over the item type, so the click listener receives the same MenuItem2 subtype that
     * fills both item lists.
     */
    fun <T : MenuItem2> showPopupList(
        context: Context, normalItems: List<T>, startIndex: Int, subItems: List<T>, anchor: View?,
        listener: ListPopup.OnItemClickListener<T>
    )

    fun setDeviceList(deviceList: List<DeviceEntity?>)

    val channelIds: List<String>?

    fun getErrorText(errorCode: String?, httpCode: Int): String

    fun updatePrivacyStatus2(deviceId: String, channelId: String, privacyStatus: String)

    fun enterPlayback(context: Activity, item: IDeviceEntity, isLandscape: Boolean)

    val subtitle: CharSequence

    /**
     * Suspending, so it must be called from a coroutine; isTopPopup is true when callers omit it,
     * and the Boolean result reports the outcome.
     */
    suspend fun requestPermission(
        mActivity: FragmentActivity,
        permissions: List<String>,
        isTopPopup: Boolean? = true
    ): Boolean

    fun goToLogin(activity: FragmentActivity?)

    fun hasDevices(): Boolean

    fun dismissDialog(activity: FragmentActivity?)

    fun buildDeviceUrl(item: IDeviceEntity, deviceId: String, channelId: String): String

    fun switchLoginLayout(loginViewBinding: ViewBinding, logoutViewBinding: ViewBinding)

    fun getDevicePosition(deviceEntity: IDeviceEntity): Int

    /**
     * msgEntity and preloadData default to null, so callers without a message or preloaded play
     * results can omit them, while currentGroupId must always be passed.
     */
    fun jumpNextView(entity: IDeviceEntity, context: Context, msgEntity: MessageEntity? = null, currentGroupId: String?, preloadData: Map<PreloadChannelInfo, UILessPlayResult>? = null)

    fun showDeviceDetail(context: Context, entity: IDeviceEntity)

    fun refreshList(activity: FragmentActivity?)

    fun openDeviceDetail(context: Context, data: IDeviceEntity)

    fun showToast(context: Context, msg: String)

    fun showLoading(context: Activity, item: IDeviceEntity, loadingView: LoadingView)

    fun showTip(context: Context, resId: Int)

    fun showPopupMenu(context: Context, anchor: View?)

    fun isOnline(data: IDeviceEntity): Boolean

    fun reportError(cause: Throwable?)
     fun clearDeviceCache(context: Context)

    fun isAddEnabled(): Boolean

    fun getDeviceInfoProvider(): DeviceInfoProvider

    fun showLogin(activity: FragmentActivity?)

    fun getAccountEmail(): String

    val deviceId: String
    fun getColumnCount(): Int
    fun getSpanCount(): Int
    fun getDeviceModel(): String
    /**
     * Annotated for worker threads and declared to throw BusinessException, so callers run it off
     * the main thread and handle that exception; the result may be null.
     */
    @WorkerThread
    @Throws(BusinessException::class)
    fun loadDevice(deviceId: String): DeviceEntity?
    fun getTitleText(): String
    fun buildItemList(context: Context, isBigCardMode: Boolean): List<MenuItem2>

    fun checkPermission(activity: FragmentActivity): Boolean

    fun getDeviceTypeInfo(): Pair<String, Int>

    /**
     * The only member with a body: unless overridden, it parses a fixed hex color string into an
     * ARGB int on every call.
     */
    fun getThemeColor(): Int = Color.parseColor("#2590ff")

    val deviceCount: Int

    fun isDarkMode(context: Context): Boolean

    val channelId: String

    fun buildErrorMessage(deviceMode: String, sid: String): String

    /** Opens the add-device choices anchored at the given view. */
    fun addDevice(context: Context, anchor: View)

    fun showEsfGuide(activity: FragmentActivity)

    fun groupMoreGuideText(): String

    fun getHomeBottomTip(): String

    /** The asset path of the Lottie animation the home tab shows while loading. */
    fun lottiePath(): String

    fun getNoPreviewDeviceTip(): String

    /** The add-device entries showPopupList lists before the group items. */
    fun getDeviceAddView(context: Context, isBigCard: Boolean): List<MenuItem2>

    /** The help text an offline player shows. */
    fun getOfflineHelpText(): String

    /** The cover image path of the channel's play window (empty when there is none). */
    fun getChannelTitle(device: IDeviceEntity, channel: ChannelEntity?): String

    /** The string resource of the title shown when leaving home. */
    fun leaveHomeTitleRes(): Int

    /** Opens the door from a device card's right action. */
    fun onDoorActionClick(activity: Activity?, item: IDeviceEntity, view: DeviceRightActionView)
}
