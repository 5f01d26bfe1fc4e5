/*
 * Share item row that, after the base binding, asks whether the item's notify channel is
 * previewing and shows the answer on its switch. Inside a FragmentActivity it takes the
 * activity-scoped HomeViewModel, sets a loading animation on the switch and collects the result in
 * the activity's lifecycle scope. Each result checks or unchecks the switch and is stored as a
 * boolean.
 */
package com.ralrevel.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ralrevel.home.viewmodel.HomeViewModel
import com.galtedex.core.utils.launchCatchFlow as catchFlow
import com.galtedex.core.utils.ContextUtils
import logging.AppLogger
import app.storage.DhCacheHelper
import kotlinx.coroutines.launch

/**
 * 消息通知选择控件 定制 实现isChannelPreviewing
 */
class HomeNotifyItemView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null
) : HomeShareItemView(ctx, attrs) {

    private lateinit var mViewModel: HomeViewModel
    /**
     * Null when the context does not resolve to a FragmentActivity, and then bind does only the
     * base binding.
     */
    private val activity = ContextUtils.findActivity(context) as FragmentActivity?
    override fun bind(item: ShareItem) {
        super.bind(item)

        activity?.let {
            mViewModel = ViewModelProvider(it).get(HomeViewModel::class.java)
            accb_share_switch.setLottiePath("smb_green_loading_lottie.json")
            it.lifecycleScope.launch {
                catchFlow(requestBlock = {
                    AppLogger.d("HomeAlarmItemView requestBlock...")
                    mViewModel.isChannelPreviewing(item.data.sn, item.data.channelId)
                }, completeCallback = {
                    AppLogger.d("HomeAlarmItemView configShareItem completeCallback")
                }, catchCallback = {
                    it.printStackTrace()
                }).collect {
                    AppLogger.d("HomeAlarmItemView configShareItem result:$it")
                    accb_share_switch.setCheck(it)
                    // The key is the serial with the notify channel id appended directly, with no
                    // separator.
                    DhCacheHelper.putValue(item.data.sn + item.data.channelId, it)
                }
            }
        }
    }
}
