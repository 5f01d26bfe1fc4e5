/*
 * Shows one alarm area of a gateway device: a swipeable list of its alarm parts, plus two lists of
 * external input and output channels, with a combined count and an empty view. Requests go out
 * through the presenter (loadAlarmPartList, deleteAlarmPart, deleteExternalChannel, addArcPart,
 * updateArcPart), and the AlarmPartView callbacks apply the results to the adapters. EventBus
 * events from other screens either reload the list or patch single rows in place. Popups and swipe
 * menus lead to detail, move and delete flows, and every move or delete must first pass
 * hasWritableArea. A snapshot shows a wait dialog, keeps the returned url and drives a handler
 * that fetches the image on one background thread, retrying every second until it loads or the
 * retry budget runs out.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import session.AppManager

import com.mm.android.alarmgatewaymodule.databinding.ActivityArcAreaDetailBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ChannelEditDetailModel
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.AlarmEventMapper
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.DeviceArcSensorAdapter
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.PartChannelInputAdapter
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.PartChannelOutputAdapter
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ChannelAllocateAreaActivity
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dialog.alert.AlertDialog
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.dmss.gson.Gsoner
import com.mm.android.mobilecommon.entity.arc.ArcDeleteAlarmPartReq
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.AreaAlarmPartListReq
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.arc.ExternalOutputElement
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.DisplayUtil
import com.mm.android.mobilecommon.utils.JsonUtil
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.viewmodel.MessagePushViewModel
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import java.io.IOException
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import com.mm.android.qrscan.ColorRes
import app.resources2.DimenRes
import app.resources2.DrawableRes2 as DrawableRes
import app.ids.ViewIds as IdRes
import app.res5.LayoutIds as LayoutRes
import com.ralrevel.add_device.StringResourceIds as StringRes

import app.contract.ArcPartPresenter
import app.contract.AlarmPartView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import image.callback.ImageCallback

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import alarm.AlarmPartManager

/**
 * Activity generic over its presenter type; initPresenter builds the presenter and casts it to T.
 * Every adapter callback interface it implements (alarm part, input channel, output channel)
 * routes into the popup or navigation helpers below.
 */
class ArcAreaDetailActivity<T : ArcPartPresenter> :
    BaseMvpActivity<T>(),
    AlarmPartView,
    OnRefreshListener,
    DeviceArcSensorAdapter.OnArcSensorListener,
    PartChannelOutputAdapter.OnOutputChannelListener,
    PartChannelInputAdapter.OnInputChannelClickListener {
    private var clearButton: ImageView? = null
    /**
     * Image view inside snapshotDialog that receives the fetched bitmap; it is looked up once in
     * initView.
     */
    private var captureImage: ImageView? = null
    private lateinit var binding: ActivityArcAreaDetailBinding
    /**
     * Area shown on this screen, read from the bundle key arcArea. Its id is the area sent in list
     * requests, and that id plus one is compared with the areaNum of set-area events.
     */
    private var areaRoomBean: AreaRoomBean? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: SwipeRecyclerView? = null
    private var deviceArcSensorAdapter: DeviceArcSensorAdapter? = null
    lateinit var inputAdapter: PartChannelInputAdapter
    lateinit var outputAdapter: PartChannelOutputAdapter
    private lateinit var messagePushViewModel: MessagePushViewModel
    private lateinit var viewModel: ChannelEditDetailModel
    /**
     * Gateway device from the bundle. Its sn, userName and realPwd go into every presenter
     * request, so most actions either check it for null or assert it.
     */
    private var deviceEntity: DeviceEntity? = null
    /**
     * Holds only enabled areas once filterEnabledAreas has run. hasWritableArea iterates it with a
     * non-null assertion, so it needs the allAreaDatas bundle entry.
     */
    private var allAreaRooms: ArrayList<AreaRoomBean>? = null
    /**
     * A new window replaces this one each time a more-menu opens, and click handlers dismiss
     * whichever window is current.
     */
    private var popupWindow: PopupWindow? = null
    private var captureWaitDialog: AlertDialog? = null
    private var snapshotDialog: AlertDialog? = null
    /**
     * Snapshot url handed from onSnapshotSuccess to the handler, which reads it again on every
     * fetch retry.
     */
    private var picUrl: String? = null
    /**
     * Set when the user cancels the wait dialog. The next onSnapshotSuccess or handler fetch
     * message that sees it resets it to false and drops the result.
     */
    private var snapshotCanceled = false
    /**
     * Background of the wait dialog's animated image, cast to Animatable so it starts and stops
     * together with the dialog.
     */
    private var animDrawable: Drawable? = null
    /**
     * Copy-on-write lists let the event handlers and delete callbacks remove entries while
     * iterating with for-each. loadExternalChannelsSuccess replaces both lists with new copies.
     */
    private var inputSensorList: CopyOnWriteArrayList<ExternalSensorBean>? = CopyOnWriteArrayList()
    private var outputElementList: CopyOnWriteArrayList<ExternalOutputElement>? = CopyOnWriteArrayList()
    /**
     * Fetch retries left for the current snapshot. Each failed load takes one, and a new url
     * resets it to 30, so one snapshot gets at most 31 attempts about one second apart.
     */
    private var refreshCount = 30
    /**
     * One worker thread, so image fetches run one at a time in the order they were submitted and
     * never block the main thread.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(1)
    /**
     * Serves both as a handler message code and, for retries, as the delay in milliseconds;
     * longDelay is only ever used as a message code.
     */
    private val shortDelay = 1000
    private val longDelay = 2000

    // Loads the snapshot picture once its url is known and shows it in the snapshot dialog
    private var handler: Handler = object : Handler(Looper.getMainLooper()) {
        // Message shortDelay starts or retries one fetch of picUrl, and message longDelay resets
        // the retry budget. onSnapshotSuccess sends both at once, so each new snapshot starts with
        // a full budget of 30.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                shortDelay -> {
                    // Catches a cancel that happened after the url arrived. The flag is cleared so
                    // that the next snapshot is not dropped as well.
                    if (snapshotCanceled) {
                        snapshotCanceled = false
                        return
                    }
                    // Both callbacks run on the executor thread, not the main thread.
                    fetchImage(picUrl, object : ImageCallback {
                        override fun onStart() {
                            // While budget remains, a failure reschedules the same message one
                            // second later; for example 30 left becomes 29 and queues the next
                            // try. At 0 no further attempt is made, and the wait dialog closes
                            // with a failure toast.
                            if (refreshCount > 0) {
                                refreshCount--
                                sendEmptyMessageDelayed(shortDelay, shortDelay.toLong())
                            } else {
                                post { if (snapshotCanceled) snapshotCanceled = false else onSnapshotFailed() }
                            }
                        }

                        override fun onBitmapLoaded(bitmap: Bitmap?) {
                            // post moves the dialog and image work back onto the main looper,
                            // because onLoaded runs on the executor thread.
                            post {
                                if (snapshotCanceled) {
                                    snapshotCanceled = false
                                    return@post
                                }
                                captureWaitDialog?.dismiss()
                                (animDrawable as? Animatable)?.stop()
                                captureImage?.setImageBitmap(bitmap)
                                snapshotDialog?.show()
                            }
                        }
                    })
                }
                longDelay -> refreshCount = 30
            }
        }
    }

    /**
     * Saves the part info as JSON under its serial number through AlarmPartManager on an io
     * thread. The empty subscribe only starts the chain, and the result is ignored.
     */
    private fun updateDaoList(arcPartInfo: ArcPartInfo) {
        Observable.just(1)
            .map {
                AlarmPartManager.getInstance().updateArcPartInfo(
                    this,
                    arcPartInfo.sn,
                    Gsoner.getInstance().toJson(arcPartInfo)
                )
                true
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { }
    }

    /**
     * Builds the right-hand swipe menu for each alarm-part row: move at index 0, then delete at
     * index 1, which is the order menuItemClickListener relies on. Rows get no menu when the
     * device has isShared equal to 1.
     */
    private val swipeMenuCreator: SwipeMenuCreator = SwipeMenuCreator { menu, rightMenu, position ->
        if (deviceEntity != null && deviceEntity!!.isShared == 1) return@SwipeMenuCreator
        val width = resources.getDimensionPixelSize(DimenRes.dp_75)
        val moveItem = SwipeMenuItem(this)
            .setBackground(DrawableRes.selector_blue)
            .setText(getString(StringRes.device_arc_area_detail_move))
            .setTextColor(Color.WHITE)
            .setTextSize(16).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        rightMenu.addMenuItem(moveItem)
        val deleteItem = SwipeMenuItem(this)
            .setBackground(DrawableRes.selector_red)
            .setText(getString(StringRes.common_title_del))
            .setTextColor(Color.WHITE).setTextSize(16).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        rightMenu.addMenuItem(deleteItem)
    }

    /**
     * Closes the menu first, then blocks both actions with a toast when hasWritableArea is false.
     * Move opens ArcAreaListActivity with the row's shortAddr, the device and fromAreaDetail set.
     * Delete asks for confirmation with the row's serial and list position.
     */
    private val menuItemClickListener = OnItemMenuClickListener { menuBridge, position ->
        menuBridge.closeMenu()
        if (hasWritableArea()) {
            val direction = menuBridge.direction
            val menuPosition = menuBridge.position
            // -1: menu on the right side
            if (direction == -1) {
                if (deviceEntity != null && menuPosition == 0) {
                    val bundle = Bundle()
                    bundle.putInt(
                        "alarmPartShortAddr",
                        (deviceArcSensorAdapter!!.getData(position) as AlarmPartEntity).shortAddr
                    )
                    bundle.putSerializable(AppConstant.DEVICE, deviceEntity)
                    bundle.putBoolean("fromAreaDetail", true)
                    goToActivity(
                        ArcAreaListActivity::class.java,
                        bundle
                    )
                } else if (deviceEntity != null && menuPosition == 1) {
                    val alarmPartSN =
                        (deviceArcSensorAdapter!!.getData(position) as AlarmPartEntity).sn
                    deleteConfirm(deviceEntity!!, alarmPartSN, position)
                }
            }
        } else {
            showToastInfo(StringRes.web_cos_gateway_tip_xii)
        }
    }

    /**
     * Asks before deleting one alarm part; cancel does nothing. Confirm sends the device
     * credentials and part serial to the presenter, together with the list position that
     * deleteAlarmPartSuccess takes to remove the row.
     */
    private fun deleteConfirm(
        device: DeviceEntity,
        alarmPartSn: String,
        currentPosition: Int
    ) {
        CommonAlertDialog.Builder(this)
            .setMessage(StringRes.common_msg_del_confirm)
            .setCancelable(false)
            .setNegativeButton(StringRes.common_cancel, null)
            .setPositiveButton(StringRes.common_title_del) { _, _ ->
                mPresenter.deleteAlarmPart(
                    ArcDeleteAlarmPartReq(
                        device.sn,
                        device.userName,
                        device.realPwd,
                        alarmPartSn
                    ),
                    currentPosition
                )
            }
            .show()
    }

    /**
     * Loads the url synchronously with Picasso on the executor thread. It skips the memory cache
     * and the disk cache for both reading and writing, so each retry asks the server for a fresh
     * image. An IOException is printed and treated like a null bitmap, and both lead to onFailed.
     */
    private fun fetchImage(url: String?, target: ImageCallback) {
        // onDestroy shuts the executor down; a retry queued by a fetch still running then is dropped.
        if (executor.isShutdown) return
        executor.execute {
            var bitmap: Bitmap?
            try {
                bitmap = Picasso.with(this).load(url).priority(Picasso.Priority.HIGH)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE).get()
            } catch (e: IOException) {
                e.printStackTrace()
                bitmap = null
            }
            if (bitmap == null) {
                target.onStart()
            } else {
                target.onBitmapLoaded(bitmap)
            }
        }
    }

    /**
     * Always sets the title. It shows a blocking wait dialog and requests the part list only when
     * both the area and the device were read from the bundle.
     */
    override fun initData() {
        setupTitle(areaRoomBean)
        if (areaRoomBean != null && deviceEntity != null) {
            showProgressDialog(StringRes.common_msg_wait, false)
            loadAlarmPartList()
        }
    }

    override fun initLayout() {
        binding = ActivityArcAreaDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Creates AlarmEventMapper with this activity for both arguments and casts it unchecked to T;
     * mPresenter is then used as an ArcPartPresenter throughout.
     */
    override fun initPresenter() {
        mPresenter = AlarmEventMapper(this, this) as T
    }

    /**
     * Observers are attached before any request is sent, so loading and toast signals from both
     * view models reach the screen.
     */
    override fun initView() {
        messagePushViewModel = ViewModelProvider(this).get(
            MessagePushViewModel::class.java
        )
        viewModel = ViewModelProvider(this).get(
            ChannelEditDetailModel::class.java
        )
        setupObservers()
        refreshLayout = findViewById(IdRes.srl)
        refreshLayout!!.setEnableRefresh(true)
        refreshLayout!!.setEnableAutoLoadMore(false)
        refreshLayout!!.setEnableLoadMore(false)
        refreshLayout!!.setOnRefreshListener(this)

        binding.contentLayout.setBackgroundColor(
            resources.getColor(ColorRes.color_common_all_page_bg)
        )
        recyclerView = findViewById(IdRes.rv)
        refreshAlarmCount(0)

        // The area list is narrowed to enabled areas right after it is read, so every later user
        // of allAreaRooms (the adapters, hasWritableArea and the navigation extras) sees only
        // enabled areas.
        if (bundle != null && bundle.containsKey("allAreaDatas")) {
            allAreaRooms =
                bundle.getSerializable("allAreaDatas") as ArrayList<AreaRoomBean>?
            filterEnabledAreas()
        }

        if (bundle != null && bundle.containsKey("arcArea")) {
            areaRoomBean = bundle.getSerializable("arcArea") as AreaRoomBean?
        }

        if (bundle != null && bundle.containsKey(AppConstant.DEVICE)) {
            deviceEntity = bundle.getSerializable(AppConstant.DEVICE) as DeviceEntity?
        }

        // Back and outside touches cannot close the wait dialog; only its cancel view does.
        captureWaitDialog =
            AlertDialog.Builder(this).setContentView(
                LayoutRes.dialog_capture_wait
            )
                .setCancelable(false).create()

        snapshotDialog =
            AlertDialog.Builder(this).setContentView(LayoutRes.dialog_arc_snapshot)
                .setCancelable(false).create()

        // Zero decor padding and a match-parent width let the snapshot image span the full screen
        // width.
        snapshotDialog?.window?.let {
            it.decorView?.setPadding(0, 0, 0, 0)
            val lp = it.attributes
            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }

        // The animation is the image view's background, so it must be an Animatable drawable for
        // the later start and stop casts to hold.
        animDrawable =
            (captureWaitDialog?.findViewById<View>(IdRes.animal_img) as ImageView?)?.background
        // Cancel stops the waiting without telling the presenter. The flag makes onSnapshotSuccess
        // or the handler drop a result that may still arrive.
        captureWaitDialog?.setOnClickListener(IdRes.cancelTv, View.OnClickListener {
            captureWaitDialog?.dismiss()
            (animDrawable as Animatable?)!!.stop()
            snapshotCanceled = true
        })

        snapshotDialog?.run {
            captureImage = findViewById(IdRes.image_capture)
            clearButton = findViewById(IdRes.btn_clear)
            clearButton?.setOnClickListener {
                snapshotDialog?.dismiss()
            }
        }
    }

    /**
     * Requires deviceEntity, whose caps JSON is parsed into DeviceCaps for the alarm-part adapter.
     */
    @SuppressLint("CheckResult")
    override fun bindEvent() {
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        binding.inputRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.outputRecyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        deviceArcSensorAdapter =
            DeviceArcSensorAdapter(
                LayoutRes.adapter_device_arc_sensor,
                Gsoner.getInstance()
                    .fromJson(
                        deviceEntity!!.caps,
                        DeviceCaps::class.java
                    ),
                deviceEntity
            )
        deviceArcSensorAdapter!!.setSelectable(false)
        deviceArcSensorAdapter!!.setListener(this)
        recyclerView!!.adapter = deviceArcSensorAdapter
        // Caps are parsed again on every click, so goToDetail sees the device's current caps
        // string.
        deviceArcSensorAdapter!!.setOnItemClickListener { view, position ->
            val data = deviceArcSensorAdapter!!.datas.get(position) as AlarmPartEntity
            val caps = Gsoner.getInstance()
                .fromJson(
                    deviceEntity!!.caps,
                    DeviceCaps::class.java
                )
            goToDetail(position, data, caps)
        }

        // Input and output adapters share one row layout. The flags hide the room and channel id
        // and show the more button, which calls onInputMoreClick or onOutputMoreClick.
        inputAdapter =
            PartChannelInputAdapter(LayoutRes.adapter_part_channel)
        outputAdapter =
            PartChannelOutputAdapter(LayoutRes.adapter_part_channel)
        inputAdapter.setShowRoom(false)
        outputAdapter.setShowRoom(false)
        inputAdapter.setShowChannelId(false)
        outputAdapter.setShowChannelId(false)
        inputAdapter.setShowOperation(true)
        outputAdapter.setShowOperation(true)
        binding.inputRecyclerView.adapter = inputAdapter
        binding.outputRecyclerView.adapter = outputAdapter
        inputAdapter.setRoomList(allAreaRooms)
        outputAdapter.setRoomList(allAreaRooms)
        inputAdapter.setListener(this)
        outputAdapter.setListener(this)

        // A row opens the channel status screen only when its part's online field equals 2; taps
        // on other rows are ignored.
        inputAdapter.setOnItemClickListener { view, position ->
            val arcPart = inputAdapter.getData(position).alarmPartEntity?.arcPart
            if (arcPart != null && arcPart.online == 2) {
                goToPartStatus("input", inputAdapter.getData(position), null)
            }
        }

        outputAdapter.setOnItemClickListener { view, position ->
            val arcPart = outputAdapter.getData(position).alarmPartEntity?.arcPart
            if (arcPart != null && arcPart.online == 2) {
                goToPartStatus("output", null, outputAdapter.getData(position))
            }
        }

        // Opens the add-sensor flow with the device, this area and request code 100, but only when
        // the areas allow writing and both the device and the area are known.
        binding.addSensor.setOnClickListener {
            if (hasWritableArea() && deviceEntity != null && areaRoomBean != null) {
                val bundle = Bundle().apply {
                    putSerializable("aboutGateDevice", deviceEntity)
                    putSerializable("arcTargetArea", areaRoomBean)
                }
                AppManager.deviceService().goToAddSensor(
                    this,
                    100,
                    bundle
                )
            } else {
                showToastInfo(StringRes.web_cos_gateway_tip_xii)
            }
        }

        // Without configure rights in arcAuthInfo, the add button is disabled and half
        // transparent; a null arcAuthInfo leaves it enabled.
        deviceEntity?.let {
            if (it.arcAuthInfo != null && !it.arcAuthInfo.configure) {
                binding.addSensor.isEnabled = false
                binding.addSensor.alpha = 0.5f
            }
        }
    }

    /**
     * Pull-to-refresh reloads the list, and finishRefreshLayout stops the spinner from the success
     * or failure callback.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (areaRoomBean != null && deviceEntity != null) {
            loadAlarmPartList()
        }
    }

    /**
     * Clearing all handler messages ends any pending snapshot retries, but a fetch already running
     * on the executor can still finish and call back.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        executor.shutdown()
        if (animDrawable is Animatable) {
            if ((animDrawable as Animatable?)!!.isRunning) {
                (animDrawable as Animatable?)!!.stop()
            }
        }
    }

    /**
     * Each block tests event.code on its own, so every event runs through all the checks in
     * sequence.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: BaseEvent) {
        // These codes reload the list directly. autoRefreshAnimationOnly only shows the spinner,
        // so no second load comes through onRefresh. ipc_device_setting_event uses autoRefresh
        // instead, which does go through onRefresh.
        if ("refresh_arc_detail_alarm_part_list_action" == event.code
            || "device_arc_part_delete" == event.code
            || "device_arc_update_arc" == event.code) {
            if (this.areaRoomBean != null && deviceEntity != null) {
                refreshLayout!!.autoRefreshAnimationOnly()
                loadAlarmPartList()
            }
        } else if ("ipc_device_setting_event" == event.code) {
            refreshLayout?.autoRefresh()
        }

        // Requires both alarmPartSN and camera_status in the extras; if either key is missing, the
        // event is skipped.
        if (DMSSCommonEvent.ARC_CAMERA_STATUS == event.code) {
            val extras = (event as DMSSCommonEvent).bundle
            if (extras != null && extras.containsKey("alarmPartSN")
                && extras.containsKey("camera_status")
            ) {
                val alarmPartSN = extras.getString("alarmPartSN")
                val cameraStatus = extras.getInt("camera_status")
                // Update the camera status of the matching alarm part
                val list = deviceArcSensorAdapter!!.datas
                val size = deviceArcSensorAdapter!!.dataSize
                // Only the first row with a matching serial changes, and only that row is rebound.
                // Its arcPart is written back through setArcPartInfo after its cameraInfo is
                // updated.
                for (i in 0 until size) {
                    if (alarmPartSN == (list[i] as AlarmPartEntity).sn) {
                        (list[i] as AlarmPartEntity).setCameraStatus(cameraStatus)
                        val info = (list[i] as AlarmPartEntity).arcPart
                        info.cameraInfo.setStatus(cameraStatus)
                        (list[i] as AlarmPartEntity).setArcPartInfo(info)
                        deviceArcSensorAdapter!!.notifyItemChanged(i)
                        break
                    }
                }
            }
        }

        if (event is DeviceManagerCommonEvent) {
            if ("device_part_channel_status_over" == event.code) {
                loadAlarmPartList()
            } else if ("device_part_set_area_over" == event.code) {
                //设置了区域，修改UI
                val bundle = event.bundle
                val channel = bundle.getInt("channel")
                val areaNum = bundle.getInt("areaNum")
                // The event's areaNum is compared with this area's id plus one. An area with id 0
                // keeps a channel reported with areaNum 1 and drops it for areaNum 2. Removing
                // inside for-each works because the copy-on-write iterator walks a snapshot. The
                // loop stops after the first removal, while a matching channel that stays moves on
                // to later entries.
                for (bean in inputSensorList!!) {
                    if (bean.channel != channel) {
                        continue
                    }
                    if (areaRoomBean!!.id + 1 != areaNum) {
                        inputSensorList!!.remove(bean)
                        break
                    }
                }
                // Refreshes the adapter from the edited list and recomputes the combined count,
                // which also toggles the empty view.
                inputAdapter.refreshDatas(inputSensorList)
                refreshAllCount()
            } else if ("device_part_set_output_area_over" == event.code) {
                //设置了区域，修改UI
                val bundle = event.bundle
                val channel = bundle.getInt("channel")
                val areaNum = bundle.getInt("areaNum")
                // Same area check as for inputs, applied to the output elements.
                for (elem in outputElementList!!) {
                    if (elem.channel != channel) {
                        continue
                    }
                    if (areaRoomBean!!.id + 1 != areaNum) {
                        outputElementList!!.remove(elem)
                        break
                    }
                }
                outputAdapter.refreshDatas(outputElementList)
                refreshAllCount()
            }
        }
        // Reads the part serial, message type and channel from the extras. A null message type
        // matches none of the comparisons, because Kotlin's case-insensitive equals against a
        // non-null literal is false for a null receiver.
        if (DMSSCommonEvent.ARC_ALARM_STATE == event.code) {
            val extras = (event as DMSSCommonEvent).bundle
            val alarmPartSn = extras.getString("alarmPartSN")
            val msgType = extras.getString("msg_type")
            val channel = extras.getInt("external_sensor_ex_channel")
            val sensorCount = inputSensorList!!.size
            for (i in 0 until sensorCount) {
                val entity = inputSensorList!![i]
                // The update starts only for a sensor whose channel and part serial both match.
                // The inner loops then act on the first bean and the first adapter row that have
                // that channel.
                if (entity.channel == channel) {
                    if (entity.alarmPartEntity?.sn == alarmPartSn) {
                        // Silent-signal start sets the sensor status to 1 and selects the adapter
                        // row; stop sets it to 0 and clears the selection.
                        if (msgType.equals(
                                "gwMsg_InputSilentSignal_Start",
                                ignoreCase = true
                            )
                        ) {
                            for (bean in inputSensorList!!) {
                                if (bean.channel == channel) {
                                    bean.setExternalSensorStatus(1)
                                    inputSensorList!![inputSensorList!!.indexOf(bean)] = bean
                                    break
                                }
                            }
                            // Adapter rows are searched by channel on their own, since their index
                            // need not equal the index in inputSensorList.
                            val size = inputAdapter.datas.size
                            for (j in 0 until size) {
                                if ((inputAdapter.datas[j] as ExternalSensorBean).channel == channel) {
                                    inputAdapter.setSelection(j, true)
                                    break
                                }
                            }
                        } else if (msgType.equals(
                                "gwMsg_InputSilentSignal_Stop",
                                ignoreCase = true
                            )
                        ) {
                            for (bean in inputSensorList!!) {
                                if (bean.channel == channel) {
                                    bean.setExternalSensorStatus(0)
                                    inputSensorList!![inputSensorList!!.indexOf(bean)] = bean
                                    break
                                }
                            }
                            val size = inputAdapter.datas.size
                            for (j in 0 until size) {
                                if ((inputAdapter.datas[j] as ExternalSensorBean).channel == channel) {
                                    inputAdapter.setSelection(j, false)
                                    break
                                }
                            }
                        }
                    }
                }
            }
            // Outputs also need both channel and serial to match. Output start sets status 2 and
            // selects the row; output stop sets status 1 and clears the selection.
            val elemCount = outputElementList!!.size
            for (i in 0 until elemCount) {
                val elem = outputElementList!![i]
                if (elem.channel == channel && elem.alarmPartEntity?.sn == alarmPartSn) {
                    if (msgType.equals(
                            "gwMsg_AlarmOutput_Start",
                            ignoreCase = true
                        )
                    ) {
                        for (bean in outputElementList!!) {
                            if (bean.channel == channel) {
                                bean.setStatus(2)
                                outputElementList!![outputElementList!!.indexOf(bean)] = bean
                                break
                            }
                        }
                        val size = outputAdapter.datas.size
                        for (j in 0 until size) {
                            if ((outputAdapter.datas[j] as ExternalOutputElement).channel == channel) {
                                outputAdapter.setSelection(
                                    j,
                                    true
                                )
                                break
                            }
                        }
                    } else if (msgType.equals(
                            "gwMsg_AlarmOutput_Stop",
                            ignoreCase = true
                        )
                    ) {
                        for (bean in outputElementList!!) {
                            if (bean.channel == channel) {
                                bean.setStatus(1)
                                outputElementList!![outputElementList!!.indexOf(bean)] = bean
                                break
                            }
                        }
                        val size = outputAdapter.datas.size
                        for (j in 0 until size) {
                            if ((outputAdapter.datas[j] as ExternalOutputElement).channel == channel) {
                                outputAdapter.setSelection(
                                    j,
                                    false
                                )
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    // ===========================methods=========================
    private fun setupTitle(mAreaRoomBean: AreaRoomBean?) {
        // Back icon on the left; a click whose which value is 0 closes the screen. The center
        // title is set only when the area name is non-empty.
        binding.title.initView(DrawableRes.mobile_common_title_back, 0, 0)
        binding.title.setVisibleBottom(View.VISIBLE)
        if (mAreaRoomBean != null && StringUtils.notNullNorEmpty(mAreaRoomBean.name)) {
            binding.title.setTitleTextCenter(mAreaRoomBean.name)
        }
        binding.title.setOnTitleClickListener { which ->
            if (which == 0) {
                finish()
            }
        }
        binding.title.setTextSizeCenter(DimenRes.mobile_common_sp_16)
    }

    /**
     * Both view models drive the same progress dialog and toasts, so a hide from one closes a
     * dialog the other opened.
     */
    private fun setupObservers() {
        messagePushViewModel.showLoading.observe(
            this
        ) { isLoading ->
            if (isLoading) {
                showProgressDialog(StringRes.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }
        messagePushViewModel.toastTip.observe(
            this
        ) { id -> showToast(id) }
        messagePushViewModel.toastTipStr.observe(
            this
        ) { message -> showToast(message) }


        viewModel.showLoading.observe(
            this
        ) { isLoading ->
            if (isLoading) {
                showProgressDialog(StringRes.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }
        viewModel.toastTip.observe(this) {
                id -> showToast(id)
        }
        viewModel.toastTipStr.observe(
            this
        ) { str -> showToast(str) }
    }

    /**
     * Returns false as soon as any enabled area has mode p1 or T, compared ignoring case, and true
     * otherwise, including for an empty list. Example: [disabled P1, enabled t] gives false on the
     * second entry, while [disabled P1, enabled x] gives true. Requires allAreaRooms to be
     * non-null.
     */
    private fun hasWritableArea(): Boolean {
        allAreaRooms!!.forEach {
            if (it.isEnable) {
                if (it.mode.equals("p1", true)){
                    return false
                }
                if (it.mode.equals("T", true)){
                    return false
                }
            }
        }
        return true
    }

    /**
     * Builds the more-menu for an input channel row. Detail and move are enabled only when the
     * part's online value is 2. Delete is always enabled but still checked against
     * hasWritableArea. The dismiss listener set here restores full window alpha.
     */
    private fun showSensorOperation(
        originView: View?,
        alarmPartEntity: AlarmPartEntity?,
        externalSensorBean: ExternalSensorBean?,
        position: Int
    ) {
        popupWindow = PopupWindow(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
        }
        val popView =
            LayoutInflater.from(this)
                .inflate(LayoutRes.device_module_arc_more_pop, null)
        popupWindow!!.contentView = popView
        popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.setOnDismissListener { setWindowAlpha(1.0f) }
        val deviceDetail = popView.findViewById<View>(IdRes.pop_device_detail)
        deviceDetail.setOnClickListener {
            popupWindow!!.dismiss()
            goToPartStatusWithPart("input", inputAdapter.getData(position), null, alarmPartEntity)
        }
        val popMove = popView.findViewById<View>(IdRes.pop_move)
        // Move opens ChannelAllocateAreaActivity with type input, the device, the part and its
        // arcPart, and the sensor bean under inputDevice.
        popMove.setOnClickListener {
            popupWindow!!.dismiss()
            if (hasWritableArea()) {
                if (deviceEntity != null) {
                    val bundle = Bundle()
                    bundle.putSerializable("device", deviceEntity)
                    bundle.putSerializable("device_part", alarmPartEntity)
                    bundle.putSerializable("ArcPartInfo", alarmPartEntity?.arcPart)
                    bundle.putString("type", "input")
                    bundle.putSerializable("inputDevice", externalSensorBean)
                    goToActivity(
                        ChannelAllocateAreaActivity::class.java,
                        bundle
                    )
                }
            } else {
                showToastInfo(StringRes.web_cos_gateway_tip_xii)
            }
        }
        val isOnline = alarmPartEntity != null && alarmPartEntity.online == 2
        deviceDetail.isEnabled = isOnline
        deviceDetail.alpha = if (isOnline) 1.0f else 0.5f
        popMove.isEnabled = isOnline
        popMove.alpha = if (isOnline) 1.0f else 0.5f
        popView.findViewById<View>(IdRes.pop_delete).setOnClickListener {
            popupWindow!!.dismiss()
            if (hasWritableArea()) {
                if (deviceEntity != null) {
                    deleteChannelConfirm("input", alarmPartEntity?.arcPart, externalSensorBean, null)
                }
            } else {
                showToastInfo(StringRes.web_cos_gateway_tip_xii)
            }
        }
        // originView anchors the popup and must be non-null.
        showPopupAt(originView!!, popView)
    }

    /**
     * Same menu as showSensorOperation, but for an output row: it uses type output, puts the
     * element under outputDevice and looks up details from outputAdapter.
     */
    private fun showOutputOperation(
        originView: View?,
        alarmPartEntity: AlarmPartEntity?,
        externalOutputElement: ExternalOutputElement?,
        position: Int
    ) {
        popupWindow = PopupWindow(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
        }
        val popView =
            LayoutInflater.from(this)
                .inflate(LayoutRes.device_module_arc_more_pop, null)
        popupWindow!!.contentView = popView
        popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.setOnDismissListener { setWindowAlpha(1.0f) }
        val deviceDetail = popView.findViewById<View>(IdRes.pop_device_detail)
        deviceDetail.setOnClickListener {
            popupWindow!!.dismiss()
            goToPartStatusWithPart("output", null, outputAdapter.getData(position), alarmPartEntity)
        }
        val popMove = popView.findViewById<View>(IdRes.pop_move)
        popMove.setOnClickListener {
            popupWindow!!.dismiss()
            if (hasWritableArea()) {
                if (deviceEntity != null) {
                    val bundle = Bundle()
                    bundle.putSerializable("device", deviceEntity)
                    bundle.putSerializable("device_part", alarmPartEntity)
                    bundle.putSerializable("ArcPartInfo", alarmPartEntity?.arcPart)
                    bundle.putString("type", "output")
                    bundle.putSerializable("outputDevice", externalOutputElement)
                    goToActivity(
                        ChannelAllocateAreaActivity::class.java,
                        bundle
                    )
                }
            } else {
                showToastInfo(StringRes.web_cos_gateway_tip_xii)
            }
        }
        val isOnline = alarmPartEntity != null && alarmPartEntity.online == 2
        deviceDetail.isEnabled = isOnline
        deviceDetail.alpha = if (isOnline) 1.0f else 0.5f
        popMove.isEnabled = isOnline
        popMove.alpha = if (isOnline) 1.0f else 0.5f
        popView.findViewById<View>(IdRes.pop_delete).setOnClickListener {
            popupWindow!!.dismiss()
            if (hasWritableArea()) {
                if (deviceEntity != null) {
                    deleteChannelConfirm("output", alarmPartEntity?.arcPart, null, externalOutputElement)
                }
            } else {
                showToastInfo(StringRes.web_cos_gateway_tip_xii)
            }
        }
        showPopupAt(originView!!, popView)
    }

    // Shows the popup above the anchor when there is not enough room below it
    private fun showPopupAt(anchorView: View, popView: View) {
        // Coordinates are relative to the activity window.
        val location = getLocation(anchorView)
        val x = location[0]
        val y = location[1]
        setWindowAlpha(0.7f)
        // isPopupNeedUp measures popView, so measuredHeight is set before it is used below.
        // Example: an anchor top at 1400 with a 300 px popup puts the popup's top at 1100.
        if (isPopupNeedUp(anchorView, popView)) {
            popView.findViewById<View>(IdRes.pop_bg_arrow).visibility = View.GONE
            popView.findViewById<View>(IdRes.pop_bg_arrow_down).visibility = View.VISIBLE
            popupWindow!!.showAtLocation(
                anchorView,
                Gravity.START or Gravity.TOP,
                x,
                y - popView.measuredHeight
            )
        } else {
            // When dropping down, the popup is shifted 7 dp upward from the anchor's bottom edge,
            // and the upward arrow is shown instead of the downward one.
            popupWindow!!.showAsDropDown(
                anchorView,
                0,
                -UIUtils.dip2px(this, 7f)
            )
            popView.findViewById<View>(IdRes.pop_bg_arrow).visibility = View.VISIBLE
            popView.findViewById<View>(IdRes.pop_bg_arrow_down).visibility = View.GONE
        }
    }

    /**
     * Confirms deleting one external channel. channelType says which of the two beans applies, and
     * the other is passed as null. deleteInputChannelSuccess and deleteOutputChannelSuccess remove
     * rows by channel number.
     */
    private fun deleteChannelConfirm(
        channelType: String,
        arcPartInfo: ArcPartInfo?,
        externalSensorBean: ExternalSensorBean?,
        externalOutputElement: ExternalOutputElement?
    ) {
        CommonAlertDialog.Builder(this)
            .setMessage(StringRes.common_msg_del_confirm)
            .setCancelable(false)
            .setNegativeButton(StringRes.common_cancel, null)
            .setPositiveButton(StringRes.common_title_del) { _, _ ->
                mPresenter!!.saveArcPart(
                    channelType,
                    deviceEntity,
                    arcPartInfo,
                    externalSensorBean,
                    externalOutputElement
                )
            }
            .show()
    }

    /**
     * The label is the detector string with the count in parentheses; a count of 3 gives the label
     * followed by (3).
     */
    @SuppressLint("SetTextI18n")
    private fun refreshAlarmCount(count: Int) {
        binding.sensorCount.text = getString(StringRes.gate_detector) + "(" + count + ")"
    }

    /**
     * Requires both deviceEntity and areaRoomBean. The request carries the device serial, user
     * name, password and the area id.
     */
    private fun loadAlarmPartList() {
        val mDeviceSN = deviceEntity!!.sn
        val username = deviceEntity!!.userName
        val password = deviceEntity!!.realPwd
        val areaId = areaRoomBean!!.getId()
        mPresenter.loadAlarmPartList(
            AreaAlarmPartListReq(
                mDeviceSN,
                username,
                password,
                areaId
            )
        )
    }

    /**
     * Posts a refresh event carrying the device converted with toDevice; nothing is posted when
     * deviceEntity is null.
     */
    private fun notifyHomeRefresh() {
        if (deviceEntity != null) {
            val bundle = Bundle()
            bundle.putSerializable(AppConstant.DEVICE, deviceEntity!!.toDevice())
            EventBus.getDefault()
                .post(DeviceManagerCommonEvent("device_arc_part_delete_only_refresh_home", bundle))
        }
    }

    /**
     * 刷新删除位置之后的探测器列表及数量
     */
    private fun refreshRecycler(position: Int) {
        // Rebinding from the removed index to the end lets the shifted rows show their new
        // positions. The count here covers alarm parts only, not channels.
        deviceArcSensorAdapter!!.notifyItemRangeChanged(position, deviceArcSensorAdapter!!.dataSize)
        refreshAlarmCount(deviceArcSensorAdapter!!.dataSize)
    }

    /**
     * The refresh header finishes after an 800 ms delay.
     */
    private fun finishRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout!!.finishRefresh(800)
        }
    }

    /**
     * A null adapter counts as non-empty and hides the empty view.
     */
    private fun updateEmptyView() {
        if (deviceArcSensorAdapter != null && deviceArcSensorAdapter!!.dataSize <= 0) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }
    }

    /**
     * Dims the whole activity window while a popup is open: 0.7 on show and 1.0 on dismiss. For
     * the manufacturer names checked here, FLAG_DIM_BEHIND is also added while dimmed and cleared
     * at full opacity. The attributes must be assigned back to the window for the change to apply.
     */
    fun setWindowAlpha(bgAlpha: Float) {
        val lp = this.window.attributes
        lp.alpha = bgAlpha
        val manufacturer = Build.MANUFACTURER
        if ("huawei" == manufacturer || "HUAWEI" == manufacturer) {
            if (bgAlpha == 1.0f) {
                this.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                this.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
        this.window.attributes = lp
    }

    private fun getLocation(view: View): IntArray {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return location
    }

    /**
     * The space below the anchor is the screen height minus the anchor's top and its height, and
     * the popup flips up when its measured height is larger. Example: screen 2000, anchor top 1600
     * and height 150 leave 250, so a 300 px popup goes up. measure(0, 0) sizes the content without
     * limits.
     */
    private fun isPopupNeedUp(anchorView: View, contentView: View): Boolean {
        val anchorLoc = getLocation(anchorView)
        val anchorHeight = anchorView.height
        val screenHeight = DisplayUtil.getScreenHeight(this)
        contentView.measure(0, 0)
        val contentViewHeight = contentView.measuredHeight
        val availableHeight = screenHeight - anchorLoc[1] - anchorHeight
        return availableHeight < contentViewHeight
    }

    /**
     * IPC parts open a page through a FlutterExEvent that carries all parameters as one JSON
     * string. Other models start the part detail activity from the device manager provider.
     * Nothing happens without a device.
     */
    private fun goToDetail(position: Int, partEntity: AlarmPartEntity, caps: DeviceCaps) {
        if (deviceEntity != null) {
            if ("IPC" == partEntity.model) {
                val bundle = Bundle()
                val pageParams: MutableMap<String, Any> = HashMap()
                pageParams["deviceId"] =
                    deviceEntity!!.sn
                pageParams["name"] = deviceEntity!!.userName
                pageParams["pwd"] = deviceEntity!!.realPwd
                // Credentials go out twice: once as stored and once encrypted with the device
                // serial.
                pageParams["devUser"] =
                    AppManager.getDMSSCompatibleProvider().encrypt(deviceEntity!!.userName, deviceEntity!!.sn)
                pageParams["devPassword"] =
                    AppManager.getDMSSCompatibleProvider().encrypt(deviceEntity!!.realPwd, deviceEntity!!.sn)

                pageParams["shortAddr"] = partEntity.shortAddr
                // Optional keys are added only when their source is present, so logicChannelStart
                // and area_Number may be absent from the JSON.
                if (caps.supCameraFeatures != null) {
                    pageParams["logicChannelStart"] = caps.supCameraFeatures.LogicChannelStart
                }
                pageParams["ipcName"] = partEntity.name
                pageParams["door_sensor_enable"] = partEntity.isDoorSensorEnable()
                // True when the part has no linkage list or when its list contains -1.
                pageParams["door_sensor_siren_linkage"] =
                    if (partEntity.doorSensorSirenLinkage != null) partEntity.doorSensorSirenLinkage.contains(
                        -1
                    ) else true
                // Only the first area number is sent.
                if (partEntity.areaNumber != null && partEntity.areaNumber.size > 0) {
                    pageParams["area_Number"] = partEntity.areaNumber[0]
                }
                pageParams["sn"] = partEntity.sn
                pageParams["max_prerecord_time"] = partEntity.getMaxPreRecordTime()
                // Null format and resolution lists become empty lists, so the JSON always holds
                // arrays for these keys.
                val mainFormat =
                    if (partEntity.getMainFormat() == null) ArrayList<String?>() else partEntity.getMainFormat() as ArrayList<String?>
                pageParams["main_format"] = mainFormat
                val extraFormat =
                    if (partEntity.getExtraFormat() == null) ArrayList<String?>() else partEntity.getExtraFormat() as ArrayList<String?>
                pageParams["extra_format"] = extraFormat
                val resolutionTypeInfo =
                    if (partEntity.getResolutionTypeInfo() == null) ArrayList<Map<String?, Any?>?>()
                    else partEntity.getResolutionTypeInfo() as ArrayList<Map<String?, Any?>?>
                pageParams["resolution_Type_Info"] = resolutionTypeInfo
                pageParams["is_online"] = partEntity.getOnline()
                // supZoneConf is sent as a string, read through getArcPart and getArcCaps with no
                // null checks.
                pageParams["supZoneConf"] =
                    partEntity.getArcPart().getArcCaps().supZoneConf.toString()
                bundle.putSerializable(
                    "json_param",
                    JsonUtil.toJson(pageParams)
                )
                EventBus.getDefault()
                    .post(FlutterExEvent("gateway_ipc_device_detail_page", bundle))
            } else {
                // The part extra is taken from the adapter at position, and the area extra is the
                // filtered list of enabled areas.
                val intent = Intent(this, AppManager.getActivityRouter().getArcPartActivityClass())
                intent.putExtra("device", deviceEntity)
                intent.putExtra("allAreaDatas", allAreaRooms as Serializable?)
                intent.putExtra(
                    "device_part",
                    deviceArcSensorAdapter!!.datas[position] as Serializable
                )
                goToActivity(intent)
            }
        }
    }

    /**
     * Fills the status screen extras from the bean that type names. Both bean extras are always
     * put, one of them null, and areaList is added only when areas are known.
     */
    private fun goToPartStatus(
        type: String,
        externalSensorBean: ExternalSensorBean?,
        externalOutputElement: ExternalOutputElement?
    ) {
        val bundle = Bundle()
        bundle.putSerializable("device", deviceEntity)
        var arcPartInfo: ArcPartInfo? = null
        var alarmPartEntity: AlarmPartEntity? = null
        if ("input" == type) {
            alarmPartEntity = externalSensorBean?.alarmPartEntity
            bundle.putSerializable("device_part", alarmPartEntity)
            arcPartInfo = if (alarmPartEntity != null) alarmPartEntity.getArcPart() else null
            bundle.putSerializable("ArcPartInfo", arcPartInfo)
        } else {
            alarmPartEntity = externalOutputElement?.alarmPartEntity
            bundle.putSerializable("device_part", alarmPartEntity)
            arcPartInfo = if (alarmPartEntity != null) alarmPartEntity.getArcPart() else null
            bundle.putSerializable("ArcPartInfo", arcPartInfo)
        }
        bundle.putSerializable("type", type)
        bundle.putSerializable("inputDevice", externalSensorBean)
        bundle.putSerializable("outputDevice", externalOutputElement)
        if (allAreaRooms != null) {
            bundle.putSerializable("areaList", allAreaRooms as Serializable?)
        }
        goToActivity(
            PartChannelStatusActivity::class.java,
            bundle
        )
    }

    /**
     * Same extras as goToPartStatus, but the part is passed in directly and no areaList is sent.
     */
    private fun goToPartStatusWithPart(
        type: String,
        externalSensorBean: ExternalSensorBean?,
        externalOutputElement: ExternalOutputElement?,
        alarmPartEntity: AlarmPartEntity?
    ) {
        val bundle = Bundle()
        bundle.putSerializable("device", deviceEntity)
        val arcPartInfo = if (alarmPartEntity != null) alarmPartEntity.getArcPart() else null
        bundle.putSerializable("device_part", alarmPartEntity)
        bundle.putSerializable("ArcPartInfo", arcPartInfo)
        bundle.putSerializable("type", type)
        bundle.putSerializable("inputDevice", externalSensorBean)
        bundle.putSerializable("outputDevice", externalOutputElement)
        goToActivity(
            PartChannelStatusActivity::class.java,
            bundle
        )
    }

    /**
     * On failure the empty view is shown whatever rows the adapter still holds, and a fixed error
     * toast appears.
     */
    override fun loadAlarmPartListFailed() {
        finishRefreshLayout()
        binding.emptyView.visibility = View.VISIBLE
        showToast(StringRes.web_cos_errorcode_DC10020411)
    }

    /**
     * A non-empty result replaces the adapter data and counts alarm parts only. A null or empty
     * result clears the adapter, resets the count to 0 and shows the empty view.
     */
    override fun loadAlarmPartListSuccess(devices: List<AlarmPartEntity>?) {
        finishRefreshLayout()
        if (devices != null && devices.size > 0) {
            refreshAlarmCount(devices.size)
            binding.emptyView.visibility = View.GONE
            deviceArcSensorAdapter!!.refreshDatas(devices)
        } else {
            deviceArcSensorAdapter!!.refreshDatas(emptyList<AlarmPartEntity>())
            refreshAlarmCount(0)
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * The lists are copied into copy-on-write lists for the event handlers, while the adapters get
     * the originals; a null list leaves the matching field null. The count then covers parts and
     * both channel lists.
     */
    override fun loadExternalChannelsSuccess(
        inputList: List<ExternalSensorBean>?,
        outputList: List<ExternalOutputElement>?
    ) {
        inputSensorList = inputList?.toCollection(CopyOnWriteArrayList())
        outputElementList = outputList?.toCollection(CopyOnWriteArrayList())
        inputAdapter.refreshDatas(inputList)
        outputAdapter.refreshDatas(outputList)
        refreshAllCount()
    }

    /**
     * Passes the bean's part, which may be null, to the popup builder.
     */
    override fun onInputChannelClick(
        view: View?,
        externalSensorBean: ExternalSensorBean?,
        position: Int
    ) {
        val entity = externalSensorBean?.alarmPartEntity
        showSensorOperation(view, entity, externalSensorBean, position)
    }

    override fun onOutputOperationClick(
        view: View?,
        externalOutputElement: ExternalOutputElement?,
        position: Int
    ) {
        val entity = externalOutputElement?.alarmPartEntity
        showOutputOperation(view, entity, externalOutputElement, position)
    }

    /**
     * Asks the view model to switch one output. Its callback marks every element with the returned
     * channel as status 2 for true and 1 otherwise, including null, then refreshes the output
     * adapter. A null channel changes nothing but still refreshes.
     */
    override fun onOutputSwitchChanged(channel: Int, outputStatus: Boolean, alarmPartSN: String) {
        val uid = deviceEntity?.sn

        viewModel.updateOutputStatus(
            uid,
            alarmPartSN,
            channel,
            outputStatus
        ) { resultChannel, resultStatus ->
            val list = outputElementList!!
            for (i in 0 until list.size) {
                val outputBean = list[i]
                val cha: Int = outputBean.getChannel()
                if (resultChannel != null && cha == resultChannel) {
                    if (resultStatus == true) {
                        outputBean.setStatus(2)
                    } else {
                        outputBean.setStatus(1)
                    }
                    list[i] = outputBean
                }
            }
            outputAdapter.refreshDatas(outputElementList)
        }
    }

    /**
     * Removes every sensor with that channel, without stopping at the first. Copy-on-write
     * iteration lets it remove entries without a ConcurrentModificationException. It then
     * refreshes the adapter and the combined count.
     */
    override fun deleteInputChannelSuccess(internalChannel: Int) {
        val list = inputSensorList!!
        for (bean in list) {
            if (bean.channel == internalChannel) {
                list.remove(bean)
            }
        }
        inputSensorList = list
        inputAdapter.refreshDatas(inputSensorList)
        refreshAllCount()
    }

    /**
     * Removes every output with that channel in the same way, then refreshes the output adapter
     * and the combined count.
     */
    override fun deleteOutputChannelSuccess(internalChannel: Int) {
        val list = outputElementList!!
        for (bean in list) {
            if (bean.channel == internalChannel) {
                list.remove(bean)
            }
        }
        outputElementList = list
        outputAdapter.refreshDatas(outputElementList)
        refreshAllCount()
    }

    /**
     * The output tip is shown here and never hidden by this screen.
     */
    override fun onOutputListEmpty() {
        binding.outputTip.visibility = View.VISIBLE
    }

    /**
     * Opens the channel home screen with the device and the given part, which may be null.
     */
    override fun goToPartChannelHome(partEntity: AlarmPartEntity?) {
        val bundle = Bundle()
        bundle.putSerializable("device", deviceEntity)
        bundle.putSerializable("device_part", partEntity)
        goToActivity(
            PartChannelHomeActivity::class.java,
            bundle
        )
    }

    /**
     * Keeps the enabled areas in their original order; a null list stays null.
     */
    private fun filterEnabledAreas() {
        if (allAreaRooms == null) {
            return
        }
        val enabledAreas = ArrayList<AreaRoomBean>()
        allAreaRooms!!.forEach { areaBean ->
            if (areaBean.isEnable) {
                enabledAreas.add(areaBean)
            }
        }
        allAreaRooms = enabledAreas
    }

    /**
     * Derives the new state from outputStatus: 0 gives 1, 1 gives 0, and any other value or a null
     * part gives 0. The presenter call carries the device credentials, the part serial and the row
     * position, which match the state and position that updateOutputStatusSuccess takes.
     */
    override fun onDefenceClick(partEntity: AlarmPartEntity?, currentPosition: Int) {
        var isDefence =
            if (partEntity?.arcPart?.outputStatus == 0) 1 else 0
        if (partEntity?.arcPart?.outputStatus == 1) {
            isDefence = 0
        }
        mPresenter.addArcPart(
            deviceEntity?.sn, deviceEntity?.userName, deviceEntity?.realPwd,
            partEntity?.sn, isDefence, currentPosition
        )
    }

    /**
     * The row is removed before the range rebind and the count. The home refresh is posted next,
     * and the empty view is updated from the new size.
     */
    override fun deleteAlarmPartSuccess(currentPosition: Int) {
        deviceArcSensorAdapter!!.removeData(currentPosition)
        refreshRecycler(currentPosition)
        notifyHomeRefresh()
        updateEmptyView()
    }

    /**
     * Sets the state on both the entity and its arcPart, rebinds from this row to the end, then
     * saves the part info in the background through updateDaoList.
     */
    override fun updateOutputStatusSuccess(state: Int, position: Int) {
        (deviceArcSensorAdapter!!.datas[position] as AlarmPartEntity).setOutputStatus(state)
        val arcPartInfo = (deviceArcSensorAdapter!!.datas[position] as AlarmPartEntity).arcPart
        arcPartInfo.setOutputStatus(state)
        (deviceArcSensorAdapter!!.datas[position] as AlarmPartEntity).setArcPartInfo(arcPartInfo)
        deviceArcSensorAdapter!!.notifyItemRangeChanged(position, deviceArcSensorAdapter!!.dataSize)
        updateDaoList(arcPartInfo)
    }

    override fun onMoreClick(
        view: View?,
        partEntity: AlarmPartEntity,
        currentPosition: Int,
        caps: DeviceCaps
    ) {
        showMorePopup(view, partEntity, currentPosition, caps)
    }

    /**
     * A wait dialog that is already showing blocks repeated taps. The dialog and the animation
     * start before the presenter request, which carries the device serial and the part's shortAddr
     * and serial. partEntity must not be null.
     */
    override fun onSnapshotClick(partEntity: AlarmPartEntity?) {

        if (captureWaitDialog!!.isShowing) {
            return
        }
        captureWaitDialog!!.show()
        (animDrawable as Animatable?)!!.start()
        val mDeviceSn = deviceEntity!!.sn
        mPresenter.updateArcPart(
            mDeviceSn, partEntity!!.arcPart.shortAddr, partEntity.sn
        )
    }

    /**
     * Clears any pending cancel so the next snapshot is not dropped, then closes the wait dialog
     * and stops the animation.
     */
    override fun onSnapshotFailed() {
        snapshotCanceled = false
        captureWaitDialog!!.dismiss()
        (animDrawable as Animatable?)!!.stop()
        showToastInfo(StringRes.preview_snapshot_failed)
    }

    /**
     * If a cancel came after the request, the url is dropped and the flag cleared. An empty url is
     * ignored. Otherwise the url is stored and two messages are queued at once: the first fetch
     * and the reset of the budget to 30.
     */
    override fun onSnapshotSuccess(picUrl: String) {
        if (snapshotCanceled) {
            snapshotCanceled = false
            return
        }
        if (!TextUtils.isEmpty(picUrl)) {
            this.picUrl = picUrl
            handler.sendEmptyMessage(shortDelay)
            handler.sendEmptyMessage(longDelay)
        }
    }

    /**
     * Sums alarm parts, input channels and output channels. Example: 2 parts, 1 input and 0
     * outputs show 3 and hide the empty view, while a total of 0 shows 0 and the empty view.
     */
    private fun refreshAllCount() {
        var count =
            deviceArcSensorAdapter!!.dataSize + inputAdapter.dataSize + outputAdapter.dataSize
        if (count > 0) {
            binding.emptyView.visibility = View.GONE
            refreshAlarmCount(
                deviceArcSensorAdapter!!.dataSize + inputAdapter.dataSize + outputAdapter.dataSize
            )
        } else {
            refreshAlarmCount(0)
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * More-menu for an alarm-part row, with detail, channel, move and delete entries. Later checks
     * override earlier ones: online gating comes first, then a non-zero externalInputNum hides
     * entries, and a missing configure right dims move and delete last.
     */
    private fun showMorePopup(
        contentView: View?,
        partEntity: AlarmPartEntity,
        position: Int,
        caps: DeviceCaps
    ) {
        popupWindow = PopupWindow(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
        }
        val popView =
            LayoutInflater.from(this)
                .inflate(LayoutRes.device_module_arc_more_pop, null)
        popupWindow!!.contentView = popView
        popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.setOnDismissListener { setWindowAlpha(1.0f) }
        val deviceDetail = popView.findViewById<View>(IdRes.pop_device_detail)
        deviceDetail.setOnClickListener {
            popupWindow!!.dismiss()
            goToDetail(position, partEntity, caps)
        }
        var popDeviceChannel = popView.findViewById<View>(IdRes.pop_device_channel)
        // The channel entry posts a FlutterExEvent named deviceChannel, carrying the part under
        // ArcPartInfo.
        popDeviceChannel.setOnClickListener {
            popupWindow!!.dismiss()
            val bundle = Bundle()
            bundle.putSerializable("ArcPartInfo", partEntity)
            EventBus.getDefault()
                .post(FlutterExEvent("deviceChannel", bundle))
        }

        // For the three listed models, when supIndexInfo is set and a sensor list exists, the
        // channel entry shows if the single sensor is enabled, or if either of two sensors is
        // enabled. Example: two sensors, the first disabled and the second enabled, gives visible.
        // Other list sizes and models keep the layout's default visibility.
        when (partEntity.model) {
            "ARD512-W2", "ARD323-W2", "ARD324-W2" -> {
                if (caps.supIndexInfo && partEntity.externalSensorList != null) {
                    if (partEntity.externalSensorList.size == 1) {
                        if ((partEntity.externalSensorList[0] as ExternalSensorBean)
                                .externalSensorEnable == true
                        ) {
                            popDeviceChannel.setVisibility(View.VISIBLE)
                        } else {
                            popDeviceChannel.setVisibility(View.GONE)
                        }
                    }

                    if (partEntity.externalSensorList.size == 2) {
                        if ((partEntity.externalSensorList[0] as ExternalSensorBean)
                                .externalSensorEnable == false
                            && (partEntity.externalSensorList[1] as ExternalSensorBean)
                                .externalSensorEnable == false
                        ) {
                            popDeviceChannel.setVisibility(View.GONE)
                        } else {
                            popDeviceChannel.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }
        }

        val popMove = popView.findViewById<View>(IdRes.pop_move)
        // Move also sends the part itself under device_part, which the swipe-menu move does not.
        popMove.setOnClickListener {
            popupWindow!!.dismiss()
            if (hasWritableArea()) {
                if (deviceEntity != null) {
                    val bundle = Bundle()
                    bundle.putInt(
                        "alarmPartShortAddr",
                        (deviceArcSensorAdapter!!.getData(position) as AlarmPartEntity).shortAddr
                    )
                    bundle.putBoolean("fromAreaDetail", true)
                    bundle.putSerializable(AppConstant.DEVICE, deviceEntity)
                    bundle.putSerializable(
                        "device_part",
                        deviceArcSensorAdapter!!.getData(position) as Serializable
                    )
                    goToActivity(
                        ArcAreaListActivity::class.java,
                        bundle
                    )
                }
            } else {
                showToastInfo(StringRes.web_cos_gateway_tip_xii)
            }
        }

        // IPC parts can always open details, while other models need online equal to 2. Channel
        // and move follow the online value for every model.
        val  isIpc = "IPC" == partEntity.model
        if(isIpc){
            deviceDetail.setEnabled(true)
            deviceDetail.setAlpha(1.0f)
        }else{
            deviceDetail.setEnabled(partEntity.online == 2)
            deviceDetail.setAlpha(if (partEntity.online == 2) 1.0f else 0.5f)
        }
        popDeviceChannel.setEnabled(partEntity.online == 2)
        popDeviceChannel.setAlpha(if (partEntity.online == 2) 1.0f else 0.5f)
        popMove.setEnabled(partEntity.online == 2)
        popMove.setAlpha(if (partEntity.online == 2) 1.0f else 0.5f)

        //删除
        val popDelete = popView.findViewById<View>(IdRes.pop_delete)
        // Delete reuses deleteConfirm with the row's serial and position, so it ends in the same
        // row removal as the swipe delete.
        popDelete.setOnClickListener {
            popupWindow!!.dismiss()
            if (hasWritableArea()) {
                if (deviceEntity != null) {
                    deleteConfirm(
                        deviceEntity!!,
                        (deviceArcSensorAdapter!!.getData(position) as AlarmPartEntity).sn,
                        position
                    )
                }
            } else {
                showToastInfo(StringRes.web_cos_gateway_tip_xii)
            }
        }
        // A non-zero externalInputNum hides channel, move and delete, leaving only detail.
        if (partEntity.externalInputNum != 0) {
            popDeviceChannel.setVisibility(View.GONE)
            popMove.setVisibility(View.GONE)
            popDelete.setVisibility(View.GONE)
        }
        // This check runs last, so it dims move and delete even for parts that are online.
        if (deviceEntity != null) {
            val arcAuthInfo = deviceEntity!!.arcAuthInfo
            if (arcAuthInfo != null && !arcAuthInfo.configure) { // 非配置权限
                popMove.isEnabled = false
                popMove.alpha = 0.5f
                popDelete.isEnabled = false
                popDelete.alpha = 0.5f
            }
        }

        // contentView anchors the popup and must be non-null.
        showPopupAt(contentView!!, popView)
    }
}
