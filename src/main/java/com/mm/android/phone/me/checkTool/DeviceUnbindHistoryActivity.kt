/*
 * Shows the user's device unbind appeal records as a list, reloading them each time the screen
 * comes to the foreground. The activity is its own CoroutineScope backed by a MainScope:
 * loadHistory starts on the main thread, fetches the records on the IO dispatcher, then either
 * feeds them to HistoryListAdapter, shows the empty view, or toasts the error. The adapter turns
 * each record's state string into a coloured status badge and picks between a photo layout and a
 * password layout for the row. onDestroy cancels the scope so a pending load cannot touch the
 * views of a finished activity.
 */
package com.mm.android.phone.me.checkTool

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import app.res5.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.direct.gdmssphone.databinding.ActivityDeviceUnbindHistoryBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.base.adapter.BaseAdapter
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder
import com.mm.android.mobilecommon.entity.DeviceUnbindInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.ImageGlideTool
import com.mm.android.mobilecommon.utils.TimeUtils
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundTextView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

/**
 * 设备解绑申诉历史记录页面
 */

class DeviceUnbindHistoryActivity : BaseActivity(), CoroutineScope {

    private lateinit var binding: ActivityDeviceUnbindHistoryBinding
    /**
     * MainScope runs its coroutines on the main thread under a supervisor job, so launch in
     * loadHistory can update views directly; it is cancelled in onDestroy.
     */
    private val coroutineScope = MainScope()

    /**
     * Created in initView during onCreate, which always runs before the onResume that first calls
     * loadHistory and uses the adapter.
     */
    lateinit var adapter: HistoryListAdapter

    /**
     * Implementing the CoroutineScope context this way makes the bare launch calls in this
     * activity use coroutineScope.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceUnbindHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initTitle()
        // initView must run before onResume, because loadHistory writes into the adapter it
        // creates.
        initView()
        initListener()
    }

    private fun initListener() {
        binding.c.setOnClickListener {
            AppManager2.getPolicyRouter().goKnowMore(this)
        }
    }

    /**
     * Because the load sits here, the list and the loading indicator also come back each time the
     * user returns from another screen.
     */
    override fun onResume() {
        super.onResume()
        // 进入页面时去请求历史申诉记录
        loadHistory()
    }

    private fun loadHistory() {
        launch {
            showLoadingBlue()
            // Starts empty, so a failed fetch leaves an empty list, but the error branch below is
            // chosen before the list is looked at.
            var list: MutableList<DeviceUnbindInfo> = arrayListOf()
            var businessException: BusinessException? = null
            // The main coroutine suspends here while the device manager call runs off the main
            // thread; only a BusinessException is caught and stored for the main thread to report.
            withContext(Dispatchers.IO) {
                try {
                    list = AppManager2.getDeviceCloudApi().listUnbindDevices()
                } catch (e: BusinessException) {
                    businessException = e
                }

            }
            // Runs on the main thread after the fetch, whether it succeeded or failed.
            hideLoading()
            // Three outcomes: an error toasts and leaves the list as it was; an empty result shows
            // view e and hides the list d; a non-empty result replaces the adapter data and shows
            // d.
            if (businessException == null) {
                if (list.isEmpty()) {
                    binding.e.visibility = View.VISIBLE
                    binding.d.visibility = View.GONE
                } else {
                    adapter.refreshDatas(list)
                    binding.e.visibility = View.GONE
                    binding.d.visibility = View.VISIBLE
                }
            } else {
                // The !! is needed because businessException is a var captured by the lambda
                // above, so Kotlin will not smart-cast it; this else branch already proves it is
                // non-null.
                toast(businessException!!.errorDescription)
            }
        }
    }

    private fun initTitle() {
        // The safe calls skip title setup when binding.b is null; the 0 stands for no right-side
        // icon.
        binding.b?.initView(DrawableRes2.mobile_common_title_back, 0, StringRes2.message_msgtype_unbindtitle)
        // Only click type 0 closes the page; any other type does nothing.
        binding.b?.setOnTitleClickListener {
            when (it) {
                0 -> {
                    this@DeviceUnbindHistoryActivity.finish()
                }
            }
        }
    }

    private fun initView() {
        adapter = HistoryListAdapter()
        binding.d.layoutManager = LinearLayoutManager(this)
        binding.d.adapter = adapter
    }

    class HistoryListAdapter : BaseAdapter<DeviceUnbindInfo>() {
        override fun createViewTypeHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return HistoryHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.item_device_unbind_info, parent, false))
        }

        /**
         * Every row uses type 0, so createViewTypeHolder always builds a HistoryHolder, which is
         * what lets bindDataToViewHolder cast the holder.
         */
        override fun getDataItemViewType(position: Int): Int {
            return 0
        }

        override fun bindDataToViewHolder(holder: BaseViewHolder, position: Int, viewType: Int) {
            // The serial number goes into both deviceSn and deviceSnNext, so it stays visible
            // whichever of the two layouts toggleAppealViews leaves shown.
            val data = getData(position)
            (holder as HistoryHolder).deviceSn.text = data.serialNo
            holder.deviceSnNext.text = data.serialNo
            // updateTime is a string and is parsed with toLong, which throws NumberFormatException
            // if it is not a whole number; the pattern gives a two-digit day, an abbreviated month
            // name, the year and a 24-hour time.
            holder.time.text = TimeUtils.long2String4Local(data.updateTime.toLong(), "dd/MMM/yyyy HH:mm")

            // Each state maps to one badge: "processing" gives under review in warning colours,
            // the two success values and "auto_password_unbind_success" give success colours, and
            // any other string, including an unknown one, gives not passed in danger colours.
            when (data.state) {
                // 审核中
                "processing" -> {
                    // A record under review with no purchase picture (null or "") counts as a
                    // password appeal, so the row shows the password layout instead of the photo.
                    var isPasswordAppeal = false
                    if (data.purchasePicUrl.isNullOrEmpty()) {
                        isPasswordAppeal = true
                    }
                    toggleAppealViews(isPasswordAppeal,holder)
                    holder.state.text = mContext.getString(StringRes2.common_under_review)
                    holder.state.setTextColor(mContext.resources.getColor(ColorRes.common_color_warning))
                    holder.state.delegate.setBackgroundColor(mContext.resources.getColor(ColorRes.common_color_warning_bg))
                    // Every branch loads purchasePicUrl into pic with the same placeholder, even
                    // when toggleAppealViews has hidden pic.
                    ImageGlideTool.setImage(mContext, data.purchasePicUrl, holder.pic, UIUtils.px2dip(mContext, 16f), DrawableRes2.device_unbind_defalut_bg, null)
                }

                // 审核通过
                "success", "auto_unbind_success" -> {
                    toggleAppealViews(false,holder)
                    holder.state.text = mContext.getString(StringRes2.mobile_flutter_unbind_portal_success)
                    holder.state.setTextColor(mContext.resources.getColor(ColorRes.common_color_success))
                    holder.state.delegate.setBackgroundColor(mContext.resources.getColor(ColorRes.common_color_success_bg))
                    ImageGlideTool.setImage(mContext, data.purchasePicUrl, holder.pic, UIUtils.px2dip(mContext, 16f), DrawableRes2.device_unbind_defalut_bg, null)
                }

                // 设备密码正确，解绑成功
                "auto_password_unbind_success" -> {
                    toggleAppealViews(true,holder)
                    holder.state.text = mContext.getString(StringRes2.mobile_flutter_unbind_portal_success)
                    holder.state.setTextColor(mContext.resources.getColor(ColorRes.common_color_success))
                    holder.state.delegate.setBackgroundColor(mContext.resources.getColor(ColorRes.common_color_success_bg))
                    ImageGlideTool.setImage(mContext, data.purchasePicUrl, holder.pic, UIUtils.px2dip(mContext, 16f), DrawableRes2.device_unbind_defalut_bg, null)
                }

                // 审核不通过
                else -> {
                    toggleAppealViews(false,holder)
                    holder.state.text = mContext.getString(StringRes2.common_review_is_not_passed)
                    holder.state.setTextColor(mContext.resources.getColor(ColorRes.common_color_danger))
                    holder.state.delegate.setBackgroundColor(mContext.resources.getColor(ColorRes.common_color_danger_bg))
                    ImageGlideTool.setImage(mContext, data.purchasePicUrl, holder.pic, UIUtils.px2dip(mContext, 16f), DrawableRes2.device_unbind_defalut_bg, null)
                }
            }
        }

        /**
         * Both branches set all five views, because holders are recycled and a row must undo the
         * visibility left by the record it showed before.
         */
        private fun toggleAppealViews(isPasswordAppeal: Boolean, view: HistoryHolder) {
            if (isPasswordAppeal) {
                view.pic.visibility = View.GONE
                view.deviceSnTip.visibility = View.GONE
                view.deviceSn.visibility = View.GONE
                view.unbindIcon.visibility = View.VISIBLE
                view.passwordLayout.visibility = View.VISIBLE
            } else {
                view.pic.visibility = View.VISIBLE
                view.deviceSnTip.visibility = View.VISIBLE
                view.deviceSn.visibility = View.VISIBLE
                view.unbindIcon.visibility = View.GONE
                view.passwordLayout.visibility = View.GONE
            }
        }

        /**
         * Views are looked up once when the row is inflated and reused on every later bind.
         */
        class HistoryHolder(itemView: View) : BaseViewHolder(itemView) {
            val pic = itemView.findViewById<ImageView>(ViewIds.iv_history_pic)
            val deviceSnTip = itemView.findViewById<TextView>(ViewIds.tv_history_device_sn_tip)
            val deviceSn = itemView.findViewById<TextView>(ViewIds.tv_history_device_sn)
            val deviceSnNext = itemView.findViewById<TextView>(ViewIds.tv_history_device_sn_next)
            private val deviceSnTipNextView = itemView.findViewById<TextView>(ViewIds.tv_history_device_sn_tip_next)
            val time = itemView.findViewById<TextView>(ViewIds.tv_history_time)
            val state = itemView.findViewById<RoundTextView>(ViewIds.tv_history_state)
            val unbindIcon = itemView.findViewById<ImageView>(ViewIds.unbind_device_icon)
            val passwordLayout = itemView.findViewById<LinearLayout>(ViewIds.unbind_device_password_ll)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling after super.onDestroy stops an in-flight loadHistory; when the IO block
        // returns, withContext throws cancellation instead of resuming, so hideLoading and the
        // view updates never run.
        coroutineScope.cancel()
    }
}
