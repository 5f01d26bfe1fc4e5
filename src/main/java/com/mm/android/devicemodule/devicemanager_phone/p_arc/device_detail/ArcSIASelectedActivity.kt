/*
 * Shows a title bar with a back arrow and two protocol options, and opens the SIA protocol page
 * for the option that is tapped. Each option passes a fixed index, 1 for the first and 2 for the
 * second, and forwards the device serial this page was started with.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import android.content.Intent
import android.os.Bundle
import com.mm.android.alarmgatewaymodule.databinding.ActivityArcSiaSelectedBinding
import com.mm.android.mobilecommon.base.BaseActivity
import app.resources2.DrawableRes2 as Drawables
import com.ralrevel.add_device.StringResourceIds as Strings

/**
 * SIA协议选择页
 */
class ArcSIASelectedActivity : BaseActivity() {

    private lateinit var binding: ActivityArcSiaSelectedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArcSiaSelectedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitle()
        // Listeners are bound only after the binding is inflated and set as content, because both
        // helpers read their views from it.
        bindClickListeners()
    }

    /**
     * 初始化标题
     * 设置返回按钮图标、title文本及点击事件
     */
    private fun initTitle() {
        binding.titleBar.apply {
            titleLeftImage.setImageResource(Drawables.title_manage_back_btn)
            titleCenterText.text = resources.getString(Strings.sia_protocol_arc_title)
            titleLeftImage.setOnClickListener{ onBackClick() }
        }
    }

    /**
     * 绑定点击事件
     * 为两个不同位置的协议选项绑定点击监听器，点击后进入对应索引的协议页面
     */
    private fun bindClickListeners() {
        binding.firstCenterItem.setOnClickListener { onFirstOptionClick() }
        binding.secondCenterItem.setOnClickListener { onSecondOptionClick() }
    }

    /**
     * 点击第一个协议选项
     * 跳转至协议页面，参数索引值为1
     */
    private fun onFirstOptionClick() {
        openProtocolActivity(1)
    }

    /**
     * 点击第二个协议选项
     * 跳转至协议页面，参数索引值为2
     */
    private fun onSecondOptionClick() {
        openProtocolActivity(2)
    }

    /**
     * 返回按钮点击事件
     * 关闭当前页面
     */
    private fun onBackClick() {
        finish()
    }

    /**
     * 打开协议页面
     * 传递索引值参数
     * @param centerIndex 索引值，用于区分不同位置的协议选项
     */
    private fun openProtocolActivity(centerIndex: Int) {
        val intent = Intent().apply {
            setClass(this@ArcSIASelectedActivity, ArcSIAProtocolActivity::class.java)
            putExtra("centerIndex", centerIndex)
            // Inside apply, getIntent() still resolves to this activity's own intent, so the
            // serial is copied from the incoming extras; if it is absent, a null extra is passed
            // on.
            putExtra("deviceSN", getIntent().getStringExtra("deviceSN"))
        }
        goToActivity(intent)
    }
}
