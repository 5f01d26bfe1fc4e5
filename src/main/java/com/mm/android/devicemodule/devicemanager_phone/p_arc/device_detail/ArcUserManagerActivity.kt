/*
 * Shows a device's users in two lists and lets the user edit, add or delete them through a
 * presenter. The presenter is built in initPresenter, takes the launch bundle in initData, and
 * loads users through loadDevice on resume, on pull-to-refresh and on a matching bus event. It
 * answers through showUsers with the list, showNoUsers on failure, and showUserCount after a
 * deletion. Swiping a main-list row leads to a confirm dialog, then bindDevice with that user's id
 * and row position. bindEvent dereferences the views with !!, so initView must run before it.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import app.contract.ArcUserView
import app.contract.DeviceCapsPresenter
import com.mm.android.qrscan.ColorRes
import app.resources2.DimenRes
import app.resources2.DrawableRes2 as DrawableRes
import app.ids.ViewIds as IdRes
import app.res5.LayoutIds as LayoutRes
import com.ralrevel.add_device.StringResourceIds as StringRes

import com.mm.android.alarmgatewaymodule.databinding.ActivityArcUserManagerBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceUserPresenter
import com.mm.android.devicemodule.devicemanager_phone.adapter.ArcUserManagerAdapter
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcUserBean
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenu
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuBridge
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import com.scwang.smartrefresh.layout.api.RefreshLayout

import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.io.Serializable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ArcUserManagerActivity<T : DeviceCapsPresenter> : BaseMvpActivity<T>(), ArcUserView, OnRefreshListener {
    /**
     * Adapter for the main list, which holds users numbered 33 or lower. Only this list gets the
     * swipe-to-delete menu.
     */
    private var userAdapter: ArcUserManagerAdapter? = null

    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: SwipeRecyclerView? = null
    /**
     * List of users numbered above 33. It has no swipe menu, so its rows can be opened for editing
     * but not deleted here.
     */
    private var shareRecyclerView: SwipeRecyclerView? = null

    private var titleBar: CommonTitle? = null
    /**
     * Container reused for both the empty state and the network-error state. The show methods swap
     * its image and text before making it visible.
     */
    private var noDeviceLayout: View? = null
    /**
     * Heading above the shared list. showUsers hides it when that list is empty.
     */
    private var shareTipView: TextView? = null
    private var shareAdapter: ArcUserManagerAdapter? = null
    private lateinit var binding: ActivityArcUserManagerBinding

    override fun bindEvent() {
        userAdapter = ArcUserManagerAdapter(LayoutRes.adapter_arc_user_manager)
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.setSwipeMenuCreator(deleteMenuCreator)
        recyclerView!!.setOnItemMenuClickListener(menuClickListener)
        recyclerView!!.adapter = userAdapter
        shareAdapter = ArcUserManagerAdapter(LayoutRes.adapter_arc_user_manager)
        shareRecyclerView!!.layoutManager = LinearLayoutManager(this)
        shareRecyclerView!!.adapter = shareAdapter
        userAdapter!!.setOnItemClickListener { view: View, position: Int -> onUserItemClick(view, position) }
        shareAdapter!!.setOnItemClickListener { view: View, position: Int -> onShareUserItemClick(view, position) }
    }

    override fun initData() {
        mPresenter.dispatchBundleData(bundle)
    }

    override fun initLayout() {
        binding = ActivityArcUserManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initPresenter() {
        // Unchecked cast: the presenter is always a DeviceUserPresenter, whatever T is declared
        // as.
        mPresenter = DeviceUserPresenter(this, this) as T
    }

    override fun initView() {
        refreshLayout = findViewById(IdRes.srl)
        refreshLayout!!.setEnableRefresh(true)
        refreshLayout!!.setOnRefreshListener(this)
        titleBar = findViewById(IdRes.title)
        recyclerView = findViewById(IdRes.rv)
        shareRecyclerView = findViewById(IdRes.rv_share)
        shareTipView = findViewById(IdRes.tv_share)
        noDeviceLayout = findViewById(IdRes.ll_no_device)
        initTitle()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestUserList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceManagerCommonEvent) {
        // Only this event code reloads the list. Any other DeviceManagerCommonEvent is ignored.
        if ("refresh_arc_user_manager_list_action" == event.code) {
            // The animation call only shows the refresh indicator, so the request is made directly
            // on the next line.
            refreshLayout!!.autoRefreshAnimationOnly()
            requestUserList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Shows a wait dialog that cannot be cancelled before the reload starts.
        showProgressDialog(StringRes.common_msg_wait, false)
        // Posting to the refresh layout delays the request until the view's queued work has run.
        // Every return to this screen reloads the list.
        refreshLayout!!.post { this.refreshOnResume() }
    }

    // Only users numbered up to 32 get a delete menu
    private val deleteMenuCreator = SwipeMenuCreator { _: SwipeMenu, rightMenu: SwipeMenu, position: Int ->
        val count = userAdapter?.datas?.get(position)?.userNumber
        // This check is one lower than the split in showUsers. User 33 sits in the main list but
        // gets no menu, while user 32 gets one. The !! throws if the adapter has no bean at this
        // position.
        if (count!! > 32) {
            return@SwipeMenuCreator
        }
        // The delete button is 75dp wide and fills the row's height.
        val width = resources.getDimensionPixelSize(DimenRes.dp_75)
        val delete = SwipeMenuItem(this@ArcUserManagerActivity)
            .setBackground(ColorRes.color_common_btn_delete_bg_h)
            .setImage(DrawableRes.common_body_leftslide_delete_n)
            .setTextColor(Color.WHITE)
            .setTextSize(16)
            .setWidth(width)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        rightMenu.addMenuItem(delete)
    }

    private fun openAddUser() {
        // Nothing opens until the presenter has a device entity from the bundle. The entity is
        // passed on so the next screen knows which device to edit.
        if (mPresenter.deviceEntity != null) {
            val bundle = Bundle()
            bundle.putSerializable(AppConstant.DEVICE, mPresenter.deviceEntity)
            goToActivity(ArcAddNewUserActivity2::class.java, bundle)
        }
    }

    private fun onUserItemClick(view: View, position: Int) {
        if (mPresenter.deviceEntity != null) {
            val bundle = Bundle()
            bundle.putSerializable(AppConstant.DEVICE, mPresenter.deviceEntity)
            // Sends the tapped bean under the "Arc_User_Bean" key. The cast requires ArcUserBean
            // to be Serializable at runtime.
            bundle.putSerializable("Arc_User_Bean", userAdapter!!.getData(position) as Serializable)
            goToActivity(ArcEditUserActivity::class.java, bundle)
        }
    }

    private fun onShareUserItemClick(view: View, position: Int) {
        if (mPresenter.deviceEntity != null) {
            val bundle = Bundle()
            bundle.putSerializable(AppConstant.DEVICE, mPresenter.deviceEntity)
            // Same as onUserItemClick, but reads the bean from the shared-list adapter, since
            // positions are per list.
            bundle.putSerializable("Arc_User_Bean", shareAdapter!!.getData(position) as Serializable)
            goToActivity(ArcEditUserActivity::class.java, bundle)
        }
    }

    private fun onTitleClick(index: Int) {
        // Index 0 is the back icon and 2 is the add icon set in initTitle. Other indexes do
        // nothing.
        when (index) {
            0 -> finish()
            2 -> openAddUser()
            else -> {}
        }
    }

    private val menuClickListener =
        OnItemMenuClickListener { swipeMenuBridge: SwipeMenuBridge, adapterPosition: Int ->
            this.onMenuItemClick(
                swipeMenuBridge,
                adapterPosition
            )
        }

    private fun onMenuItemClick(bridge: SwipeMenuBridge, position: Int) {
        // Closes the swiped row first, so it slides back before the dialog appears.
        bridge.closeMenu()
        val direction = bridge.direction
        //右侧菜单
        if (direction == -1) {
            val builder = CommonAlertDialog.Builder(this)
            builder.setMessage(StringRes.common_msg_del_confirm)
            builder.setPositiveButton(
                StringRes.mobile_common_confirm
            ) { dialog: CommonAlertDialog?, which: Int ->
                this.onDeleteConfirm(
                    position, dialog, which
                )
            }
                .setNegativeButton(
                    StringRes.common_cancel
                ) { dialog: CommonAlertDialog?, which: Int ->
                    this.onDeleteCancel(
                        dialog, which
                    )
                }.show()
        }
    }

    private fun onDeleteConfirm(position: Int, dialog: CommonAlertDialog?, which: Int) {
        if (mPresenter.deviceEntity != null) {
            val deviceEntity = mPresenter.deviceEntity
            // Position is passed along so the presenter can report it back to showUserCount, which
            // removes that row. The id is read from the main adapter, which matches the only list
            // that has the menu.
            mPresenter.bindDevice(
                deviceEntity,
                (userAdapter!!.getData(position) as ArcUserBean).id,
                position
            )
        }
    }

    private fun onDeleteCancel(dialog: CommonAlertDialog?, which: Int) {
        // Closing on cancel leaves the list unchanged.
        dialog!!.cancel()
    }

    private fun refreshOnResume() {
        requestUserList()
    }

    private fun finishRefresh() {
        // Null-guarded, unlike the other refreshLayout calls, so a presenter callback before
        // initView does not throw here.
        if (refreshLayout != null) {
            refreshLayout!!.finishRefresh()
        }
    }

    private fun hideNoDeviceView() {
        noDeviceLayout!!.visibility = View.GONE
    }

    private fun showNoUserView() {
        binding.ivNoContent.setImageResource(DrawableRes.common_no_content_image_bg)
        // Empty-state text for a successful load that returned no users.
        binding.tvNoContent.text = getString(StringRes.common_no_project)
        noDeviceLayout!!.visibility = View.VISIBLE
    }

    private fun showNetworkErrorView() {
        binding.ivNoContent.setImageResource(DrawableRes.common_no_content_nowifi_bg)
        // Error text for a failed load. showNoUsers is its only caller.
        binding.tvNoContent.text = getString(StringRes.web_cos_errorcode_DC10020411)
        noDeviceLayout!!.visibility = View.VISIBLE
    }

    private fun initTitle() {
        titleBar!!.initView(
            DrawableRes.mobile_common_title_back, DrawableRes.selector_home_menu_add_device, 0
        )
        // setVisibleBottom(0) is called with 0, which this code does not explain further.
        titleBar!!.setTitleTextCenter(getString(StringRes.remote_type_account))
        titleBar!!.setVisibleBottom(0)
        titleBar!!.setOnTitleClickListener { index: Int -> this.onTitleClick(index) }
    }

    override fun showUsers(arcUserBeanList: List<ArcUserBean>?) {
        // A null list and an empty list both end in the no-user view.
        if (!arcUserBeanList.isNullOrEmpty()) {
            hideNoDeviceView()

            val userList: MutableList<ArcUserBean> = ArrayList()
            val shareList: MutableList<ArcUserBean> = ArrayList()

            arcUserBeanList.forEach {
                // Split rule: 33 goes to userList, 34 goes to shareList.
                if (it.userNumber <= 33) {
                    userList.add(it)
                } else {
                    shareList.add(it)
                }
            }

            if (shareList.isEmpty()) {
                shareTipView?.visibility = View.GONE
            } else {
                shareTipView?.visibility = View.VISIBLE
            }

            // Sorting and the showNumber flag both depend on the device caps. Without caps, each
            // list keeps the presenter's order, for example numbers 5, 2, 40 stay in that order.
            if (mPresenter.deviceCaps != null) {
                if (mPresenter.deviceCaps.supAlarmUserManagerFeatures != null) {
                    userAdapter?.setShowNumber(
                        mPresenter.deviceCaps.supAlarmUserManagerFeatures.UserNumber)
                }
                userList.sortBy { it.userNumber }
            }
            // refreshDatas replaces the adapter contents with the newly split list.
            userAdapter!!.refreshDatas(userList)

            if (mPresenter.deviceCaps != null) {
                if (mPresenter.deviceCaps.supAlarmUserManagerFeatures != null) {
                    shareAdapter?.setShowNumber(
                        mPresenter.deviceCaps.supAlarmUserManagerFeatures.UserNumber)
                }
                shareList.sortBy { it.userNumber }
            }
            shareAdapter!!.refreshDatas(shareList)
        } else {
            showNoUserView()
        }
        // Called on both branches, so the pull-to-refresh spinner always stops after a load reply.
        finishRefresh()
    }

    override fun showUserCount(position: Int) {
        if (userAdapter != null) {
            // After removing row 2 of 5, the later rows shift up. The range notify makes them
            // rebind to their new positions.
            userAdapter!!.removeData(position)
            userAdapter!!.notifyItemRangeChanged(position, userAdapter!!.dataSize)
        }
    }

    override fun showNoUsers() {
        // The failure path reuses the empty-state container, with the no-network image and text.
        showNetworkErrorView()
        finishRefresh()
    }

    private fun requestUserList() {
        // With no device entity, no request is made and neither show callback fires.
        if (mPresenter.deviceEntity != null) {
            mPresenter.loadDevice(mPresenter.deviceEntity)
        }
    }
}
