/*
 * Starts two collectors bound to the activity's lifecycle in onCreate: one applies
 * resolution-change events from the event bus, the other shows or hides a loading dialog from the
 * router's loading-progress flow. Each collector holds the activity and uses its view model or its
 * forwarding methods.
 */
package com.ralrevel.play.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.fendarel.RouterProviders
import com.ralrevel.play.bean.ChannelSelectGroup
import com.ralrevel.play.bean.LoadingProgressConfig
import com.ralrevel.play.bean.PlayEvent
import com.ralrevel.play.ui.viewmodel.MultiWindowPreviewViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 多窗口预览 Activity
 */
class MultiWindowPreviewActivity : ComponentActivity() {
    /**
     * Scoped to this activity through viewModels(), so its play entities survive configuration
     * changes.
     */
    private val viewModel: MultiWindowPreviewViewModel by viewModels()

    // 加载进度控制器，首次使用时从路由获取
    private val loadingProgressController by lazy {
        RouterProviders.RouterManager.getInstance().getLoadingProgressController()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewSMB()
        initObserver()
    }

    private fun initViewSMB() {
        // 监听分辨率变化事件
        lifecycleScope.launch {
            collectResolutionChanges()
        }
    }

    private fun initObserver() {
        // 根据加载进度配置显示或隐藏加载框
        lifecycleScope.launch {
            loadingProgressController.loadingProgressFlow.collect(LoadingProgressCollector(this@MultiWindowPreviewActivity))
        }
    }

    private fun showChannelSelectDialog() {
        lifecycleScope.launch {
            // The channel groups are fetched on the IO dispatcher, then handed to the view model
            // after withContext returns to the lifecycleScope dispatcher.
            val channelSelectGroup: List<ChannelSelectGroup> = withContext(Dispatchers.IO) {
                viewModel.getChannelSelectGroups()
            }
            viewModel.setChannelSelectGroups(channelSelectGroup)
        }
    }

    private fun requestSnapshotAndRecordPermission() {
        RouterProviders.RouterManager.getInstance().setSnapshotAndRecordPermissionController {}
    }

    private suspend fun collectResolutionChanges() {
        // Events are keyed by the simple class name; collection suspends here until lifecycleScope
        // is cancelled when the activity is destroyed.
        FlowEventBus.getFlow(PlayEvent.resloutionChanged::class.java.simpleName).collect(ResolutionChangedCollector(this@MultiWindowPreviewActivity))
    }

    class ResolutionChangedCollector(private val activity: MultiWindowPreviewActivity) : FlowCollector<RouterEvent> {
        override suspend fun emit(value: RouterEvent) {
            onResolutionChanged(value)
        }

        suspend fun onResolutionChanged(event: RouterEvent) {
            // The flow carries any RouterEvent, so events of other types are ignored.
            if (event is PlayEvent.resloutionChanged) {
                val deviceId = event.deviceId
                val id = event.id
                val resloutionEntity = event.resolutionEntity
                // Only the first entity whose device id and current channel id both match is used;
                // for example, deviceId "A" with id 3 hits only entity A on channel 3, and no
                // match drops the event.
                val playEntity = activity.viewModel.playEntities.find { it.deviceId == deviceId && it.currentChannel.id == id }

                if (playEntity != null) {
                    // Set before updateResolution so the entity passed on already carries the new
                    // resolution.
                    playEntity.currentResolution = resloutionEntity
                    activity.viewModel.updateResolution(resloutionEntity, playEntity)
                }
            }
        }
    }

    class LoadingProgressCollector(private val activity: MultiWindowPreviewActivity) : FlowCollector<LoadingProgressConfig> {
        override suspend fun emit(value: LoadingProgressConfig) {
            applyLoadingProgress(value)
        }

        suspend fun applyLoadingProgress(config: LoadingProgressConfig) {
            // show true opens the dialog with the config's content and cancelable flag; false
            // hides it.
            if (config.show) {
                activity.forwardLoadingDialog(config.content, config.cancelable)
            } else {
                activity.forwardHideLoading()
            }
        }
    }
}
