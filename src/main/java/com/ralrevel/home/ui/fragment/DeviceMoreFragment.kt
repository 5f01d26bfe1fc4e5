/*
 * Shows a bottom-sheet menu of actions for one device or channel entity. show() packs the entity,
 * its list position and a top-item flag into the fragment arguments, and onViewCreated reads them
 * back. onViewCreated fills the header icons, name and share tip, then builds an ordered list of
 * ShareItem entries based on whether the entity is local, SmartPass, owned or shared, and on
 * project-config switches. Each entry becomes a row view appended to the action container in list
 * order. Each row's click opens its destination through the router providers and then dismisses
 * the sheet.
 */
package com.ralrevel.home.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fendarel.RouterProviders
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.bean.OpenSource
import com.ralrevel.bean.parenDevice
import com.ralrevel.common.DeviceType
import com.ralrevel.home.databinding.FragmentDeviceMoreBinding
import com.ralrevel.home.manager.DeviceManager
import com.ralrevel.home.ui.getBatteryIcon
import com.ralrevel.home.ui.getDepositIcon
import com.ralrevel.home.ui.getLightIcon
import com.ralrevel.home.ui.getShareIcon
import com.ralrevel.home.ui.getSignalIcon
import com.ralrevel.home.ui.bindDeviceIcon
import com.ralrevel.home.ui.isDepositVisible
import com.ralrevel.home.ui.isShareable
import com.ralrevel.home.ui.widget.HomeNotifyItemView
import com.ralrevel.home.ui.widget.HomeShareItemView
import com.ralrevel.home.ui.widget.ShareItem
import com.ralrevel.home.ui.widget.ShareType
import com.ralrevel.home.ui.widget.SmbCheckBox
import com.ralrevel.home.viewmodel.HomeViewModel
import com.galtedex.core.utils.ToastUtils
import androidx.fragment.app.FragmentActivity
import com.galtedex.core.utils.AbilityUtils
import com.galtedex.core.utils.DeviceNavigator
import feature.FeatureSwitch
import group.DeviceManager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.mm.android.qrscan.ColorRes
import app.resources2.DimenRes
import app.resources2.DrawableRes2 as DrawableIds
import app.resources2.StringResourceIds
import app.ui.res.StyleRes as StyleIds
import app.devicecontrol.RouterServices
import ext.ShapeUtils
import ext.dimenFloat
import ext.dimenPx
import ext.loadIcon
import ext.resColor
import ext.resString
import ext.setIcon
import ext.setTextSizeRes

/**
 * No state is kept beyond the dialog and the view binding, so everything shown is rebuilt from the
 * arguments each time the view is created.
 */
class DeviceMoreFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * Also used as the FragmentManager tag in show().
         */
        private val TAG = DeviceMoreFragment::class.java.simpleName
        val tag: String
            get() = TAG

        /**
         * Returns silently when the manager is null. The entity is cast to a concrete type because
         * putParcelable needs a Parcelable, and isChannelEntity picks the cast. The flag must
         * match the runtime type, or the cast throws ClassCastException.
         */
        fun show(manager: FragmentManager?, data: IDeviceEntity, position: Int, showTopItem: Boolean) {
            if (manager == null) return
            DeviceMoreFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "device_data",
                        if (data.isChannelEntity) data as ChannelEntity else data as DeviceEntity
                    )
                    putInt("device_position", position)
                    putBoolean("show_top_item", showTopItem)
                }
            }.show(manager, tag)
        }
    }

    /**
     * Set in onCreateDialog so that onViewCreated can reach the window and colour its navigation
     * bar; it is null until onCreateDialog has run.
     */
    private var dialog: Dialog? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDeviceMoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate rather
        // than in onCreateDialog.
        setStyle(STYLE_NORMAL, StyleIds.HomeDialogBottomStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState)
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            // Dims the content behind the sheet to 40% black.
            window?.setDimAmount(0.4f)
        }
        // The assertion holds because the super call returns a non-null Dialog that was just
        // stored.
        return dialog!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent; the binding root becomes
        // the fragment view.
        binding = FragmentDeviceMoreBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation bar colour is applied only when the dialog has a window.
        dialog?.window?.let {
            it.setNavigationBarColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorRes.neutral_bg_6_normal
                )
            )
        }

        // If the arguments or the device_data entry are missing, the method returns here. The
        // sheet then keeps its layout defaults and has no action rows.
        val data: IDeviceEntity =
            arguments?.getParcelable<Parcelable>("device_data") as IDeviceEntity? ?: return
        // getInt returns 0 for a missing key, so position is null only when the whole arguments
        // bundle is null.
        val position: Int? = arguments?.getInt("device_position")
        // Together with clipToOutline, this clips the root and its children to the outline that
        // DeviceMoreOutlineProvider supplies.
        binding.root.outlineProvider = DeviceMoreOutlineProvider()
        binding.root.clipToOutline = true
        // The status row is hidden only for NVR devices, and only while the NVR-status switch is
        // off; every other device keeps it.
        binding.llDeviceStatusContainer.visibility =
            if (isNvrDevice(data) && !RouterServices.getProjectConfig().isNvrStatusEnabled()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // 如果不显示设备状态，则更改上下的margin
        if (binding.llDeviceStatusContainer.visibility != View.VISIBLE) {
            // Only the top margins change: dp_34 above the info block and dp_22 above the action
            // container. The side and bottom margins are copied from the current params, and
            // reassigning layoutParams triggers a relayout.
            val infoLayoutParams =
                binding.llDeviceInfoContainer.layoutParams as ViewGroup.MarginLayoutParams
            infoLayoutParams.setMargins(
                infoLayoutParams.leftMargin,
                DimenRes.dp_34.dimenPx(),
                infoLayoutParams.rightMargin,
                infoLayoutParams.bottomMargin
            )
            binding.llDeviceInfoContainer.layoutParams = infoLayoutParams

            val actionLayoutParams =
                binding.rrllShareItemContainer.layoutParams as ViewGroup.MarginLayoutParams
            actionLayoutParams.setMargins(
                actionLayoutParams.leftMargin,
                DimenRes.dp_22.dimenPx(),
                actionLayoutParams.rightMargin,
                actionLayoutParams.bottomMargin
            )
            binding.rrllShareItemContainer.layoutParams = actionLayoutParams
        }
        // The share icon resource is loaded only when the icon is visible.
        binding.acivDeviceShare.visibility = if (isShareable(data)) View.VISIBLE else View.GONE
        if (binding.acivDeviceShare.visibility == View.VISIBLE) {
            binding.acivDeviceShare.setImageResource(getShareIcon(data))
        }
        // Export is shown only for a DeviceEntity whose fromCloud() is false; channels never show
        // it.
        binding.acivExport.visibility =
            if (!data.fromCloud() && data is DeviceEntity) View.VISIBLE else View.GONE
        // All three must hold: the chassis-intruded flag is set, the type is ARC_DEVICE, and the
        // device is not offline.
        binding.acivChassisIntruded.visibility =
            if (data.isChassisIntruded && data.deviceType == DeviceType.ARC_DEVICE && !data.isOffline) View.VISIBLE else View.GONE
        // Close button click listener
        binding.closeImage.setOnClickListener { dismissAllowingStateLoss() }
        // Device status icons
        binding.acivLight.setIcon(getLightIcon(data), data.isOffline)
        // The icon, name, battery and signal are bound before the local-device check below, so the
        // setIcon calls still run on views that may then be hidden.
        bindDeviceIcon(binding.acivDeviceIcon, data)
        binding.deviceName.text = data.deviceName
        binding.acivBattery.setIcon(getBatteryIcon(data), data.isOffline)
        binding.acivSignal.setIcon(getSignalIcon(data), data.isOffline)
        // Local device: hide battery and signal
        if (data.isLocalDevice) {
            // Local devices hide battery and signal after their icons were set, so only visibility
            // changes.
            binding.acivBattery.visibility = View.GONE
            binding.acivSignal.visibility = View.GONE
        }
        // Share status tip
        updateShareTip(data)
        // Rows appear top to bottom in the order they are added here.
        val shareItems = ArrayList<ShareItem>()
        // Branches are tested in order and the first match wins. A non-cloud DeviceEntity takes
        // the first branch even if it is owned. An owned SmartPass device takes the SmartPass
        // branch, so it gets no share, notify or flow-charge rows.
        when {
            // Local alarm devices and devices not from the cloud
            data.deviceType == DeviceType.LOCAL_ALARM_DEVICE || (data is DeviceEntity && !data.isFromCloud) -> {
                // Export always comes first in this branch, followed by the detail row when it
                // applies.
                shareItems.add(createExportItem(data))
                if (shouldShowDetailItem(data)) shareItems.add(createDetailItem(data))
            }
            // SmartPass matched devices
            data.isSmartPass -> {
                // Cloud service card
                if (!isNvrDevice(data) && RouterServices.getProjectConfig().isCloudStorageEnabled() && data.isOwnerDevice) {
                    // In the SmartPass branch, cloud storage also requires ownership and a non-NVR
                    // device. In the owner branch below, ownership is already given.
                    shareItems.add(createCloudStorageItem(data))
                }
                if (shouldShowDetailItem(data)) shareItems.add(createDetailItem(data))
            }

            // Own devices
            data.isOwnerDevice -> {
                // Owner rows, in order: share, push notifications for online ARC devices, notify
                // toggle, cloud storage, flow charge, detail.
                if (isShareable(data)) shareItems.add(createShareItem(data))
                if (isArcDevice(data) && data.isOnline) shareItems.add(createPushNotifyItem(data))
                if (shouldShowNotifyToggle(data)) shareItems.add(createNotifyToggleItem(data))
                if (!isNvrDevice(data) && RouterServices.getProjectConfig().isCloudStorageEnabled()
                ) {
                    shareItems.add(createCloudStorageItem(data))
                }
                // Flow charge is offered only for whole non-NVR devices, never for channels.
                if (!data.isChannelEntity && !isNvrDevice(data) && RouterServices.getProjectConfig().isFlowChargeEnabled())
                    shareItems.add(createFlowChargeItem(data))
                if (shouldShowDetailItem(data)) shareItems.add(createDetailItem(data))
            }

            // Shared device
            else -> {
                // Permissions card (channels only when the parent device is channel-shared)
                if (canSharePermission(data)) {
                    // A shared channel gets the permission row only when its parent's shareType
                    // equals "channelShare"; a null parent gives no row. A shared whole device
                    // gets it whenever canSharePermission passes.
                    if (data is ChannelEntity) {
                        if (data.parenDevice?.shareType == "channelShare") {
                            shareItems.add(createPermissionItem(data))
                        }
                    } else {
                        shareItems.add(createPermissionItem(data))
                    }
                }
                if (isArcDevice(data) && data.isOnline) shareItems.add(createPushNotifyItem(data))
                if (shouldShowNotifyToggle(data)) shareItems.add(createNotifyToggleItem(data))
                if (shouldShowDetailItem(data)) shareItems.add(createDetailItem(data))
            }
        }
        // Open door record card
        if (shouldShowOpenDoorRecord(data)) {
            // The door-record row is added after the branch rows, whichever branch matched, so it
            // always sits below them.
            shareItems.add(createOpenDoorRecordItem(data))
        }
        // The top row needs three things: a DeviceEntity that DeviceManager2 reports as visible, a
        // position other than 0, and show_top_item set to true. For example, position 3 with the
        // flag true appends the row last; position 0 never does.
        if (shouldShowTopItem(data)) {
            if (position == null || position != 0) {
                if (arguments?.getBoolean("show_top_item") == true) {
                    shareItems.add(createTopItem(data))
                }
            }
        }
        // 构建动态布局
        for (item in shareItems) {
            val view = createShareItemView(item)
            // Each row is full width with wrapped height and a 1dp top margin, which leaves a 1dp
            // gap above every row, including the first.
            val lp = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(0, DimenRes.dp_1.dimenPx(), 0, 0)
            binding.rrllShareItemContainer.addView(view, lp)
        }

        // The deposit icon is loaded only when it is visible.
        binding.acivDeposit.visibility = if (isDepositVisible(data)) View.VISIBLE else View.GONE
        if (binding.acivDeposit.visibility == View.VISIBLE) {
            binding.acivDeposit.loadIcon(getDepositIcon(data))
        }
    }

    /**
     * Only NVR or NORMAL_IPC entities that are neither SmartPass nor local are supported. With the
     * home notify switch enabled, support alone decides; otherwise showMessageSwitch() must also
     * be true.
     */
    private fun shouldShowNotifyToggle(data: IDeviceEntity): Boolean {
        val isSupport =
            !data.isSmartPass && !data.isLocalDevice && (data.deviceType == DeviceType.NVR || data.deviceType == DeviceType.NORMAL_IPC)
        return if (RouterServices.getProjectConfig().isHomeNotifySwitchEnabled()) {
            isSupport
        } else {
            isSupport && data.showMessageSwitch()
        }
    }

    /**
     * Delegates entirely to the door-access provider, which decides per entity.
     */
    private fun shouldShowOpenDoorRecord(data: IDeviceEntity) =
        RouterProviders.doorAccess.isDoorRecordSupported(data)

    /**
     * Whole devices always get the detail row. A cloud channel is hidden when isCloudZeroChannel
     * is set. A non-cloud channel is shown only when previewNo is -1, so a local channel with
     * previewNo 2 returns false.
     */
    private fun shouldShowDetailItem(item: IDeviceEntity): Boolean {
        return if (item is ChannelEntity) {
            if (item.isFromCloud) {
                if (item.isCloudZeroChannel) {
                    return false
                }
            } else {
                if (item.previewNo != -1) {
                    return false
                }
            }
            return true
        } else {
            true
        }
    }

    /**
     * Only a DeviceEntity can be pinned, so channels never get the top row.
     */
    private fun shouldShowTopItem(data: IDeviceEntity): Boolean {
        if (data is DeviceEntity) {
            return DeviceManager2.getInstance().isDeviceVisible(data)
        }
        return false
    }

    // 分享状态提示
    private fun updateShareTip(data: IDeviceEntity) {
        // Shows one of two tip views depending on this switch and hides the other. The chosen view
        // is then shown only for shareable or local entities. Text priority is: local label, then
        // the owner's share count, then the name of whoever shared it.
        val showNew = RouterServices.getProjectConfig().isNewShareTipEnabled()
        val text: AppCompatTextView
        if (showNew) {
            binding.actvShareTip.visibility = View.GONE
            binding.actvShareTipNew.visibility = View.VISIBLE
            text = binding.actvShareTipNew
        } else {
            binding.actvShareTip.visibility = View.VISIBLE
            binding.actvShareTipNew.visibility = View.GONE
            text = binding.actvShareTip
        }
        text.visibility =
            if (isShareable(data) || data.isLocalDevice) View.VISIBLE else View.GONE
        if (text.visibility != View.VISIBLE) return
        text.text = when {
            data.isLocalDevice -> StringResourceIds.local_device.resString()
            data.isOwnerDevice -> {
                // A DeviceEntity uses sharedNum when it is zero or more. Otherwise it falls back
                // to the size of the sendShare list, and then to 0. For example, sharedNum -1 with
                // three sendShare entries gives "…: 3". A channel counts its share list, and any
                // other type yields null, which leaves the text empty.
                val count = when (data) {
                    is DeviceEntity -> data.deviceStatus?.sharedNum?.takeIf { it >= 0 }
                        ?: data.deviceStatus?.sendShare?.size ?: 0
                    is ChannelEntity -> data.deviceChannelShareList.size
                    else -> null
                }
                when (count) {
                    null -> ""
                    // A count of 0 shows the no-one-shared text; any other count shows the share
                    // label followed by ": " and the number.
                    0 -> StringResourceIds.Common_Tip_NoneSharePeople.resString()
                    else -> StringResourceIds.Common_Home_Ipc_Alert_Share_Tip.resString() + ": $count"
                }
            }
            // Receivers see the share-from label, a space, and sharePersonBlur, or an empty string
            // when the receive-share data is missing.
            data is DeviceEntity -> StringResourceIds.Common_Home_Ipc_Alert_Share_From.resString() + " " + (data.deviceStatus?.receiveShare?.sharePersonBlur ?: "")
            data is ChannelEntity -> StringResourceIds.Common_Home_Ipc_Alert_Share_From.resString() + " " + (data.deviceChannelShareFrom?.sharePersonBlur ?: "")
            else -> ""
        }
    }

    private fun createShareItemView(item: ShareItem): HomeShareItemView {
        // Type-two items get HomeNotifyItemView only when the home notify switch is enabled; every
        // other item, and type two with the switch off, uses HomeShareItemView.
        val view = if (item.shareType == ShareType.typeTwo && RouterServices.getProjectConfig().isHomeNotifySwitchEnabled()) {
            HomeNotifyItemView(requireContext())
        } else {
            HomeShareItemView(requireContext())
        }
        view.bind(item)
        return view
    }

    // 置顶
    private fun createTopItem(data: IDeviceEntity) = ShareItem.createWithTypeOne(
        data = data,
        leftIcon = DrawableIds.smb_icon_card_top_24_n,
        showPoint = false,
        itemDesc = StringResourceIds.device_top,
        mode = 0,
        onItemClick = {
            DeviceManager2.getInstance().openDevice(requireActivity(), data as DeviceEntity)
            dismissAllowingStateLoss()
        }
    )

    // 分享
    private fun createShareItem(data: IDeviceEntity) = ShareItem.createWithTypeOne(
        data = data,
        leftIcon = DrawableIds.smb_icon_common_share_24_n,
        itemDesc = StringResourceIds.message_msgtype_deviceshare,
        mode = 0,
        onItemClick = {
            DeviceNavigator.openPreview(requireContext(), data)
            dismissAllowingStateLoss()
        }
    )

    // 权限
    private fun createPermissionItem(data: IDeviceEntity) = ShareItem.createWithTypeOne(
        data = data,
        leftIcon = DrawableIds.smb_icon_setting_permission_24_n,
        itemDesc = StringResourceIds.Device_Permissions,
        mode = 0,
        onItemClick = {
            if (data is DeviceEntity) {
                // For a whole device, FeatureSwitch chooses between openRecord and openDeviceById
                // by sn. Every other entity opens its channel by sn and channelId.
                if (FeatureSwitch.isEnabled()) {
                    DeviceNavigator.openRecord(requireContext(), data)
                } else {
                    DeviceNavigator.openDeviceById(data.sn)
                }
            } else {
                DeviceNavigator.openChannel(requireContext(), data.sn, data.channelId)
            }
            dismissAllowingStateLoss()
        }
    )

    // 设备详情
    private fun createDetailItem(data: IDeviceEntity): ShareItem {
        // The detail row shows a red dot if any of the SD-card, version or guide red points is
        // set.
        val isShowRedTip =
            data.showSDCardRedPoint() || data.showVersionRedPoint() || data.showEsfGuideRedPoint()
        return ShareItem.createWithTypeOne(
            data = data,
            leftIcon = DrawableIds.smb_icon_setting_device_24_n,
            showPoint = isShowRedTip,
            itemDesc = StringResourceIds.device_detail,
            mode = 0,
            onItemClick = {
                if (data is ChannelEntity) {
                    // A channel launches settings with its parent device and itself; a whole
                    // device passes null for the channel. Both are tagged DEVICE_MORE. Other
                    // entity types launch nothing but still dismiss the sheet.
                    RouterProviders.h5Provider.launchDeviceSetting(
                        requireContext(),
                        data.parenDevice,
                        data,
                        OpenSource.DEVICE_MORE
                    )
                } else if (data is DeviceEntity) {
                    RouterProviders.h5Provider.launchDeviceSetting(
                        requireContext(),
                        data,
                        null,
                        OpenSource.DEVICE_MORE
                    )
                }
                dismissAllowingStateLoss()
            }
        )
    }

    private fun isArcDevice(data: IDeviceEntity): Boolean {
        return data.deviceType == DeviceType.ARC_DEVICE
    }

    /**
     * Every condition must hold: the permission switch is on; with FeatureSwitch on, the entity is
     * a DeviceEntity or ChannelEntity, and with it off, it is not an NVR; it comes from the cloud;
     * it is not SmartPass; it is not owned; and it is not ARC. For example, a shared cloud NVR
     * with FeatureSwitch off returns false.
     */
    private fun canSharePermission(data: IDeviceEntity): Boolean {
        return RouterServices.getProjectConfig().isDevicePermissionEnabled() &&
                (if (FeatureSwitch.isEnabled()) data is DeviceEntity || data is ChannelEntity else !isNvrDevice(
                    data
                )) &&
                data.fromCloud() && !data.isSmartPass && !data.isOwnerDevice && DeviceType.ARC_DEVICE != data.deviceType
    }

    private fun isNvrDevice(data: IDeviceEntity): Boolean {
        return data.deviceType == DeviceType.NVR
    }

    // 设备消息推送
    private fun createPushNotifyItem(data: IDeviceEntity): ShareItem {
        return ShareItem.createWithTypeOne(
            data = data,
            leftIcon = DrawableIds.smb_icon_setting_notify_24_n,
            itemDesc = StringResourceIds.mobile_flutter_Push_notifications,
            mode = 0,
            onItemClick = {
                if (data is DeviceEntity) {
                    // Only a DeviceEntity opens the device info and dismisses the sheet; for any
                    // other type the click does nothing and the sheet stays open.
                    RouterProviders.h5Provider.showDeviceInfo(data)
                    dismissAllowingStateLoss()
                }
            }
        )
    }

    // 设备消息推送开关
    private fun createNotifyToggleItem(data: IDeviceEntity): ShareItem {
        // A type-two row whose switch starts from isMessageSwitchOn; taps on the badge go to the
        // listener built below.
        return ShareItem.createWithTypeTwo(
            data = data,
            leftIcon = DrawableIds.smb_icon_setting_notify_24_n,
            itemDesc = StringResourceIds.mobile_flutter_Push_notifications,
            mode = 1,
            switchOn = data.isMessageSwitchOn,
            onClickListener = createNotifyClickListener(data)
        )
    }


    // 定义创建点击事件的方法
    private fun createNotifyClickListener(data: IDeviceEntity): View.OnClickListener {
        // Ignores clicks from views that are not SmbCheckBox. Both paths show loading first, then
        // launch a coroutine in the activity's lifecycleScope, so the work is tied to the activity
        // rather than to this sheet.
        return View.OnClickListener { view ->
            val activity = requireActivity()
            (view as? SmbCheckBox)?.let { compoundButton ->
                if (RouterServices.getProjectConfig().isHomeNotifySwitchEnabled()) {
                    compoundButton.showLoading()
                    // The new path targets the inverse of the checkbox's current state and uses
                    // the HomeViewModel scoped to the activity.
                    val isChecked = !compoundButton.isChecked
                    val viewModel =
                        ViewModelProvider(activity).get(HomeViewModel::class.java)
                    activity.lifecycleScope.launch {
                        toggleNotifyInHome(viewModel, data, isChecked, compoundButton)
                    }
                } else {
                    // The legacy path sends an empty channel index for whole devices and the
                    // channelId for channels. The target state is taken from the checkbox's
                    // current state: "off" when it is currently on, "on" otherwise.
                    val channelIndex = if (data is DeviceEntity) "" else data.channelId
                    val switchState = if (compoundButton.isChecked) "off" else "on"
                    compoundButton.showLoading()
                    activity.lifecycleScope.launch {
                        updateNotifySwitch(
                            data,
                            channelIndex,
                            switchState,
                            compoundButton,
                            attachActivity = activity
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets whether the channel notifies on the home page and shows the result on the switch; the
     * request runs off the main thread. A failure keeps the old state and shows a toast.
     */
    private suspend fun toggleNotifyInHome(
        viewModel: HomeViewModel,
        data: IDeviceEntity,
        isChecked: Boolean,
        checkBox: SmbCheckBox
    ) {
        val success = withContext(Dispatchers.IO) {
            runCatching { viewModel.setChannelEnabled(data.sn, data.channelId, isChecked) }.getOrDefault(false)
        }
        checkBox.hideLoading()
        if (success) {
            checkBox.setCheck(isChecked)
        } else {
            ToastUtils.showToastRes(checkBox.context, StringResourceIds.mobile_common_bec_operate_fail)
        }
    }

    /**
     * Turns the device's (channelIndex "") or a channel's message push "on" or "off" through the
     * player's alarm-state call, then shows the result on the switch.
     */
    private suspend fun updateNotifySwitch(
        data: IDeviceEntity,
        channelIndex: String,
        switchState: String,
        checkBox: SmbCheckBox,
        attachActivity: FragmentActivity
    ) {
        val enable = switchState == "on"
        val success = withContext(Dispatchers.IO) {
            runCatching {
                RouterProviders.playProvider.updateAlarmState(data.sn, channelIndex, 1, enable)
            }.getOrDefault(false)
        }
        checkBox.hideLoading()
        if (success) {
            checkBox.setCheck(enable)
        } else if (!attachActivity.isFinishing) {
            ToastUtils.showToastRes(attachActivity, StringResourceIds.mobile_common_bec_operate_fail)
        }
    }

    // 云存储角标：
    // - data 为 DeviceEntity：使用最后一个通道；
    // - data 为 ChannelEntity：直接使用该通道自身。
    private fun createCloudStorageBadge(device: IDeviceEntity): View? {
        val channelForFlag: ChannelEntity? = when (device) {
            is DeviceEntity -> if (device.channels.isNotEmpty()) {
                device.channels.lastOrNull()
            } else null

            is ChannelEntity -> device
            else -> null
        }

        // No channel, including a DeviceEntity with no channels, means no badge.
        channelForFlag ?: return null

        // A flag of 2 selects the nearing-expiration text and 4 selects the invalid-status text;
        // any other value gives no badge. The badge has a 4dp rounded error background, small body
        // text in the on-colour, and 4dp padding on all sides.
        return if (channelForFlag.cloudStorageFlag == 2 || channelForFlag.cloudStorageFlag == 4) {
            AppCompatTextView(requireContext()).apply {
                ViewCompat.setBackground(
                    this,
                    ShapeUtils.createSolidShape(
                        DimenRes.dp_4.dimenFloat(),
                        solidColor = ColorRes.status_error_bg_1_normal.resColor(context)
                    )
                )
                setText(
                    if (channelForFlag.cloudStorageFlag == 2) {
                        StringResourceIds.Common_Cloud_Storage_Nearing_Expiration
                    } else {
                        StringResourceIds.Common_Status_Invaild
                    }
                )
                setTextSizeRes(DimenRes.font_size_body_s)
                setTextColor(ColorRes.neutral_fg_on_color.resColor(context))
                val padding = DimenRes.dp_4.dimenPx()
                setPadding(padding, padding, padding, padding)
            }
        } else {
            null
        }
    }

    // 云存储
    private fun createCloudStorageItem(data: IDeviceEntity) = ShareItem.createWithTypeOne(
        data = data,
        leftIcon = DrawableIds.smb_icon_setting_cloudstorage_24_n,
        showPoint = data.showCloudStorageRedPoint(),
        itemDesc = StringResourceIds.home_menu_cloud,
        tagView = createCloudStorageBadge(data),
        mode = 0,
        onItemClick = {
            if (data is ChannelEntity) {
                // The product model is looked up in DeviceManager's list by parentDeviceId. If no
                // device matches, toString() on null passes the string "null".
                val productModel = DeviceManager.getDevices()
                    .firstOrNull { it.deviceId == data.parentDeviceId }?.deviceModel
                RouterProviders.h5Provider.openChannelSettings(
                    data.deviceId.toString(),
                    data.id.toString(),
                    data.channelName.toString(),
                    productModel.toString()
                )
            } else if (data is DeviceEntity) {
                // A multi-channel device targets channel id "1"; otherwise it uses the first
                // channel's id, or "0" when there is none. The name is the channel whose channelId
                // equals that target, or an empty string.
                val targetChannelId = if (AbilityUtils.isMultiChannel(data.ability)) "1" else data.channels.firstOrNull()?.id ?: "0"
                val channelName = data.channels.firstOrNull { it.channelId == targetChannelId }?.channelName ?: ""
                RouterProviders.h5Provider.openChannelSettings(
                    data.deviceId.toString(),
                    targetChannelId,
                    channelName,
                    data.deviceModel.toString()
                )
            }
            dismissAllowingStateLoss()
        }
    )

    // 流量充值
    private fun createFlowChargeItem(data: IDeviceEntity) = ShareItem.createWithTypeOne(
        data = data,
        leftIcon = DrawableIds.smb_icon_setting_topup_24_n,
        showPoint = data.showFlowChargeRedPoint(),
        itemDesc = StringResourceIds.Common_Home_Ipc_Alert_Traffic_Charge,
        tagView = createFlowChargeBadge(data),
        mode = 0,
        onItemClick = {
            if (data is ChannelEntity) {
                // The parent's model is found by parentDeviceId, as in the cloud-storage row.
                val productOdel =
                    DeviceManager.getDevices().find { it.deviceId == data.parentDeviceId }?.deviceModel
                RouterProviders.h5Provider.openChannel(
                    data.deviceId.toString(),
                    data.id.toString(),
                    productOdel.toString()
                )
            } else if (data is DeviceEntity) {
                // A whole device opens its first channel's id, or "0" when it has no channels.
                val id = data.channels.firstOrNull()?.id ?: "0"
                RouterProviders.h5Provider.openChannel(
                    data.deviceId.toString(),
                    id,
                    data.deviceModel.toString()
                )
            }
            dismissAllowingStateLoss()
        }
    )

    private fun createFlowChargeBadge(data: IDeviceEntity): View? {
        // The badge appears exactly when the red point does, and has the same shape, colours, text
        // size and padding as the cloud-storage badge.
        return if (data.showFlowChargeRedPoint()) {
            AppCompatTextView(requireContext()).apply {
                ViewCompat.setBackground(
                    this,
                    ShapeUtils.createSolidShape(
                        DimenRes.dp_4.dimenFloat(),
                        solidColor = ColorRes.status_error_bg_1_normal.resColor(context)
                    )
                )
                setText(StringResourceIds.Common_Home_Ipc_Alert_Will_Exhausted)
                setTextSizeRes(DimenRes.font_size_body_s)
                setTextColor(ColorRes.neutral_fg_on_color.resColor(context))
                val padding = DimenRes.dp_4.dimenPx()
                setPadding(padding, padding, padding, padding)
            }
        } else {
            null
        }
    }

    // 导出
    private fun createExportItem(data: IDeviceEntity) = ShareItem.createWithTypeOne(
        data = data,
        leftIcon = DrawableIds.smb_icon_card_export_24_n,
        showPoint = false,
        itemDesc = StringResourceIds.my_module_device_export,
        mode = 0,
        onItemClick = {
            RouterProviders.h5Provider.showDeviceMenu(
                requireContext(),
                data as DeviceEntity
            )
            dismissAllowingStateLoss()
        }
    )

    // 开门记录
    private fun createOpenDoorRecordItem(data: IDeviceEntity) = ShareItem.createWithTypeOne(
        data = data,
        leftIcon = DrawableIds.smb_icon_common_dooropeningrecord_24_n,
        showPoint = false,
        itemDesc = StringResourceIds.device_function_open_door_record,
        mode = 0,
        onItemClick = {
            RouterProviders.doorAccess.openDoorRecord(requireActivity(), data)
            dismissAllowingStateLoss()
        }
    )
}
