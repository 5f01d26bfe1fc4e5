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
        // Earlier hide callbacks are not removed. A second snapshot shown within 3000 ms is
        // therefore hidden when the first one's timer fires.
        activity.actViewBinding.flSnapshot.postDelayed({
            activity.actViewBinding.flSnapshot.visibility = View.GONE
        }, 3000)
    }
}
