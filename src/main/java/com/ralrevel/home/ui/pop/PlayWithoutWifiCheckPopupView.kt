/*
 * Centered popup offering three buttons that are bound in onCreate and all routed to onClick. The
 * once and always buttons run callback, and always first calls setAudioEnabled with true on the
 * router's player API. Every click, including cancel, ends by calling dismiss().
 */
package com.ralrevel.home.ui.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.fendarel.RouterManager
import com.ralrevel.home.R

class PlayWithoutWifiCheckPopupView(context: Context, val callback: () -> Unit) : CenterPopupView(context),
    View.OnClickListener {

    /**
     * Assigned in onCreate, so onClick relies on onCreate having run first.
     */
    private lateinit var tvPlayForOnce : TextView
    private lateinit var tvPlayAlways : TextView
    private lateinit var tvCancel : TextView
    override fun getImplLayoutId(): Int {
        return R.layout.pop_home_play_without_wifi
    }

    override fun onClick(v: View?) {
        if (v == tvPlayForOnce) {
            callback.invoke()
        } else if (v == tvPlayAlways) {
            // 移动网络下始终播放
          RouterManager.smbPlayerApi.setAudioEnabled(context, true)
          callback.invoke()
        } else if (v == tvCancel) {

        }
        // Reached after every branch, so cancel differs from the others only in skipping callback.
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        tvPlayForOnce  = findViewById(R.id.tv_once)
        tvPlayAlways  = findViewById(R.id.tv_always)
        tvCancel  = findViewById(R.id.tv_cancel)
        tvPlayForOnce.setOnClickListener(this)
        tvPlayAlways.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
    }
}
