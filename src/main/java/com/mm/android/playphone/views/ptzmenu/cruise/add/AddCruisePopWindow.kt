/*
 * Drives a pop-up window for building a cruise plan from collection points. The user steers the
 * camera with a rudder, captures presets from the current view or picks existing ones, reorders
 * them by drag, sets a wait duration and submits the plan through the cloud provider. The grid
 * list always keeps a placeholder item at position 0 that renders as the add cell, so real points
 * start at position 1 and every item-count threshold is offset by one. Callers must call
 * setWindowInfo and setPresenter before initContent, because the startup loads and the rudder read
 * them. Network calls run on Dispatchers.IO in GlobalScope and switch to the main thread before
 * touching the adapter, views or duration limits.
 */
package com.mm.android.playphone.views.ptzmenu.cruise.add

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mm.android.mobilecommon.dialog.SelectTimeDoubleWheelPickerDialog
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.isDualEye
import com.mm.android.mobilecommon.entity.preset.CollectionPointSelectBean
import com.mm.android.mobilecommon.entity.preset.CruisePresetListElement
import com.mm.android.mobilecommon.entity.preset.PresetInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.Base64Utils
import com.mm.android.mobilecommon.utils.DialogUtils
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.playmodule.dipatcher.PTZDispatcher
import com.mm.android.playmodule.helper.PlayConstants
import com.mm.android.playmodule.helper.WindowInfo
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter as BasePreviewPresenter
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter
import com.mm.android.playmodule.views.popwindow.BasePopWindow
import com.mm.android.playmodule.views.rudder.RudderNew
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.dragswipe.QuickDragAndSwipe
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.mm.android.playphone.views.ptzmenu.cruise.widget.CheckView
import app.ui.callback.PresetCallback
import com.chad.library.adapter4.dragswipe.listener.DragAndSwipeDataCallback
import com.chad.library.adapter4.dragswipe.listener.OnItemDragListener
import com.chad.library.adapter4.dragswipe.listener.OnItemSwipeListener
import app.resources2.DrawableRes2 as DrawableRes
import app.res5.LayoutIds as LayoutRes
import app.ui.res.ResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes
import session.AppManager2
import toast.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.enabled
import java.io.File
import java.util.ArrayList
import app.ids.ViewIds

/**
 * anchorView is kept for placing the nested point picker; the other three arguments go straight to
 * BasePopWindow.
 */
class AddCruisePopWindow(anchorView: View, view: View?, width: Int, height: Int) :
    BasePopWindow(view, width, height), View.OnClickListener {
    private val tag = "AddCruisePopWindow"
    private var rudderView: RudderNew? = null
    /**
     * Built once per window and attached to the point list in bindClickListeners.
     */
    private val dragAndSwipe = QuickDragAndSwipe().setDragMoveFlags(15).setSwipeMoveFlags(12).setItemViewSwipeEnabled(false)
    private var navBackView: ImageView? = null
    private var activity: FragmentActivity? = null
    /**
     * Parent passed to showAtLocation when the collection point picker opens.
     */
    private var anchorView: View? = null
    private var addPointButton: Button? = null
    private var closeTipView: ImageView? = null
    private var tipsLayout: ConstraintLayout? = null
    /**
     * Index of the cruise to create. It starts at 1, and loadCruiseData raises it past each
     * matching existing cruise index before addCruisePlan sends it.
     */
    private var cruiseIndex = 1
    private var presenter: PreviewPlayPresenter<*, *>? = null
    /**
     * Must be set through setWindowInfo before initContent, or reading it throws
     * UninitializedPropertyAccessException. It supplies the device serial and channel numbers for
     * every request.
     */
    private lateinit var selectWindowInfo: WindowInfo
    private var collectionSelectView: ImageView? = null
    /**
     * Wait limits in seconds, 3600 and 15 by default. loadCruiseWaitTime replaces them with the
     * server range, and confirmWaitDuration accepts a value only inside them, bounds included.
     */
    private var maxDuration = 3600
    private var minDuration = 15
    private var durationLayout: ConstraintLayout? = null
    /**
     * Shows the chosen wait duration in formatDuration's minute and second notation, not a count.
     */
    lateinit var cruiseCountTv: TextView
    private var addCruisePointView: TextView? = null
    private var nextView: TextView? = null
    private var pointListView: RecyclerView? = null
    /**
     * Created in initViews, which must run before bindClickListeners registers listeners on it.
     */
    private lateinit var dragAdapter: DragAndSwipeAdapter
    private var addCruiseLayout: ConstraintLayout? = null
    /**
     * Seconds the camera holds at each point. initDefaults sets it to 60 and confirmWaitDuration
     * replaces it.
     */
    private var waitDuration = 0
    /**
     * Limit on real points; because of the placeholder the item limit is seven.
     */
    private val maxPointCount = 6

    init {
        // Taps outside do not close the window and it does not take input focus.
        anchorView.let {
            this.anchorView = anchorView
            setOutsideTouchable(false)
            setFocusable(false)
        }
    }

    fun setPresenter(presenter: PreviewPlayPresenter<*, *>?) {
        this.presenter = presenter
    }

    fun setWindowInfo(windowInfo: WindowInfo) {
        selectWindowInfo = windowInfo
    }

    /**
     * The cast requires a FragmentActivity, whose supportFragmentManager the duration dialog uses
     * later. The order matters: initViews creates dragAdapter and the list, bindClickListeners
     * attaches to them, and initDefaults starts the loads.
     */
    override fun initContent(activity2: Activity?) {
        // 绑定视图
        this.activity = activity2 as FragmentActivity
        val contentView = contentView
        initViews(contentView)
        bindClickListeners()
        initDefaults()
    }

    private fun initDefaults() {
        // 加载巡航数据
        loadCruiseData()
        // 加载等待时间
        loadCruiseWaitTime()
        // A 60-second default matches the label "1'" that formatDuration would produce for 60; the
        // async loads never change it.
        waitDuration = 60
        cruiseCountTv.text = "1\'"
    }

    private fun bindClickListeners() {
        navBackView?.setOnClickListener(this)
        addPointButton?.setOnClickListener(this)
        collectionSelectView?.setOnClickListener(this)
        addCruisePointView?.setOnClickListener(this)
        rudderView?.setOnClickListener(this)
        nextView?.setOnClickListener(this)
        durationLayout?.setOnClickListener(this)
        closeTipView?.setOnClickListener(this)
        // 设置拖拽监听器
        val itemDragListener = object : OnItemDragListener {
            // Rebinds every row so the check numbers, which come from adapter positions, follow
            // the new order.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                dragAdapter.notifyDataSetChanged()
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
                if (from == 0 || to == 0) return
                // 交换两个采集点的排序序号
                val intValue = dragAdapter.getItem(from)?.sortIndex!!
                val intValue2 = dragAdapter.getItem(to)?.sortIndex!!
                dragAdapter.getItem(from)!!.sortIndex = intValue2
                dragAdapter.getItem(to)!!.sortIndex = intValue
            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            }
        }
        val itemSwipeListener = object : OnItemSwipeListener {
            override fun onItemSwipeMoving(
                canvas: Canvas,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                isCurrentlyActive: Boolean
            ) {
            }

            override fun onItemSwipeEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            }

            override fun onItemSwiped(
                viewHolder: RecyclerView.ViewHolder,
                direction: Int,
                pos: Int
            ) {
            }

            override fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            }
        }
        // Passes each move's from and to positions to the adapter; removals are ignored.
        val itemMovedListener = object : DragAndSwipeDataCallback {
            override fun dataRemoveAt(position: Int) {}
            override fun dataMove(fromPosition: Int, toPosition: Int) {
                if (fromPosition == 0 || toPosition == 0) return
                dragAdapter.move(fromPosition, toPosition)
            }
        }

        // Attaches the drag helper to the list, so pointListView must already be found by
        // initViews.
        dragAndSwipe.attachToRecyclerView(pointListView!!).setDataCallback(itemMovedListener).setItemDragListener(itemDragListener)
            .setItemSwipeListener(itemSwipeListener)

        dragAdapter.setOnItemClickListener { adapter, view, pos ->
            onItemClick(adapter, view, pos)
        }
        // The flag image in each row removes that point through onItemChildClick.
        dragAdapter.addOnItemChildClickListener(ViewIds.iv_item_nine_photo_flag) { adapter, view, pos ->
            onItemChildClick(adapter, view, pos)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {

    }

    @SuppressLint("SetTextI18n")
    private fun initViews(contentView: View) {
        navBackView = contentView.findViewById(ViewIds.nav_back_iv)
        addPointButton = contentView.findViewById(ViewIds.add_point)
        closeTipView = contentView.findViewById(ViewIds.close_tip_iv)
        tipsLayout = contentView.findViewById(ViewIds.cl_tips)
        durationLayout =
            contentView.findViewById(ViewIds.duration_layout)
        cruiseCountTv = contentView.findViewById(ViewIds.cruise_count_tv)
        collectionSelectView =
            contentView.findViewById(ViewIds.collection_select_tv)
        addCruisePointView =
            contentView.findViewById(ViewIds.add_cruise_point_tv)
        rudderView = contentView.findViewById(ViewIds.rudder_view)
        nextView = contentView.findViewById(ViewIds.next_tv)
        pointListView =
            contentView.findViewById(ViewIds.collection_point_list_rv)
        addCruiseLayout =
            contentView.findViewById(ViewIds.cl_add_cruise)
        // Starts in the empty state: the add-cruise layout is hidden, next is dimmed and the add
        // button is shown.
        setControlsVisible(false)

        pointListView?.layoutManager = GridLayoutManager(contentView.context, 3)
        dragAdapter = DragAndSwipeAdapter()
        pointListView?.adapter = dragAdapter
        initRudder()
    }

    private fun initRudder() {
        // Every rudder event goes to ptzControl. The second argument is 1 only for
        // PtzOperationType.unknow and 0 for every other code, and z passes through unchanged.
        // presenter must be set and be a BasePreviewPresenter, or the cast throws.
        rudderView?.setRudderListener { type, operationCode, z ->
            if (operationCode == PTZDispatcher.PtzOperationType.unknow) {
                (presenter as BasePreviewPresenter<*, *>).controlPtz(operationCode, 1, z)
            } else {
                (presenter as BasePreviewPresenter<*, *>).controlPtz(operationCode, 0, z)
            }
        }

    }

    /**
     * Removes the point and closes the gap in sortIndex. For example, with indexes 0,1,2,3 and the
     * item at 2 deleted, 3 becomes 2 and the sequence stays 0,1,2.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        /**
         * 点击删除画面前，被删除序号
         */
        val sortIndex = (dragAdapter.getItem(pos) as CollectionPointSelectBean).sortIndex
        adapter.removeAt(pos)
        dragAdapter.items.forEachIndexed { index, data ->
            if (data.sortIndex > sortIndex) {
                data.sortIndex--
            }
        }

        // Zero or one item means at most the placeholder is left, so the window goes back to the
        // empty state.
        if (dragAdapter.items.isEmpty() || dragAdapter.items.size == 1) {
            setControlsVisible(false)
            addPointButton?.visibility = View.VISIBLE
        }
        // A full rebind is needed so the per-position check numbers update after the removal.
        dragAdapter.notifyDataSetChanged()

    }

    /**
     * Opens the picker window with both sizes at -1, the match-parent value, at the bottom of
     * anchorView.
     */
    private fun showCollectionPointPicker() {
        val pointSelectView = View.inflate(
            contentView.context,
            LayoutRes.collection_point_select_layout,
            null
        )
        val pointSelectPopWindow =
            CollectionPointSelectPopWindow(pointSelectView, -1, -1, selectWindowInfo)
        pointSelectPopWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0)
        // Only checked items go to the picker, which leaves out the unchecked placeholder.
        pointSelectPopWindow.setSelectedList(dragAdapter.items.filter { it.check })
        pointSelectPopWindow.setPresenter(presenter)
        pointSelectPopWindow.initContent(activity)
        pointSelectPopWindow.setPresetCallback(object : PresetCallback {
            override fun onPresetsLoaded(arrayList: ArrayList<PresetInfo>) {
            }

            // Clearing the selection leaves only the placeholder, so refreshAfterChange falls back
            // to the empty state.
            override fun onLoadFailed() {
                dragAdapter.submitList(
                    mutableListOf(
                        CollectionPointSelectBean(false, 0, PresetInfo())
                    )
                )
                refreshAfterChange()
            }

            override fun onPresetsUpdated(arrayList: ArrayList<PresetInfo>) {
            }

            override fun onCollectionPointsLoaded(arrayList: ArrayList<CollectionPointSelectBean>) {
                // The picker returns points without the placeholder, so one is inserted at index 0
                // before the list is replaced.
                arrayList.add(
                    0, CollectionPointSelectBean(false, 0, PresetInfo())
                )
                dragAdapter.submitList(arrayList)
                refreshAfterChange()
            }

        })
    }

    /**
     * Builds two 60-entry label lists: rightList runs from "01 " to "60 " and leftList from "00 "
     * to "59 ". confirmWaitDuration reads the first wheel's index plus one as minutes and the
     * second wheel's index as seconds.
     */
    private fun showWaitDurationPicker() {
        val rightList = arrayListOf<String>()
        val leftList = arrayListOf<String>()
        for (i in 0..9) {
            if (i != 0) {
                rightList.add("0$i ")
            }
            leftList.add("0$i ")
        }

        // i runs from 10 to 60. rightList takes every value up to "60 ", while leftList stops at
        // "59 ".
        for (i in 10 until 61) {
            rightList.add("$i ")
            if (i != 60) {
                leftList.add("$i ")
            }
        }
        val title = activity?.resources?.getString(
            StringRes.collection_point_wait_duration_title
        )
        val instance = SelectTimeDoubleWheelPickerDialog.getInstance(
            title,
            "", rightList, leftList, 0, 0
        )
        // Whenever the first wheel changes, the second wheel is reset to the full seconds list;
        // the chosen value and index are not used.
        instance.setOnWheel1PickerChangeListener { s, i ->
            updateSecondWheel(instance, s, i)
        }
        //确定选择
        instance.setConfirmListener {
            confirmWaitDuration(instance, this@AddCruisePopWindow, it)
        }

        instance.show(activity!!.supportFragmentManager, "WaitDurationPickerDialog")
    }

    /**
     * Rebuilds the labels "00 " through "59 " (60 entries) and installs them on the second wheel,
     * whatever s and i are.
     */
    private fun updateSecondWheel(
        it: SelectTimeDoubleWheelPickerDialog,
        s: String?,
        i: Int
    ) {
        val newList = ArrayList<String>()
        for (i in 0..9) {
            newList.add("0$i ")
        }
        for (i in 10..59) newList.add("$i ")
        it.getVerticalWheel2().setDataList(newList)
    }

    private fun confirmWaitDuration(
        dialog: SelectTimeDoubleWheelPickerDialog,
        addCruisePopWindow: AddCruisePopWindow,
        view: View
    ) {
        // Ignores a repeated quick tap so the confirm runs only once.
        if (UIUtils.isFastDoubleClick()) {
            return
        }
        // Example: index1 of 2 and index2 of 30 give (2+1)*60+30 = 210 seconds, shown as 3'30".
        // Minutes start at 1, so the picker never yields less than 60 seconds.
        val minutes = dialog.currentSelectedIndex1 + 1
        val seconds = dialog.currentSelectedIndex2
        val selectDuration: Int = minutes * 60 + seconds
        // Out of range, the dialog stays open and shows the limits. For example, 60 minutes 30
        // seconds is 3630, which exceeds the default 3600.
        if (selectDuration <= maxDuration && minDuration <= selectDuration) {
            dialog.dismiss()
            waitDuration = selectDuration
            cruiseCountTv.text = formatDuration(waitDuration)
        } else {
            ToastHelper.makeText(
                activity, buildDurationLimitTip(), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Switches between the empty and ready states; the two branches set exactly opposite values.
     * Alpha 255 is fully opaque and 122 dims the next button's background.
     */
    private fun setControlsVisible(show: Boolean) {
        if (show) {
            addCruiseLayout?.visibility = View.VISIBLE
            nextView?.let { it.enabled = true }
            nextView?.background?.alpha = 255
            addPointButton?.visibility = View.GONE
        } else {
            addCruiseLayout?.visibility = View.GONE
            nextView?.let { it.enabled = false }
            nextView?.background?.alpha = 122
            addPointButton?.visibility = View.VISIBLE
        }
    }

    /**
     * With the placeholder at 0, zero or one item means no real point, so the controls hide; two
     * or more items show them.
     */
    private fun refreshAfterChange() {
        if (dragAdapter.itemCount == 0 || dragAdapter.itemCount == 1) {
            setControlsVisible(false)
        } else {
            setControlsVisible(true)
        }
    }

    /**
     * Builds the request from item 1 onward, skipping the placeholder. sortPosition is the 0-based
     * order in the adapter, so the order left after dragging is what gets sent. Example:
     * placeholder, preset 5, preset 2 give (5,0) and (2,1).
     */
    private fun addCruisePlan(duration: Int) {
        val presetItemList = arrayListOf<CruisePresetListElement>()
        var sortPosition = 0
        for (i in 1 until dragAdapter.items.size) {
            val presetListElement = CruisePresetListElement()
            presetListElement.presetIndex = dragAdapter.items[i].presetInfo.index
            presetListElement.sortPosition = sortPosition++
            presetItemList.add(presetListElement)
        }
        // At least two real points are required, the same rule onClick applies with itemCount < 3.
        if (presetItemList.size < 2) {
            ToastHelper.makeText(
                activity, activity?.resources?.getString(
                    StringRes.min_select_collection_tip
                ), Toast.LENGTH_SHORT
            ).show()
            return
        }
        val msg =
            activity?.resources?.getString(StringRes.common_msg_wait)
        DialogUtils.showProgressDialog(activity, msg, false)

        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Dual-eye devices use the PTZ channel and others the plain channel; cruiseIndex
                // comes from loadCruiseData.
                val result = AppManager2.getSassProvider().setCruisePresets(
                    selectWindowInfo.deviceSn,
                    if (selectWindowInfo.device.isDualEye) selectWindowInfo.ptzChannelNum else selectWindowInfo.channelNum,
                    cruiseIndex, "set", "", presetItemList, duration, "0.5", "add", 60000
                )
                // Whatever the result code, the window posts the refresh event, hides the progress
                // dialog, dismisses and resets the controls before the result toast.
                withContext(Dispatchers.Main) {
                    EventBus.getDefault().post(DMSSCommonEvent(DMSSCommonEvent.ADD_CRUISE_BACK_TO_REFRESH_DATA))
                    DialogUtils.hideProgressDialogFragment()
                    dismiss()
                    setControlsVisible(false)
                    // 200 shows the success tip, 16001 and 14010 each show their own tip, and any
                    // other code shows the generic failure tip.
                    if (result.code == 200) {
                        ToastHelper.makeText(
                            activity, activity?.resources?.getString(
                                StringRes.cruise_add_success_tip
                            ), Toast.LENGTH_SHORT
                        ).show()
                    } else if (result.code == 16001) {
                        ToastHelper.makeText(
                            activity, activity?.resources?.getString(
                                StringRes.tour_running_add_cruise_plan_tip
                            ), Toast.LENGTH_SHORT
                        ).show()
                    } else if (result.code == 14010) {
                        ToastHelper.makeText(
                            activity, activity?.resources?.getString(
                                StringRes.Video_Tour_Collection_Point_Error
                            ), Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        ToastHelper.makeText(
                            activity, activity?.resources?.getString(
                                StringRes.cruise_add_failed_tip
                            ), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } catch (e: BusinessException) {
                // A BusinessException gets the same teardown and the generic failure tip.
                withContext(Dispatchers.Main) {
                    EventBus.getDefault().post(DMSSCommonEvent(DMSSCommonEvent.ADD_CRUISE_BACK_TO_REFRESH_DATA))
                    DialogUtils.hideProgressDialogFragment()
                    dismiss()
                    setControlsVisible(false)
                    ToastHelper.makeText(
                        activity, activity?.resources?.getString(
                            StringRes.cruise_add_failed_tip
                        ), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Uploads the image at path as Base64 on the PTZ channel. On success the new preset joins the
     * list as a checked point.
     */
    private fun addPreset(path: String) {
        val msg =
            activity?.resources?.getString(StringRes.common_msg_wait)
        DialogUtils.showProgressDialog(activity, msg, false)

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val result = AppManager2.getSassProvider().collectPresetResult(
                    selectWindowInfo.deviceSn,
                    null, Base64Utils.encodeImage(path),
                    selectWindowInfo.ptzChannelNum, null, 60000
                )
                withContext(Dispatchers.Main) {
                    DialogUtils.hideProgressDialogFragment()
                    when (result.code) {
                        10000 -> {
                            presenter?.showToast(StringRes.collection_point_success_tip)
                            val presetInfo = PresetInfo()
                            presetInfo.index = result.index
                            presetInfo.url = path
                            // sortIndex equals itemCount, which is the position the item takes
                            // because the placeholder already sits at 0. For example, the
                            // placeholder plus two points gives 3.
                            val selectPoint = CollectionPointSelectBean(true, dragAdapter.itemCount, presetInfo)
                            // An empty list first gets the placeholder, so the new point lands at
                            // position 1 with sortIndex 1.
                            if (dragAdapter.items.isEmpty()) {
                                dragAdapter.add(CollectionPointSelectBean(false, 0, PresetInfo()))
                                selectPoint.sortIndex = 1
                                dragAdapter.add(selectPoint)
                            } else {
                                dragAdapter.add(selectPoint)
                            }
                            refreshAfterChange()
                        }
                        15002 -> {
                            presenter?.showToast(StringRes.collection_limit_outside_string)
                        }
                        15001 -> {
                            presenter?.showToast(StringRes.collection_point_same_tip)
                        }
                        14008 -> {
                            presenter?.showToast(StringRes.collection_length_limit_tip)
                        }
                        else -> {
                            presenter?.showToast(StringRes.collection_point_failed_tip)
                        }
                    }
                }
            } catch (e: BusinessException) {
                withContext(Dispatchers.Main) {
                    DialogUtils.hideProgressDialogFragment()
                    // Shows the server's description when there is one, and the generic failure
                    // tip otherwise.
                    if (e.errorDescription.isNullOrEmpty()) {
                        ToastHelper.makeText(
                            activity, activity?.resources?.getString(
                                StringRes.collection_point_failed_tip
                            ), Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        ToastHelper.makeText(
                            activity, e.errorDescription, Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Examples: 150 gives 2'30", 120 gives 2' because zero seconds are dropped, and 45 gives 45".
     * Minutes have no cap, so 3600 gives 60'.
     */
    private fun formatDuration(seconds: Int): String {
        var min = ""
        val duration = if (seconds >= 60) {
            min = (seconds / 60).toString()
            val s = (seconds - min.toInt() * 60).toString()
            min + "\'" + if (s.toInt() > 0) s + "\"" else ""
        } else {
            seconds.toString() + "\""
        }
        return duration
    }

    /**
     * Expects at least two values, minimum then maximum in seconds, and writes the limits on the
     * main thread. With fewer values or a BusinessException the defaults stay.
     */
    private fun loadCruiseWaitTime() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val result = AppManager2.getSassProvider().getCruiseWaitTimeRange(
                    selectWindowInfo.deviceSn,
                    if (selectWindowInfo.device.isDualEye) selectWindowInfo.ptzChannelNum else selectWindowInfo.channelNum,
                    60000
                )
                withContext(Dispatchers.Main) {
                    if (result != null && result.size > 1) {
                        minDuration = result[0]
                        maxDuration = result[1]
                    }
                }
            } catch (e: BusinessException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Splits each limit into whole minutes and leftover seconds and drops zero parts. The default
     * 3600 becomes "60" plus the minute text, 15 becomes "15" plus the second text, and 90 would
     * become 1 minute and 30 seconds.
     */
    private fun buildDurationLimitTip(): String {
        var minTip = ""
        var maxTip = ""

        val max = maxDuration / 60
        val maxSecond = maxDuration - 60 * max
        maxTip = if (max > 0) {
            if (maxSecond > 0) {
                max.toString() + activity?.resources?.getString(
                    StringRes.common_minute
                ) + maxSecond + activity?.resources?.getString(
                    StringRes.remote_second
                )
            } else {
                max.toString() + activity?.resources?.getString(
                    StringRes.common_minute
                )
            }
        } else {
            maxSecond.toString() + activity?.resources?.getString(
                StringRes.remote_second
            )
        }
        val min = minDuration / 60
        val minSecond = minDuration - 60 * min
        if (min > 0) {
            minTip = if (minSecond > 0) {
                min.toString() + activity?.resources?.getString(
                    StringRes.common_minute
                ) + minSecond + activity?.resources?.getString(
                    StringRes.remote_second
                )
            } else {
                min.toString() + activity?.resources?.getString(
                    StringRes.common_minute
                )
            }
        } else {
            minTip = minSecond.toString() + activity?.resources?.getString(
                StringRes.remote_second
            )
        }
        // The format string takes the maximum first, then the minimum; activity must be set
        // because the string is read with !!.
        return String.format(
            activity?.getString(StringRes.collection_duration_setting_limit_tip)!!,
            maxTip, minTip
        )
    }

    /**
     * Walks the list once and bumps cruiseIndex whenever an entry's index equals the current
     * candidate; indexes 1,2,3 in that order yield 4. This request uses the PTZ channel for every
     * device.
     */
    private fun loadCruiseData() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val result = AppManager2.getSassProvider().listCruises(
                    selectWindowInfo.deviceSn, selectWindowInfo.ptzChannelNum, 60000
                )
                withContext(Dispatchers.Main) {
                    if (result != null && result.size > 0) {
                        for (cruiseInfo in result) {
                            if (cruiseIndex == cruiseInfo.index) {
                                cruiseIndex++
                            }
                        }
                    }
                }
            } catch (e: BusinessException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The branches are separate ifs, but each id is distinct, so at most one runs.
     */
    override fun onClick(v: View?) {
        val vId: Int? = v?.id
        if (ViewIds.nav_back_iv == vId) {
            // Back posts the same refresh event that addCruisePlan posts, then dismisses.
            EventBus.getDefault().post(DMSSCommonEvent(DMSSCommonEvent.ADD_CRUISE_BACK_TO_REFRESH_DATA))
            dismiss()
        }

        if (ViewIds.collection_select_tv == vId) {
            showCollectionPointPicker()
        }

        if (ViewIds.add_point == vId) {
            onAddPoint()
            // The standalone add button is hidden once tapped when the placeholder cell exists;
            // setControlsVisible(false) shows it again whenever the list has no real point.
            if (dragAdapter.itemCount > 0) {
                addPointButton?.visibility = View.GONE
            }
        }

        if (ViewIds.next_tv == vId) {
            // Fewer than three items means fewer than two real points besides the placeholder.
            if (dragAdapter.itemCount < 3) {
                ToastHelper.makeTipText(
                    activity, activity?.resources?.getString(
                        StringRes.min_select_collection_tip
                    ), Toast.LENGTH_SHORT
                ).show()
                return
            }
            addCruisePlan(waitDuration)
        }

        if (ViewIds.duration_layout == vId) {
            if (dragAdapter.itemCount < 3) {
                ToastHelper.makeTipText(
                    activity, activity?.resources?.getString(
                        StringRes.min_select_collection_tip
                    ), Toast.LENGTH_SHORT
                ).show()
                return
            }
            // Same two-point guard as next, so a duration can only be chosen once a plan is
            // possible.
            showWaitDurationPicker()
        }

        if (ViewIds.close_tip_iv == vId) {
            tipsLayout?.visibility = View.GONE
        }

    }

    /**
     * Reached from the standalone button and from the placeholder cell. It captures a thumbnail
     * through the presenter and uploads it, and ends silently when the path is null or no
     * presenter is set.
     */
    fun onAddPoint() {
        // 列表首项为添加按钮，故上限加一
        if (dragAdapter.itemCount >= maxPointCount + 1) {
            ToastHelper.makeTipText(
                activity, activity?.resources?.getString(
                    StringRes.max_select_collection_tip
                ), Toast.LENGTH_SHORT
            ).show()
            return
        }
        val thumbnailImagePath = presenter?.getSnapPicPath(PlayConstants.THUMBNAIL_TYPE)
        if (thumbnailImagePath == null) {
            return
        }
        addPreset(thumbnailImagePath)
    }

    /**
     * Position 0 always renders as the add cell; other positions show a preset image and a check
     * number.
     */
    inner class DragAndSwipeAdapter : BaseQuickAdapter<CollectionPointSelectBean, QuickViewHolder>() {
        override fun onBindViewHolder(
            holder: QuickViewHolder,
            pos: Int,
            item: CollectionPointSelectBean?
        ) {
            val iv: ImageView = holder.getView(ViewIds.iv_item_nine_photo_photo)
            val checkView: CheckView = holder.getView(ViewIds.selected_cv)
            val addPoint: Button = holder.getView(ViewIds.add_point)
            // The placeholder is chosen by position, not by item content, so it must stay at index
            // 0.
            if (pos == 0) {
                iv.visibility = View.GONE
                addPoint.visibility = View.VISIBLE
                holder.getView<ImageView>(ViewIds.iv_item_nine_photo_flag).visibility = View.GONE
                checkView.visibility = View.GONE
                // The listener is set on every bind of the add cell and calls the window's
                // onAddPoint.
                addPoint.setOnClickListener {
                    this@AddCruisePopWindow.onAddPoint()
                }
                return
            } else {
                iv.visibility = View.VISIBLE
                addPoint.visibility = View.GONE
                holder.getView<ImageView>(ViewIds.iv_item_nine_photo_flag).visibility = View.VISIBLE
                checkView.visibility = View.VISIBLE
            }
            val url: String = item?.presetInfo?.url ?: ""
            // URLs starting with http in any case, https included, load remotely; anything else is
            // treated as a local file path, such as a freshly captured thumbnail.
            if (url.isNotEmpty() && url.uppercase().startsWith("HTTP")) {
                Glide.with(context).load(item?.presetInfo?.url)
                    .placeholder(DrawableRes.menu_list_default_bg).into(iv)
                checkView.setCountable(true)
                // The check number is the adapter position, so it follows the drag order;
                // unchecked items get Int.MIN_VALUE.
                if (item?.check == true && pos > 0) {
                    checkView.setCheckedNum(pos)
                } else {
                    checkView.setCheckedNum(Int.MIN_VALUE)
                }
                return
            }
            Glide.with(context).load(File(url)).placeholder(DrawableRes.menu_list_default_bg).into(iv)
            checkView.setCountable(true)
            if (item?.check == true && pos > 0) {
                checkView.setCheckedNum(pos)
            } else {
                checkView.setCheckedNum(Int.MIN_VALUE)
            }
        }

        /**
         * Every row, the placeholder included, uses the same layout; only onBindViewHolder makes
         * them look different.
         */
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(
                LayoutRes.item_add_cruise_draggable_view,
                parent
            )
        }
    }

}
