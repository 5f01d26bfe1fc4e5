/*
 * Shows a help page for an unbind appeal, with the auth code that AppealUnbindStep1Fragment stored
 * in DeviceAddModel drawn over an example picture. start passes the appeal type as an intent
 * extra. onCreate uses that type to pick the picture and to shift the code text so it lines up
 * with the picture. The title's back button and the done button both leave the page through
 * onBackPressed.
 */
package com.mm.android.deviceaddphone.p_scan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.mm.android.deviceaddbase.model.DeviceAddModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.CommonTitle
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import app.res.LayoutIds

/**
 * 设备解绑申诉时的帮助提示页
 */
class AppealUnbindTipActivity : BaseActivity(){

    companion object Launcher {
        /**
         * unbindType 申诉类型 0 人工申诉 1 系统申诉
         */
        fun start(context: Context, unbindType: Int) {
            context.startActivity(Intent(context, AppealUnbindTipActivity::class.java).apply {
                putExtra("key_unbind_type", unbindType)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_appeal_unbind_tip)
        val unbindAuthCode = DeviceAddModel.getDeviceInfo().deviceAuthCode
        val tvAuthCode = findViewById<TextView>(IdRes2.tv_auth_code)
        val ivAuthCodeBg  = findViewById<ImageView>(IdRes2.iv_auth_code_bg)
        tvAuthCode.text = unbindAuthCode

        val layoutParams = tvAuthCode.layoutParams as ViewGroup.MarginLayoutParams
        // A missing extra or intent falls back to 1, the system appeal.
        val unbindType = intent?.getIntExtra("key_unbind_type", 1) ?:1
        if (unbindType == 1){
            // Posting waits until the image has been laid out, since measuredWidth is 0 before
            // that. The margin scales with the image width in integer math, so a width of 1376 px
            // gives 370 px plus 16 dp.
            ivAuthCodeBg.post {
                val ivWidth = ivAuthCodeBg.measuredWidth
                layoutParams.marginStart = ivWidth * 185 / 688 + UIUtils.dp2px(this,16f)
                tvAuthCode.layoutParams = layoutParams
            }
            ivAuthCodeBg.setImageResource(DrawableRes2.device_unbind_system_appeal_pic_scan)
        }else{
            ivAuthCodeBg.post {
                val ivWidth = ivAuthCodeBg.measuredWidth
                // Same scaling as the system case but with 95 in place of 185, so the code sits
                // further left on the manual-appeal picture.
                layoutParams.marginStart = ivWidth * 95 / 688 + UIUtils.dp2px(this,16f)
                tvAuthCode.layoutParams = layoutParams
            }
            ivAuthCodeBg.setImageResource(DrawableRes2.device_unbind_manual_appeal_pic_photo)
        }
        findViewById<CommonTitle>(IdRes2.common_title).setOnTitleClickListener {
            when (it) {
                // Only click id 0 is handled; any other title click does nothing.
                0 -> {
                    onBackPressed()
                }
            }
        }
        findViewById<View>(IdRes2.tv_done).setOnClickListener {
            onBackPressed()
        }
    }

}
