/*
 * Shows the users of an alarm device in a pull-to-refresh list and returns the last tapped user to
 * the calling screen. initData reads the device from the launch bundle, shows a progress dialog
 * and posts the first load onto the refresh layout. Every load, whether first, pulled or triggered
 * by an event-bus message, goes through requestUserList, which hands the device to the presenter's
 * deleteDeviceEntity. Results come back through showUsers or showEmptyState, which end a running
 * refresh (the presenter hides the progress dialog), and the title's index-0 action packs
 * selectedUser into the activity result.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.mm.android.alarmgatewaymodule.databinding.ActivityArcAreaListBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcUserListPresenter
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.ArcAddCardAdapter
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.ArcAddNewUserActivity
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcUserBean
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.contract.DeviceDeletePresenter
import app.contract.UserListView
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import app.resources3.ResourceIds2
import com.ralrevel.add_device.StringResourceIds as StringRes2

class ArcCardLinkUserListActivity<T : DeviceDeletePresenter> : BaseMvpActivity<T>(), UserListView,
    OnRefreshListener {
    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: SwipeRecyclerView? = null
    private var device: DeviceEntity? = null
    private var userAdapter: ArcAddCardAdapter? = null
    /**
     * Last tapped user; it stays null until a row is tapped and is returned as it stands.
     */
    private var selectedUser: ArcUserBean? = null
    private lateinit var binding: ActivityArcAreaListBinding

    private fun onAddUserClick(view: View) {
        if (device != null) {
            val bundle = Bundle()
            bundle.putSerializable(AppConstant.DEVICE, device)
            goToActivity(ArcAddNewUserActivity::class.java, bundle)
        }
    }

    private fun onUserItemClick(position: Int) {
        // The position indexes the adapter's current data, which each non-empty showUsers call
        // replaces.
        selectedUser = userAdapter!!.getData(position)
    }

    private fun loadUsersDelayed() {
        // The delay comes from the post in initData, not from this method.
        requestUserList()
    }

    private fun onTitleAction(i: Int) {
        // Only title index 0 is handled. It sets RESULT_OK even when selectedUser is null, and
        // wraps the user in a bundle under AppConstant.BUNDLE_KEY, so the caller must unwrap that
        // bundle first.
        if (i == 0) {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putSerializable("Arc_User_Bean", selectedUser)
            intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun requestUserList() {
        // initData calls this only when a device exists, but pull-to-refresh and the event handler
        // call it with whatever device holds, null included.
        mPresenter!!.deleteDeviceEntity(device)
    }

    private fun hideEmptyView() {
        binding.emptyView.visibility = View.GONE
    }

    private fun showEmptyView() {
        binding.emptyView.visibility = View.VISIBLE
        binding.emptyText.text = getString(StringRes2.common_no_project)
    }

    private fun initTitle() {
        binding.titleBar.initView(
            DrawableRes2.mobile_common_title_back,
            StringRes2.mobile_common_confirm,
            StringRes2.device_arc_area_detail_move
        )
        binding.titleBar.setVisibleBottom(View.VISIBLE)
        binding.titleBar.setTextColorRight(DrawableRes2.selector_mobile_common_title_right)
        binding.titleBar.setOnTitleClickListener { this.onTitleAction(it) }
    }

    private fun showLoadError() {
        binding.emptyView.visibility = View.VISIBLE
        binding.emptyText.text = getString(StringRes2.web_cos_errorcode_DC10020411)
    }


    override fun showUsers(arcUserList: List<ArcUserBean>?) {
        // Null and empty lists both show the empty text, and the adapter keeps its previous rows.
        refreshLayout?.finishRefresh()
        if (arcUserList != null && arcUserList.isNotEmpty()) {
            hideEmptyView()
            userAdapter!!.refreshDatas(arcUserList)
        } else {
            showEmptyView()
        }
    }


    override fun bindEvent() {
        binding.addButton.setOnClickListener { this.onAddUserClick(it) }
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        userAdapter = ArcAddCardAdapter(ResourceIds2.adapter_arc_area)
        recyclerView!!.adapter = userAdapter
        userAdapter!!.setOnItemClickListener { position -> this.onUserItemClick(position) }
    }

    override fun initData() {
        if (getBundle() != null && getBundle().containsKey(AppConstant.DEVICE)) {
            device =
                getBundle().getSerializable(AppConstant.DEVICE) as DeviceEntity?
            if (device != null) {
                showProgressDialog(StringRes2.common_msg_wait, false)
                // Posting to refreshLayout runs the first load after the view is attached;
                // refreshLayout must already be set by initView, or the assertion throws.
                refreshLayout!!.post { loadUsersDelayed() }
            }
        }
    }

    override fun initLayout() {
        binding = ActivityArcAreaListBinding.inflate(
            layoutInflater
        )
        setContentView(binding.getRoot())
    }

    override fun initPresenter() {
        // The concrete presenter is cast to T without a check, so T must be a type that
        // ArcUserListPresenter satisfies.
        mPresenter = ArcUserListPresenter<UserListView>(this, this) as T
    }

    override fun initView() {
        refreshLayout = findViewById<SmartRefreshLayout>(IdRes2.srl)
        refreshLayout!!.setEnableRefresh(true)
        // Pull-down refresh is enabled and reported to this activity's onRefresh.
        refreshLayout!!.setOnRefreshListener(this)
        recyclerView = findViewById<SwipeRecyclerView>(IdRes2.rv)
        initTitle()

    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestUserList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceManagerCommonEvent) {
        if ("refresh_arc_user_manager_list_action" == event.code) {
            if (refreshLayout != null) {
                // autoRefreshAnimationOnly plays the refresh animation without calling onRefresh,
                // so the load is started explicitly; the null check ignores events that arrive
                // before initView.
                refreshLayout!!.autoRefreshAnimationOnly()
                requestUserList()
            }
        }
    }

    override fun showEmptyState() {
        // A failed load shows the error text in the empty view and again as a toast.
        refreshLayout?.finishRefresh()
        showLoadError()
        showToast(StringRes2.web_cos_errorcode_DC10020411)
    }

}
