/*
 * Shows a device's open-door records for one chosen day in a paged pull-to-refresh list. onCreate
 * first observes the ViewModel's loading and toast LiveData, then sets up the title, refresh
 * layout and adapter, and finally reads the Device extra and starts an automatic refresh. Both
 * refresh and load-more go through requestRecords, which asks the ViewModel for up to pageSize
 * records after lastRecordId within the startTime to endTime window. The calendar button resets
 * the cursor and date window, then refreshes again.
 */
package com.mm.android.messagemodule.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.talberel.autonet.dhcorecommon.bean.GetOpenDoorRecordResp.DataBean._DataBean
import com.mm.android.messagemodule.databinding.DeviceModuleOpenDoorRecordActivityBinding
import com.mm.android.messagemodule.ui.adapter.OpenDoorRecordAdapter
import com.mm.android.messagemodulebase.mvp.presenter.DeviceOpenDoorViewModel
import com.mm.android.messagemodulephone.dialog.MessageCalenderDialog
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.utils.TimeUtils
import com.mm.android.mobilecommon.widget.CommonTitle
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.util.Date

class DeviceOpenDoorRecordActivity : BaseActivity(), View.OnClickListener, CommonTitle.OnTitleClickListener, OnRefreshListener, OnLoadMoreListener {
    private lateinit var viewModel: DeviceOpenDoorViewModel
    private var device: Device? = null
    /**
     * After setDateRange this is the same Date object the range was built from, left at 23:59:59
     * of the chosen day.
     */
    private var date: Date? = Date()
    private var adapter: OpenDoorRecordAdapter? = null
    private lateinit var binding: DeviceModuleOpenDoorRecordActivityBinding

    /**
     * Day bounds kept as "yyyy-MM-dd HH:mm:ss" strings; requestRecords parses them back before
     * sending.
     */
    private var startTime: String = ""
    private var endTime: String = ""
    private val pageSize = 20
    /**
     * -1 starts from the first page; after each non-empty response it holds the recordId of that
     * page's last record.
     */
    private var lastRecordId = -1L // 分页索引


    /**
     * Falls back to a new empty list when the adapter has not been created yet.
     */
    private val adapterData: MutableList<_DataBean>
        get() = this.adapter?.mData ?: ArrayList<_DataBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceModuleOpenDoorRecordActivityBinding.inflate(layoutInflater)
        setContentView(binding.getRoot()) // 设置根视图

        viewModel = ViewModelProvider(this).get(DeviceOpenDoorViewModel::class.java)
        subscribeUI()
        // initView must run before initData, because initData's autoRefresh relies on the refresh
        // listener and adapter set up here.
        initView()
        initData()
    }

    private fun subscribeUI() {
        viewModel.showLoading.observe(this, Observer { bShow: Boolean ->
            if (bShow) {
                showProgressDialog(StringRes2.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        })
        viewModel.toastTip.observe(this, Observer { resId: Int ->
            showToast(
                resId
            )
        })
        viewModel.toastTipStr.observe(this, Observer { str: String? ->
            showToast(
                str
            )
        })
    }

    private fun initData() {
        val pCartBannerData = getIntent().getExtras()
        // A missing extra leaves device null, and requestRecords then sends nothing.
        device = pCartBannerData?.getSerializable("device") as Device?
        setDateRange(Date())
        binding.refreshLayout.autoRefresh()
    }

    private fun initView() {
        binding.commonTitle.initView(
            DrawableRes2.title_manage_back_btn,
            DrawableRes2.icon_common_calendar_n,
            StringRes2.device_function_open_door_record
        )
        binding.commonTitle.setVisibility(View.VISIBLE)
        binding.commonTitle.setOnTitleClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        adapter = OpenDoorRecordAdapter()
        binding.rvAlarmMessage.setAdapter(adapter)
        binding.rvAlarmMessage.setLayoutManager(LinearLayoutManager(this))
    }

    /**
     * 日历选择器
     */
    private fun showCalendarDialog() {
        val dialog = MessageCalenderDialog()
        dialog.setInitialDate(date).setRangeDays(2).setDateCallback { newDate: Date? ->
            if (newDate != null) {
                // Resets the cursor so the new day loads from its first page.
                lastRecordId = -1
                setDateRange(newDate)
                val hasRecords = adapterData.isNotEmpty()
                // The list scrolls back to the top before the refresh, so the new day's results
                // are shown from the start.
                if (hasRecords) {
                    binding.rvAlarmMessage.scrollToPosition(0)
                }

                binding.refreshLayout.autoRefresh()
            }
        }
            .show(supportFragmentManager, "calender_dialog")
    }

    /**
     * 将查询范围设置为所选日期的 00:00:00 至 23:59:59
     */
    private fun setDateRange(date: Date) {
        this.date = date
        // Mutates the passed Date in place: picking day D at 14:20:10 gives startTime "D 00:00:00"
        // and endTime "D 23:59:59".
        date.setHours(0)
        date.setMinutes(0)
        date.setSeconds(0)
        this.startTime = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss")
        date.setHours(23)
        date.setMinutes(59)
        date.setSeconds(59)
        this.endTime = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss")
        updateDateText()
    }

    private fun updateDateText() {
        val dateStr = TimeUtils.date2String4Local(date, "dd/MMM/yyyy")
        binding.tvCurrentTime.setText(dateStr)
    }

    private fun setEmptyState(show: Boolean) {
        // Shows exactly one of the empty view and the list.
        binding.noContentRl.setVisibility(if (show) View.VISIBLE else View.GONE)
        binding.rvAlarmMessage.setVisibility(if (show) View.GONE else View.VISIBLE)
    }

    override fun onClick(v: View?) {
    }

    /**
     * 对应 CommonTitle 中设置的 drawLeft 和 drawRight
     */
    override fun onCommonTitleClick(id: Int) {
        // Id 0 closes the screen and 2 opens the calendar; other ids are ignored.
        when (id) {
            0 -> finish()
            2 -> showCalendarDialog()
            else -> {}
        }
    }

    /**
     * 开门记录下拉刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The list restarts from the first page, and refreshDatas then replaces its contents.
        lastRecordId = -1
        requestRecords(false)
    }

    /**
     * 开门记录上拉刷新
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // lastRecordId is kept here, so the next page follows the last record already fetched.
        requestRecords(true)
    }

    // 开门记录数据请求
    private fun requestRecords(isAppend: Boolean) {
        if (device == null || device!!.getCloudDevice() == null) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (!isAppend) {
                setEmptyState(true)
            }
            return
        }
        // Each stored string is parsed back to epoch milliseconds and passed through
        // TimeUtils.getNewRequestTime.
        val startTime = TimeUtils.getNewRequestTime(
            TimeUtils.stringToDate(this.startTime, "yyyy-MM-dd HH:mm:ss").getTime()
        )
        val endTime = TimeUtils.getNewRequestTime(
            TimeUtils.stringToDate(this.endTime, "yyyy-MM-dd HH:mm:ss").getTime()
        )
        val sn = device!!.getCloudDevice().getSN()

        viewModel.getOpenDoorRecord(sn, lastRecordId, pageSize, startTime, endTime) { records ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if ((records?.isNotEmpty() == true)) {
                setEmptyState(false)
                // Records whose id equals the current cursor are dropped. For example, with
                // lastRecordId 57 a page of 57, 56 and 55 adds only 56 and 55.
                val filteredRecords: MutableList<_DataBean> =
                    excludeRecord(lastRecordId, records)
                if (isAppend) {
                    adapter!!.appendDatas(filteredRecords)
                } else {
                    adapter!!.refreshDatas(filteredRecords)
                }
                // The cursor moves to the last record of the unfiltered page, even when that
                // record was filtered out.
                lastRecordId = records.get(records.size - 1).recordId.toLong()
            } else {
                // An empty load-more page keeps the current list; only an empty refresh shows the
                // empty view.
                if (!isAppend) {
                    setEmptyState(true)
                }
            }
        }
    }

    // 去掉 recordId 与给定值相同的记录
    private fun excludeRecord(
        recordId: Long,
        openDoorRecord: List<_DataBean>
    ): MutableList<_DataBean> {
        val records: MutableList<_DataBean> = ArrayList<_DataBean>()
        for (_dataBean in openDoorRecord) {
            if (_dataBean.recordId.toLong() != recordId) {
                records.add(_dataBean)
            }
        }
        return records
    }
}
