/*
 * Shows a drawer popup with two stream-size choices for the current playback window and marks the
 * one the presenter reports. Tapping a choice sets the channel stream size off the main thread,
 * then sets the play size on the main thread. This happens for stream 0, and also for stream 1 on
 * dual-eye devices; then the popup reports to the callback and closes. All coroutines run on a
 * MainScope that is cancelled when the view detaches.
 */
package com.mm.android.playphone.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.DrawerPopupView
import com.mm.android.mobilecommon.entity.isDualEye
import com.mm.android.playmodule.mvp.presenter.AbstractPlayPresenter
import com.mm.android.playphone.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

@SuppressLint("ViewConstructor")
class StreamSizeSelectPopupView(
    private val hostContext: Context,
    private val presenter: AbstractPlayPresenter<*, *>,
    private val selectCallback: ((selectSize: Int, streams: ArrayList<Int>) -> Unit)?
) : DrawerPopupView(hostContext), CoroutineScope {
    /**
     * Owns every coroutine launched here, so cancelling it in onDetachedFromWindow stops pending
     * loads and selections.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private lateinit var rvSplitScreen: RecyclerView

    override fun getImplLayoutId(): Int {
        return R.layout.layout_stream_size_land
    }

    override fun onCreate() {
        super.onCreate()

        rvSplitScreen = findViewById(R.id.rv_stream_size)

        // The handler reads the current window at tap time, so it acts on whichever window is
        // current then.
        val adapter = StreamSizeAdapter { item ->
            launch {
                val windowIndex = presenter.getCurrentWindow()
                val isDualEye = presenter.getWindowInfo(windowIndex).device.isDualEye()
                // Dual-eye devices have a second stream that must follow the same size
                val streamIndexes = arrayListOf<Int>(0)
                if (isDualEye) {
                    streamIndexes.add(1)
                }
                // withContext suspends until all channel updates on IO finish, so play-size
                // updates below never start before them.
                withContext(Dispatchers.IO) {
                    streamIndexes.forEach {
                        presenter.updateChannelStreamSize(windowIndex, it, item.value)
                    }
                }
                streamIndexes.forEach {
                    presenter.updateStreamPlaySize(windowIndex, it, item.value)
                }
                // The callback gets the chosen value and the streams touched, for example 0 and
                // [0, 1] on a dual-eye device.
                selectCallback?.invoke(item.value, streamIndexes)
                dismiss()
            }
        }

        rvSplitScreen.adapter = adapter

        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        // An item is marked selected only when its value equals the reported size, so any other
        // size leaves neither marked.
        launch {
            val currentStreamSize = withContext(Dispatchers.IO) {
                presenter.getStreamSize(presenter.getCurrentWindow())
            }
            adapter.submitList(
                listOf(
                    StreamSizeItem(
                        name = hostContext.getString(R.string.voide_size_orgin),
                        value = 1
                    ).apply { setSelected(currentStreamSize == value) },
                    StreamSizeItem(
                        name = hostContext.getString(R.string.video_adapter_screen_size),
                        value = 0
                    ).apply { setSelected(currentStreamSize == value) }
                )
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the shared scope, ending any unfinished load or selection.
        cancel()
    }
}
