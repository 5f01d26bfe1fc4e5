/*
 * Hosts the pan-tilt control panel shown under a live preview: a rudder for direction,
 * press-and-hold buttons for zoom and aperture, a reset button, a dormant-position toggle and a
 * flow for saving the current view as a collection point (preset). Device actions go through the
 * attached BasePreviewPresenter, while dormant state and error popups come from a DevicePlayModel
 * whose LiveData and error flow are observed here. Which controls appear depends on camera
 * abilities read from the current WindowInfo. Which controls respond depends on two layers: the
 * playing state passed to setControlsEnabled, and the permission flags from updateDeviceInfo.
 * Preset saving runs in three steps: a snapshot, a live name check while typing, and a background
 * save call whose result code decides the toast and whether the dialog stays open.
 */
package com.mm.android.playphone.views.ptz

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.dialog.CommonAlertDialogWithTitle
import com.mm.android.mobilecommon.dialog.alert.AlertDialog
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.preset.ResultBean
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.extensions.load
import com.mm.android.mobilecommon.extensions.thenWithError
import com.mm.android.mobilecommon.mvp.BaseMvpFragment
import com.mm.android.mobilecommon.mvp.IBaseView
import com.mm.android.mobilecommon.utils.Base64Utils
import com.mm.android.mobilecommon.utils.DeviceNameInputFilter
import com.mm.android.mobilecommon.utils.EmojiExcludeFilter
import com.mm.android.playmodule.databinding.PlayPreviewPtzControlPopViewBinding
import com.mm.android.playmodule.dipatcher.PTZDispatcher
import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playmodule.helper.PlayConstants
import com.mm.android.playmodule.helper.WindowInfo
import com.mm.android.playmodule.mvp.model.DevicePlayModel
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter as BasePreviewPresenter
import com.ralrevel.play.customview.PlayerPTZPositionCustomView
import com.galtedex.core.ui.pop.DialogPopup
import com.galtedex.core.utils.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import app.action.ControlActionEvent
import com.mm.android.qrscan.ColorRes
import app.ids.ViewIds as IdRes2
import app.ui.res.ResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import permission.DevicePermissions
import session.AppManager2
import com.mm.android.mobilecommon.utils.ToastUtil

/**
 * The presenter is not created here; it arrives through attachPresenter, and every device command
 * below depends on it.
 */
class PTZControlFragment : BaseMvpFragment<BasePreviewPresenter<*, *>>(),
    IBaseView,
    View.OnClickListener,
    View.OnTouchListener {

    /**
     * Holds the code of the last zoom or aperture button touched (4, 5, 8 or 9). It persists
     * between touches and is converted by toPtzOperationType on every touch event.
     */
    private var ptzControlType: Int = 0
    /**
     * Set by newInstance or updateWindowInfo; it supplies the device serial, channel numbers and
     * camera abilities. The actions that use it return early when it is null.
     */
    private var windowInfo: WindowInfo? = null
    private var rootView :View?= null
    /**
     * Created in initPresenter, so it must not be read before that call.
     */
    private lateinit var mViewModel: DevicePlayModel
    private var binding: PlayPreviewPtzControlPopViewBinding? = null

    // 可用状态 (默认可用)
    private var dormantEnabled: Boolean = true
    private var rudderEnabled: Boolean = true
    private var collectionPointEnabled: Boolean = true
    private var zoomEnabled: Boolean = true

    /**
     * Wires the ViewModel's loading, toast and error outputs to this fragment's UI. The LiveData
     * observers use the fragment itself as lifecycle owner, and the error flow is collected in
     * lifecycleScope.
     */
    override fun initPresenter() {
        // 1. 初始化 ViewModel
        mViewModel = ViewModelProvider(this).get(DevicePlayModel::class.java)

        // A true value shows a non-cancellable wait dialog and a false value hides it, so the
        // ViewModel fully controls the spinner for its own calls.
        mViewModel.showLoading.observe(this, Observer { show ->
            if (show) showProgressDialog(StringRes2.common_msg_wait, false)
            else hideProgressDialogFragment()
        })

        // 3. 监听 UI 事件 (Toast)
        mViewModel.toastTip.observe(this, Observer { resId ->
            ToastUtil.show(context, getString(resId))
        })

        mViewModel.toastTipStr.observe(this, Observer { msg ->
            ToastUtil.show(context, msg)
        })

        // Runs for the fragment's lifecycle and reacts only to the one error code checked below.
        // Every other exception from errorFlow is dropped silently here.
        lifecycleScope.launch {
            mViewModel.errorFlow.collect { exception ->
                val errorCode = exception.errorCode

                // 休眠位置未设置时弹出提示
                if (errorCode == 50040031) {
                    val builder = XPopup.Builder(context)
                        .isDestroyOnDismiss(true)
                        .hasBlurBg(false)
                        .hasShadowBg(true)
                        .autoOpenSoftInput(false)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                    // The popup has an empty title that is then hidden, so it shows only the
                    // message and a single acknowledgement button whose callback does nothing.
                    val popup = DialogPopup(
                        requireContext(), "", getString(R.string.Video_Dormant_No_Location_Tip), null,
                        resources.getString(StringRes2.device_module_i_know),
                        null,
                        ColorRes.brand_fg_2_normal,
                        true, null ) {}
                    popup.setTitleVisible(false)
                    builder.asCustom(popup).show()
                }

            }
        }
    }

    override fun initData() {
    }

    /**
     * Stores the root view, then hooks up the rudder and the click and touch listeners. A null
     * view leaves the panel without any listeners.
     */
    override fun initView(view: View?) {
        if (view == null) return
        rootView = view
        setRudderListener(view, context)
        bindClickListeners(view)
    }

    /**
     * Inflates without attaching to the container, as the Fragment contract requires. The binding
     * stays non-null from here on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlayPreviewPtzControlPopViewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Forwards every rudder gesture to onRudderOperation. If the binding is not yet inflated,
     * nothing is registered.
     */
    private fun setRudderListener(view: View, context: Context?) {
        val rudder = binding?.rudder ?: return
        rudder.setRudderListener { id, type, special ->
            onRudderOperation(id, type, special)
        }
    }

    /**
     * Sends the direction to the presenter and mirrors it on the player overlay. The second
     * argument is 1 only for the unknow type and 0 for any real direction, so a rudder release
     * reported as unknow takes a different path in ptzControl.
     */
    private fun onRudderOperation(id: Int, type: PTZDispatcher.PtzOperationType, special: Boolean) {
        val presenter = mPresenter as BasePreviewPresenter<*, *>
        if (type == PTZDispatcher.PtzOperationType.unknow) {
            presenter.controlPtz(type, 1, special)
        } else {
            presenter.controlPtz(type, 0, special)
        }

        // Looks up the position overlay in the currently selected window. The ordinal of the
        // operation type is passed so the overlay can draw the arrow, and if that window has no
        // such overlay the step is skipped.
        val winId = presenter.getCurrentWindow()
        val view =
            presenter.getPlayManager()?.getCustomView(winId, 0, CustomViewType.IN_SURFACE_WINDOW, "player_ptz_position")
        if (view is PlayerPTZPositionCustomView) {
            view.showPtzDirection(type.ordinal)
        }
    }

    /**
     * Zoom and aperture step buttons get touch listeners rather than click listeners, because they
     * must send a start command on press and a stop command on release.
     */
    private fun bindClickListeners(view: View) {

        binding?.dormantBottomLl?.setOnClickListener(this)
        binding?.collectionPointLl?.setOnClickListener(this)
        binding?.collectionPointBtn?.setOnClickListener(this)
        binding?.zoomImg?.setOnClickListener(this)
        binding?.apertureImg?.setOnClickListener(this)
        binding?.zoomBigIv?.setOnTouchListener(this)
        binding?.zoomSmallIv?.setOnTouchListener(this);
        binding?.apertureBigIv?.setOnTouchListener(this)
        binding?.apertureSmallIv?.setOnTouchListener(this)
        binding?.addCollectionIv?.setOnClickListener(this)
        binding?.ptzResetIv?.setOnClickListener(this);
        // These last two calls need mPresenter already attached and windowInfo already set, since
        // they read playing state and camera abilities.
        setControlsEnabled(mPresenter.isPlaying)
        updateControlVisibility()
    }

    /**
     * Dispatches the panel's tap actions by view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            IdRes2.zoom_img -> {
                // Toggles the zoom icon's selected state together with the visibility of the zoom
                // step buttons. Tapping twice returns both to where they started.
                val zoomImg = binding?.zoomImg!!
                setZoomSelected(!zoomImg.isSelected)
                binding?.zoomLl?.visibility = if (binding?.zoomLl?.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
            }

            IdRes2.aperture_img -> {
                val apertureImg = binding?.apertureImg!!
                setApertureSelected(!apertureImg.isSelected)
                binding?.apertureLl?.visibility = if (binding?.apertureLl?.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
            }

            IdRes2.add_collection_iv -> {
                // Takes a snapshot first so the dialog can preview it. A null path from
                // capturePicture aborts the add flow without showing anything.
                val imgPath = mPresenter?.getSnapPicPath(PlayConstants.CAPTURE_TYPE) ?: return
                showAddPresetDialog(imgPath, v.context)
            }

            IdRes2.ptz_reset_iv -> {
                showResetConfirmDialog()
            }

            // Notifies listeners with OPEN_FAVORITE_POINT set, then posts the collection-home
            // event to the main looper. The second event is therefore sent only after this click
            // handler has returned.
            IdRes2.collection_point_ll,IdRes2.collection_point_btn -> {
                val bundle = Bundle().apply {
                    putBoolean("OPEN_FAVORITE_POINT", true)
                }
                PlayHelper.postEventWithBundle(ControlActionEvent.FAV_ADD_ACTION, bundle)
                Handler(Looper.getMainLooper()).post { openFavoritePoints() }
            }

            // Requests the opposite of the current dormant state and flips the toggle only when
            // the ViewModel reports success. A failed call leaves the view showing the state it
            // had before.
            IdRes2.dormant_bottom_ll -> {
                val binding = binding ?: return
                val dormantBottomLl = binding.dormantBottomLl
                val isSelected = dormantBottomLl.isSelected
                val deviceSn = windowInfo?.deviceSn ?: return
                val windowInfo = windowInfo ?: return
                val channelId = windowInfo.channelNum

                val model = mViewModel
                // Example: if the toggle is unselected, this sends true, and on success the toggle
                // becomes selected. The captured dormantBottomLl reference is the view that gets
                // updated.
                model.setDormantState(deviceSn, channelId, !isSelected) { isSuccess ->
                    if (isSuccess) {
                        dormantBottomLl.isSelected = !isSelected
                    }
                }
            }
        }
    }

    /**
     * When the bottom control view is hidden, the dormant toggle is cleared on screen only. No
     * request is sent to the device.
     */
    override fun onMessageEvent(event: BaseEvent) {
        when {
            ControlActionEvent.PLAY_BOTTOM_CONTROL_VIEW_GONE.equals(event.code, true) -> {
                binding?.dormantBottomLl?.isSelected = false
            }
        }
    }

    /**
     * Handles press and release for the four zoom and aperture buttons. Example: touching
     * zoom_big_iv sets code 4, which maps to zoomout. ACTION_DOWN then calls
     * ptzZoomFocusControl(zoomout, false, true), and ACTION_UP, CANCEL or OUTSIDE repeats the call
     * with true as the second argument.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (v.id) {
            IdRes2.zoom_big_iv -> {
                ptzControlType = 4
            }
            IdRes2.zoom_small_iv -> {
                ptzControlType = 5
            }
            IdRes2.aperture_big_iv -> {
                ptzControlType = 8
            }
            IdRes2.aperture_small_iv -> {
                ptzControlType = 9
            }
        }
        // For any other view the code from the previous touch is reused. Before any of the four
        // buttons has been touched, the code is 0, which maps to unknow.
        val type = toPtzOperationType(ptzControlType)
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                if ((v.id == IdRes2.zoom_big_iv || v.id == IdRes2.zoom_small_iv) && !v.isClickable) return true
                v.isSelected = true
                mPresenter.operatePtz(type, false, true)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                if (!v.isSelected) return true
                v.isSelected = false
                mPresenter.operatePtz(type, true, true)
            }
        }
        // Consuming every event keeps the view from also producing a click, so only this press and
        // release logic runs.
        return true
    }

    /**
     * Maps the numeric control code to a PTZ operation. Codes 6 and 7 map to focus operations, but
     * no button in this panel sets them, and any unlisted code yields unknow.
     */
    private fun toPtzOperationType(controlType: Int): PTZDispatcher.PtzOperationType {
        var type = PTZDispatcher.PtzOperationType.unknow
        when (controlType) {
            4 -> type = PTZDispatcher.PtzOperationType.zoomout
            5 -> type = PTZDispatcher.PtzOperationType.zoomin
            6 -> type = PTZDispatcher.PtzOperationType.focus_add
            7 -> type = PTZDispatcher.PtzOperationType.focus_dec
            8 -> type = PTZDispatcher.PtzOperationType.aperture_add
            9 -> type = PTZDispatcher.PtzOperationType.aperture_dec
        }
        return type
    }

    private fun setZoomSelected(select: Boolean) {
        val zoomImg = binding?.zoomImg!!
        zoomImg.isSelected = select
    }

    private fun setApertureSelected(select: Boolean) {
        val apertureImg = binding?.apertureImg!!
        apertureImg.isSelected = select
    }

    /**
     * Dims to 0.3 alpha and blocks the dormant, collection, zoom and rudder controls when enabled
     * is false. It then calls updateEnabledState so that controls denied by permission stay
     * disabled even when enabled is true.
     */
    fun setControlsEnabled(enabled: Boolean) {
        binding?.dormantBottomLl?.isClickable = enabled
        binding?.dormantBottomLl?.alpha = if (enabled) 1f else 0.3f
        binding?.collectionPointLl?.isClickable = enabled
        binding?.collectionPointLl?.alpha = if (enabled) 1f else 0.3f
        binding?.collectionPointBtn?.isClickable = enabled
        binding?.zoomImg?.isClickable = enabled
        binding?.zoomImg?.alpha = if (enabled) 1f else 0.3f
        binding?.zoomBigIv?.isClickable = enabled
        binding?.zoomBigIv?.alpha = if (enabled) 1f else 0.3f
        binding?.zoomBigIv?.setFocusable(enabled);
        binding?.zoomSmallIv?.setFocusable(enabled);
        binding?.zoomSmallIv?.isClickable = enabled
        binding?.zoomSmallIv?.alpha = if (enabled) 1f else 0.3f
        binding?.rudder?.setRudderEnabled(enabled)
        binding?.rudder?.alpha = if (enabled) 1f else 0.3f
        binding?.zoomTv?.alpha = if (enabled) 1f else 0.3f
        updateEnabledState()
    }

    /**
     * Builds permissions from the device uid and channel info and stores the four flags. It then
     * reapplies them so any control that is no longer permitted is disabled at once.
     */
    fun updateDeviceInfo(cloudDevice: Device?,  currentChInfo: String?) {
        val devicePermissions = DevicePermissions.DevicePermissionsFactory.create(cloudDevice?.uid, currentChInfo)
        dormantEnabled = devicePermissions.canDormant()
        zoomEnabled = devicePermissions.canZoom()
        collectionPointEnabled = devicePermissions.canCollectionPoint()
        rudderEnabled = devicePermissions.canRudder()
        updateEnabledState()
    }


    /**
     * Only disables controls and never re-enables them. A control whose permission comes back
     * therefore becomes usable again only after setControlsEnabled(true) is called.
     */
    private fun updateEnabledState() {
        if(!dormantEnabled){
            binding?.dormantBottomLl?.isClickable = dormantEnabled
            binding?.dormantBottomLl?.alpha = 0.3f
        }
        if(!collectionPointEnabled){
            binding?.collectionPointLl?.isClickable = collectionPointEnabled
            binding?.collectionPointLl?.alpha = 0.3f
            binding?.collectionPointBtn?.isClickable = collectionPointEnabled
        }
        if(!zoomEnabled){
            binding?.zoomImg?.isClickable = zoomEnabled
            binding?.zoomImg?.alpha = 0.3f
            binding?.zoomBigIv?.isClickable = zoomEnabled
            binding?.zoomBigIv?.alpha = 0.3f
            binding?.zoomBigIv?.setFocusable(zoomEnabled)
            binding?.zoomSmallIv?.setFocusable(zoomEnabled)
            binding?.zoomSmallIv?.isClickable = zoomEnabled
            binding?.zoomSmallIv?.alpha = 0.3f
            binding?.zoomTv?.alpha = 0.3f
        }
        if(!rudderEnabled){
            binding?.rudder?.setRudderEnabled(rudderEnabled)
            binding?.rudder?.alpha = 0.3f
        }
    }

    /**
     * Clears the selected state of the zoom, aperture, add-collection and reset icons. It runs
     * after the preset dialog closes.
     */
    fun resetSelectedIcons() {
        binding?.zoomImg!!.isSelected = false
        binding?.apertureImg!!.isSelected = false
        binding?.addCollectionIv?.isSelected = false
        binding?.ptzResetIv?.isSelected = false
    }

    /**
     * Broadcasts the collection-home event. onClick calls it through a posted Runnable so it runs
     * after the current click has returned.
     */
    private fun openFavoritePoints() {
        PlayHelper.postEvent(ControlActionEvent.OPEN_COLLECTION_HOME_ACTION)
    }

    /**
     * Must be called before the view is initialized, because initView reads mPresenter through
     * bindClickListeners.
     */
    fun attachPresenter(presenter: BasePreviewPresenter<*, *>) {
        mPresenter = presenter
    }

    /**
     * Replaces the target window and re-evaluates which controls the new camera supports.
     */
    fun updateWindowInfo(windowInfo: WindowInfo) {
        this.windowInfo = windowInfo
        updateControlVisibility()
    }

    /**
     * True before the fragment is added or before its view exists. Ability checks are skipped in
     * that state and rerun on the next updateWindowInfo or initView.
     */
    private fun isViewNotReady(): Boolean {
        return (!isAdded) || view == null
    }

    /**
     * Shows or hides controls according to camera ability strings. It needs both a cloud device
     * and a camera on the window info, and otherwise leaves visibility unchanged.
     */
    private fun updateControlVisibility() {
        if (isViewNotReady()) return
        val info = windowInfo ?: return
        if (info.device?.cloudDevice == null || info.playerWindowInfo?.camera == null) return

        // The Preset ability only ever turns presetLl on. Nothing here hides it again for a camera
        // without that ability.
        if (PlayHelper.hasCameraAbility(context, info.playerWindowInfo!!.camera, "Preset")) {
            binding?.presetLl?.visibility = View.VISIBLE
        }

        if (PlayHelper.hasCameraAbility(context, windowInfo!!.playerWindowInfo!!.camera, "PTZRESET"))
            binding?.ptzResetLl?.visibility = View.VISIBLE

        // Unlike the preset and reset rows, the zoom row is explicitly hidden when the ability is
        // missing.
        if (PlayHelper.hasZoomFocusAbility(context, windowInfo?.playerWindowInfo?.camera))
            binding?.zoomLl?.visibility = View.VISIBLE
        else binding?.zoomLl?.visibility = View.GONE
        if (PlayHelper.hasCameraAbility(context, windowInfo!!.playerWindowInfo!!.camera, "NoIris")) {
            binding?.irisLl?.visibility = View.GONE
        }
        // Collection points are gated by the same Preset ability, and this row is hidden when the
        // ability is absent.
        if (PlayHelper.hasCameraAbility(context, windowInfo!!.playerWindowInfo!!.camera, "Preset")) {
            binding?.collectionPointLl?.visibility = View.VISIBLE
        } else {
            binding?.collectionPointLl?.visibility = View.GONE
        }
        // Reveals the dormant toggle and fetches its current state from the server. The toggle's
        // selected state is set only after that query succeeds.
        if (PlayHelper.hasCameraAbility(context, windowInfo!!.playerWindowInfo!!.camera, "DormantLocation")) {
            binding?.dormantBottomLl?.visibility = View.VISIBLE
            val deviceSn = windowInfo?.deviceSn
            val channelId = windowInfo?.channelNum!!

            // 查询设备与通道的休眠位置开关状态
            mViewModel.getDormantState(deviceSn, channelId) { data, isSuccess ->
                if (!isSuccess) return@getDormantState

                // Device-level entries are applied first. The channel-level loop below runs
                // afterwards and overwrites the result, so an entry for the matching channel takes
                // precedence.
                val devices= data?.device
                if (devices!=null){
                    for (bean in devices){
                        if (bean.type=="dormantLocation"){
                            binding?.dormantBottomLl?.isSelected = bean.enable=="on"
                            break
                        }
                    }
                }
                // Only the channel whose id equals the window's channelNum is examined, and the
                // first dormantLocation entry in its detail list decides the state.
                val channels = data?.channels

                if(channels!=null){
                    for (bean in channels){
                        if(bean.channelId==windowInfo?.channelNum!!){
                            for (bean in bean.detail){
                                if (bean.type=="dormantLocation"){
                                    binding?.dormantBottomLl?.isSelected = bean.enable=="on"
                                    break
                                }
                            }

                        }
                    }
                }
            }
        }
        // Must run after all visibility changes above, since the layout reads the final visibility
        // of the dormant and collection rows.
        updateRudderLayout()
    }

    /**
     * Places the rudder and the dormant and collection rows according to which rows are visible.
     * The existing layout params object is modified in place.
     */
    private fun updateRudderLayout() {
        val b = binding ?: return
        val showDormant = b.dormantBottomLl.getVisibility() == View.VISIBLE
        val showCollect = b.collectionPointLl.getVisibility() == View.VISIBLE

        // Case table: with both rows visible, dormant aligns END and collection aligns START, so
        // they sit side by side; with one visible, it is centered; in both cases the rudder margin
        // is 10dp. With neither visible and the rudder permitted, the margin becomes 30dp.
        if (showDormant || showCollect) {
            val `val`: ViewGroup.LayoutParams = b.rudder.getLayoutParams()
            var params: RelativeLayout.LayoutParams? = null
            if (`val` is RelativeLayout.LayoutParams) {
                params = `val`
            }
            params?.topMargin = (10.dp)
            if (showDormant) {
                if (showCollect) {
                    setViewGravity(b.dormantBottomLl, Gravity.END)
                    setViewGravity(b.collectionPointLl, Gravity.START)
                } else {
                    setViewGravity(b.dormantBottomLl, Gravity.CENTER)
                }
            } else {
                setViewGravity(b.collectionPointLl, Gravity.CENTER)
            }
        } else if (rudderEnabled) {
            // The margin is applied only when the rudder's parent uses RelativeLayout params. Any
            // other layout leaves the margin untouched.
            val `val` = b.rudder.getLayoutParams()
            var params: RelativeLayout.LayoutParams? = null
            if (`val` is RelativeLayout.LayoutParams) {
                params = `val`
            }
            params?.topMargin = (30.dp)
        }
    }

    /**
     * Gravity is set only on LinearLayout rows, and other view types are ignored.
     */
    private fun setViewGravity(view: View?, gravity: Int) {
        if (view is LinearLayout) {
            view.gravity = gravity
        }
    }

    /**
     * Asks the user to confirm before resetting, and the dialog cannot be dismissed by back or
     * outside touch. Only the positive button leads to resetPtz.
     */
    private fun showResetConfirmDialog() {
        CommonAlertDialogWithTitle.Builder(activity)
            .setTile(StringRes2.ptz_reset_title)
            .setCancelable(false)
            .setMessage(StringRes2.ptz_reset_content)
            .setPositiveButton(
                StringRes2.mobile_common_confirm
            ) { dialog, which -> this.onResetConfirmed(dialog, which) }
            .setNegativeButton(StringRes2.common_cancel, null)
            .show()
    }

    /**
     * Closes the dialog before starting the reset so it is not on screen during the request.
     */
    private fun onResetConfirmed(dialog: CommonAlertDialogWithTitle, which: Int) {
        dialog.dismiss()
        resetPtz()
    }

    /**
     * Sends a reset for the PTZ channel as a single-element list on the IO dispatcher. Code 200
     * shows the success toast, and every other code, a null result or an exception shows the
     * failure toast.
     */
    private fun resetPtz() {
        if (windowInfo == null) return
        load {
            val presetResultBean = withContext(Dispatchers.IO) {
                val presets: MutableList<Int> = ArrayList<Int>()
                val windowInfo = windowInfo
                presets.add(windowInfo!!.ptzChannelNum)
                AppManager2.getPresetService().setChannelPresets(windowInfo!!.deviceSn, presets, 60 * 1000)
            }
            presetResultBean
        }.thenWithError { result, error, throwable ->
            hideProgressDialog()
            if (result != null && result.code == 200) {
                showToastInfo(StringRes2.ptz_reset_success_tip)
            } else if (result != null && result.code == 10001) {
                showToastInfo(StringRes2.mobile_common_bec_operate_fail)
            } else {
                showToastInfo(StringRes2.mobile_common_bec_operate_fail)
            }
        }
    }

    /**
     * Builds the add-preset dialog: a snapshot preview, a name field limited to 32 characters with
     * device-name and emoji filters, and cancel and confirm actions wired below.
     */
    private fun showAddPresetDialog(imgPath: String, context: Context) {
        val dialog = AlertDialog.Builder(context)
            .setContentView(ResourceIds.add_collection_point_layout)
            .setCancelable(false)
            .create()

        // Glide loads the captured file path into the dialog's image view asynchronously, so the
        // dialog can appear before the picture does.
        Glide.with(context).load(imgPath)
            .into(dialog.getView(IdRes2.iv_pic) as ImageView)

        dialog.setOnClickListener(IdRes2.tv_cancel) { v ->
            dismissAndResetControls(dialog,v)
        }

        val et = dialog.findViewById<EditText>(IdRes2.et_content)
        et.filters = arrayOf(
            DeviceNameInputFilter(),
            EmojiExcludeFilter(),
            InputFilter.LengthFilter(32)
        )

        val errorTv = dialog.findViewById<TextView>(IdRes2.error_tip)
        val tvSure = dialog.findViewById<TextView>(IdRes2.tv_sure)


        // Each non-empty edit hides the error and starts a server-side name check. An empty field
        // skips the check, so the confirm button keeps whatever state the last check left.
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    errorTv.visibility = View.GONE
                    checkCollectionPointName(s.toString(),errorTv,tvSure,et)

                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        dialog.setOnClickListener(IdRes2.tv_sure) { v ->
            onAddPresetConfirmed(et,errorTv,imgPath,dialog,v)
        }

        dialog.show()
    }

    /**
     * Cancel closes the dialog and clears all panel icon selections without saving.
     */
    private fun dismissAndResetControls(dialog: AlertDialog, v: View) {
        dialog.dismiss()
        resetSelectedIcons()
    }

    /**
     * Rejects names that are empty or only whitespace with an inline error. Example: "  " trims to
     * "", so the error is shown and no request is sent. Otherwise the trimmed name is passed to
     * addPreset.
     */
    private fun onAddPresetConfirmed(et: EditText, errorTv: TextView, imgPath: String, dialog: AlertDialog, v: View) {
        if (et.text.toString().isEmpty()) {
            errorTv.visibility = View.VISIBLE
            errorTv.setText(StringRes2.device_soft_ap_step8_device_name_null)
        } else {
            if (et.text.trim().toString().isEmpty()) {
                errorTv.visibility = View.VISIBLE
                errorTv.setText(StringRes2.device_soft_ap_step8_device_name_null)
            } else {
                errorTv.visibility = View.GONE
                val presetName = et.text.trim().toString()
                addPreset(presetName, imgPath, dialog,errorTv)
            }
        }
    }

    /**
     * Saves the preset with a fresh snapshot taken on the IO dispatcher. If that capture returns
     * null, the earlier preview image is used. The image is Base64-encoded and sent with the PTZ
     * channel and a last argument of 60000.
     */
    private fun addPreset(presetName: String, imgPath: String, dialog: AlertDialog, errorTv: TextView) {
        if (windowInfo == null) return
        load {
            // Runs inside the load block before the IO switch, so the wait dialog is visible for
            // the whole request. dismissProgressDialog in the callback closes it.
            showProgressDialogFragment(activity, getString(StringRes2.common_msg_wait), false)
            withContext(Dispatchers.IO) {
                val imagePath =
                    mPresenter.getSnapPicPath(PlayConstants.CAPTURE_TYPE)
                AppManager2.getPresetService().collectPresetResult(
                    windowInfo?.deviceSn,
                    presetName,
                    Base64Utils.encodeImage(imagePath ?: imgPath),
                    windowInfo!!.ptzChannelNum,
                    null,
                    60 * 1000
                )
            }
        }.thenWithError { result, _, _ ->
            dismissProgressDialog()
            // Maps result codes to feedback. 10000 shows the success toast, and 15001 shows the
            // same-name error inline under the field. 15002 and 14008 each show their own limit
            // toast, and anything else, including a null result, shows the generic failure toast.
            when {
                result?.code == 10000 -> {
                    showToastInfo(StringRes2.collection_point_success_tip)
                }

                result?.code == 15001 -> {
                    errorTv.visibility = View.VISIBLE
                    errorTv.setText(StringRes2.collection_point_same_tip)
                }

                result?.code == 15002 -> {
                    showToastInfo(StringRes2.collection_limit_outside_string)
                }

                result?.code == 14008 -> {
                    showToastInfo(StringRes2.collection_length_limit_tip)
                }

                else -> {
                    showToastInfo(StringRes2.collection_point_failed_tip)
                }
            }
            // Only the inline-error case keeps the dialog open so the user can change the name.
            // Every other outcome closes it and clears the icon selections.
            if(result?.code != 15001){
                dialog.dismiss()
                resetSelectedIcons()
            }
        }
    }

    /**
     * Checks a candidate name with the preset service on the IO dispatcher, passing index -1 and
     * falling back to channel 1 when no window info is set.
     */
    private fun checkCollectionPointName(name: String, errorTv: TextView, tvSure: View, et: EditText) {
        load {
            withContext(Dispatchers.IO) {
                val deviceId = windowInfo?.deviceSn
                val index = -1
                val channelId = windowInfo?.ptzChannelNum ?: 1
                // In the result, a reply for a name other than the field's current text is stale
                // and changes nothing; confirm is disabled when the code is 15001.
                AppManager2.getPresetService().setFaceDetect(
                    deviceId,
                    channelId,
                    name,
                    index,
                    60 * 1000
                )
            }
        }.thenWithError { result: ResultBean?, access: Int?, errr: String? ->
            if (name != et.text.toString()) return@thenWithError
            if (result?.code == 15001) {
                errorTv.visibility = View.VISIBLE
                errorTv.setText(StringRes2.collection_point_same_tip)
                tvSure.isEnabled = false
            } else {
                tvSure.isEnabled = true
            }
        }
    }

    companion object {
        /**
         * Stores the window info in a field, not in the arguments bundle, so that initView can
         * read the camera abilities as soon as the view exists.
         */
        fun newInstance(windowInfo: WindowInfo): PTZControlFragment {
            val fragment = PTZControlFragment()
            fragment.windowInfo = windowInfo
            return fragment
        }
    }
}
