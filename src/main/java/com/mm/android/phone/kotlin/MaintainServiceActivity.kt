/*
 * Shows a pull-to-refresh list of maintenance service entries loaded through
 * MaintainInfoPresenter. The layout is inflated by view binding, then the views are looked up,
 * then the refresh control and the RecyclerView adapter are wired. initData starts the first load
 * behind a progress dialog, and every pull-down repeats the same request. Results come back
 * through the MaintainInfoView callbacks onMaintainServiceLoaded or onLoadError, which stop the
 * refresh animation and switch the empty view on or off over the list.
 */
package com.mm.android.phone.kotlin

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DrawableRes2
import app.res5.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.base.mvp.presenter.MaintainInfoPresenter
import com.mm.android.direct.gdmssphone.databinding.ActivityMaintainServiceBinding
import com.mm.android.mobilecommon.entity.MaintainServiceInfo
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.phone.adapter.MaintainServiceAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.mm.android.qrscan.ColorRes
import com.ralrevel.add_device.StringResourceIds as CommonStringRes
import app.ids.ViewIds as CommonViewIds
import contract.MaintainInfoContract
import contract.MaintainInfoView

class MaintainServiceActivity<T: MaintainInfoContract> : BaseMvpActivity<T>(), MaintainInfoView,
    OnRefreshListener {

    private var commonTitle: CommonTitle? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: MaintainServiceAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private lateinit var binding: ActivityMaintainServiceBinding

    /**
     * Looks views up in the content view, so initLayout must have run first; refreshLayout and
     * recyclerView set here are dereferenced with !! in bindEvent, which therefore has to run
     * after this.
     */
    override fun initView() {
        commonTitle = findViewById(ViewIds.title)
        initTitle()
        recyclerView = findViewById(ViewIds.rv_maintain_service)
        refreshLayout = findViewById(CommonViewIds.srl)
    }

    override fun initLayout() {
        binding = ActivityMaintainServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Only pull-down refresh is on; load-more and auto load-more are off, so onRefresh is the only
     * list callback this control raises.
     */
    override fun bindEvent() {
        refreshLayout!!.setEnableRefresh(true)
        refreshLayout!!.setEnableAutoLoadMore(false)
        refreshLayout!!.setEnableLoadMore(false)
        refreshLayout!!.setOnRefreshListener(this)
        binding.contentLayout.setBackgroundColor(resources.getColor(ColorRes.color_common_all_page_bg))
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        adapter = MaintainServiceAdapter(this, LayoutIds.adapter_maintain_service)
        recyclerView!!.adapter = adapter
    }

    override fun initData() {
        // First load; later loads come from onRefresh and go through the same request without a
        // dialog.
        showProgressDialog(StringRes2.common_msg_wait, false)
        requestMaintainServiceData()
    }

    override fun initPresenter() {
        // The activity passes itself to the presenter, and its results arrive through the
        // MaintainInfoView overrides below.
        mPresenter = MaintainInfoPresenter(this) as T
    }

    override fun onLoadError() {
        stopRefreshing()
        showEmptyView()
        showToastInfo(CommonStringRes.web_cos_errorcode_DC10020411)
    }

    /**
     * A null or empty list counts as no data: the empty view is shown and the adapter is not
     * touched, so rows from an earlier successful load stay in it.
     */
    override fun onMaintainServiceLoaded(datas: MutableList<MaintainServiceInfo>?) {
        LogUtil.i("获取运营商数据成功")
        stopRefreshing()
        if (!datas.isNullOrEmpty()) {
            hideEmptyView()
            adapter!!.refreshDatas(datas)
        } else {
            showEmptyView()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestMaintainServiceData()
    }

    // 0 is the title's left (back) button
    private fun onTitleClick(clickIDflag: Int) {
        when (clickIDflag) {
            0 -> finish()
        }
    }

    private fun requestMaintainServiceData() {
        mPresenter.loadMaintainInfo()
    }

    private fun hideEmptyView() {
        binding.emptyView.visibility = View.GONE
    }

    private fun showEmptyView() {
        binding.emptyView.visibility = View.VISIBLE
    }

    private fun stopRefreshing() {
        // Ends the pull-down animation after an 800 ms delay; the ?. call does nothing if
        // refreshLayout was never assigned.
        refreshLayout?.finishRefresh(800)
    }

    private fun initTitle() {
        commonTitle!!.initView(DrawableRes2.mobile_common_title_back, 0, 0)
        commonTitle!!.setTitleTextCenter(getString(StringRes2.maintain_service))
        commonTitle!!.setVisibleBottom(View.VISIBLE)
        commonTitle!!.setOnTitleClickListener {
            onTitleClick(it)
        }
    }

}
