/*
 * Supplies the content of a popup that shows offline help text and restyles itself for portrait or
 * landscape. The host inflates the layout from getLayoutId, then calls bindPopupView, which looks
 * up the views, wires the clicks, fills the help text and applies the theme.
 * onConfigurationChanged later updates isLandscape and reapplies the theme. All styling lives in
 * applyTheme, so both paths leave the views the same for a given orientation. The lateinit view
 * fields are only valid after bindPopupView has run.
 */
package com.ralrevel.play.view

import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.BasePopupView
import app.devicecontrol.RouterServices
import com.galtedex.core.utils.dp
import com.galtedex.core.utils.statusBarHeight
import extensions.dimenPx
import ext.setMarginTop
import com.mm.android.qrscan.ColorRes as BrandColorRes
import app.resources2.DimenRes
import app.ids.ViewIds as IdRes
import app.resources4.LayoutIds

/**
 * isLandscape is only the starting orientation; it is a var because onConfigurationChanged
 * overwrites it.
 */
class OfflineHelpPopupView(
    private var isLandscape: Boolean,
) : PopupContent {
    private lateinit var rootLayout: LinearLayout
    private lateinit var titleLayout: ConstraintLayout
    private lateinit var titleView: TextView
    private lateinit var closeButton: ImageButton
    private lateinit var landCloseButton: ImageButton
    private lateinit var helpView: TextView
    /**
     * Null until bindPopupView runs; applyTheme checks it to know whether the lateinit views have
     * been assigned yet.
     */
    private var popupView: BasePopupView? = null

    override fun getLayoutId(): Int =
        LayoutIds.layout_play_device_offline_help

    /**
     * Must run before any configuration change is handled, since it assigns every lateinit field
     * that applyTheme reads.
     */
    override fun bindPopupView(popupView: BasePopupView) {
        this.popupView = popupView
        rootLayout = popupView.findViewById(IdRes.ll_root)
        titleView = popupView.findViewById(IdRes.tv_title)
        closeButton = popupView.findViewById(IdRes.btn_close)
        landCloseButton = popupView.findViewById(IdRes.btn_close_land)
        helpView = popupView.findViewById(IdRes.tv_help)
        titleLayout = popupView.findViewById(IdRes.cl_title)

        rootLayout.setOnClickListener { onRootClick(it) }
        // Both close buttons make the same call on the popup, so closing behaves alike in either
        // orientation; only their visibility differs.
        closeButton.setOnClickListener { onCloseClick(popupView, it) }
        landCloseButton.setOnClickListener { onLandCloseClick(popupView, it) }
        // The help text is read from the app bridge once per bind; an orientation change does not
        // refresh it.
        helpView.text = RouterServices.getAppBridge().getOfflineHelpText()
        applyTheme()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // A null newConfig counts as portrait, because the comparison is then false.
        isLandscape = newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE
        applyTheme()
    }

    private fun applyTheme() {
        // Returning early before bindPopupView keeps the unassigned lateinit views from being
        // read.
        val view = popupView ?: return
        if (isLandscape) {
            rootLayout.setBackgroundColor(Color.parseColor("#CC000000"))
            titleView.setTextColor(ContextCompat.getColor(view.context, BrandColorRes.white))
            val layoutParams = rootLayout.layoutParams
            // Landscape uses a fixed-width panel from the dp_370 dimension at full height, instead
            // of the full-screen portrait sheet.
            layoutParams.width = layoutParams.dimenPx(DimenRes.dp_370)
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            helpView.setTextColor(ContextCompat.getColor(view.context, BrandColorRes.white))
            landCloseButton.visibility = View.VISIBLE
            // The title bar is hidden in landscape and its margin reset to zero, so only the
            // portrait branch ever gives it a status-bar offset.
            titleLayout.setMarginTop(0.dp)
            titleLayout.visibility = View.GONE
        } else {
            rootLayout.setBackgroundColor(
                ContextCompat.getColor(view.context, BrandColorRes.neutral_fg_on_color)
            )
            titleView.setTextColor(
                ContextCompat.getColor(view.context, BrandColorRes.neutral_fg_1_normal)
            )
            val layoutParams = rootLayout.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            helpView.setTextColor(
                ContextCompat.getColor(view.context, BrandColorRes.neutral_fg_1_normal)
            )
            // Portrait shows the title bar with its own close button, hides the landscape one, and
            // pushes the title below the status bar by its height in pixels.
            landCloseButton.visibility = View.GONE
            titleLayout.visibility = View.VISIBLE
            (titleLayout.layoutParams as ViewGroup.MarginLayoutParams)
                .topMargin = statusBarHeight(titleLayout.context)
        }
    }

    // Swallows clicks on the content area
    private fun onRootClick(view: View) {
    }

    private fun onCloseClick(popupView: BasePopupView, view: View) {
        popupView.dismiss()
    }

    private fun onLandCloseClick(popupView: BasePopupView, view: View) {
        popupView.dismiss()
    }
}
