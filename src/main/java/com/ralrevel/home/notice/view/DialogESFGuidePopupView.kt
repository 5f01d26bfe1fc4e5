/*
 * The centered guide notice ESFGuideManager shows once a day while some device still waits for its
 * ESF guide. Its single button only closes it; ESFGuideManager saves the date after the close.
 */
package com.ralrevel.home.notice.view

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import app.resources2.LayoutIds
import app.ids.ViewIds as ResIds

class DialogESFGuidePopupView(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = LayoutIds.layout_esf_guide_notice_dialog

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(ResIds.btn_know).setOnClickListener { dismiss() }
    }
}
