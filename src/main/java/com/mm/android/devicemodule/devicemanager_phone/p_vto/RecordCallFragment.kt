/*
 * Shows the call records for mSiteId as a paged list, built on the base list fragment. loadData
 * fetches one page through AppManager2 on the IO dispatcher. Its result callback either fills the
 * list after a refresh or appends to it after a load-more, based on the base class's isRefreshing.
 * finishLoadAndCheckEmpty closes both loading indicators and shows the empty view when no rows
 * exist. The inner adapter draws each record's device name, its local call time, and an icon and
 * colour chosen from the call type.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_vto

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.databinding.ItemRecordCallBinding
import com.mm.android.mobilecommon.entity.cloud.VtoCallRecord
import com.mm.android.mobilecommon.extensions.load
import com.mm.android.mobilecommon.extensions.thenWithError
import com.mm.android.mobilecommon.utils.TimeUtils
import com.mm.android.mobilecommon.widget.recyclerview.base.BaseRecycleAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.AppManager2

class RecordCallFragment(val mSiteId: String?) :
    BaseRecycleViewFragment<VtoCallRecord>() {
    override fun getTitleResId(): Int {
        return R.string.mobile_native_call_record
    }

    override fun createAdapter(): BaseRecycleAdapter<VtoCallRecord> {
        return RecordCallAdapter(requireContext())
    }

    override fun loadData(pageIndex: Int) {
        load() {
            withContext(Dispatchers.IO) {
                AppManager2.getDeviceCloudApi().listVtoCallRecords(pageIndex, mSiteId)
            }
        }.thenWithError { data, code: Int, msg: String? ->
            if (code != 1) {
                finishLoadAndCheckEmpty()
                return@thenWithError
            }
            if (isRefreshing) {
                // The empty view is hidden before addAll, so finishLoadAndCheckEmpty shows it
                // again only if the adapter is still empty afterwards.
                binding.layoutEmpty.visibility = View.GONE
                mAdapter.addAll(data)
                finishLoadAndCheckEmpty()
            } else {
                binding.refreshLayout.finishLoadMore()
                // A null or empty page on load-more turns load-more off until the next onRefresh
                // turns it back on.
                if (!data.isNullOrEmpty()) {
                    mAdapter.addMore(data)
                } else {
                    binding.refreshLayout.setEnableLoadMore(false)
                }
            }
        }
    }

    /**
     * Both indicators are stopped every time because this helper serves both failed refreshes and
     * failed load-mores. It returns early while any row exists, so earlier rows stay on screen
     * without the empty message.
     */
    private fun finishLoadAndCheckEmpty() {
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.finishRefresh(200)
        if (mAdapter.itemCount > 0) {
            return
        }
        binding.layoutEmpty.visibility = View.VISIBLE
        binding.tvEmpty.setText(R.string.mobile_native_vto_call_record_no)
    }

    inner class RecordCallAdapter(context: Context) :
        BaseRecycleAdapter<VtoCallRecord>(context, R.layout.item_record_call) {
        override fun convert(view: View, data: VtoCallRecord, position: Int) {
            val binding = ItemRecordCallBinding.bind(view)
            binding.tvDeviceName.text = data.getDeviceName()
            // The call time is converted to Long and formatted in local time, with hour, minute
            // and second first and then day/month/year.
            binding.tvCallTime.text = TimeUtils.long2String4Local(
                data.getCallTime().toLong(),
                "HH:mm:ss dd/MM/yyyy"
            )
            if (data.getCallType() == 1) {
                // call missed
                binding.tvDeviceName.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_red_item_title
                    )
                )
                binding.ivCallType.setImageResource(R.drawable.icon_call_miss)
            } else if (data.getCallType() == 2) {
                // call answered
                binding.tvDeviceName.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_black_item_title
                    )
                )
                // Among answered calls, answer type 1 gets the app icon and every other value gets
                // the other-answer icon.
                if (data.getAnswerType() == 1) {
                    binding.ivCallType.setImageResource(R.drawable.icon_call_answer_app)
                } else {
                    binding.ivCallType.setImageResource(R.drawable.icon_call_answer_other)
                }
            } else if (data.getCallType() == 3) {// call rejected
                binding.tvDeviceName.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_red_item_title
                    )
                )
                binding.ivCallType.setImageResource(R.drawable.icon_call_reject)
            } else {
                // Any other call type gets the black title colour, and this branch clears the icon.
                binding.tvDeviceName.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_black_item_title
                    )
                )
                binding.ivCallType.setImageDrawable(null)
            }
        }
    }
}
