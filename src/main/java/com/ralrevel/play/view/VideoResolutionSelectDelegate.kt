/*
 * Supplies the content of a popup that lists video resolutions. It reports the tapped
 * ResolutionItem to callBack together with the current isParentChannel flag. bindPopupView must
 * run before any method that touches views: it finds the views, sets the tap and close handlers,
 * submits the first list, sets the title and applies the orientation theme. After that,
 * updateResolutions, setTitle, setParentChannel and configuration changes adjust the same adapter
 * and views without binding again.
 */
package com.ralrevel.play.view

import android.content.res.Configuration
import android.graphics.Color
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BasePopupView
import com.ralrevel.play.bean.ResolutionItem
import com.ralrevel.play.ui.adapter.MultiWindowResolutionSelectAdapter
import com.mm.android.qrscan.ColorRes as BrandColorRes
import app.resources2.DimenRes
import app.resources2.DrawableRes2 as DrawableIds
import app.ids.ViewIds as IdRes2
import app.resources4.LayoutIds
import utils.DimenUtils

class VideoResolutionSelectDelegate(
    private val resolutions: List<ResolutionItem>,
    private val callBack: (ResolutionItem, Boolean) -> Unit,
    private var isLandscape: Boolean = false,
    private val title: String,
    private var isParentChannel: Boolean = true
) : PopupContent {
    private lateinit var rootLayout: LinearLayout
    private lateinit var titleView: TextView
    private lateinit var closeButton: ImageButton
    private lateinit var resolutionList: RecyclerView
    private var popupView: BasePopupView? = null
    /**
     * Built lazily during bindPopupView with the orientation at that moment. Later changes reach
     * it through setLandscape.
     */
    private val resolutionAdapter: MultiWindowResolutionSelectAdapter by lazy {
        MultiWindowResolutionSelectAdapter(isLandscape)
    }

    override fun getLayoutId(): Int = LayoutIds.layout_play_video_resolution_select

    override fun bindPopupView(popupView: BasePopupView) {
        this.popupView = popupView
        rootLayout = popupView.findViewById(IdRes2.ll_root)
        titleView = popupView.findViewById(IdRes2.tv_title)
        closeButton = popupView.findViewById(IdRes2.btn_close)
        resolutionList = popupView.findViewById(IdRes2.rv_resolution)
        resolutionList.layoutManager = LinearLayoutManager(popupView.context)
        resolutionList.adapter = resolutionAdapter
        // isParentChannel is read when the row is tapped, not when the handler is set, so a later
        // setParentChannel call still takes effect. The handler then calls dismiss() on the popup.
        resolutionAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.items[position] as ResolutionItem
            callBack(item, isParentChannel)
            popupView.dismiss()
        }
        closeButton.setOnClickListener { popupView.dismiss() }
        resolutionAdapter.submitList(resolutions)
        titleView.text = title
        applyTheme()
    }

    fun updateResolutions(resolutions: List<ResolutionItem>, isLandscape: Boolean) {
        // Runs before submitList, so the adapter already has the new orientation flag when the new
        // rows arrive. No full notify is requested here.
        updateOrientation(isLandscape, notifyData = false)
        resolutionAdapter.submitList(resolutions)
    }

    fun updateOrientation(isLandscape: Boolean, notifyData: Boolean = false) {
        // Only a real change restyles. For example, a portrait popup given isLandscape = true
        // switches to the landscape theme and passes the flag to the adapter.
        if (this.isLandscape != isLandscape) {
            this.isLandscape = isLandscape
            applyTheme()
            resolutionAdapter.setLandscape(isLandscape)
            if (notifyData) {
                resolutionAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // A null configuration, or any orientation other than landscape, is treated as portrait.
        val isLandscape = newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE
        updateOrientation(isLandscape, true)
    }

    private fun applyTheme() {
        // Before bindPopupView only the flag is kept, and bindPopupView applies the theme later.
        val popup = popupView ?: return
        if (isLandscape) {
            rootLayout.setBackgroundColor(Color.parseColor("#CC000000"))
            titleView.setTextColor(ContextCompat.getColor(popup.context, BrandColorRes.white))
            closeButton.setImageResource(DrawableIds.smb_icon_multiscreen_close_20_n_dark)
            val params = rootLayout.layoutParams
            params.width = DimenUtils.getDimenPx(params, DimenRes.dp_300)
            params.height = LinearLayout.LayoutParams.MATCH_PARENT
        } else {
            titleView.setTextColor(ContextCompat.getColor(popup.context, BrandColorRes.neutral_fg_1_normal))
            closeButton.setImageResource(DrawableIds.smb_icon_multiscreen_close_20_n)
            rootLayout.setBackgroundResource(DrawableIds.shape_play_bottom_popview_bg)
            val params = rootLayout.layoutParams
            params.width = LinearLayout.LayoutParams.MATCH_PARENT
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT
        }
    }

    fun setParentChannel(isParent: Boolean) {
        // Affects only later taps, because the tap handler reads this flag each time.
        isParentChannel = isParent
    }

    fun setTitle(title: String) {
        // titleView is lateinit, so calling this before bindPopupView throws. The constructor's
        // title is shown only once the popup is bound.
        titleView.text = title
    }
}
