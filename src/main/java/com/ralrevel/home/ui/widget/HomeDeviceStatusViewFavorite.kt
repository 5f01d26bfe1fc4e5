/*
 * Inflates the device status layout into this ConstraintLayout and keeps references to its root,
 * play icon, disabled-state mask and the ViewStubs for status info, privacy mask, offline help and
 * WeChat tip. The stubs are only looked up here, not inflated. Each stub has a boolean flag beside
 * it that callers can set to record whether it has been inflated.
 */
package com.ralrevel.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources2.R

/**
 * 设备状态容器
 */
class HomeDeviceStatusViewFavorite(context: Context,attrs: AttributeSet) : ConstraintLayout(context,attrs) {
    //根布局
    private lateinit var rlRoot: View
    //设备状态信息容器
    lateinit var mDeviceStatusViewStub: ViewStub
    /**
     * Starts false and is never changed in this class, so whoever inflates the matching stub must
     * set it.
     */
    var deviceStatusInflater = false
    //隐私遮罩状态视图
    lateinit var mPrivacyViewStub: ViewStub
    var privacyViewStubInflater = false
    //离线、过期等禁用蒙层
    lateinit var bg: View
    //离线帮助
    lateinit var aciv_abnormal_bg: ViewStub
    var abnormalBgInflater = false
    //微信开通信息
    lateinit var mWeChatViewStub: ViewStub
    var weChatViewStubInflater = false
    //播放按钮
    private lateinit var playIconView: AppCompatImageView

    init {
        // Attaches the layout to this view, so the findViewById lookups below work only after this
        // call.
        LayoutInflater.from(context).inflate(R.layout.home_device_status_view, this)
        rlRoot = this.findViewById(R.id.rl_root)
        mDeviceStatusViewStub = this.findViewById(R.id.home_device_status_container)
        mPrivacyViewStub = this.findViewById(R.id.ll_privacy_icon_container)
        mWeChatViewStub = this.findViewById(R.id.ll_wechat_tip_container)
        playIconView = this.findViewById(R.id.aciv_play_icon)
        aciv_abnormal_bg = this.findViewById(R.id.aciv_abnormal_bg)
    }

}
