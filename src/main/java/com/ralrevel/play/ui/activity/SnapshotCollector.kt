/*
 * Shows a snapshot preview. On each emitted pair it makes the snapshot frame visible and loads the
 * image file named by the pair's first element into it with Glide. It hides the frame again three
 * seconds later. The pair's second element is not used.
 */
package com.ralrevel.play.ui.activity

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.MultiTransformation
import utils.DimenUtils
import app.resources2.DimenRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * 截图收集器。
 */
class SnapshotCollector(
    private val activity: MultiWindowPreviewActivity,
    private val scope: CoroutineScope,
) : FlowCollector<Pair<String, String>> {

    private val hideSnapshot = Runnable {
        activity.actViewBinding.flSnapshot.visibility = View.GONE
    }

    override suspend fun emit(value: Pair<String, String>) {
        showSnapshot(value)
    }

    /**
     * ## 显示截图预览
     * 接收截图文件路径，使用 Glide 加载并显示预览，3 秒后自动隐藏。
     * @param pair 第一个元素为截图路径
     */
    suspend fun showSnapshot(pair: Pair<String, String>) {
        activity.actViewBinding.flSnapshot.visibility = View.VISIBLE
        Glide.with(activity).load("file://" + pair.first)
            .apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(
                            DimenUtils.getPixelSize(
                                activity, DimenRes.dp_2
                            )
                        )
                    )
                )
            )
            .into(activity.actViewBinding.ivSnapshot)
        // Earlier hide callbacks are removed, so each snapshot stays visible for its own 3000 ms.
        activity.actViewBinding.flSnapshot.removeCallbacks(hideSnapshot)
        activity.actViewBinding.flSnapshot.postDelayed(hideSnapshot, 3000)
    }
}
