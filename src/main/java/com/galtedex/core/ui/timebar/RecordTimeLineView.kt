/*
 * Shows recorded video as a date seek bar, a scrolling list of record covers, or both, and keeps
 * the two in sync. The timeLineMode attribute decides in init which ViewStubs are inflated, and
 * assigning either view runs its setup. New recordInfos are grouped on a single background thread,
 * then handed back on the main thread to fill the seek bar's clip rects and the cover adapter.
 * Picking a cover moves the seek bar and reports an absolute start second (offset plus startDate
 * in seconds). setProgress works the other way, finding the cover for an offset and scrolling to
 * it only while the user is idle.
 */
package com.galtedex.core.ui.timebar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralrevel.common.R
import com.galtedex.core.utils.LifecycleViewHelper
import com.galtedex.core.utils.lazyNone as createLazy

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

import kotlin.coroutines.CoroutineContext
import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 时光轴控件
 *
 *
 *  可作为独立控件使用, 使用 [OnRecordTimeLineListener] 作为滑动回调，
 *  可传入[setPlaybackType]指定录像类型
 *  [timeLineMode] 可设置时光轴控件显示类型（默认同时显示）
 **/
class RecordTimeLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, def: Int = 0
) : LinearLayout(context, attrs, def), RecordCoverAdapter.OnRecordSelectListener, CoroutineScope {

    /**
     * Backs the CoroutineScope this view implements, so every launch here runs on the main thread
     * until onDetachedFromWindow cancels it.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    /**
     * Setup runs only when a different instance is assigned, so binding the same bar twice does
     * not register its listener twice.
     */
    private var seekBar: DateSeekBar? = null
        set(value) {
            if (field != value) {
                field = value; setupSeekBar()
            }
        }
    /**
     * A different recycler gets a new adapter and scroll listener through setupRecyclerView.
     * Reassigning the same one changes nothing.
     */
    private var rvVideoCover: RecordRecyclerView? = null
        set(value) {
            if (field != value) {
                field = value; setupRecyclerView()
            }
        }

    private var seekBarListener: DateSeekBar.OnSeekBarScrollListener? = null
    internal var recordCoverAdapter: RecordCoverAdapter? = null
    internal var scrollListener: ScrollListener? = null
    /**
     * When true, the seek bar is hidden, a grid layout manager is used and the scroll listener is
     * detached.
     */
    private var gridMode: Boolean = false

    /**
     * Computed once on first read. startDate is kept in milliseconds and divided by 1000 wherever
     * it is combined with second offsets.
     */
    private val now: Date by createLazy {
        Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }.time
    }
    private var startDate: Date = now
    /**
     * When false, clip rects are reversed before reaching the seek bar and the linear list is laid
     * out reversed.
     */
    private var ascent: Boolean = true
    private var landscape: Boolean = false
    private var debug = false
    private var winIndex: Int = -1
    /**
     * Remembers the last target of fastScrollToPosition so repeated requests for the same position
     * are dropped. Leaving grid mode resets it to -1.
     */
    private var lastScrollPosition: Int = -1

    internal var onRecordTimeLineListener: OnRecordTimeLineListener? = null
    /**
     * Read once from attributes: 0 shows both views, 1 only the seek bar, 2 only the list.
     */
    private val timeLineMode: Int
    /**
     * The grouping block reads the property when it runs on updateDispatcher, not the value passed
     * to this setter, and null is grouped as an empty list. The result is applied on the main
     * thread through setLineBean.
     */
    var recordInfos: List<RecordInfoCompat>? = emptyList()
        set(value) {
            field = value
            launch {
                setLineBean(withContext(updateDispatcher) {
                    (recordInfos ?: emptyList()).buildFileGroup()
                })
            }
        }

    val lifecycleOwner = LifecycleViewHelper(this)
    /**
     * Any nonzero value switches to grid mode. In init it is assigned after rvVideoCover, so
     * setGridMode finds the adapter and scroll listener already created.
     */
    var listMode: Int = 0
        set(value) {
            field = value; setGridMode(value != 0)
        }

    /**
     * Grid managers are never reversed. A linear manager is flipped only when its state disagrees
     * with ascent, for example ascent=false with reverseLayout=false sets it to true. It must run
     * after every layout manager swap, because a new manager starts unreversed.
     */
    private fun applyReverseLayout() {
        when {
            // grid viewMode
            gridMode && rvVideoCover?.layoutManager is GridLayoutManager -> {
                (rvVideoCover?.layoutManager as GridLayoutManager).reverseLayout = false
            }
            // forward
            rvVideoCover?.layoutManager.let {
                it is LinearLayoutManager && !it.reverseLayout && !ascent
            } -> {
                (rvVideoCover?.layoutManager as LinearLayoutManager).reverseLayout = true
            }
            // reverse
            rvVideoCover?.layoutManager.let {
                it is LinearLayoutManager && it.reverseLayout && ascent
            } -> {
                (rvVideoCover?.layoutManager as LinearLayoutManager).reverseLayout = false
            }
            else -> {}
        }
    }

    private fun getCurrentPosition() = recordCoverAdapter?.getSelectedPosition() ?: -1

    private val dateFormat: DateFormat by createLazy { SimpleDateFormat("HH:mm:ss", Locale.getDefault()) }
    private fun getModeListOnly(): Boolean = timeLineMode == 2
    private fun getModeSeekBarOnly(): Boolean = timeLineMode == 1
    private fun getModeShowAll(): Boolean = timeLineMode == 0

    /**
     * Throws in seek-bar-only mode (timeLineMode 1), where the list stub is never inflated.
     */
    private fun getRvVideoCover(): RecordRecyclerView = rvVideoCover
        ?: throw NullPointerException("current showMode is $timeLineMode, please check if bindListView is called")

    /**
     * One thread, so grouping jobs run one at a time in launch order. Created lazily on the first
     * recordInfos assignment.
     */
    private val updateDispatcher: ExecutorCoroutineDispatcher by lazy {
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

    /**
     * Assigning seekBar and rvVideoCover here goes through their setters, which wires listeners.
     * Landscape is applied last so the inflated seek bar receives its style.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.play_playback_time_line, this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.RecordTimeLineView, def, 0)
        timeLineMode = array.getInt(R.styleable.RecordTimeLineView_timeLineMode, 0)
        if (!getModeListOnly()) {
            seekBar = findViewById<ViewStub>(R.id.vs_seekbar).inflate() as DateSeekBar
        }
        if (!getModeSeekBarOnly()) {
            rvVideoCover = findViewById<ViewStub>(R.id.vs_listview).inflate() as RecordRecyclerView
            listMode = array.getInt(R.styleable.RecordTimeLineView_listMode, 0)
        }
        setLandscape(array.getBoolean(R.styleable.RecordTimeLineView_landscape, false))
        array.recycle()
    }

    /**
     * Jumps close to the target, then lets postScrollTo finish. Smooth, target 20, current 3: the
     * gap 17 exceeds 4, so it jumps to 16 and the last 4 items animate. Target 2 from 10 jumps to
     * 6. If the target is already selected, it snaps straight to it. Non-smooth uses threshold 0,
     * so any other position is jumped to directly.
     */
    internal fun fastScrollToPosition(position: Int, smooth: Boolean) {
        if (debug) {
            logDebug("fastScrollToPosition: [$position, ${getCurrentPosition()}], $winIndex, $smooth")
        }
        // -1 means no selection, and it is never scrolled to.
        if (position == -1) return
        if (rvVideoCover == null) return
        if (lastScrollPosition == position) return
        lastScrollPosition = position
        val threshold = if (smooth) 4 else 0
        when {
            abs(position - getCurrentPosition()) > threshold -> getRvVideoCover().scrollToPosition(
                if (position > getCurrentPosition()) position - threshold else position + threshold
            )
            position == getCurrentPosition() -> getRvVideoCover().scrollToPosition(position)
        }
        getRvVideoCover().postScrollTo(position, smooth)
    }

    /**
     * Each new recycler gets a fresh adapter whose cover loader is reset to null, so a loader set
     * earlier is lost. The scroll listener is skipped only for list-only mode with listMode 1.
     */
    private fun setupRecyclerView() {
        recordCoverAdapter = RecordCoverAdapter(this).also {
            it.setCoverLoader(null)
        }
        with(getRvVideoCover()) {
            adapter = recordCoverAdapter
            itemAnimator = null
            if (!getModeListOnly() || listMode != 1) {
                scrollListener = createScrollListener().also { listener -> getRvVideoCover().addOnScrollListener(listener) }
            }
        }
    }

    private fun setupSeekBar() {
        seekBar?.let {
            seekBarListener = lazySeekBarChangedDispatcher().also(it::addDateSeekListener)
        }
    }

    fun setThumbColor(color: Int) {
        seekBar?.setThumbColor(color)
    }

    /**
     * @param backGroundLineColor 背景线条的颜色
     */
    fun setBackGroundColor(backGroundLineColor: Int) {
        seekBar?.setBackGroundColor(backGroundLineColor)
    }

    /**
     * @param canTouch clip是否可触碰
     */
    fun setCanTouch(canTouch: Boolean) {
        seekBar?.setCanTouch(canTouch)
        // Suppressing layout also blocks scrolling of the cover list while touch is disabled.
        rvVideoCover?.suppressLayout(!canTouch)
    }

    /**
     * 设置clip的样式转换
     */
    fun setClipStyleTransformer(clipStyleTransformer: DateSeekBar.ClipStyleTransformer) {
        seekBar?.setClipStyleTransformer(clipStyleTransformer)
    }

    /**
     * @param cutStartPos 裁剪起点
     */
    fun setCutStartProgress(cutStartPos: Float) {
        seekBar?.setCutStartProgress(cutStartPos)
    }

    /**
     * @param cutStartPos 裁剪结束点
     */
    fun setCutStopProgress(cutStartPos: Float) {
        seekBar?.setCutStopProgress(cutStartPos)
    }

    /**
     * 显示大图
     * @param value
     */
    fun setGridMode(value: Boolean) {
        gridMode = value
        recordCoverAdapter?.setGridMode(value)
        // Grid mode shows covers only, so the timeline is hidden.
        seekBar?.visibility = if (!gridMode) View.VISIBLE else View.GONE
        rvVideoCover?.also {
            it.updateItemDecoration(value, ascent)
            // The manager is replaced on every call, so reverse layout has to be reapplied right
            // after.
            it.layoutManager = if (value) lazyGridLayoutManager() else lazyLinearLayoutManager()
            applyReverseLayout()
            // The listener is always removed first so it is never added twice, and it is re-added
            // only for the linear list.
            scrollListener?.also { listener ->
                it.removeOnScrollListener(listener)
                if (!gridMode) it.addOnScrollListener(listener)
            }
        }
        // Clearing the dedupe lets the current selection be scrolled to again in the new layout.
        if (!gridMode) lastScrollPosition = -1
        fastScrollToPosition(getCurrentPosition(), true)
    }

    /**
     * Does nothing without a scroll listener, in grid mode, or while the user is scrolling the
     * list. List-only mode or a forced call re-enables the listener's notifications before
     * scrolling.
     */
    internal fun scrollToPositionIfIdle(position: Int, forceNotifyEnabled: Boolean) {
        scrollListener?.also { listener ->
            if (gridMode || listener.isScrolling()) return
            if (getModeListOnly() || forceNotifyEnabled) listener.setNotifyEnabled(true)
            fastScrollToPosition(position, true)
        }
    }

    fun setLineBeanAt(lineBean: RecordFileGroup, initialPosition: Int) {
        if (ascent) {
            // Clip rects are passed as stored when ascending. Descending gets a reversed copy, so
            // the group's own list is never reordered.
            seekBar?.setClipRects(lineBean.clipRects)
        } else {
            seekBar?.setClipRects(ArrayList(lineBean.clipRects.reversed()))
        }
        // The callback runs once the list is applied. It scrolls to the first item only on an
        // initial load, when nothing is selected yet.
        recordCoverAdapter?.submitList(lineBean.fileInfos) {
            if (initialPosition == 0 && getCurrentPosition() == -1) {
                fastScrollToPosition(initialPosition, false)
            }
        }
    }

    fun setAscent(isAscent: Boolean) {
        ascent = isAscent
        // The item decoration depends on both grid mode and order, so it is rebuilt before the
        // layout is flipped.
        rvVideoCover?.updateItemDecoration(gridMode, isAscent)
        applyReverseLayout()
    }

    /**
     * startTime is an offset in seconds from startDate. Grid mode, or a list with no scroll
     * listener, goes through seekToOffset, which also reports offset+start. Otherwise the listener
     * gets offset+start directly. With startDate at 1000 s and an item at offset 60, both report
     * 1060.
     */
    override fun onRecordSelected(position: Int, fileInfo: RecordFileInfo) {
        val startTime = recordCoverAdapter?.getItemStartTime(position)
        if (scrollListener == null || gridMode) {
            seekToOffset(startTime ?: 0L)
            return
        }
        onRecordTimeLineListener?.onStartTimeChanged(
            if (startTime != null) startTime + (startDate.time / 1000) else 0L
        )
        setProgress(startTime?.toFloat() ?: 0f)
    }

    fun getClipRects(): List<TimeBarClipRect> {
        // Throws in list-only mode, because there is no seek bar.
        return getSeekBar().getmClipRects() ?: emptyList()
    }

    /**
     * @return 当前进度
     */
    fun getProgress(): Float = getSeekBar().getProgress()

    /**
     * @return 拖动条
     */
    fun getSeekBar(): DateSeekBar = seekBar
        ?: throw NullPointerException("current showMode is $timeLineMode, please check if bindSeekBar is called")

    fun getStartDate(): Date = startDate

    /**
     * 添加监听
     */
    fun addSeekBarListener(listener: DateSeekBar.OnDateSeekListener) {
        seekBar?.addDateSeekListener(listener)
    }

    fun bindSeekBar(dateSeekBar: DateSeekBar) {
        this.seekBar = dateSeekBar
    }

    fun setLineBean(lineBean: RecordFileGroup) {
        setLineBeanAt(lineBean, initialPosition = 0)
    }

    fun setStartDate(date: Date?) {
        // A null date is ignored, and startDate keeps its previous value.
        if (date != null) {
            startDate = date
            seekBar?.setStartDate(date)
        }
    }

    /**
     * time is an absolute second. Subtracting startDate in seconds gives the offset to search,
     * e.g. 1090 with a start of 1000 searches offset 90.
     */
    fun checkSeekFinishedPosition(time: Long) {
        recordCoverAdapter?.also {
            // Captured before launching, so a later setStartDate does not affect this search.
            val startTime = startDate.time
            launch {
                val position = it.findSelectPosition(time - (startTime / 1000), ascent)
                if (position > -1) fastScrollToPosition(position, true)
            }
        }
    }

    /**
     * 清除所有录像
     */
    fun clearRecords() {
        seekBar?.clear()
        // Only the list and seek bar are cleared. The selection, startDate and recordInfos keep
        // their values.
        recordCoverAdapter?.submitList(emptyList())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleOwner.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleOwner.destroy()
        // Cancels the scope, dropping pending grouping, search and selection coroutines. Launches
        // made after this will not run. The grouping thread is shut down as well.
        cancel()
        updateDispatcher.close()
    }

    fun getTimeAtProgress(curPos: Float): Date {
        return getSeekBar().getSeekBarTime(curPos)
    }

    fun isSeeking(): Boolean {
        return seekBar?.isSeeking() ?: false
    }

    fun setLandscape(value: Boolean) {
        landscape = value
        seekBar?.also {
            // Landscape uses the seek bar's vertical style and portrait the horizontal one.
            if (value) {
                it.applyVerticalBarStyle()
            } else {
                it.applyHorizontalBarStyle()
            }
        }
    }

    /**
     * 设置监听
     */
    fun setOnRecordListListener(listener: OnRecordTimeLineListener) {
        onRecordTimeLineListener = listener
    }

    /**
     * 设置录像类型
     */
    fun setPlaybackType(playbackType: Int) {
        seekBar?.setPlaybackType(playbackType)
    }

    fun setPosition(position: Int) {
        // Forces the scroll listener to notify even outside list-only mode.
        scrollToPositionIfIdle(position, true)
    }

    /**
     * 设置当前滚动进度
     * @param progress float  当前秒
     */
    fun setProgress(progress: Float) {
        // The seek bar always moves, even when list syncing below returns early.
        getSeekBar().setProgress(progress)
        val recyclerView = rvVideoCover ?: return
        val adapter = recordCoverAdapter ?: return
        val scroller = scrollListener ?: return
        launch {
            val position = adapter.findSelectPosition(progress.toLong(), ascent)
            if (position == -1) return@launch
            val center = recyclerView.findCenterPosition()
            val isCentered = recyclerView.isPositionCentered(getCurrentPosition())
            // Work is skipped only when the target is already selected, within one item of the
            // centre, and centred.
            if (position != getCurrentPosition() || abs(position - center) > 1 || !isCentered) {
                val record = adapter.getItemOrNull(position)
                if (record == null) {
                    StringBuilder().append("set progress with no selected record at ")
                        .append(position).append("!!!")
                } else {
                    // The selection changes only when neither the seek bar nor the list is being
                    // dragged, so user input is not overridden. The scroll request still goes out
                    // and makes its own idle check.
                    val update = !isSeeking() && !scroller.isScrolling()
                    if (debug) {
                        logDebug(
                            "position: $position, current: ${getCurrentPosition()}, center: $center" +
                                " >> update: $update, seeking: ${isSeeking()}, scrolling: ${scroller.isScrolling()}" +
                                " >> ${dateFormat.format(record.startTime)} >> $progress"
                        )
                    }
                    if (update) {
                        adapter.selectItem(position, record)
                    }
                }
                scrollToPositionIfIdle(position, false)
            }
        }
    }

    fun getRecordCoverLoader(): RecordCoverLoader? {
        return null
    }

    /**
     * recordBitmapLoader 自定义录像封面图，不设置为默认
     */
    fun setRecordCoverLoader(value: RecordCoverLoader?) {
        // Takes effect only while an adapter exists. Binding a new recycler later resets the
        // loader.
        recordCoverAdapter?.also {
            it.setCoverLoader(value)
        }
    }

    /**
     * @param scale  设置时间轴刻度跨度
     */
    fun setScale(scale: Float) {
        seekBar?.setScale(scale)
    }

    /**
     * 设置时光轴刻度单位列字体颜色
     */
    fun setScaleTextColor(scaleTextColor: Int) {
        seekBar?.setScaleTextColor(scaleTextColor)
    }

    /**
     * 设置按钮点击后高亮颜色
     */
    fun setThumbTouchedColor(thumbTouchedColor: Int) {
        seekBar?.setThumbTouchedColor(thumbTouchedColor)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Visibility changes are forwarded so the lifecycle helper can follow them along with
        // attach and detach.
        lifecycleOwner.onVisibilityChanged(visibility)
    }

    /**
     * 设置录像窗口
     * @param index 窗口序号
     */
    fun setWinIndex(index: Int) {
        winIndex = index
        seekBar?.setWinIndex(index)
    }

    fun refreshSelectedRecord() {
        // Runs only when a listener is set. getRvVideoCover throws in seek-bar-only mode.
        if (onRecordTimeLineListener != null) {
            var position = getRvVideoCover().findCenterPosition()
            // In descending order, a centre at index 0 is moved to index 1.
            if (position == 0 && !ascent) position += 1
            val time = recordCoverAdapter?.getItemStartTime(position)
            val item = recordCoverAdapter?.getItemOrNull(position)
            if (debug) {
                logScroll("scroll -> $position >> ${if (item == null) -1 else dateFormat.format(item.startTime)}")
            }
            if (item != null) recordCoverAdapter?.selectItem(position, item)
            // A missing item seeks to offset 0.
            seekToOffset(time ?: 0L)
        }
    }

    /**
     * 设置当前进度
     * @param offsetTime long  second
     * @param startTime long  second
     */
    fun seekToTime(offsetTime: Long, startTime: Long) {
        // Both values are in seconds. The reported start time is startTime itself.
        setProgress(offsetTime.toFloat())
        onRecordTimeLineListener?.onStartTimeChanged(startTime)
    }

    /**
     * 重置进度到第一个片段的起始位置
     */
    fun resetToFirstClip() {
        // getClipRects throws without a seek bar. With clips, progress goes to the first clip's
        // start, the selection is cleared and the list jumps to index 0 without animation.
        if (getClipRects().isNotEmpty()) {
            seekBar?.setProgress(getClipRects().first().start.toFloat())
            recordCoverAdapter?.clearSelection()
            fastScrollToPosition(0, false)
        }
    }

    private fun seekToOffset(offsetTime: Long) {
        // Turns an offset into an absolute second, e.g. offset 60 with startDate at 1000 s becomes
        // 1060.
        seekToTime(offsetTime, offsetTime + (startDate.time / 1000))
    }

    private fun logScroll(message: String) {
    }

    private fun logDebug(message: String) {
    }

    companion object

    /**
     * Of these callbacks, only onStartTimeChanged is called here, always with absolute seconds.
     */
    interface OnRecordTimeLineListener {
        /**
         * 修改缩放比例
         */
        fun onScaleChanged(scale: Float)

        /**
         * 滚动状态变化时回调
         */
        fun onScrollingChanged(scrolling: Boolean)

        /**
         * 进度变化回调
         * @param progress 当前进度
         * @param curSeconds 当前秒
         */
        fun onProgressChanged(progress: Float, curSeconds: Long)

        /**
         * 开始时间变化回调
         * @param startTime 开始时间(秒)
         */
        fun onStartTimeChanged(startTime: Long)

    }

}
