/*
 * Lets the user pick one of two motion-area setup screens for a device and hands over to the play
 * module through RouteNavigator. onCreate sets up the title and click listeners, then reads the
 * Device from the activity bundle. Both navigation methods need that device, because they look up
 * its channels through ChannelManager and pass the first channel's id. Both routes flag the target
 * as opened from the new area-detect flow and send a null motionDetect extra.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.os.Bundle
import android.view.View
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.devicemodule.databinding.ActivityMotionAreaBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mm.db.ChannelManager
import com.mm.android.mobilecommon.utils.AppConstant
import router.RouteNavigator

class MotionAreaActivity : BaseActivity(), View.OnClickListener {
    /************************************Var************************************/
    private lateinit var binding: ActivityMotionAreaBinding
    /**
     * Stays null unless the bundle carries AppConstant.DEVICE. The open methods dereference it
     * with !!, so they need it to be set.
     */
    private var device: Device? = null

    /************************************overwrite************************************/
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.activity_motion_area_tv -> {     // 动检区域设置
                openMotionDetectArea()
            }

            ViewIds.activity_motion_person_area_tv -> {  // 人形动检区域设置
                openPersonMotionArea()
            }

            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMotionAreaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        bindEvent()
        initData()
    }

    /************************************Method************************************/
    /**
     * init view
     */
    private fun initView() {
        initTitle()
    }

    /**
     * 动检区域设置
     */
    private fun openMotionDetectArea() {
        // Looks up channels by device id. Navigation happens only when at least one channel
        // exists, and only the first channel is used.
        val channelList = ChannelManager.instance().getChannelsByDid(device!!.id)
        if (channelList != null && channelList.size > 0) {
            RouteNavigator.getInstance()
                .build("/DMSSPlayModule/activity/ DetectAreaPlayActivity")
                .withObject("channel_id", channelList[0].id)
                .withBoolean("is_from_new_area_detect", true)
                .withSerializable("motionDetect", null)
                .navigation(this)
        }
    }

    /**
     * 人形动检区域设置
     */
    private fun openPersonMotionArea() {
        val channelList = ChannelManager.instance().getChannelsByDid(device!!.id)
        if (channelList == null || channelList.size == 0) return
        // Uses the same first-channel lookup, but this route also passes the whole Device under
        // AppConstant.DEVICE.
        RouteNavigator.getInstance()
            .build("/DMSSPlayModule/activity/ PersonMotionAreaActivity")
            .withObject("channel_id", channelList[0].id)
            .withSerializable(AppConstant.DEVICE, device)
            .withBoolean("is_from_new_area_detect", true)
            .withSerializable("motionDetect", null)
            .navigation(this)
    }

    /**
     * bind event listener
     */
    private fun bindEvent() {
        // Both rows go to onClick, which chooses the target screen by view id.
        binding.activityMotionAreaTv.setOnClickListener(this)
        binding.activityMotionPersonAreaTv.setOnClickListener(this)
    }

    /**
     * init data
     */
    private fun initData() {
        // bundle comes from BaseActivity; without the key, device stays null.
        if (bundle != null && bundle.containsKey(AppConstant.DEVICE)) {
            device = bundle.getSerializable(AppConstant.DEVICE) as Device?
        }
    }

    /**
     * init title bar
     */
    private fun initTitle() {
        binding.motionTitle.initView(
            DrawableRes2.mobile_common_title_back,
            0, StringRes2.device_function_motion_area
        )
        // Title callback id 0 closes the screen; other ids are ignored.
        binding.motionTitle.setOnTitleClickListener { id ->
            if (id == 0) {
                this@MotionAreaActivity.finish()
            }
        }
    }

}
