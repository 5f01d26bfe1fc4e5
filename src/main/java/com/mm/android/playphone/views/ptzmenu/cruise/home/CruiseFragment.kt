/*
 * Lists the cruise plans of one PTZ channel in a pull-to-refresh list. From this list the user can
 * start or stop a plan's tour, open a plan's detail screen, or ask to add a plan. The host must
 * supply window info through setWindowInfo, because every cloud call takes the device serial and
 * channel from it. onViewCreated builds the views first, then registers the detail result
 * launcher, then wires the add clicks. The fragment registers itself as the adapter's listener,
 * and loadImage handles the start and stop requests. isReady reports whether any loaded plan is on
 * tour.
 */
package com.mm.android.playphone.views.ptzmenu.cruise.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.entity.preset.CruiseInfo
import com.mm.android.mobilecommon.entity.preset.ResultBean
import com.mm.android.mobilecommon.extensions.load
import com.mm.android.mobilecommon.extensions.thenWithError
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView
import com.mm.android.playmodule.databinding.FragmentCruiseRefreshListBinding
import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playmodule.helper.WindowInfo
import com.mm.android.playphone.views.ptzmenu.adapter.CruiseListAdapter
import com.mm.android.playphone.views.ptzmenu.cruise.detail.CruiseDetailActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ui.callback.ImageListener
import app.ui.callback.CompletionCallback
import app.action.ControlActionEvent
import session.AppManager2
import com.scwang.smartrefresh.layout.api.RefreshLayout

class CruiseFragment : BaseFragment(), OnRefreshListener, ImageListener, View.OnClickListener {

    private lateinit var mAdapter: CruiseListAdapter

    private var mRecyclerView: SwipeRecyclerView? = null

    private var mEmptyView: View? = null

    private var mSmartRefreshLayout: SmartRefreshLayout? = null

    private var mAddButton: ImageView? = null

    /**
     * Called only when a load returns a non-empty list; empty or null results never call it.
     */
    private var mCompletionCallback: CompletionCallback? = null
    private var mAddNewCruiseView: LinearLayout? = null
    /**
     * Stays null until setWindowInfo is called, and loadCruiseData does nothing while it is null.
     */
    private var mWindowInfo: WindowInfo? = null

    /**
     * 选中巡航信息回调
     */
    private lateinit var requestDataLauncher: ActivityResultLauncher<Intent>

    private lateinit var binding : FragmentCruiseRefreshListBinding

    /**
     * Replaced by each load result; a null or empty result clears it.
     */
    private var cruiseList: ArrayList<CruiseInfo> = arrayListOf() //巡航信息列表

    private fun setClickListeners() {

        mAddNewCruiseView?.setOnClickListener(this)
        mAddButton?.setOnClickListener(this)
    }

    private fun initRefreshLayout(view: View) {
        mSmartRefreshLayout = view.findViewById<SmartRefreshLayout>(IdRes2.cruise_srl)
        mSmartRefreshLayout?.setOnRefreshListener(this)
        // Only pull-to-refresh loads data here; automatic load-more is turned off.
        mSmartRefreshLayout?.setEnableAutoLoadMore(false)
    }

    /**
     * Whatever the detail screen returns, the callback ignores its contents and always posts the
     * PTZ reopen event with tab position 2 under the key "PtzMoveToTabPosition".
     */
    private fun initData() {
        /**
         * 选中巡航信息回调
         */
        requestDataLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                // 回到Ptz
                val bundle = Bundle()
                bundle.putInt("PtzMoveToTabPosition", 2)
                PlayHelper.postEventWithBundle(ControlActionEvent.PTZ_RE_OPEN_ACTION, bundle)
            }
    }

    private fun initView(view: View) {
        initRefreshLayout(view)

        mAdapter = CruiseListAdapter().apply { setListener(this@CruiseFragment) }
        // A plan whose tour is running only shows a tip. Other plans open the detail screen with
        // the device serial, the channel and that plan. The launcher is read only at click time,
        // after initData has assigned it.
        mAdapter.setOnItemClickListener { view, i ->
            if ((mAdapter.getData(i) as CruiseInfo).isOnTour) {
                toast(StringRes2.tour_running_add_cruise_plan_tip)
            } else {
                val pod = mAdapter.getData(i) as CruiseInfo
                CruiseDetailActivity.startForResult(
                    requestDataLauncher,
                    requireActivity(),
                    mWindowInfo?.deviceSn,
                    mWindowInfo?.pTZChannelNum,
                    pod
                )
            }
        }
        mRecyclerView = view.findViewById<SwipeRecyclerView>(IdRes2.cruise_srv)
        mRecyclerView?.setLayoutManager(GridLayoutManager(requireContext(), 1))
        mRecyclerView?.setAdapter(mAdapter)
        mAddButton = ImageView(requireContext())
        val lp= RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT)
        // Converts the 16dp top margin to pixels; for example, a density of 3.0 gives a margin of
        // 48 px.
        val scale = requireActivity().resources.displayMetrics.density
        val topMarginPx = (16 * scale).toInt() // 将 dp 转换为像素

        // 设置顶部的 margin
        lp.topMargin = topMarginPx


        mAddButton?.setLayoutParams(lp)
        mAddButton!!.setImageResource(DrawableRes2.add_inspection_button_bg)
        // The add button is a footer of the list, so it scrolls with the rows and is hidden with
        // them when the list is empty.
        mRecyclerView?.addFooterView(mAddButton)

        mEmptyView = view.findViewById(IdRes2.empty_view)
        // Uses binding, so onCreateView must have run before initView.
        binding.contentLayout.visibility = View.VISIBLE
        mAddNewCruiseView = view.findViewById<LinearLayout>(IdRes2.add_new_cruise)
    }



    /**
     * isSelected only decides whether the refresh animation is started here. onRefresh passes
     * false because the user's pull already shows the animation.
     */
    private fun loadCruiseData(isSelected: Boolean) {
        if (mWindowInfo != null) {
            if (isSelected) mSmartRefreshLayout?.autoRefreshAnimationOnly()

            load {
                withContext(Dispatchers.IO) {
                    AppManager2.getDeviceCloudApi()
                        .getCruiseList(mWindowInfo!!.deviceSn, mWindowInfo!!.pTZChannelNum, 60000)
                }
            }.thenWithError { result: List<CruiseInfo>?, code: Int?, msg: String? ->
                mSmartRefreshLayout?.finishRefresh()

                // finishRefresh runs on every outcome. A null or empty result shows the empty view
                // and hides the list and the footer button. A non-empty result restores the list
                // and button, calls the completion callback and refills the adapter.
                if (result != null && !result.isEmpty()) {
                    mSmartRefreshLayout?.visibility = View.VISIBLE
                    mEmptyView?.visibility = View.GONE
                    mAddButton?.visibility = View.VISIBLE
                    mAddButton?.isEnabled = true
                    mAddButton?.isClickable = true
                    mCompletionCallback?.onComplete()
                    cruiseList = result as ArrayList<CruiseInfo>
                    mAdapter.refreshDatas(result)
                } else {
                    mEmptyView?.visibility = View.VISIBLE
                    mAddButton?.visibility = View.GONE
                    mSmartRefreshLayout?.visibility = View.GONE
                    cruiseList = arrayListOf()
                    mAdapter.refreshDatas(arrayListOf<CruiseInfo>())
                }
            }
        }
    }

    fun setCallBack(callBack: CompletionCallback) {
        mCompletionCallback = callBack
    }

    /**
     * Only stores the value and does not start a load.
     */
    fun setWindowInfo(windowInfo: WindowInfo) {
        mWindowInfo = windowInfo
    }




    override fun showMessage(text: String) {
        toast(text)
    }

    /**
     * The view's current selected state is the requested state: selected sends a start request and
     * unselected sends a stop request. Both requests send the position's index and name on the IO
     * dispatcher while a non-cancelable wait dialog is shown.
     */
    override fun loadImage(view: ImageView, position: Int) {
        load {
            showProgressDialogFragment(
                activity,
                getString(StringRes2.common_msg_wait),
                false
            )
            withContext(Dispatchers.IO) {
                val cruiseInfo = mAdapter.getData(position) as CruiseInfo
                val result: ResultBean
                if (view.isSelected) {
                    result = AppManager2.getDeviceCloudApi().startTour(
                        mWindowInfo!!.deviceSn, mWindowInfo!!.pTZChannelNum,
                        cruiseInfo.index, "start", cruiseInfo.name, 60000
                    )
                } else {
                    result = AppManager2.getDeviceCloudApi().stopTour(
                        mWindowInfo!!.deviceSn, mWindowInfo!!.pTZChannelNum,
                        cruiseInfo.index, "stop", cruiseInfo.name, 60000
                    )
                }
                result
            }
        }.thenWithError { result: ResultBean?, code: Int?, msg: String? ->
            hideProgressDialogFragment()
            // Only code 200 counts as success, and the plan's isOnTour then copies the view's
            // selection. Code 16001 shows the tour-running tip, 14010 shows the collection-point
            // error, and any other code or a null result shows the generic error. Every failure
            // flips the view's selection back; for example, a start answered with 16001 leaves the
            // view unselected again.
            val errorCode = result?.code
            if (errorCode == null || errorCode != 200) {
                if (errorCode == null || errorCode != 16001) {
                    if (errorCode == null || errorCode != 14010) {
                        toast(StringRes2.mobile_common_bec_ua_error)
                    } else {
                        toast(StringRes2.Video_Tour_Collection_Point_Error)
                    }
                } else {
                    toast(StringRes2.tour_running_add_cruise_plan_tip)
                }
                view.isSelected = !view.isSelected
            } else {
                toast(StringRes2.mobile_common_bec_operate_success)
                (mAdapter.getData(position) as CruiseInfo).isOnTour = view.isSelected
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadCruiseData(false)
    }

    /**
     * Both the header view and the footer button lead here. When the adapter holds 8 or more
     * plans, only the limit tip is shown; otherwise the add-cruise event is posted. A null data
     * list skips the limit check.
     */
    override fun onClick(view: View) {
        if (view == mAddNewCruiseView || view == mAddButton) {
            if (mAdapter.datas != null) {
                if (mAdapter.datas.size >= 8) {
                    toast(StringRes2.add_cruise_plan_limit_tip)
                    return
                }
            }
            PlayHelper.postEvent(ControlActionEvent.OPEN_ADD_CRUISE_ACTION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to the container, and the returned root is
        // attached by the fragment manager.
        binding = FragmentCruiseRefreshListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters: initView sets mAddButton and mAddNewCruiseView before setClickListeners
     * uses them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
        setClickListeners()
        loadCruiseData(true)
    }

    /**
     * Returns true at the first plan that is on tour. Null or empty adapter data gives false.
     * mAdapter is lateinit, so this needs initView to have run first.
     */
    override fun isReady(): Boolean {
        val datas = mAdapter.datas
        if (datas != null) {
            for (cruiseInfo in datas as List<CruiseInfo>) {
                if (cruiseInfo.isOnTour) {
                    return true
                }
            }
        }
        return false
    }
}
