/*
 * Builds the landscape playback control overlay and forwards its taps to a bound
 * PlaybackPresenter2. Left-side and right-side operation strips hold StatusImageOperation objects,
 * and the lists they show are rebuilt from the camera, the presenter's state and
 * PlayContainerViewModel states. A record timeline, a compact seekbar, a calendar, a time selector
 * and a record-type selector are wired to a fragment's PlaybackViewModel, with
 * RecordSearchPresenter driving record searches. Speed choices live in the shared
 * SpeedPickerDialog.speedItems list and can be cached per key. Call bindPresenter before any tap
 * or update, because most handlers dereference mPresenter with !!.
 */
package com.mm.android.playphone.playback.camera.controlviews.land

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.play.view.TimeSearchView
import res.R
import app.action.ControlActionEvent
import com.android.dhsdk.play.camera.inner.Camera
import com.android.dhsdk.play.camera.inner.EmptyCamera
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.playmodule.databinding.PlayPlaybackBottomControlLandNewBinding
import com.mm.android.playmodule.helper.PlayConstants
import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter2
import com.mm.android.playmodule.mvp.presenter.RecordSearchPresenter
import com.mm.android.playphone.PlayContainerViewModel
import com.mm.android.playphone.PlayState
import com.mm.android.playphone.isPlaybackCamera
import com.mm.android.playphone.playback.PlaybackViewModel
import com.mm.android.playphone.playback.camera.controlviews.PBLandRecordView
import com.mm.android.playphone.playback.camera.controlviews.RecordTypeView
import com.mm.android.playphone.playback.dialog.DateSelectListener
import com.mm.android.playphone.playback.dialog.RecordTypeSelectListener
import com.mm.android.playphone.views.MeessageSeekbarView
import com.mm.android.playphone.views.PlayOperationView
import com.mm.android.playphone.views.SeekbarViewOnPlayback
import com.mm.android.playphone.views.StatusImageOperation
import com.mm.android.playphone.views.StatusImageView
import com.mm.android.playphone.views.ViewHelper
import com.mm.android.playphone.views.OperationClickInterceptor
import com.mm.android.playphone.views.AutoHideController
import com.mm.android.playphone.views.StreamSizePopupLauncher
import com.mm.android.playphone.views.animateMenuVisibility
import com.mm.android.playphone.views.dialog.SpeedPickerDialog
import com.mm.android.playphone.views.guide.LandscapeGuideController
import com.ralrevel.bean.EventSettingTimeBean
import com.galtedex.core.ui.timebar.DateSeekBar
import com.galtedex.core.ui.timebar.RecordTimeLineView
import com.galtedex.core.utils.dp
import com.galtedex.core.utils.lazyNone
import permission.DevicePermissions
import session.AppManager2
import model.SpeedItem as SpeedPickerItem
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class PBBottomControlViewHorNew @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, def: Int = 0
) : FrameLayout(context, attrs, def), View.OnClickListener, TimeSearchView {

    /**
     * Inflated in init with this view as parent, so every findViewById below resolves inside the
     * inflated layout.
     */
    private val binding: PlayPlaybackBottomControlLandNewBinding
    /**
     * Receives this view's attach, detach and visibility changes and serves as the owner for the
     * LiveData observers registered in bindFragment; isViewActive also asks it.
     */
    private val viewHelper: ViewHelper

    private lateinit var container: View
    private lateinit var layoutSeekbar: View
    /**
     * Created in initRecyclerView only when context is non-null. While it is null, switchSpeedList
     * does nothing and cacheSpeedList falls back to freshly initialised items.
     */
    private var speedAdapter: SpeedPickerDialog.SpeedPickerAdapter? = null
    @JvmField
    var speedListCache: HashMap<Int, ArrayList<SpeedPickerItem>> = HashMap()
    /**
     * Key in speedListCache of the speed list the panel shows; the playback page carries it
     * across rotation.
     */
    @JvmField
    var speedIndex: Int = 0
    /**
     * Stays null until setViewManager is called; every use goes through ?., so auto-hide calls
     * made earlier are silently skipped.
     */
    private var viewManager: AutoHideController? = null
    private lateinit var layoutOperationBottomContainer: View
    lateinit var layoutOperationBottom: View
    private lateinit var leftOperationView: PlayOperationView
    private lateinit var rightOperationView: PlayOperationView

    /**
     * A placeholder with id and icon -1 and a no-op listener. It fills empty slots in the right
     * strip so the other buttons keep their positions.
     */
    private val spacerOperation = StatusImageOperation(-1, -1, listener = StatusImageOperation.getNoOpListener())
    /**
     * Ids 0–4 order the left-strip operations. Each listener's onBind routes to the matching
     * handler in this view.
     */
    private val soundOperation = StatusImageOperation(0, R.drawable.smb_ic_sound, listener = object : StatusImageOperation.OperationListener {
        override fun onBind(operation: StatusImageOperation, view: StatusImageView) {
            onSoundClick()
        }

    })
    /**
     * Starts at level 3, the level updateSpeedIcon assigns for 1.0x speed.
     */
    private val speedOperation = StatusImageOperation(1, R.drawable.smb_icon_live_speed, defaultLevel = 3, listener = object : StatusImageOperation.OperationListener {
        override fun onBind(operation: StatusImageOperation, view: StatusImageView) {
            showSpeedMenu()
        }

    })
    private val snapshotOperation = StatusImageOperation(2, R.drawable.smb_icon_horizontal_snapshot_24_n, listener = object : StatusImageOperation.OperationListener {
        override fun onBind(operation: StatusImageOperation, view: StatusImageView) {
            onSnapshotOperationClick()
        }

    })
    private val recordOperation = StatusImageOperation(3, R.drawable.smb_ic_record_land, listener = object : StatusImageOperation.OperationListener {
        override fun onBind(operation: StatusImageOperation, view: StatusImageView) {
            onRecordClick()
        }

    })
    private val fisheyeOperation = StatusImageOperation(4, R.drawable.smb_icon_live_fisheye_24, listener = object : StatusImageOperation.OperationListener {
        override fun onBind(operation: StatusImageOperation, view: StatusImageView) {
            onFisheyeClick()
        }

    })

    /**
     * Computed once on first access, after construction, because dpToPxInt needs the resources.
     * Yields a square pair of 44dp in pixels that initViews applies to the spacer and right-strip
     * operations.
     */
    private val displaySize by lazyNone {
        val iconSize = 44.dp
        iconSize to iconSize
    }
    var mPresenter: PlaybackPresenter2<*, *>? = null
    /**
     * The right-strip operations reuse ids 0–2, which also appear in the left strip; they are only
     * distinguished inside their own strip.
     */
    private val showSeekbarOperation: StatusImageOperation = StatusImageOperation(0, R.drawable.smb_icon_show_seekbar,
        listener = object : StatusImageOperation.OperationListener {
            override fun onBind(operation: StatusImageOperation, view: StatusImageView) {
                setPbSeekBarVisible(true)
            }

        })

    /**
     * Builds a date bundle from the presenter and starts an event search with it through
     * playRecordByBundle. Throws if no presenter is bound.
     */
    private val eventOperation: StatusImageOperation = StatusImageOperation(1, R.drawable.smb_icon_event,
        listener = object : StatusImageOperation.OperationListener {
            override fun onBind(operation: StatusImageOperation, view: StatusImageView) {
                val bundle = mPresenter!!.buildPlaybackBundle()
                playRecordByBundle(bundle)
            }

        })

    private val liveOperation: StatusImageOperation = StatusImageOperation(2, R.drawable.smb_icon_live,
        listener = object : StatusImageOperation.OperationListener {
            override fun onBind(operation: StatusImageOperation, view: StatusImageView) {
                switchToLive()
            }

        })

    lateinit var recordTimeLineSeekBar: RecordTimeLineView
    lateinit var mCalendarBtn: ImageView
    lateinit var mLandscapeBackIv: ImageView
    lateinit var mRecordInfo: ImageView
    private var channelNameTv: TextView? = null
    lateinit var seekBarViewOnPlayback: SeekbarViewOnPlayback
    lateinit var mShowPBSeekBarIv: ImageView
    /**
     * A val assigned last in init, after initViews. It is only used by later calls such as
     * bindFragment and playRecordByBundle.
     */
    private val playbackDispatcher: RecordSearchPresenter
    lateinit var mCloseBtn: ImageView
    lateinit var landRecordView: PBLandRecordView
    private lateinit var landDateCalendar: PBCalendarLand
    private lateinit var landTimeSelector: PBTimeSelectView
    private lateinit var landTypeSelector: RecordTypeView
    /**
     * Set in bindFragment; until then switchToLive does nothing.
     */
    private var playContainerViewModel: PlayContainerViewModel? = null

    /**
     * The order matters: the binding must exist before initViews looks up children, and
     * initSpeedList must fill speedItems before initRecyclerView hands that list to the adapter.
     */
    init {
        binding = PlayPlaybackBottomControlLandNewBinding.inflate(LayoutInflater.from(context), this)
        viewHelper = ViewHelper(this)
        initSpeedList()
        initViews()
        playbackDispatcher = RecordSearchPresenter(this)
    }

    /**
     * Exposes the right strip as the anchor for the record-line guide.
     */
    val recordLineGuideAttachView: View
        get() = rightOperationView

    private fun onRecordClick() {
        mPresenter!!.maximizeWindow(PlayConstants.windowIndex)
    }

    private fun onSoundClick() {
        mPresenter!!.selectWindow(PlayConstants.windowIndex)
        updateSoundOperation()
    }

    private fun showSpeedMenu() {
        showSpeedPanel()
    }

    /**
     * Index of the first selected item in the adapter's list (speedItems when there is no
     * adapter), or 3 when none is selected. For example, if
     * only item 5 is flagged the result is 5; if the list is empty or has no flag set it is 3,
     * which can exceed the list size.
     */
    private val oldSelectIndex: Int
        get() {
            val items = shownSpeedItems
            for (i in items.indices) {
                if (items[i].isSelected) {
                    return i
                }
            }
            return 3
        }

    /** The speed list being shown: the adapter's when there is one, else the dialog's. */
    private val shownSpeedItems
        get() = speedAdapter?.mData ?: SpeedPickerDialog.speedItems

    private fun onSnapshotOperationClick() {
        mPresenter!!.wakeWindow(PlayConstants.windowIndex)
    }

    /**
     * Forwarded so that viewHelper can track whether the view is shown, which feeds isViewActive
     * and the observers owned by viewHelper.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        viewHelper.onVisibilityChanged(visibility)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewHelper.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewHelper.destroy()
    }

    fun switchToLive() {
        // Returns the container to PlayState.StateDefault. The stateLiveData observer in
        // bindFragment then reacts to the new state.
        playContainerViewModel?.updateState(PlayState.StateDefault)
    }

    fun updateSoundOperation() {
        // Selected state mirrors the presenter's audio flag; with no presenter the sound icon is
        // shown as off.
        soundOperation.setSelected(mPresenter?.isCurrentAudioOn ?: false)
    }

    /**
     * Dispatches taps from the views registered in initViews. Every branch except the seekbar
     * toggle needs a bound presenter and throws without one.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_left_image -> {
                mPresenter!!.onPlayPaused()
            }
            R.id.playback_menurecord_hor -> {
                onRecordClick()
            }
            R.id.playback_menufisheye_hor -> {
                onFisheyeClick()
            }

            R.id.playback_menuclose_hor -> {
                mPresenter!!.reloadRecords()
            }

            R.id.playBackPlay_hor -> {
                mPresenter!!.togglePlay()
            }

            R.id.playBackslow_hor -> {
                mPresenter!!.changePlaySpeed(false)
            }

            R.id.playBackfast_hor -> {
                mPresenter!!.changePlaySpeed(true)
            }

            R.id.playBackframe_hor -> {
                mPresenter!!.enterFramePlay()
            }

            R.id.playback_calendar_hor -> {
                mPresenter!!.refreshView()
            }

            R.id.playback_record_info -> {
                mPresenter!!.showPlaybackPanel()
            }

            R.id.show_playback_seekbar_iv -> {
                // The collapse button hides the seekbar row and shows the operation row again.
                setPbSeekBarVisible(false)
            }

            R.id.iv_stream_size -> {
                val presenter = mPresenter!!
                // The popup passes back the chosen stream index and sub-indexes, and both are
                // published in one ControlActionEvent bundle under the STREAM_SIZE_CHANGE keys.
                StreamSizePopupLauncher.show(context, presenter) { streamIndex, subIndexes ->
                    val event = ControlActionEvent(ControlActionEvent.STREAM_SIZE_CHANGE)
                    val bundle = Bundle()
                    bundle.putInt(ControlActionEvent.STREAM_SIZE_CHANGE, streamIndex)
                    bundle.putIntegerArrayList(ControlActionEvent.STREAM_SIZE_CHANGE_SUB_INDEXES, subIndexes)
                    event.setBundle(bundle)
                    event.notifyEvent()
                }
            }
        }
    }

    private fun onFisheyeClick() {
        // Passes true when the window is not already in fisheye mode and false when it is, so
        // repeated taps alternate between the two.
        mPresenter!!.switchFisheyeStream(PlayConstants.windowIndex, mPresenter!!.windowMode != PlayHelper.WindowMode.fisheye)
    }

    /**
     * Builds new SpeedPickerItem objects with the same speed, label and selection. This way a
     * cached list cannot be changed by later selection changes on the adapter's items.
     */
    private fun copySpeedList(list: ArrayList<SpeedPickerItem>): ArrayList<SpeedPickerItem> {
        val listCopy = ArrayList<SpeedPickerItem>()
        for (i in list.indices) {
            val speedPickerItem: SpeedPickerItem = list[i]
            listCopy.add(
                SpeedPickerItem(
                    speedPickerItem.speed,
                    speedPickerItem.label, speedPickerItem.isSelected
                )
            )
        }
        return listCopy
    }

    private fun initViews() {
        container = findViewById(R.id.container)
        mLandscapeBackIv = findViewById(R.id.title_left_image)
        mLandscapeBackIv.setOnClickListener(this)
        recordTimeLineSeekBar = findViewById(R.id.playBackSeekBar_hor)
        // Dragging the timeline cancels auto-hide and finishing the drag restarts it, so the
        // overlay stays up while the user scrubs.
        recordTimeLineSeekBar.addSeekBarListener(object : DateSeekBar.OnSeekBarScrollListener() {
            override fun onSeekFinished(seekBar: DateSeekBar, curPos: Float, curSeconds: Long, winIndex: Int) {
                super.onSeekFinished(seekBar, curPos, curSeconds, winIndex)
                viewManager?.scheduleAutoHide()
            }

            override fun onStartTrackingTouch(seekBar: DateSeekBar, xPosition: Float, yPosition: Float) {
                super.onStartTrackingTouch(seekBar, xPosition, yPosition)
                viewManager?.cancelHide()
            }
        })
        layoutSeekbar = findViewById(R.id.layout_seekbar)
        layoutOperationBottom = findViewById(R.id.layout_operation_bottom)
        seekBarViewOnPlayback = findViewById(R.id.seek_bar_in_top_bottom_mode)
        // Same auto-hide handling as the timeline; progress changes are ignored here.
        seekBarViewOnPlayback.setSeekBarListener(object : MeessageSeekbarView.SeekBarListener {
            override fun onSeekProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean, curSeconds: Long) {
            }

            override fun onSeekStarted(seekBar: SeekBar?, curSeconds: Long) {
                viewManager?.cancelHide()
            }

            override fun onSeekStopped(seekBar: SeekBar?, curSeconds: Long, winIndex: Int) {
                viewManager?.scheduleAutoHide()
            }
        })
        landRecordView = findViewById(R.id.land_record_view)
        // Gives the record view the timeline it drives.
        landRecordView.timeLineView = recordTimeLineSeekBar
        landDateCalendar = findViewById(R.id.land_calendar_view)
        landTimeSelector = findViewById(R.id.land_time_selector)
        landTypeSelector = findViewById(R.id.land_type_selector)
        mRecordInfo = findViewById(R.id.playback_record_info)
        mRecordInfo.setOnClickListener(this)
        mCloseBtn = findViewById(R.id.playback_menuclose_hor)
        mCloseBtn.setOnClickListener(this)

        mCalendarBtn = findViewById(R.id.playback_calendar_hor)
        mCalendarBtn.setOnClickListener(this)

        // When the playback calendar is enabled, the calendar and record-info buttons are shown
        // and the back arrow is hidden. Otherwise only record info is hidden, and the calendar and
        // back buttons keep their layout visibility.
        if (AppManager2.getInstance().isPlaybackCalendarEnabled()) {
            mCalendarBtn.visibility = View.VISIBLE
            mLandscapeBackIv.visibility = View.GONE
            mRecordInfo.visibility = View.VISIBLE
        } else {
            mRecordInfo.visibility = View.GONE
        }
        mShowPBSeekBarIv = findViewById(R.id.show_playback_seekbar_iv)
        mShowPBSeekBarIv.setOnClickListener(this)
        findViewById<View>(R.id.iv_stream_size).setOnClickListener(this)

        layoutOperationBottomContainer = findViewById(R.id.layout_operation_bottom_container)
        leftOperationView = findViewById(R.id.left_operation_view)
        // Each tap on an operation restarts the auto-hide timer; the filter answers false for
        // every operation.
        leftOperationView.itemClickIntercept = object : OperationClickInterceptor {
            override fun intercept(operation: StatusImageOperation): Boolean {
                viewManager?.scheduleAutoHide()
                return false
            }
        }

        rightOperationView = findViewById(R.id.right_operation_view)
        rightOperationView.itemClickIntercept = object : OperationClickInterceptor {
            override fun intercept(operation: StatusImageOperation): Boolean {
                viewManager?.scheduleAutoHide()
                return false
            }
        }
        // Only the spacer and right-strip operations get the fixed 44dp size; the left-strip
        // operations keep their own sizing.
        spacerOperation.setSizeRange(displaySize)
        showSeekbarOperation.setSizeRange(displaySize)
        eventOperation.setSizeRange(displaySize)
        liveOperation.setSizeRange(displaySize)
        // Starts with the operation row shown and the seekbar row hidden. viewManager is still
        // null here, so no auto-hide is restarted.
        setPbSeekBarVisible(false)
        initRecyclerView()
        channelNameTv = findViewById(R.id.channel_name_tv)
    }

    /**
     * Shows exactly one of the two rows: the seekbar row when true, the operation row when false.
     * Showing the seekbar also posts the record-hide guide, so it runs after the icon has been
     * laid out.
     */
    private fun setPbSeekBarVisible(isShowPBSeekBar: Boolean) {
        layoutSeekbar.visibility = if (isShowPBSeekBar) View.VISIBLE else View.GONE
        layoutOperationBottom.visibility = if (!isShowPBSeekBar) View.VISIBLE else View.GONE
        viewManager?.scheduleAutoHide()

        if (isShowPBSeekBar) {
            val guideController = LandscapeGuideController(context, null, null, mShowPBSeekBarIv)
            mShowPBSeekBarIv.post {
                guideController.showRecordHideGuide()
            }
        }
    }

    /**
     * Rebuilds the shared speedItems list from the three parallel companion arrays, which are read
     * at the same index i; the labels and default-selection arrays must be at least as long as
     * speedValues. Any selection held by the previous list is discarded.
     */
    private fun initSpeedList() {
        SpeedPickerDialog.speedItems.clear()
        for (i in SpeedPickerDialog.Companion.speedValues.indices) {
            SpeedPickerDialog.speedItems.add(SpeedPickerItem(
                SpeedPickerDialog.Companion.speedValues[i], SpeedPickerDialog.Companion.speedLabels[i],
                SpeedPickerDialog.Companion.defaultSelection[i]
            ))
        }
    }

    /**
     * The TimeSearchView dialog, keyboard and toast callbacks are deliberately empty; this view
     * shows none of them.
     */
    override fun hideProgressDialog() {
    }
    override fun hideSoftKeyBoard() {
    }
    override fun showProgressDialog() {
    }
    override fun showProgressDialog(msg: String?, cancelable: Boolean) {
    }
    override fun showSoftKeyBoard() {
    }
    override fun cancelProgressDialog() {
    }
    override fun getContextInfo(): Context = context
    /**
     * Reports whatever viewHelper derives from the attach and visibility events forwarded above.
     */
    override fun isViewActive(): Boolean = viewHelper.isStarted()
    override fun showToastInfo(msg: String?) {
    }
    override fun showToastInfo(msg: String?, errorCode: Int) {
    }
    override fun setTimeMode(recordType: Int) {
    }

    /**
     * Dates reported by the search presenter are shown on the landscape calendar.
     */
    override fun setTimeDate(date: Date?) {
        landDateCalendar.selectDate(date)
    }

    override fun showProgressDialog(strId: Int, cancelable: Boolean) {
    }
    override fun showToastInfo(msgId: Int) {
    }
    override fun setTimeLoading(isHide: Boolean) {
    }
    override fun showToastInfo(msgId: Int, errorCode: Int) {
    }
    override fun hideProgressDialog(isAdd: Boolean) {
    }

    /**
     * Each operation keeps its base enablement when the user has permission on the device and
     * channel, or while the presenter reports playback. For example, a user without permission
     * still gets the buttons while a stream is playing. With no presenter, only the permission
     * counts. eventOperation and liveOperation are not touched here.
     */
    fun updateUserPermission(device: Device, channelNum: String?) {
        LogUtil.d("SharerFactory", "PBBottomControlViewHorNew.更新用户权限")
        val permissions: DevicePermissions = DevicePermissions.of("" + device.uid, channelNum)
        val playing = mPresenter?.isPlaying() ?: false
        soundOperation.setBaseEnabled(permissions.hasPermission() || playing)
        speedOperation.setBaseEnabled(permissions.hasPermission() || playing)
        snapshotOperation.setBaseEnabled(permissions.hasPermission() || playing)
        recordOperation.setBaseEnabled(permissions.hasPermission() || playing)
        fisheyeOperation.setBaseEnabled(permissions.hasPermission() || playing)
        showSeekbarOperation.setBaseEnabled(permissions.hasPermission() || playing)
    }

    fun showEventTime(timeBean: EventSettingTimeBean) {
        landRecordView.setEventSettingTime(timeBean)
    }

    /**
     * Uses updateEnabled rather than setBaseEnabled, so the permission-based state from
     * updateUserPermission is left as it is.
     */
    fun disableOperations() {
        soundOperation.updateEnabled(false)
        speedOperation.updateEnabled(false)
        snapshotOperation.updateEnabled(false)
        recordOperation.updateEnabled(false)
        fisheyeOperation.updateEnabled(false)
    }

    /**
     * mask flags the days in the given month that have records, and the calendar marks them.
     */
    override fun onRecordTimeSelected(year: Int, month: Int, mask: BooleanArray?) {
        landDateCalendar.setSchemeDates(year, month, mask)
    }

    fun setFisheyeSelected(isFisheye: Boolean) {
        fisheyeOperation.setSelected(isFisheye)
    }

    /**
     * Hides only the calendar and record-info buttons; the back arrow is left unchanged.
     */
    fun hideRecordButtons() {
        mCalendarBtn.visibility = View.GONE
        mRecordInfo.visibility = View.GONE
    }

    /**
     * Compares list positions rather than speed values. A lower index counts as slowing and a
     * higher index as speeding up, and equal indexes send nothing. For example, moving from index
     * 3 to 5 calls changePlaySpeed(true, speed of item 5) and posts PLAY_SPEED_SET_ACTION.
     */
    private fun onSpeedChanged(oldSelectIndex: Int, currentSelectIndex: Int) {
        if (oldSelectIndex > currentSelectIndex) {
            if (mPresenter != null) {
                mPresenter!!.setPlaySpeed(false, SpeedPickerDialog.speedItems[currentSelectIndex].speed)
                PlayHelper.postEvent(ControlActionEvent.PLAY_SPEED_SET_ACTION)
            }
        } else if (oldSelectIndex < currentSelectIndex) {
            if (mPresenter != null) {
                mPresenter!!.setPlaySpeed(true, SpeedPickerDialog.speedItems[currentSelectIndex].speed)
                PlayHelper.postEvent(ControlActionEvent.PLAY_SPEED_SET_ACTION)
            }
        }
    }

    /**
     * Saves a copy of the adapter's current list under old, then shows the list cached for
     * current, or a freshly initialised default list if current has none. For example, switching
     * from 0 to 1 keeps key 0's selection so that switching back restores it.
     */
    fun switchSpeedList(old: Int, current: Int) {
        val adapter: SpeedPickerDialog.SpeedPickerAdapter = speedAdapter ?: return
        speedListCache.put(old, copySpeedList(adapter.mData))
        val list: ArrayList<SpeedPickerItem>? = speedListCache[current]
        if (list != null) {
            adapter.mData = list
            adapter.notifyDataSetChanged()
        } else {
            SpeedPickerDialog.Companion.initSpeedItems()
            adapter.mData = SpeedPickerDialog.speedItems
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Enables the five left-strip operations only while the presenter is playing and the current
     * window is not waiting to sleep; it does nothing when no presenter is bound.
     */
    fun refreshOperations() {
        if (mPresenter != null) {
            val windowIndex = mPresenter!!.currentWindow
            val enable = mPresenter!!.isPlaying && !mPresenter!!.isWaitingSleep(windowIndex)
            soundOperation.updateEnabled(enable)
            speedOperation.updateEnabled(enable)
            snapshotOperation.updateEnabled(enable)
            recordOperation.updateEnabled(enable)
            fisheyeOperation.updateEnabled(enable)
        }
    }

    private fun initRecyclerView() {
        //    支持设置布局方向，参数：VERTICAL 或 HORIZONTAL
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // speedRl is nullable in the binding, which suggests it is absent from some layout
        // variant; the ?. calls skip setup in that case.
        binding.speedRl?.layoutManager = layoutManager
        speedAdapter = context?.let {
            SpeedPickerDialog.SpeedPickerAdapter(SpeedPickerDialog.speedItems,
                it, R.layout.mobile_common_mult_item_speed_land)
        }
        binding.speedRl?.adapter = speedAdapter
        // Moves the single selection flag from the previously selected item to the tapped one,
        // asks the presenter for the speed change, then closes the speed panel. If nothing was
        // selected, old falls back to index 3.
        speedAdapter?.setItemClickListener { position ->
            val items = shownSpeedItems
            val old = oldSelectIndex
            items[old].isSelected = false
            items[position].isSelected = true
            onSpeedChanged(old, position)
            binding.speedView.visibility = GONE
        }
        binding.speedClose.setOnClickListener { binding.speedView.visibility = GONE }
    }

    fun setPlaybackType(playbackType: Int) {
        recordTimeLineSeekBar.setPlaybackType(playbackType)
    }

    fun setScale(scale: Float) {
        recordTimeLineSeekBar.setScale(scale)
    }

    fun setStartDate(startDate: Date?) {
        recordTimeLineSeekBar.setStartDate(startDate)
    }

    fun setThumbColor(color: Int) {
        recordTimeLineSeekBar.setThumbColor(color)
    }

    fun setWinIndex(winIndex: Int) {
        recordTimeLineSeekBar.setWinIndex(winIndex)
    }
    /**
     * Wires the landscape sub-views to the fragment. The date and record-type listeners are
     * attached only when the fragment implements those interfaces. The LiveData observers use
     * viewHelper as their owner, so they follow this view's attach and visibility state rather
     * than the fragment's.
     */
    fun bindFragment(
        fragment: Fragment,
        viewModel: PlaybackViewModel
    ) {
        landRecordView.initialize(fragment, viewModel)
        if (fragment is DateSelectListener) {
            landDateCalendar.dateChangedListener = fragment
        }
        if (fragment is RecordTypeSelectListener) {
            landTypeSelector.setSelectListener(fragment)
        }

        viewModel.progressLive.observe(viewHelper) {
            recordTimeLineSeekBar.setProgress(it)
        }
        viewModel.playbackStateLive.observe(viewHelper) {
            recordTimeLineSeekBar.setLineBean(it.timeLine)
        }
        val viewModel2 = PlayContainerViewModel.ofFragment(fragment)
        // Rebuilds the right strip on each container state. When displayMode is 200, StateTwo
        // shows spacer, event, live and StateOne shows the seekbar toggle, event, live; any other
        // state leaves the strip unchanged. For other modes the seekbar toggle sits in the third
        // slot behind two spacers.
        viewModel2.stateLiveData.observe(viewHelper) {
           if (viewModel2.displayMode == 200) {
                if (it is PlayState.StateTwo) {
                    rightOperationView.setOperations(listOf(spacerOperation, eventOperation, liveOperation))
                } else if (it is PlayState.StateOne) {
                    rightOperationView.setOperations(listOf(showSeekbarOperation, eventOperation, liveOperation))
                }
            } else {
                rightOperationView.setOperations(listOf(spacerOperation, spacerOperation, showSeekbarOperation))
            }
        }
        playContainerViewModel = viewModel2
        // Hands the calendar the same search presenter that playRecordByBundle drives, so calendar
        // searches and event playback share one instance.
        landDateCalendar.bindPresenter(playbackDispatcher)
    }

    fun bindCalendar() {
        landDateCalendar.bindPresenter(playbackDispatcher)
    }

    override fun setTimeEnabled(isEnable: Boolean) {
        landDateCalendar.setNavigationEnabled(isEnable)
    }

    /**
     * Maps the presenter's exact speed to an icon level from 0 to 6; 0.125x gives 0 and 8x gives
     * 6, with 1x at 3. A speed outside these seven values leaves the previous level. Floats are
     * compared with ==, so only these exact values match. Needs a bound presenter.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSpeedIcon() {
        val currentSpeed = mPresenter!!.playSpeed
        if (1.0f == currentSpeed) {
            speedOperation.setLevel(3)
        } else if (2.0f == currentSpeed) {
            speedOperation.setLevel(4)
        } else if (4.0f == currentSpeed) {
            speedOperation.setLevel(5)
        } else if (8.0f == currentSpeed) {
            speedOperation.setLevel(6)
        } else if (0.5f == currentSpeed) {
            speedOperation.setLevel(2)
        } else if (0.25f == currentSpeed) {
            speedOperation.setLevel(1)
        } else if (0.125f == currentSpeed) {
            speedOperation.setLevel(0)
        }
        leftOperationView.adapter?.notifyDataSetChanged()
    }

    /**
     * The container becomes the view the controller manages, and the operation container is added
     * to the set it hides. The auto-hide calls made earlier through ?. start working only after
     * this.
     */
    fun setViewManager(manager: AutoHideController) {
        viewManager = manager
        manager.setCurrentView(container)
        manager.addView(layoutOperationBottomContainer)
    }

    /**
     * Stores a copy of the adapter's list under index. Without an adapter it stores the
     * re-initialised shared speedItems list.
     */
    fun cacheSpeedList(index: Int) {
        if (speedAdapter != null) {
            val adapter: SpeedPickerDialog.SpeedPickerAdapter = speedAdapter!!
            speedListCache.put(index, copySpeedList(adapter.mData))
        } else {
            SpeedPickerDialog.Companion.initSpeedItems()
            speedListCache.put(index, SpeedPickerDialog.speedItems)
        }
    }

    /**
     * For a real camera, sound is added only when audio encoding is allowed, and speed, snapshot
     * and record are always added. Fisheye is added unless the window's device id is at least
     * 1000000 and the camera either has the "NoFisheye" ability or is a playback camera. With no
     * camera or an EmptyCamera, all five are listed but disabled. The selected states for sound,
     * record and fisheye are refreshed afterwards in either case.
     */
    fun updateOperations(camera: Camera?) {
        if (camera != null && camera !is EmptyCamera) {
            val operations: MutableList<StatusImageOperation> = ArrayList()
            if (PlayHelper.isAudioEncodeAllowed(context, camera)) {
                operations.add(soundOperation)
            }
            operations.add(speedOperation)
            operations.add(snapshotOperation)
            operations.add(recordOperation)
            // With no presenter the window info is null and deviceId falls back to 0, so the
            // fisheye operation is added.
            val windowInfo = mPresenter?.getWindowInfo(mPresenter?.currentWindow ?: 0)
            val deviceId = if (null != windowInfo && null != windowInfo.device) windowInfo.device.id else 0
            if (deviceId >= 1000000) {
                if (!PlayHelper.hasCameraAbility(context, camera, "NoFisheye")) {
                    if (!isPlaybackCamera(context, camera)) {
                        operations.add(fisheyeOperation)
                    }
                }
            } else {
                operations.add(fisheyeOperation)
            }
            leftOperationView.setOperations(operations)
        } else {
            val operations = listOf(soundOperation, speedOperation, snapshotOperation, recordOperation, fisheyeOperation)
            for (operation in operations) {
                operation.updateEnabled(false)
            }
            leftOperationView.setOperations(operations)
        }
        updateSoundOperation()
        setRecording(mPresenter?.isCurrentWindowPlaying ?: false)
        setFisheyeSelected(mPresenter?.windowMode == PlayHelper.WindowMode.fisheye)
    }

    fun updateRecordType(recordTypeBundle: Bundle) {
        landTypeSelector.show(recordTypeBundle)
    }

    fun setRecording(isRecording: Boolean) {
        // Level 1 gives the recording look and level 0 the idle one.
        recordOperation.setLevel(if (isRecording) 1 else 0)
    }

    /**
     * The listener is set again on every call. Picked values are passed to the calendar as
     * strings, and a null array is ignored.
     */
    fun showTimeSelector() {
        landTimeSelector.setTimePickerListener(object : PBTimeSelectView.TimePickerListener {
            override fun onConfirm(indexes: IntArray, values: Array<String>) {
                landDateCalendar.applyValues(values)
            }

            override fun onClose() {
                landTimeSelector.animateMenuVisibility(false)
            }
        })
        landTimeSelector.setData(PBTimeSelectView.createArgs(context))
        landTimeSelector.animateMenuVisibility(true)
    }

    /**
     * An empty string returns without changing the label. Null still makes the label visible, with
     * empty text.
     */
    fun setChannelName(channelName: String?) {
        if (channelName != null && channelName.isEmpty()) {
            return
        }
        channelNameTv?.visibility = VISIBLE
        channelNameTv?.text = channelName ?: ""
    }

    fun disableCloseButton() {
        mCloseBtn.alpha = 0.5f
        mCloseBtn.isEnabled = false
    }

    /**
     * The landscape bar has no download panel of its own: it asks the playback page, through the
     * DOWNLOAD_SOURCE event with source 3, to open its download dialog.
     */
    fun showDownloadPanel() {
        val bundle = Bundle()
        bundle.putInt("source", 3)
        PlayHelper.postEventWithBundle(ControlActionEvent.DOWNLOAD_SOURCE, bundle)
    }

    /**
     * Pads keep the record list beside the player: it is shown with the same search presenter
     * that event playback uses.
     */
    fun showPadRecordList() {
        landRecordView.showWithPresenter(true, playbackDispatcher)
    }

    fun refreshEventList() {
        landRecordView.refreshEventList()
    }

    /**
     * While the stream plays in the floating window the bar's operations are off; when it comes
     * back they follow the presenter's play state again.
     */
    fun onFloatPlayChanged(enabled: Boolean) {
        if (enabled) {
            disableOperations()
        } else {
            refreshOperations()
        }
    }

    /**
     * The timeline method is named setAscent and receives the ascending flag as is.
     */
    fun setAscending(ascending: Boolean) {
        recordTimeLineSeekBar.setAscent(ascending)
    }

    /**
     * Animates the speed panel in and redraws the list, so selection flags changed while it was
     * hidden are shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showSpeedPanel() {
        val speedLayout: LinearLayout = binding.speedView
        speedLayout.animateMenuVisibility(true)
        speedAdapter?.notifyDataSetChanged()
    }

    /**
     * The bundle must be dispatched before updateView and before the record view is shown with the
     * same presenter, so both see the new search data.
     */
    fun playRecordByBundle(bundle: Bundle) {
        playbackDispatcher.dispatchBundleData(bundle)
        playbackDispatcher.updateView()
        landRecordView.showWithPresenter(true, playbackDispatcher)
    }

    override fun showTimeText(month: String) {
        landDateCalendar.setMonthText(month)
    }

    /**
     * Throws if presenter is null. For alarmbox_push and common_push device types, the close
     * button is disabled and its alpha set through the int overload with 76.
     */
    fun bindPresenter(presenter: PlaybackPresenter2<*, *>?) {
        mPresenter = presenter
        if (presenter!!.deviceType2 == PlayHelper.PlayDeviceType.alarmbox_push || mPresenter!!.deviceType2 == PlayHelper.PlayDeviceType.common_push) {
            mCloseBtn.isEnabled = false
            mCloseBtn.setAlpha(76)
        }
        // For any play mode other than 200, the right strip shows only the live button. A later
        // state emission observed in bindFragment replaces this list.
        if (mPresenter!!.bundlePlayMode != 200) {
            rightOperationView.setOperations(mutableListOf(liveOperation))
        }
        landRecordView.playbackPresenter = presenter
    }

}
