/*
 * Lets the user share a device, or chosen channels of it, with another account entered as a phone
 * number or an email address. initData reads the device, the share info and the launch flags to
 * pick one of three modes (whole device, channel list, single channel) and to seed a five-entry
 * permission list. initView wires up the account input, the permission editor result, the channel
 * picker and the share button. Pressing share calls either setShareDevice or batchChnShare on the
 * view model, and onFirstCreated collects its state flow to navigate to the result screen and
 * record the new user. A three-step first-run guide is chained through onDismiss, with a cache
 * flag saved for each step that has been seen.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.talberel.autonet.dhcorecommon.bean.BatchChnShareParam
import com.talberel.autonet.dhcorecommon.bean.BatchChnShareResp
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.util.KeyboardUtils
import com.mm.android.devicemodule.databinding.ActivityShareDeviceHomeLayoutBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.DataManagementHelp
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.ShareEvent
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.ChannelCheckItem
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.PermissionEnum
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter.SharePermissionItem
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.dialog.ShareChannelSelectDialog
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.dialog.ShareDeviceGuidePop
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.BaseShareFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.base.DeviceDetailFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.shareUserDetail.ShareUserListFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.share_result.ShareDeviceResultFragment
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.ShareDeviceViewModel
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.ShareState
import com.mm.android.devicemodule.devicemanager_phone.widget.InputValidator
import com.mm.android.mobilecommon.base.ViewBindingDelegate
import com.mm.android.mobilecommon.businesstip.ErrorCodeMsg
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.AreaCodeBean
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.share.ChannelShareListInfo
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.utils.AreaCodeManager
import com.mm.android.mobilecommon.utils.getDefaultAreaCodeBean
import com.mm.android.mobilecommon.utils.initAreaCodeBean
import com.mm.android.mobilecommon.utils.wrapAreaCode
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.extensions.LogTags
import com.galtedex.core.utils.ContextUtils
import com.galtedex.core.utils.GsonUtils
import com.ralrevel.add_device.StringResourceIds as CommonStrings
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import app.popup.PopupEventListener
import app.storage.DhCacheHelper as CacheHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.weyye.hipermission.HiPermission
import me.weyye.hipermission.PermissionCallback
import org.greenrobot.eventbus.EventBus
import router.RouteNavigator

class ShareUserFragment: BaseShareFragment<ActivityShareDeviceHomeLayoutBinding>(), PopupEventListener {

    /**
     * createBinding hands back this same delegate-built instance, so every view reference in the
     * fragment goes through this one binding.
     */
    private val binding by ViewBindingDelegate(ActivityShareDeviceHomeLayoutBinding::inflate)
    /**
     * Scoped to this fragment; share requests are sent here from the share button, and their
     * outcomes come back through uiStateFlow, which onFirstCreated collects.
     */
    private val viewModel by viewModels<ShareDeviceViewModel>()
    /**
     * Assigned only in addDeviceDetailFragment, the last thing initData does; onShareInfoChanged
     * calls showUserNum on it, so that callback must not arrive before initData has run.
     */
    private lateinit var deviceDetailFragment: DeviceDetailFragment
    /**
     * Holds the guide popup currently shown. Each showStepNGuide replaces it, so showGuideStepN
     * and dismissPopup always act on the newest popup.
     */
    private var popupView: AttachPopupView? = null
    private var popupBuilder: XPopup.Builder? = null
    /**
     * Read from DataManagementHelp in initData; only its cloud device type is used, to lock some
     * permissions in whole-device mode.
     */
    private lateinit var device: Device

    /**
     * Set by the account-input observer. The share button checks it on click, so an invalid
     * account sends nothing even though the button can still be tapped.
     */
    private var inputValid = false

    /**
     * Read from the fragment arguments under "FromChannelShare", which navigateToShareUser writes;
     * together with fromSingleChannelShare it selects the batch channel-share request.
     */
    private var fromChannelShare = false

    /**
     * Read from the hosting activity's intent, not from the fragment arguments, so it stays the
     * same for every fragment in that activity.
     */
    private var fromSingleChannelShare = false

    private lateinit var deviceEntity: DeviceEntity

    /**
     * Starts from DataManagementHelp and is replaced by onShareInfoChanged. It is passed to the
     * user-list screen and supplies the allowed-share count in the step-3 guide.
     */
    private var shareInfo: DeviceShareInfo? = null

    /**
     * Index order is set by initPermissions: 0 video play, 1 video control, 2 playback, 3 alarm
     * message, 4 parameter configuration. The share button, updatePermissionVisibility and the
     * device-type locks all read fixed indices 0 to 4, so any list put here must keep that order
     * and length. The whole list is replaced by the JSON from the arguments or from the editor
     * result.
     */
    private var permissionList: MutableList<SharePermissionItem> = mutableListOf()

    /**
     * Channels to share in either channel mode. It is shown as "selected/total" against the
     * device's channel count, and each entry becomes one ChnShareInfosBean in the batch request.
     */
    private var channelList: MutableList<ChannelEntity> = mutableListOf()

    /**
     * Tells onGuideNext which handler to run when a guide popup is dismissed. initView sets it to
     * the first step whose cache flag is missing, and each handler moves it forward.
     */
    private var guideStep = 1 // 初始化为第一步

    /**
     * Runs when the step-1 popup is dismissed. It calls dismiss() on the current popup, queues the
     * step-2 guide and saves the step-1 flag, so initView skips this step next time.
     */
    private fun showGuideStep1() {
        popupView?.dismiss()
        showStep2Guide()
        // Set to 2 here; the step-2 popup itself is only built later, inside a posted runnable.
        guideStep = 2
        CacheHelper.putValue("guide_share_device_step1", true)
    }

    /**
     * Same pattern as step 1: runs when the step-2 popup is dismissed, queues step 3, moves
     * guideStep to 3 and saves the step-2 flag.
     */
    private fun showGuideStep2() {
        popupView?.dismiss()
        showStep3Guide()
        guideStep = 3
        CacheHelper.putValue("guide_share_device_step2", true)
    }

    /**
     * Last step: no further popup is queued. Once this flag is saved, none of the three branches
     * in initView match, so the guide is never shown again.
     */
    private fun showGuideStep3() {
        // 最后一步，关闭弹窗
        popupView?.dismiss()
        CacheHelper.putValue("guide_share_device_step3", true)
    }

    /**
     * Dispatches on guideStep. For example, starting at 1: the first dismissal shows step 2
     * (guideStep becomes 2), the second shows step 3 (guideStep becomes 3), and the third only
     * saves the step-3 flag.
     */
    private fun onGuideNext() {
        when (guideStep) {
            1 -> showGuideStep1()
            2 -> showGuideStep2()
            3 -> showGuideStep3()
            else -> dismissPopup()
        }
    }

    private fun dismissPopup() {
        popupView?.dismiss()
    }

    /**
     * Of the PopupEventListener callbacks, only onDismiss has behaviour; the others here are left
     * empty.
     */
    override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {

    }

    override fun onCreated(popupView: BasePopupView?) {

    }

    override fun onShowAt(popupView: BasePopupView?, anchorViewId: Int) {

    }

    /**
     * Every guide builder passes this fragment to setPopupCallback(this), and each dismissal moves the guide
     * chain forward through onGuideNext.
     */
    override fun onDismiss(popupView: BasePopupView?) {
        onGuideNext()
    }

    override fun onShow(popupView: BasePopupView?) {

    }

    override fun onBackPressed(popupView: BasePopupView?): Boolean {
        return false
    }

    override fun onBeforeDismiss(popupView: BasePopupView?) {

    }

    override fun onBeforeShow(popupView: BasePopupView?) {

    }

    override fun onAfterDismiss(popupView: BasePopupView?) {

    }

    /**
     * Caches the new info and refreshes the user-count label in the detail fragment. A share count
     * of 3 with an allowed count of 10 shows as "tip (3/10)"; a null share count shows as 0.
     */
    override fun onShareInfoChanged(data: DeviceShareInfo) {
        shareInfo = data
        val userCount = data.getShareCount()
        val userCountInt = userCount?.toIntOrNull() ?: 0
        val allowShareCount = data.getAllowShareCount()
        deviceDetailFragment.showUserNum(getString(StringRes2.Common_Home_Ipc_Alert_Share_Tip) + " (${userCountInt}/$allowShareCount)")
    }

    /**
     * Pops back when the nav graph has an earlier entry; otherwise this is the first screen, so
     * the whole activity is finished. The system back press is routed here as well.
     */
    override fun onLeftAction() {
        val previousBackStackEntry = requireView().findNavController().previousBackStackEntry
        if (previousBackStackEntry != null) {
            navigateUp()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * Order matters: initPermissions must run before the mode branches, because they either read
     * the list by index or replace it, and addDeviceDetailFragment needs shareInfo and
     * deviceEntity already loaded.
     */
    override fun initData() {
        initAreaCodeBean()

        shareInfo = DataManagementHelp.getSharedUserInfo()

        fromChannelShare = arguments?.getBoolean("FromChannelShare", false) ?: false

        fromSingleChannelShare = requireActivity().getIntent().getBooleanExtra("FromSingleChannelShare", false)

        // Both casts assume DataManagementHelp already holds these objects; a null or a different
        // type makes the cast throw here.
        device = DataManagementHelp.getDevice() as Device

        deviceEntity = DataManagementHelp.getDeviceEntity() as DeviceEntity

        initPermissions()

        // Single-channel mode keeps the default permissions and shares only the channel whose id
        // equals the intent's "channel_id". If no channel matches, the list is empty and the label
        // reads "0/N".
        if (fromSingleChannelShare) {
            binding.channelSelectLayout.visibility = View.VISIBLE
            val channelId = requireActivity().getIntent().getStringExtra("channel_id")
            val channel = deviceEntity.channels.find { channel ->
                channel.getId() == channelId
            }
            channelList = channel?.let { listOf(it) }?.toMutableList() ?: mutableListOf()
            binding.tvChannelCount.setText(channelList.size.toString() + "/" + deviceEntity.channels
                .size.toString())
        } else if (fromChannelShare) {
            permissionList = GsonUtils.fromJsonList(
                arguments?.getString("PermissionList"),
                SharePermissionItem::class.java
            ).toMutableList()
            binding.channelSelectLayout.visibility = View.VISIBLE
            channelList = GsonUtils.fromJsonList(
                arguments?.getString("Share_Channel_List"),
                ChannelEntity::class.java
            ).toMutableList()

            binding.tvChannelCount.text =
                channelList.size.toString() + "/" + deviceEntity.channels.size.toString()
        } else {
            val cloudDevice = device.getCloudDevice()
            if (cloudDevice != null && cloudDevice.getDeviceType() == 17) {
                permissionList?.get(2)?.setEditable(false)
                permissionList?.get(2)?.setSelected(false)
            }
            if (cloudDevice != null && cloudDevice.getDeviceType() == 20) {
                permissionList?.get(0)?.setEditable(false)
                permissionList?.get(0)?.setSelected(false)
                permissionList?.get(1)?.setEditable(false)
                permissionList?.get(1)?.setSelected(false)
                permissionList?.get(2)?.setEditable(false)
                permissionList?.get(2)?.setSelected(false)
                permissionList?.get(3)?.setExpend(true)
            }
        }

        updatePermissionVisibility()
        // The count is selected-and-editable items over editable items, so a disabled item drops
        // out of both numbers. For example, five editable items with two selected show "2/5".
        val selectCount = permissionList?.count { it.isEditable() && it.isSelected() } ?: 0
        val allCount = permissionList?.count { it.isEditable() } ?: 0
        binding.permissionLayout.tvPermissionCount.text = "$selectCount/$allCount"

        addDeviceDetailFragment()

        // The area code is displayed as "shortName\t+dialingCode"; handleScanResult looks for this
        // same "\t+" separator to tell a formatted code from a raw one.
        val areaCodeBean1 = getDefaultAreaCodeBean()
        binding.accountInput.setAreaCode(areaCodeBean1.getShortName() + "\t+" + areaCodeBean1.getInternationalDialingCode())
    }

    override fun initView() {

        // The permission editor returns its edited list under the "edit_permission" key. The list
        // is replaced, then the count label and icons are recomputed, using the same formula as
        // initData.
        parentFragmentManager.setFragmentResultListener("edit_permission", this) { requestKey, bundle ->
            permissionList = GsonUtils.fromJsonList(
                bundle.getString("PermissionList"),
                SharePermissionItem::class.java
            ).toMutableList()

            val selectCount = permissionList.count {
                it.isEditable() && it.isSelected()
            }
            val allCount = permissionList.count {
                it.isEditable()
            }
            binding.permissionLayout.tvPermissionCount.text = "$selectCount/$allCount"

            updatePermissionVisibility()
        }

        // Tied to viewLifecycleOwner, so the callback is removed together with the view and never
        // outlives it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onLeftAction()
            }
        })

        // Shows the first guide step whose flag is missing and sets guideStep to match, so
        // onDismiss continues from there. For example, if only step 1 is saved, the guide starts
        // at step 2 and the next dismissal shows step 3.
        if (CacheHelper.getValue("guide_share_device_step1", false) != true) {
            guideStep = 1
            showStep1Guide()
        } else if (CacheHelper.getValue("guide_share_device_step2", false) != true) {
            guideStep = 2
            showStep2Guide()
        } else if (CacheHelper.getValue("guide_share_device_step3", false) != true) {
            guideStep = 3
            showStep3Guide()
        }

        // Scanning goes through the camera-permission check to the capture screen; the scanned
        // text returns as the "h5_share_device_scan" event in onMessageEvent.
        binding.accountInput.setGoScan {
            // 处理前往扫码
            checkCameraPermission()
        }

        // Opens region selection with the current code passed through wrapAreaCode; the choice
        // returns as the "h5_select_region" event.
        binding.accountInput.setChangeAreaCode {
            // 处理点击修改区号
            val areaCode: String = wrapAreaCode(binding.accountInput.getAreaCodeLabel())
            selectRegion(areaCode)
        }


        // Runs on every text change. Only the button's look and inputValid change here; an empty
        // input, or one that fails checkInputValid, counts as invalid.
        binding.accountInput.setObserveInput {
            //输入框文字改变回调
            if (!binding.accountInput.hasInput() || !checkInputValid()) {
                inputValid = false
                binding.btnShare.setBackgroundResource(DrawableRes2.shape_brand_bg_1_disabled)
                binding.btnShare.setTextColor(
                    requireContext().getResources().getColor(ColorRes.neutral_fg_on_color_disable)
                )
            } else {
                inputValid = true
                binding.btnShare.setBackgroundResource(DrawableRes2.shape_brand_fg_1_normal)
                binding.btnShare.setTextColor(
                    requireContext().getResources().getColor(ColorRes.color_common_button_text)
                )
            }
        }

        // Sends the current list as JSON to the permission editor; the edited list comes back
        // through the "edit_permission" result listener.
        binding.permissionLayout.editPermission.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.accountInput)

            binding.accountInput.clearFocus()

            val str = GsonUtils.toJson(permissionList)
            SharePermissionEditFragment.navigate2(
                requireView(),
                ViewIds.action_share_user_to_share_permission_edit,
                str,
                sourceActivity = "ShareUserFragment"
            )
        }


        binding.btnShare.setOnClickListener {
            if (inputValid) {
                showLoading()
                // A null text becomes an empty name. The area code is sent only while its field is
                // visible, so an email share sends an empty code.
                val name = binding.accountInput.getText() ?: ""
                val areaCode = if (binding.accountInput.isPhoneAccount()) binding.accountInput.getAreaCode() else ""
                // Each item that is both selected and editable adds its token in fixed index
                // order, each after a comma except the first.
                var permission = "";
                if (permissionList.get(0).isSelected() && permissionList.get(0).isEditable()) {
                    permission += "realtime"
                }
                if (permissionList.get(1).isSelected() && permissionList.get(1).isEditable()) {
                    permission += ",videoControl"
                }
                if (permissionList.get(2).isSelected() && permissionList.get(2).isEditable()) {
                    permission += ",localRecord"
                }
                if (permissionList.get(3).isSelected() && permissionList.get(3).isEditable()) {
                    permission += ",message"
                }
                if (permissionList.get(4).isSelected() && permissionList.get(4).isEditable()) {
                    permission += ",configure"
                }
                // Only index 0 adds no comma, so any other first token leaves a leading comma,
                // which is removed here. Video control plus configure gives
                // ",videoControl,configure", which becomes "videoControl,configure"; nothing
                // selected gives an empty string.
                if (permission.firstOrNull() == ',') {
                    permission = permission.substring(1)
                }

                // Whole-device mode sends one request for the device. The channel modes send one
                // ChnShareInfosBean per channel, all with the same permission string, plus the
                // device catalog; an empty channel list sends an empty batch.
                if (!fromChannelShare && !fromSingleChannelShare) {
                    val deviceId = deviceEntity.getDeviceId()
                    val permissionStr = permission
                    viewModel.setShareDevice(name, areaCode, deviceId ?: "", permissionStr)
                } else {
                    val list: MutableList<BatchChnShareParam.ChnShareInfosBean> = ArrayList()
                    for (channelEntity in channelList) {
                        list.add(
                            BatchChnShareParam.ChnShareInfosBean(
                                channelEntity.getChannelName(),
                                channelEntity.getId(),
                                permission
                            )
                        )
                    }
                    viewModel.batchChnShare(
                        name,
                        areaCode,
                        deviceEntity.getDeviceId() ?: "",
                        deviceEntity.getDeviceCatalog() ?: "",
                        list
                    )
                }
            }
        }

        // Builds one check item per device channel, checked when its id is already in channelList.
        // The dialog's result replaces channelList in place and updates the "selected/total"
        // label.
        binding.channelSelectLayout.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.accountInput)

            binding.accountInput.clearFocus()

            val list: MutableList<ChannelCheckItem> = ArrayList()
            deviceEntity.channels.forEach { channelEntity ->
                val isChecked = channelList.any { it.getId() == channelEntity.getId() }
                val channelCheckItem = ChannelCheckItem(channelEntity, isChecked)
                list.add(channelCheckItem)
            }

            ShareChannelSelectDialog.show(
                ContextUtils.getFragmentManager(this.requireContext()),
                GsonUtils.toJson(list)
            ) { data ->
                channelList.clear()
                channelList.addAll(data)
                binding.tvChannelCount.text =
                    channelList.size.toString() + "/" + deviceEntity!!.channels.size.toString()
            }
        }

        // Tapping the background calls KeyboardUtils.hideSoftInput on the input and clears its focus, the same
        // pair of calls that runs before every navigation.
        binding.rootLayout.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.accountInput)

            binding.accountInput.clearFocus()
        }
    }

    /**
     * Building inside post waits until the input has been laid out, so the height and width given
     * to the builder are measured values rather than zero.
     */
    private fun showStep1Guide() {
        binding.accountInput.post {
            popupBuilder = XPopup.Builder(context).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
            popupView = popupBuilder?.
            isRequestFocus(false)
                ?.atView(binding.accountInput)
                ?.offsetY(-binding.accountInput.height)
                ?.popupWidth(binding.accountInput.width)
                ?.isCenterHorizontal(true)
                ?.setPopupCallback(this)
                ?.asCustom(
                    ShareDeviceGuidePop(
                        requireContext(),
                        1
                    )
                ) as AttachPopupView
            popupView?.show()
        }
    }

    /**
     * Anchored to the edit-permission button with PopupPosition.Top. After the popup is shown, it
     * reads the measured height of cl_step2 in a posted runnable and passes its negative to R,
     * because that height is only known after layout.
     */
    private fun showStep2Guide() {
        binding.permissionLayout.editPermission.post {
            popupBuilder = XPopup.Builder(context).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
            popupView = popupBuilder?.isRequestFocus(false)
                ?.atView(binding.permissionLayout.editPermission)
                ?.popupPosition(PopupPosition.Top)
                ?.popupWidth(binding.permissionLayout.editPermission.width)
                ?.isCenterHorizontal(true)
                ?.setPopupCallback(this)
                ?.asCustom(
                    ShareDeviceGuidePop(
                        requireContext(),
                        2
                    )
                ) as AttachPopupView
            popupView?.show()
            val clStep2 = popupView?.let {
                it.getPopupContentView()?.findViewById<ConstraintLayout>(ViewIds.cl_step2)
            }
            clStep2?.post{
                popupView?.updateOffset(0, -clStep2.height)
            }
        }
    }

    /**
     * Anchored to the device detail container. The guide's own views are filled after its content
     * view C is laid out: the image from getPermissionLevel, the device name, and sent shares over
     * the allowed count.
     */
    private fun showStep3Guide() {
        binding.fragmentDeviceDetail.post {
            // Falls back to the literal "16" when no shareInfo is loaded. For example, 2 sent
            // shares and no info give "tip (2/16)".
            val userCount = shareInfo?.getAllowShareCount() ?: "16"

            val shareDeviceGuidePop: ShareDeviceGuidePop = ShareDeviceGuidePop(
                requireContext(),
                3
            )

            popupBuilder = XPopup.Builder(requireContext()).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
            popupView = popupBuilder?.
            isRequestFocus(false)
                ?.atView(binding.fragmentDeviceDetail)
                ?.offsetY(-binding.fragmentDeviceDetail.height)
                ?.popupWidth(binding.fragmentDeviceDetail.width)
                ?.isCenterHorizontal(true)
                ?.setPopupCallback(this)
                ?.asCustom(
                    shareDeviceGuidePop
                ) as AttachPopupView

            shareDeviceGuidePop.getPopupContentView().post {
                val deviceImage: ImageView =
                    shareDeviceGuidePop.findViewById(ViewIds.device_image)

                deviceImage.setImageResource(
                    getPermissionLevel(
                        deviceEntity
                    )
                )

                val deviceName: TextView =
                    shareDeviceGuidePop.getPopupContentView().findViewById(ViewIds.tv_device_name)
                deviceName.text = deviceEntity.getDeviceName()

                val userNum: TextView =
                    shareDeviceGuidePop.getPopupContentView().findViewById(ViewIds.tv_user_num)
                val text =
                    getString(StringRes2.Common_Home_Ipc_Alert_Share_Tip) + " (${deviceEntity.getDeviceStatus()?.sendShare?.size ?: 0}/$userCount)"
                userNum.text = text
            }

            popupView?.show()
        }
    }

    private fun clearPhoneInput() {
        binding.accountInput.clearInput()
    }

    /**
     * commit() schedules adding the child fragment into fragment_device_detail. Its click listener
     * opens the user list with whatever shareInfo this fragment holds at the time of the click.
     */
    private fun addDeviceDetailFragment() {
        deviceDetailFragment =
            DeviceDetailFragment.newInstance(deviceEntity, shareInfo)
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.add(ViewIds.fragment_device_detail, deviceDetailFragment)
        fragmentTransaction.commit()

        deviceDetailFragment.setClickListener {

            KeyboardUtils.hideSoftInput(binding.accountInput)

            binding.accountInput.clearFocus()

            ShareUserListFragment.navigateToDetail(
                requireView(),
                shareInfo,
                ViewIds.action_share_user_to_share_user_list
            )
        }
    }

    /**
     * The order of these five additions sets the fixed indices 0 to 4 that the rest of the
     * fragment reads.
     */
    private fun initPermissions() {
        permissionList?.add(
            SharePermissionItem(
                PermissionEnum.VideoPlay,
                DrawableRes2.smb_icon_sharing_videoplay_40_n,
                StringRes2.User_Video_Play,
                StringRes2.User_Shared_View_Video_Screen,
                true
            )
        )
        permissionList?.add(
            SharePermissionItem(
                PermissionEnum.VideoControl,
                DrawableRes2.smb_icon_sharing_videocontrol_40_n,
                StringRes2.User_Video_Control,
                StringRes2.User_Shared_Use_Device_Functions
            )
        )
        permissionList?.add(
            SharePermissionItem(
                PermissionEnum.PlayBack,
                DrawableRes2.smb_icon_sharing_playback_40_n,
                StringRes2.User_Video_Viewing,
                StringRes2.User_Shared_View_Device_Video
            )
        )
        permissionList?.add(
            SharePermissionItem(
                PermissionEnum.AlarmMessage,
                DrawableRes2.smb_icon_sharing_alarmmessage_40_n,
                StringRes2.User_Message_Viewing,
                StringRes2.User_Shared_View_Alarm_Message
            )
        )
        permissionList?.add(
            SharePermissionItem(
                PermissionEnum.ParameterConfiguration,
                DrawableRes2.smb_icon_sharing_parameterconfiguration_40_n,
                StringRes2.high_level_device_permission_operate,
                StringRes2.User_Shared_Use_Setting_Function
            )
        )
    }

    /**
     * Unlike the count label, only isSelected is checked here, so a selected item that is not
     * editable still shows its icon.
     */
    private fun updatePermissionVisibility() {
        binding.permissionLayout.ivVideoPlay.visibility =
            if (permissionList?.get(0)?.isSelected() ?: false) View.VISIBLE else View.GONE
        binding.permissionLayout.ivVideoControl.visibility =
            if (permissionList?.get(1)?.isSelected() ?: false) View.VISIBLE else View.GONE
        binding.permissionLayout.ivPlayback.visibility =
            if (permissionList?.get(2)?.isSelected() ?: false) View.VISIBLE else View.GONE
        binding.permissionLayout.ivAlarmMessage.visibility =
            if (permissionList?.get(3)?.isSelected() ?: false) View.VISIBLE else View.GONE
        binding.permissionLayout.ivConfiguration.visibility =
            if (permissionList?.get(4)?.isSelected() ?: false) View.VISIBLE else View.GONE
    }


    /**
     * A scan result is passed on unchanged. A region result "A;B" is rewritten as "B\t+A"; for
     * example, "44;GB" becomes "GB\t+44", which handleScanResult then applies as a single-token
     * area code.
     */
    override fun onMessageEvent(event: BaseEvent) {
        super.onMessageEvent(event)
        when (event) {
            is DMSSCommonEvent -> {
                if (event.getCode() == "h5_share_device_scan") {
                    val result = event.getBundle()?.getString("result")
                    handleScanResult(result ?: "")
                } else if (event.getCode() == "h5_select_region") {
                    val value = event.getBundle()?.getString("result")
                    if (value != null) {
                        val split = value.split(";")
                        if (split.size >= 2) {
                            handleScanResult(split[1] + "\t" + "+" + split[0])
                        }
                    }
                }
            }
        }
    }

    /**
     * Empty input is ignored. Text containing "@" is treated as an email and fills the input.
     * Space-separated text is read as an area code followed by an account. Any other single token
     * is taken as an area code.
     */
    private fun handleScanResult(result: String?) {
        if (result == null || TextUtils.isEmpty(result)) {
            return
        }
        if (result.contains("@")) {
            binding.accountInput.setText(result)
        } else {
            val items = result!!.split(" ")
            if (items.size > 1) {
                var code = items[0]
                // A code without the "\t+" format is reduced to the digits after "+" and then
                // looked up. For example, "+44 7000000" gives code "44", the area code becomes
                // "GB\t+44" and the input becomes "7000000".
                if (items[0].indexOf("\t+") == -1) {
                    if (items[0].indexOf("+") != -1) {
                        code = items[0].substring(items[0].indexOf("+") + 1)
                    }
                    val areaCodeBean: AreaCodeBean? = AreaCodeManager.getAreaCodeBeanByCode(code)
                    if (areaCodeBean == null) {
                        binding.accountInput.setText(items[1])
                        return
                    }
                    code = areaCodeBean.getShortName() + "\t+" +
                            areaCodeBean.getInternationalDialingCode()
                }
                binding.accountInput.setText(items[1])
                binding.accountInput.setAreaCode(code)
            } else {
                binding.accountInput.setAreaCode(result)
            }
        }
    }

    /**
     * Collected on Main inside lifecycleScope, so it stops when the fragment is destroyed. Every
     * handled state first hides the loading shown by the share button.
     */
    override fun onFirstCreated() {
        // 观察状态变化
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.uiStateFlow.collect { state ->
                if (state is ShareState.SetShareDeviceState) {
                    hideLoading()
                    val result = state.result
                    if (result != null) {
                        val data = result.data
                        val resp = BatchChnShareResp()
                        val bean = BatchChnShareResp.DataBean()
                        bean.targetAvatar = data.targetAvatar
                        bean.targetUserName = data.targetUserName
                        bean.targetAccount = data.targetAccount
                        bean.targetOpenUserId = data.targetOpenUserId
                        resp.data = bean

                        ShareDeviceResultFragment.navigateToShareResult(
                            requireView(),
                            false,
                            GsonUtils.toJson(resp),
                            GsonUtils.toJson(permissionList),
                        )

                        val addUser = ShareFriendInfo()
                        addUser.setUserId(data.targetOpenUserId)
                        addUser.setAccount(data.targetAccount)
                        addUser.setTargetUserName(data.targetUserName)
                        addUser.setTargetAvatar(data.targetAvatar)
                        addUser.setFunctions(data.permission)
                        addUser.setIsChannelShare("0")
                        DataManagementHelp.addOrUpdateUser(addUser)

                        clearPhoneInput()
                        EventBus.getDefault()
                            .post(ShareEvent(DMSSCommonEvent.SHARE_DEVICE_SUCCESS))
                    } else {
                        toast(StringRes2.mobile_common_bec_account_save_icon_fail)
                    }
                } else if (state is ShareState.BatchChnShareState) {
                    hideLoading()
                    val resp = state.resp
                    if (resp != null) {
                        val data = resp.data
                        ShareDeviceResultFragment.navigateToShareResult(
                            requireView(),
                            true,
                            GsonUtils.toJson(resp),
                            GsonUtils.toJson(permissionList)
                        )

                        val addUser: ShareFriendInfo = ShareFriendInfo()
                        addUser.setUserId(data.targetOpenUserId)
                        addUser.setAccount(data.targetAccount)
                        addUser.setTargetUserName(data.targetUserName)
                        addUser.setTargetAvatar(data.targetAvatar)
                        addUser.setIsChannelShare("1")

                        val channelShareListList: MutableList<ChannelShareListInfo> =
                            ArrayList<ChannelShareListInfo>()
                        val successShareChnList: MutableList<BatchChnShareResp.DataBean.SuccessShareChnListBean>? =
                            data.successShareChnList
                        if (successShareChnList != null && successShareChnList.size > 0) {
                            for (bean in successShareChnList) {
                                val channelId = bean.channelId
                                val channelName = bean.channelName
                                val permission = bean.permission
                                val deviceId = deviceEntity.getSn()
                                channelShareListList.add(
                                    ChannelShareListInfo(
                                        channelId,
                                        channelName,
                                        permission,
                                        deviceId
                                    )
                                )
                            }
                        }

                        addUser.setChannelShareList(channelShareListList)
                        DataManagementHelp.addOrUpdateUser(addUser)

                        clearPhoneInput()
                        EventBus.getDefault()
                            .post(ShareEvent(DMSSCommonEvent.SHARE_DEVICE_SUCCESS))
                    } else {
                        toast(StringRes2.mobile_common_bec_account_save_icon_fail)
                    }
                } else if (state is ShareState.ErrorState) {
                    hideLoading()
                    var msgRes = StringRes2.mobile_common_bec_account_save_icon_fail
                    if (state.errorCode == 23026 || state.errorCode == 23027) {
                        CommonAlertDialog.Builder(requireContext())
                            .setMessage(StringRes2.account_dc_2_im)
                            .setMessageTitle(StringRes2.share_failed)
                            .setCancelable(false)
                            .showTitle(true).setPositiveButton(
                                StringRes2.common_button_know
                            ) { dialogInterface, _ -> dialogInterface.dismiss() }
                            .show()
                        return@collect
                    } else {
                        for (errorCodeMsg in ErrorCodeMsg.values()) {
                            if (state.errorCode == errorCodeMsg.getErrorCode()) {
                                msgRes = errorCodeMsg.getErrorMsgResId()
                                break
                            }
                        }
                    }

                    toast(msgRes)
                }
            }
        }
    }

    /**
     * When the HiPermission.checkPermission check on the camera permission is false, an explanation dialog is
     * shown first. Its text is formatted with the manifest meta-data "app_name", which stays empty
     * if the package lookup throws NameNotFoundException. Confirming requests the permission and
     * opens the capture screen once it is granted.
     */
    private fun checkCameraPermission() {
        if (!HiPermission.checkPermission(requireContext(), "android.permission.CAMERA")) {
            var app_name = ""
            try {
                val info = requireActivity().packageManager
                    .getApplicationInfo(
                        requireActivity().packageName,
                        PackageManager.GET_META_DATA
                    )
                app_name = info.metaData.getString("app_name")!!
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            val tips = getString(CommonStrings.permission_camera_tips)
            val result = String.format(tips, app_name)
            CommonAlertDialog.Builder(requireContext())
                .setMessage(result)
                .setNegativeButton(
                    StringRes2.common_cancel
                ) { dialog, which -> dialog.dismiss() }
                .setPositiveButton(StringRes2.mobile_common_confirm, { dialog, which ->
                    HiPermission.create(requireContext())
                        .checkSinglePermission("android.permission.CAMERA", object : PermissionCallback {
                        override fun onClose() {}

                        override fun onFinish() {}
                        override fun onDeny(permission: String?, position: Int) {
                            toast(StringRes2.permission_refused_tips)
                        }

                        override fun onGuarantee(permission: String?, position: Int) {
                            // 已授予权限情况
                            openCaptureActivity()
                        }
                    })
                }).show()
        } else {
            openCaptureActivity()
        }
    }

    /**
     * The "homeDeviceShare" type is passed to the capture screen; its result comes back as the
     * "h5_share_device_scan" event in onMessageEvent.
     */
    fun openCaptureActivity() {
        RouteNavigator.getInstance()
            .build("/DeviceModule/activity/CaptureActivity")
            .withString(
                "type",
                "homeDeviceShare"
            )
            .navigation(
                requireContext(),
            )
    }

    /**
     * "select_area_country" is passed as the selection type; the chosen region returns as the
     * "h5_select_region" event.
     */
    private fun selectRegion(areaCode: String) {
        RouteNavigator.getInstance().build("/commonModule/activity/RegionSelectActivity")
            .withString("area_code", areaCode)
            .withString("select_area_type", "select_area_country")
            .navigation(requireContext())
    }

    /**
     * Ignores inflater and container and returns the binding already built by ViewBindingDelegate.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityShareDeviceHomeLayoutBinding {
        return binding
    }

    /**
     * Input that passes InputValidator.isDigitsInRange counts as a phone number; anything else is
     * valid only if LogTags.isEmail accepts it.
     */
    private fun checkInputValid(): Boolean {
        val phone = binding.accountInput.getText()
        if (!with(InputValidator) { phone.isDigitsInRange() }) {
            return LogTags.isEmail(phone)
        } else {
            return true
        }
    }

    companion object {

        /**
         * Packs the arguments that initData reads in channel-share mode. permissions and
         * channelLists are expected to be JSON lists of SharePermissionItem and ChannelEntity, in
         * the fixed permission index order.
         */
        fun navigateToShareUser(
            view: View,
            isFromChannel: Boolean,
            permissions: String?,
            channelLists: String?,
            navigationId: Int = ViewIds.action_share_method_to_share_user
        ) {
            val args = Bundle().apply {
                putBoolean("FromChannelShare", isFromChannel)
                putString("PermissionList", permissions)
                putString("Share_Channel_List", channelLists)
            }
            view.findNavController().navigate(navigationId, args)
        }
    }
}
