/*
 * Builds a grid of local operation shortcuts for the live preview. It filters a fixed set of
 * entries through boolean flags, then hands the list to a FunctionGridAdapter. initView creates
 * the adapter and attaches it to the grid, and initData pushes values for two entries into it. The
 * entries are looked up by their labels.
 */
package com.mm.android.playphone.views.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import app.ui.res.ResourceIds
import com.mm.android.mobilecommon.mvp.BaseMvpFragment
import com.mm.android.playmodule.mvp.presenter.BasePresenter2
import com.mm.android.playphone.preview.camera.controlviews.ExpandFunction
import com.mm.android.playphone.preview.camera.controlviews.FunctionGridAdapter

class PreviewLocalOperateFragment : BaseMvpFragment<BasePresenter2<*, *>>(),
    FunctionGridAdapter.FunctionClickListener {
    private var rootView: View? = null
    private var gridView: GridView? = null
    private var adapter: FunctionGridAdapter? = null
    /**
     * All five flags start true, so by default the grid shows five entries: frequent locations,
     * light, siren, wiper and ptz.
     */
    private var showFrequentLocations = true
    private var showLight = true
    private var showSiren = true
    private var showWiper = true
    private var showPtz = true

    /**
     * Each enabled flag adds one entry, in the order of the checks below. For example, turning off
     * showSiren and showWiper leaves three entries: frequent locations, light and ptz. Every entry
     * passes -1 as its last argument.
     */
    private fun createExpandFunctions(): List<ExpandFunction> {
        val expandFunctions = arrayListOf<ExpandFunction>()
        if (showFrequentLocations) {
            expandFunctions.add(
                ExpandFunction(
                    "Frequently Used Locations",
                    "Frequently Used Locations",
                    DrawableRes2.menu_live_frequent,
                    -1
                )
            )
        }
        if (showLight) {
            expandFunctions.add(ExpandFunction("Light","Light",DrawableRes2.menu_live_warm_light,-1))
        }
        if (showSiren) {
            expandFunctions.add(ExpandFunction("Siren","Siren",DrawableRes2.menu_live_siren,-1))
        }
        if (showWiper) {
            expandFunctions.add(ExpandFunction("Wiper","Wiper",DrawableRes2.menu_live_wiper,-1))
        }
        if (showPtz) {
            expandFunctions.add(ExpandFunction("ptz","ptz",DrawableRes2.menu_live_ptz,-1))
        }
        return expandFunctions
    }

    companion object {
    }

    /**
     * The keys "Siren" and "Light" match the labels used in createExpandFunctions. These calls do
     * nothing while adapter is still null.
     */
    override fun initData() {
        adapter?.setItemState("Siren", 5)
        adapter?.setItemState("Light", 0)
    }

    override fun initView(rootView: View?) {
        rootView?.let {
            this.rootView = it
        }
        gridView = rootView?.findViewById(IdRes2.grid_date)
        // When mContext is null, no adapter is built, and the grid is given a null adapter below.
        adapter = mContext?.let { FunctionGridAdapter(this, it, createExpandFunctions()) }
        adapter?.run {
            setBackgroundColor(resources.getColor(ColorRes.color_common_all_page_bg))
        }
        gridView?.adapter = adapter
    }

    override fun initPresenter() {
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context)
            .inflate(ResourceIds.play_preview_local_operate_view, container, false)
    }

    /**
     * Clicks are received from the adapter, but nothing is done with them.
     */
    override fun onItemClick(position: Int, item: ExpandFunction) {
    }

}
