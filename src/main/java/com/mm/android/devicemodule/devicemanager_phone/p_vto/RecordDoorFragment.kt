/*
 * Shows the door-open records for mSiteId as a paged list, built on the base list fragment.
 * loadData fetches a page on the IO dispatcher. It then fills the list after a refresh or appends
 * after a load-more, according to isRefreshing, and turns load-more off when a later page comes
 * back empty. finishLoadAndCheckEmpty stops both indicators and shows the door-record empty
 * message only when the adapter holds no rows. Each row shows the device name and the local open
 * time.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_vto

import android.content.Context
import android.view.View
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.databinding.ItemRecordDoorBinding
import com.mm.android.mobilecommon.entity.cloud.VtoDoorRecord
import com.mm.android.mobilecommon.extensions.load
import com.mm.android.mobilecommon.extensions.thenWithError
import com.mm.android.mobilecommon.utils.TimeUtils
import com.mm.android.mobilecommon.widget.recyclerview.base.BaseRecycleAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.AppManager2

class RecordDoorFragment(val mSiteId: String?) : BaseRecycleViewFragment<VtoDoorRecord>() {
    override fun getTitleResId(): Int {
        return R.string.mobile_native_open_door_record
    }

    override fun createAdapter(): BaseRecycleAdapter<VtoDoorRecord> {
        return RecordDoorAdapter(requireContext())
    }

    override fun loadData(pageIndex: Int) {
        load() {
            withContext(Dispatchers.IO) {
                AppManager2.getDeviceCloudApi().listVtoDoorRecords(pageIndex, mSiteId)
            }
        }.thenWithError { data, code: Int, msg: String? ->
            if (code != 1) {
                finishLoadAndCheckEmpty()
                return@thenWithError
            }
            if (isRefreshing) {
                binding.layoutEmpty.visibility = View.GONE
                mAdapter.addAll(data)
                finishLoadAndCheckEmpty()
            } else {
                // The load-more indicator is finished before the page is checked, so it stops
                // whether or not rows arrive.
                binding.refreshLayout.finishLoadMore()
                if (!data.isNullOrEmpty()) {
                    mAdapter.addMore(data)
                } else {
                    binding.refreshLayout.setEnableLoadMore(false)
                }
            }
        }
    }

    private fun finishLoadAndCheckEmpty() {
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.finishRefresh(200)
        if (mAdapter.itemCount > 0) {
            return
        }
        binding.layoutEmpty.visibility = View.VISIBLE
        binding.tvEmpty.setText(R.string.mobile_native_vto_opendoor_record_no)
    }

    inner class RecordDoorAdapter(context: Context) :
        BaseRecycleAdapter<VtoDoorRecord>(context, R.layout.item_record_door) {
        override fun convert(view: View, data: VtoDoorRecord, position: Int) {
            val binding = ItemRecordDoorBinding.bind(view)
            binding.tvDeviceName.text = data.getDeviceName()
            // getOpenTime is passed to the formatter as is, without the toLong conversion that the
            // call record time goes through.
            binding.tvOpenTime.text = TimeUtils.long2String4Local(
                data.getOpenTime(),
                "HH:mm:ss dd/MM/yyyy"
            )
        }
    }
}
