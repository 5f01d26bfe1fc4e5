/*
 * Shows the areas of an alarm device and lets the user pick one for a part channel, add new ones
 * (at most 32) or delete unselected ones by swiping. The caller passes the device, part, part info
 * and optionally a current area and cached area list under AppConstant.BUNDLE_KEY. Lists come from
 * the cache or from ChannelEditDetailModel, and every change goes back into areaList before
 * updateAreaList redraws the adapter. Every exit (back key, title back, save) returns RESULT_OK
 * with the selected area, if any, and the full areaList, so the caller can reuse the list without
 * fetching it again.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mm.android.qrscan.ColorRes
import app.resources2.DimenRes
import app.resources2.DrawableRes2
import app.resources3.ResourceIds2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.alarmgatewaymodule.databinding.ActivityPartChannelAreaBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ChannelEditDetailModel
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.AllocationAreaAdapter
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.CreateAllocationAreaActivity
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.viewmodel.MessagePushViewModel
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem
import java.io.Serializable
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class PartChannelAreaActivity : BaseActivity(), View.OnClickListener,
    NestedScrollView.OnScrollChangeListener, OnRefreshListener {
    /**
     * Working copy of the areas; it is replaced on fetch or delete, appended to after creation,
     * and always sent back to the caller.
     */
    private var areaList = mutableListOf<AreaRoomBean>()
    /**
     * Area handed in by the caller; it is used only once, in initData, to seed the adapter
     * selection.
     */
    private var selectedArea: AreaRoomBean? = null
    private lateinit var mViewModel: ChannelEditDetailModel
    lateinit var mDevice: DeviceEntity
    lateinit var alarmPart: AlarmPartEntity
    lateinit var arcPartInfo: ArcPartInfo
    private lateinit var binding: ActivityPartChannelAreaBinding

    /**
     * Fetches from the device only when the cache is empty, so a pull-to-refresh with a non-empty
     * list just redraws it.
     */
    private fun loadAreaList() {
        if (areaList.isNotEmpty()) {
            binding.refreshLayout.finishRefresh()
            updateAreaList(areaList)
        } else {
            // The refresh spinner is stopped here whatever the outcome, and a null result keeps
            // the old cache but still clears the adapter through updateAreaList.
            mViewModel.getAreaRoomInfoDelay(mDevice) { list ->
                binding.refreshLayout.finishRefresh()
                list?.let {
                    areaList = it
                }
                updateAreaList(list)
            }
        }
    }

    /**
     * Packs the adapter's current selection, rather than selectedArea, plus areaList into the
     * result bundle, so a user's new pick wins.
     */
    private fun finishWithResult() {
        val intent = Intent()
        val bundle1 = Bundle()
        if (mAdapter.getSelectedArea() != null) {
            bundle1.putSerializable("area", mAdapter.getSelectedArea())
        }
        // Sent even when it is empty, so the caller always gets a list key back.
        bundle1.putSerializable("areaList", areaList as Serializable)
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle1)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Both view models share one progress dialog and one toast path, so a loading flag from either
     * one shows or hides the same dialog.
     */
    private fun subscribeUI() {
        mMessagePushViewModel.showLoading.observe(this) {
            if (it) {
                showProgressDialog(StringRes2.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }
        mMessagePushViewModel.toastTip.observe(this) {
            showToast(it)
        }
        mMessagePushViewModel.toastTipStr.observe(this) {
            showToast(it)
        }
        mViewModel.showLoading.observe(this) {
            if (it) {
                showProgressDialog(StringRes2.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }

        mViewModel.toastTip.observe(this) {
            showToast(it)
        }

        mViewModel.toastTipStr.observe(this) {
            showToast(it)
        }
    }

    /**
     * Null and empty are treated alike: the adapter is cleared and emptyView shown. Otherwise
     * setSelection is called for each entry flagged isSelected, in list order, so with entries 1
     * and 3 flagged the calls are setSelection(1) then setSelection(3).
     */
    private fun updateAreaList(areaInfos: MutableList<AreaRoomBean>?) {
        if (areaInfos.isNullOrEmpty()) {
            mAdapter.refreshDatas(mutableListOf())
            binding.emptyView.isVisible = true
        } else {
            mAdapter.refreshDatas(areaInfos)
            for (i in areaInfos.indices) {
                if (areaInfos[i].isSelected) {
                    mAdapter.setSelectedPosition(i)
                }
            }
            binding.emptyView.isVisible = false
        }
    }


    /**
     * Assigned in initData, after initView has already installed listeners that read it; those
     * listeners touch it only when they fire.
     */
    lateinit var mAdapter: AllocationAreaAdapter
    private lateinit var mMessagePushViewModel: MessagePushViewModel


    /**
     * Must run after initView, because loadAreaList may call finishRefresh on refreshLayout and
     * binding must already be inflated.
     */
    private fun initData() {
        val bundle = intent.getBundleExtra(AppConstant.BUNDLE_KEY)
        // The device, part and part info keys are required; a missing bundle or key makes the
        // non-null casts throw.
        mDevice = bundle!!.getSerializable("device") as DeviceEntity
        alarmPart = bundle.getSerializable("device_part") as AlarmPartEntity
        arcPartInfo = bundle.getSerializable("ArcPartInfo") as ArcPartInfo
        if (bundle.getSerializable("area") != null) {
            selectedArea = (bundle.getSerializable("area") as AreaRoomBean)
        }
        if (bundle.getSerializable("areaList") != null) {
            // A cached list from a previous visit makes loadAreaList skip the device request.
            areaList = (bundle.getSerializable("areaList") as MutableList<AreaRoomBean>)
        }
        mAdapter = AllocationAreaAdapter(ResourceIds2.allocation_area_item)
        binding.recyclerView.adapter = mAdapter
        loadAreaList()
        // Runs right after loadAreaList, so with a cached list it comes after the isSelected-based
        // selection; it passes the row in areaList whose id matches the area's id, or -1 when no
        // area was handed in.
        selectedArea?.run {
            mAdapter.setSelectedPosition(areaList.indexOfFirst { it.id == selectedArea!!.id })
        } ?: mAdapter.setSelectedPosition(-1)

    }

    /**
     * Only pull-down refresh is enabled; loading more is turned off because the whole area list
     * comes in one call.
     */
    private fun initView() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.titleBar.initView(
            DrawableRes2.title_btn_back,
            StringRes2.common_save, StringRes2.allocation_area
        )
        binding.titleBar.setTextColorRight(ColorRes.color_common_default_main_bg)
        binding.titleBar.setOnTitleClickListener { position ->
            // 0 is the back button, 2 the save button
            when (position) {
                // Builds the same result as finishWithResult.
                0 -> {
                    val intent = Intent()
                    val bundle1 = Bundle()
                    if (mAdapter.getSelectedArea() != null) {
                        bundle1.putSerializable("area", mAdapter.getSelectedArea())
                    }
                    bundle1.putSerializable("areaList", areaList as Serializable)
                    intent.putExtra(AppConstant.BUNDLE_KEY, bundle1)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                2 -> {
                    finishWithResult()
                }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Each row gets a single full-height red delete item, 75dp wide.
        binding.recyclerView.setSwipeMenuCreator { _, menu, _ ->
            val width = resources.getDimensionPixelSize(DimenRes.dp_75)
            val deleteItem1 = SwipeMenuItem(this)
                .setBackground(DrawableRes2.selector_red)
                .setText(getString(StringRes2.common_title_del))
                .setTextColor(Color.WHITE)
                .setTextSize(16)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            menu.addMenuItem(deleteItem1)
        }
        // The menu is closed before handling, so it is never left open after a delete attempt or a
        // refusal.
        binding.recyclerView.setOnItemMenuClickListener({ menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            val direction = menuBridge.direction
            val menuPosition = menuBridge.position
            if (direction == -1) {
                // The area that is currently selected cannot be deleted; the user only sees a
                // toast.
                if (mAdapter.getData(adapterPosition).isSelected) {
                    showToast(StringRes2.delete_room_error_tip)
                } else {
                    LogUtil.d(
                        "AllocationAreaActivity",
                        "list adapterPosition" + adapterPosition + "--menuPosition:"
                            + menuPosition
                    )
                    // The current areaList goes to the view model along with the area, and the
                    // callback hands back the new list.
                    mViewModel.deleteArea(
                        mDevice,
                        mAdapter.getData(adapterPosition),
                        areaList
                    ) {
                        // Other screens are told to refresh their areas even when the returned
                        // list is null, in which case the local list and adapter stay unchanged.
                        DeviceManagerCommonEvent("refresh_arc_area_action").notifyEvent()
                        it?.let { list ->
                            areaList = list as MutableList<AreaRoomBean>
                            updateAreaList(areaList)
                        }
                    }

                }
            }
        })

        binding.addButton.setOnClickListener(this)

    }

    /**
     * Pull-to-refresh goes through the same cache check as the first load.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadAreaList()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10001: request code used when opening CreateAllocationAreaActivity
        if ((requestCode == 10001) && (resultCode == Activity.RESULT_OK)) {
            val bundle = data!!.getBundleExtra(AppConstant.BUNDLE_KEY) ?: return
            // A new area is appended locally instead of being fetched again, so the cache stays
            // valid and the next refresh will not reload it.
            val area = bundle.getSerializable("areaRoomBean") as AreaRoomBean?
            if (area != null) {
                areaList.add(area)
                updateAreaList(areaList)
            }

        }
    }

    /**
     * Sets the same result as the title-bar exits before the default back handling finishes the
     * activity.
     */
    override fun onBackPressed() {
        val intent = Intent()
        val bundle1 = Bundle()
        if (mAdapter.getSelectedArea() != null) {
            bundle1.putSerializable("area", mAdapter.getSelectedArea())
        }
        bundle1.putSerializable("areaList", areaList as Serializable)
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle1)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
        finish()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.addButton.id -> {
                // Counts the rows now in the adapter: with 32 areas a toast is shown, and with 31
                // the create screen opens.
                if (mAdapter.getDataSize() >= 32) {
                    showToast(StringRes2.area_is_max, Toast.LENGTH_SHORT)
                } else {
                    // The created area comes back through onActivityResult under the
                    // "areaRoomBean" key.
                    goToActivityForResult(
                        CreateAllocationAreaActivity::class.java, bundle,
                        10001
                    )
                }
            }
        }
    }

    /**
     * The view models must exist before subscribeUI, initView must set up refreshLayout and the
     * list before initData fills them, and binding must be inflated before any of these.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPartChannelAreaBinding.inflate(layoutInflater)
        setContentView(binding.root);
        mMessagePushViewModel = ViewModelProvider(this).get(MessagePushViewModel::class.java)
        mViewModel = ViewModelProvider(this).get(ChannelEditDetailModel::class.java)
        subscribeUI()
        initView()
        initData()
    }

    /**
     * Required by NestedScrollView.OnScrollChangeListener; scroll changes trigger nothing here.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    }

}
