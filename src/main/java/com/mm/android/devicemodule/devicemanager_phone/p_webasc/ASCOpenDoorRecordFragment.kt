/*
 * Shows a device's door-opening records in a pull-to-refresh list backed by
 * ASCOpenDoorRecordPresenter. The DeviceEntity comes in the fragment arguments and is read in
 * initPresenter. It drives the first load in initData and each reload from X6, always with
 * pageIndex, which stays 0. The presenter answers through showOpenRecords, showNoRecords or
 * showErrorTip, and each of these first ends the refresh animation. At most one page is shown, and
 * the adapter's more-click opens AccessControlOpenRecordActivity.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import adapter.AccessRecordListAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.handmark.pulltorefresh.library.PullToRefreshListView
import com.mm.android.devicemodule.devicemanager_base.entity.AccessControlOpenRecord
import com.mm.android.devicemodule.devicemanager_phone.p_accesscontrol.AccessControlOpenRecordActivity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mvp.BaseMvpFragment
import com.mm.android.mobilecommon.utils.AppConstant
import app.ids.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds

class ASCOpenDoorRecordFragment : BaseMvpFragment<OpenRecordPresenter>(), OpenRecordView, PullToRefreshBase.OnRefreshListener2<ListView>{

    //controls
    private var listView: PullToRefreshListView? = null
    private var noRecordContainer: RelativeLayout? = null
    private var noRecordText: TextView? = null

    private var adapter: AccessRecordListAdapter? = null

    private var device: Device? = null
    private var deviceEntity: DeviceEntity? = null
    private var records :ArrayList<AccessControlOpenRecord>?= null

    private val pageSize = 50
    private var pageIndex = 0

    companion object {
        /**
         * Stores the entity as a Serializable under AppConstant.BUNDLE_KEY, the key initPresenter
         * reads it back from.
         */
        fun newInstance(entity: DeviceEntity):ASCOpenDoorRecordFragment {
            val fragment = ASCOpenDoorRecordFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(
                    AppConstant.BUNDLE_KEY,
                    entity
                )
            }
            return fragment

        }
    }

    /**
     * Passes the Device converted from the entity, not the DeviceEntity, as the "device" extra.
     */
    private fun startOpenRecordActivity(it: ASCOpenDoorRecordFragment) {
        val intent = Intent(it.context, AccessControlOpenRecordActivity::class.java)
        intent.putExtra("device", it.device)
        it.startActivity(intent)
    }

    private fun finishRefresh() {
        listView?.onRefreshComplete()
    }

    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>?) {

    }

    override fun showErrorTip(tip: String) {
        finishRefresh()

        if (TextUtils.isEmpty(tip)) {
            toast(resources.getString(StringRes2.web_cos_errorcode_DC10020411))
        } else {
            toast(tip)
        }
    }

    fun startRefresh() {
        listView?.setRefreshing()
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        // Reloads the same pageIndex, so a pull replaces the shown page rather than appending to
        // it.
        mPresenter.loadOpenRecords(deviceEntity!!, pageIndex)
    }

    override fun initData() {
        mPresenter.dispatchBundleData(arguments)
        records = ArrayList<AccessControlOpenRecord>()
        if (mPresenter != null && null != deviceEntity) {
            showProgressDialog(StringRes2.common_msg_wait, false)
            mPresenter.loadOpenRecords(deviceEntity!!, pageIndex)
        }
    }

    override fun initPresenter() {
        // The cast throws if the arguments lack a DeviceEntity under BUNDLE_KEY, so the fragment
        // must be created through newInstance.
        deviceEntity = (arguments?.get(AppConstant.BUNDLE_KEY)) as DeviceEntity
        device = deviceEntity?.toDevice()
        mPresenter = ASCOpenDoorRecordPresenter(this, mContext)
    }

    override fun initView(view: View) {

        noRecordContainer = view.findViewById(ViewIds.norecord_rl_container)
        listView = view.findViewById(ViewIds.access_control_recyclerview)
        noRecordContainer = view.findViewById(ViewIds.norecord_rl_container)
        noRecordText = view.findViewById(ViewIds.norecord_tv)
        
        listView!!.setOnRefreshListener(this)

        //Adapter
        adapter = AccessRecordListAdapter(records, context, 2)
        adapter!!.setDevice(this.device)
        listView!!.setAdapter(adapter)
        adapter!!.setOnMoreClickListener {
            startOpenRecordActivity(this)//启动开门记录页面
        }

    }

    override fun showOpenRecords(list: ArrayList<AccessControlOpenRecord>) {
        finishRefresh()
        val data = list
        // Clears the previous list. data is the presenter's own list, so the trimming below
        // changes that list too.
        this.records!!.clear()

        // A full page is trimmed to pageSize and gets a marker record built with -1. For example,
        // 57 records become 50 plus the marker, 51 items, and exactly 50 also become 51. 49
        // records stay 49 with no marker.
        if (data.size >= pageSize) {
            while (data.size > pageSize) {
                data.removeAt(pageSize)
            }

            //增加加载更多
            val openRecord = AccessControlOpenRecord(-1)
            data.add(openRecord)
        }
        // An empty list falls through to the no-records view, which also clears records and
        // refreshes the adapter.
        if (data.size > 0) {
            this.records = data

            //更新UI
            adapter!!.setRecords(this.records)
            updateRecordVisibility(true)

        } else {
            updateRecordVisibility(false)

        }
    }

    override fun showNoRecords() {
        finishRefresh()
        updateRecordVisibility(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return LayoutInflater.from(context).inflate(
            LayoutIds.device_module_asc_open_door_record,
            container,
            false
        )
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The false branch empties records and notifies the adapter before hiding the list, so no
     * stale rows remain. INVISIBLE keeps the list's layout space.
     */
    fun updateRecordVisibility(hasRecords: Boolean) {
        if (hasRecords) {
            noRecordContainer!!.visibility = View.GONE
            listView!!.visibility = View.VISIBLE
        } else {

            records!!.clear()
            adapter!!.notifyDataSetChanged()
            listView!!.visibility = View.INVISIBLE
            noRecordContainer!!.visibility = View.VISIBLE
            noRecordText!!.text =context!!.getText(StringRes2.device_function_open_door_record_no)
        }
    }
}
