/*
 * Loads a device's night vision modes off the main thread and shows them in a fragment, or shows
 * an empty view when nothing comes back. onCreate sets the layout before initView runs. initView
 * reads a channel id and a serialized device from the launching intent, builds the list of
 * channels to query, and calls the config API on the IO dispatcher. The channel numbers and the
 * returned modes are packed into one bean, which is handed to a fragment placed in the content
 * container.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.nightvision

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.api.legacy.DeviceConfigApi
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.devicemanager_phone.bean.NightVisionModeBean
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.supportPTZ
import com.mm.android.mobilecommon.exception.BusinessException
import session.AppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NightVisionActivity : BaseActivity() {
    companion object

    private val scope = MainScope()

    private fun initView() {
        // The back arrow in the title bar only finishes this screen; no result is set for the
        // caller.
        val titleLeftImage = findViewById<View>(R.id.title_left_image) as ImageView
        titleLeftImage.setBackgroundResource(R.drawable.title_manage_back_btn)
        titleLeftImage.setOnClickListener {
            finish()
        }
        (findViewById<View>(R.id.title_center) as TextView).text =
            resources.getText(R.string.Device_Function_Night_Vision)

        // The body runs only when an intent is present. The device extra must be there too,
        // because the non-null cast throws without it.
        intent?.run {
            // -1 means no channel was passed. It selects the branch that reads every channel of
            // the device from the local database.
            val channelId = getIntExtra("channel_id", -1)
            val deviceEntity = getSerializableExtra("device") as DeviceEntity
            // The coroutine starts on the main thread, so the loading, fragment and empty-view
            // calls around withContext all run there.
            scope.launch {
                showLoadingBlue()
                // Database and network work run on the IO dispatcher. Only the finished bean, or
                // null, comes back to the main thread.
                val bean = withContext(Dispatchers.IO) {
                    try {
                        // Without a given channel, use the device's channels; a multi-channel
                        // device without night vision ability on any channel falls back to channel 0
                        val channelList =
                            if (channelId == -1) {
                                // Channels are looked up by the device serial number, under the
                                // current account's username.
                                val channelList: MutableList<ChannelEntity> =
                                    ChannelDao.getInstance(
                                        AppManager.getAppProvider().getAppContext(),
                                        AppManager.getAccountProvider().getUsername(3)
                                    )
                                        .getChannelListBySN(
                                            deviceEntity.sn
                                        )
                                // hasNVM becomes true as soon as any one channel reports the NVM
                                // ability.
                                var hasNVM = false
                                channelList.forEach {
                                    if (it.hasAbility("NVM")) {
                                        hasNVM = true
                                    }
                                }
                                // MultiFlag only matters when no channel has NVM. Otherwise both
                                // branches send every stored channel, sorted the same way.
                                if (deviceEntity.hasAbility("MultiFlag")) {
                                    if (!hasNVM) {
                                        val tempChannelList: MutableList<ChannelEntity> =
                                            ArrayList()
                                        // A new ChannelEntity with only num set to 0 makes up the
                                        // whole query list.
                                        ChannelEntity().apply {
                                            num = 0
                                            tempChannelList.add(this)
                                        }
                                        tempChannelList
                                    } else {
                                        // Channels are ordered by supportPTZ() ascending through
                                        // compareValues, which puts null first. sortedWith is
                                        // stable, so equal keys keep their database order.
                                        channelList.sortedWith { o1, o2 ->
                                            compareValues(
                                                o1.supportPTZ(),
                                                o2.supportPTZ()
                                            )
                                        }
                                    }

                                } else {
                                    channelList.sortedWith { o1, o2 ->
                                        compareValues(
                                            o1.supportPTZ(),
                                            o2.supportPTZ()
                                        )
                                    }
                                }

                            } else {
                                // With an explicit channel id, only that channel number is
                                // queried, e.g. channel_id 2 gives a one-item list with num 2.
                                val tempChannelList: MutableList<ChannelEntity> = ArrayList()
                                ChannelEntity().apply {
                                    num = channelId
                                    tempChannelList.add(this)
                                }
                                tempChannelList
                            }

                        val list = DeviceConfigApi.getNightVisionMode(
                            deviceEntity,
                            channelList
                        )
                        // A null result from the API leads to the empty view, the same as a
                        // failure.
                        if (list != null) {
                            NightVisionModeBean().apply {
                                // channels keeps only the numbers, in the same order as the list
                                // sent to the API, e.g. [0] in the fallback case.
                                this.channels = channelList.map {
                                    it.num
                                }
                                beans = list
                            }
                        } else {
                            null
                        }
                    } catch (e: BusinessException) {
                        null
                    }
                }
                // The loading indicator is hidden on both outcomes, because the exception is
                // caught inside withContext.
                hideLoading()
                bean?.let {
                    supportFragmentManager.beginTransaction().apply {
                        replace(
                            R.id.ll_content,
                            NightVisionFragment.newInstance(it, deviceEntity)
                        )
                        // commitAllowingStateLoss lets the replace go through even if the activity
                        // saved its state while the query was running.
                        commitAllowingStateLoss()
                    }
                }
                if (bean == null) {
                    showEmptyView()
                }
            }
        }
    }

    private fun showEmptyView() {
        (findViewById<View>(R.id.empty_ll) as LinearLayout).visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, since every findViewById there depends on it.
        setContentView(R.layout.night_vision_manager_layout)
        initView()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
