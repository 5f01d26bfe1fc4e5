/*
 * Lists the VTO units of one device and lets the user talk to, preview, inspect, call or unlock
 * each one. The device arrives as a serialized DeviceEntity in the fragment arguments. bindEvent
 * reads it and wires the RecyclerView adapter's item callbacks. initData, which needs that entity
 * and the presenter built in initPresenter, shows a wait dialog and asks VthAreaPresenter for the
 * VTO list. Results come back through the view callbacks: showVtoList and hideLoading2 fill the
 * list and settle the loading state, setTalkState marks the talking row, and showUnlockList and
 * showUnlockResult drive a dimmed full-screen popup with two door buttons.
 */
package com.mm.android.playmodule.preview.vth.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import session.AppManager2

import com.android.dhsdk.play.CellWindowMode
import com.android.dhsdk.play.windowcomponent.window.CellWindow
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao
import com.mm.android.mobilecommon.dmss.AppDefine
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.device.VTOInfo
import com.mm.android.mobilecommon.entity.device.VTOLock
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.mvp.BaseFragmentKt
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.playmodule.databinding.DeviceVthAreaFragmentBinding
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher
import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playmodule.preview.vth.VthAreaPresenter
import com.mm.android.playmodule.preview.vth.VthLockView
import com.mm.android.playmodule.preview.vth.VtoPreviewModel
import com.mm.android.playmodule.preview.vth.activity.VTHHomeActivity
import com.mm.android.playmodule.preview.vth.adapter.DeviceVTHAreaAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ralrevel.common.SyncPlayMode
import com.ralrevel.play.bean.ChannelSelectGroup

import com.scwang.smartrefresh.layout.api.RefreshLayout

import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import router.RouteNavigator

import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import app.ui.res.ResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes2

class DeviceVtoAreaFragment : BaseFragmentKt(), VthLockView, OnRefreshListener {

    /**
     * Created in initPresenter, so every method that uses it, initData first, depends on
     * initPresenter having run.
     */
    lateinit var mPresenter: VthAreaPresenter<DeviceVtoAreaFragment, VtoPreviewModel>
    /**
     * Holds the unlock popup from the latest showUnlockList so that showUnlockResult can close it
     * after a door opens.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Both unlock icons are looked up again from each new popup in showUnlockList, and
     * updateUnlockButtons must only run after that lookup.
     */
    lateinit var mUnlock1IV: ImageView
    lateinit var mUnlock2IV: ImageView
    /**
     * Set only from the fragment arguments in bindEvent. While it is null, initData, ne, the talk,
     * play, detail and call handlers and openDoor skip their device requests.
     */
    var deviceEntity: DeviceEntity? = null
        private set
    lateinit var mRefreshLayout: SmartRefreshLayout
    lateinit var mRv: RecyclerView
    private var adapter: DeviceVTHAreaAdapter? = null
    private lateinit var binding: DeviceVthAreaFragmentBinding
    /**
     * Row of the last talk started from this list, read by setTalkState. It stays -1 until
     * onTalkClick succeeds.
     */
    var selectedPosition = -1
    /**
     * Loads presenter data, then asks for the VTO list only when bindEvent found a device. The
     * wait dialog shown here is closed by hideLoading2, the only method in this class that hides
     * it.
     */
    override fun initData() {
        mPresenter.init()
        if (deviceEntity != null) {
            showProgressDialog(com.ralrevel.add_device.StringResourceIds.common_msg_wait, false)
            requestVtoList(deviceEntity!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 使用DataBinding
        binding = DeviceVthAreaFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initPresenter() {
        mPresenter = VthAreaPresenter(this)
    }

    /**
     * Exposes the same presenter instance held in mPresenter, so callers outside the fragment
     * share its talk and door state.
     */
    fun getAreaPresenter(): VthAreaPresenter<DeviceVtoAreaFragment, VtoPreviewModel> {
        return mPresenter
    }

    /**
     * Pull-to-refresh is on and both load-more modes are off, because the whole VTO list comes
     * back in one request. The fragment itself is the refresh listener, and ne re-requests the
     * list.
     */
    override fun initView(view: View) {
        mRefreshLayout = view.findViewById(IdRes2.srl)
        mRefreshLayout.setEnableRefresh(true)
        mRefreshLayout.setEnableAutoLoadMore(false)
        mRefreshLayout.setEnableLoadMore(false)
        mRefreshLayout.setOnRefreshListener(this)
        mRv = view.findViewById(IdRes2.rv)
    }

    /**
     * The adapter gets no data here. It stays empty until showVtoList hands it the list from the
     * presenter.
     */
    override fun bindEvent() {
        deviceEntity = arguments?.getSerializable(AppConstant.BUNDLE_KEY) as DeviceEntity?

        mRv.layoutManager = LinearLayoutManager(mContext)
        adapter = DeviceVTHAreaAdapter(ResourceIds.adapter_device_vth_area)
        mRv.adapter = adapter
        adapter!!.setItemOperateListener(object : DeviceVTHAreaAdapter.OnItemOperateListener {
            // isFastDoubleClick drops rapid repeat taps so that two talks are not started at once.
            // The cast assumes the host activity is VTHHomeActivity. Its talk is stopped before
            // this presenter starts a new one, so only one talk runs. The first argument is the
            // device id plus 1000000, for example 42 becomes 1000042, or 1000000 when the id is
            // null.
            override fun onTalkClick(position: Int, vtoInfo: VTOInfo?) {
                if (UIUtils.isFastDoubleClick()) {
                    return
                }
                if (deviceEntity != null) {
                    if ((mActivity as VTHHomeActivity<*>).homePresenter != null) {
                        (mActivity as VTHHomeActivity<*>).homePresenter.stopTalk()
                        // The channel comes from the adapter row at the tapped position, not from
                        // the vtoInfo argument. Recording selectedPosition after the call lets
                        // setTalkState update that same row later.
                        mPresenter.startTalk((deviceEntity?.id ?: 0) + 1000000, deviceEntity?.getSN()?:"", adapter?.getData(position)?.uniqueChannel ?: 0, false)
                        selectedPosition = position
                    }
                }
            }

            override fun onDetailClick(position: Int, vtoInfo: VTOInfo?) {
                // The route depends on whether the device supports the V2 detail page. The tapped
                // VTO's uniqueChannel goes along as channelNum, so vtoInfo must not be null here.
                deviceEntity?.let {
                    val uri = if (it.supportDeviceDetailPageV2()) {
                        "/DeviceModule/activity/ DeviceFunctionCombineActivityV2"
                    } else {
                        "/DeviceModule/activity/ DeviceFunctionCombineActivity"
                    }
                    RouteNavigator.getInstance().build(uri)
                        .withSerializable("device", it.toDevice())
                        .withInt("channelNum", vtoInfo!!.uniqueChannel)
                        .withBoolean("is_from_play_page", true)
                        .navigation()
                }
            }

            override fun onPlayClick(position: Int, vtoInfo: VTOInfo?) {
                if (deviceEntity != null) {
                    // Looks up the stored channel by device SN and the VTO's unique channel in the
                    // current account's ChannelDao. A missing channel is treated like one without
                    // preview ability and only shows the disabled toast.
                    val dao = ChannelDao.getInstance(
                        AppManager2.getAppProvider().context,
                        AppManager2.getAccountProvider().getUsername(3)
                    )
                    val channel = dao.getChannelBySNAndNum(deviceEntity?.getSN()?:"", vtoInfo?.uniqueChannel ?: 0)
                    // Channels marked "NCMT" cannot be previewed
                    if (channel != null && !channel.hasAbility("NCMT")) {
                        // Builds a cloud preview bundle for this device. The channel number is
                        // read again from the adapter row, and the door play type is passed to
                        // openPlayerWithBundle.
                        val bundle = Bundle()
                        bundle.putString("previewType", "cloud")
                        bundle.putString("deviceSN", deviceEntity!!.getSN())
                        bundle.putInt("vth_vto_channel_num", adapter!!.getData(position)!!.uniqueChannel)
                        openPlayerWithBundle(bundle, AppDefine.PlayType.door.ordinal)
                    } else {
                        Toast.makeText(
                            context,
                            getString(com.ralrevel.add_device.StringResourceIds.web_cos_accessoryCaps_disabled),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // The wait dialog is shown even when deviceEntity is null, and in that case no channel
            // request follows.
            override fun onCallClick(position: Int, vtoInfo: VTOInfo?) {
                showProgressDialog(com.ralrevel.add_device.StringResourceIds.common_msg_wait, false)
                deviceEntity?.let {
                    mPresenter.getChannelInfo(vtoInfo?.uniqueChannel ?: 0, it)
                }
            }
        })
    }

    fun onWindowError(winIndex: Int, errorCode: Int) {

    }

    fun showCloseButton(isShowClose: Boolean) {
        TODO("Not yet implemented")
    }

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    fun refreshWindow(winIndex: Int) {
        TODO("Not yet implemented")
    }

    fun onPlayFailed(winIndex: Int, errorCode: Int, errorInfo: String?) {

    }

    override fun showError(title: String?) {
        TODO("Not yet implemented")
    }

    override fun showDeviceList() {
        TODO("Not yet implemented")
    }

    fun showPositionInfo(winIndex: Int, posInfo: String?) {
        TODO("Not yet implemented")
    }

    fun onStreamTypeChanged(winIndex: Int, streamType: Int) {
        TODO("Not yet implemented")
    }

    /**
     * An empty list shows the empty view. A null list hides it but is still passed to the adapter.
     * Finishing the refresh here ends a pull-to-refresh started by ne.
     */
    override fun showVtoList(data: List<VTOInfo>?) {
        if (data != null && data.size == 0) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }
        adapter?.refreshDatas(data)
        mRefreshLayout.finishRefresh()
    }

    override fun showDeviceName(sn: String?) {

    }

    fun onSubWindowError(winIndex: Int, subWinIndex: Int, errorCode: Int) {

    }

    /**
     * Null entities are ignored, so callers may pass deviceEntity directly, as onMessageEvent
     * does.
     */
    private fun requestVtoList(entity: DeviceEntity?) {
        if (entity == null)
            return
        // 请求vto分控
        mPresenter.getAllVTOInfo(entity)
    }

    override fun stopPlay() {
        TODO("Not yet implemented")
    }

    fun showTools(isShow: Boolean) {
        TODO("Not yet implemented")
    }

    fun onPrivacyState(requestSuccess: Boolean, isPrivacyOpen: Boolean) {

    }

    override fun clearChannels() {
        TODO("Not yet implemented")
    }

    fun updateSirenLight(isSirenLight: Boolean, hasPtzAbility: Boolean) {
        TODO("Not yet implemented")
    }

    fun showPlayError(errorCode: Int) {
        TODO("Not yet implemented")
    }

    fun showControls(show: Boolean) {
        TODO("Not yet implemented")
    }

    override fun restoreWindows() {
        TODO("Not yet implemented")
    }

    override fun setWindowDevices(channelIds: List<Int>?, type: String?) {
        TODO("Not yet implemented")
    }

    override fun hideWindowControls() {
        TODO("Not yet implemented")
    }

    fun postTask(runnable: Runnable?) {
        TODO("Not yet implemented")
    }

    fun onLinkTypeChanged(winIndex: Int, linkType: Int) {
        TODO("Not yet implemented")
    }

    override fun hideControls() {
        TODO("Not yet implemented")
    }

    fun onStartPlayResult(winIndex: Int, result: Int, channelId: Int) {

    }

    override fun onSelectWinIndexChange(newWinIndex: Int, oldWinIndex: Int) {
        TODO("Not yet implemented")
    }

    override fun setFpsVisible(isShow: Boolean) {
        TODO("Not yet implemented")
    }

    override fun refreshView() {
        TODO("Not yet implemented")
    }

    fun onScreenOrientationChanged(deviceId: Int, isPort: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setSeekBarProgress(progress: Float) {
        TODO("Not yet implemented")
    }

    fun onPlayStateChanged(isPlayed: Boolean) {
        TODO("Not yet implemented")
    }

    fun setDeviceOffline(isOffline: Boolean) {
        TODO("Not yet implemented")
    }

    fun onSwitchChanged(type: Int, isOpen: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setRecording(isRecording: Boolean) {
        TODO("Not yet implemented")
    }

    fun setFisheyeMode(isFisheye: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setTalkEnabled(enable: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * Reads the row recorded by onTalkClick and marks it hung up only when the talk is both open
     * and active. For example, isOpen=true with isTalk=false clears the flag. Only that one row is
     * redrawn.
     */
    override fun setTalkState(isOpen: Boolean, isTalk: Boolean, mode: PlayHelper.TalkMode?) {
        val vtoInfo = adapter!!.datas[selectedPosition] as VTOInfo
        vtoInfo.isHangUp = isOpen && isTalk
        adapter?.notifyItemChanged(selectedPosition)
    }

    fun setLockState(state: Boolean) {
        TODO("Not yet implemented")
    }

    fun onLightModeResult(lightMode: String?, isSuccess: Boolean) {
        TODO("Not yet implemented")
    }

    fun onSettingResult(success: Boolean) {

    }

    override fun setPlayMode(type: Int) {
        TODO("Not yet implemented")
    }

    fun setSirenCountdown(sirenCountTime: Int) {
        TODO("Not yet implemented")
    }

    fun onPlayTalkStart() {
        TODO("Not yet implemented")
    }

    override fun setStreamType(streamType: Int, isRecording: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onPlayPaused() {
        TODO("Not yet implemented")
    }

    fun onOperationResult(isSuccess: Boolean) {
        TODO("Not yet implemented")
    }

    fun onChannelChanged(channelId: Int) {
        TODO("Not yet implemented")
    }

    override fun onWindowExtra(winIndex: Int, errorCode: Int, bundle: Bundle?) {

    }

    override fun setCellWindow(cellWindow: CellWindow?, path: String?, isVideo: Boolean) {
        TODO("Not yet implemented")
    }

    fun onCaptureSaved(
        cellWindow: CellWindow?,
        width: Int,
        height: Int,
        path: String?,
        isVideo: Boolean
    ) {
        TODO("Not yet implemented")
    }

    override fun getCurrentOnPlayTime(): Long {
        TODO("Not yet implemented")
    }

    /**
     * Builds a new full-screen popup on each call, binds the two unlock icons to lock ids 0 and 1,
     * and enables only those present in unlockList. While the popup shows, the activity window's
     * alpha drops to 0.2 with dim-behind, and dismissing it sets alpha back to 1.
     */
    override fun showUnlockList(unlockList: List<VTOLock>) {
        val contentView =
            layoutInflater.inflate(app.ui.res.ResourceIds.popup_window_vto_unlock, null)
        popupWindow =
            PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // 解锁控制
        mUnlock1IV = contentView.findViewById<ImageView>(IdRes2.vto_unlock_1_iv)
        mUnlock1IV.setOnClickListener { v: View? -> openDoor(unlockList, 0) }
        mUnlock2IV = contentView.findViewById<ImageView>(IdRes2.vto_unlock_2_iv)
        mUnlock2IV.setOnClickListener { v: View? -> openDoor(unlockList, 1) }
        val ivDismiss = contentView.findViewById<ImageView>(IdRes2.dismiss_popup_iv)
        // Any dismiss, whether from this button or from a successful unlock in showUnlockResult,
        // runs the listener set below that restores the window alpha.
        ivDismiss.setOnClickListener { view: View? -> popupWindow!!.dismiss() }
        updateUnlockButtons(unlockList)

        val wa: WindowManager.LayoutParams = activity!!.window.attributes // Get current Activity property
        wa.alpha = 0.2f //Set transparency
        activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity!!.window.attributes = wa //Set properties

        // Anchored to the decor view with MATCH_PARENT size, so the popup covers the whole
        // activity window.
        popupWindow!!.showAsDropDown(activity!!.window.decorView)

        popupWindow!!.setOnDismissListener {
            val wa2: WindowManager.LayoutParams = activity!!.window.attributes // Get current Activity property
            wa2.alpha = 1f //Set transparency
            activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            activity!!.window.attributes = wa2 //Set properties
        }
    }


    /**
     * Only success closes the popup. After a failure it stays open so the user can try another
     * door.
     */
    override fun showUnlockResult(isSuccess: Boolean, errorTip: String?) {
        if (isSuccess) {
            showToastInfo(com.ralrevel.add_device.StringResourceIds.open_door_success)
            if (popupWindow != null) {
                popupWindow!!.dismiss()
            }
        } else {
            showToastInfo(com.ralrevel.add_device.StringResourceIds.open_door_failed)
        }
    }

    override fun hideTools() {
        TODO("Not yet implemented")
    }

    override fun onSplitNumber(nCurCellNumber: Int, nCurPage: Int, nPreCellNumber: Int, nPrePage: Int) {
        TODO("Not yet implemented")
    }
    /**
     * The button index is matched against each lock's accessControlChannel, and every matching
     * lock gets its own openVthDoor request with its channelId. For example, locks with channels
     * 0, 1 and 0 mean that tapping button 1 sends two requests. If nothing matches, only the wait
     * dialog appears.
     */
    private fun openDoor(unlockList: List<VTOLock>, lockId: Int) {
        showProgressDialog(com.ralrevel.add_device.StringResourceIds.common_msg_wait, false)
        for (vtoLock in unlockList) {
            if (vtoLock.accessControlChannel == lockId) {
                deviceEntity?.let {
                    mPresenter.openVthDoor(vtoLock.channelId, vtoLock.accessControlChannel, it)
                }
            }
        }
    }

    /**
     * Both buttons are first reset to unclickable with their disabled drawables. Then only locks
     * whose accessControlChannel is 0 or 1 enable the matching button. For example, a list holding
     * only channel 1 leaves button 1 disabled and enables button 2. Other channel values change
     * nothing.
     */
    private fun updateUnlockButtons(unlockList: List<VTOLock>) {
        mUnlock1IV.isClickable = false
        mUnlock2IV.isClickable = false
        mUnlock1IV.setImageResource(app.resources2.DrawableRes2.vto_mainpop_unlock_1_d)
        mUnlock2IV.setImageResource(app.resources2.DrawableRes2.vto_mainpop_unlock_2_d)

        for (vtoLock in unlockList) {
            if (vtoLock.accessControlChannel == 0) {
                mUnlock1IV.isClickable = true
                mUnlock1IV.setImageResource(app.resources2.DrawableRes2.vto_mainpop_unlock_1_n)
            } else if (vtoLock.accessControlChannel == 1) {
                mUnlock2IV.isClickable = true
                mUnlock2IV.setImageResource(app.resources2.DrawableRes2.vto_mainpop_unlock_2_n)
            }
        }
    }
    override fun onWindowClick(winIndex: Int, type: WindowOperationDispatcher.WinClickType?) {
        TODO("Not yet implemented")
    }

    override fun onWindowSelected(winIndex: Int) {
        TODO("Not yet implemented")
    }

    override fun onWindowVisibleChanged(winIndex: Int, isVisible: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onWindowDBClick(winIndex: Int, type: Int): Boolean {
        return false
    }

    override fun onTouch(winIndex: Int, ev: MotionEvent?) {
        TODO("Not yet implemented")
    }

    override fun onFlingGesture(
        winIndex: Int,
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ) {
        TODO("Not yet implemented")
    }

    override fun onTalkEnd() {
        TODO("Not yet implemented")
    }

    override fun onPageChange(newPage: Int, prePage: Int, type: Int) {
        TODO("Not yet implemented")
    }

    override fun onPlayerTimeAndStamp(winIndex: Int, subIndex: Int, time: Long, timeStamp: Long) {
        TODO("Not yet implemented")
    }

    override fun onFileTime(winIndex: Int, startTime: Long, endTime: Long) {
        TODO("Not yet implemented")
    }

    override fun onPlayTime(winIndex: Int, subIndex: Int, time: Long) {
        TODO("Not yet implemented")
    }

    override fun onResolutionChanged(winIndex: Int, width: Int, height: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Adds the two display flags expected by the play manager, then opens the player of the given
     * type with the caller's bundle, which already holds the preview type, SN and channel.
     */
    fun openPlayerWithBundle(bundle: Bundle, type: Int) {
        bundle.putBoolean("play_show_settings", true)
        bundle.putBoolean("play_show_none", false)
        AppManager2.getPlayManager()
            .startPlay(bundle, type, mContext)
    }

    override fun onMoveWindowBegin(winIndex: Int) {
        TODO("Not yet implemented")
    }

    override fun onMovingWindow(winIndex: Int, x: Float, y: Float) {
        TODO("Not yet implemented")
    }

    override fun onFishEyeWindowUserClick(winIndex: Int, x: Float, y: Float) {
        TODO("Not yet implemented")
    }

    override fun onFishEyeWindowUserMoveBegin(winIndex: Int, x: Float, y: Float) {
        TODO("Not yet implemented")
    }

    override fun onFishEyeWindowUserMoveEnd(winIndex: Int, x: Float, y: Float) {
        TODO("Not yet implemented")
    }

    override fun onFishEyeWindowUserMoving(winIndex: Int, x: Float, y: Float) {
        TODO("Not yet implemented")
    }

    override fun onFishEyeZoomBegin(winIndex: Int) {
        TODO("Not yet implemented")
    }

    override fun onFishEyeZoomEnd(winIndex: Int) {
        TODO("Not yet implemented")
    }

    override fun onFishEyeZooming(winIndex: Int, scale: Float) {
        TODO("Not yet implemented")
    }

    override fun onCloudRecord(winIndex: Int, subWinIndex: Int, errorCode: Int, errorInfo: String?) {

    }

    override fun onWindowStateData(winIndex: Int, subWinIndex: Int, errorCode: Int, bundle: Bundle?) {

    }

    override fun onCellWindowModeChanged(
        winIndex: Int,
        oldMode: CellWindowMode?,
        newMode: CellWindowMode?
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Only the channel-rename event code triggers a reload, so renamed VTO channels show their new
     * names. The event is dereferenced without a null check.
     */
    override fun onMessageEvent(event: BaseEvent?) {
        super.onMessageEvent(event)
        if ("mofify_channel_name_action" == event!!.code) {
            requestVtoList(deviceEntity)
        }
    }

    /**
     * Ends any talk this fragment's presenter started whenever the fragment stops, so a talk does
     * not keep running off screen.
     */
    override fun onStop() {
        super.onStop()
        mPresenter.stopTalk()
    }

    override fun onDeviceAdded(device: Device?, channelNum: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Re-requests the VTO list for the current device. showVtoList or hideLoading2 later finish
     * the refresh indicator.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (deviceEntity != null) {
            requestVtoList(deviceEntity!!)
        }
    }

    override fun applySyncMode(selectedMode: SyncPlayMode?) {
        TODO("Not yet implemented")
    }

    /**
     * Maps the numeric error code to a string resource through UniBusinessErrorTip and shows it as
     * a toast.
     */
    override fun showErrorCode(code: Int) {
        showToastInfo(UniBusinessErrorTip.getErrorTipInt(code))
    }

    override fun setChannelGroups(list: MutableList<ChannelSelectGroup>?) {
        TODO("Not yet implemented")
    }

    override fun setPrivacyFailed(errCode: Int) {

    }

    override fun showNoVideo() {
        TODO("Not yet implemented")
    }

    fun resetPlayState() {
        TODO("Not yet implemented")
    }

    fun updatePlayState() {
        TODO("Not yet implemented")
    }

    fun showLoadingView(show: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * Closes both the wait dialog and the refresh indicator, then sets the empty view from the
     * adapter's current data. An empty list shows it, and any other data, or none, hides it.
     */
    override fun hideLoading2() {
        hideProgressDialog()
        mRefreshLayout.finishRefresh()
        if (adapter?.datas != null && adapter!!.datas.size == 0) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }
    }
    /**
     * The VthLockView contract includes the play window callbacks; this list shows no play window,
     * so the ones below are intentionally empty.
     */
    override fun setAutoRecord(isTalking: Boolean) {
    }

    override fun setSpeed(currentSpeed: Int) {
    }

    override fun setPlayProgress(showProgress: Int) {
    }

    override fun hideLoading() {
    }

    override fun setAudioMode(softDecode: Boolean, hardDecode: Boolean) {
    }

    override fun setRecordMode(saveMode: Boolean, presetMode: Boolean) {
    }

    override fun setPtzEnabled(enable: Boolean) {
    }

    override fun setWindowSize(windowWidth: Int, windowHeight: Int, windowIndex: Int) {
    }

    override fun onPlayEnd() {
    }

    override fun setTitleText(title: String?, isLoop: Boolean) {
    }

    override fun setCapturing(isSuccess: Boolean) {
    }

    override fun setSnapEnabled(enable: Boolean) {
    }

    override fun setFullScreenMode(isFullScreen: Boolean) {
    }

    override fun setWindowState(state: Int) {
    }

    override fun setRecordLocked(isLongPress: Boolean) {
    }

    override fun setRetryCount(voiceTalkRetryCount: Int) {
    }

    override fun setStreamFlag(isRecordWindow: Int, isLiveStream: Boolean) {
    }

    override fun setRecordIndex(openWindow: Int) {
    }

    override fun setLiveSize(windowWidth: Int, frameWidth: Int) {
    }

    override fun setSnapMode(isEnabled: Boolean) {
    }

    override fun onWindowSwitch(i: Int) {
    }

    override fun onWindowSizeChanged(width: Int, height: Int) {
    }

    override fun setWindowTitle(currentEnable: Int, s: String?) {
    }

    override fun setPageSize(cellWinNum: Int, windowIndex: Int) {
    }

    override fun onSnapshotTaken() {
    }

    override fun showAlarm(windowIndex: Int, first: Int, deviceCode: String?) {
    }

    override fun onTalkStart() {
    }

    override fun setCellLocked(isLock: Boolean) {
    }

    override fun onPlayEmpty() {
    }

    override fun setSoundMuted(isSoundMuted: Boolean) {
    }

    override fun setPlaybackPaused(isPause: Boolean) {
    }

    override fun updateCellWindow(cellWindow: CellWindow?, playUrl: Int, windowIndex: Int, cellChnMap: String?, isCellClick: Boolean) {
    }

    override fun setPtzPreset(openWindow: Int, cellWinCount: Int, presetValue: Int) {
    }

    override fun postOnUi(runnable: Runnable?) {
    }
}
