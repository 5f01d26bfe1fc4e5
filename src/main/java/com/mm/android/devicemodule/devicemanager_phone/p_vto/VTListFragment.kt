/*
 * Shows a paged list of door-station devices for one of the user's sites and lets the user unlock
 * doors from each row. On view creation initData picks the first cached site, stores it in
 * currentSite and siteId, and calls loadData, which fetches one page from the cloud module on the
 * IO dispatcher and fills the shared adapter. The page and refreshing fields, reset by ne and
 * advanced by X9, decide whether a result goes through addAll with the empty-view check or through
 * addMore. Choosing a site in the select dialog swaps currentSite and siteId and reloads, while
 * syncUserSites refetches site names for a visible dialog.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_vto

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import app.ids.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.devicemodule.databinding.FragmentVtlistBinding
import com.mm.android.devicemodule.databinding.ItemVtoDoorBinding
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.dialog.ListSelectDialog
import com.mm.android.mobilecommon.entity.cloud.VtoDeviceEntity
import com.mm.android.mobilecommon.entity.user.UserSiteInfo
import com.mm.android.mobilecommon.eventbus.event.ChangeHomeEvent
import com.mm.android.mobilecommon.extensions.load
import com.mm.android.mobilecommon.extensions.thenWithError
import com.mm.android.mobilecommon.widget.recyclerview.base.BaseRecycleAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.AppManager2
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import toast.ToastHelper
import java.util.ArrayList

/**
 * The fragment itself is handed to the views as click, refresh and load-more listener, so every
 * list and header callback ends up in the methods below.
 */
class VTListFragment : BaseFragment(), View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    private lateinit var binding: FragmentVtlistBinding
    /**
     * Public getter, private setter; it is only created in initData, so showEmptyView's non-null
     * assertion assumes initData has already run.
     */
    var adapter: VtoAdapter? = null
        private set
    private var siteDialog: ListSelectDialog? = null
    private var currentSite: UserSiteInfo? = null
    /**
     * An empty siteId means no site is chosen; onClick checks it with TextUtils.isEmpty before
     * opening the records screen.
     */
    private var siteId: String = ""
    /**
     * True while loading the first page and false while appending; loadData's callback reads it to
     * pick addAll or addMore.
     */
    private var refreshing: Boolean = true
    /**
     * Page number sent to getVtoDevices, starting at 1; ne resets it to 1 and X9 increments it
     * before loading.
     */
    private var page = 1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVtlistBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each time the fragment is shown again the site list is refetched, though the result only
     * reaches the select dialog if it is visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) syncUserSites()
    }

    /**
     * initData runs first so the adapter exists and the first request is under way before the
     * listeners can trigger ne or X9, which use the adapter and currentSite.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initData()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.tvAllSite.setOnClickListener(this)
        binding.tvTitle.setOnClickListener(this)
        binding.txtRecord.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
    }

    /**
     * Used before opening a door: only status 4 is rejected with a toast, so any other value,
     * including 3, returns true and lets the unlock go ahead.
     */
    private fun checkVideoConfig(serviceStatus: Int): Boolean {
        if (serviceStatus == 4) { //门口机没做关联，也就是没配置
            toast(StringRes2.mobile_native_play_video_noconfig)
            return false
        }
        return true
    }

    /**
     * Stricter than checkVideoConfig: rejects both 3 and 4, each with its own toast, and accepts
     * every other value.
     */
    private fun checkServiceStatus(serviceStatus: Int): Boolean {
        if (serviceStatus == 3) { //服务过期
            toast(
                StringRes2.mobile_native_service_vto_expired
            )
            return false
        } else if (serviceStatus == 4) { //门口机没做关联，也就是没配置
            toast(StringRes2.mobile_native_play_video_noconfig)
            return false
        }
        return true
    }

    /**
     * A request is made only when the site has appEnable set and userStatus 0; otherwise the
     * no-permission text is shown. The request uses the siteId and page fields, not the passed
     * site's id, so callers must update siteId first, as initData and the dialog callback do.
     */
    private fun loadData(userSite: UserSiteInfo) {
        if (userSite.appEnable && userSite.userStatus == 0) {
            load {
                withContext(Dispatchers.IO) {
                    AppManager2.getCloudModule().getVtoDevices(siteId, page)
                }
            }.thenWithError { result, error, msg ->
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh(200)
                // An error code of exactly 1 is the success path here; any other value, including
                // null, shows msg as an error toast.
                if (error != null && error == 1) {
                    if (refreshing) {
                        // On the first page the result goes to addAll, then showEmptyView decides
                        // from the adapter's item count whether the no-device text appears.
                        adapter?.addAll(result)
                        showEmptyView(getString(StringRes2.mobile_native_vto_device_no))
                    } else {
                        // An empty or null later page turns off load-more so X9 stops being
                        // reachable until ne turns it back on.
                        if (!result.isNullOrEmpty()) {
                            adapter?.addMore(result)
                        } else {
                            binding.refreshLayout.setEnableLoadMore(false)
                        }
                    }
                } else {
                    if (!refreshing) page--
                    ToastHelper.makeErrorToast(context, msg, 0).show()
                    showEmptyView(getString(StringRes2.mobile_native_vto_device_no))
                }
            }
        } else {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
            showEmptyView(getString(StringRes2.mobile_native_vto_site_nopower))
        }
    }

    /**
     * The company id comes from the cached user info; with no current company the block yields
     * null and no site request is made. The fetched names only refresh the dialog's labels,
     * leaving currentSite and siteId unchanged.
     */
    private fun syncUserSites() {
        load {
            withContext(Dispatchers.IO) {
                val userManager = AppManager2.getUserModule()
                val userInfo = userManager.getUserInfo()
                val currentCompanyId = userInfo.userCompany.currentCompanyInfo?.companyId
                currentCompanyId?.let { AppManager2.getCloudModule().getUserSites(userInfo.userIdentity, it) }
            }
        }.thenWithError<List<UserSiteInfo>> { result, error, msg ->
            if (error != null && error == 1) {
                if (siteDialog != null && siteDialog!!.isVisible) {
                    val sites: MutableList<String> = ArrayList()
                    if (result != null) {
                        for (space in result) {
                            // Every site must carry a non-null orgName, or this assertion throws
                            // inside the callback.
                            sites.add(space.orgName!!)
                        }
                    }
                    siteDialog?.setData(requireActivity(), sites)
                }
            } else {
                ToastHelper.makeErrorToast(
                    context, getString(
                        StringRes2.mobile_native_sites_get_failed
                    ), 0
                ).show()
            }
        }
    }

    /**
     * Starts over: marks the load as the first page, resets page to 1, re-enables load-more that
     * an empty page may have disabled and hides the empty view; with no currentSite it only
     * finishes the refresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        resetPaging()
        binding.layoutEmpty.visibility = View.GONE
        val site = currentSite
        if (site == null) {
            binding.refreshLayout.finishRefresh()
            return
        }
        loadData(site)
    }

    /**
     * Marks the next load as the first page and re-enables load-more that an empty page may have
     * disabled.
     */
    private fun resetPaging() {
        refreshing = true
        page = 1
        binding.refreshLayout.setEnableLoadMore(true)
    }

    /**
     * Appends: page is incremented before the request, so after the initial page 1 the first call
     * fetches page 2, and loadData steps page back if that request fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing = false
        page++
        loadData(currentSite!!)
    }

    override fun onClick(v: View?) {
        if (v?.id == ViewIds.txt_record) {
            if (TextUtils.isEmpty(siteId)) {
                ToastHelper.makeHintToast(
                    context,
                    getString(StringRes2.mobile_native_no_site_select),
                    0
                ).show()
            } else VtoRecordActivity.Companion.start(requireContext(), siteId)
        } else if (v?.id == ViewIds.tv_all_site) {
            showSiteSelectDialog()
        } else if (v?.id == ViewIds.tv_title) {
            // The title does not navigate by itself; it posts a ChangeHomeEvent with code
            // CODE_MENU_HOME on the default EventBus.
            EventBus.getDefault().post(ChangeHomeEvent("CODE_MENU_HOME"))
        }
    }

    /**
     * With no cached sites the label is cleared, no request is made and currentSite stays null.
     */
    private fun initData() {
        adapter = VtoAdapter(requireContext())
        // Inside apply the bare name adapter would mean the RecyclerView's own property, so the
        // qualified this@VTListFragment picks the fragment's adapter.
        binding.recyclerView.apply { adapter = this@VTListFragment.adapter }
        val userInfo = AppManager2.getUserModule().getUserInfo()
        val userSites = userInfo.currentUserSites
        if (!userSites.isNullOrEmpty()) {
            currentSite = userSites[0]
            siteId = userSites[0].id
            binding.tvAllSite.text = userSites[0].orgName
            loadData(userSites[0])
        } else {
            binding.tvAllSite.text = ""
        }
    }

    /**
     * The choice rests on the adapter, not on msg: if any rows exist the empty layout stays hidden
     * even after an error, and msg is shown only when the list is empty.
     */
    private fun showEmptyView(msg: String?) {
        if (adapter!!.getItemCount() > 0) {
            binding.layoutEmpty.visibility = View.GONE
        } else {
            binding.layoutEmpty.visibility = View.VISIBLE
            binding.tvEmpty.text = msg
        }
    }

    /**
     * Does nothing when the cached site list is empty. syncUserSites runs asynchronously, so the
     * dialog opens with cached names and may be relabelled when the fetch returns.
     */
    private fun showSiteSelectDialog() {
        val userInfo = AppManager2.getUserModule().getUserInfo()
        val userSites = userInfo.currentUserSites
        if (!userSites.isNullOrEmpty()) {
            syncUserSites()
            val sites: MutableList<String> = ArrayList()
            for (space in userSites) {
                sites.add(space.orgName!!)
            }
            // The dialog is built once and reused; its callback keeps the userInfo from the first
            // opening, so later selections index that object's currentUserSites by position.
            if (siteDialog == null) {
                siteDialog = ListSelectDialog.Builder(
                    requireActivity(),
                    sites
                ) { position, text ->
                    currentSite = userInfo.currentUserSites[position]
                    // siteId is set before loadData because loadData reads the field rather than
                    // the site it is given.
                    siteId = userInfo.currentUserSites[position].id.toString()
                    binding.tvAllSite.text = text
                    resetPaging()
                    loadData(currentSite!!)
                }.build()
            }
            siteDialog?.setData(requireActivity(), sites)
            siteDialog?.show(
                requireFragmentManager(),
                ListSelectDialog::class.java.simpleName
            )
        }
    }

    /**
     * Inner class so that convert can reach the fragment's checkVideoConfig, checkServiceStatus
     * and openDoor.
     */
    inner class VtoAdapter(context: Context) :
        BaseRecycleAdapter<VtoDeviceEntity>(
            context,
            LayoutIds.item_vto_door
        ) {
        override fun convert(
            view: View,
            data: VtoDeviceEntity,
            position: Int
        ) {
            val binding: ItemVtoDoorBinding = ItemVtoDoorBinding.bind(view)
            binding.tvDeviceName.text = data.deviceName
            binding.placeholderView.visibility = View.INVISIBLE
            // More than one door shows the two-button layout; zero or one door shows the single
            // open-door button.
            if (data.doorList.size > 1) {
                binding.layoutDoubleDoor.visibility = View.VISIBLE
                binding.layoutOpenDoor.setVisibility(View.GONE)
            } else {
                binding.layoutDoubleDoor.visibility = View.GONE
                binding.layoutOpenDoor.setVisibility(View.VISIBLE)
            }
            if (data.isOnline) {
                binding.ivVto.setImageResource(DrawableRes2.icon_vto_online)
                binding.ivOpenDoor.setImageResource(DrawableRes2.icon_open_door_online)
                binding.ivOpenDoor1.setImageResource(DrawableRes2.icon_open_door1_online)
                binding.ivOpenDoor2.setImageResource(DrawableRes2.icon_open_door2_online)
                binding.tvOpenDoor.setTextColor(ContextCompat.getColor(mContext, ColorRes.color_blue_ff2c80ff))
                binding.tvOpenDoor1.setTextColor(ContextCompat.getColor(mContext, ColorRes.color_blue_ff2c80ff))
                binding.tvOpenDoor2.setTextColor(ContextCompat.getColor(mContext, ColorRes.color_blue_ff2c80ff))
                binding.layoutOpenDoor.setBackgroundResource(DrawableRes2.shape_vto_bg_2c80ff)
                binding.layoutOpenDoor1.setBackgroundResource(DrawableRes2.shape_vto_bg_2c80ff)
                binding.layoutOpenDoor2.setBackgroundResource(DrawableRes2.shape_vto_bg_2c80ff)
            } else {
                binding.ivVto.setImageResource(DrawableRes2.icon_vto_offline)
                binding.ivOpenDoor.setImageResource(DrawableRes2.icon_open_door_offline)
                binding.ivOpenDoor1.setImageResource(DrawableRes2.icon_open_door1_offline)
                binding.ivOpenDoor2.setImageResource(DrawableRes2.icon_open_door2_offline)
                binding.tvOpenDoor.setTextColor(ContextCompat.getColor(mContext, ColorRes.color_gray_disable))
                binding.tvOpenDoor1.setTextColor(ContextCompat.getColor(mContext, ColorRes.color_gray_disable))
                binding.tvOpenDoor2.setTextColor(ContextCompat.getColor(mContext, ColorRes.color_gray_disable))
                binding.layoutOpenDoor.setBackgroundResource(DrawableRes2.shape_vto_cover_adb1c4)
                // Drawable alpha runs from 0 to 255, so 25 gives roughly 10 percent opacity to the
                // grey offline background.
                binding.layoutOpenDoor.background.alpha = 25
                binding.layoutOpenDoor1.setBackgroundResource(DrawableRes2.shape_vto_cover_adb1c4)
                binding.layoutOpenDoor1.background.alpha = 25
                binding.layoutOpenDoor2.setBackgroundResource(DrawableRes2.shape_vto_cover_adb1c4)
                binding.layoutOpenDoor2.background.alpha = 25
            }
            // Status 2 shows a badge without the mask, 3 and 4 show badge and mask, and any other
            // value hides both.
            if (data.serviceStatus == 2) {
                binding.ivServiceStatus.setImageResource(DrawableRes2.icon_video_service_expiring)
                binding.ivServiceStatus.visibility = View.VISIBLE
                binding.maskView.visibility = View.GONE
            } else if (data.serviceStatus == 3) {
                binding.ivServiceStatus.setImageResource(DrawableRes2.icon_video_service_expired)
                binding.ivServiceStatus.visibility = View.VISIBLE
                binding.maskView.visibility = View.VISIBLE
            } else if (data.serviceStatus == 4) {
                binding.ivServiceStatus.setImageResource(DrawableRes2.icon_video_service_noconfig)
                binding.ivServiceStatus.visibility = View.VISIBLE
                binding.maskView.visibility = View.VISIBLE
            } else {
                binding.ivServiceStatus.visibility = View.GONE
                binding.maskView.visibility = View.GONE
            }
            binding.ivVto.setOnClickListener {
                checkServiceStatus(data.serviceStatus)
            }
            // The single-door button and the first double-door button both open channel 0, the
            // second opens channel 1; taps on offline rows do nothing, and status 4 only shows a
            // toast.
            binding.ivOpenDoor.setOnClickListener {
                if (data.isOnline && checkVideoConfig(data.serviceStatus)) openDoor(
                    data.deviceId,
                    0
                )
            }
            binding.ivOpenDoor1.setOnClickListener {
                if (data.isOnline && checkVideoConfig(data.serviceStatus)) openDoor(
                    data.deviceId,
                    0
                )
            }
            binding.ivOpenDoor2.setOnClickListener {
                if (data.isOnline && checkVideoConfig(data.serviceStatus)) openDoor(
                    data.deviceId,
                    1
                )
            }
        }
    }

    /**
     * The progress dialog is dismissed in the callback on every outcome. With code 1 a true result
     * shows the unlocked toast and false or null the failure toast; any other code shows the
     * returned msg.
     */
    private fun openDoor(deviceId: String, channelId: Int) {
        showProgressDialog(LayoutIds.common_progressdialog_layout)
        load {
            withContext(Dispatchers.IO) {
                AppManager2.getCloudModule().openDoor(deviceId, channelId)
            }
        }.thenWithError { result, error, msg ->
            dismissProgressDialog()
            if (error != null && error == 1) {
                if (result == true) {
                    toast(StringRes2.mobile_native_msg_unlocked)
                } else {
                    toast(StringRes2.mobile_native_msg_unlocking_failed)
                }
            } else {
                ToastHelper.makeErrorToast(context, msg, 0).show()
            }
        }
    }
}
