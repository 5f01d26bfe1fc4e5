/*
 * Applies one page of loaded presets to the edit screen, reaching the activity's views and adapter
 * through static accessors on CollectionPointEditActivity. It stops both the refresh and the
 * load-more indicators and clears every selection. It then either adds the page to the adapter or,
 * if nothing is listed at all, switches the screen to its empty state.
 */
package com.mm.android.playphone.views.ptzmenu.collection.edit

import android.view.View
import app.resources2.DrawableRes2
import com.mm.android.mobilecommon.entity.preset.PresetInfo

class CollectionPointEditGetDataCallback(
    private val showLoading: Boolean,
    private val activity: CollectionPointEditActivity,
    private val loadMore: Boolean
) {
    operator fun invoke(datas: ArrayList<PresetInfo>?, total: Int?, pageNum: String?) {
        if (showLoading) {
            CollectionPointEditActivity.dismissProgress(activity)
        }
        // Both indicators are finished whichever gesture started the load, so neither spinner is
        // left running.
        CollectionPointEditActivity.getSmfLayout(activity)!!.finishRefresh()
        CollectionPointEditActivity.getSmfLayout(activity)!!.finishLoadMore()
        CollectionPointEditActivity.getAllCheckIv(activity)!!.setImageResource(DrawableRes2.common_body_check_n)
        // The select-all icon and every item's checked flag are reset before new data arrives, so
        // a page never shows a stale partial selection; the cast assumes the adapter holds only
        // PresetInfo items.
        CollectionPointEditActivity.getAdapter(activity)?.datas?.forEach { item ->
            (item as PresetInfo).isCheck = false
        }
        CollectionPointEditActivity.getAdapter(activity)?.notifyDataSetChanged()
        if (datas != null && datas.isNotEmpty() == true) {
            CollectionPointEditActivity.getEmptyView(activity)!!.visibility = View.GONE
            // Load-more appends after the current items, while a refresh replaces them, so
            // reloading page one drops everything shown before.
            if (loadMore) {
                CollectionPointEditActivity.getAdapter(activity)?.appendDatas(datas)
            } else {
                CollectionPointEditActivity.getAdapter(activity)?.refreshDatas(datas)
            }
        } else {
            if (!loadMore) {
                CollectionPointEditActivity.getAdapter(activity)?.refreshDatas(ArrayList<PresetInfo>())
            }
            // Nothing loaded and nothing shown yet: switch to the empty state
            if (CollectionPointEditActivity.getAdapter(activity)?.datas?.isEmpty() == true) {
                // An empty load-more page after items were already shown leaves them in place; only a list
                // with no items hides the bottom bar and disables the title's right action.
                CollectionPointEditActivity.getEmptyView(activity)!!.visibility = View.VISIBLE
                CollectionPointEditActivity.getBottomCl(activity)!!.visibility = View.GONE
                CollectionPointEditActivity.getCommonTitle(activity)!!.setRightEnable(false)
                CollectionPointEditActivity.getCommonTitle(activity)!!.setRightImageSelected(false)
            }
        }
    }
}
