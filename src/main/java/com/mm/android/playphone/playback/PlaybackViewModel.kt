/*
 * Holds a playback screen's state as StateFlows exposed as LiveData: play progress, time-bar
 * state, the shown day and a 0/1 toggle. beginDate is computed once from the current time and
 * seeds the shown day; it is also the fallback for the selected date. updateHistory builds the
 * time-bar record group off the main thread and then publishes a new TimeBarState on the main
 * thread.
 */
package com.mm.android.playphone.playback

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.mm.android.mobilecommon.entity.message.MessageQueryParam
import com.mm.android.mobilecommon.utils.TimeUtils
import com.galtedex.core.ui.timebar.buildFileGroup as toRecordFileGroup
import com.galtedex.core.utils.lazyNone
import playinfo.TimeBarData
import java.util.Calendar
import java.util.Date
import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlaybackViewModel : ViewModel() {

    companion object {

        /**
         * 获取Fragment对应的PlaybackViewModel
         */
        @JvmStatic
        fun forFragment(fragment: Fragment): PlaybackViewModel {
            // The viewModels delegate is scoped to the fragment, so repeated calls with the same
            // fragment return the same instance.
            val viewModel: PlaybackViewModel by fragment.viewModels()
            return viewModel
        }


    }

    private val beginDate: Date by lazyNone {
        // Evaluated on first access only, so it stays fixed at that moment's day for the
        // ViewModel's lifetime.
        TimeUtils.getBeginDate(Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }.time)
    }

    private val progressFlow = MutableStateFlow(0f)
    /**
     * The LiveData emits the flow's latest value while it has active observers.
     */
    val progressLive = progressFlow.asLiveData()

    private val playbackStateFlow = MutableStateFlow(TimeBarState(0, null))
    val playbackStateLive = playbackStateFlow.asLiveData()

    private val dateFlow = MutableStateFlow(PlaybackDay(beginDate))
    val dateLive: LiveData<PlaybackDay> = dateFlow.asLiveData()

    // 标识位，在0和1之间切换
    private val toggleFlow = MutableStateFlow(0)
    val toggleLive: LiveData<Int> = toggleFlow.asLiveData()

    /**
     * One thread runs record conversions one at a time, in the order they were started.
     */
    private val queueDispatcher: ExecutorCoroutineDispatcher by lazy {
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

    var queryParam: MessageQueryParam? = null

    /**
     * 获取当前时间轴选中的date,
     * 未选中时则为beginDate
     */
    fun getSelectedDate(): Date {
        // Falls back to beginDate when no time-bar element is set.
        return playbackStateFlow.value.element?.date ?: beginDate
    }

    fun getCurrentDate(): Date {
        return dateFlow.value.startDate
    }

    /**
     * 设置当前日期
     */
    fun setBeginDate(date: Date) {
        dateFlow.value = PlaybackDay(date)
    }

    /**
     * 在0和1之间切换标识位
     */
    fun toggle() {
        // Flips the flag: 0 becomes 1, and 1 becomes 0.
        toggleFlow.value = 1 - toggleFlow.value
    }

    /**
     * 设置播放进度
     */
    @MainThread
    fun setProgress(progress: Float) {
        this.progressFlow.value = progress
    }

    /**
     * 更新历史点信息
     * @param indexChanged 标识是否发生position改变
     */
    @MainThread
    fun updateHistory(winIndex: Int, element: TimeBarData?, indexChanged: Boolean) {
        // 在单线程调度器中生成时间轴数据
        viewModelScope.launch {
            val recordGroup = withContext(queueDispatcher) {
                // A null element or null record list converts as an empty list.
                element?.records.orEmpty().toRecordFileGroup()
            }
            val element1 = playbackStateFlow.value.element
            // Read before overwriting, so isEmpty describes the previous state: it is true when
            // that state's element or records are null or empty.
            val isEmpty = element1?.records?.isEmpty() != false
            playbackStateFlow.value = TimeBarState(winIndex, element, recordGroup, indexChanged, isEmpty)
        }
    }

    override fun onCleared() {
        super.onCleared()
        queueDispatcher.close()
    }

}
